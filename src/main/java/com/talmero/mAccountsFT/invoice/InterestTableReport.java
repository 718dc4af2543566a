/*
 * Renders a nine-column interest table from a JSON object into a PDF. generate loads the header
 * texts and five title lines, then adds the title block, the header and body rows, and a footer
 * row. The page callback repeats the title block and header row on new pages. Only after a
 * successful close does it pass the file to handleGeneratedPdf. On any failure it closes the
 * document and deletes the output file. Columns 1, 3, 5 and 7 are COLUMN_GAP spacers between five
 * data columns.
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

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestTableReport {
	Context context;
	/**
	 * Relative widths of the five data columns are 15, 15, 15, 27 and 28, with a COLUMN_GAP spacer
	 * between each pair.
	 */
	public static final float[] columnWeights = new float[] { 15f, PdfDocumentHelper.COLUMN_GAP, 15f,
			PdfDocumentHelper.COLUMN_GAP, 15f, PdfDocumentHelper.COLUMN_GAP, 27f, PdfDocumentHelper.COLUMN_GAP, 28f
	};
	/**
	 * The first two data columns are centred (1) and the last three right-aligned (2). The gap
	 * columns use -1.
	 */
	int[] alignments = new int[] { 1, -1, 1, -1, 2, -1, 2, -1, 2};
	String[] headers = new String[9];
	String[] titleLines = new String[5];
	PdfPageEventHelper callback = new InterestTableCallback(this);

	public InterestTableReport(Context context) {
		this.context = context;
	}

	/**
	 * Reads header0 to header8. A missing key is printed and leaves that slot null, while the
	 * remaining headers still load.
	 */
	public void loadHeaders(JSONObject headerRow) {
		headers = new String[9];
		for(int i = 0; i < 9; i++) {
			try {
				this.headers[i] = headerRow.getString("header" + i);
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds the header row, then every body row in one nine-column table, reusing one cell object
	 * that addCell copies.
	 */
	public void fillTableRows(JSONObject table, PdfWriter writer, Document document) throws DocumentException, JSONException {
		document.add(buildHeaderRow());

		PdfPCell baseCell;
		PdfPTable pdfTable = new PdfPTable(9);
		pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		pdfTable.setWidthPercentage(100f);
		pdfTable.setWidths(getColumnWidths());

		PdfPCell cell = new PdfPCell();
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setMinimumHeight(16f);

		JSONArray rows = table.getJSONArray("table_rows");
		Font font = PdfDocumentHelper.getBodyFont(context, 10f);

		baseCell = new PdfPCell();
		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			// A cell_config replaces the cell and font for this row. Nothing here switches them
			// back, so the style also applies to every later row.
			if(row.has("cell_config")) {
				baseCell = new PdfPCell(cell);

				JSONObject config = row.getJSONObject("cell_config");

				cell = PdfDocumentHelper.createCell(config);

				// config_weight sets the style on the helper's base font at 16pt, and config_font
				// then resets the size. For example, {config_weight:1, config_font:10} gives style
				// 1 at 10pt.
				if(config.has("config_weight")) {
					new Font(font);
					font = new Font(PdfDocumentHelper.getBaseFont(context), 16f, config.getInt("config_weight"));
				}

				if(config.has("config_font")) {
					font.setSize((float)Float.valueOf(config.getInt("config_font")));
				}
			}

			for(int j = 0; j < 9; j++) {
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

	public void generate(JSONObject json, String outFile) throws DocumentException, IOException, JSONException {
		PdfDocumentHelper helper = new PdfDocumentHelper();
		PdfWriter writer = helper.createWriter(outFile);
		writer.setPageEvent(callback);
		Document document = helper.getDocument();

		// closed is set only after a successful close, so the finally block can tell a failure
		// apart from normal completion.
		boolean closed = false;
		try {
			loadHeaders(json.getJSONObject("table_header"));

			titleLines = new String[5];
			titleLines[0] = json.getString("company_name");
			titleLines[1] = json.getString("page_title");
			titleLines[2] = json.getString("int_rate");
			titleLines[3] = json.getString("from_to");
			titleLines[4] = json.getString("int_days");
			document.add(buildTitleBlock());

			fillTableRows(json, writer, document);
			addFooterRows(json.getJSONObject("table_footer"), writer, document);
			document.close();
			closed = true;
		} finally {
			// On failure the document is still closed, and any RuntimeException from closing is
			// printed. The partial file at the resolved output path is then deleted, and the
			// original exception propagates.
			if(!closed) {
				try {
					document.close();
				} catch(RuntimeException e) {
					e.printStackTrace();
				}
				new File(PdfDocumentHelper.resolve(outFile)).delete();
			}
		}

		helper.handleGeneratedPdf(outFile, context);
	}

	/**
	 * Each weight is multiplied by the helper's width scale. Because setWidths uses relative
	 * widths, the layout depends only on the ratios between the weights.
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
		PdfPTable table = new PdfPTable(9);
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
	 * Takes the footer texts from footer0 to footer8. A missing key throws JSONException, which
	 * makes generate delete the file.
	 */
	public void addFooterRows(JSONObject footers, PdfWriter writer, Document document) throws DocumentException, JSONException {
		PdfPTable table = new PdfPTable(9);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100f);
		table.setWidths(getColumnWidths());
		table.setSpacingBefore(5f);

		PdfPCell cell = new PdfPCell();
		cell.setMinimumHeight(18f);
		cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

		Font font = PdfDocumentHelper.getFooterFont(context);

		for(int i = 0; i < 9; i++) {
			cell.setPhrase(new Phrase(footers.getString("footer" + i), font));
			cell.setHorizontalAlignment(alignments[i]);
			table.addCell(cell);
		}

		document.add(table);
	}

	/**
	 * Lays out a three-column block. The title (titleLines[0]) and page title (titleLines[1]) span
	 * the full width. A bottom-aligned row follows with from_to on the left, int_rate in the
	 * centre and int_days on the right.
	 */
	public PdfPTable buildTitleBlock() {
		PdfPTable table = new PdfPTable(3);
		table.setWidthPercentage(100f);

		PdfPCell cell = new PdfPCell(new Phrase(titleLines[0], PdfDocumentHelper.getTitleFont(context)));
		cell.setColspan(3);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setMinimumHeight(25f);
		table.addCell(cell);

		cell.setPhrase(new Phrase(titleLines[1], PdfDocumentHelper.getSubtitleFont(context)));
		cell.setColspan(3);
		cell.setMinimumHeight(16f);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(cell);

		// The colspan drops back to 1 here so the next three cells fill one row. The copied cell
		// still keeps the colspan and alignment set above until each is changed.
		cell.setColspan(1);
		cell.setPhrase(new Phrase(titleLines[3], PdfDocumentHelper.getHeaderFont(context)));
		cell.setMinimumHeight(25f);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
		table.addCell(cell);

		cell.setPhrase(new Phrase(titleLines[2], PdfDocumentHelper.getHeaderFont(context)));
		cell.setMinimumHeight(25f);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
		table.addCell(cell);

		cell.setPhrase(new Phrase(titleLines[4], PdfDocumentHelper.getHeaderFont(context)));
		cell.setMinimumHeight(25f);
		cell.setBorderColor(java.awt.Color.WHITE);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
		table.addCell(cell);

		return table;
	}
}
