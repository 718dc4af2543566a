/*
 * Opens the SQLCipher-encrypted pd.db through one shared helper. On first open it creates the
 * personal_details and purchase_details tables, and when the app's version code rises it applies
 * the bundled enc_upgrade-N.sql asset scripts. getInstance reads the version code on every call,
 * but only the first call builds the helper, so later contexts and version codes are ignored. For
 * an upgrade, onUpgrade lists the sql asset folder, picks the scripts inside the version window
 * and hands each to executeSqlFile, which runs their statements one by one.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.talmero.mAccountsFT.assets.AppVersion;
import com.talmero.mAccountsFT.assets.AssetLister;
import com.talmero.mAccountsFT.assets.SqlScriptReader;

import java.io.IOException;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EncryptedDbHelper extends SQLiteOpenHelper {

    /**
     * Shared by every caller of getInstance; it is assigned only while still null.
     */
    private static EncryptedDbHelper instance = null;
    public Context appContext;
    /**
     * Static, so it holds the last version code read successfully; if a read fails, the earlier
     * value stays and is the one used for construction.
     */
    static int versionCode;
    private String passphrase = "";
    public static EncryptedDbHelper getInstance(Context context) {
        try {
            versionCode = AppVersion.getVersionCode(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (instance == null) {
            instance = new EncryptedDbHelper(context, versionCode);
        }
        return instance;
    }

    public EncryptedDbHelper(Context context, int version) {
        super(context, "pd.db", null, version);
        // SQLCipher's native libraries have to be loaded before any encrypted database can be
        // opened through this helper.
        SQLiteDatabase.loadLibs(context);

		appContext = context;


    }

    protected void executeSqlFile(String fileName, SQLiteDatabase db) throws IOException {

        Log.v("DbHelper_Enc", "exec sql file: {}" + fileName);
        // SqlScriptReader returns the script already split into statements; the path is relative
        // to the assets root.
        List<String> sqlStatements = SqlScriptReader.readStatementsFromAsset("sql/" + fileName, appContext.getAssets());

        for (String sql : sqlStatements) {
            Log.v("DbHelper_Enc", "sql: {}" + sql);
            // Nothing here catches a failing statement, so the first one that fails aborts the
            // upgrade with an exception, unlike MAccountsDbHelper.executeSqlFile.
            db.execSQL(sql);
        }
    }

    /**
     * Both statements use IF NOT EXISTS, so calling this on a database that already has the tables
     * leaves them untouched.
     */
    public void createTables(SQLiteDatabase db) {
        //Create tables if DB is being created for the first time
        String newPersonalDetTb =
                " CREATE TABLE IF NOT EXISTS personal_details(" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "device_id TEXT," +
                        "mac_address TEXT," +
                        "android_id TEXT," +
                        "serial_number TEXT," +
                        "server_date TEXT," +
                        "email_id TEXT," +
                        "app_version TEXT," +
                        "password_required TEXT," +
                        "password TEXT," +
                        "mobile_number TEXT," +
                        "srv_inst_date TEXT," +
                        "max_days INTEGER, " +
                        "elapsed_days INTEGER, " +
                        "serv_elapsed_days INTEGER, " +
                        "elapsed_hrs INTEGER, " +
                        "server_checked TEXT, " +
                        "trial_period_over TEXT, " +
                        "reset_password TEXT, " +
                        "service_stopped TEXT, " +
                        "install_type TEXT, " +
                        "max_version_code INTEGER," +
                        "last_verification TEXT " +
                        ");";

        db.execSQL(newPersonalDetTb);

		Log.v("DbHelper_Enc","Max Version Code Enc " + "");

        //Create PurchaseDetails Table
        String newPurchaseTb = " CREATE TABLE IF NOT EXISTS purchase_details(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "order_id TEXT, " +
                "package_name TEXT, " +
                "product_id TEXT, " +
                "purchase_time TEXT, " +
                "pur_time_device TEXT, " +
                "purchase_state TEXT, " +
                "purchase_token TEXT, " +
                "verification_result TEXT, " +
                "server_verification TEXT, " +
                "dev_payload TEXT, " +
                "purchase_dp TEXT, " +
                "last_verified TEXT, " +
                "gplast_verified TEXT, " +
                "gp_status TEXT " +
                ");";

        db.execSQL(newPurchaseTb);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v("DbHelper_Enc", "In onCreate()");

        createTables(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Log.v("DbHelper_Enc", "upgrade encrypted database from {} to {}" + oldVersion + " to " + newVersion);
            for (String fileName : AssetLister.listAssets("sql", appContext.getAssets())) {
                if (!fileName.startsWith("enc_upgrade-")) continue;
                // Strips the prefix and the .sql suffix to get the script's target version, so
                // enc_upgrade-7.sql gives 7; a non-numeric middle throws NumberFormatException,
                // which is not caught here.
                int v = Integer.parseInt(fileName.substring("enc_upgrade-".length(), fileName.length() - ".sql".length()));
                // Only scripts above the old version and up to the new one run: going from 3 to 5
                // runs scripts 4 and 5 and skips 3. They run in the order the asset listing
                // returns them, with no sorting.
                if (v > oldVersion && v <= newVersion) {
                    executeSqlFile(fileName, db);
                }
            }
        } catch (IOException e) {
            // Wrapping in an unchecked exception keeps onUpgrade's framework signature while still
            // stopping the database from opening.
            throw new RuntimeException("Database upgrade failed", e);
        }
    }

}
