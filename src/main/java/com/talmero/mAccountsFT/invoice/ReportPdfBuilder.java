/*
 * Builds a tabular report PDF in one call from a JSON object. generatePdf gets a writer and
 * document from PdfDocumentHelper and registers ReportPageListener. It loads the header and title
 * texts, adds the title table, lets fillBody write the header row and an 11-column body, then
 * closes the document and passes the file to the helper. The page listener reads the same
 * headerTexts and titleTexts fields through buildTitleTable and buildHeaderTable at each page
 * start, so any later page repeats the texts loaded here.
 */
package com.talmero.mAccountsFT.invoice;

import android.content.Context;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPdfBuilder {
    Context context;
    /**
     * One entry per table column, including the gap columns; its length must match
     * columnAlignments and the 11-column tables.
     */
    String[] headerTexts = new String[11];
    String[] titleTexts = new String[3];
    // Alignment per column; -1 for the spacer columns
    int[] columnAlignments = new int[]{0, -1, 1, -1, 0, -1, 2, -1, 2, -1, 0};

    /**
     * Six data columns sit at the even indexes and gap columns at the odd ones, so the table has
     * 11 columns in all.
     */
    public static final float[] COLUMN_WIDTHS = new float[]{8f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP,
            25f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP, 14f, PdfDocumentHelper.COLUMN_GAP, 25f};

    /**
     * Created with this builder as its owner, so its per-page tables always read this instance's
     * current texts.
     */
    PdfPageEventHelper pageListener = new ReportPageListener(this);

    public ReportPdfBuilder(Context context) {
        this.context = context;
    }

    /**
     * Reads header0 through header10. A missing key prints a stack trace and leaves that slot null
     * instead of aborting the rest. A new array is made on each call, so no text survives from an
     * earlier load.
     */
    public void loadHeaders(JSONObject headerData) {
        headerTexts = new String[11];
        for (int col = 0; col < headerTexts.length; col++) {
            try {
                headerTexts[col] = headerData.getString("header" + col);
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Expects tableData.table_rows to be an array of objects with keys col0 to col10. Every row
     * except the last is a body row, and the last one is drawn as a totals row with a bottom
     * border. An empty array throws JSONException at getJSONObject(0), and col0 must parse as an
     * int in every body row.
     */
    public void fillBody(JSONObject tableData, PdfWriter writer, Document document) throws DocumentException, JSONException {
        document.add(buildHeaderTable());

        PdfPCell cell = new PdfPCell();
        PdfPCell spaceCell = new PdfPCell();

        cell.setBorder(Rectangle.NO_BORDER);
        spaceCell.setMinimumHeight(11.0F);
        spaceCell.setBorder(Rectangle.NO_BORDER);

        JSONArray rows = tableData.getJSONArray("table_rows");
        PdfPTable table = new PdfPTable(11);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100.0F);
        table.setWidths(columnWidths());
        Font cellFont = PdfDocumentHelper.getBodyFont(context, 10.0F);
        // Seeded from the first row so that no spacer row comes before the first group. For
        // example, with col0 values 1, 1, 2 and then a total row, the output is row 1, row 1, a
        // blank spacer row, row 2, then the totals.
        int lastGroup = rows.getJSONObject(0).getInt("col0");

        for (int row = 0; row < rows.length() - 1; row++) {
            JSONObject rowJSON = rows.getJSONObject(row);

            // Add blank space after sub report
            if (rowJSON.getInt("col0") != lastGroup) {
                lastGroup = rowJSON.getInt("col0");
                for (int col = 0; col < 11; col++) {
                    // The same spaceCell is added again each time; addCell copies the cell, so
                    // rows already added keep their content.
                    spaceCell.setPhrase(new Phrase(""));
                    table.addCell(spaceCell);
                }
            }

            for (int col = 0; col < 11; col++) {
                // A JSON null turns into the text "null" and is blanked below, while numbers are
                // printed as their toString text.
                String cellData = rowJSON.get("col" + col).toString();
                if (cellData==null || cellData.equals("null"))
                    cellData = "";
                cell.setPhrase(new Phrase(cellData, cellFont));
                // Values 0, 1 and 2 are iText's left, centre and right alignment, and -1 leaves
                // the alignment undefined.
                cell.setHorizontalAlignment(columnAlignments[col]);
                table.addCell(cell);
            }
        }

        // Add last total row
        JSONObject totalRow = rows.getJSONObject(rows.length()-1);
        // These settings stay on the shared cell, so they must come after the body loop; placed
        // earlier, they would give every body row an 18pt height and a bottom rule.
        cell.setMinimumHeight(18.0F);
        cell.setBorder(Rectangle.BOTTOM);
        for (int col = 0;col<11;col++) {
            String cellData = totalRow.get("col" + col).toString();
            if (cellData==null || cellData.equals("null"))
                cellData = "";
            cell.setPhrase(new Phrase(cellData,cellFont));
            cell.setHorizontalAlignment(columnAlignments[col]);
            table.addCell(cell);
        }
        document.add(table);
    }


    /**
     * The closed flag makes sure the document is closed once on success and still closed if any
     * step throws. A RuntimeException from that fallback close is ignored so the first exception
     * propagates. handleGeneratedPdf runs only after a successful close, because any exception
     * skips it.
     */
    public void generatePdf(JSONObject data, String fileName) throws DocumentException, IOException, JSONException {
        PdfDocumentHelper helper = new PdfDocumentHelper();
        PdfWriter writer = helper.createWriter(fileName);
        writer.setPageEvent(pageListener);
        Document document = helper.getDocument();
        boolean closed = false;
        try {
            loadHeaders(data.getJSONObject("table_header"));
            titleTexts = new String[3];

            titleTexts[0] = data.getString("company_name");
            // The subtitle is fixed, while data supplies company_name and from_to; getString
            // throws JSONException if either key is missing.
            titleTexts[1] = "Transaction List";
            titleTexts[2] = data.getString("from_to");

            document.add(buildTitleTable());
            fillBody(data,writer,document);
            document.close();
            closed = true;
        } finally {
            if (!closed) {
                try {
                    document.close();
                } catch (RuntimeException ignored) {
                }
            }
        }
        helper.handleGeneratedPdf(fileName, context);
    }

    /**
     * Multiplies each base width by the helper's width scale. The header table and the body table
     * both use this result, so their columns line up.
     */
    public float[] columnWidths() {
        float[] scaledWidths = new float[COLUMN_WIDTHS.length];
        for (int i = 0;i<scaledWidths.length;i++) {
            scaledWidths[i] = (COLUMN_WIDTHS[i] * new PdfDocumentHelper().getWidthScale());
        }
        return scaledWidths;
    }

    /**
     * Builds a new table on every call, because the page listener asks for one at each page start
     * as well as fillBody. Header cells have top and bottom borders only and are vertically
     * centred.
     */
    public PdfPTable buildHeaderTable() throws DocumentException {
        PdfPTable headerTable = new PdfPTable(11);
        headerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        headerTable.setWidthPercentage(100.0F);
        headerTable.setWidths(columnWidths());
        headerTable.setSpacingBefore(5.0F);
        headerTable.setSpacingAfter(5.0F);

        PdfPCell headerCell = new PdfPCell();
        headerCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        headerCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        headerCell.setMinimumHeight(18.0F);

        Font headerFont = PdfDocumentHelper.getHeaderFont(context);
        for (int col = 0; col < headerTexts.length; col++) {
            headerCell.setPhrase(new Phrase(headerTexts[col], headerFont));
            headerCell.setHorizontalAlignment(columnAlignments[col]);
            headerTable.addCell(headerCell);
        }
        return headerTable;
    }

    /**
     * Produces three full-width rows by giving each cell a colspan of 2 in a 2-column table: the
     * company name in the title font, the fixed subtitle, then the date-range text. The one
     * titleCell is reused, and because addCell copies it, each setPhrase affects only the next
     * row. White borders keep the cell edges from showing against a white background.
     */
    public PdfPTable buildTitleTable(){
        PdfPTable titleTable = new PdfPTable(2);
        titleTable.setWidthPercentage(100.0F);

        PdfPCell titleCell = new PdfPCell(new Phrase(titleTexts[0],PdfDocumentHelper.getTitleFont(context)));
        titleCell.setColspan(2);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setMinimumHeight(25.0F);
        titleTable.addCell(titleCell);

        titleCell.setColspan(2);
        titleCell.setPhrase(new Phrase(titleTexts[1],PdfDocumentHelper.getSubtitleFont(context)));
        titleCell.setMinimumHeight(16.0F);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleTable.addCell(titleCell);

        titleCell.setColspan(2);
        titleCell.setPhrase(new Phrase(titleTexts[2], PdfDocumentHelper.getSubtitleFont(context)));
        titleCell.setMinimumHeight(16.0F);
        titleCell.setBorderColor(java.awt.Color.WHITE);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleTable.addCell(titleCell);

        titleTable.setSpacingAfter(10.0F);
        return titleTable;
    }

}
