/*
 * Holds one private animationShown flag that starts false.
 */
package com.talmero.mAccountsFT;

public class Menu_ShowAnim{
	private boolean animationShown = false;
}
