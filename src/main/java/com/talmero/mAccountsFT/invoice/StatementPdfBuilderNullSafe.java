/*
 * Renders a JSON statement into a PDF file as a centered title block, a seven-column header row,
 * the body rows and a footer row, all sharing one set of column weights and alignments. generate
 * reads headers and company info, adds companyTable, calls addRows (which adds its own header row
 * first) and calls addFooter. The page events call companyTable and headerTable again at each page
 * start, so both read builder state and build a new table on every call. Every step, including the
 * reading of table_header, company_name and from_to, runs inside one try. On any exception the
 * document is closed if still open and the exception is rethrown, so only a successful run reaches
 * handleGeneratedPdf.
 */
package com.talmero.mAccountsFT.invoice;

import android.content.Context;

import com.lowagie.text.Phrase;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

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
    public final static float[] columnWeights = {30,1*PdfDocumentHelper.COLUMN_GAP ,20,1*PdfDocumentHelper.COLUMN_GAP,30,1*PdfDocumentHelper.COLUMN_GAP,20};
    /**
     * These are iText Element alignment codes: 0 is ALIGN_LEFT, 2 is ALIGN_RIGHT and -1 is
     * ALIGN_UNDEFINED, which is used for the gap columns at indexes 1, 3 and 5.
     */
    int[] columnAlignments = {0, -1, 2, -1, 0, -1, 2};

    /**
     * Filled by loadHeaders; a missing header key leaves its slot null instead of failing.
     */
    String[] headerTexts = new String[7];

    /**companyInfo[0] - company name
     * companyInfo[1] - from to date
     */
    String[] companyInfo = new String[2];

    /**
     * Created once per builder and registered on each writer that generate creates.
     */
    PdfPageEventHelper pageEvents;

    Context context;

    public StatementPdfBuilderNullSafe(Context context){
        pageEvents = new StatementPageEventsNullSafe(this);
        this.context = context;
    }

    /**
     * Loads the header strings from jsonobject
     *
     * @param jsonObject object containing the strings of the headers
     */
    public void loadHeaders(JSONObject jsonObject){

        // A fresh array each call keeps headers from an earlier generate out of slots whose key is
        // now missing.
        headerTexts = new String[7];

        for(int i=0 ; i < 7 ; i++ ){
            try {
                headerTexts[i] = jsonObject.getString("header"+i);
            } catch (JSONException e) {
                // A missing header key is printed and skipped, so the loop still reads the
                // remaining keys.
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the column header row, then one table with seven cells for each entry of table_rows,
     * read from keys col0 to col6; a missing col key or a row that is not an object throws
     * JSONException.
     */
    public void addRows(JSONObject jsonObject, PdfWriter document, Document writer) throws DocumentException, JSONException {
        writer.add(headerTable());

        PdfPCell cell = new PdfPCell();
        // Body cells draw no border; a row with cell_config swaps in createCell's cell until that
        // row ends.
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setMinimumHeight(16f);
        JSONArray rows = jsonObject.getJSONArray("table_rows");
        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(scaledColumnWidths());


        Font font = PdfDocumentHelper.getBodyFont(context, 10f);
        // A copy taken before any row, so the restore step returns to size 10 even if no row sets
        // config_weight.
        Font originalFont = new Font(font);

        PdfPCell originalCell = null;

        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);

            // a row may carry its own cell and font settings, restored after the row
            if(row.has("cell_config"))
            {
                // The current template is saved so that the configured cell applies to this row
                // alone.
                originalCell = new PdfPCell(cell);
                JSONObject cellConfig = row.getJSONObject("cell_config");
                cell = PdfDocumentHelper.createCell(cellConfig);

                if(cellConfig.has("config_weight")){
                    originalFont = new Font(font);
                    // config_weight is passed as the Font style at size 16, after the font in use
                    // has been saved in originalFont.
                    font = new Font(PdfDocumentHelper.getBaseFont(context), 16f, cellConfig.getInt("config_weight"));
                }
                if(cellConfig.has("config_font")){
                    // config_font overrides the size whether or not a weight was given; for
                    // example, config_weight with config_font 12 yields size 12 instead of 16.
                    font.setSize(Float.valueOf(cellConfig.getInt("config_font")));
                }
            }

            for (int ii = 0; ii < 7; ii++) {
                String cellText = row.get("col" + ii).toString();
                // JSON null, whose toString is "null", and the literal string "null" both print as
                // empty text; a number such as 12.5 prints as "12.5".
                cellText = (null == cellText) ? "" : (cellText.equals("null")? "" : cellText);
                cell.setPhrase(new Phrase(cellText, font));
                cell.setHorizontalAlignment(columnAlignments[ii]);
                table.addCell(cell);
            }

            // Only rows with cell_config set originalCell, so only they restore the template and
            // the saved font; for example, a row with config_font 12 prints at 12 and the next
            // plain row returns to 10.
            if(originalCell!=null){
                cell = new PdfPCell(originalCell);
                font = new Font(originalFont);
                originalCell = null;
            }
        }
        writer.add(table);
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
    public void generate(JSONObject jsonObject, String filepath) throws DocumentException, IOException, JSONException {
        PdfDocumentHelper pdfHelper = new PdfDocumentHelper();

        PdfWriter document = pdfHelper.createWriter(filepath);
        // The page event is registered before any table is added, so every page start triggers it.
        document.setPageEvent(pageEvents);

        Document writer = pdfHelper.getDocument();

        try {
            loadHeaders(jsonObject.getJSONObject("table_header"));

            // These fields are filled before the first add because the page events read them when
            // a page starts.
            companyInfo = new String[2];
            companyInfo[0] = jsonObject.getString("company_name");
            companyInfo[1] = jsonObject.getString("from_to");

            writer.add(companyTable());
            addRows(jsonObject, document, writer);
            addFooter(jsonObject.getJSONObject("table_footer"), document, writer);

            // The document is closed inside the try, so a failure here also reaches the catch,
            // which closes again only if isOpen still reports true.
            writer.close();
        } catch (Exception e) {
            try {
                if (writer.isOpen()) {
                    writer.close();
                }
            } catch (RuntimeException closeError) {
                // A failure while closing is only printed, so the exception rethrown is always the
                // original one.
                closeError.printStackTrace();
            }
            // Java's precise rethrow limits e to the checked exceptions the try can raise, all of
            // which generate declares.
            throw e;
        }
        pdfHelper.handleGeneratedPdf(filepath,context);
    }

    /**scales the column weights ratio into column widths
     * @return numerical array of columns
     */
    public float[] scaledColumnWidths(){
        float[] arr = new float[columnWeights.length];
        // One helper and one scale factor serve all seven weights; setWidths treats the results as
        // relative, so data column 0 gets 30/(100 + 3 × COLUMN_GAP) of the table width.
        PdfDocumentHelper cc = new PdfDocumentHelper();
        float convert = cc.getWidthScale();
        for(int i=0 ; i<arr.length ; i++){
            arr[i] = columnWeights[i]*convert;
        }
        return arr;
    }

    /**Builds the table holding the header row
     */
    public PdfPTable headerTable() throws DocumentException {
        // Built anew on each call because both addRows and the page events add it.
        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);

        table.setWidths(scaledColumnWidths());
        table.setSpacingBefore(5f);
        table.setSpacingAfter(5f);

        PdfPCell cell = new PdfPCell();
        // Top and bottom borders only, so the header reads as a band ruled above and below.
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(18f);

        Font font = PdfDocumentHelper.getHeaderFont(context);
        for(int i=0 ; i<headerTexts.length ; i++){
            cell.setPhrase(new Phrase(headerTexts[i],font));
            cell.setHorizontalAlignment(columnAlignments[i]);
            table.addCell(cell);
        }

        return table;
    }

    /**
     * Adds a single closing row from footer0 to footer6 of table_footer, styled like the header;
     * the page events do not repeat it.
     */
    public void addFooter(JSONObject jsonObject, PdfWriter document, Document writer) throws DocumentException, JSONException {
        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);

        table.setWidths(scaledColumnWidths());
        table.setSpacingBefore(5f);

        PdfPCell cell = new PdfPCell();
        cell.setMinimumHeight(18f);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        Font font = PdfDocumentHelper.getFooterFont(context);
        for(int i=0 ; i<7 ; i++){
            // Unlike a header, a missing footer key throws JSONException and ends generate, which
            // closes the document and rethrows.
            cell.setPhrase(new Phrase(jsonObject.getString("footer"+i),font));
            cell.setHorizontalAlignment(columnAlignments[i]);
            table.addCell(cell);
        }
        writer.add(table);
    }

    /**Generates a simple table with the company name and below it
     * the from to text
     */
    public PdfPTable companyTable(){
        // Two columns, each cell spanning both, so the title and the from_to text each take a
        // full-width row.
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        PdfPCell cell = new PdfPCell(new Phrase(companyInfo[0],PdfDocumentHelper.getTitleFont(context)));
        cell.setColspan(2);
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setMinimumHeight(25f);
        table.addCell(cell);

        // The same cell object is reused for the second row, so its span, height and border are
        // set again with the subtitle font.
        cell.setPhrase(new Phrase(companyInfo[1],PdfDocumentHelper.getSubtitleFont(context)));
        cell.setColspan(2);
        cell.setMinimumHeight(16f);
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        table.setSpacingAfter(10f);
        return table;
    }
}
