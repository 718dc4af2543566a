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

public class InterestTableReport {
	Context context;
	/**
	 * Nine columns in all: five data columns separated by four spacers. The alignments, headers,
	 * the loops of 9 and every table width depend on this length.
	 */
	public static final float[] columnWeights = new float[] { 15f, PdfDocumentHelper.SPACER_WIDTH, 15f,
			PdfDocumentHelper.SPACER_WIDTH, 15f, PdfDocumentHelper.SPACER_WIDTH, 27f, PdfDocumentHelper.SPACER_WIDTH, 28f
	};
	/**
	 * The -1 entries sit at the spacer positions and must line up with the spacer weights.
	 */
	int[] alignments = new int[] { 1, -1, 1, -1, 2, -1, 2, -1, 2};
	String[] headers = new String[9];
	/**
	 * Filled from company_name, page_title, int_rate, from_to and int_days. All five keys are
	 * required, or generate throws JSONException.
	 */
	String[] titleLines = new String[5];
	do_ callback = new InterestTableCallback(this);

	public InterestTableReport(Context context) {
		this.context = context;
	}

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

	public void fillTableRows(JSONObject table, ey writer, j document) throws k, JSONException {
		document.a(buildHeaderRow());

		df baseCell;
		dk table1 = new dk(9);
		table1.c(0);
		table1.b(100f);
		table1.a(getColumnWidths());

		df cell = new df();
		cell.b(c.a.a.a_2.g);
		cell.o(16f);

		JSONArray rows = table.getJSONArray("table_rows");
		o font = PdfDocumentHelper.getBodyFont(context, 10f);

		baseCell = new df();
		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			// The cell for a cell_config row is built from its config.
			if(row.has("cell_config")) {
				baseCell = new df(cell);

				JSONObject config = row.getJSONObject("cell_config");

				cell = PdfDocumentHelper.createConfiguredCell(config);

				if(config.has("config_weight")) {
					new o(font);
					font = new o(PdfDocumentHelper.getBaseFont(context), 16f, config.getInt("config_weight"));
				}

				// Applied after any config_weight font is built, so it acts on that new font when
				// both keys are present.
				if(config.has("config_font")) {
					font.b((float)Float.valueOf(config.getInt("config_font")));
				}
			}

			// Each row must carry col0 through col8, or JSONException stops the report.
			for(int j = 0; j < 9; j++) {
				String data = row.get("col" + j).toString();
				if(data == null) {
					data = "";
				}

				cell.a(new ah(data, font));
				cell.a(alignments[j]);
				table1.a(cell);
			}
		}

		document.a(table1);
	}

	public void generate(JSONObject json, String outFile) throws k, IOException, JSONException {
		PdfDocumentHelper helper = new PdfDocumentHelper();
		ey writer = helper.openWriter(outFile);
		writer.a(callback);
		j document = helper.getDocument();

		loadHeaders(json.getJSONObject("table_header"));

		// Replaced before buildTitleBlock reads indexes 0 to 4.
		titleLines = new String[5];
		titleLines[0] = json.getString("company_name");
		titleLines[1] = json.getString("page_title");
		titleLines[2] = json.getString("int_rate");
		titleLines[3] = json.getString("from_to");
		titleLines[4] = json.getString("int_days");
		document.a(buildTitleBlock());

		fillTableRows(json, writer, document);
		addFooterRows(json.getJSONObject("table_footer"), writer, document);
		document.b();

		helper.handleGeneratedPdf(outFile, context);
	}

	public float[] getColumnWidths() {
		float[] widths = new float[columnWeights.length];

		for (int i = 0; i < widths.length; i++) {
			widths[i] = columnWeights[i] * new PdfDocumentHelper().getWidthScale();
		}

		return widths;
	}

	public dk buildHeaderRow() throws k {
		dk table = new dk(9);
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
		dk table = new dk(9);
		table.c(0);
		table.b(100f);
		table.a(getColumnWidths());
		table.c(5f);

		df cell = new df();
		cell.o(18f);
		cell.f(3);
		cell.b(5);

		o font = PdfDocumentHelper.getFooterFont(context);

		// All nine footerN keys are required, and a missing one throws JSONException.
		for(int i = 0; i < 9; i++) {
			cell.a(new ah(footers.getString("footer" + i), font));
			cell.a(alignments[i]);
			table.a(cell);
		}

		document.a(table);
	}

	public dk buildTitleBlock() {
		// After the first two title lines, titleLines[3], [2] and [4] are added in that order, so
		// from_to comes before int_rate.
		dk table = new dk(3);
		table.b(100f);

		df cell = new df(new ah(titleLines[0], PdfDocumentHelper.getTitleFont(context)));
		cell.c(3);
		cell.f(0);
		cell.a(1);
		cell.o(25f);
		table.a(cell);

		// One cell object serves every title line. Each later line resets what it needs and keeps
		// the rest.
		cell.a(new ah(titleLines[1], PdfDocumentHelper.getSubtitleFont(context)));
		cell.c(3);
		cell.o(16f);
		cell.b(c.a.a.a_2.g);
		cell.a(1);
		table.a(cell);

		cell.c(1);
		cell.a(new ah(titleLines[3], PdfDocumentHelper.getHeaderFont(context)));
		cell.o(25f);
		cell.b(c.a.a.a_2.g);
		cell.a(0);
		cell.b(6);
		table.a(cell);

		cell.a(new ah(titleLines[2], PdfDocumentHelper.getHeaderFont(context)));
		cell.o(25f);
		cell.b(c.a.a.a_2.g);
		cell.a(1);
		cell.b(6);
		table.a(cell);

		cell.a(new ah(titleLines[4], PdfDocumentHelper.getHeaderFont(context)));
		cell.o(25f);
		cell.b(c.a.a.a_2.g);
		cell.a(2);
		cell.b(6);
		table.a(cell);

		return table;
	}
}
