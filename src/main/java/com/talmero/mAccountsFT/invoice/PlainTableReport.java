/*
 * Renders a seven-column plain table from a JSON object into a PDF. generate loads the header
 * texts and the company_name and from_to title lines, then adds the title block, the header and
 * body rows, and a footer row. It closes the document and then passes the file to
 * handleGeneratedPdf. The page callback repeats the title block and header row on new pages. Every
 * body row uses the same 10pt body font and cell style.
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

public class PlainTableReport {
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
	 * -1.
	 */
	int[] alignments = new int[] { 0, -1, 2, -1, 0, -1, 2};
	String[] headers = new String[7];
	String[] titleLines = new String[2];
	PdfPageEventHelper callback = new PlainTableCallback(this);

	public PlainTableReport(Context context) {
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
	 * Adds the header row, then all body rows in one seven-column table. A single white-bordered
	 * cell is restyled per value and copied by addCell.
	 */
	public void fillTableRows(JSONObject table, PdfWriter writer, Document document) throws DocumentException, JSONException {
		document.add(this.buildHeaderRow());

		PdfPTable pdfTable = new PdfPTable(7);
		pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		pdfTable.setWidthPercentage(100f);
		pdfTable.setWidths(this.getColumnWidths());

		PdfPCell cell = new PdfPCell();
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setMinimumHeight(16f);

		JSONArray rows = table.getJSONArray("table_rows");
		Font font = PdfDocumentHelper.getBodyFont(context, 10f);

		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);

			for(int j = 0; j < 7; j++) {
				Object value = row.get("col" + j);
				// A JSON null becomes an empty cell. Any other value, including the text "null",
				// is printed as given. A missing colN key throws JSONException.
				String data = JSONObject.NULL.equals(value) ? null : value.toString();
				if(data == null) {
					data = "";
				}

				cell.setPhrase(new Phrase(data, font));
				cell.setHorizontalAlignment(alignments[j]);
				pdfTable.addCell(cell);
			}
		}

		document.add(pdfTable);
	}

	/**
	 * The steps run in a fixed order with no cleanup block. If any of them throws, the exception
	 * propagates before document.close() and handleGeneratedPdf are reached.
	 */
	public void generate(JSONObject json, String outFile) throws DocumentException, IOException, JSONException {
		PdfDocumentHelper helper = new PdfDocumentHelper();
		PdfWriter writer = helper.createWriter(outFile);
		writer.setPageEvent(callback);
		Document document = helper.getDocument();

		// Headers and title lines are set before anything is added, because the page callback
		// reads them whenever a page starts.
		loadHeaders(json.getJSONObject("table_header"));

		titleLines = new String[2];
		titleLines[0] = json.getString("company_name");
		titleLines[1] = json.getString("from_to");
		document.add(buildTitleBlock());

		fillTableRows(json, writer, document);
		addFooterRows(json.getJSONObject("table_footer"), writer, document);
		document.close();

		// Runs only after document.close(), once every table has been added.
		helper.handleGeneratedPdf(outFile, context);
	}

	/**
	 * Each weight is multiplied by the helper's width scale. setWidths treats widths as relative,
	 * so the layout depends on the weight ratios.
	 */
	public float[] getColumnWidths() {
		float[] widths = new float[columnWeights.length];

		for (int i = 0; i < widths.length; i++) {
			widths[i] = columnWeights[i] * new PdfDocumentHelper().getWidthScale();
		}

		return widths;
	}

	/**
	 * Builds a fresh header table from the current headers on each call, so the page callback can
	 * add one per page.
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
	 * Builds two stacked full-width, borderless rows: titleLines[0] in the title font and
	 * titleLines[1] in the subtitle font. The same cell object is reused, because addCell stores a
	 * copy.
	 */
	public PdfPTable buildTitleBlock() {
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100f);

		PdfPCell cell = new PdfPCell(new Phrase(titleLines[0], PdfDocumentHelper.getTitleFont(context)));
		cell.setColspan(2);
		cell.setBorder(Rectangle.NO_BORDER);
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
