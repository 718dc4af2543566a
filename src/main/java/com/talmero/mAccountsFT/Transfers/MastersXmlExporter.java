/*
 * Builds an XML import envelope of master data on a background thread and saves it to a file on
 * external storage, reporting progress to the owning TallyMastersINV screen. buildXml creates the
 * document, writes the header and request description, then fills one REQUESTDATA element in this
 * order: tax classifications and units (screen helpers), account groups (its own cursor loop),
 * ledgers (static writeLedgers), then stock groups, stock items and voucher types. The document
 * and the working element fields live on the screen, so this task and the screen's helpers share
 * them and must run in the order shown. Progress moves through 10, 20, 40, 70, 90 and 100, with 90
 * only after a successful write, and a confirmation dialog naming the file follows.
 */
package com.talmero.mAccountsFT.Transfers;

import android.os.AsyncTask;
import android.os.Environment;

import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Tables.M_Group;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * AsyncTask with no input, Integer progress percentages and no result; the overrides at the bottom
 * forward to the differently named methods above them.
 */
public class MastersXmlExporter extends AsyncTask<Void, Integer, Void> {
    /**
     * Owning screen; it holds the DOM document, the working element fields, the context, the
     * company and year ids, the progress widgets and the export file, all of which this task reads
     * and overwrites.
     */
    final TallyMastersINV screen;
    /**
     * Set when creating the folder, creating the file or writing to it throws; finishExport then
     * skips the confirmation dialog.
     */
    private boolean writeFailed;

    public MastersXmlExporter(TallyMastersINV tallyMastersINV) {
        this.screen = tallyMastersINV;
    }

    /**
     * Runs on the worker thread and brackets the whole build-and-save with the first and last
     * progress values, so the bar reaches 100 even when the file write failed.
     */
    protected Void runInBackground(Void... voids) {
        publishProgress(new Integer[]{10});

        buildXml();

        publishProgress(new Integer[]{100});

        return null;
    }

    /**
     * Builds the whole document in memory and serialises it into a byte buffer; only then is the
     * export file opened and the buffer written to it.
     */
    public void buildXml() {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        DocumentBuilder documentBuilder = null;
        try {
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

        } catch (ParserConfigurationException parserConfigurationException) {
            parserConfigurationException.printStackTrace();
        }
        // The new document is stored on the screen, not locally, because the screen's export
        // helpers called below create their elements from this.screen.xmlDocument.
        this.screen.xmlDocument = documentBuilder.newDocument();

        // Resulting skeleton: ENVELOPE holding HEADER/TALLYREQUEST "Import Data" and
        // BODY/IMPORTDATA, which holds REQUESTDESC (REPORTNAME and
        // STATICVARIABLES/SVCURRENTCOMPANY) followed by REQUESTDATA.
        Element envelopeNode = this.screen.xmlDocument.createElement("ENVELOPE");
        this.screen.xmlDocument.appendChild(envelopeNode);

        Element headerNode = this.screen.xmlDocument.createElement("HEADER");
        envelopeNode.appendChild(headerNode);
        Element elem = this.screen.xmlDocument.createElement("TALLYREQUEST");
        headerNode.appendChild(elem);
        elem.appendChild(this.screen.xmlDocument.createTextNode("Import Data"));

        Element bodyNode = this.screen.xmlDocument.createElement("BODY");
        envelopeNode.appendChild(bodyNode);
        Element importDataNode = this.screen.xmlDocument.createElement("IMPORTDATA");
        bodyNode.appendChild(importDataNode);
        Element requestDescNode = this.screen.xmlDocument.createElement("REQUESTDESC");
        importDataNode.appendChild(requestDescNode);
        Element reportName = this.screen.xmlDocument.createElement("REPORTNAME");
        requestDescNode.appendChild(reportName);
        reportName.appendChild(this.screen.xmlDocument.createTextNode("All Masters"));
        Element staticVar = this.screen.xmlDocument.createElement("STATICVARIABLES");
        requestDescNode.appendChild(staticVar);
        Element comp = this.screen.xmlDocument.createElement("SVCURRENTCOMPANY");
        staticVar.appendChild(comp);
        comp.appendChild(this.screen.xmlDocument.createTextNode("Temporary"));
        // envelope is a static field of TallyMastersINV, so this instance access and the class
        // access inside the loop refer to the same REQUESTDATA element.
        this.screen.envelope = this.screen.xmlDocument.createElement("REQUESTDATA");
        importDataNode.appendChild(this.screen.envelope);

        // Called while envelope already points at REQUESTDATA and before the group cursor is
        // opened, so anything they attach there comes before the group messages.
        this.screen.exportTaxClassifications();

        this.screen.exportUnits();

        // The cursor is kept on the screen; each of its rows supplies the columns read at the top
        // of the loop.
        this.screen.groupTable = new M_Group(this.screen.context);
        this.screen.cursor = this.screen.groupTable.getGroupTree();

        publishProgress(new Integer[]{20});

        // One GROUP message per account group, primary groups are skipped
        while (this.screen.cursor.moveToNext()) {

            String name = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("group_name"));
            String under = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("pg_desc"));
            String reserved = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("reserved_name"));
            String parentName = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("parent_name"));
            long catid = this.screen.cursor.getLong(this.screen.cursor.getColumnIndex("group_sort"));
            String deemedPositive = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("is_deemedpositive"));
            String revenue = this.screen.cursor.getString(this.screen.cursor.getColumnIndex("is_revenue"));

            // selectedId is reused as scratch storage for the sort position written into
            // SORTPOSITION below.
            this.screen.selectedId = catid;

            // pg_desc may be null; treating it as empty lets trim and equals run, and a group with
            // a reserved name then counts as top level below.
            if (null == under) under = "";

            // Rows whose parent description is PRIMARY GROUP after trimming produce no message at
            // all.
            if (under.trim().equals("PRIMARY GROUP")) continue;

            // Without a reserved name the parent comes from parent_name instead of pg_desc, e.g.
            // reserved_name null, pg_desc "Current Assets" and parent_name "Sundry Debtors" gives
            // PARENT "Sundry Debtors".
            if (null == reserved) {
                under = parentName;
            }

            // This one group is forced to the top level, and its empty parent also triggers the
            // revenue and deemed-positive flags below.
            if(name.equals("Profit & Loss A/c"))
            {
                under = "";
            }

            // Each group gets its own TALLYMESSAGE wrapper carrying the UDF namespace attribute,
            // appended to REQUESTDATA in cursor order.
            TallyMastersINV.headerElement = this.screen.xmlDocument.createElement("TALLYMESSAGE");
            TallyMastersINV.envelope.appendChild(TallyMastersINV.headerElement);
            TallyMastersINV.headerElement.setAttribute("xmlns:UDF", "TallyUDF");

            this.screen.masterElement = this.screen.xmlDocument.createElement("GROUP");
            TallyMastersINV.headerElement.appendChild(this.screen.masterElement);

            // RESERVEDNAME is always written empty, whatever reserved_name held.
            this.screen.masterElement.setAttribute("NAME", name);
            this.screen.masterElement.setAttribute("RESERVEDNAME", "");

            this.screen.parentElement = this.screen.xmlDocument.createElement("PARENT");

            // PARENT is always present but stays empty when the parent equals the group's own
            // name, e.g. when parent_name was copied in and names the group itself.
            this.screen.masterElement.appendChild(this.screen.parentElement);
            if(!under.equals(name)) {
                this.screen.parentElement.appendChild(this.screen.xmlDocument.createTextNode(under));
            }


            this.screen.categoryElement = this.screen.xmlDocument.createElement("SORTPOSITION");
            this.screen.masterElement.appendChild(this.screen.categoryElement);

            // The sort position is written as the decimal text of group_sort, e.g. 12 becomes
            // "12".
            this.screen.categoryElement.appendChild(this.screen.xmlDocument.createTextNode(String.valueOf(this.screen.selectedId)));

            this.screen.nameListElement = this.screen.xmlDocument.createElement("NAME.LIST");
            this.screen.masterElement.appendChild(this.screen.nameListElement);
            this.screen.nameListElement.setAttribute("TYPE", "String");

            // Flags are written only for top-level groups (empty parent) or for groups whose
            // parent_name equals their own name; all other groups carry only NAME inside
            // NAME.LIST.
            if(under.equals("")) {
                 this.screen.nameElement = this.screen.xmlDocument.createElement("ISREVENUE");
                 this.screen.nameListElement.appendChild(this.screen.nameElement);
                 this.screen.nameElement.appendChild(this.screen.xmlDocument.createTextNode(revenue));

                 this.screen.nameElement = this.screen.xmlDocument.createElement("ISDEEMEDPOSITIVE");
                 this.screen.nameListElement.appendChild(this.screen.nameElement);
                 this.screen.nameElement.appendChild(this.screen.xmlDocument.createTextNode(deemedPositive));
            }

             else if(name.equals(parentName))
            {
                 this.screen.nameElement = this.screen.xmlDocument.createElement("ISREVENUE");
                 this.screen.nameListElement.appendChild(this.screen.nameElement);
                 this.screen.nameElement.appendChild(this.screen.xmlDocument.createTextNode(revenue));

                 this.screen.nameElement = this.screen.xmlDocument.createElement("ISDEEMEDPOSITIVE");
                 this.screen.nameListElement.appendChild(this.screen.nameElement);
                 this.screen.nameElement.appendChild(this.screen.xmlDocument.createTextNode(deemedPositive));
            }

             // NAME is appended last, after any flags, as the final child of NAME.LIST.
             this.screen.nameElement = this.screen.xmlDocument.createElement("NAME");
             this.screen.nameListElement.appendChild(this.screen.nameElement);
             this.screen.nameElement.appendChild(this.screen.xmlDocument.createTextNode(name));
        }

        publishProgress(new Integer[]{40});

        // After the loop these fields hold the most recently created elements, or whatever earlier
        // calls left in them; writeLedgers receives them as a list whose positions are fixed by
        // this order.
        ArrayList<Element> tally_fed = new ArrayList<Element>();
        tally_fed.add(TallyMastersINV.headerElement);
        tally_fed.add(TallyMastersINV.envelope);
        tally_fed.add(this.screen.masterElement);
        tally_fed.add(this.screen.ledgerRootElement);
        tally_fed.add(this.screen.parentElement);
        tally_fed.add(this.screen.taxElement);
        tally_fed.add(this.screen.nameListElement);
        tally_fed.add(this.screen.nameElement);
        tally_fed.add(this.screen.rateElement);
        // writeLedgers is static, so the context, document, element list, company id and year id
        // are handed over explicitly instead of being read from the screen.
        TallyMastersINV.writeLedgers(this.screen.context, this.screen.xmlDocument, tally_fed, this.screen.companyId, this.screen.yearId, true);

        // Stock groups, stock items and voucher types follow the ledgers, all before any
        // serialisation starts.
        this.screen.exportStockGroups();
        this.screen.exportStockItems();

        this.screen.exportVoucherTypes();


        publishProgress(new Integer[]{70});

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = null;

        try {
            transformer = transformerFactory.newTransformer();
        } catch (TransformerConfigurationException transformerConfigurationException) {
            transformerConfigurationException.printStackTrace();
        }

        // Output is indented UTF-8 XML 1.0 that includes the XML declaration.
        Properties properties = new Properties();
        properties.setProperty("indent", "yes");
        properties.setProperty("method", "xml");
        properties.setProperty("omit-xml-declaration", "no");
        properties.setProperty("version", "1.0");
        properties.setProperty("encoding", "UTF-8");
        // Setting the properties of the transformer
        transformer.setOutputProperties(properties);

        // The source wraps the root element, which keeps the whole tree reachable, so clearing the
        // screen's document reference next does not affect the transform.
        DOMSource domSource = new DOMSource(this.screen.xmlDocument.getDocumentElement());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        this.screen.xmlDocument = null;
        //File operation
        StreamResult result = new StreamResult(byteArrayOutputStream);

        try {
            transformer.transform(domSource, result);
        } catch (TransformerException transformerException) {
            transformerException.printStackTrace();
        }

        try {
            // First the mAccounts folder on external storage is created if absent; then exportFile
            // is reassigned to Masters_<companyName>.xml inside it, e.g. company "Shop" gives
            // mAccounts/Masters_Shop.xml.
            this.screen.exportFile = new File(Environment.getExternalStorageDirectory() + File.separator + "mAccounts");
            if (!this.screen.exportFile.exists()) {
                this.screen.exportFile.mkdirs();
            }
            this.screen.exportFile = new File(Environment.getExternalStorageDirectory() + File.separator + "mAccounts" + File.separator + "Masters_" + this.screen.companyName + ".xml");
            if (!this.screen.exportFile.exists()) {
                this.screen.exportFile.createNewFile();
            }

            // FileOutputStream replaces any earlier contents, so exporting the same company again
            // overwrites the previous file.
            FileOutputStream fileOutputStream = new FileOutputStream(this.screen.exportFile);
            byteArrayOutputStream.writeTo(fileOutputStream);
            fileOutputStream.close();
            publishProgress(new Integer[]{90});
        } catch (Exception exception) {
            // Any failure in the folder, file or write step ends here, and 90 is not published.
            writeFailed = true;
            exception.printStackTrace();
        }
        //End of file operation
    }

    /**
     * Dismisses the progress dialog. A ConfirmDialog naming the file is shown only when the file
     * was written, silentMode is off and a fragment manager is available.
     */
    protected void finishExport(Void voids) {
        super.onPostExecute(voids);
        this.screen.progressDialog.dismiss();
        if (!this.screen.silentMode && !writeFailed)
        {
            if(this.screen.getFragmentManager() != null) {
                // The dialog names only the file, e.g. Masters_Shop.xml, not its folder.
                this.screen.exportDialog = new ConfirmDialog(this.screen.context, this.screen.exportFile.getName());
                this.screen.exportDialog.show(this.screen.getFragmentManager(), "ConfirmDialog");
            }
        }
    }

    /**
     * Runs on the UI thread; only the first published value is applied to the screen's progress
     * bar.
     */
    protected void updateProgress(Integer... values) {
        this.screen.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * The AsyncTask overrides hand on to the typed helpers.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishExport(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }
}
