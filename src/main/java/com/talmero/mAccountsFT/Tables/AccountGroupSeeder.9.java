package com.talmero.mAccountsFT.Tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * Inserts fixed master rows with hard-coded _id values, so a second run repeats the same ids. Each
 * execSQL runs on its own and throws on failure, so unless the caller wraps this in a transaction,
 * rows inserted before a failing statement stay.
 */
public class AccountGroupSeeder {

    // Seeds the default unit-of-measure and voucher master rows.
    public void seedDefaultData(SQLiteDatabase database) {
        // There is no column list, so the ten values bind by position. These statements break if
        // m_uom gains, loses or reorders a column.
        database.execSQL("INSERT INTO m_uom VALUES ('1','501','pcs','Pcs',null,null,'Yes',null,'501','0');");
        database.execSQL("INSERT INTO m_uom VALUES ('2','501','set','Set',null,null,'Yes',null,'501','0');");
        // Voucher types take _id 1 to 22 in alphabetical order, and all share '501' for vm_company
        // and vm_primary. Apart from the last row, each names itself as vm_parent.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('1','501','Contra','Contra','Contra','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('2','501','Credit Note','Credit Note','Credit Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('3','501','Debit Note','Debit Note','Debit Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('4','501','Delivery Note','Delivery Note','Delivery Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('5','501','Indent','Indent','Indent','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('6','501','Journal','Journal','Journal','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('7','501','Memorandum','Memorandum','Memorandum','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('8','501','Payment','Payment','Payment','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('9','501','Physical Stock','Physical Stock','Physical Stock','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('10','501','Purchase','Purchase','Purchase','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('11','501','Purchase Order','Purchase Order','Purchase Order','501');");
        // Here vm_name and vm_parent differ from vm_reservedname, so a lookup by vm_reservedname
        // and one by vm_name will not match the same text.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('12','501','PURCHASE QUOTQTION','Purchase Quotation','PURCHASE QUOTQTION','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('13','501','Quotation','Quotation','Quotation','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('14','501','Receipt','Receipt','Receipt','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('15','501','Receipt Note','Receipt Note','Receipt Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('16','501','Rejections In','Rejections In','Rejections In','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('17','501','Rejections Out','Rejections Out','Rejections Out','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('18','501','Reversing Journal','Reversing Journal','Reversing Journal','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('19','501','Sales','Sales','Sales','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('20','501','Sales Order','Sales Order','Sales Order','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('21','501','Stock Journal','Stock Journal','Stock Journal','501');");
        // This is the only row whose vm_parent names a different voucher type, Journal, rather
        // than itself. Its vm_reservedname is empty.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('22','501','Vat Adjustment','','Journal','501');");
    }
}
