/*
 * Builds a 13-column transaction-list PDF step by step instead of in one call. The constructor
 * resolves the fonts, creates the writer and document and registers PageListener. buildPdf loads
 * the headers and titles and adds the title and header tables. Each fillBody call then appends one
 * row to bodyTable, addBodyTable puts the gathered rows into the document, closeDocument closes
 * it, and savePdf hands the file to PdfDocumentHelper. PageListener rebuilds the title and header
 * tables from this builder's fields at each page start.
 */
package com.talmero.mAccountsFT.invoice;

import android.content.Context;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionPdfBuilder {
    Context context;
    /**
     * Sized for the 13 columns; loadHeaders replaces it, and buildHeaderTable walks its full
     * length.
     */
    String[] headerTexts = new String[13];
    String[] titleTexts = new String[3];
    // Alignment per column; -1 for the spacer columns
    int[] columnAlignments = new int[]{0, -1, 2, -1, 1, -1, 0, -1, 2, -1, 2, -1, 0};

    /**
     * Seven data columns at the even indexes, with gap columns at the odd indexes between them.
     */
    public static final float[] COLUMN_WIDTHS = new float[]{12f, PdfDocumentHelper.COLUMN_GAP, 8f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP,
            20f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP, 18f};

    PdfDocumentHelper helper;
    PdfWriter writer;
    Document document;
    PdfPageEventHelper pageListener = new PageListener(this);
    String fileName;

    /**
     * Resolved once in the constructor and shared by every body cell and by the tables
     * PageListener requests for each page.
     */
    Font headerFont,titleFont,companyFont,cellFont;
    /**
     * headerTable and titleTable hold the most recently built instance. bodyTable gathers rows
     * across fillBody calls and is null until the first one.
     */
    PdfPTable headerTable,titleTable,bodyTable;

    /**
     * Creates the writer and document right away, so buildPdf can add content as soon as the
     * builder exists.
     */
    public TransactionPdfBuilder(Context context, String fileName) {
        this.context = context;
        headerFont = PdfDocumentHelper.getHeaderFont(context);
        titleFont = PdfDocumentHelper.getSubtitleFont(context);
        companyFont = PdfDocumentHelper.getTitleFont(context);
        cellFont = PdfDocumentHelper.getBodyFont(context,10.0F);
        this.fileName = fileName;

        helper = new PdfDocumentHelper();
        writer = helper.createWriter(fileName);
        writer.setPageEvent(pageListener);
        document = helper.getDocument();
    }

    /**
     * Reads header0 through header12. A missing key prints a stack trace and leaves that slot
     * null, while the remaining headers still load.
     */
    public void loadHeaders(JSONObject headerData) {
        headerTexts = new String[13];
        for (int col = 0; col < 13; col++) {
            try {
                headerTexts[col] = headerData.getString("header" + col);
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Appends one 13-cell row built from keys col0 to col12. When blankRow is true, every cell
     * gets a single space, which gives an empty row of normal text height. The col values are read
     * even then, so a missing key still throws JSONException. A JSON null prints as an empty cell.
     */
    public void fillBody(JSONObject row, boolean blankRow) throws DocumentException, JSONException {
        PdfPCell cell = new PdfPCell();
        PdfPCell spaceCell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        spaceCell.setMinimumHeight(11.0F);
        spaceCell.setBorder(Rectangle.NO_BORDER);

        // The table is created on the first row, so addBodyTable has nothing to add until fillBody
        // has run once.
        if(bodyTable==null){
            bodyTable = new PdfPTable(13);
            bodyTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            bodyTable.setWidthPercentage(100.0F);
            bodyTable.setWidths(columnWidths());
        }

        for (int col = 0; col < 13; col++) {
            String cellData = row.get("col" + col).toString();
            if (cellData==null || cellData.equals("null"))
                cellData = "";
            if (blankRow)
                cell.setPhrase(new Phrase(" ", cellFont));
            else
                cell.setPhrase(new Phrase(cellData, cellFont));
            cell.setHorizontalAlignment(columnAlignments[col]);
            bodyTable.addCell(cell);
        }
    }

    /**
     * Scales each base width by the helper's width scale; the header and body tables both use the
     * result, so their columns line up.
     */
    public float[] columnWidths() {
        float[] scaledWidths = new float[COLUMN_WIDTHS.length];
        for (int i = 0;i<scaledWidths.length;i++) {
            scaledWidths[i] = (COLUMN_WIDTHS[i] * new PdfDocumentHelper().getWidthScale());
        }
        return scaledWidths;
    }


    /**
     * Called by buildPdf and again by PageListener at each page start; each call replaces the
     * headerTable field with a new table.
     */
    public PdfPTable buildHeaderTable() throws DocumentException{
        headerTable = new PdfPTable(13);
        headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        headerTable.setWidthPercentage(100.0F);
        headerTable.setWidths(columnWidths());
        headerTable.setSpacingBefore(5.0F);
        headerTable.setSpacingAfter(5.0F);

        PdfPCell headerCell = new PdfPCell();
        headerCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        headerCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        headerCell.setMinimumHeight(18.0F);
        for (int col = 0; col < headerTexts.length; col++) {
            headerCell.setPhrase(new Phrase(headerTexts[col], headerFont));
            headerCell.setHorizontalAlignment(columnAlignments[col]);
            headerTable.addCell(headerCell);
        }
        return headerTable;
    }

    /**
     * The subtitle is fixed; getString throws JSONException if company_name or from_to is missing
     * from data.
     */
    public void buildPdf(JSONObject data) throws DocumentException, JSONException {
        Log.v("TxnAll_PDF","Before creating PDF");
        loadHeaders(data.getJSONObject("table_header"));
        titleTexts = new String[3];

        titleTexts[0] = data.getString("company_name");
        titleTexts[1] = "Transaction List";
        titleTexts[2] = data.getString("from_to");

        document.add(buildTitleTable());
        document.add(buildHeaderTable());
    }

    /**
     * iText accepts no more elements once the document is closed, so addBodyTable has to run
     * before this.
     */
    public void closeDocument(){
        document.close();
    }

    /**
     * An IOException or DocumentException only prints a stack trace, so the caller gets no sign
     * that saving failed.
     */
    public void savePdf(){
        try {
            helper.handleGeneratedPdf(fileName, context);
        }catch(IOException e){
            e.printStackTrace();
        }catch(DocumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Same three-row layout as the report title, and it reuses the fonts fetched in the
     * constructor instead of looking them up again.
     */
    public PdfPTable buildTitleTable(){
        titleTable = new PdfPTable(2);
        titleTable.setWidthPercentage(100.0F);

        PdfPCell titleCell = new PdfPCell(new Phrase(titleTexts[0],companyFont));
        titleCell.setColspan(2);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setMinimumHeight(25.0F);
        titleTable.addCell(titleCell);

        titleCell.setColspan(2);
        titleCell.setPhrase(new Phrase(titleTexts[1],titleFont));
        titleCell.setMinimumHeight(16.0F);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleTable.addCell(titleCell);

        titleCell.setColspan(2);
        titleCell.setPhrase(new Phrase(titleTexts[2],titleFont));
        titleCell.setMinimumHeight(16.0F);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleTable.addCell(titleCell);

        titleTable.setSpacingAfter(10.0F);
        return titleTable;
    }

    /**
     * Adds all gathered rows in one step. It does nothing if fillBody was never called, and a
     * DocumentException is printed rather than thrown.
     */
    public void addBodyTable(){
        try{
            if (bodyTable != null)
                document.add(bodyTable);
        }catch(DocumentException e){
            e.printStackTrace();
        }
    }
}
