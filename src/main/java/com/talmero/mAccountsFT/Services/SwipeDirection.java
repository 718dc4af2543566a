/*
 * Direction values set by the swipe listener, with None meaning no swipe has been detected yet.
 */
package com.talmero.mAccountsFT.Services;

public enum SwipeDirection {
	LR, RL, TB, BT, None
}
