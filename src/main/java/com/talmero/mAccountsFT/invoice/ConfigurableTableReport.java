package com.talmero.mAccountsFT.invoice;

import android.content.Context;

import com.b.a.ah;
import com.b.a.b.df;
import com.b.a.b.dk;
import com.b.a.b.do_;
import com.b.a.b.ey;
import com.b.a.j;
import com.b.a.k;
import com.b.a.o;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurableTableReport {
	Context context;
	public static final float[] columnWeights = new float[] { 30f, PdfDocumentHelper.SPACER_WIDTH, 20f,
			PdfDocumentHelper.SPACER_WIDTH, 30f, PdfDocumentHelper.SPACER_WIDTH, 20f
	};
	int[] alignments = new int[] { 0, -1, 2, -1, 0, -1, 2};
	String[] headers = new String[7];
	String[] titleLines = new String[2];
	do_ callback = new ConfigurableTableCallback(this);

	public ConfigurableTableReport(Context context) {
		this.context = context;
	}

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

	public void fillTableRows(JSONObject json, ey writer, j document) throws k, JSONException {
		document.a(this.buildHeaderRow());

		df cell = new df();
		cell.f(0);
		cell.o(16f);

		JSONArray rows = json.getJSONArray("table_rows");

		dk table = new dk(7);
		table.c(0);
		table.b(100f);
		table.a(getColumnWidths());

		o font = PdfDocumentHelper.getBodyFont(context, 10f);
		// Starts as a copy of the body font. A row with only config_font changes font in place,
		// and this copy lets that change be undone afterwards.
		o baseFont = new o(font);
		df baseCell = null;

		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			// A row with a cell_config gets its own cell style and font, restored after the row
			if(row.has("cell_config")) {
				// A copy of the current style, restored once this row's seven columns have been
				// added.
				baseCell = new df(cell);
				JSONObject config = row.getJSONObject("cell_config");

				cell = PdfDocumentHelper.createConfiguredCell(config);

				if(config.has("config_weight")) {
					// Saved before font is replaced so that the restore step returns to it.
					baseFont = new o(font);
					font = new o(PdfDocumentHelper.getBaseFont(context), 16f, config.getInt("config_weight"));
				}

				// Applied after any config_weight font is built, so it acts on that new font when
				// both keys are present.
				if(config.has("config_font")) {
					font.b((float)Float.valueOf(config.getInt("config_font")));
				}
			}

			for(int j = 0; j < 7; j++) {
				String data = row.get("col" + j).toString();
				// JSON null prints as "null" through toString, so it and a literal "null" string
				// both show as blank.
				if(data == null || data.equals("null")) {
					data = "";
				}

				cell.a(new ah(data, font));
				cell.a(alignments[j]);
				table.a(cell);
			}

			// Only a cell_config row sets baseCell, so plain rows skip this step. Clearing it
			// stops the next plain row from restoring again.
			if(baseCell != null) {
				cell = new df(baseCell);
				baseCell = null;
				font = new o(baseFont);
			}
		}

		document.a(table);
	}

	public void generate(JSONObject json, String outFile) throws k, IOException, JSONException {
		PdfDocumentHelper helper = new PdfDocumentHelper();
		ey writer = helper.openWriter(outFile);
		writer.a(callback);
		j document = helper.getDocument();

		loadHeaders(json.getJSONObject("table_header"));

		titleLines = new String[2];
		titleLines[0] = json.getString("company_name");
		titleLines[1] = json.getString("from_to");
		document.a(buildTitleBlock());

		fillTableRows(json, writer, document);
		addFooterRows(json.getJSONObject("table_footer"), writer, document);
		document.b();

		helper.handleGeneratedPdf(outFile, context);
	}

	public float[] getColumnWidths() {
		float[] widths = new float[columnWeights.length];
		PdfDocumentHelper helper = new PdfDocumentHelper();
		// Read once and applied to every weight, so all columns share one scale.
		float pageWidth = helper.getWidthScale();

		for (int i = 0; i < widths.length; i++) {
			widths[i] = columnWeights[i] * pageWidth;
		}

		return widths;
	}

	public dk buildHeaderRow() throws k {
		dk table = new dk(7);
		table.c(0);
		table.b(100f);
		table.a(getColumnWidths());
		table.c(5f);
		table.d(5f);

		df cell = new df();
		cell.f(3);
		cell.b(5);
		cell.o(18f);

		o font = PdfDocumentHelper.getHeaderFont(context);

		for(int i = 0; i < headers.length; i++) {
			cell.a(new ah(headers[i], font));
			cell.a(alignments[i]);
			table.a(cell);
		}

		return table;
	}

	public void addFooterRows(JSONObject footers, ey writer, j document) throws k, JSONException {
		dk table = new dk(7);
		table.c(0);
		table.b(100f);
		table.a(getColumnWidths());
		table.c(5f);

		df cell = new df();
		cell.o(18f);
		cell.f(3);
		cell.b(5);

		o font = PdfDocumentHelper.getFooterFont(context);

		for(int i = 0; i < 7; i++) {
			// All seven footerN keys are required, and a missing one throws JSONException.
			cell.a(new ah(footers.getString("footer" + i), font));
			cell.a(alignments[i]);
			table.a(cell);
		}

		document.a(table);
	}

	public dk buildTitleBlock() {
		dk table = new dk(2);
		table.b(100f);

		df cell = new df(new ah(titleLines[0], PdfDocumentHelper.getTitleFont(context)));
		cell.c(2);
		cell.b(c.a.a.a_2.g);
		cell.a(1);
		cell.o(25f);
		table.a(cell);

		// The first line's cell is reused here, so any setting not reset below carries over from
		// it.
		cell.a(new ah(titleLines[1], PdfDocumentHelper.getSubtitleFont(context)));
		cell.c(2);
		cell.o(16f);
		cell.b(c.a.a.a_2.g);
		cell.a(1);
		table.a(cell);

        table.d(10f);

		return table;
	}
}
