package com.talmero.mAccountsFT.invoice;

import android.content.Context;

import com.b.a.ah;
import com.b.a.b.df;
import com.b.a.b.dk;
import com.b.a.b.do_;
import com.b.a.b.ey;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a fixed seven-column layout of four data columns and three COLUMN_GAP spacers. Unlike
 * LedgerTable, table_footer is required.
 */
public class SimpleTable {

    /**
     * The data widths sum to 100 before scaling.
     */
    public static final float[] columnWidths = {30f, PdfDocumentHelper.COLUMN_GAP, 20f, PdfDocumentHelper.COLUMN_GAP, 30f, PdfDocumentHelper.COLUMN_GAP, 20f};
    /**
     * -1 sits at each COLUMN_GAP position. The length must stay 7 to match the fixed loops.
     */
    int columnFlags[] = {0, -1, 2, -1, 0, -1, 2};
    String headers[] = new String[7];
    String titles[] = new String[2];
    do_ pageEvent = new SimplePageEvent(this);

    Context context;

    public SimpleTable(Context context) {
        this.context = context;
    }

    /**
     * This reads header0 to header6. A missing key leaves that slot null and the rest still load.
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
     * The input needs table_header, company_name, from_to, table_rows and table_footer, and any
     * missing key throws JSONException.
     */
    public void generatePdf(JSONObject data, String filename) throws com.b.a.k, IOException, JSONException {
        PdfDocumentHelper documentBase = new PdfDocumentHelper();
        ey writer = documentBase.createWriter(filename);
        writer.a(pageEvent);
        com.b.a.j document = documentBase.getDocument();
        loadHeaders(data.getJSONObject("table_header"));
        titles = new String[2];
        titles[0] = data.getString("company_name");
        titles[1] = data.getString("from_to");
        document.a(buildTitleTable());
        writeRows(data, writer, document);
        writeFooter(data.getJSONObject("table_footer"), writer, document);
        document.b();
        documentBase.openPdf(filename, context);
    }


    /**
     * The ratio is read once and applied to every width. With a ratio of 0.5, the 30f column
     * becomes 15f.
     */
    public float[] computeColumnWidths() {
        float localColumnWidths[] = new float[columnWidths.length];
        PdfDocumentHelper documentBase = new PdfDocumentHelper();
        float ratio = documentBase.getWidthRatio();
        for (int i = 0; i < localColumnWidths.length; i++) {
            localColumnWidths[i] = columnWidths[i] * ratio;
        }
        return localColumnWidths;
    }

    public dk buildHeaderRow() throws com.b.a.k {
        dk table = new dk(7);
        table.c(0);
        table.b(100f);
        table.a(computeColumnWidths());
        table.c(5f);
        table.d(5f);

        df cell = new df();
        cell.f(3);
        cell.b(5);
        cell.o(18f);

        com.b.a.o font = PdfDocumentHelper.getHeaderFont(context);
        for (int i = 0; i < headers.length; i++) {

            cell.a(new ah(headers[i], font));
            cell.a(columnFlags[i]);
            table.a(cell);
        }
        return table;
    }


    /**
     * footer0 to footer6 are required. cell_config replaces the default cell set up here.
     */
    public void writeFooter(JSONObject json, ey writer, com.b.a.j document) throws com.b.a.k, JSONException {
        dk table = new dk(7);
        table.c(0);
        table.b(100f);
        table.a(computeColumnWidths());
        table.c(5f);

        df cell = new df();
        cell.o(18f);
        cell.f(3);
        cell.b(5);

        com.b.a.o font = PdfDocumentHelper.getFooterFont(context);
        if (json.has("cell_config")) {
            JSONObject configData = json.getJSONObject("cell_config");
            cell = PdfDocumentHelper.createCell(configData);
            if (configData.has("config_weight")) {
                // config_weight gives an 18-point font of that weight, and config_font may then
                // resize it.
                font = new com.b.a.o(PdfDocumentHelper.getBaseFont(context), 18f, configData.getInt("config_weight"));
            }
            if (configData.has("config_font")) {

                font.b(Float.valueOf(configData.getInt("config_font")));

            }
        }
        for (int i = 0; i < 7; i++) {

            cell.a(new ah(json.getString("footer" + i), font));
            cell.a(columnFlags[i]);
            table.a(cell);
        }
        document.a(table);
    }

    public void writeRows(JSONObject json, ey writer, com.b.a.j document) throws com.b.a.k, JSONException {
        document.a(buildHeaderRow());
        df cell = new df();
        df newCell = null;
        cell.f(0);
        cell.o(16f);
        JSONArray table_rows = json.getJSONArray("table_rows");
        dk table = new dk(7);

        table.c(0);
        table.b(100f);
        table.a(computeColumnWidths());
        com.b.a.o normal = PdfDocumentHelper.getNormalFont(context, 10f);
        // newFont holds the pre-row font so per-row cell_config changes can be undone.
        com.b.a.o newFont = new com.b.a.o(normal);
        // A row's cell_config applies to that row only; the previous cell and font are restored after it.
        for (int i = 0; i < table_rows.length(); i++) {
            JSONObject row = table_rows.getJSONObject(i);

            if (row.has("cell_config")) {
                newCell = new df(cell);
                JSONObject cellConfig = row.getJSONObject("cell_config");
                cell = PdfDocumentHelper.createCell(cellConfig);
                if (cellConfig.has("config_weight")) {
                    newFont = new com.b.a.o(normal);
                    normal = new com.b.a.o(PdfDocumentHelper.getBaseFont(context), 16.0f, cellConfig.getInt("config_weight"));
                }

                if (cellConfig.has("config_font")) {

                    normal.b(Float.valueOf(cellConfig.getInt("config_font")));

                }
            }
            for (int j = 0; j < 7; j++) {
                // A JSON null and the literal text "null" both print blank. A missing col key
                // throws JSONException.
                String keyString = row.get("col" + j).toString();
                if (keyString == null || keyString.equals("null")) {
                    keyString = "";
                }
                cell.a(new ah(keyString, normal));
                cell.a(columnFlags[j]);
                table.a(cell);
            }
            if (newCell != null) {
                cell = new df(newCell);
                newCell = null;
                normal = new com.b.a.o(newFont);
            }
        }
        document.a(table);
    }

    public dk buildTitleTable() {
        dk table = new dk(2);
        table.b(100f);
        df cell = new df(new ah(titles[0], PdfDocumentHelper.getTitleFont(context)));
        cell.c(2);
        cell.b(c.a.a.a_2.g);
        cell.a(1);
        cell.o(25f);
        table.a(cell);
        cell.a(new ah(titles[1], PdfDocumentHelper.getSubtitleFont(context)));
        cell.c(2);
        cell.o(16f);
        cell.b(c.a.a.a_2.g);
        cell.a(1);
        table.a(cell);
        table.d(10f);
        return table;
    }
}
