/*
 * Turns a JSON report into a PDF ledger with a centred title block, a column header row, one body
 * row per entry of table_rows and an optional footer row. The constructor picks a column count,
 * relative widths and per-column alignments from tableType and keeps its own copy of them.
 * generatePdf copies that layout back into the shared static fields, loads headers and titles,
 * writes the title, rows and footer, closes the document and passes the file to
 * handleGeneratedPdf. LedgerPageEvent calls buildTitleTable and buildHeaderRow at each page start,
 * so both read the headers and titles currently stored here.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a JSON ledger report to PDF. tableType 1 to 17 picks the column layout, and any other
 * value uses the default layout.
 */
public class LedgerTable {

    /**
     * This field is static. Every constructor overwrites it and generatePdf restores the layout of
     * its own LedgerTable, so the last of these sets columnCount and columnWidths for all
     * instances. The value 9 is the default layout.
     */
    public static int columnCount = 9;
    /**
     * Relative widths of the default layout: data columns of 15, 25, 15, 15 and 42, with
     * COLUMN_GAP spacer columns between them.
     */
    public static float[] columnWidths = {15f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 42f};
    /**
     * These are read once at class initialisation, before any constructor runs, so they hold 9 and
     * the original width array; the constructor resets the static fields to them before it picks a
     * layout.
     */
    private static final int DEFAULT_COLUMN_COUNT = columnCount;
    private static final float[] DEFAULT_COLUMN_WIDTHS = columnWidths;

    /**
     * Selects the layout in the constructor; the value 12 also switches body and footer text to
     * smaller fonts.
     */
    int tableType;
    /**
     * This instance's layout, copied from the static fields at the end of the constructor so that
     * generatePdf can put it back even if another LedgerTable was built since.
     */
    private int layoutCount;
    private float[] layoutWidths;

    /**
     * Values are iText alignment constants, one per column: 0 left, 1 centre, 2 right, and -1
     * (undefined) on the spacer columns; index i aligns column i.
     */
    int columnFlags[] = {1, -1, 0, -1, 2, -1, 2, -1, 0};
    /**
     * Sized from whatever columnCount holds when this field initialiser runs, which is before the
     * constructor body; loadHeaders replaces the array with one of the chosen length.
     */
    String headers[] = new String[columnCount];
    String titles[] = new String[2];
    /**
     * The page event keeps a reference to this object and builds the title and header tables from
     * it at each page start.
     */
    PdfPageEventHelper pageEvent = new LedgerPageEvent(this);

    Context context;

    public LedgerTable(Context context, int tableType) {

        this.context = context;
        this.tableType = tableType;
        // Restoring the defaults first means a tableType outside 1 to 17 gets the default layout
        // rather than whatever the previously constructed instance left in the static fields.
        columnCount = DEFAULT_COLUMN_COUNT;
        columnWidths = DEFAULT_COLUMN_WIDTHS;

        // Column layout per report type; COLUMN_GAP columns separate the data columns.
        switch (tableType) {
            case 1: {
                columnCount = 11;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 12f, PdfDocumentHelper.COLUMN_GAP, 12f, PdfDocumentHelper.COLUMN_GAP, 12f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 2, -1, 2, -1, 0};
                break;
            }
            case 2: {
                columnCount = 7;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 35f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 25f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 2};
                break;
            }

            case 3: {
                columnCount = 9;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 40f, PdfDocumentHelper.COLUMN_GAP, 10f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{1, -1, 0, -1, 0, -1, 2, -1, 2};
                break;
            }

            case 4: {
                columnCount = 7;
                columnWidths = new float[]{20f, PdfDocumentHelper.COLUMN_GAP, 40f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{0, -1, 0, -1, 2, -1, 2};
                break;
            }
            case 5: {
                columnCount = 15;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 5f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 5f, PdfDocumentHelper.COLUMN_GAP, 10f, PdfDocumentHelper.COLUMN_GAP, 15f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 0, -1, 2, -1, 0, -1, 2, -1, 2, -1, 2};
                break;
            }
            case 6: {
                columnCount = 9;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 15f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 2, -1, 2};
                break;
            }
            case 7: {
                columnCount = 4;
                columnWidths = new float[]{50f, PdfDocumentHelper.COLUMN_GAP, 45f, 5f};
                // Layout 7 has three data columns, and its last column of width 5 is not a spacer.
                columnFlags = new int[]{0, -1, 2, 0};
                break;
            }

            case 8: {
                columnCount = 11;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 17.5f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 17.5f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 2, -1, 2, -1, 2};
                break;
            }

            case 9: {
                columnCount = 9;
                columnWidths = new float[]{30f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 15f};
                columnFlags = new int[]{0, -1, 2, -1, 2, -1, 2, -1, 2};
                break;
            }

            case 10: {
                columnCount = 7;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 35f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 25f};
                columnFlags = new int[]{1, -1, 0, -1, 2, -1, 2};
                break;
            }

            case 11: {
                columnCount = 7;
                columnWidths = new float[]{40f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{0, -1, 2, -1, 2, -1, 2};
                break;
            }
            case 12: {
                columnCount = 15;
                // Layout 12 has a label column of 16 followed by seven data columns of 12.7 each.
                columnWidths = new float[]{16f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f, PdfDocumentHelper.COLUMN_GAP, 12.7f};
                columnFlags = new int[]{0, -1, 2, -1, 2, -1, 2, -1, 2, -1, 2, -1, 2, -1, 2};
                break;
            }

            case 13: {
                columnCount = 9;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 40f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 15f};
                columnFlags = new int[]{1, -1, 0, -1, 0, -1, 2, -1, 2};
                break;
            }
            case 14: {
                columnCount = 9;
                columnWidths = new float[]{15f, PdfDocumentHelper.COLUMN_GAP, 35f, PdfDocumentHelper.COLUMN_GAP, 10f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{0, -1, 0, -1, 2, -1, 2, -1, 2};
                break;
            }

            case 15: {
                columnCount = 5;
                columnWidths = new float[]{50f, PdfDocumentHelper.COLUMN_GAP, 25f, PdfDocumentHelper.COLUMN_GAP, 25f};
                columnFlags = new int[]{0, -1, 2, -1, 2};
                break;
            }

            case 16: {
                columnCount = 7;
                columnWidths = new float[]{20f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 30f, PdfDocumentHelper.COLUMN_GAP, 30f};
                columnFlags = new int[]{0, -1, 0, -1, 2, -1, 2};
                break;
            }

            case 17: {
                columnCount = 7;
                columnWidths = new float[]{30f, PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 20f};
                columnFlags = new int[]{0, -1, 2, -1, 2, -1, 2};
                break;
            }

        }
        layoutCount = columnCount;
        layoutWidths = columnWidths;
    }

    /**
     * Reads keys header0 up to header(columnCount-1). A missing key is printed and leaves null at
     * that index, so the array length always matches columnCount.
     */
    public void loadHeaders(JSONObject json) {
        headers = new String[columnCount];
        for (int i = 0; i < columnCount; i++) {
            try {
                headers[i] = json.getString("header" + i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The JSON needs table_header, company_name, from_to and table_rows, and table_footer is
     * optional; a missing required key throws JSONException.
     */
    public void generatePdf(JSONObject data, String filename) throws DocumentException, IOException, JSONException {
        // Puts this instance's layout back into the static fields that every builder method reads
        // for column count and widths.
        columnCount = layoutCount;
        columnWidths = layoutWidths;
        PdfDocumentHelper documentBase = new PdfDocumentHelper();
        PdfWriter writer = documentBase.createWriter(filename);
        // The page event is attached before any content is added, so it can draw the title and
        // header row when each page starts.
        writer.setPageEvent(pageEvent);
        Document document = documentBase.getDocument();
        // Headers and titles are filled before the first document.add, because the page event
        // reads them as soon as a page starts.
        loadHeaders(data.getJSONObject("table_header"));
        titles = new String[2];
        titles[0] = data.getString("company_name");
        titles[1] = data.getString("from_to");
        document.add(buildTitleTable());
        // The finally block closes the document even when writing rows or the footer throws, and
        // handleGeneratedPdf then runs only if everything succeeded.
        try {
        writeRows(data, writer, document);
        if (data.has("table_footer"))
            writeFooter(data.getJSONObject("table_footer"), writer, document);
        } finally {
            document.close();
        }
        documentBase.handleGeneratedPdf(filename, context);
    }

    /**
     * Multiplies each static width by getWidthScale from a new PdfDocumentHelper; with a scale of
     * 2, the widths 15 and 25 become 30 and 50. setWidths needs this array to have exactly
     * columnCount entries.
     */
    public float[] computeColumnWidths() {
        float localColumnWidths[] = new float[columnWidths.length];
        for (int i = 0; i < localColumnWidths.length; i++) {
            localColumnWidths[i] = columnWidths[i] * new PdfDocumentHelper().getWidthScale();
        }
        return localColumnWidths;
    }

    /**
     * One template cell with top and bottom borders only gets a new phrase and alignment before
     * each add. The loop runs over headers.length, which loadHeaders sets to columnCount.
     */
    public PdfPTable buildHeaderRow() throws DocumentException {
        PdfPTable table = new PdfPTable(columnCount);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(computeColumnWidths());
        table.setSpacingBefore(5f);
        table.setSpacingAfter(5f);

        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(18f);

        Font font = PdfDocumentHelper.getHeaderFont(context);
        for (int i = 0; i < headers.length; i++) {

            cell.setPhrase(new Phrase(headers[i], font));
            cell.setHorizontalAlignment(columnFlags[i]);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Adds a single footer row read from keys footer0 up to footer(columnCount-1); a missing key
     * throws JSONException.
     */
    public void writeFooter(JSONObject json, PdfWriter writer, Document document) throws DocumentException, JSONException {
        PdfPTable table = new PdfPTable(columnCount);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(computeColumnWidths());
        table.setSpacingBefore(5f);

        PdfPCell cell = new PdfPCell();
        cell.setMinimumHeight(18f);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        Font font = PdfDocumentHelper.getFooterFont(context);
        // Layout 12 uses the small footer font so that its eight narrow data columns fit.
        if (tableType == 12) {
            font = PdfDocumentHelper.getSmallFooterFont(context);
        }
        if (json.has("cell_config")) {
            JSONObject configData = json.getJSONObject("cell_config");
            // With a cell_config, the cell comes from createCell, and the border and minimum
            // height set above are no longer used.
            cell = PdfDocumentHelper.createCell(configData);
            if (configData.has("config_weight")) {
                // config_weight is passed to Font as its style, at size 18 unless config_font
                // changes it.
                font = new Font(PdfDocumentHelper.getBaseFont(context), 18f, configData.getInt("config_weight"));
            }
            if (configData.has("config_font")) {
                // For layout 12 any config_font value gives size 8; for every other layout the
                // integer value itself becomes the size, for example 11 gives 11f.
                if (tableType == 12) {
                    font.setSize(8f);
                } else {
                    font.setSize(Float.valueOf(configData.getInt("config_font")));
                }
                Log.v("LS_PDF", "In All Ledger OS ");
            }
        }
        for (int i = 0; i < columnCount; i++) {

            cell.setPhrase(new Phrase(json.getString("footer" + i), font));
            cell.setHorizontalAlignment(columnFlags[i]);
            table.addCell(cell);
        }
        document.add(table);
    }

    /**
     * Adds the header row, then builds the body in a single table and adds that table after the
     * last row.
     */
    public void writeRows(JSONObject json, PdfWriter writer, Document document) throws DocumentException, JSONException {
        document.add(buildHeaderRow());
        PdfPCell cell = new PdfPCell();
        PdfPCell newCell = null;
        cell.setBorder(Rectangle.NO_BORDER);
        JSONArray table_rows = json.getJSONArray("table_rows");
        PdfPTable table = new PdfPTable(columnCount);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(computeColumnWidths());

        Font normal, newFont;
        // Body text is size 8 for layout 12 and size 10 otherwise; newFont starts as a copy of
        // this font so there is a value to restore after a configured row.
        if (tableType == 12) {
            normal = PdfDocumentHelper.getBodyFont(context, 8f);
            newFont = new Font(normal);
        } else {
            normal = PdfDocumentHelper.getBodyFont(context, 10f);
            newFont = new Font(normal);
        }
        // A row's cell_config applies to that row only; the previous cell and font are restored after it.
        for (int i = 0; i < table_rows.length(); i++) {
            JSONObject row = table_rows.getJSONObject(i);

            if (row.has("cell_config")) {
                // A copy of the current cell is kept in newCell so that it can be restored after
                // this row.
                newCell = new PdfPCell(cell);
                JSONObject cellConfig = row.getJSONObject("cell_config");
                cell = PdfDocumentHelper.createCell(cellConfig);
                if (cellConfig.has("config_weight")) {
                    newFont = new Font(normal);
                    // newFont takes a copy of the current font, and the row is then drawn at size
                    // 16 with config_weight as its style. Without config_weight, config_font
                    // resizes the current font, and the restore goes back to the copy held in
                    // newFont.
                    normal = new Font(PdfDocumentHelper.getBaseFont(context), 16.0f, cellConfig.getInt("config_weight"));
                }

                if (cellConfig.has("config_font")) {

                    normal.setSize(Float.valueOf(cellConfig.getInt("config_font")));

                }
            }
            Log.v("LS_PDF", "current row as JSON: " + row);
            for (int j = 0; j < columnCount; j++) {
                // Each value is written as its toString, so the number 12.5 prints as "12.5". JSON
                // null and the literal string "null" both become an empty cell, and a missing colN
                // key throws JSONException.
                String keyString = row.get("col" + j).toString();
                if (keyString == null || keyString.equals("null")) {
                    keyString = "";
                }
                cell.setPhrase(new Phrase(keyString, normal));
                cell.setHorizontalAlignment(columnFlags[j]);
                table.addCell(cell);
            }
            // Example: row 1 has cell_config with config_weight 1 and config_font 12. It is drawn
            // at size 12 in style 1, and then the cell and the size 10 font are restored, so row 2
            // draws like row 0.
            if (newCell != null) {
                cell = new PdfPCell(newCell);
                newCell = null;
                normal = new Font(newFont);
            }
        }
        document.add(table);
    }

    /**
     * Builds two full-width rows from one cell spanning both columns: company_name in the title
     * font with a height of at least 25, then from_to in the subtitle font with a height of at
     * least 16. White borders make the cell edges invisible on a white page.
     */
    public PdfPTable buildTitleTable() {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);
        PdfPCell cell = new PdfPCell(new Phrase(titles[0], PdfDocumentHelper.getTitleFont(context)));
        cell.setColspan(2);
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setMinimumHeight(25f);
        table.addCell(cell);
        // The same cell object is reused for the second row, so colspan, border colour and
        // alignment are set again before it is added.
        cell.setPhrase(new Phrase(titles[1], PdfDocumentHelper.getSubtitleFont(context)));
        cell.setColspan(2);
        cell.setMinimumHeight(16f);
        cell.setBorderColor(java.awt.Color.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);
        table.setSpacingAfter(10f);
        return table;
    }
}
