/*
 * Turns a JSON report into a PDF with a fixed seven-column layout: a centred title block, a header
 * row, one body row per entry of table_rows and a footer row that must be present. generatePdf
 * loads headers and titles, adds the title, rows and footer, closes the document and passes the
 * file to handleGeneratedPdf. SimplePageEvent calls buildTitleTable and buildHeaderRow at each
 * page start, so they read the headers and titles currently stored here.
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

public class SimpleTable {

    /**
     * Four data columns of relative width 30, 20, 30 and 20, with COLUMN_GAP spacer columns
     * between them, seven columns in all.
     */
    public static final float[] columnWidths = {30f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 30f, PdfDocumentHelper.COLUMN_GAP, 20f};
    /**
     * iText alignment constants, one per column: 0 left and 2 right for the data columns, -1
     * (undefined) for the spacers.
     */
    int columnFlags[] = {0, -1, 2, -1, 0, -1, 2};
    String headers[] = new String[7];
    String titles[] = new String[2];
    PdfPageEventHelper pageEvent = new SimplePageEvent(this);

    Context context;

    public SimpleTable(Context context) {
        this.context = context;
    }

    /**
     * Reads keys header0 to header6; a missing key is printed and leaves null at that index.
     */
    public void loadHeaders(JSONObject json) {
        headers = new String[7];
        for (int i = 0; i < 7; i++) {
            try {
                headers[i] = json.getString("header" + i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs table_header, company_name, from_to, table_rows and table_footer; a missing key throws
     * JSONException, and the finally block still closes the document.
     */
    public void generatePdf(JSONObject data, String filename) throws DocumentException, IOException, JSONException {
        PdfDocumentHelper documentBase = new PdfDocumentHelper();
        PdfWriter writer = documentBase.createWriter(filename);
        writer.setPageEvent(pageEvent);
        Document document = documentBase.getDocument();
        try {
            loadHeaders(data.getJSONObject("table_header"));
            titles = new String[2];
            titles[0] = data.getString("company_name");
            titles[1] = data.getString("from_to");
            document.add(buildTitleTable());
            writeRows(data, writer, document);
            writeFooter(data.getJSONObject("table_footer"), writer, document);
        } finally {
            document.close();
        }
        // Runs only when every step above finished without an exception.
        documentBase.handleGeneratedPdf(filename, context);
    }


    /**
     * Each width is multiplied by one scale factor; with a scale of 2, the widths 30 and 20 become
     * 60 and 40.
     */
    public float[] computeColumnWidths() {
        float localColumnWidths[] = new float[columnWidths.length];
        PdfDocumentHelper documentBase = new PdfDocumentHelper();
        float ratio = documentBase.getWidthScale();
        for (int i = 0; i < localColumnWidths.length; i++) {
            localColumnWidths[i] = columnWidths[i] * ratio;
        }
        return localColumnWidths;
    }

    /**
     * One template cell with top and bottom borders gets a new phrase and alignment for each of
     * the header values.
     */
    public PdfPTable buildHeaderRow() throws DocumentException {
        PdfPTable table = new PdfPTable(7);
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


    public void writeFooter(JSONObject json, PdfWriter writer, Document document) throws DocumentException, JSONException {
        PdfPTable table = new PdfPTable(7);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(computeColumnWidths());
        table.setSpacingBefore(5f);

        PdfPCell cell = new PdfPCell();
        cell.setMinimumHeight(18f);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        Font font = PdfDocumentHelper.getFooterFont(context);
        // With a cell_config, createCell replaces the bordered cell; config_weight becomes the
        // font style at size 18, and config_font then sets the size to its integer value.
        if (json.has("cell_config")) {
            JSONObject configData = json.getJSONObject("cell_config");
            cell = PdfDocumentHelper.createCell(configData);
            if (configData.has("config_weight")) {
                font = new Font(PdfDocumentHelper.getBaseFont(context), 18f, configData.getInt("config_weight"));
            }
            if (configData.has("config_font")) {

                font.setSize(Float.valueOf(configData.getInt("config_font")));

            }
        }
        for (int i = 0; i < 7; i++) {

            cell.setPhrase(new Phrase(json.getString("footer" + i), font));
            cell.setHorizontalAlignment(columnFlags[i]);
            table.addCell(cell);
        }
        document.add(table);
    }

    /**
     * Adds the header row, then collects every body row into one table that is added after the
     * loop.
     */
    public void writeRows(JSONObject json, PdfWriter writer, Document document) throws DocumentException, JSONException {
        document.add(buildHeaderRow());
        PdfPCell cell = new PdfPCell();
        PdfPCell newCell = null;
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setMinimumHeight(16f);
        JSONArray table_rows = json.getJSONArray("table_rows");
        PdfPTable table = new PdfPTable(7);

        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100f);
        table.setWidths(computeColumnWidths());
        Font normal = PdfDocumentHelper.getBodyFont(context, 10f);
        Font newFont = new Font(normal);
        // A row's cell_config applies to that row only; the previous cell and font are restored after it.
        for (int i = 0; i < table_rows.length(); i++) {
            JSONObject row = table_rows.getJSONObject(i);

            // A configured row keeps a copy of the current cell in newCell, and with config_weight
            // a copy of the current font in newFont, then draws itself at size 16 with that style
            // unless config_font gives another size.
            if (row.has("cell_config")) {
                newCell = new PdfPCell(cell);
                JSONObject cellConfig = row.getJSONObject("cell_config");
                cell = PdfDocumentHelper.createCell(cellConfig);
                if (cellConfig.has("config_weight")) {
                    newFont = new Font(normal);
                    normal = new Font(PdfDocumentHelper.getBaseFont(context), 16.0f, cellConfig.getInt("config_weight"));
                }

                if (cellConfig.has("config_font")) {

                    normal.setSize(Float.valueOf(cellConfig.getInt("config_font")));

                }
            }
            for (int j = 0; j < 7; j++) {
                // JSON null and the literal string "null" become an empty cell, and a missing colN
                // key throws JSONException.
                String keyString = row.get("col" + j).toString();
                if (keyString == null || keyString.equals("null")) {
                    keyString = "";
                }
                cell.setPhrase(new Phrase(keyString, normal));
                cell.setHorizontalAlignment(columnFlags[j]);
                table.addCell(cell);
            }
            // Restores the saved cell and the font in newFont, so only the configured row takes
            // the new style.
            if (newCell != null) {
                cell = new PdfPCell(newCell);
                newCell = null;
                normal = new Font(newFont);
            }
        }
        document.add(table);
    }

    /**
     * Builds two full-width rows from one reused cell: company_name in the title font, then
     * from_to in the subtitle font, both with white borders.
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
