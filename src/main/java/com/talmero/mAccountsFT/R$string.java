/*
 * Gives each string resource an int ID of the form 0x7f06xxxx, where 0x06 is the type byte for
 * every entry here and the low bits are the entry index. Fields are declared in name order, but
 * the IDs are not. The values run from 0x7f060000 to 0x7f060031, and each of those 50 indices is
 * used by exactly one field, scattered through the list.
 */
package com.talmero.mAccountsFT;

public final class R$string {
    /**
     * app_name holds index 0x0001 while ga_trackingId, declared two lines later, holds 0x0000.
     * Stepping from one ID to the next by adding one therefore follows index order, not the order
     * shown here.
     */
    public static final int app_name = 0x7f060001;
    public static final int buy_button = 0x7f06002e;
    public static final int ga_trackingId = 0x7f060000;
    public static final int hello_world = 0x7f060002;
    public static final int menu_settings = 0x7f060003;
    public static final int quit_button = 0x7f060030;
    public static final int retry_button = 0x7f06002f;
    public static final int spn_GroupType = 0x7f060028;
    public static final int title_AccLedger = 0x7f060021;
    public static final int title_BS = 0x7f060024;
    public static final int title_CostCentre = 0x7f06002a;
    public static final int title_GroupMaster = 0x7f060006;
    public static final int title_PANDL = 0x7f060023;
    public static final int title_TrialBalance = 0x7f060022;
    public static final int title_activity_main = 0x7f060004;
    public static final int title_area_list = 0x7f06001a;
    public static final int title_area_master = 0x7f060010;
    public static final int title_company = 0x7f060005;
    public static final int title_company_list = 0x7f060025;
    public static final int title_company_master_list = 0x7f06001d;
    public static final int title_costcentre_master = 0x7f060029;
    public static final int title_coyear = 0x7f060011;
    public static final int title_customer_master_list = 0x7f06001f;
    public static final int title_customermaster = 0x7f060015;
    public static final int title_group_main = 0x7f060007;
    public static final int title_group_master_list = 0x7f06001c;
    public static final int title_item_group = 0x7f06000d;
    public static final int title_item_list = 0x7f060017;
    public static final int title_item_master = 0x7f06000b;
    public static final int title_itemgroup_list = 0x7f060016;
    public static final int title_ledger_main = 0x7f060008;
    public static final int title_ledger_master = 0x7f060018;
    public static final int title_op_stock = 0x7f060027;
    public static final int title_opbalance = 0x7f060009;
    public static final int title_opbalance_master_list = 0x7f06001e;
    public static final int title_opstock_list = 0x7f060026;
    public static final int title_orderdetail = 0x7f060012;
    public static final int title_orderlist = 0x7f060013;
    public static final int title_ordermaster = 0x7f060014;
    public static final int title_tax_master = 0x7f06000e;
    public static final int title_tax_master_list = 0x7f06001b;
    public static final int title_txnEntry = 0x7f06000a;
    public static final int title_txn_list = 0x7f060020;
    public static final int title_uom_master = 0x7f06000c;
    public static final int title_user_list = 0x7f060019;
    public static final int title_user_master = 0x7f06000f;
    /**
     * Index 0x31, or 49 in decimal, is the highest here. With indices 0 through 49 each used once,
     * the string table as listed has no empty slot.
     */
    public static final int tv_transferText = 0x7f060031;
    public static final int unlicensed_dialog_body = 0x7f06002c;
    public static final int unlicensed_dialog_retry_body = 0x7f06002d;
    public static final int unlicensed_dialog_title = 0x7f06002b;
}
