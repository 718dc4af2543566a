/*
 * Manages the plain m_Accounts.db through a shared helper and moves it to and from external
 * storage. Upgrades apply the bundled upgrade-N.sql scripts, then fold any legacy purchase_details
 * and personal_details tables into the newer tables. Backup copies m_Accounts.db and pd.db into
 * the data directory, then zips and encrypts the external mAccountsFT/data folder with a code from
 * Txn_Details. Restore unzips that archive and copies the database file over the live one. Around
 * each file copy the device_details row is held in deviceValues and written back, so the copied-in
 * file gets the row from the database it replaced.
 */
package com.talmero.mAccountsFT.Services;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.Tables.AccountGroupSeeder;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.assets.AppVersion;
import com.talmero.mAccountsFT.assets.AssetLister;
import com.talmero.mAccountsFT.assets.SqlScriptReader;
import com.talmero.mAccountsFT.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOError;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class MAccountsDbHelper extends SQLiteOpenHelper {

    /**
     * Last database handle opened by onCreate, cacheDeviceDetails or restoreDeviceDetails; each of
     * those methods sets it before use.
     */
    private SQLiteDatabase database;
    private static MAccountsDbHelper instance = null;

    /**
     * Static and overwritten by every getInstance call and every constructor, so all instances
     * read assets and build table helpers with the most recent context.
     */
    public static Context appContext;

    static int versionCode;

    /**
     * The context is refreshed on every call, but the helper is built only on the first call,
     * using the version code read at that moment.
     */
    public static MAccountsDbHelper getInstance(Context context) {
        try {
            versionCode = AppVersion.getVersionCode(context);
            appContext=context;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (instance == null) {

            instance = new MAccountsDbHelper( context, versionCode);
            appContext=context;
        }
        return instance;
    }

    public MAccountsDbHelper(Context context, int version) {
        super(context, "m_Accounts.db", null, version);
        appContext=context;
    }

    /**
     * Returns the same literal whatever context is passed.
     */
    public static String getConstantKey(Context context) {

        String strkey = "Illyhjbfibtyhctmmhhhtoioaueonehoarheeaaaokuvseotlauvaiaskeetnloitecsnsseekiadvengidgenlgess";
        return strkey;
    }

    /**
     * Copy of the device_details row taken before a restore; it stays null until
     * cacheDeviceDetails finds a row, and it persists so restoreDeviceDetails can write it back
     * later.
     */
    ContentValues deviceValues;

    /**
     * Caches only the first row, storing each column as a string under its column name, then
     * empties the table whether or not a row was found; with an empty table deviceValues keeps
     * whatever copy it held before.
     */
    public void cacheDeviceDetails() {

        database = this.getWritableDatabase();

        Cursor c = database.rawQuery("SELECT * FROM device_details", null);
        c.moveToFirst();

        if (c.moveToFirst()) {

            deviceValues = new ContentValues();
            for (int i = 0; i < c.getColumnCount(); i++) {

                deviceValues.put(c.getColumnName(i), c.getString(c.getColumnIndex(c.getColumnName(i))));
            }
        }
        database.execSQL("DELETE  FROM device_details");
    }

    /**
     * On a fresh database the whole schema comes from AccountGroupSeeder; the upgrade scripts and
     * legacy migrations in migrate do not run on this path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        AccountGroupSeeder accountgrpseeder = new AccountGroupSeeder();
        accountgrpseeder.createTables(db);
    }

    /**
     * The empty body replaces the framework's default, which refuses a downgrade, so a lower
     * version code opens the existing schema unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        migrate(db, oldVersion, newVersion);
    }

    /**
     * Runs three stages in fixed order: the asset scripts, then the purchase_details migration,
     * then the personal_details migration, which reads the legacy tables and drops them.
     */
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {
            for (String fileName : AssetLister.listAssets("sql", appContext.getAssets())) {
                // Files named enc_upgrade-… do not start with this prefix, so the encrypted
                // database's scripts in the same folder are skipped.
                if (!fileName.startsWith("upgrade-")) continue;
                // Takes the number between upgrade- and .sql, so upgrade-12.sql gives 12; going
                // from 10 to 12 runs scripts 11 and 12. They run in asset-listing order.
                int v = Integer.parseInt(fileName.substring("upgrade-".length(), fileName.length() - ".sql".length()));

                if (v > oldVersion && v <= newVersion) {
                    executeSqlFile(fileName, db, appContext);
                }
            }
        } catch (IOException e) {
            // Only a failure to list or read the assets aborts the upgrade; failing statements are
            // logged and skipped by executeSqlFile.
            throw new RuntimeException("Database upgrade failed", e);
        }

        //Migrate Purchase Details table
        //Logic: if purchase_details table exists
        //  Migrate purchase_details records into new table
        //  Drop purchase_details table
        Cursor cPurDet = db.rawQuery("SELECT count(1) rec_found from sqlite_master where name ='purchase_details' and type = 'table' ", null);
        // A count over sqlite_master always returns one row, so rec_found is 0 when the legacy
        // table is absent.
        if (cPurDet.moveToFirst() == true) {
            int tbl_exists = cPurDet.getInt(cPurDet.getColumnIndex("rec_found"));
            if (tbl_exists > 0) {
                // Rows are saved through PurchaseDetails rather than inserted here, so that class
                // decides where they are stored.
                PurchaseDetails pur = new PurchaseDetails(appContext);
                Cursor cPurchaseDet;
                cPurchaseDet = db.rawQuery("SELECT * from purchase_details", null);
                if (cPurchaseDet.moveToFirst()) {
                    for (int i = 0; i < cPurchaseDet.getCount(); i++) {
                        ContentValues purdet_values = new ContentValues();
                        // Starts at column 1, so the first column is left out and every value is
                        // copied as a string under its column name.
                        for (int k = 1; k < cPurchaseDet.getColumnCount(); k++) {
                            purdet_values.put(cPurchaseDet.getColumnName(k), cPurchaseDet.getString(k));
                        }
                        pur.savePurchase(purdet_values);
                    }
                }
                if (cPurchaseDet != null) {
                    cPurchaseDet.close();
                }

                //Remove the legacy purchase_details table
                db.execSQL("Drop TABLE IF EXISTS " + "purchase_details");

            }
        }

        //Migrate Personal Details table
        //Logic: if personal_details table exists
        //  Migrate personal_details records into device_details table
        //  Drop personal_details table
        Cursor cPerDet = db.rawQuery("SELECT count(1) rec_found from sqlite_master where name ='personal_details' and type = 'table' ", null);
        if (cPerDet.moveToFirst() == true) {
            int tbl_exists = cPerDet.getInt(cPerDet.getColumnIndex("rec_found"));
            if (tbl_exists > 0) {
                Personal_Details per = new Personal_Details(appContext);

                Cursor cPerDetails;
                cPerDetails = db.rawQuery("SELECT * from personal_details", null);
                if (cPerDetails.moveToFirst()) {
                    // Only the first row is migrated, and from column 1 on only text and integer
                    // values are kept; NULL, real and blob columns are dropped from the copy.
                    ContentValues perdet_values = new ContentValues();

                    for (int k = 1; k < cPerDetails.getColumnCount(); k++) {

                        switch (cPerDetails.getType(k)) {
                            case Cursor.FIELD_TYPE_STRING:
                                perdet_values.put(cPerDetails.getColumnName(k), cPerDetails.getString(k));
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                perdet_values.put(cPerDetails.getColumnName(k), cPerDetails.getInt(k));
                                break;
                        }
                    }
                    // _id is forced to 0 before the row is saved through Personal_Details.
                    perdet_values.put("_id", 0);
                    per.saveDetails(perdet_values);
                }

                ContentValues values_dev = new ContentValues();
                // The cursor is rewound to the same first row to carry the device identifiers and
                // install date into device_details, whose columns use a dev_ prefix.
                if (cPerDetails.moveToFirst()) {

                    //Store device details in Temp variable
                    String str_dev_id = cPerDetails.getString(cPerDetails.getColumnIndex("device_id"));
                    String str_mac_addr = cPerDetails.getString(cPerDetails.getColumnIndex("mac_address"));
                    String str_ser_num = cPerDetails.getString(cPerDetails.getColumnIndex("serial_number"));
                    String str_and_id = cPerDetails.getString(cPerDetails.getColumnIndex("android_id"));

                    String srvInstalledDate = cPerDetails.getString(cPerDetails.getColumnIndex("srv_inst_date"));
                    values_dev.put("dev_deviceId", str_dev_id);
                    values_dev.put("dev_macAddress", str_mac_addr);
                    values_dev.put("dev_androidId", str_and_id);
                    values_dev.put("dev_serialNumber", str_ser_num);
                    values_dev.put("dev_installTS", srvInstalledDate);
                    // The email is looked up again through Personal_DetailsTrial rather than taken
                    // from the legacy email_id column.
                    String service_emailid = Personal_DetailsTrial.findAccountEmail(appContext);
                    values_dev.put("dev_emailId", service_emailid);
                    db.insert("device_details", null, values_dev);
                }

                if (cPerDetails != null) {
                    cPerDetails.close();
                }
            }
        }

        // This drop sits outside the existence check, and IF EXISTS makes it do nothing when the
        // table was never there.
        db.execSQL("Drop TABLE IF EXISTS " + "personal_details");

    }

    /**
     * A failure to open either file throws IOException out of the method, and opening the
     * destination truncates it. Any exception during the transfer is swallowed and the method
     * returns normally, with the finally block closing both channels.
     */
    public void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            outChannel.close();
        } catch (Exception e) {
            return;
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }

        }
    }

    /**
     * Zips the external mAccountsFT/data folder into mAcc_Zip.zip, encrypted with Txn_Details'
     * default code. Only when ZipUtils reports success are the raw database copies deleted, using
     * the backupDir field that backupDatabases sets, so this has to run after that method.
     */
    public void backup(Boolean Show) {

        Txn_Details appPref = new Txn_Details(appContext);
        String DID = appPref.getDefaultCode();
        //Create zip Copy of data folder
        String zipFile = Environment.getExternalStorageDirectory()
                + "/mAccountsFT/data/" + "mAcc_Zip.zip";
        String srcDir = Environment.getExternalStorageDirectory()
                + "/mAccountsFT/data/";
        if (ZipUtils.zipAndEncrypt(srcDir, zipFile, DID)) {
            File dbFileTmp = new File(backupDir + "m_Accounts.db");
            dbFileTmp.delete();
            dbFileTmp = new File(backupDir + "pd.db");
            dbFileTmp.delete();
        }
    }

    /**
     * Text returned by getMessage; it keeps this default until restoreBackup fails to unzip, and
     * nothing here resets it afterwards.
     */
    private String message = "Please ensure USB is NOT connected to Computer";

    /**
     * A failing statement is logged and skipped, and the rest of the script still runs; assets are
     * read through the static appContext.
     */
    protected void executeSqlFile(String fileName, SQLiteDatabase db, Context context) throws IOException {
        List<String> sqlStatements = SqlScriptReader.readStatementsFromAsset("sql/" + fileName, appContext.getAssets());

        for (String sql : sqlStatements) {
            try {
                db.execSQL(sql);
            } catch (Exception exSqlExe) {
                Log.v("DbHelper", "Exception in Sql Execution " + sql);
            }
        }
    }

    /**
     * From is the full path of the database file to import. When it is absent nothing is touched
     * and false is returned. Otherwise the device row is cached and the table emptied before the
     * file is closed and overwritten.
     */
    public boolean restoreFrom(String From) {
        boolean restored = false;
        File oldFile = new File(From);
        File newFile = appContext.getDatabasePath("m_Accounts.db");
        File newFile2 = oldFile;
        if (newFile2.exists()) {
            cacheDeviceDetails();
            // Reopening once runs any pending create or upgrade on the current file and then
            // closes it, leaving no open handle while the file is replaced.
            close();
            //now open the database
            SQLiteDatabase sql;
            sql = getWritableDatabase();
            sql.close();
            try {
                // If the copy throws, the method returns false before restoreDeviceDetails, so the
                // cached device row is not written back. On success the cached row replaces
                // whatever device_details rows came with the imported file.
                FileUtils.copyFile(new FileInputStream(newFile2), new FileOutputStream(newFile));
            } catch (Exception exOpen) {
                return restored;
            }
            //now open the database
            restoreDeviceDetails();
            restored = true;
        }
        return restored;
    }

    /**
     * Opens the now-replaced file, empties device_details and inserts deviceValues when a row was
     * cached; with no cached row the table is left empty.
     */
    public void restoreDeviceDetails() {

        database = this.getWritableDatabase();

        database.execSQL("DELETE  FROM device_details");

        if (deviceValues != null) {
            database.insert("device_details", null, deviceValues);

        } else {
            Log.v("DbHelper", "CVPerson is null");
        }
    }

    /**
     * Copies a backup over m_Accounts.db by trying up to four sources in turn, then deletes the
     * source's top folder and writes the cached device row back. restored starts true, and only a
     * failure in the last fallback's copy sets it false.
     */
    public boolean restoreDatabase(String From) {
        boolean restored = true;


        cacheDeviceDetails();
        close();
        File newFile = appContext.getDatabasePath("m_Accounts.db");
        File newFile2;
        //now open the database

        SQLiteDatabase sql;

        sql = getWritableDatabase();
        sql.close();

        // Try the usual locations of the backup file one after another
        try {
            // The first attempt treats From as a path relative to the external storage root.
            From = Environment.getExternalStorageDirectory().toString() + From;
            newFile2 = new File(From);
            FileUtils.copyFile(new FileInputStream(newFile2), new FileOutputStream(newFile));
        } catch (Exception exOpen) {
            // The second attempt removes the storage-root prefix (replaceFirst treats it as a
            // regular expression). For paths beginning /mnt or /storage, it then swaps between the
            // /mnt/sdcard and /storage/sdcard0 spellings and prefixes the root again.
            From = From.replaceFirst(Environment.getExternalStorageDirectory().toString(), "");
            if (From.startsWith("/mnt")) {
                From = Environment.getExternalStorageDirectory() + From.replace("/mnt/sdcard", "/storage/sdcard0");
            } else if (From.startsWith("/storage")) {
                From = Environment.getExternalStorageDirectory() + From.replace("/storage/sdcard0", "/mnt/sdcard");
            }
            try {
                newFile2 = new File(From);
                FileUtils.copyFile(new FileInputStream(newFile2), new FileOutputStream(newFile));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The third attempt uses a fixed databases path under the storage root.
                    From = Environment.getExternalStorageDirectory() + "/data/data/com.talmero.mAccountsFT/databases/m_Accounts.db";

                    newFile2 = new File(From);
                    FileUtils.copyFile(new FileInputStream(newFile2), new FileOutputStream(newFile));

                } catch (Exception e1) {
                    e.printStackTrace();
                    // The last resort searches the storage root for a path containing
                    // mAccountsFT/data/m_Accounts.db. The match comes back through the static
                    // FileUtils.foundPath, which is cleared right after reading so a later search
                    // starts empty.
                    FileUtils.findFileContaining(Environment.getExternalStorageDirectory().toString(), "mAccountsFT/data/m_Accounts.db");
                    From = FileUtils.foundPath;
                    FileUtils.foundPath = null;
                    if (From != null) {
                        try {
                            FileUtils.copyFile(new FileInputStream(From), new FileOutputStream(newFile));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            restored = false;
                        }
                    }
                }
            }
        }
        // Picks the top-level folder under the storage root that held the source: with root R and
        // From R/mAccountsFT/data/m_Accounts.db, unziploc becomes mAccountsFT, and R/mAccountsFT
        // is passed to FileUtils.deleteRecursively.
        String unziploc = From.replace(Environment.getExternalStorageDirectory().toString() + "/", "");
        unziploc = unziploc.substring(0, unziploc.indexOf("/"));
        unziploc = Environment.getExternalStorageDirectory() + "/" + unziploc;
        FileUtils.deleteRecursively(new File(unziploc));
        //now open the database
        restoreDeviceDetails();
        return restored;
    }

    /**
     * Set by backupDatabases and read by backup; createBackup uses its own local variable of the
     * same name instead.
     */
    private String backupDir = "";

    /**
     * Copies both database files into the Txn_Details data directory, creating it if needed, then
     * calls backup. The result is true when no IOException or IOError escaped; copyFile itself
     * swallows transfer errors.
     */
    public boolean backupDatabases() {
        boolean backedup = false;
        Txn_Details appPref = new Txn_Details(appContext);
        backupDir = appPref.getDataDirectoryPath();
        String dbMainFile = "m_Accounts.db";
        String dbName = appContext.getDatabasePath(dbMainFile).getPath();
        String destName = dbMainFile;
        try {
            File sd = new File(backupDir, "");

            if (!sd.exists()) {
                sd.mkdirs();
            }
            File dbFileTmp = new File(sd, destName);
            // createNewFile makes an empty target only when none exists; an existing copy is
            // truncated and rewritten by copyFile.
            dbFileTmp.createNewFile();

            File dbData = new File(dbName);
            copyFile(dbData, dbFileTmp);
            // pd.db is the file EncryptedDbHelper opens, so the encrypted database goes into the
            // same backup.
            String dbLockFile = "pd.db";
            String dbLockFullName = appContext.getDatabasePath(dbLockFile).getPath();
            String lockdestName = dbLockFile;
            dbFileTmp = new File(sd, lockdestName);
            dbFileTmp.createNewFile();

            dbData = new File(dbLockFullName);
            copyFile(dbData, dbFileTmp);
            backup(false);
            backedup = true;
        } catch (IOException e) {
            Log.e("mypck", "mypck" + e.getMessage().toString());
        } catch (IOError e) {
            Log.e("DbHelper", "IO Error " + e.toString());
        }

        return backedup;
    }

    /**
     * Decrypts and unzips mAcc_Zip.zip from the data directory into the external storage root
     * using Txn_Details' default code, and returns whatever ZipUtils reports.
     */
    public boolean createBackup() {
        boolean restored = false;

        Txn_Details appPref = new Txn_Details(appContext);
        String backupDir = appPref.getDataDirectoryPath();  //Set backup dir

        String From = Environment.getExternalStorageDirectory().toString();
        String DID = appPref.getDefaultCode();

        //Decrypt and unzip zip file contents
        restored = ZipUtils.unzipFile(backupDir + File.separator + "mAcc_Zip.zip", From, DID);

        return restored;
    }

    /**
     * Unzips the archive first, then copies the extracted mAccountsFT/data/m_Accounts.db over the
     * live database. If unzipping fails, message is set for getMessage and nothing is copied.
     */
    public boolean restoreBackup() {
        Boolean restoresucc = false;
        restoresucc = createBackup();
        if (restoresucc == false) {
            message = "No Backup found for Restoring.\n\nPlease ensure mAcc_Zip.zip is present in the folder mAccountsFT/data";
            return restoresucc;
        } else {
            String From = Environment.getExternalStorageDirectory().toString() + File.separator + "mAccountsFT" + File.separator + "data";
            File oldFile = new File(From, "m_Accounts.db");
            restoresucc = restoreDatabase(oldFile.toString());
            return restoresucc;
        }
    }

    /**
     * Returns the default USB notice, or the no-backup text once restoreBackup has set it.
     */
    public String getMessage() {
        return message;
    }

}
