package com.talmero.mAccountsFT.Tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds fixed reference rows into an open SQLiteDatabase that the caller supplies.
 */
public class AccountGroupSeeder {

    // ------------------------------------------------------------------
    // ind_states  (35 rows)
    // ------------------------------------------------------------------
    public void insertIndianStates(SQLiteDatabase db) {
        // One effective date in yyyyMMdd text form is shared by every state row.
        String ED = "20050401";
        String t  = "ind_states";
        // Names are inlined as SQL string literals, so a name containing an apostrophe would need
        // it doubled. Each execSQL throws on failure, and rows already inserted stay unless the
        // caller wraps this in a transaction.
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (1,'Andaman & Nicobar Islands','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (2,'Andhra Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (3,'Arunachal Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (4,'Assam','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (5,'Bihar','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (6,'Chandigarh.','"+ED+"')");
        // Rows follow name order, not code order: codes 33, 34 and 35 sit among the lower codes.
        // Together the 35 rows use each code from 1 to 35 exactly once, so a new row needs code 36
        // or higher to avoid reusing one.
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (33,'Chhattisgarh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (7,'Dadra & Nagar Haveli','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (8,'Daman & Diu','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (9,'Delhi','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (10,'Goa','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (11,'Gujarat','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (12,'Haryana','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (13,'Himachal Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (14,'Jammu & Kashmir','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (35,'Jharkhand','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (15,'Karnataka','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (16,'Kerala','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (17,'Lakshadweep','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (18,'Madhya Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (19,'Maharashtra','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (20,'Manipur','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (21,'Meghalaya','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (22,'Mizoram','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (23,'Nagaland','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (24,'Orissa','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (25,'Puducherry','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (26,'Punjab','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (27,'Rajasthan','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (28,'Sikkim','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (29,'Tamil Nadu','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (30,'Tripura','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (34,'Uttarakhand','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (31,'Uttar Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (32,'West Bengal','"+ED+"')");
        // This runs only after all 35 inserts succeed and is skipped if any insert throws.
        createPathTable(db);
    }

}
