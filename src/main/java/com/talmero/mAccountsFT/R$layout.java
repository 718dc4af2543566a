/*
 * Maps each layout resource name to the int ID under which the Android resource table stores it,
 * so Java code can name a layout wherever the framework expects a layout ID. Every value has the
 * form 0x7f03xxxx. The top byte 0x7f marks the app's own package, the second byte 0x03 is the type
 * shared by all entries here, and the low sixteen bits are the entry index. The class has no
 * methods or state and is only read. Each field is a static final int with a constant initializer,
 * so the compiler copies its value into every class that reads it.
 */
package com.talmero.mAccountsFT;

/**
 * Holds only static constants and is never instantiated. An ID only means something against the
 * resource table built with it, so using a value from one build with resources from another can
 * resolve to a different layout or end in Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Entry index 0x0000 opens one unbroken run: each field below adds one to the index, ending at
     * 0x0154 on xplorexml_row, so the 341 fields hold 341 distinct IDs with no gaps between them.
     */
    public static final int ac_selection = 0x7f030000;
    public static final int accdetails = 0x7f030001;
    public static final int accord_menu = 0x7f030002;
    public static final int accord_menu1 = 0x7f030003;
    public static final int accord_submenu = 0x7f030004;
    public static final int accord_submenu_left = 0x7f030005;
    public static final int accord_submenu_right = 0x7f030006;
    public static final int account_ledger = 0x7f030007;
    public static final int account_ledger_row = 0x7f030008;
    public static final int accountsp_dropdown = 0x7f030009;
    public static final int accountsp_row = 0x7f03000a;
    /**
     * acselection_images (0x7f03000b) and ac_selection (0x7f030000) differ only by an underscore
     * yet are independent fields. A reference must spell the name exactly as declared, since a
     * near miss either fails to compile or loads the other layout.
     */
    public static final int acselection_images = 0x7f03000b;
    public static final int activity_buy = 0x7f03000c;
    public static final int activity_main = 0x7f03000d;
    public static final int all_ledgeros_list = 0x7f03000e;
    public static final int all_ledgeros_row = 0x7f03000f;
    public static final int amt_spinner_dropdown_item = 0x7f030010;
    public static final int area_list = 0x7f030011;
    public static final int area_master = 0x7f030012;
    public static final int area_master_list = 0x7f030013;
    public static final int backupdb = 0x7f030014;
    public static final int baselayout = 0x7f030015;
    public static final int bill_ledger = 0x7f030016;
    public static final int bill_ledger_row = 0x7f030017;
    public static final int bills_master_list = 0x7f030018;
    public static final int bills_row = 0x7f030019;
    // aapt resource value: 0x7f03001a
    public static final int billwise_ledger_row = 0x7f03001a;
    /**
     * Worked example: 0x7f03001b splits into package byte 0x7f, type byte 0x03 and entry 0x001b,
     * which is 27 in decimal, so brs_date is the 28th layout counting ac_selection as entry 0.
     */
    public static final int brs_date = 0x7f03001b;
    public static final int brs_ledger_row = 0x7f03001c;
    public static final int bsstock_header = 0x7f03001d;
    public static final int bsstock_row = 0x7f03001e;
    public static final int buy_maccounts = 0x7f03001f;
    public static final int calci = 0x7f030020;
    public static final int cbox_bg = 0x7f030021;
    public static final int cc_master_list = 0x7f030022;
    public static final int cc_row = 0x7f030023;
    public static final int cc_selection = 0x7f030024;
    public static final int checklic = 0x7f030025;
    public static final int company = 0x7f030026;
    public static final int company_list = 0x7f030027;
    public static final int company_list_ngs = 0x7f030028;
    public static final int company_overlay = 0x7f030029;
    public static final int company_page = 0x7f03002a;
    public static final int company_row = 0x7f03002b;
    public static final int contact_list = 0x7f03002c;
    public static final int contact_master_list = 0x7f03002d;
    public static final int cost_centre_de = 0x7f03002e;
    public static final int coyear = 0x7f03002f;
    public static final int coyear_list = 0x7f030030;
    public static final int coyear_row = 0x7f030031;
    public static final int coyear_transferlist = 0x7f030032;
    /**
     * talmero_blank through talmero_toast keep the run going with indices 0x33 to 0x37, even
     * though their names break the alphabetical order of the fields around them. Each value
     * follows position in the list, not name order, so sorting these fields by name would not sort
     * their IDs.
     */
    public static final int talmero_blank = 0x7f030033;
    public static final int talmero_dropdown_item_1line = 0x7f030034;
    public static final int talmero_dropdown_product = 0x7f030035;
    public static final int talmero_helptext = 0x7f030036;
    public static final int talmero_toast = 0x7f030037;
    public static final int csv_pdf_dialog = 0x7f030038;
    public static final int custom_alert = 0x7f030039;
    public static final int custom_kb = 0x7f03003a;
    public static final int custom_verticalkb = 0x7f03003b;
    public static final int customer_list = 0x7f03003c;
    public static final int customer_master = 0x7f03003d;
    public static final int customer_master_list = 0x7f03003e;
    public static final int date_overlay = 0x7f03003f;
    public static final int daybook_header = 0x7f030040;
    public static final int daybook_header_ngs = 0x7f030041;
    public static final int daybook_row = 0x7f030042;
    public static final int default_ac = 0x7f030043;
    public static final int delete_dialog = 0x7f030044;
    public static final int detail_tax = 0x7f030045;
    public static final int detail_txn = 0x7f030046;
    public static final int direct_details = 0x7f030047;
    public static final int direct_landing = 0x7f030048;
    public static final int direct_prodrow = 0x7f030049;
    public static final int discount_detail = 0x7f03004a;
    public static final int discount_header = 0x7f03004b;
    public static final int discount_master = 0x7f03004c;
    public static final int discount_master_list = 0x7f03004d;
    public static final int discount_row = 0x7f03004e;
    public static final int dropbox_dialog = 0x7f03004f;
    public static final int exp_detail = 0x7f030050;
    public static final int exp_header = 0x7f030051;
    public static final int expense_master_list = 0x7f030052;
    public static final int expense_row = 0x7f030053;
    public static final int expenses_master = 0x7f030054;
    /**
     * Names ending in backup, old, 1, 2 or ngs are separate constants with their own indices, here
     * 0x0055 against 0x0054 for expenses_master. Loading one never brings in the layout behind its
     * look-alike, so a change to a screen belongs in whichever of the pair the code actually
     * inflates.
     */
    public static final int expenses_masterbackup = 0x7f030055;
    public static final int export_options = 0x7f030056;
    public static final int file_services_dialog = 0x7f030057;
    public static final int generatebarcode = 0x7f030058;
    public static final int group = 0x7f030059;
    public static final int group_master_list = 0x7f03005a;
    public static final int group_row = 0x7f03005b;
    public static final int group_spinner = 0x7f03005c;
    public static final int group_tax = 0x7f03005d;
    public static final int help_child = 0x7f03005e;
    public static final int help_child_page = 0x7f03005f;
    public static final int help_edittext = 0x7f030060;
    public static final int help_exp = 0x7f030061;
    public static final int help_group = 0x7f030062;
    public static final int help_header = 0x7f030063;
    public static final int help_header_page = 0x7f030064;
    public static final int help_headerbackup = 0x7f030065;
    public static final int help_iconlist = 0x7f030066;
    public static final int help_list = 0x7f030067;
    public static final int help_videolist = 0x7f030068;
    public static final int image = 0x7f030069;
    public static final int image_3confirmation = 0x7f03006a;
    public static final int image_confirmation = 0x7f03006b;
    public static final int image_csv_pdf = 0x7f03006c;
    public static final int image_fileservices_dialog = 0x7f03006d;
    public static final int image_import_confirmation = 0x7f03006e;
    public static final int image_master = 0x7f03006f;
    public static final int image_mismatch = 0x7f030070;
    public static final int image_report = 0x7f030071;
    public static final int image_singlebutton = 0x7f030072;
    public static final int image_txn = 0x7f030073;
    public static final int image_txnde = 0x7f030074;
    public static final int image_txnlist = 0x7f030075;
    public static final int image_txnlist_backup = 0x7f030076;
    public static final int image_txnlist_ngs = 0x7f030077;
    public static final int image_view = 0x7f030078;
    public static final int images_db = 0x7f030079;
    public static final int images_restore = 0x7f03007a;
    public static final int img_companylist = 0x7f03007b;
    public static final int img_listbuttons = 0x7f03007c;
    public static final int img_listbuttonsbackup = 0x7f03007d;
    public static final int img_yearlist = 0x7f03007e;
    public static final int import_dialog = 0x7f03007f;
    /**
     * The ten fields from interest_calculation to interestlist_row_ngs take 0x80 to 0x89 in
     * consecutive entries. Adjacent values reflect only list position and nothing in an ID links
     * related layouts, so code choosing between these variants must pass the exact constant.
     */
    public static final int interest_calculation = 0x7f030080;
    public static final int interest_entry = 0x7f030081;
    public static final int interest_entry_ngs = 0x7f030082;
    public static final int interest_entrybackup = 0x7f030083;
    public static final int interest_entrybackup_tarun = 0x7f030084;
    public static final int interest_ledger_list_ngs = 0x7f030085;
    public static final int interest_list = 0x7f030086;
    public static final int interest_txnde = 0x7f030087;
    public static final int interestlist_row = 0x7f030088;
    public static final int interestlist_row_ngs = 0x7f030089;
    public static final int item_details_row = 0x7f03008a;
    public static final int item_group = 0x7f03008b;
    public static final int item_group_list = 0x7f03008c;
    public static final int item_group_selection = 0x7f03008d;
    public static final int item_master = 0x7f03008e;
    public static final int item_master1 = 0x7f03008f;
    public static final int item_master_list = 0x7f030090;
    public static final int item_selection = 0x7f030091;
    public static final int itemgroup_details_row = 0x7f030092;
    public static final int itemgroup_row = 0x7f030093;
    public static final int itemgroupvaluewise_list = 0x7f030094;
    public static final int itemgroupvaluewise_row = 0x7f030095;
    public static final int itemgroupwise_details_row = 0x7f030096;
    public static final int itemgroupwise_detailslist = 0x7f030097;
    public static final int itemlist_row = 0x7f030098;
    public static final int itemmaster_list = 0x7f030099;
    public static final int itemreport_row = 0x7f03009a;
    public static final int itemvaluewise_list = 0x7f03009b;
    public static final int itemvaluewise_row = 0x7f03009c;
    public static final int itemwise_details_row = 0x7f03009d;
    public static final int itemwise_detailslist = 0x7f03009e;
    public static final int landingpage = 0x7f03009f;
    /**
     * Subtracting the base 0x7f030000 from any constant here yields its entry index. For example,
     * 0x7f0300a0 minus 0x7f030000 is 0xa0, or 160, for ledger. That holds only inside this class,
     * since every field shares the same upper two bytes.
     */
    public static final int ledger = 0x7f0300a0;
    public static final int ledger_master_list = 0x7f0300a1;
    public static final int ledger_ngs = 0x7f0300a2;
    public static final int ledger_row = 0x7f0300a3;
    public static final int ledgerbackup = 0x7f0300a4;
    public static final int login = 0x7f0300a5;
    public static final int m_heading = 0x7f0300a6;
    public static final int macc_mismatch_dialog = 0x7f0300a7;
    public static final int maccounts_help = 0x7f0300a8;
    public static final int maccounts_helppage = 0x7f0300a9;
    public static final int maccounts_purchase = 0x7f0300aa;
    public static final int main_menu = 0x7f0300ab;
    public static final int main_menu1 = 0x7f0300ac;
    public static final int master_transaction = 0x7f0300ad;
    public static final int master_transaction_ngs = 0x7f0300ae;
    /**
     * Because every field is a compile-time constant, code elsewhere can use these IDs as case
     * labels in a switch, and making a field non-final or computed at run time would turn such
     * switches into compile errors. This menu is a layout, 0x7f0300af, unrelated to the R$menu
     * class.
     */
    public static final int menu = 0x7f0300af;
    public static final int menu_group = 0x7f0300b0;
    public static final int menu_list = 0x7f0300b1;
    public static final int mis_report_list = 0x7f0300b2;
    public static final int mis_report_row = 0x7f0300b3;
    public static final int monthly_list = 0x7f0300b4;
    public static final int monthly_tax = 0x7f0300b5;
    public static final int monthly_txn = 0x7f0300b6;
    public static final int newtxn_entry = 0x7f0300b7;
    public static final int ngs_heading = 0x7f0300b8;
    public static final int offline_landing = 0x7f0300b9;
    public static final int offline_purchase = 0x7f0300ba;
    public static final int op_balance = 0x7f0300bb;
    public static final int op_balance_list = 0x7f0300bc;
    public static final int op_balance_listbackup = 0x7f0300bd;
    public static final int op_balance_row = 0x7f0300be;
    public static final int op_stock = 0x7f0300bf;
    public static final int op_stock_list = 0x7f0300c0;
    public static final int op_stock_row = 0x7f0300c1;
    /**
     * The type byte travels inside each ID: order is 0x7f0300c2, and the index 0xc2 alone does not
     * identify this layout. A layout ID is only valid for lookups of its own resource kind.
     */
    public static final int order = 0x7f0300c2;
    public static final int order_detail = 0x7f0300c3;
    public static final int order_detail_de = 0x7f0300c4;
    public static final int order_master = 0x7f0300c5;
    public static final int order_master_list = 0x7f0300c6;
    public static final int order_master_row = 0x7f0300c7;
    public static final int order_processing = 0x7f0300c8;
    public static final int orderdetail = 0x7f0300c9;
    public static final int orderdetail1 = 0x7f0300ca;
    public static final int orderdetail2 = 0x7f0300cb;
    public static final int orderlist = 0x7f0300cc;
    public static final int orderlist_ngs = 0x7f0300cd;
    public static final int ot_discount = 0x7f0300ce;
    public static final int ot_expenses = 0x7f0300cf;
    public static final int oustanding_ageing_list = 0x7f0300d0;
    public static final int outstanding_ageing_row = 0x7f0300d1;
    public static final int party_image = 0x7f0300d2;
    public static final int password_image = 0x7f0300d3;
    public static final int password_imagebackup = 0x7f0300d4;
    public static final int password_login = 0x7f0300d5;
    public static final int password_logintrial = 0x7f0300d6;
    public static final int password_menu = 0x7f0300d7;
    public static final int pl_balance_row = 0x7f0300d8;
    public static final int pl_heading = 0x7f0300d9;
    public static final int pl_list = 0x7f0300da;
    public static final int pl_profit_list = 0x7f0300db;
    public static final int popup_billamt = 0x7f0300dc;
    public static final int popup_txn_menu = 0x7f0300dd;
    public static final int pos_customer_row = 0x7f0300de;
    /**
     * pos_customerde, pos_customerde_horizontal and pos_customerde_vertical are three separate
     * IDs, 0xdf to 0xe1. The framework does not pick among them by orientation from these names,
     * so any such choice has to be made by the code that passes one of them.
     */
    public static final int pos_customerde = 0x7f0300df;
    public static final int pos_customerde_horizontal = 0x7f0300e0;
    public static final int pos_customerde_vertical = 0x7f0300e1;
    public static final int pos_itemgrouplist_row = 0x7f0300e2;
    public static final int pos_itemlist_row = 0x7f0300e3;
    public static final int pos_orderitemlist_row = 0x7f0300e4;
    public static final int posnew = 0x7f0300e5;
    public static final int posnewbackup = 0x7f0300e6;
    public static final int print_dialog = 0x7f0300e7;
    public static final int prod_row = 0x7f0300e8;
    public static final int progressbar_dialog = 0x7f0300e9;
    public static final int progressbar_round = 0x7f0300ea;
    public static final int pusa_header = 0x7f0300eb;
    public static final int pusa_header_inv = 0x7f0300ec;
    public static final int pusa_headerinv = 0x7f0300ed;
    public static final int quickparty = 0x7f0300ee;
    public static final int quickparty_list = 0x7f0300ef;
    public static final int rec_payables = 0x7f0300f0;
    public static final int recpay_header = 0x7f0300f1;
    public static final int recpay_row = 0x7f0300f2;
    public static final int restoredb = 0x7f0300f3;
    public static final int rotate_menu = 0x7f0300f4;
    public static final int sales_register_list = 0x7f0300f5;
    public static final int salesregister = 0x7f0300f6;
    public static final int scheme_detail_de = 0x7f0300f7;
    public static final int scheme_master = 0x7f0300f8;
    public static final int schemedetail = 0x7f0300f9;
    public static final int sign_row = 0x7f0300fa;
    public static final int singlebutton_dialog = 0x7f0300fb;
    public static final int sop_customer_list = 0x7f0300fc;
    public static final int sop_item_list = 0x7f0300fd;
    public static final int sop_orderlist = 0x7f0300fe;
    public static final int stock_master_list = 0x7f0300ff;
    /**
     * The index carries from 0x00ff to 0x0100 between stock_master_list and this field. The entry
     * index is sixteen bits wide, so the carry stays inside the low half and the type byte 0x03
     * and package byte 0x7f are unchanged.
     */
    public static final int stock_master_row = 0x7f030100;
    public static final int stockde_dialog = 0x7f030101;
    public static final int subledger = 0x7f030102;
    public static final int subledger1 = 0x7f030103;
    public static final int submenu = 0x7f030104;
    public static final int submenu1 = 0x7f030105;
    public static final int table_menu = 0x7f030106;
    public static final int tally_data = 0x7f030107;
    public static final int tally_masters = 0x7f030108;
    public static final int tax_detail = 0x7f030109;
    public static final int tax_header = 0x7f03010a;
    public static final int tax_master = 0x7f03010b;
    public static final int tax_master_list = 0x7f03010c;
    public static final int tax_masterbackup = 0x7f03010d;
    public static final int tax_mastervertical = 0x7f03010e;
    public static final int tax_register_list = 0x7f03010f;
    public static final int tax_report = 0x7f030110;
    public static final int tax_report_by_perc_row = 0x7f030111;
    public static final int tax_row = 0x7f030112;
    public static final int taxmaster_list = 0x7f030113;
    public static final int taxregister = 0x7f030114;
    public static final int taxregisterold = 0x7f030115;
    public static final int taxreport_by_perc_list = 0x7f030116;
    public static final int taxsummary_row = 0x7f030117;
    /**
     * Keep these IDs out of persisted data such as database rows or preferences. The indices come
     * from the order of entries, so adding a layout before temp_header (0x7f030118) can move it
     * and every later entry up by one, leaving saved numbers pointing at the wrong layout.
     */
    public static final int temp_header = 0x7f030118;
    public static final int temp_header1 = 0x7f030119;
    public static final int temp_header_ngs = 0x7f03011a;
    public static final int temp_jv = 0x7f03011b;
    public static final int temp_jvrow = 0x7f03011c;
    public static final int temp_row = 0x7f03011d;
    public static final int temp_row_ngs = 0x7f03011e;
    public static final int tform_pl = 0x7f03011f;
    public static final int tform_tb = 0x7f030120;
    public static final int tform_tb1 = 0x7f030121;
    public static final int tform_tb2 = 0x7f030122;
    public static final int tform_tb_credit = 0x7f030123;
    public static final int tform_tb_ngs = 0x7f030124;
    public static final int tform_tb_row = 0x7f030125;
    public static final int tform_tb_row_credit = 0x7f030126;
    public static final int tform_tb_row_debit = 0x7f030127;
    public static final int tform_tbbackup = 0x7f030128;
    public static final int title_master = 0x7f030129;
    public static final int transaction_register = 0x7f03012a;
    public static final int transfer_choice = 0x7f03012b;
    public static final int transfer_source = 0x7f03012c;
    public static final int transfer_target = 0x7f03012d;
    public static final int transferactivity = 0x7f03012e;
    public static final int trial_balance = 0x7f03012f;
    public static final int trial_balance_list = 0x7f030130;
    /**
     * trial_balance_list_old, at 0x131, sits between trial_balance_list at 0x130 and
     * trial_balance_old at 0x132. With names this close, check the hex value as well as the name
     * when tracing which layout a screen actually loads.
     */
    public static final int trial_balance_list_old = 0x7f030131;
    public static final int trial_balance_old = 0x7f030132;
    public static final int trial_image = 0x7f030133;
    public static final int trial_menu = 0x7f030134;
    public static final int trial_menu_ngs = 0x7f030135;
    public static final int trial_menubackup = 0x7f030136;
    public static final int trial_over = 0x7f030137;
    public static final int trial_over_backup = 0x7f030138;
    public static final int txn_allmaster = 0x7f030139;
    public static final int txn_entry = 0x7f03013a;
    public static final int txn_entry2 = 0x7f03013b;
    public static final int txn_listpusa = 0x7f03013c;
    public static final int txn_master = 0x7f03013d;
    public static final int txn_masterbackup = 0x7f03013e;
    public static final int txnde_dialog = 0x7f03013f;
    public static final int txnde_dialogbackup = 0x7f030140;
    public static final int txnde_dialoginv = 0x7f030141;
    public static final int txnde_itemdialog = 0x7f030142;
    public static final int txnjv_dialog = 0x7f030143;
    public static final int txnjv_dialogbackup = 0x7f030144;
    public static final int txnlist_allrow = 0x7f030145;
    public static final int txnlist_row = 0x7f030146;
    public static final int txnlist_row_ngs = 0x7f030147;
    public static final int txnlistpusa_row = 0x7f030148;
    public static final int txnsearch_filter = 0x7f030149;
    public static final int txnsearch_filter_old = 0x7f03014a;
    public static final int uom_list = 0x7f03014b;
    public static final int uom_master = 0x7f03014c;
    public static final int uom_row = 0x7f03014d;
    public static final int user_list = 0x7f03014e;
    public static final int user_master = 0x7f03014f;
    public static final int user_master_list = 0x7f030150;
    public static final int usermaster_list = 0x7f030151;
    public static final int version_details = 0x7f030152;
    public static final int xplorexml_list = 0x7f030153;
    /**
     * Last entry, index 0x0154 or 340 in decimal, which with entry 0 first gives the 341 layouts
     * counted above. No two names here share a value, and code may rely on that when using these
     * IDs as map keys or switch labels.
     */
    public static final int xplorexml_row = 0x7f030154;
}
