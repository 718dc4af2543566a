/*
 * Renders a seven-column table report from a JSON object into a PDF. generate creates the writer
 * and document through PdfDocumentHelper and registers the page callback. It loads the header
 * texts and two title lines, then adds the title block, the header row with the body rows, and a
 * footer row. It then closes the document and hands the file to handleGeneratedPdf. Columns 1, 3
 * and 5 are narrow COLUMN_GAP spacers between four data columns. A body row may carry a
 * cell_config that restyles only that row.
 */
package com.talmero.mAccountsFT.invoice;

import android.content.Context;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurableTableReport {
	Context context;
	/**
	 * Relative column widths: the data columns weigh 30, 20, 30 and 20, with a COLUMN_GAP spacer
	 * between each pair.
	 */
	public static final float[] columnWeights = new float[] { 30f, PdfDocumentHelper.COLUMN_GAP, 20f,
			PdfDocumentHelper.COLUMN_GAP, 30f, PdfDocumentHelper.COLUMN_GAP, 20f
	};
	/**
	 * These are iText alignment codes per column: 0 is left and 2 is right. The gap columns use
	 * -1, which is undefined.
	 */
	int[] alignments = new int[] { 0, -1, 2, -1, 0, -1, 2};
	String[] headers = new String[7];
	String[] titleLines = new String[2];
	PdfPageEventHelper callback = new ConfigurableTableCallback(this);

	public ConfigurableTableReport(Context context) {
		this.context = context;
	}

	/**
	 * Reads header0 to header6. A missing key is printed and leaves that slot null, while the
	 * remaining headers still load.
	 */
	public void loadHeaders(JSONObject headerRow) {
		headers = new String[7];
		for(int i = 0; i < 7; i++) {
			try {
				this.headers[i] = headerRow.getString("header" + i);
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds one header row, then all body rows as a single table. A shared cell object is restyled
	 * and re-added for each value, because addCell copies the cell.
	 */
	public void fillTableRows(JSONObject json, PdfWriter writer, Document document) throws DocumentException, JSONException {
		document.add(this.buildHeaderRow());

		PdfPCell cell = new PdfPCell();
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setMinimumHeight(16f);

		JSONArray rows = json.getJSONArray("table_rows");

		PdfPTable table = new PdfPTable(7);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100f);
		table.setWidths(getColumnWidths());

		Font font = PdfDocumentHelper.getBodyFont(context, 10f);
		Font baseFont = new Font(font);
		PdfPCell baseCell = null;

		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			// A row with a cell_config gets its own cell style and font, restored after the row
			if(row.has("cell_config")) {
				baseCell = new PdfPCell(cell);
				JSONObject config = row.getJSONObject("cell_config");

				cell = PdfDocumentHelper.createCell(config);

				// config_weight chooses the font style on the helper's base font at 16pt, and
				// config_font then overrides the size. For example, {config_weight:1,
				// config_font:12} gives style 1 at 12pt. baseFont keeps a copy of the font from
				// before the change, so it can be restored.
				if(config.has("config_weight")) {
					baseFont = new Font(font);
					font = new Font(PdfDocumentHelper.getBaseFont(context), 16f, config.getInt("config_weight"));
				}

				if(config.has("config_font")) {
					font.setSize((float)Float.valueOf(config.getInt("config_font")));
				}
			}

			for(int j = 0; j < 7; j++) {
				// org.json's NULL prints as "null", so both a JSON null and the literal text null
				// become an empty cell. A missing colN key throws JSONException.
				String data = row.get("col" + j).toString();
				if(data == null || data.equals("null")) {
					data = "";
				}

				cell.setPhrase(new Phrase(data, font));
				cell.setHorizontalAlignment(alignments[j]);
				table.addCell(cell);
			}

			// Restores the saved cell and font copies, so the next row goes back to the default
			// style, including any size changed by config_font alone.
			if(baseCell != null) {
				cell = new PdfPCell(baseCell);
				baseCell = null;
				font = new Font(baseFont);
			}
		}

		document.add(table);
	}

	/**
	 * The finally block closes the document even when reading the JSON or adding content fails. In
	 * that case the exception propagates and handleGeneratedPdf is not reached.
	 */
	public void generate(JSONObject json, String outFile) throws DocumentException, IOException, JSONException {
		PdfDocumentHelper helper = new PdfDocumentHelper();
		PdfWriter writer = helper.createWriter(outFile);
		writer.setPageEvent(callback);
		Document document = helper.getDocument();

		try {
			// Headers and title lines are set before anything is added, because the page callback
			// reads them whenever a page starts.
			loadHeaders(json.getJSONObject("table_header"));

			titleLines = new String[2];
			titleLines[0] = json.getString("company_name");
			titleLines[1] = json.getString("from_to");
			document.add(buildTitleBlock());

			fillTableRows(json, writer, document);
			addFooterRows(json.getJSONObject("table_footer"), writer, document);
		} finally {
			document.close();
		}

		helper.handleGeneratedPdf(outFile, context);
	}

	/**
	 * Multiplies each weight by the helper's width scale. setWidths treats widths as relative, so
	 * the layout depends on the ratios between weights.
	 */
	public float[] getColumnWidths() {
		float[] widths = new float[columnWeights.length];
		PdfDocumentHelper helper = new PdfDocumentHelper();
		float pageWidth = helper.getWidthScale();

		for (int i = 0; i < widths.length; i++) {
			widths[i] = columnWeights[i] * pageWidth;
		}

		return widths;
	}

	/**
	 * Builds a new header table from the current headers on each call, so the callback can add a
	 * fresh copy on each page. The cells get top and bottom rules and a header font.
	 */
	public PdfPTable buildHeaderRow() throws DocumentException {
		PdfPTable table = new PdfPTable(7);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100f);
		table.setWidths(getColumnWidths());
		table.setSpacingBefore(5f);
		table.setSpacingAfter(5f);

		PdfPCell cell = new PdfPCell();
		cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setMinimumHeight(18f);

		Font font = PdfDocumentHelper.getHeaderFont(context);

		for(int i = 0; i < headers.length; i++) {
			cell.setPhrase(new Phrase(headers[i], font));
			cell.setHorizontalAlignment(alignments[i]);
			table.addCell(cell);
		}

		return table;
	}

	/**
	 * Takes the footer texts from footer0 to footer6. Unlike loadHeaders, a missing key throws
	 * JSONException out to generate.
	 */
	public void addFooterRows(JSONObject footers, PdfWriter writer, Document document) throws DocumentException, JSONException {
		PdfPTable table = new PdfPTable(7);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100f);
		table.setWidths(getColumnWidths());
		table.setSpacingBefore(5f);

		PdfPCell cell = new PdfPCell();
		cell.setMinimumHeight(18f);
		cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

		Font font = PdfDocumentHelper.getFooterFont(context);

		for(int i = 0; i < 7; i++) {
			cell.setPhrase(new Phrase(footers.getString("footer" + i), font));
			cell.setHorizontalAlignment(alignments[i]);
			table.addCell(cell);
		}

		document.add(table);
	}

	/**
	 * Builds two stacked full-width rows: titleLines[0] in the title font, then titleLines[1] in
	 * the subtitle font. The same cell object is reused for the second row, since addCell stores a
	 * copy.
	 */
	public PdfPTable buildTitleBlock() {
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100f);

		PdfPCell cell = new PdfPCell(new Phrase(titleLines[0], PdfDocumentHelper.getTitleFont(context)));
		cell.setColspan(2);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setMinimumHeight(25f);
		table.addCell(cell);

		cell.setPhrase(new Phrase(titleLines[1], PdfDocumentHelper.getSubtitleFont(context)));
		cell.setColspan(2);
		cell.setMinimumHeight(16f);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(cell);

        table.setSpacingAfter(10f);

		return table;
	}
}
