package com.talmero.mAccountsFT.invoice;

import android.content.Context;

import com.b.a.ah;
import com.b.a.j;
import com.b.a.k;
import com.b.a.o;
import com.b.a.b.df;
import com.b.a.b.dk;
import com.b.a.b.do_;
import com.b.a.b.ey;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**Builds a seven column table with a header for the column names and a footer,
 * the table has the company name at top
 *
 * The company and header tables are added again by the page events
 *
 * Values that read "null" are printed as empty text
 */
public class StatementPdfBuilderNullSafe {

    //column weights
    public final static float[] columnWeights = {30,1*PdfHelper.GAP_WEIGHT ,20,1*PdfHelper.GAP_WEIGHT,30,1*PdfHelper.GAP_WEIGHT,20};
    /**
     * Alignment per column, indexed like columnWeights. The -1 entries fall on the odd gap columns
     * between the four data columns.
     */
    int[] columnAlignments = {0, -1, 2, -1, 0, -1, 2};

    String[] headerTexts = new String[7];

    /**companyInfo[0] - company name
     * companyInfo[1] - from to date
     */
    String[] companyInfo = new String[2];

    do_ pageEvents;

    Context context;

    public StatementPdfBuilderNullSafe(Context context1){
        // The page events keep this builder and read headerTexts and companyInfo from it, so
        // generate fills both before any table is added.
        pageEvents = new StatementPageEventsNullSafe(this);
        context = context1;
    }

    /**
     * Loads the header strings from jsonobject
     *
     * @param jsonObject object containing the strings of the headers
     */
    public void loadHeaders(JSONObject jsonObject){

        headerTexts = new String[7];

        // A missing header key is printed and skipped. It leaves that slot null instead of
        // stopping the document.
        for(int i=0 ; i < 7 ; i++ ){
            try {
                headerTexts[i] = jsonObject.getString("header"+i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every row must hold col0 to col6, since row.get throws JSONException on a missing key. An
     * empty table_rows still writes the header table and an empty body table.
     */
    public void addRows(JSONObject jsonObject, ey document, j writer) throws k, JSONException {
        writer.a(headerTable());

        df cell = new df();
        cell.f(0);
        cell.o(16f);
        JSONArray rows = jsonObject.getJSONArray("table_rows");
        dk table = new dk(7);
        table.c(0);
        table.b(100f);
        table.a(scaledColumnWidths());


        o font = PdfHelper.bodyFont(context, 10f);
        // originalFont starts equal to the body font. A restore after a row with only config_font
        // therefore returns to the 10f body font.
        o originalFont = new o(font);

        df originalCell = null;

        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);

            // a row may carry its own cell and font settings, restored after the row
            if(row.has("cell_config"))
            {
                // The cell is saved whenever cell_config is present, so the restore below runs for
                // every configured row.
                originalCell = new df(cell);
                JSONObject cellConfig = row.getJSONObject("cell_config");
                cell = PdfHelper.configuredCell(cellConfig);

                if(cellConfig.has("config_weight")){
                    // originalFont is replaced only when a weight is given. The weight row's font
                    // is then built at 16f unless config_font sets a size.
                    originalFont = new o(font);
                    font = new o(PdfHelper.baseFont(context), 16f, cellConfig.getInt("config_weight"));
                }
                if(cellConfig.has("config_font")){
                    font.b(Float.valueOf(cellConfig.getInt("config_font")));
                }
            }

            for (int ii = 0; ii < 7; ii++) {
                String s = row.get("col" + ii).toString();
                // org.json renders a JSON null as the text "null". That, and any value whose text
                // is exactly "null", prints as empty text.
                s = (null == s) ? "" : (s.equals("null")? "" : s);
                cell.a(new ah(s, font));
                cell.a(columnAlignments[ii]);
                table.a(cell);
            }

            // Setting originalCell back to null keeps a later row without cell_config from
            // restoring again.
            if(originalCell!=null){
                cell = new df(originalCell);
                font = new o(originalFont);
                originalCell = null;
            }
        }
        writer.a(table);
    }

    /** Expects the jsonobject of this format
     * table_header
     *      header{i}   0<=i<7
     * table_rows
     *      col{i}          0<=i<7
     * table_footer
     *      footer{i}   0<=i<7
     * company_name, from_to
     */
    public void generate(JSONObject jsonObject, String filepath) throws k, IOException, JSONException {
        PdfHelper pdfHelper = new PdfHelper();

        ey document = pdfHelper.createWriter(filepath);
        // The page events are attached before any content is added to the document.
        document.a(pageEvents);

        j writer = pdfHelper.getDocument();

        loadHeaders(jsonObject.getJSONObject("table_header"));

        companyInfo = new String[2];
        companyInfo[0] = jsonObject.getString("company_name");
        companyInfo[1] = jsonObject.getString("from_to");

        // Company table first, then the header and rows, then the footer after the last row.
        writer.a(companyTable());
        addRows(jsonObject, document, writer);
        addFooter(jsonObject.getJSONObject("table_footer"), document, writer);

        writer.b();
        pdfHelper.finish(filepath,context);
    }

    /**scales the column weights ratio into column widths
     * @return numerical array of columns
     */
    public float[] scaledColumnWidths(){
        float[] arr = new float[columnWeights.length];
        PdfHelper cc = new PdfHelper();
        // unitWidth is read once and applied to all seven weights. The data weights 30, 20, 30 and
        // 20 add up to 100.
        float convert = cc.unitWidth();
        for(int i=0 ; i<arr.length ; i++){
            arr[i] = columnWeights[i]*convert;
        }
        return arr;
    }

    /**Builds the table holding the header row
     */
    public dk headerTable() throws k {
        dk table = new dk(7);
        table.c(0);
        table.b(100f);

        table.a(scaledColumnWidths());
        table.c(5f);
        table.d(5f);

        df cell = new df();
        cell.f(3);
        cell.b(5);
        cell.o(18f);

        o font = PdfHelper.headerFont(context);
        // loadHeaders always makes headerTexts seven long, matching columnAlignments.
        for(int i=0 ; i<headerTexts.length ; i++){
            cell.a(new ah(headerTexts[i],font));
            cell.a(columnAlignments[i]);
            table.a(cell);
        }

        return table;
    }

    public void addFooter(JSONObject jsonObject, ey document, j writer) throws k, JSONException {
        dk table = new dk(7);
        table.c(0);
        table.b(100f);

        table.a(scaledColumnWidths());
        table.c(5f);

        df cell = new df();
        cell.o(18f);
        cell.f(3);
        cell.b(5);

        o font = PdfHelper.footerFont(context);
        for(int i=0 ; i<7 ; i++){
            // Unlike a header, a missing footer key throws JSONException and ends generate before
            // the document is closed.
            cell.a(new ah(jsonObject.getString("footer"+i),font));
            cell.a(columnAlignments[i]);
            table.a(cell);
        }
        writer.a(table);
    }

    /**Generates a simple table with the company name and below it
     * the from to text
     */
    public dk companyTable(){
        dk table = new dk(2);
        table.b(100f);

        df cell = new df(new ah(companyInfo[0],PdfHelper.titleFont(context)));
        cell.c(2);
        cell.b(c.a.a.a_2.g);
        cell.a(1);
        cell.o(25f);
        table.a(cell);

        // The same cell object is refilled for the second line. Values passed again here override
        // those of the first line, so 16f replaces 25f.
        cell.a(new ah(companyInfo[1],PdfHelper.subtitleFont(context)));
        cell.c(2);
        cell.o(16f);
        cell.b(c.a.a.a_2.g);
        cell.a(1);
        table.a(cell);

        table.d(10f);
        return table;
    }
}
