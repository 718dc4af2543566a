/*
 * Assigns int identifiers to the drawable resources, so code can refer to an image by a named
 * constant instead of a literal number; the class holds no state and no methods. Every value
 * carries the high half 0x7f02, and the low half starts at 0x0000 and rises by exactly one per
 * field in listed order, ending at 0x00da. That makes the listing follow identifier order, not
 * strict alphabetical order of the names. As static final int constants the values are copied into
 * reading classes at compile time, so a class compiled against an older value keeps that old
 * number until it is rebuilt.
 */
package com.talmero.mAccountsFT;

public final class R$drawable {
    /**
     * account takes 0x7f020000, so any field's low half equals its position in the listing counted
     * from zero.
     */
    public static final int account = 0x7f020000;
    public static final int all_bills = 0x7f020001;
    public static final int all_invoices = 0x7f020002;
    public static final int all_invoices_new = 0x7f020003;
    public static final int appvertical1 = 0x7f020004;
    public static final int appvertical1_320 = 0x7f020005;
    public static final int arrow_down = 0x7f020006;
    public static final int arrow_right = 0x7f020007;
    public static final int backup_data = 0x7f020008;
    public static final int bal_trf = 0x7f020009;
    public static final int bg = 0x7f02000a;
    public static final int bill = 0x7f02000b;
    public static final int calc_icon_48 = 0x7f02000c;
    public static final int calci_16 = 0x7f02000d;
    public static final int calci_24 = 0x7f02000e;
    public static final int calci_32 = 0x7f02000f;
    public static final int calci_48 = 0x7f020010;
    public static final int cb_tick = 0x7f020011;
    public static final int cb_tick_white = 0x7f020012;
    public static final int cb_untick_white = 0x7f020013;
    public static final int cb_unticked = 0x7f020014;
    public static final int cbox_bg = 0x7f020015;
    public static final int check = 0x7f020016;
    public static final int checkmark_icon_32 = 0x7f020017;
    public static final int cloud = 0x7f020018;
    public static final int cloud1 = 0x7f020019;
    public static final int cloud2 = 0x7f02001a;
    public static final int cloud3 = 0x7f02001b;
    public static final int cloud4 = 0x7f02001c;
    public static final int colors = 0x7f02001d;
    public static final int compound = 0x7f02001e;
    public static final int confirm_yes = 0x7f02001f;
    public static final int cr = 0x7f020020;
    /**
     * The talmero_ names run from 0x0021 to 0x005a, straight after cr at 0x0020 and ahead of
     * crescoc_delete, so they break the alphabetical sequence of the surrounding names.
     */
    public static final int talmero_about = 0x7f020021;
    public static final int talmero_alert = 0x7f020022;
    public static final int talmero_arrow_down = 0x7f020023;
    public static final int talmero_arrow_up = 0x7f020024;
    public static final int talmero_background = 0x7f020025;
    public static final int talmero_backup = 0x7f020026;
    public static final int talmero_bgwh_ok_ = 0x7f020027;
    public static final int talmero_calc = 0x7f020028;
    public static final int talmero_cancel = 0x7f020029;
    public static final int talmero_cancel_main = 0x7f02002a;
    public static final int talmero_cancelwhite = 0x7f02002b;
    public static final int talmero_company = 0x7f02002c;
    public static final int talmero_contacts = 0x7f02002d;
    public static final int talmero_csv = 0x7f02002e;
    public static final int talmero_delete = 0x7f02002f;
    public static final int talmero_delete_3 = 0x7f020030;
    public static final int talmero_divider = 0x7f020031;
    public static final int talmero_edittextblue = 0x7f020032;
    public static final int talmero_export = 0x7f020033;
    public static final int talmero_help = 0x7f020034;
    public static final int talmero_horizontal_blackline = 0x7f020035;
    public static final int talmero_horizontal_grey = 0x7f020036;
    public static final int talmero_horizontal_line = 0x7f020037;
    public static final int talmero_import = 0x7f020038;
    public static final int talmero_license = 0x7f020039;
    public static final int talmero_list = 0x7f02003a;
    public static final int talmero_list_2 = 0x7f02003b;
    public static final int talmero_logo = 0x7f02003c;
    public static final int talmero_ok = 0x7f02003d;
    public static final int talmero_ok_ngs = 0x7f02003e;
    public static final int talmero_okwhite = 0x7f02003f;
    public static final int talmero_plus = 0x7f020040;
    public static final int talmero_plus_dialog = 0x7f020041;
    public static final int talmero_plus_main = 0x7f020042;
    public static final int talmero_plus_mini = 0x7f020043;
    public static final int talmero_plus_minibackup = 0x7f020044;
    public static final int talmero_post = 0x7f020045;
    public static final int talmero_print = 0x7f020046;
    public static final int talmero_rating = 0x7f020047;
    public static final int talmero_rating_gray = 0x7f020048;
    public static final int talmero_ratingover = 0x7f020049;
    public static final int talmero_ratingoverbackup = 0x7f02004a;
    public static final int talmero_restore = 0x7f02004b;
    public static final int talmero_roundedittext = 0x7f02004c;
    public static final int talmero_save = 0x7f02004d;
    public static final int talmero_settings = 0x7f02004e;
    public static final int talmero_share = 0x7f02004f;
    public static final int talmero_share_gray = 0x7f020050;
    public static final int talmero_shareover = 0x7f020051;
    public static final int talmero_shareoverbackup = 0x7f020052;
    public static final int talmero_star = 0x7f020053;
    public static final int talmero_toast = 0x7f020054;
    public static final int talmero_total_blackline = 0x7f020055;
    public static final int talmero_total_bottom_blackline = 0x7f020056;
    public static final int talmero_total_bottom_line = 0x7f020057;
    public static final int talmero_total_line = 0x7f020058;
    public static final int talmero_vertical_line = 0x7f020059;
    public static final int talmero_video = 0x7f02005a;
    /**
     * crescoc_delete takes up the alphabetical run again at 0x005b, right after talmero_video at
     * 0x005a; a text sort of these names would place it before every talmero_ field.
     */
    public static final int crescoc_delete = 0x7f02005b;
    public static final int crescodialog_cancel = 0x7f02005c;
    public static final int crescodialog_delete = 0x7f02005d;
    public static final int crescodialog_ok = 0x7f02005e;
    public static final int crescodialog_plus = 0x7f02005f;
    public static final int data = 0x7f020060;
    public static final int data_selected = 0x7f020061;
    public static final int delete_all = 0x7f020062;
    public static final int delete_current = 0x7f020063;
    public static final int download_maccounts = 0x7f020064;
    public static final int dr = 0x7f020065;
    public static final int edit_text_holo_light = 0x7f020066;
    public static final int header = 0x7f020067;
    public static final int ic_accept = 0x7f020068;
    public static final int ic_action_search = 0x7f020069;
    public static final int ic_add = 0x7f02006a;
    /**
     * Low half 0x006b is 107, so ic_launcher is the 108th entry counted from account.
     */
    public static final int ic_launcher = 0x7f02006b;
    public static final int ic_up = 0x7f02006c;
    public static final int image_background = 0x7f02006d;
    public static final int image_divider = 0x7f02006e;
    public static final int image_vertical_line = 0x7f02006f;
    public static final int images = 0x7f020070;
    public static final int img_background = 0x7f020071;
    public static final int img_search = 0x7f020072;
    public static final int inputview1 = 0x7f020073;
    public static final int invoice = 0x7f020074;
    public static final int item = 0x7f020075;
    public static final int item_group = 0x7f020076;
    public static final int keypad1 = 0x7f020077;
    public static final int keypadclear1 = 0x7f020078;
    public static final int keypadmembuffer1 = 0x7f020079;
    public static final int keypadop1 = 0x7f02007a;
    public static final int keypadother1 = 0x7f02007b;
    public static final int keypadresult1 = 0x7f02007c;
    public static final int ledger = 0x7f02007d;
    public static final int ledger_blackline = 0x7f02007e;
    public static final int left_right_48 = 0x7f02007f;
    public static final int left_right_48back = 0x7f020080;
    public static final int list_header = 0x7f020081;
    /**
     * Same name as a field in R$color, but this value is 0x7f020082 and that one 0x7f0800a0; the
     * two identifiers are not interchangeable, and only the enclosing class tells them apart.
     */
    public static final int list_selector = 0x7f020082;
    public static final int maccounts = 0x7f020083;
    public static final int maccounts_ft = 0x7f020084;
    public static final int maccounts_full_bck = 0x7f020085;
    public static final int maccounts_icon = 0x7f020086;
    public static final int maccounts_iconold = 0x7f020087;
    public static final int maccounts_launcher = 0x7f020088;
    public static final int maccounts_launcherold = 0x7f020089;
    public static final int maccounts_menu = 0x7f02008a;
    public static final int maccounts_menubackup = 0x7f02008b;
    public static final int maccounts_menuold = 0x7f02008c;
    public static final int maccounts_title = 0x7f02008d;
    public static final int maccounts_toast = 0x7f02008e;
    public static final int maccounts_toast_copy = 0x7f02008f;
    public static final int maccountsft_icon = 0x7f020090;
    public static final int maccountsft_launcher = 0x7f020091;
    public static final int main_header = 0x7f020092;
    public static final int masters = 0x7f020093;
    public static final int masters_selected = 0x7f020094;
    public static final int menu_left = 0x7f020095;
    public static final int menu_right = 0x7f020096;
    public static final int mis = 0x7f020097;
    public static final int mis_selected = 0x7f020098;
    public static final int new_account = 0x7f020099;
    public static final int new_party = 0x7f02009a;
    public static final int new_txn = 0x7f02009b;
    public static final int no = 0x7f02009c;
    public static final int no_new = 0x7f02009d;
    public static final int no_thanks = 0x7f02009e;
    public static final int old_talmero_groupindicator = 0x7f02009f;
    public static final int os_bills = 0x7f0200a0;
    public static final int os_invoices = 0x7f0200a1;
    public static final int os_invoices_new = 0x7f0200a2;
    public static final int positalist_round = 0x7f0200a3;
    public static final int product = 0x7f0200a4;
    public static final int product_group_stmt = 0x7f0200a5;
    public static final int product_stmt = 0x7f0200a6;
    public static final int progress_indeterminate = 0x7f0200a7;
    public static final int purchase = 0x7f0200a8;
    public static final int rectangle = 0x7f0200a9;
    public static final int rectangle_autocomplete = 0x7f0200aa;
    public static final int rectangle_header = 0x7f0200ab;
    public static final int rectangle_header_ngs1 = 0x7f0200ac;
    public static final int rectangle_list = 0x7f0200ad;
    public static final int rectangle_menu = 0x7f0200ae;
    public static final int rectangle_rep_background = 0x7f0200af;
    public static final int rectangle_report = 0x7f0200b0;
    public static final int rectangle_submenu = 0x7f0200b1;
    public static final int rectangle_title = 0x7f0200b2;
    public static final int rectangle_wood = 0x7f0200b3;
    public static final int reports = 0x7f0200b4;
    public static final int reports_selected = 0x7f0200b5;
    public static final int round_shape = 0x7f0200b6;
    public static final int sale = 0x7f0200b7;
    public static final int shop_cart = 0x7f0200b8;
    public static final int shop_cartbackup = 0x7f0200b9;
    public static final int simple = 0x7f0200ba;
    public static final int stackview1 = 0x7f0200bb;
    public static final int stock = 0x7f0200bc;
    /**
     * The swipe_ drawables fill 0x00bd through 0x00cb, fifteen consecutive identifiers, because
     * 0xcb minus 0xbd is 14.
     */
    public static final int swipe_down48 = 0x7f0200bd;
    public static final int swipe_down48_largehdpi = 0x7f0200be;
    public static final int swipe_down48_white = 0x7f0200bf;
    public static final int swipe_down48b2 = 0x7f0200c0;
    public static final int swipe_down48back = 0x7f0200c1;
    public static final int swipe_down48backup = 0x7f0200c2;
    public static final int swipe_left48 = 0x7f0200c3;
    public static final int swipe_left48back = 0x7f0200c4;
    public static final int swipe_right48 = 0x7f0200c5;
    public static final int swipe_right48back = 0x7f0200c6;
    public static final int swipe_up48 = 0x7f0200c7;
    public static final int swipe_up48back = 0x7f0200c8;
    public static final int swipe_up48east = 0x7f0200c9;
    public static final int swipe_up48south = 0x7f0200ca;
    public static final int swipe_up48west = 0x7f0200cb;
    public static final int tab = 0x7f0200cc;
    /**
     * The five textfield_ drawables occupy the consecutive identifiers 0x00cd to 0x00d1.
     */
    public static final int textfield_activated_holo_light = 0x7f0200cd;
    public static final int textfield_default_holo_light = 0x7f0200ce;
    public static final int textfield_disabled_focused_holo_light = 0x7f0200cf;
    public static final int textfield_disabled_holo_light = 0x7f0200d0;
    public static final int textfield_focused_holo_light = 0x7f0200d1;
    public static final int title_header = 0x7f0200d2;
    public static final int transactions = 0x7f0200d3;
    public static final int transactions_selected = 0x7f0200d4;
    public static final int transfer_maccounts = 0x7f0200d5;
    public static final int value = 0x7f0200d6;
    public static final int volume = 0x7f0200d7;
    public static final int white_button = 0x7f0200d8;
    public static final int yes = 0x7f0200d9;
    /**
     * yes_new closes the class at 0x7f0200da, and 0xda is 218; counting from account at 0, that
     * gives 219 drawable identifiers.
     */
    public static final int yes_new = 0x7f0200da;
}
