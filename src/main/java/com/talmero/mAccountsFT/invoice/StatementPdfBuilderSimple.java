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
 * Rows take no per row cell configuration
 */
public class StatementPdfBuilderSimple {

    //column weights
    public final static float[] columnWeights = {30,1*PdfDocumentHelper.COLUMN_GAP ,20,1*PdfDocumentHelper.COLUMN_GAP,30,1*PdfDocumentHelper.COLUMN_GAP,20};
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

    PdfPageEventHelper pageEvents;

    Context context;

    public StatementPdfBuilderSimple(Context context){
        // The page events keep this builder and read headerTexts and companyInfo from it, so
        // generate fills both first.
        pageEvents = new StatementPageEventsSimple(this);
        this.context = context;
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
     * empty table_rows still writes the header and an empty body.
     */
    public void addRows(JSONObject jsonObject, PdfWriter document, Document writer) throws DocumentException, JSONException {
        writer.add(headerTable());

        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(scaledColumnWidths());

        PdfPCell cell = new PdfPCell();
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setMinimumHeight(16f);
        Font font = PdfDocumentHelper.getBodyFont(context, 10f);


        JSONArray rows = jsonObject.getJSONArray("table_rows");

        // Every row uses the same cell and 10f body font, and any cell_config in a row is ignored.
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);


            for (int ii = 0; ii < 7; ii++) {
                Object value = row.get("col" + ii);
                String cellText = JSONObject.NULL.equals(value) ? "" : value.toString();
                cellText = cellText == null ? "" : cellText;
                cell.setPhrase(new Phrase(cellText, font));
                cell.setHorizontalAlignment(columnAlignments[ii]);
                table.addCell(cell);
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
        // The page events are attached before any content is added to the document.
        document.setPageEvent(pageEvents);

        Document writer = pdfHelper.getDocument();

        loadHeaders(jsonObject.getJSONObject("table_header"));

        companyInfo = new String[2];
        companyInfo[0] = jsonObject.getString("company_name");
        companyInfo[1] = jsonObject.getString("from_to");

        // Company table first, then the header and rows, then the footer after the last row.
        writer.add(companyTable());
        try {
            addRows(jsonObject, document, writer);
            addFooter(jsonObject.getJSONObject("table_footer"), document, writer);
        } finally {
            if (writer.isOpen()) {
                writer.close();
            }
        }
        pdfHelper.handleGeneratedPdf(filepath,context);
    }

    /**scales the column weights ratio into column widths
     * @return numerical array of columns
     */
    public float[] scaledColumnWidths(){
        float[] arr = new float[columnWeights.length];
        for(int i=0 ; i<arr.length ; i++){
            // A new PdfDocumentHelper supplies unitWidth for each of the seven weights. The data weights
            // 30, 20, 30 and 20 add up to 100.
            arr[i] = columnWeights[i]*new PdfDocumentHelper().getWidthScale();
        }
        return arr;
    }

    /**Builds the table holding the header row
     */
    public PdfPTable headerTable() throws DocumentException {
        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);

        table.setWidths(scaledColumnWidths());
        table.setSpacingBefore(5f);
        table.setSpacingAfter(5f);

        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(18f);

        Font font = PdfDocumentHelper.getHeaderFont(context);
        // loadHeaders always makes headerTexts seven long, matching columnAlignments.
        for(int i=0 ; i<headerTexts.length ; i++){
            cell.setPhrase(new Phrase(headerTexts[i],font));
            cell.setHorizontalAlignment(columnAlignments[i]);
            table.addCell(cell);
        }

        return table;
    }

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
            // Unlike a header, a missing footer key throws JSONException and ends generate early.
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
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        PdfPCell cell = new PdfPCell(new Phrase(companyInfo[0],PdfDocumentHelper.getTitleFont(context)));
        cell.setColspan(2);
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setMinimumHeight(25f);
        table.addCell(cell);

        // The same cell object is refilled for the second line, so 16f replaces 25f from the
        // first.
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
