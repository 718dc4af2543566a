/*
 * Gives each style resource an int ID of the form 0x7f09xxxx, with type byte 0x09 for every entry,
 * for use where the framework takes a style or theme ID. The 76 fields cover indices 0x00 through
 * 0x4b with each index used exactly once, but their declaration order matches neither index order
 * nor a strict name order. The values are compile-time constants copied into the code that reads
 * them, so they only match the resource table built together with them.
 */
package com.talmero.mAccountsFT;

public final class R$style {
    /**
     * Animations is 0x7f090003, and the underscore-joined fields that follow take 0x04 to 0x0b,
     * but their declaration order is not index order. Animations_PopDownMenu_Center is 0x07, while
     * _Left and _Right are 0x05 and 0x06.
     */
    public static final int Animations = 0x7f090003;
    public static final int Animations_PopDownMenu = 0x7f090004;
    public static final int Animations_PopDownMenu_Center = 0x7f090007;
    public static final int Animations_PopDownMenu_Left = 0x7f090005;
    public static final int Animations_PopDownMenu_Right = 0x7f090006;
    public static final int Animations_PopUpMenu = 0x7f090008;
    public static final int Animations_PopUpMenu_Center = 0x7f09000b;
    public static final int Animations_PopUpMenu_Left = 0x7f090009;
    public static final int Animations_PopUpMenu_Right = 0x7f09000a;
    public static final int AppTheme = 0x7f090001;
    public static final int Talmero_AccText = 0x7f090018;
    public static final int Talmero_AutoCompleteTextView = 0x7f090012;
    public static final int Talmero_CalciLayout = 0x7f090043;
    public static final int Talmero_DateOverlayET = 0x7f090048;
    public static final int Talmero_DateOverlayHeader = 0x7f090049;
    public static final int Talmero_DateOverlayText = 0x7f090047;
    public static final int Talmero_DialogButtonText = 0x7f09000d;
    public static final int Talmero_DialogTextView = 0x7f09000c;
    public static final int Talmero_EditText = 0x7f090011;
    public static final int Talmero_ExpChildCl = 0x7f09002f;
    public static final int Talmero_ExpChildll = 0x7f09002e;
    public static final int Talmero_ExpHeaderCl = 0x7f09002d;
    public static final int Talmero_ExpHeaderll = 0x7f09002c;
    public static final int Talmero_HelpIcons = 0x7f09002b;
    public static final int Talmero_ListChildText = 0x7f090017;
    public static final int Talmero_ListHeader = 0x7f090019;
    public static final int Talmero_ListText = 0x7f090016;
    public static final int Talmero_ListViewLinear = 0x7f090020;
    public static final int Talmero_MenuRow = 0x7f090024;
    public static final int Talmero_PurchaseHeader = 0x7f090046;
    public static final int Talmero_Spinner = 0x7f090013;
    public static final int Talmero_SpinnerItem = 0x7f090015;
    public static final int Talmero_Switch = 0x7f090014;
    public static final int Talmero_TextView = 0x7f09000e;
    public static final int Talmero_TextViewDB = 0x7f09000f;
    public static final int Talmero_Total = 0x7f090021;
    public static final int Talmero_VersionTv = 0x7f09003c;
    public static final int CustomTheme = 0x7f09001c;
    public static final int DERowHeight = 0x7f09001d;
    public static final int Drawer_ll = 0x7f090033;
    public static final int ET_LoginPassword = 0x7f09003b;
    /**
     * EditTextAppTheme holds index 0x0000, the lowest style ID, though it is declared in the
     * middle of the list.
     */
    public static final int EditTextAppTheme = 0x7f090000;
    public static final int Et_Passwordll = 0x7f090032;
    public static final int Help_Child = 0x7f09002a;
    public static final int Help_Header = 0x7f090027;
    public static final int Help_IconTv = 0x7f090035;
    public static final int Help_Parent = 0x7f090029;
    public static final int Help_Text = 0x7f090028;
    public static final int Help_VideoTv = 0x7f090036;
    public static final int ImageBar = 0x7f090025;
    public static final int ListViewRowHeight = 0x7f090010;
    public static final int ListViewRowOPDiff = 0x7f09004b;
    public static final int List_ImageBar = 0x7f090045;
    public static final int MM_BottomHeight = 0x7f090026;
    public static final int MenuDimensions = 0x7f09001a;
    public static final int MenuViewRowHeight = 0x7f09001e;
    public static final int PasswordTV_Weight = 0x7f090039;
    public static final int Password_CancelWeight = 0x7f090038;
    public static final int Password_OkWeight = 0x7f090037;
    public static final int Report_ImageBar = 0x7f090044;
    public static final int TRDimensions = 0x7f090022;
    public static final int TRDimensions_LoginPage = 0x7f09003a;
    public static final int TRDimensions_Password = 0x7f090034;
    public static final int Text_Passwordll = 0x7f090030;
    public static final int Theme_DateOverLay = 0x7f09004a;
    public static final int Theme_Transparent = 0x7f090023;
    public static final int Trial_FooterImage = 0x7f090040;
    public static final int Trial_FooterImageGap = 0x7f090042;
    public static final int Trial_FooterTopMargin = 0x7f090041;
    public static final int Trial_ImageText = 0x7f09003f;
    public static final int Trial_OverHeader = 0x7f09003d;
    public static final int Trial_Text = 0x7f09003e;
    public static final int Tv_Password = 0x7f090031;
    /**
     * Field names here mix capitalised and lower-case starts, such as talmeroDialogStyle at 0x02
     * and headingTop at 0x1b. Java names are case-sensitive, so a reference must match the exact
     * case.
     */
    public static final int talmeroDialogStyle = 0x7f090002;
    public static final int headingTop = 0x7f09001b;
    /**
     * menuRowHeight (0x7f09001f) and MenuViewRowHeight (0x7f09001e) are separate entries one index
     * apart, and similar names do not share a value.
     */
    public static final int menuRowHeight = 0x7f09001f;
}
