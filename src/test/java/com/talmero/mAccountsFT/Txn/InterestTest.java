/*
 * Seeds one Sundry Debtors ledger with a 10,000 debit on 1 April and a 4,000 credit on 1 May. It
 * then drives Reports.ACSelection the way a user does to reach IntCalculation at 12% over 365
 * days. One test unticks a row and checks that the refreshed total counts only ticked rows. The
 * other exports to CSV and checks the interest rows and the closing total. setUp makes AsyncTasks
 * run inline, so screen work has finished by the time each click returns.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Reports.ACSelection;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Interest on a ledger's running balance (Txn.IntCalculation), opened as Reports.ACSelection opens it. */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {
    /**
     * party is the ledger whose running balance earns interest; year is the year text of the
     * fixture's start date.
     */
    long party;
    String year;

    @Before
    public void setUp() throws Exception {
        // reset must come before company so the new company lands in a fresh database.
        TradingFixture.reset();
        // Runs each AsyncTask on the calling thread, so ledger lists and the calculation are ready
        // without waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TradingFixture.company("N");
        party = TradingFixture.ledger("Gopal & Sons", "Sundry Debtors");
        // Keeps the characters from index 6 on, the year of a dd/MM/yyyy date, so the voucher
        // dates below fall inside the selected period.
        year = TradingFixture.fromDate.substring(6);
        line(1, "01/04/" + year, 10000, 0);
        line(2, "01/05/" + year, 0, 4000);
    }

    /**
     * Writes one JV line straight into txn_details under the company and year the application
     * currently holds, which is what the screens read.
     */
    private void line(int docNo, String date, double debit, double credit) {
        ContentValues values = new ContentValues();
        // COMPANY and YEAR come from the application's bundle, set when the fixture selected the
        // year.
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

    /**
     * Opens ACSelection as the menu's "Ledger Statement" row does, picks the ledger and period, turns
     * interest on, types 12% over 365 days (ticking the month box if asked), presses OK and returns the
     * intent it starts.
     */
    private Intent fromSelection(boolean month) {
        // FROM "Ledger Statement" opens the selection screen in the mode the menu row uses.
        ACSelection selection = Robolectric.buildActivity(ACSelection.class,
                new Intent().putExtra("FROM", "Ledger Statement")).setup().get();
        TalmeroAutoCompleteTextView input = selection.findViewById(R.id.acInput);
        input.setText("Gopal");
        // Typing alone does not fill the suggestions. The adapter's cursor is swapped for the
        // filter query's result, and row 0 is chosen through the click listener, as a tap on the
        // dropdown would.
        CursorAdapter ledgers = (CursorAdapter) input.getAdapter();
        ledgers.changeCursor(ledgers.runQueryOnBackgroundThread("Gopal"));
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) selection.findViewById(R.id.fromDate)).setText(TradingFixture.fromDate);
        ((EditText) selection.findViewById(R.id.toDate)).setText(TradingFixture.toDate);
        // Turns interest on before the rate and days fields are filled.
        selection.findViewById(R.id.toggleButton).performClick();
        ((EditText) selection.findViewById(R.id.percent)).setText("12");
        ((EditText) selection.findViewById(R.id.daysInYrInput)).setText("365");
        if (month) {
            selection.findViewById(R.id.Month_checkbox).performClick();
        }
        // OK only records the intent it would start; each test builds IntCalculation from that
        // intent itself.
        selection.findViewById(R.id.okButton).performClick();
        Intent started = shadowOf(selection).getNextStartedActivity();
        assertEquals(IntCalculation.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void selectModeListsTheLedgersLinesAndTotalsOnlyTheTickedOnes() {
        Intent fromSelection = fromSelection(true);
        IntCalculation calc = Robolectric.buildActivity(IntCalculation.class, fromSelection).setup().get();
        TradingFixture.idle();
        ListView lines = (ListView) calc.findViewById(R.id.RESULTLIST);
        // One row per txn_details line of the party: the debit and the credit.
        assertEquals(2, lines.getAdapter().getCount());
        // Clicking position 1 unticks the 4,000 credit row; refresh then recomputes the total.
        lines.performItemClick(null, 1, 0);
        calc.findViewById(R.id.field_refresh).performClick();
        // Only the 10,000 debit stays ticked: 10,000 for the whole year at 12%.
        assertEquals("1,200.00", ((TextView) calc.findViewById(R.id.field_TotalInterest)).getText().toString());
    }

    @Test
    public void interestRowsAndTotalExportToCsv() throws Exception {
        Intent fromSelection = fromSelection(false);
        IntCalculation calc = Robolectric.buildActivity(IntCalculation.class, fromSelection).setup().get();
        TradingFixture.idle();
        // The screen's own total is kept to compare with the CSV's closing row.
        String total = ((TextView) calc.findViewById(R.id.field_TotalInterest)).getText().toString();

        calc.findViewById(R.id.field_export).performClick();
        TradingFixture.idle();
        // Export shows a dialog fragment tagged csvpdfexport; ticking its CSV box writes the file.
        DialogFragment choice = (DialogFragment) calc.getFragmentManager().findFragmentByTag("csvpdfexport");
        choice.getDialog().findViewById(R.id.cb_csv).performClick();
        TradingFixture.idle();

        // The file name carries the ledger name in brackets.
        File csv = new File(Environment.getExternalStorageDirectory() + "/mAccounts",
                "Interest Calculation (Gopal & Sons).csv");
        assertTrue(csv.exists());
        List<String> rows = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // Row 6 is the first interest row: 10,000 × 12% × 30 / 365 = 98.63 for the 30 days to 30
        // April.
        assertEquals("\"01/04/" + year + "\",\"30/04\",\"30\",\"10,000.00\",\"98.63\"", rows.get(6));
        // The second period runs from 1 May to 31 March on the 6,000 left after the credit; only
        // its dates and balance are checked.
        assertTrue(rows.get(7).startsWith("\"01/05/" + year + "\",\"31/03\","));
        assertTrue(rows.get(7).contains("\"6,000.00\""));
        // Row 9 puts the label in the fourth column and the total in the last.
        assertEquals("\"\",\"\",\"\",\"Total \",\"" + total + "\"", rows.get(9));
    }
}
