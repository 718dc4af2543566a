package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.talmero.mAccountsFT.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Interest on a ledger's running balance (Txn.IntCalculation), opened as Reports.ACSelection opens it. */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {
    long party;
    String year;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TradingFixture.company("N");
        party = TradingFixture.ledger("Gopal & Sons", "Sundry Debtors");
        year = TradingFixture.fromDate.substring(6);
        line(1, "01/04/" + year, 10000, 0);
        line(2, "01/05/" + year, 0, 4000);
    }

    private void line(int docNo, String date, double debit, double credit) {
        ContentValues values = new ContentValues();
        values.put("tr_cocode", ((com.talmero.mAccountsFT.M_Accounts) org.robolectric.RuntimeEnvironment
                .getApplication()).toBundle().getInt("COMPANY"));
        values.put("tr_coyear", ((com.talmero.mAccountsFT.M_Accounts) org.robolectric.RuntimeEnvironment
                .getApplication()).toBundle().getInt("YEAR"));
        values.put("tr_doctype", "JV");
        values.put("tr_docno", docNo);
        values.put("tr_srno", 1);
        values.put("tr_docdate", date);
        values.put("tr_glcode", party);
        values.put("tr_slcode", 0);
        values.put("tr_debit", debit);
        values.put("tr_credit", credit);
        TradingFixture.db().insert("txn_details", null, values);
    }

    @Test
    public void selectModeListsTheLedgersLinesAndTotalsOnlyTheTickedOnes() {
        Intent fromSelection = new Intent().putExtra("tr_glcode", party).putExtra("led_name", "Gopal & Sons")
                .putExtra("FROM_DATE", TradingFixture.fromDate).putExtra("TO_DATE", TradingFixture.toDate)
                .putExtra("PERCENTAGE", 12.0).putExtra("SELECTION_TYPE", "M");
        IntCalculation calc = Robolectric.buildActivity(IntCalculation.class, fromSelection).setup().get();
        TradingFixture.idle();
        ListView lines = (ListView) calc.findViewById(R.id.RESULTLIST);
        assertEquals(2, lines.getAdapter().getCount());
        lines.performItemClick(null, 1, 0);
        calc.findViewById(R.id.field_refresh).performClick();
        // Only the 10,000 debit stays ticked: 10,000 for the whole year at 12%.
        assertEquals("1,200.00", ((TextView) calc.findViewById(R.id.field_TotalInterest)).getText().toString());
    }

    @Test
    public void interestRowsAndTotalExportToCsv() throws Exception {
        Intent fromSelection = new Intent().putExtra("tr_glcode", party).putExtra("tr_slcode", 0L)
                .putExtra("led_name", "Gopal & Sons").putExtra("FROM_DATE", TradingFixture.fromDate)
                .putExtra("TO_DATE", TradingFixture.toDate).putExtra("FROM_TXN", "Y").putExtra("DAYS", 365)
                .putExtra("PERCENTAGE", 12.0).putExtra("SELECTION_TYPE", "A");
        IntCalculation calc = Robolectric.buildActivity(IntCalculation.class, fromSelection).setup().get();
        TradingFixture.idle();
        String total = ((TextView) calc.findViewById(R.id.field_TotalInterest)).getText().toString();

        calc.findViewById(R.id.field_export).performClick();
        TradingFixture.idle();
        DialogFragment choice = (DialogFragment) calc.getFragmentManager().findFragmentByTag("csvpdfexport");
        choice.getDialog().findViewById(R.id.cb_csv).performClick();
        TradingFixture.idle();

        File csv = new File(Environment.getExternalStorageDirectory() + "/mAccounts",
                "Interest Calculation (Gopal & Sons).csv");
        assertTrue(csv.exists());
        List<String> rows = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals("\"01/04/" + year + "\",\"30/04\",\"30\",\"10,000.00\",\"98.63\"", rows.get(6));
        assertTrue(rows.get(7).startsWith("\"01/05/" + year + "\",\"31/03\","));
        assertTrue(rows.get(7).contains("\"6,000.00\""));
        assertEquals("\"\",\"\",\"\",\"Total \",\"" + total + "\"", rows.get(9));
    }
}
