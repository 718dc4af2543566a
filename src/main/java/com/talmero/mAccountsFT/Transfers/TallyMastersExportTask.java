/*
 * Runs the masters export in the background. doInBackground calls buildAndSaveXml, which fills a
 * DOM kept on the TallyMasters instance with groups and then ledgers and writes it to a file.
 * onPostExecute then dismisses that instance's progress dialog and, on success, opens the send
 * dialog. The document, its cursors, its table helpers and several working elements are fields of
 * that shared instance, which must have appContext, companyName, progressBar and progressDialog
 * ready before execute. Progress moves through 10, 20, 40, 70, 90 and 100, and mastersSaved tells
 * the UI step whether the write finished.
 */
package com.talmero.mAccountsFT.Transfers;

import android.os.AsyncTask;
import android.os.Environment;

import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Builds an XML ENVELOPE of group and ledger masters from the local tables and writes it to
 * external storage as <companyName>_Masters.xml. It then offers that file in a ConfirmDialog.
 * Most state lives on the TallyMasters instance, not in this task.
 */
public class TallyMastersExportTask extends AsyncTask<Void, Integer, Void> 
{
    /**
     * The activity that owns the export; this task reads its context and company name and stores
     * the document, cursors, tables and file on it, so it must stay non-null for every callback.
     */
    final TallyMasters generateTallyMaster;
    /**
     * Becomes true only after the XML text has been appended and the writer closed without an
     * exception; while it is false, onPostExecute skips the send dialog.
     */
    private boolean mastersSaved = false;
    
    public TallyMastersExportTask (TallyMasters t)
    {
        super();
        generateTallyMaster = t;

        
    }
    
    
    /**
     * Runs on a worker thread. The 10 and 100 bracket the finer steps published inside
     * buildAndSaveXml, so the bar reaches 100 even when the file write failed and 90 was never
     * published.
     */
    @Override
    protected Void doInBackground(Void... arg0)
    {
        publishProgress(10);
        buildAndSaveXml();
        publishProgress(100);
        return null;
    }
    
    /**
     * Builds the tree in a fixed order: header and request description, then addVoucherTypes, then
     * one TALLYMESSAGE per group, then one per ledger. It then serialises the tree to a string and
     * writes that to the masters file. Exceptions from parser setup, transformer setup,
     * transformation and the write are caught and printed rather than passed on.
     */
    public void buildAndSaveXml()  
    {  
        DocumentBuilder documentBuilder = null;  
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();  
          
        try  
        {  
            documentBuilder = documentBuilderFactory.newDocumentBuilder();  
          
        }  
        catch(ParserConfigurationException parserConfigurationException)   
        {  
            parserConfigurationException.printStackTrace();  
        }  
        
        // The new document replaces any earlier one on the shared instance, so each run starts
        // from an empty tree.
        generateTallyMaster.mastersDocument = documentBuilder.newDocument();
        Element envelopeElement = generateTallyMaster.mastersDocument.createElement("ENVELOPE");
        generateTallyMaster.mastersDocument.appendChild(envelopeElement);
    
        // Create Header tag
        Element headerElement = generateTallyMaster.mastersDocument.createElement("HEADER");
        envelopeElement.appendChild(headerElement);
      
        // Create Header child tag
        Element headerChildElement = generateTallyMaster.mastersDocument.createElement("TALLYREQUEST");
        headerElement.appendChild(headerChildElement);
        headerChildElement.appendChild(generateTallyMaster.mastersDocument.createTextNode("Import Data"));
        
          
        // create body tag
        Element bodyElement = generateTallyMaster.mastersDocument.createElement("BODY");
        envelopeElement.appendChild(bodyElement);
      
         // body child tag
        Element importDataElement = generateTallyMaster.mastersDocument.createElement("IMPORTDATA");
        bodyElement.appendChild(importDataElement);
        
        Element requestDescElement = generateTallyMaster.mastersDocument.createElement("REQUESTDESC");
        importDataElement.appendChild(requestDescElement);
        
        Element reportNameElement = generateTallyMaster.mastersDocument.createElement("REPORTNAME");
        requestDescElement.appendChild(reportNameElement);
        reportNameElement.appendChild(generateTallyMaster.mastersDocument.createTextNode("All Masters"));
        
        Element staticVariablesElement = generateTallyMaster.mastersDocument.createElement("STATICVARIABLES");
        requestDescElement.appendChild(staticVariablesElement);
        
        Element currentCompanyElement = generateTallyMaster.mastersDocument.createElement("SVCURRENTCOMPANY");
        staticVariablesElement.appendChild(currentCompanyElement);
        currentCompanyElement.appendChild(generateTallyMaster.mastersDocument.createTextNode("Temporary"));
        
        // REQUESTDATA is kept on the shared instance because every GROUP and LEDGER message built
        // below is appended to it.
        generateTallyMaster.mastersElement = generateTallyMaster.mastersDocument.createElement("REQUESTDATA");
        importDataElement.appendChild(generateTallyMaster.mastersElement);
        
              
        // The table helpers are created fresh on each run against appContext and stored on the
        // shared instance.
        generateTallyMaster.ledgerTable = new M_Ledger(generateTallyMaster.appContext);
        generateTallyMaster.openingBalanceTable = new M_OPBalance(generateTallyMaster.appContext);
        generateTallyMaster.customerTable= new M_Customer_Master(generateTallyMaster.appContext);
        // Per-ledger values, reset to zero at the top of each ledger row, so a ledger with no
        // opening-balance row exports 0.0.
        Double debitSum=0.0;
        Double creditSum=0.0;
        Double balance=0.0;
        
        Long ledId;

       // Called after REQUESTDATA exists and before any group is added.
       generateTallyMaster.addVoucherTypes();
        
        
        // Insert Data In MASTER GROUP TAG
        generateTallyMaster.groupTable = new M_Group(generateTallyMaster.appContext);
        // groupCursor yields one row per group here and is reused later for the ledger list, so it
        // is closed before it is reassigned.
        generateTallyMaster.groupCursor=generateTallyMaster.groupTable.getGroupTree();

        publishProgress(20);
       
        while(generateTallyMaster.groupCursor.moveToNext())
        {  
            //Group Creation starts here
            
            String groupName = generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("group_name"));
            String parentDescGroup=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("pg_desc"));
            String groupType=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("group_type"));
            // The group_sort column goes into the shared ledgerId field and is written out as
            // SORTPOSITION; for groups it carries a sort value, not a ledger key.
            generateTallyMaster.ledgerId=generateTallyMaster.groupCursor.getLong(generateTallyMaster.groupCursor.getColumnIndex("group_sort"));
            String isRevenue=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("is_revenue"));
            String isDeemendPositive=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("is_deemedpositive"));
            
            String parentNameGroup=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("parent_name"));
            
            // A null pg_desc is treated as empty so the equals checks below can run; such a group
            // is then exported with an empty PARENT.
            if(parentDescGroup==null)
            {
                parentDescGroup="";
            }
            // a primary group is exported only when it is its own parent
            if(parentDescGroup.equals("PRIMARY GROUP"))
            {
                if(parentNameGroup==null)
                    parentNameGroup="";
                
                // Example: a row named Capital with pg_desc PRIMARY GROUP and parent_name Capital
                // is kept with an empty parent, while a row whose parent_name differs is skipped.
                if(parentNameGroup.equals(groupName))
                {
                    parentDescGroup="";
                }
                else
                    continue;
            }
            
            // This exact group name always gets an empty parent, whatever pg_desc held.
            if(groupName.equals("Profit & Loss A/c"))
                parentDescGroup="";
            
            {
                // insert GROUP tag
        
                headerElement = generateTallyMaster.mastersDocument.createElement("TALLYMESSAGE");
                // Each group gets its own TALLYMESSAGE with the UDF namespace attribute, appended
                // to REQUESTDATA in cursor order.
                generateTallyMaster.mastersElement.appendChild(headerElement);
                headerElement.setAttribute("xmlns:UDF","TallyUDF");
                
                // voucherTypeElement is a shared scratch field reused for the current GROUP and
                // later for each LEDGER; afterwards it points only at the last node built.
                generateTallyMaster.voucherTypeElement = generateTallyMaster.mastersDocument.createElement("GROUP");
                headerElement.appendChild(generateTallyMaster.voucherTypeElement);
                generateTallyMaster.voucherTypeElement.setAttribute("NAME",groupName);
                generateTallyMaster.voucherTypeElement.setAttribute("RESERVEDNAME","");
                
                generateTallyMaster.parentElement = generateTallyMaster.mastersDocument.createElement("PARENT");
                generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.parentElement);
                
                // A group listed as its own parent gets an empty PARENT text instead of a
                // reference to itself.
                if(!parentDescGroup.equals(groupName))
                    generateTallyMaster.parentElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(parentDescGroup));
                else
                    generateTallyMaster.parentElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(""));
                
                // ISREVENUE and ISDEEMEDPOSITIVE are added only when their column is non-null, and
                // their text is copied unchanged from the table.
                if(isRevenue!=null)
                {
                  Element revenueElement = generateTallyMaster.mastersDocument.createElement("ISREVENUE");
                  generateTallyMaster.voucherTypeElement.appendChild(revenueElement);
                  revenueElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(isRevenue));
                }
                if(isDeemendPositive!=null)
                {
                  Element deemedPositiveElement = generateTallyMaster.mastersDocument.createElement("ISDEEMEDPOSITIVE");
                  generateTallyMaster.voucherTypeElement.appendChild(deemedPositiveElement);
                  deemedPositiveElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(isDeemendPositive));
                }
                // SORTPOSITION holds group_sort as decimal text; for example, a sort value of 120
                // becomes the text 120.
                generateTallyMaster.masterGroupElement = generateTallyMaster.mastersDocument.createElement("SORTPOSITION");
                generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.masterGroupElement);
                generateTallyMaster.masterGroupElement.appendChild(generateTallyMaster.mastersDocument.createTextNode( String.valueOf(generateTallyMaster.ledgerId  )));
                
            
                // NAME.LIST repeats the group name as a String-typed NAME child, alongside the
                // NAME attribute set above.
                generateTallyMaster.nameListElement = generateTallyMaster.mastersDocument.createElement("NAME.LIST");
                generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.nameListElement);
                generateTallyMaster.nameListElement.setAttribute("TYPE","String");
                
                generateTallyMaster.nameElement  = generateTallyMaster.mastersDocument.createElement("NAME");
                generateTallyMaster.nameListElement.appendChild(generateTallyMaster.nameElement);
                generateTallyMaster.nameElement.appendChild(generateTallyMaster.mastersDocument.createTextNode( groupName ));
            }   
        }
        //GROUP CREATION ENDS
        
        
        //Ledger Creation Starts
        publishProgress(40);
        // The group cursor is closed before the field is reused for getLedgerList.
        generateTallyMaster.groupCursor.close();
        generateTallyMaster.groupCursor=generateTallyMaster.ledgerTable.getLedgerList();
        while(generateTallyMaster.groupCursor.moveToNext())
        {
            // The ledger's _id is the key for the opening-balance lookup below.
            ledId=generateTallyMaster.groupCursor.getLong(generateTallyMaster.groupCursor.getColumnIndex("_id"));
            String ledgerName = generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("led_name"));
            String parentLedGroup=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("group_name"));
            
            String subLedger=generateTallyMaster.groupCursor.getString(generateTallyMaster.groupCursor.getColumnIndex("led_subledger"));
            
            // Rows whose led_subledger is Y are skipped, so only ledgers without that flag reach
            // the document.
            if(subLedger.equals("Y"))
               continue;
            
            
            debitSum=0.0;
            creditSum=0.0;
            balance=0.0;
            // Queried with ledId and 0; only the first row's op_debit and op_credit are read.
            generateTallyMaster.ledgerCursor = generateTallyMaster.openingBalanceTable.getRowsForGlAccount(ledId,0);
            if(generateTallyMaster.ledgerCursor.moveToFirst())
            {
                debitSum=generateTallyMaster.ledgerCursor.getDouble(generateTallyMaster.ledgerCursor.getColumnIndex("op_debit"));
                creditSum=generateTallyMaster.ledgerCursor.getDouble(generateTallyMaster.ledgerCursor.getColumnIndex("op_credit"));
                // For this ledger name the debit is tested first, and the credit is used only when
                // the debit is zero. Traces: debit 500 gives -500.0, debit -500 gives 500.0, debit
                // 0 with credit 300 gives 300.0, and debit 0 with credit -300 gives 300.0.
                if(ledgerName.equals("NGS Profit & Loss A/c"))
                {
                    if(debitSum>0)
                        balance=(-1*debitSum);
                    else if(debitSum<0)
                        balance=(-1*debitSum);
                    else if(creditSum>0)
                        balance=(1*creditSum);
                    else if(creditSum<0)
                        balance=(-1*creditSum);
                }
                
                else
                {
                    // For other ledgers a positive debit exports negative and a positive credit
                    // exports positive, with debit tested first. For example, debit 250 gives
                    // -250.0, debit 0 with credit 80 gives 80.0, and zero or negative values in
                    // both leave 0.0.
                    if(debitSum>0)
                        balance=(-1*debitSum);
                    else if(creditSum>0)
                        balance=(1*creditSum);
                }
            }
            
            // A new cursor is opened for every ledger, so it is closed here each time; when
            // moveToFirst found no row, the balance stays 0.0.
            generateTallyMaster.ledgerCursor.close();
            //insert ledger tag
            
            headerElement = generateTallyMaster.mastersDocument.createElement("TALLYMESSAGE");
            generateTallyMaster.mastersElement.appendChild(headerElement);
            headerElement.setAttribute("xmlns:UDF","TallyUDF");
            
            generateTallyMaster.voucherTypeElement = generateTallyMaster.mastersDocument.createElement("LEDGER");
            headerElement.appendChild(generateTallyMaster.voucherTypeElement);
            generateTallyMaster.voucherTypeElement.setAttribute("NAME",ledgerName);
            generateTallyMaster.voucherTypeElement.setAttribute("RESERVEDNAME","");
            
            
            String parentTmp;
            // Only the ledger named exactly Profit & Loss A/c loses its parent; the NGS-prefixed
            // ledger keeps its group_name.
            if(ledgerName.equals("Profit & Loss A/c"))
                parentTmp="";
            else
                parentTmp=parentLedGroup;
            generateTallyMaster.parentElement = generateTallyMaster.mastersDocument.createElement("PARENT");
            generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.parentElement);
            generateTallyMaster.parentElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(parentTmp));
                
            generateTallyMaster.voucherTypeNameElement = generateTallyMaster.mastersDocument.createElement("OPENINGBALANCE");
            generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.voucherTypeNameElement);
            // String.valueOf on a Double gives text such as -250.0 or 0.0; magnitudes of ten
            // million or more come out in E notation, for example 1.2345678E7.
            generateTallyMaster.voucherTypeNameElement.appendChild(generateTallyMaster.mastersDocument.createTextNode(String.valueOf(balance)));
            
                
            generateTallyMaster.nameListElement = generateTallyMaster.mastersDocument.createElement("NAME.LIST");
            generateTallyMaster.voucherTypeElement.appendChild(generateTallyMaster.nameListElement);
            generateTallyMaster.nameListElement.setAttribute("TYPE","String");
                
            generateTallyMaster.nameElement  = generateTallyMaster.mastersDocument.createElement("NAME");
            generateTallyMaster.nameListElement.appendChild(generateTallyMaster.nameElement);
            generateTallyMaster.nameElement.appendChild(generateTallyMaster.mastersDocument.createTextNode( ledgerName ));
                
        } 
        // Closes the ledger-list cursor; the groupCursor field is left pointing at this closed
        // cursor.
        generateTallyMaster.groupCursor.close();
        //Ledger Creation Ends
        
        publishProgress(70);
        //WRITING TO FILE
        TransformerFactory transformerFactory = TransformerFactory.newInstance();  
        Transformer transformer = null;  
          
        try  
        {  
            transformer = transformerFactory.newTransformer();  
        }  
        catch(TransformerConfigurationException transformerConfigurationException)  
        {  
            transformerConfigurationException.printStackTrace();  
        }    
      
        // Requests an indented XML 1.0 document in UTF-8 with its declaration kept.
        Properties outFormat = new Properties();  
        outFormat.setProperty(OutputKeys.INDENT, "yes");  
        outFormat.setProperty(OutputKeys.METHOD, "xml");  
        outFormat.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");  
        outFormat.setProperty(OutputKeys.VERSION, "1.0");  
        outFormat.setProperty(OutputKeys.ENCODING, "UTF-8"); 
          
        transformer.setOutputProperties(outFormat);  
          
        // Only the document element is passed in; the XML declaration still comes from the output
        // properties.
        DOMSource domSource = new DOMSource(generateTallyMaster.mastersDocument.getDocumentElement());
        ByteArrayOutputStream xmlOutputStream = new ByteArrayOutputStream();
        StreamResult xmlResult = new StreamResult(xmlOutputStream); 
          
        try 
        {  
            transformer.transform(domSource, xmlResult);  
        } 
        catch (TransformerException transformerException) 
        {  
            transformerException.printStackTrace();  
        }  
          
        // On Android the default charset is UTF-8, so this toString and the OutputStreamWriter
        // below both agree with the declared encoding.
        String temp = xmlOutputStream.toString();  
       
        try 
        {  
            // The mAccounts folder under external storage is made when missing; createNewFile makes
            // no directories. FileOutputStream truncates, so each export replaces the previous
            // file.
            generateTallyMaster.mastersFile = new File(Environment.getExternalStorageDirectory()+File.separator+"mAccounts"+File.separator+generateTallyMaster.companyName+"_Masters.xml");
            generateTallyMaster.mastersFile.getParentFile().mkdirs();
            if(!generateTallyMaster.mastersFile.exists())
            {
                generateTallyMaster.mastersFile.createNewFile();
            }
            
              
            FileOutputStream fileOutputStream = new FileOutputStream(generateTallyMaster.mastersFile);  
            OutputStreamWriter output = new OutputStreamWriter(fileOutputStream);  
        
            output.append(temp);  
            output.close();  
            
            // 90 is published only after a clean close, and mastersSaved is set right after, so
            // onPostExecute can see the success.
            publishProgress(90);
            mastersSaved = true;
            
            
        } 
        catch (Exception exception) 
        {  
            exception.printStackTrace();  
        }  
    
    } // buildAndSaveXml()
    
    @Override
    protected void onPostExecute(Void result) 
    {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground; the progress dialog is dismissed whether or
        // not the file was saved.
        generateTallyMaster.progressDialog.dismiss();
        // The file is offered only when buildAndSaveXml wrote it.
        if(!mastersSaved)
            return;
        // The dialog gets only the file name, in the form companyName_Masters.xml, not the full
        // path.
        generateTallyMaster.sendDialog= new ConfirmDialog(generateTallyMaster.appContext, generateTallyMaster.mastersFile.getName());
        generateTallyMaster.sendDialog.show(generateTallyMaster.getFragmentManager(), "ConfirmDialog");
    }
    
    @Override
    protected void onProgressUpdate(Integer... progress) 
    {
        // Only the first value is used; every publishProgress call in this task passes one number
        // from 10 to 100.
        generateTallyMaster.progressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
    
}
