package com.talmero.mAccountsFT.Services;

public interface NoticeDialogListener2 {
}
