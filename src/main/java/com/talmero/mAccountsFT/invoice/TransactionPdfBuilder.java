package com.talmero.mAccountsFT.invoice;

import android.content.Context;
import android.util.Log;

import com.b.a.ah;
import com.b.a.b.df;
import com.b.a.b.dk;
import com.b.a.b.do_;
import com.b.a.b.ey;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a 13-column transaction PDF with data columns at even indexes and spacer columns at odd
 * ones. Rows collect in one body table through fillBody and reach the document only when
 * addBodyTable runs.
 */
public class TransactionPdfBuilder {
    Context context;
    String[] headerTexts = new String[13];
    String[] titleTexts = new String[3];
    // Alignment per column; -1 for the spacer columns
    int[] columnAlignments = new int[]{0, -1, 2, -1, 1, -1, 0, -1, 2, -1, 2, -1, 0};

    /**
     * Must stay at 13 entries to match headerTexts and columnAlignments. Before scaling, the data
     * columns sum to 100 (12+8+14+20+14+14+18), and the six spacers add to that.
     */
    public static final float[] COLUMN_WIDTHS = new float[]{12f, PdfDocumentHelper.SPACER_WIDTH, 8f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH,
            20f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH, 18f};

    PdfDocumentHelper helper;
    ey writer;
    com.b.a.j document;
    /**
     * This listener is registered on the writer in the constructor, before buildPdf fills
     * titleTexts and headerTexts.
     */
    do_ pageListener = new PageListener(this);
    String fileName;

    com.b.a.o headerFont,titleFont,companyFont,cellFont;
    dk headerTable,titleTable,bodyTable;

    public TransactionPdfBuilder(Context context, String fileName) {
        this.context = context;
        headerFont = PdfDocumentHelper.createHeaderFont(context);
        titleFont = PdfDocumentHelper.createTitleFont(context);
        companyFont = PdfDocumentHelper.createCompanyFont(context);
        cellFont = PdfDocumentHelper.createCellFont(context,10.0F);
        this.fileName = fileName;

        helper = new PdfDocumentHelper();
        writer = helper.createWriter(fileName);
        writer.a(pageListener);
        document = helper.createDocument();
    }

    public void loadHeaders(JSONObject headerData) {
        headerTexts = new String[13];
        // A missing "headerN" key leaves that slot null and only prints a stack trace, and the
        // remaining headers still load.
        for (int col = 0; col < 13; col++) {
            try {
                headerTexts[col] = headerData.getString("header" + col);
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Each row must carry the keys col0 to col12, and a missing key throws JSONException even when
     * blankRow is set. A JSON null arrives as the string "null" and is written as empty.
     */
    public void fillBody(JSONObject row, boolean blankRow) throws com.b.a.k, JSONException {
        df cell = new df();
        df spaceCell = new df();
        cell.f(0);
        spaceCell.o(11.0F);
        spaceCell.f(0);

        // The table is created on the first call only, so rows from every call collect in the same
        // table.
        if(bodyTable==null){
            bodyTable = new dk(13);
            bodyTable.c(0);
            bodyTable.b(100.0F);
            bodyTable.a(columnWidths());
        }

        for (int col = 0; col < 13; col++) {
            String cellData = row.get("col" + col).toString();
            if (cellData==null || cellData.equals("null"))
                cellData = "";
            // A blank row still reads all 13 keys but writes a single space in every column.
            if (blankRow)
                cell.a(new ah(" ", cellFont));
            else
                cell.a(new ah(cellData, cellFont));
            cell.a(columnAlignments[col]);
            bodyTable.a(cell);
        }
    }

    /**
     * Multiplies each base width by the page scale. With a scale of 2, the first column's 12
     * becomes 24.
     */
    public float[] columnWidths() {
        float[] scaledWidths = new float[COLUMN_WIDTHS.length];
        for (int i = 0;i<scaledWidths.length;i++) {
            scaledWidths[i] = (COLUMN_WIDTHS[i] * new PdfDocumentHelper().getPageScale());
        }
        return scaledWidths;
    }


    /**
     * Reads headerTexts at call time, so loadHeaders must run first. Each call builds a new table
     * and replaces the headerTable field.
     */
    public dk buildHeaderTable() throws com.b.a.k{
        headerTable = new dk(13);
        headerTable.c(0);
        headerTable.b(100.0F);
        headerTable.a(columnWidths());
        headerTable.c(5.0F);
        headerTable.d(5.0F);

        df headerCell = new df();
        headerCell.f(3);
        headerCell.b(5);
        headerCell.o(18.0F);
        for (int col = 0; col < headerTexts.length; col++) {
            headerCell.a(new ah(headerTexts[col], headerFont));
            headerCell.a(columnAlignments[col]);
            headerTable.a(headerCell);
        }
        return headerTable;
    }

    /**
     * Headers and titles are filled before the first tables are added, because the page listener
     * rebuilds both tables from these arrays. The second title line is always fixed text.
     */
    public void buildPdf(JSONObject data) throws com.b.a.k, JSONException {
        Log.v("TxnAll_PDF","Before creating PDF");
        loadHeaders(data.getJSONObject("table_header"));
        titleTexts = new String[3];

        titleTexts[0] = data.getString("company_name");
        titleTexts[1] = "Transaction List";
        titleTexts[2] = data.getString("from_to");

        document.a(buildTitleTable());
        document.a(buildHeaderTable());
    }

    public void closeDocument(){
        document.b();
    }

    /**
     * IOException and the library exception are printed and swallowed, so the caller gets no sign
     * that writing failed.
     */
    public void savePdf(){
        try {
            helper.writeFile(fileName, context);
        }catch(IOException e){
            e.printStackTrace();
        }catch(com.b.a.k e){
            e.printStackTrace();
        }
    }

    /**
     * The three title lines come from titleTexts in order: the company name, the fixed title, then
     * the from_to value.
     */
    public dk buildTitleTable(){
        titleTable = new dk(2);
        titleTable.b(100.0F);

        df titleCell = new df(new ah(titleTexts[0],companyFont));
        titleCell.c(2);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleCell.o(25.0F);
        titleTable.a(titleCell);

        titleCell.c(2);
        titleCell.a(new ah(titleTexts[1],titleFont));
        titleCell.o(16.0F);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleTable.a(titleCell);

        titleCell.c(2);
        titleCell.a(new ah(titleTexts[2],titleFont));
        titleCell.o(16.0F);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleTable.a(titleCell);

        titleTable.d(10.0F);
        return titleTable;
    }

    /**
     * An exception here is only printed. If fillBody never ran, bodyTable is still null at this
     * point.
     */
    public void addBodyTable(){
        try{
            document.a(bodyTable);
        }catch(com.b.a.k e){
            e.printStackTrace();
        }
    }
}
