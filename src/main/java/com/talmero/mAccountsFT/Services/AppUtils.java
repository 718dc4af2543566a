/*
 * Static helpers for the accounting screens: checking a date against the configured from/to range,
 * rounding and formatting amounts, parsing amounts back into BigDecimal, adding days to a date
 * through SQLite, scaling amounts by a division setting, and showing or hiding the soft keyboard.
 * checkDateRange and getDivisionSettings each reload the M_Accounts settings bundle into the
 * shared static fields, so they always see the current settings. countRows is the only instance
 * method and reads the static context stored by the constructor, so an AppUtils must be built with
 * a context before it is called.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.talmero.mAccountsFT.M_Accounts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class  AppUtils {

     /**
      * Static, so every new AppUtils overwrites the context seen by all callers, including
      * countRows.
      */
     public static Context context;
     /**
      * Refreshed from M_Accounts.getInstance() on every checkDateRange and getDivisionSettings
      * call rather than being read once.
      */
     static M_Accounts accounts;
     static Bundle settings;

     /**
      * Raw dd/MM/yyyy bounds copied from the settings keys FROM_DATE and TO_DATE on each
      * checkDateRange call.
      */
     static String fromDate;
    static String toDate;

    public AppUtils(Context context) {
        this.context = context;
        accounts = M_Accounts.getInstance();
        settings = accounts.toBundle();
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 becomes exactly 2.675 and HALF_UP
     * gives 2.68; negative places throw before any work is done.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Returns -1 only when the input, FROM_DATE and TO_DATE all parse and the input falls outside
     * the range; every other case returns 1.
     */
    public static int checkDateRange(String inputDate){
        accounts = M_Accounts.getInstance();
        settings = accounts.toBundle();
        fromDate = settings.getString("FROM_DATE");
        toDate = settings.getString("TO_DATE");


        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date inDate = null;


        // Null or very short input is not parsed, and an unparsable input leaves inDate null;
        // either way the method returns 1.
        if(inputDate!=null && inputDate.length()>2){
            try {
                inDate = sdf.parse(inputDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Date fromDateValue = null;
        try{
            if(fromDate!=null){
                fromDateValue = sdf.parse(fromDate);
            }
        }catch(ParseException e){
            Log.v("App_NF","Date Exception 180 "+e.toString());
        }

        Date toDateValue = null;
        try{
            if(toDate!=null){
                toDateValue = sdf.parse(toDate);
            }
        }catch(ParseException e){
            Log.v("App_NF","Date Exception 180 "+e.toString());
        }

        // before and after are strict, so a date equal to either bound counts as inside the range.
        if(inDate!=null && fromDateValue!=null && toDateValue!=null){
            if (inDate.before(fromDateValue) || inDate.after(toDateValue)) {
                Log.v("App_NF","In IF Condition");
                //invalid show warning
                return -1;
            }
            else{
                return 1;
            }
        }else
            return 1;


    }

    public static Bundle getScreenSize(Activity actv){
        // A local Bundle that hides the static settings field, so the shared settings are
        // untouched.
        Bundle settings = new Bundle();
        Display display = actv.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);


        settings.putInt("WIDTH",size.x);
        settings.putInt("HEIGHT",size.y);

        return settings;
    }


    public static String getInvoiceBaseUrl(){
        return "http://www.accounts-server.example/mAccountsInvFinal/";
    }

    /**
     * dt must be at least 10 characters in dd/MM/yyyy form, or substring throws. It is reordered
     * to yyyy-MM-dd for SQLite's date() function, and noOfDays becomes a modifier such as "30 day"
     * or "-3 day".
     */
    public static String addDaysToDate(Context context,String dt,int noOfDays){
        String formattedDate = "";
        SQLiteDatabase database = MAccountsDbHelper.getInstance(context).getWritableDatabase();

        //Convert the given date to yyyy-MM-dd in here
        dt = dt.substring(6,10)+"-"+dt.substring(3,5)+"-"+dt.substring(0,2);

        Cursor query = database.rawQuery(" SELECT date (?,?)",new String[]{dt, noOfDays+" day"});

        if(query.moveToFirst()){
            formattedDate = query.getString(0);
        }
        query.close();

        // A full yyyy-MM-dd result has 10 characters and is turned back into dd/MM/yyyy; anything
        // shorter is returned as is.
        if(formattedDate.length()>9){
            formattedDate = formattedDate.substring(8,10)+"/"+formattedDate.substring(5,7)+"/"+formattedDate.substring(0,4);
            Log.v("App_NF","New Date "+formattedDate);
        }

        return formattedDate;
    }

    /**
     * Commas are stripped before parsing, and text that cannot be parsed formats as 0.0. A null
     * amount returns an empty string.
     */
    public static String formatAmount(String amount, String currencyType, Boolean round){
        if (currencyType == null) {
            currencyType = "";
        }

        Double val = 0.00;
        if(amount!=null){
            amount = amount.replace(",","");
        }

        if (amount != null) {
            try {
                val = Double.valueOf(amount);
            } catch (Exception e) {
                Log.v("App_NF", "Exception in CRESCONF.AmountNF " + e.toString());
            }

            // toPlainString avoids exponent notation, so 10000000.0 gives "10000000" where
            // Double.toString would give "1.0E7".
            String plainText = BigDecimal.valueOf(val).toPlainString();

            // Adding 0.5 and then dividing the long from Math.round by 100 with integer division
            // leaves a whole number. 1234.5 becomes 1235 and 1234.4 becomes 1234, and plainText
            // then has no decimal point.
            if (round) {
                val += 0.5;
                val = (double) (Math.round(val * 100) / 100);
                plainText = String.valueOf(Math.round(val * 100) / 100);
            }

            String doubleText = Double.toString(val);

            int pos = -1;
            // Only "Rs" gets two decimal places, padded from the last '.': "1234.5" becomes
            // "1234.50" and "1235" becomes "1235.00". Other currency types return
            // Double.toString(val), for example "1234.5".
            if (currencyType.equals("Rs")) {
                if (pos == -1) {
                    for (int i = 0; i < plainText.length(); i++) {
                        if (plainText.charAt(i) == '.') {
                            pos = i;
                        }
                    }
                    if (pos == -1) {
                        return plainText + ".00";
                    } else if (plainText.length() - pos == 1) {
                        return plainText + "00";
                    } else if (plainText.length() - pos == 2) {
                        return plainText + "0";
                    }
                }
                return plainText;
            } else
                return doubleText;
        }else{
            return "";
        }


    }

    public static void setKeyboardAlwaysVisible(Dialog dialog)
    {

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void toggleKeyboard(Context context)
    {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,0);

    }

    public static String getDirectBaseUrl(){
        return "http://www.accounts-server.example/mAccountsDirect/";
    }

    /**
     * Null or empty input parses as 0.00, and text that still fails to parse after cleanup also
     * yields 0.00.
     */
    public static BigDecimal parseAmount(String amt){
        Boolean isNegative = false;

        if(amt==null || amt.length()<=0){
            amt = "0.00";
        }

        if(amt.indexOf("-")>=0){
            Log.v("App_NF",amt);
            isNegative = true;
        }
        // Bracketed accounting negatives are unwrapped, so "(1,250.00)" becomes 1250.00 and is
        // negated to -1250.00 below.
        if(amt.indexOf("(")>=0){
            amt = amt.replace(")","").trim().replace("(","").trim();
            isNegative = true;
        }
        // Keeps the text from the first space onward, which drops a leading prefix such as a
        // currency label: "Rs 1,234" becomes "1234".
        if(amt.indexOf(" ")>0) {
            amt = amt.substring(amt.indexOf(" "), amt.length());
        }
        amt = amt.replace(",","").trim();
        BigDecimal bdAmt = null;
        try{
            bdAmt = new BigDecimal(amt);
        }catch(NumberFormatException e){
            Log.v("App_NF",e.toString());
            bdAmt = new  BigDecimal("0.00");
        }

        // Only positive values are negated, so "Rs -50" is already -50 after parsing and stays
        // negative instead of flipping back.
        if(isNegative && bdAmt.floatValue()>0)
            bdAmt = bdAmt.negate();

        return bdAmt;
    }

    public static void setKeyboardAlwaysVisible(Activity actv)
    {

        actv.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void hideKeyboard(Dialog dialog)
    {

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * amt_division 2, 3 and 4 map to factors 1000, 100000 and 10000000 with their labels. Any
     * other value, including a missing key that Bundle.getInt reads as 0, gives factor 1 and an
     * empty label.
     */
    public static Bundle getDivisionSettings(){
        accounts = M_Accounts.getInstance();
        settings = accounts.toBundle();
        int divisionFactor = 1;

        int amt_division = settings.getInt("amt_division");
        String amt_division_char = "";
        if (amt_division == 2) {
            divisionFactor = 1000;
            amt_division_char = "Thousands";
        } else if (amt_division == 3) {
            divisionFactor = 100000;
            amt_division_char = "Lac";
        } else if (amt_division == 4) {
            divisionFactor = 10000000;
            amt_division_char = "Crore";
        }

        Bundle div = new Bundle();

        div.putInt("DIVISION",divisionFactor);
        div.putString("DIVTEXT",amt_division_char);

        return div;
    }

    public static void hideKeyboard(Activity actv)
    {
        actv.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Uses the device's default time zone and locale.
     */
    public static String getTodayDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        return sdf.format(date);
    }

    //Count the records with this id in the given column
    public int countRows(String tableName, String columnName,int id) {
        // The id is written into the selection as quoted text, and Count(*) always yields one row,
        // so rowCount is that count or 0.
        SQLiteDatabase database = MAccountsDbHelper.getInstance(context).getReadableDatabase();
        String selection = columnName+" = '"+id+"'";

        Cursor cursor = database.query(tableName, new String[]{ "Count(*) AS no_of_rows"},selection, null, null, null, null);
        int rowCount = 0;
        if(cursor.moveToFirst()){
            rowCount = cursor.getInt(cursor.getColumnIndex(("no_of_rows")));
        }
        cursor.close();
        return rowCount;
    }



}
