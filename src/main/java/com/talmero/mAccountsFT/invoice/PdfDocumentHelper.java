package com.talmero.mAccountsFT.invoice;

import android.content.Context;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.talmero.mAccountsFT.Services.DateUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared pieces of the report PDFs: the A4 document and its writer, the fonts, the spacer weight
 * between data columns, cells styled from a row's cell_config, and the "page i of n" footer that
 * is stamped on every page once the document is closed.
 */
public class PdfDocumentHelper {

    static String TAG = PdfDocumentHelper.class.getSimpleName();

    /** Relative width of the empty column that separates two data columns. */
    public static final float COLUMN_GAP = 2f;

    Document document;
    PdfWriter writer;

    /**
     * The column weights of the reports add up to about 100; one weight unit is a hundredth of
     * the printable page width.
     */
    public float getWidthScale() {
        return (PageSize.A4.getWidth() - 72f) / 100f;
    }

    /**
     * Creates the A4 document writing to path and opens it. The page event that callers set
     * afterwards repeats their title and header from the second page on; the first page gets
     * them from the callers themselves. Returns null when the file cannot be created.
     */
    public PdfWriter createWriter(String path) {
        path = resolve(path);
        document = new Document(PageSize.A4, 36f, 36f, 36f, 54f);
        try {
            writer = PdfWriter.getInstance(document, new FileOutputStream(path));
            document.open();
        } catch (IOException e) {
            Log.e(TAG, "Cannot create " + path + ": " + e);
        } catch (DocumentException e) {
            Log.e(TAG, "DocumentException: " + e);
        }
        return writer;
    }

    /** A bare file name, as the reports pass it, stands in the export folder <external>/mAccounts. */
    static String resolve(String path) {
        if (new java.io.File(path).isAbsolute()) {
            return path;
        }
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "mAccounts");
        folder.mkdirs();
        return new java.io.File(folder, path).getPath();
    }

    /** The document opened by createWriter. */
    public Document getDocument() {
        return document;
    }

    /**
     * Reads the closed PDF at path back and stamps the footer with the time and "Page i of n" on
     * each page.
     */
    public void handleGeneratedPdf(String path, Context context) throws DocumentException, IOException {
        path = resolve(path);
        RandomAccessFile file = new RandomAccessFile(path, "r");
        byte[] content = new byte[(int) file.length()];
        file.readFully(content);
        file.close();
        PdfReader reader = new PdfReader(content);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(path));
        int pages = reader.getNumberOfPages();
        String timestamp = DateUtil.getCurrentTimestamp();
        for (int i = 1; i <= pages; i++) {
            getPageFooter(i, pages, timestamp, context).writeSelectedRows(0, -1, 36f, 36f, stamper.getOverContent(i));
        }
        stamper.close();
        reader.close();
    }

    /** One row, the width of the printable page: the timestamp left, "Page i of n" right. */
    public static PdfPTable getPageFooter(int page, int pages, String timestamp, Context context) {
        PdfPTable table = new PdfPTable(2);
        table.setTotalWidth(PageSize.A4.getWidth() - 72f);
        PdfPCell cell = new PdfPCell(new Phrase(timestamp, getSmallFooterFont(context)));
        cell.setBorder(Rectangle.TOP);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
        cell = new PdfPCell(new Phrase("Page " + page + " of " + pages, getSmallFooterFont(context)));
        cell.setBorder(Rectangle.TOP);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell);
        return table;
    }

    public static BaseFont getBaseFont(Context context) {
        try {
            return BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
        } catch (IOException e) {
            throw new DocumentException(e);
        }
    }

    public static Font getBodyFont(Context context, float size) {
        return new Font(getBaseFont(context), size);
    }

    public static Font getHeaderFont(Context context) {
        return new Font(getBaseFont(context), 10f, Font.BOLD);
    }

    public static Font getFooterFont(Context context) {
        return new Font(getBaseFont(context), 10f, Font.BOLD);
    }

    public static Font getSmallFooterFont(Context context) {
        return new Font(getBaseFont(context), 8f, Font.BOLD);
    }

    /** The company name line. */
    public static Font getTitleFont(Context context) {
        return new Font(getBaseFont(context), 16f, Font.BOLD);
    }

    /** The title and from-to lines under the company name. */
    public static Font getSubtitleFont(Context context) {
        return new Font(getBaseFont(context), 12f);
    }

    /**
     * A body cell for a row's cell_config: config_border picks the border (0 none, 1 top,
     * 2 bottom, 3 top and bottom). config_weight and config_font are applied by the callers.
     */
    public static PdfPCell createCell(JSONObject config) throws JSONException {
        PdfPCell cell = new PdfPCell();
        cell.setBorder(config.has("config_border") ? config.getInt("config_border") : 0);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setMinimumHeight(16f);
        return cell;
    }
}
