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

public class PlainTableReport {
	Context context;
	/**
	 * Seven columns in all, with data columns alternating with spacer columns. The alignments,
	 * headers, the loops of 7 and every table size must stay in step with this length.
	 */
	public static final float[] columnWeights = new float[] { 30f, PdfDocumentHelper.SPACER_WIDTH, 20f,
			PdfDocumentHelper.SPACER_WIDTH, 30f, PdfDocumentHelper.SPACER_WIDTH, 20f
	};
	/**
	 * The -1 entries sit at the spacer positions.
	 */
	int[] alignments = new int[] { 0, -1, 2, -1, 0, -1, 2};
	String[] headers = new String[7];
	String[] titleLines = new String[2];
	do_ callback = new PlainTableCallback(this);

	public PlainTableReport(Context context) {
		this.context = context;
	}

	/**
	 * A missing headerN is logged and leaves null at that index, while the other headers still
	 * load.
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

	public void fillTableRows(JSONObject table, ey writer, j document) throws k, JSONException {
		// The header row is added before the body table so it sits above the rows.
		document.a(this.buildHeaderRow());

		dk table1 = new dk(7);
		table1.c(0);
		table1.b(100f);
		table1.a(this.getColumnWidths());

		// One cell object is refilled and added for every column of every row.
		df cell = new df();
		cell.b(c.a.a.a_2.g);
		cell.o(16f);

		JSONArray rows = table.getJSONArray("table_rows");
		o font = PdfDocumentHelper.getBodyFont(context, 10f);

		for(int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);

			for(int j = 0; j < 7; j++) {
				// A missing colN key throws JSONException and stops the whole report.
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
		// Registered before any content is added to the document.
		writer.a(callback);
		j document = helper.getDocument();

		// Headers and titleLines must be loaded before buildTitleBlock and buildHeaderRow run,
		// both here and in the callback, since both read these fields.
		loadHeaders(json.getJSONObject("table_header"));

		titleLines = new String[2];
		titleLines[0] = json.getString("company_name");
		titleLines[1] = json.getString("from_to");
		document.a(buildTitleBlock());

		fillTableRows(json, writer, document);
		addFooterRows(json.getJSONObject("table_footer"), writer, document);
		document.b();

		// Runs only after document.b(), once every table has been added.
		helper.handleGeneratedPdf(outFile, context);
	}

	public float[] getColumnWidths() {
		float[] widths = new float[columnWeights.length];

		for (int i = 0; i < widths.length; i++) {
			// Every weight is multiplied by the same scale, so the ratios hold: the 30 and 20 data
			// columns stay at 3:2.
			widths[i] = columnWeights[i] * new PdfDocumentHelper().getWidthScale();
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
		cell.f(0);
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
