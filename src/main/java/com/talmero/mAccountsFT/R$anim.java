/*
 * Gives each of 24 animation resources a fixed int identifier, so code can name an animation by a
 * constant instead of a literal number. Every value carries the high half 0x7f04, and the low half
 * counts up by one per field in listed order, from 0x0000 at fadein to 0x0017 at submenu_right.
 * Fields are static final int constants, so javac copies their values into any class that reads
 * them, and a changed value reaches callers only once they are recompiled.
 */
package com.talmero.mAccountsFT;

public final class R$anim {
    public static final int fadein = 0x7f040000;
    public static final int fadeout = 0x7f040001;
    public static final int grow_from_bottom = 0x7f040002;
    public static final int grow_from_bottomleft_to_topright = 0x7f040003;
    public static final int grow_from_bottomright_to_topleft = 0x7f040004;
    public static final int grow_from_top = 0x7f040005;
    public static final int grow_from_topleft_to_bottomright = 0x7f040006;
    public static final int grow_from_topright_to_bottomleft = 0x7f040007;
    public static final int landingpagefadein = 0x7f040008;
    public static final int push_left_in = 0x7f040009;
    public static final int push_left_out = 0x7f04000a;
    public static final int push_right_in = 0x7f04000b;
    public static final int push_right_out = 0x7f04000c;
    public static final int rail = 0x7f04000d;
    public static final int shrink_from_bottom = 0x7f04000e;
    public static final int shrink_from_bottomleft_to_topright = 0x7f04000f;
    public static final int shrink_from_bottomright_to_topleft = 0x7f040010;
    public static final int shrink_from_top = 0x7f040011;
    public static final int shrink_from_topleft_to_bottomright = 0x7f040012;
    public static final int shrink_from_topright_to_bottomleft = 0x7f040013;
    /**
     * Low half 0x0014 is 20, so slide_down is the 21st entry counted from fadein at 0x0000;
     * slide_top follows at 0x0015.
     */
    public static final int slide_down = 0x7f040014;
    public static final int slide_top = 0x7f040015;
    public static final int submenu_left = 0x7f040016;
    public static final int submenu_right = 0x7f040017;
}
