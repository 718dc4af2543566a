/*
 * Runs a tax XML import off the UI thread for an ImportTaxDetails screen. onPreExecute shows the
 * owner's progress dialog, doInBackground SAX-parses the file with a TaxXmlHandler and then calls
 * importTaxStates, and onPostExecute either finishes the owner or shows a one-button message
 * dialog. Results pass through fields on the shared ImportTaxDetails (file, logBuffer, importDone,
 * tallyName), so showResult depends on what parsing and importTaxStates left there.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.Button;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class ImportTaxDetailsTask extends AsyncTask<Void, Integer, Void> {

	final ImportTaxDetails details;
	String filePath;
	Context context;

	public ImportTaxDetailsTask(final ImportTaxDetails details, Context contexto,
			String path) {
		this.details = details;
		this.context = contexto;
		this.filePath = path;
	}

	protected void onProgressUpdate(Integer... Integers) {
		// Only the first value of each publish call is used, as the bar position.
		this.details.progressBar.setProgress(Integers[0]);
		super.onProgressUpdate(Integers);
	}

	protected void onPreExecute() {
		super.onPreExecute();

		this.details.showProgressDialog();
	};

	protected Void doInBackground(Void... intarg) {

		// The bar moves 10 before parsing, 40 and 70 after it, and 100 at the end.
		publishProgress(10);					
		parseXml(filePath);
		
		publishProgress(100);
	
		return null;
		
	}

	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		showResult();

	}

	/**
	 * If importDone is set, the owner simply finishes. Otherwise a non-empty tallyName is shown as
	 * the dialog message, and an empty one gives the generic error.
	 */
	protected void showResult() {
		if (this.details.progressDialog != null)
			this.details.progressDialog.dismiss();
		if (this.details.importDone)
			this.details.finish();
		else {
			Typeface typeFaceRoboto = Typeface.createFromAsset(
					this.context.getAssets(),
					"fonts/TitilliumText25L003.otf");
			this.details.confirmDialog = new Dialog(this.context,
					R.style.talmero_dialog);
			this.details.confirmDialog
					.setContentView(R.layout.dialog_singlebutton);
			this.details.confirmDialog.setCanceledOnTouchOutside(false);
			this.details.button = (Button) this.details.confirmDialog
					.findViewById(R.id.dialogokbutton);

			this.details.titleText = (TalmeroTextView) this.details.confirmDialog
					.findViewById(R.id.titleTextOk);

			this.details.messageText = (TalmeroTextView) this.details.confirmDialog
					.findViewById(R.id.labelMessageOk);

			this.details.titleText.setText("Import Master");

			if (this.details.tallyName != null
					&& this.details.tallyName.length() > 0)

				this.details.messageText.setText(this.details.tallyName);
			else
				this.details.messageText.setText("Error! Could not import file.");
			this.details.button.setTypeface(typeFaceRoboto);
			this.details.button.setText("OK");

			// The OK click is routed to the ImportTaxDetails object itself, which handles it as a
			// View.OnClickListener.
			this.details.button.setOnClickListener(this.details);
			this.details.confirmDialog.show();
		}

	}

	public void parseXml(String filePath) {

		try {

			this.details.file = new File(filePath);
			InputStream inputStream = null;
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			this.details.logBuffer = new StringBuffer();
			// The handler receives this task, not the details object.
			TaxXmlHandler myHandler = new TaxXmlHandler(this);
			inputStream = new FileInputStream(this.details.file);
			try {
				InputSource st = new InputSource(inputStream);
				// Tells the parser that the byte stream is UTF-8.
				st.setEncoding("UTF-8");
				sp.parse(st, myHandler);
			} finally {
				// The stream is closed even when parse throws, and the exception then reaches the
				// outer catch.
				inputStream.close();
			}
			publishProgress(40);

			publishProgress(70);

			
			this.details.importTaxStates();
			
			// Success is recorded only when no exception occurred and tallyName is still empty.
			if (this.details.tallyName == null
					|| this.details.tallyName.length() == 0)
				this.details.importDone = true;
		} catch (Exception e) {
			// Any failure, such as a missing file or bad XML, leaves importDone false, so
			// showResult opens the message dialog.
			this.details.importDone = false;
			e.printStackTrace();
		}
	}

}
