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
 * Builds an 11-column report PDF in a single generatePdf call, with data columns at even indexes
 * and spacers at odd ones.
 */
public class ReportPdfBuilder {
    Context context;
    String[] headerTexts = new String[11];
    String[] titleTexts = new String[3];
    // Alignment per column; -1 for the spacer columns
    int[] columnAlignments = new int[]{0, -1, 1, -1, 0, -1, 2, -1, 2, -1, 0};

    /**
     * Must stay at 11 entries to match headerTexts and columnAlignments. Before scaling, the data
     * columns sum to 100 (8+14+25+14+14+25).
     */
    public static final float[] COLUMN_WIDTHS = new float[]{8f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH,
            25f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH, 14f, PdfDocumentHelper.SPACER_WIDTH, 25f};

    do_ pageListener = new ReportPageListener(this);

    public ReportPdfBuilder(Context context) {
        this.context = context;
    }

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
     * Adds the header table, then one table holding every row. "table_rows" must not be empty,
     * because element 0 seeds the group and the last element is always written as the total row.
     */
    public void fillBody(JSONObject tableData, ey writer, com.b.a.j document) throws com.b.a.k, JSONException {
        document.a(buildHeaderTable());

        df cell = new df();
        df spaceCell = new df();

        cell.f(0);
        spaceCell.o(11.0F);
        spaceCell.f(0);

        JSONArray rows = tableData.getJSONArray("table_rows");
        dk table = new dk(11);
        table.c(0);
        table.b(100.0F);
        table.a(columnWidths());
        com.b.a.o cellFont = PdfDocumentHelper.createCellFont(context, 10.0F);
        // col0 must read as an int on every row, otherwise getInt throws JSONException.
        int lastGroup = rows.getJSONObject(0).getInt("col0");

        // Stops before the last element, which is written separately as the total row. With a
        // single row this loop does not run.
        for (int row = 0; row < rows.length() - 1; row++) {
            JSONObject rowJSON = rows.getJSONObject(row);

            // Add blank space after sub report
            if (rowJSON.getInt("col0") != lastGroup) {
                lastGroup = rowJSON.getInt("col0");
                // For col0 values 1, 1, 2, one row of 11 empty cells lands between the second and
                // third rows.
                for (int col = 0; col < 11; col++) {
                    spaceCell.a(new ah(""));
                    table.a(spaceCell);
                }
            }

            for (int col = 0; col < 11; col++) {
                String cellData = rowJSON.get("col" + col).toString();
                if (cellData==null || cellData.equals("null"))
                    cellData = "";
                cell.a(new ah(cellData, cellFont));
                cell.a(columnAlignments[col]);
                table.a(cell);
            }
        }

        // Add last total row
        JSONObject totalRow = rows.getJSONObject(rows.length()-1);
        // These settings are applied only after every data row has been added. The total row also
        // skips the group check, so no spacer row comes before it.
        cell.o(18.0F);
        cell.f(2);
        for (int col = 0;col<11;col++) {
            String cellData = totalRow.get("col" + col).toString();
            if (cellData==null || cellData.equals("null"))
                cellData = "";
            cell.a(new ah(cellData,cellFont));
            cell.a(columnAlignments[col]);
            table.a(cell);
        }
        document.a(table);
    }


    /**
     * Titles and headers are filled before the first table is added, because the page listener
     * rebuilds both tables from them. Unlike the transaction builder, every exception propagates
     * to the caller.
     */
    public void generatePdf(JSONObject data, String fileName) throws com.b.a.k, IOException, JSONException {
        PdfDocumentHelper helper = new PdfDocumentHelper();
        ey writer = helper.createWriter(fileName);
        writer.a(pageListener);
        com.b.a.j document = helper.createDocument();

        loadHeaders(data.getJSONObject("table_header"));
        titleTexts = new String[3];

        titleTexts[0] = data.getString("company_name");
        // The second title line is always this fixed text, whatever the data holds.
        titleTexts[1] = "Transaction List";
        titleTexts[2] = data.getString("from_to");

        document.a(buildTitleTable());
        fillBody(data,writer,document);
        document.b();
        helper.writeFile(fileName, context);
    }

    /**
     * With a page scale of 2, the first column's 8 becomes 16.
     */
    public float[] columnWidths() {
        float[] scaledWidths = new float[COLUMN_WIDTHS.length];
        for (int i = 0;i<scaledWidths.length;i++) {
            scaledWidths[i] = (COLUMN_WIDTHS[i] * new PdfDocumentHelper().getPageScale());
        }
        return scaledWidths;
    }

    /**
     * Each call builds a fresh table from headerTexts, so loadHeaders must have run first. The
     * header font is also created anew on every call.
     */
    public dk buildHeaderTable() throws com.b.a.k {
        dk headerTable = new dk(11);
        headerTable.c(0);
        headerTable.b(100.0F);
        headerTable.a(columnWidths());
        headerTable.c(5.0F);
        headerTable.d(5.0F);

        df headerCell = new df();
        headerCell.f(3);
        headerCell.b(5);
        headerCell.o(18.0F);

        com.b.a.o headerFont = PdfDocumentHelper.createHeaderFont(context);
        for (int col = 0; col < headerTexts.length; col++) {
            headerCell.a(new ah(headerTexts[col], headerFont));
            headerCell.a(columnAlignments[col]);
            headerTable.a(headerCell);
        }
        return headerTable;
    }

    /**
     * New fonts are created on every call. titleTexts must already be set, as generatePdf does
     * before adding anything.
     */
    public dk buildTitleTable(){
        dk titleTable = new dk(2);
        titleTable.b(100.0F);

        df titleCell = new df(new ah(titleTexts[0],PdfDocumentHelper.createCompanyFont(context)));
        titleCell.c(2);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleCell.o(25.0F);
        titleTable.a(titleCell);

        titleCell.c(2);
        titleCell.a(new ah(titleTexts[1],PdfDocumentHelper.createTitleFont(context)));
        titleCell.o(16.0F);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleTable.a(titleCell);

        titleCell.c(2);
        titleCell.a(new ah(titleTexts[2], PdfDocumentHelper.createTitleFont(context)));
        titleCell.o(16.0F);
        titleCell.b(c.a.a.a_2.g);
        titleCell.a(1);
        titleTable.a(titleCell);

        titleTable.d(10.0F);
        return titleTable;
    }

}
