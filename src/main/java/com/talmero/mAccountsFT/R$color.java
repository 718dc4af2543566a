/*
 * Maps color names to int color-resource identifiers, so code can pass a named constant instead of
 * a literal number; the class has no state and no methods. Every value carries the high half
 * 0x7f08, and the low halves lie between 0x0000 (White) and 0x00a9 (date_overlay). Listing order
 * is not value order: capitalised names come first, roughly alphabetical, while their numbers
 * follow another sequence, so a field's position says nothing about its identifier. As static
 * final int constants the values are copied into reading classes at compile time, so a changed
 * value reaches callers only once they are recompiled.
 */
package com.talmero.mAccountsFT;

public final class R$color {
    /**
     * AliceBlue is 0x7f08002c even though it is listed first; the lowest value, 0x7f080000,
     * belongs to White further down, which shows the list is sorted by name and not by number.
     */
    public static final int AliceBlue = 0x7f08002c;
    public static final int AntiqueWhite = 0x7f080022;
    public static final int Aqua = 0x7f08007c;
    public static final int Aquamarine = 0x7f080061;
    public static final int Azure = 0x7f08002a;
    public static final int Beige = 0x7f080027;
    public static final int Bisque = 0x7f08000d;
    /**
     * Black, at low half 0x008b, tops the block 0x0000 to 0x008b that holds the capitalised names;
     * every lowercase name lies above it, from 0x008c (gray) to 0x00a9 (date_overlay).
     */
    public static final int Black = 0x7f08008b;
    public static final int BlanchedAlmond = 0x7f08000b;
    public static final int Blue = 0x7f080087;
    public static final int BlueViolet = 0x7f08005a;
    public static final int Brown = 0x7f08004e;
    public static final int BurlyWood = 0x7f080034;
    public static final int CadetBlue = 0x7f08006c;
    public static final int Chartreuse = 0x7f080062;
    public static final int Chocolate = 0x7f08003e;
    public static final int Coral = 0x7f080017;
    public static final int CornflowerBlue = 0x7f08006b;
    public static final int Cornsilk = 0x7f080007;
    public static final int Crimson = 0x7f080037;
    public static final int Cyan = 0x7f08007d;
    public static final int DarkBlue = 0x7f080089;
    public static final int DarkCyan = 0x7f080083;
    public static final int DarkGoldenrod = 0x7f080046;
    public static final int DarkGray = 0x7f08004d;
    public static final int DarkGreen = 0x7f080086;
    public static final int DarkKhaki = 0x7f080043;
    public static final int DarkMagenta = 0x7f080058;
    public static final int DarkOliveGreen = 0x7f08006d;
    public static final int DarkOrange = 0x7f080016;
    public static final int DarkOrchid = 0x7f080051;
    public static final int DarkRed = 0x7f080059;
    public static final int DarkSalmon = 0x7f080031;
    public static final int DarkSeaGreen = 0x7f080056;
    public static final int DarkSlateBlue = 0x7f080070;
    public static final int DarkSlateGray = 0x7f080076;
    public static final int DarkTurquoise = 0x7f080081;
    public static final int DarkViolet = 0x7f080053;
    public static final int DeepPink = 0x7f08001b;
    public static final int DeepSkyBlue = 0x7f080082;
    /**
     * DialogGreen is the one capitalised name outside the 0x0000 to 0x008b block, at 0x0095,
     * between gray8 (0x0094) and talmero_gray (0x0096).
     */
    public static final int DialogGreen = 0x7f080095;
    public static final int DimGray = 0x7f080069;
    public static final int DodgerBlue = 0x7f08007a;
    public static final int FireBrick = 0x7f080047;
    public static final int FloralWhite = 0x7f080005;
    public static final int ForestGreen = 0x7f080078;
    public static final int Fuchsia = 0x7f08001c;
    public static final int Gainsboro = 0x7f080036;
    public static final int GhostWhite = 0x7f080024;
    public static final int Gold = 0x7f080011;
    public static final int Goldenrod = 0x7f080039;
    /**
     * Gray (0x7f08005d) and the lowercase gray (0x7f08008c) are separate fields because Java names
     * are case-sensitive; picking the wrong case still compiles but yields a different identifier.
     */
    public static final int Gray = 0x7f08005d;
    public static final int Green = 0x7f080085;
    public static final int GreenYellow = 0x7f08004b;
    public static final int Honeydew = 0x7f08002b;
    public static final int HotPink = 0x7f080018;
    public static final int IndianRed = 0x7f080040;
    public static final int Indigo = 0x7f08006e;
    public static final int Ivory = 0x7f080001;
    public static final int Khaki = 0x7f08002d;
    public static final int Lavender = 0x7f080032;
    public static final int LavenderBlush = 0x7f080009;
    public static final int LawnGreen = 0x7f080063;
    public static final int LemonChiffon = 0x7f080006;
    public static final int LightBlue = 0x7f08004c;
    public static final int LightCoral = 0x7f08002e;
    public static final int LightCyan = 0x7f080033;
    public static final int LightGoldenrodYellow = 0x7f080020;
    public static final int LightGreen = 0x7f080055;
    /**
     * Spelled Grey, unlike DarkGray, DimGray and the other Gray names; a reference spelled
     * LightGray does not compile against this class.
     */
    public static final int LightGrey = 0x7f08003c;
    public static final int LightPink = 0x7f080013;
    public static final int LightSalmon = 0x7f080015;
    public static final int LightSeaGreen = 0x7f080079;
    public static final int LightSkyBlue = 0x7f08005b;
    public static final int LightSlateGray = 0x7f080065;
    public static final int LightSteelBlue = 0x7f080049;
    public static final int LightYellow = 0x7f080002;
    public static final int Lime = 0x7f08007f;
    public static final int LimeGreen = 0x7f080075;
    public static final int Linen = 0x7f080021;
    public static final int Magenta = 0x7f08001d;
    public static final int Maroon = 0x7f080060;
    public static final int MediumAquamarine = 0x7f08006a;
    public static final int MediumBlue = 0x7f080088;
    public static final int MediumOrchid = 0x7f080045;
    public static final int MediumPurple = 0x7f080054;
    public static final int MediumSeaGreen = 0x7f080074;
    public static final int MediumSlateBlue = 0x7f080064;
    public static final int MediumSpringGreen = 0x7f080080;
    public static final int MediumTurquoise = 0x7f08006f;
    public static final int MediumVioletRed = 0x7f080041;
    public static final int MidnightBlue = 0x7f08007b;
    public static final int MintCream = 0x7f080025;
    public static final int MistyRose = 0x7f08000c;
    public static final int Moccasin = 0x7f08000e;
    public static final int NavajoWhite = 0x7f08000f;
    public static final int Navy = 0x7f08008a;
    public static final int OldLace = 0x7f08001f;
    public static final int Olive = 0x7f08005e;
    public static final int OliveDrab = 0x7f080067;
    public static final int Orange = 0x7f080014;
    public static final int OrangeRed = 0x7f08001a;
    public static final int Orchid = 0x7f08003a;
    public static final int PaleGoldenrod = 0x7f08002f;
    public static final int PaleGreen = 0x7f080052;
    public static final int PaleTurquoise = 0x7f08004a;
    public static final int PaleVioletRed = 0x7f080038;
    public static final int PapayaWhip = 0x7f08000a;
    public static final int PeachPuff = 0x7f080010;
    public static final int Peru = 0x7f08003f;
    public static final int Pink = 0x7f080012;
    public static final int Plum = 0x7f080035;
    public static final int PowderBlue = 0x7f080048;
    public static final int Purple = 0x7f08005f;
    public static final int Red = 0x7f08001e;
    public static final int RosyBrown = 0x7f080044;
    public static final int RoyalBlue = 0x7f080072;
    public static final int SaddleBrown = 0x7f080057;
    public static final int Salmon = 0x7f080023;
    public static final int SandyBrown = 0x7f080029;
    public static final int SeaGreen = 0x7f080077;
    public static final int Seashell = 0x7f080008;
    public static final int Sienna = 0x7f08004f;
    public static final int Silver = 0x7f080042;
    public static final int SkyBlue = 0x7f08005c;
    public static final int SlateBlue = 0x7f080068;
    public static final int SlateGray = 0x7f080066;
    public static final int Snow = 0x7f080004;
    public static final int SpringGreen = 0x7f08007e;
    public static final int SteelBlue = 0x7f080071;
    public static final int Tan = 0x7f08003d;
    public static final int Teal = 0x7f080084;
    public static final int Thistle = 0x7f08003b;
    public static final int Tomato = 0x7f080019;
    public static final int Turquoise = 0x7f080073;
    public static final int Violet = 0x7f080030;
    public static final int Wheat = 0x7f080028;
    /**
     * White holds the lowest identifier, 0x7f080000, and Ivory, LightYellow and Yellow follow at
     * 0x0001, 0x0002 and 0x0003.
     */
    public static final int White = 0x7f080000;
    public static final int WhiteSmoke = 0x7f080026;
    public static final int Yellow = 0x7f080003;
    public static final int YellowGreen = 0x7f080050;
    public static final int black_overlay = 0x7f0800a8;
    public static final int cantpurchase = 0x7f0800a7;
    /**
     * The nine talmero_ names occupy 0x0096 through 0x009e but not in listed order: talmero_gray
     * is lowest at 0x0096 and talmero_bottom_color highest at 0x009e.
     */
    public static final int talmero_bottom_color = 0x7f08009e;
    public static final int talmero_gray = 0x7f080096;
    public static final int talmero_header = 0x7f080097;
    public static final int talmero_helplistbck = 0x7f08009c;
    public static final int talmero_helplistbck1 = 0x7f08009d;
    public static final int talmero_image = 0x7f080098;
    public static final int talmero_listselector = 0x7f08009b;
    public static final int talmero_menubackground = 0x7f080099;
    public static final int talmero_menudivider = 0x7f08009a;
    /**
     * date_overlay, at 0x00a9, is the highest color identifier in the class, one above
     * black_overlay at 0x00a8.
     */
    public static final int date_overlay = 0x7f0800a9;
    public static final int evenColor = 0x7f0800a3;
    public static final int evenlightColor = 0x7f0800a4;
    /**
     * gray through gray8 form an unbroken run from 0x008c to 0x0094, so gray5 is 0x008c + 5 =
     * 0x0091.
     */
    public static final int gray = 0x7f08008c;
    public static final int gray1 = 0x7f08008d;
    public static final int gray2 = 0x7f08008e;
    public static final int gray3 = 0x7f08008f;
    public static final int gray4 = 0x7f080090;
    public static final int gray5 = 0x7f080091;
    public static final int gray6 = 0x7f080092;
    public static final int gray7 = 0x7f080093;
    public static final int gray8 = 0x7f080094;
    public static final int help_text = 0x7f0800a1;
    /**
     * R$drawable also has a field named list_selector, with value 0x7f020082; the two are
     * different identifiers, only the enclosing class tells them apart, and they are not
     * interchangeable.
     */
    public static final int list_selector = 0x7f0800a0;
    public static final int macc_Blue = 0x7f08009f;
    public static final int oddDarkColor = 0x7f0800a5;
    public static final int purchase_white = 0x7f0800a6;
    public static final int transparent_white = 0x7f0800a2;
}
