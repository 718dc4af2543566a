package com.talmero.mAccountsFT;

public final class BuildConfig {

}
