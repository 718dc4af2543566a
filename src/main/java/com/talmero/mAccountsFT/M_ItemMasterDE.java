/*
 * Runs the item master screen, where a stock item is created, edited or deleted along with its
 * opening-stock row. The form is filled in one of four ways: from launch extras, from a row picked
 * in the item-name dropdown, from a child pick screen's result, or by typing. Fields such as
 * itemId, groupId, uomId, the four ledger ids, openingId, barcodeId and barcodeBlob carry state
 * between onCreate, the dropdown listeners, onActivityResult and the save branch of onClick. The
 * barcode dialog encodes typed data as CODE_128 and keeps PNG bytes for the next save. onCreate
 * must bind the views and tables before any click, and the dialog's buttons work only after
 * showBarcodeDialog has built them.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.PrintingBarcode.PrintBarcodeActivity;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.EditTextSwipeDetector;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_TaxMaster;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;
import com.talmero.mAccountsFT.adapters.FilteredUserNameCursorAdapter;
import com.talmero.mAccountsFT.adapters.ItemGroupCursorAdapter;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;

/**
 * One onClick handles the buttons of both the main layout and the barcode dialog, choosing by view
 * id, while onTouch only recolours the dialog's OK button.
 */
public class M_ItemMasterDE extends TalmeroActivity implements OnClickListener,OnTouchListener {

	// UTF-8 is only needed when the text has characters beyond Latin-1
	private static String encodingFor(CharSequence contents) {
		// Returns at the first character above 0xFF. For example, "ABC123" gives null, while text
		// containing '€' (U+20AC) gives "UTF-8".
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		// A null result, which also comes back for an empty string, means no character-set hint is
		// passed to the writer.
		return null;
	}
	/**
	 * Puts the group's name into the group field and then loads the tax row that the group points
	 * to. The item's tax-rate field therefore follows the group's tax whenever that tax row
	 * exists. If the group id has no row, the name becomes "" and tax id 0 is looked up.
	 */
	public void loadItemGroup(long groupId){
		ItemGroupTable itemGroupTable=new ItemGroupTable(this);
		Cursor groupCursor=itemGroupTable.getItemGroup(groupId); String name="";long taxid=0;
		if(groupCursor.moveToFirst()){
		name=groupCursor.getString(groupCursor.getColumnIndex("itg_name"));	
		taxid=groupCursor.getLong(groupCursor.getColumnIndex("itg_tax"));
		}	
		
		groupInput.setText(name);
		// Runs after the name is set, so any rate typed or loaded before this call is replaced by
		// the group's rate.
		loadTaxRate(taxid);
		groupInput.setError(null);
		groupCursor.close();
	}

	/**
	 * A null path leaves the thumbnail as it was, whether hidden or visible. A non-null path is
	 * parsed as a URI, so both picker content URIs and stored strings go through the same route.
	 */
	public void showImage(String filePath){
		if(filePath!=null){
		Uri imageUri=Uri.parse(filePath);
		thumbView.setVisibility(View.VISIBLE);
		thumbView.setImageURI(imageUri);
		}	
	}
	
	/**
	 * When no tax row matches, the rate field keeps its old text. A found rate is written with
	 * String.valueOf, so 5 becomes "5.0".
	 */
	public void loadTaxRate(long taxid){
		M_TaxMaster taxMaster=new M_TaxMaster(context);
		Cursor taxCursor=taxMaster.getById(taxid);
		if(taxCursor.moveToFirst()){
		Double taxRt=taxCursor.getDouble(taxCursor.getColumnIndex("tax_perc"));
		
		 taxRateInput.setText(String.valueOf(taxRt));
		}
		taxCursor.close();
	}
	/**
	 * Returns null when contents is null or when the writer rejects the format with
	 * IllegalArgumentException. A WriterException is passed on to the caller.
	 */
	Bitmap encodeBarcode(String contents, BarcodeFormat format,
			int desiredWidth, int desiredHeight) throws WriterException {

		Bitmap resultBitmap = null;
		if (contents != null) {
			String encoding = encodingFor(contents);
			Map<EncodeHintType, Object> encodingHints = null;
			if (encoding != null) {
				encodingHints = new EnumMap<EncodeHintType, Object>(
						EncodeHintType.class);
				encodingHints.put(EncodeHintType.CHARACTER_SET, encoding);
			}

			MultiFormatWriter writer = new MultiFormatWriter();
			BitMatrix result;
			try {
				result = writer
						.encode(contents, format, desiredWidth, desiredHeight,
								encodingHints);
			} catch (IllegalArgumentException iae) {
				// Unsupported format
				return resultBitmap;
			}

			// The bitmap size comes from the returned matrix, not from the requested size.
			int width = result.getWidth();
			int height = result.getHeight();
			// One int is stored per pixel, row by row. A 600×400 matrix needs 240000 entries, and
			// row y starts at y*width.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					// Set modules become opaque black and unset ones opaque white, so the
					// ARGB_8888 bitmap has no transparent pixels.
					pixels[offset + x] = result.get(x, y) ? Color.BLACK
							: Color.WHITE;
				}
			}

			resultBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			// The stride equals width because the array is packed with no row padding.
			resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}
		return resultBitmap;
	}

	/**
	 * Handles results only when the child returns RESULT_OK, choosing by request code. Code 1 is
	 * an image, 2 an item bundle, 3 a group, 4 a unit, 7 the sales ledger, 8 the sales tax ledger,
	 * 5 the purchase ledger and 6 the purchase tax ledger. The data intent is expected to be
	 * non-null on success.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		
		Log.v("M_ItemMasterDE", "Request Code " + requestCode + " And result "+ resultCode);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Uri selectedImage = data.getData();
				// Only shows the picked image. thumbPath is not changed here.
				showImage(selectedImage.toString());

			}
			if (requestCode == 2) {
				Bundle bndl = data.getExtras();
				// Setting itemId means a later save writes to this existing item, not a new one.
				itemId = bndl.getLong("_id");
				idView.setText(String.valueOf(itemId));
				itemNameInput.setText(bndl.getString("it_desc"));
				purchaseRateInput.setText(String.valueOf(bndl.getDouble("it_purrate")));
				aliasInput.setText(bndl.getString("it_alias"));
				discountInput.setText(String.valueOf(bndl.getDouble("it_discperc")));
				stockInput.setText(String.valueOf(bndl.getDouble("it_stock")));
				rankInput.setText(bndl.getString("it_rank"));
				commentInput.setText(bndl.getString("it_comment"));
				thumbPath = bndl.getString("it_thumb");
				aliasInput.requestFocus(); aliasInput.setSelection(aliasInput.length());
				groupId=bndl.getLong("it_group");
			   pickButton.setVisibility(View.GONE);
				// Loading the group also replaces the tax rate with the group's rate.
				loadItemGroup(groupId);
				if(thumbPath!=null){
					showImage(thumbPath);
				}
			}
			if(requestCode == 3){
				Bundle bndl = data.getExtras();
				groupId = bndl.getLong("_id");
				Log.v("M_ItemMasterDE", " The id is " + groupId);
				loadItemGroup(groupId);
			     ((TalmeroAutoCompleteTextView) groupInput).dismissDropDown(); }
			if(requestCode==4){
				Bundle bndl=data.getExtras();
				// Setting uomId is what passes the unit check in save. The name is shown only for
				// display.
				uomId=bndl.getLong("_id");
				uomName=bndl.getString("um_name");
				uomInput.setText((uomName)); uomInput.dismissDropDown();
			   groupSearch.requestFocus();
			}
			if(requestCode==7){
				Bundle bndl=data.getExtras();
				// Focus steps from sales to sales tax to purchase to purchase tax, the same order
				// the dropdown listeners in onCreate follow.
				salesGlId=bndl.getLong("_id");
				salesName=bndl.getString("led_name");
				Log.v("M_ItemMasterDE", "Name is "+salesName+" AND id is "+salesGlId);
				salesInput.setText(salesName);
				salesInput.dismissDropDown();
			   salesTaxInput.requestFocus();
			}
			if(requestCode==8){
				Bundle bndl=data.getExtras();
				salesTaxGlId=bndl.getLong("_id");
				salesTaxName=bndl.getString("led_name");
				salesTaxInput.setText(salesTaxName);
				salesTaxInput.dismissDropDown();
			   purchaseInput.requestFocus();
			}
			if(requestCode==5){
				Bundle bndl=data.getExtras();
				purchaseGlId=bndl.getLong("_id");
				purchaseName=bndl.getString("led_name");
				purchaseInput.setText(purchaseName);
				purchaseInput.dismissDropDown();
			   purchaseTaxInput.requestFocus();
			}
			if(requestCode==6){
				Bundle bndl=data.getExtras();
				purchaseTaxGlId=bndl.getLong("_id");
				purchaseTaxName=bndl.getString("led_name");
				purchaseTaxInput.setText(purchaseTaxName);
				purchaseTaxInput.dismissDropDown();
			}
		}

	}
	
	@Override
	public void onClick(View v) {
		 // The base activity handles the click first, and then this switch acts on the ids it
		 // knows.
		 super.onClick(v);  
		switch (v.getId()) {
		case R.id.btn_new:
			clearForm();
			break;
	     case R.id.btn_delete:
		     // A negative result means the delete was refused because other records depend on the
		     // item. The form is cleared either way.
		     long deleteResult=itemMaster.deleteItem(itemId);
		     if(deleteResult<0){
					ToastUtil.showToast(this, "Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);	 
		     }
	           clearForm();
	     break;
		case R.id.btn_save:             
			    // Copies every field's text into the member fields before parsing, so the text
			    // stays available for the result intent below.
			    itemName=itemNameInput.getText().toString();
			    alias=aliasInput.getText().toString();
			    rank=rankInput.getText().toString();
			    purchaseRateText=purchaseRateInput.getText().toString();
			    groupText=groupInput.getText().toString();
			    commentText=commentInput.getText().toString();
			    discountText=discountInput.getText().toString(); 
			    openingStockText=openingStockInput.getText().toString(); 
			    taxRateText=taxRateInput.getText().toString(); 
			    try{
			    // Commas are removed so that formatted amounts parse, for example "1,500.00"
			    // becomes 1500.0. Empty or non-numeric text falls back to 0.
			    openingStockText=openingStockText.replace(",", "");
			    openingStock=Double.parseDouble(openingStockText);
			    }catch(Exception e){
			    openingStock=0;	
			    }
			    try{
				    taxRateText=taxRateText.replace(",", "");
				    taxRate=Double.parseDouble(taxRateText);
				    }catch(Exception e){
				    taxRate=0;	
				    }
			    try{
			    purchaseRateText=purchaseRateText.replace(",", "");
			    purchaseRate=Double.parseDouble(purchaseRateText);
			    }catch(Exception e){
			    purchaseRate=0;	
			    }
			    // Only the group text is checked. groupId is whatever the last group pick or load
			    // left in it.
			    if(groupText==null||groupText.length()==0){
			    
			    	ToastUtil.showToast(this, "Please Enter Group Details ", Toast.LENGTH_SHORT);
			    	break;
			    }
			    
			    // A uomId of 0 means no unit has been chosen through the dropdown, the unit pick
			    // screen or a loaded item.
			    if(uomId==0){
			    	ToastUtil.showToast(this, "Please Enter Units", Toast.LENGTH_SHORT);
			    			uomInput.requestFocus();  break;
			    
			    }
			    
			    // The purchase rate and discount are stored as their raw text, after comma removal
			    // for the rate, not as the parsed numbers. An _id of 0 marks a new item.
			    ContentValues itemMasterValues=new ContentValues();
			    itemMasterValues.put("_id",itemId);
			    itemMasterValues.put("it_company",companyId);
			    itemMasterValues.put("it_primary",primaryId);
			    itemMasterValues.put("it_desc",itemName);
			    itemMasterValues.put("it_alias",alias);
			    itemMasterValues.put("it_rank",rank);
			    itemMasterValues.put("it_purrate",purchaseRateText);
			    itemMasterValues.put("it_discperc",discountText);
			    itemMasterValues.put("it_group",groupId);
			    itemMasterValues.put("it_comment",commentText);
			    itemMasterValues.put("it_thumb",thumbPath);
			    itemMasterValues.put("it_barcodeid",barcodeId);
			    itemMasterValues.put("it_barcode_blob",barcodeBlob);
			    itemMasterValues.put("it_uom",uomId);
			    itemMasterValues.put("it_salesgl",salesGlId);
			    itemMasterValues.put("it_salestaxgl",salesTaxGlId);
			    itemMasterValues.put("it_purchasegl",purchaseGlId);
			    itemMasterValues.put("it_purchasetaxgl",purchaseTaxGlId);
			    itemMasterValues.put("it_taxrate",taxRate);
			   
			    if(itemId==0){ 
						// For a new item, the value returned by saveItem becomes itemId, so the
						// opening-stock row below refers to the new item.
						itemId=itemMaster.saveItem(itemMasterValues);
					}
					else{ itemMaster.saveItem(itemMasterValues);}
				 
				  ContentValues openingValues=new ContentValues();
				 String value=null; 
				 // The opening value is stored as a negative amount only when rate and stock are
				 // both positive. For example, rate 12.5 and stock 40 give "-500.0". In every
				 // other case it is stored as null.
				 if(purchaseRate >0.0 && openingStock >0.0){
					value=String.valueOf(purchaseRate*openingStock*-1);
				 }
				  // openingId is 0 unless an existing opening row was loaded for this item.
				  openingValues.put("_id",openingId);
				  openingValues.put("op_cocode",companyId);
				  openingValues.put("op_coyear",yearId);
				  openingValues.put("op_itemid",itemId);
				  openingValues.put("op_stock",openingStock);
				  openingValues.put("op_rate",purchaseRate);
				  openingValues.put("op_value",value);
				  openingStockTable.saveOpeningStock(openingValues);
				  
				  // launchExtras is never null here, because onCreate puts in a bundle with
				  // FROM_TXN "N" when the screen is launched without extras.
				  if(launchExtras.getString("FROM_TXN", "N").equals("Y")){
					  // Empty text becomes "0.00" so Double.valueOf has something to parse. The
					  // rate text already had its commas removed above.
					  if(purchaseRateText==null||purchaseRateText.isEmpty())
					  purchaseRateText="0.00";
					  if(discountText==null||discountText.isEmpty())
						  discountText="0.00";
				  Intent resultIntent=new Intent();
				    resultIntent.putExtra("_id", itemId);
					resultIntent.putExtra("it_desc", itemName);
					resultIntent.putExtra("it_group", groupId);
					resultIntent.putExtra("it_purrate",Double.valueOf(purchaseRateText));
					double discPerc;
					try{
						discPerc=Double.parseDouble(discountText.replace(",", ""));
					}catch(NumberFormatException e){
						discPerc=0;
					}
					resultIntent.putExtra("it_discperc", discPerc);
					resultIntent.putExtra("it_taxrate", taxRate);
					resultIntent.putExtra("it_salesgl", salesGlId);
					resultIntent.putExtra("it_salestaxgl", salesTaxGlId);
					resultIntent.putExtra("it_purchasegl", purchaseGlId);
					resultIntent.putExtra("it_purchasetaxgl",purchaseTaxGlId);
					
					// The ledger names sent back are taken from the visible field text, not from
					// the stored name fields.
					resultIntent.putExtra("SALES_AC_NAME", salesInput.getText().toString());
					resultIntent.putExtra("SALESTAX_AC_NAME", salesTaxInput.getText().toString());
					resultIntent.putExtra("PURCHASE_AC_NAME", purchaseInput.getText().toString());
					resultIntent.putExtra("PURCHASETAX_AC_NAME", purchaseTaxInput.getText().toString());
					
				    setResult(Activity.RESULT_OK, resultIntent); finish();
				    }	
				    
			// Once validation passes, save always closes the screen. When a result was set above,
			// finish has already been called as well.
			finish();
			break;
			
		case R.id.btn_close:
			finish();		
			break;
		case R.id.btn_back:
			finish();		
			break;
		case R.id.imgbtn_group:
            // FROM_TXN "Y" asks the group screen to return its choice, which arrives as request 3.
            Intent i=new Intent(M_ItemMasterDE.this,M_ItemGroupDE.class);
            i.putExtra("FROM_TXN", "Y");
            startActivityForResult(i, 3);			
			break;
		case  R.id.btn_browse:
			// Builds and shows a new barcode dialog on each press.
			showBarcodeDialog();

			break;
		case R.id.btn_barcode_okbutton:
			
			   barcodeDialog.dismiss();
			break;
		case R.id.btn_barcode_generate:
			  // This button and barcodeInput exist only inside the dialog, so this branch runs
			  // only after showBarcodeDialog.
			  barcodeId=barcodeInput.getText().toString();
			 if(barcodeId.isEmpty()){
			    	ToastUtil.showToast(this, "Please Enter Barcode Data ", Toast.LENGTH_SHORT);break;
			    }
			
			Bitmap bitmap = null;
			try {
			   // CODE_128 at 600×400. A null bitmap, from a rejected format, clears barcodeBlob
			   // and shows a message.
			   bitmap = encodeBarcode(barcodeId, BarcodeFormat.CODE_128, 600, 400);
			   barcodeImage.setImageBitmap(bitmap);
			   barcodeBitmap=bitmap;
			   // Image Blob //
			   if(bitmap!=null){
			    // Stores the bitmap as PNG bytes in barcodeBlob, which the next save writes into
			    // the item row.
			    ByteArrayOutputStream blob=new ByteArrayOutputStream();
			    bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
			    barcodeBlob=blob.toByteArray();
			   }else{
			    barcodeBlob=null;
			    ToastUtil.showToast(this, "Unable to Generate Barcode for This Data", Toast.LENGTH_SHORT);
			   }
			   
			} catch (WriterException e) {
				e.printStackTrace();
			}
			 // The label shows the entered data even when no bitmap could be made.
			 barcodeText.setText(barcodeId);
			break;
			 
		case R.id.btn_print:
            Intent pri=new Intent(this,PrintBarcodeActivity.class);
            startActivity(pri);  	
			break;
			 
		case R.id.imgbtn_uom:
			// Each pick screen gets its own request code so onActivityResult knows which field to
			// fill. All four ledger buttons open the same ledger screen with different codes.
			Intent intntuom=new Intent(M_ItemMasterDE.this,UOM_MasterDe.class);
			intntuom.putExtra("FROM_TXN", "Y");startActivityForResult(intntuom, 4);
			
			break;
		case R.id.imgbtn_sales_ledger:
			Intent salesIntent=new Intent(M_ItemMasterDE.this,M_LedgerDE.class);
			salesIntent.putExtra("FROM_TXN", "Y");startActivityForResult(salesIntent, 7);
			
			break;
		case R.id.imgbtn_sales_tax_ledger:
			Intent salesntax=new Intent(M_ItemMasterDE.this,M_LedgerDE.class);
			salesntax.putExtra("FROM_TXN", "Y");startActivityForResult(salesntax, 8);
			
			break;
		case R.id.imgbtn_purchase_ledger:
			Intent purch=new Intent(M_ItemMasterDE.this,M_LedgerDE.class);
			purch.putExtra("FROM_TXN", "Y");startActivityForResult(purch, 5);
			
			break;
		case R.id.imgbtn_purchase_tax_ledger:
			Intent purchaseTax=new Intent(M_ItemMasterDE.this,M_LedgerDE.class);
			purchaseTax.putExtra("FROM_TXN", "Y");startActivityForResult(purchaseTax, 6);
			
			break;
			
		default:
			break;
		}
	}

	String openingStockText,taxRateText;
	/**
	 * launchExtras always holds a bundle once onCreate has run. screenWidth sets each dropdown to
	 * half the screen width.
	 */
	Bundle launchExtras;int screenWidth=0;
	/**
	 * Only the listed fields are reset. Unit, ledger ids and names, barcode data and the
	 * opening-stock field carry over.
	 */
	private void clearForm() {
		// openingId is reset so the next save sends 0 as the opening row id and does not reuse the
		// previous item's row.
		itemId=0; groupId=0; openingId=0;
		idView.setText("0");
		itemNameInput.setText(""); 
		groupId=0; aliasInput.setText("");
		rankInput.setText("");
		stockInput.setText("");
		discountInput.setText(""); 
		purchaseRateInput.setText("");
		groupInput.setText(""); 
		taxRateInput.setText("");
		commentInput.setText("");
		thumbView.setVisibility(View.GONE);
	 itemNameInput.requestFocus();
	}
	
	/**
	 * Builds a new non-cancelable dialog on every call and binds its views into the activity's
	 * fields, so the OK button is the only way to close it. The font is loaded from assets each
	 * time.
	 */
	public void showBarcodeDialog(){
		Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(),"fonts/TitilliumText25L003.otf");
		
		barcodeDialog=new Dialog( context, R.style.CustomDialogTheme);
		barcodeDialog.setContentView(R.layout.barcode_generator);
		barcodeDialog.setTitle("Barcode Generator");
		barcodeDialog.setCancelable(false);
		barcodeDialog.setCanceledOnTouchOutside(false);
		barcodeImage=(ImageView)barcodeDialog.findViewById(R.id.img_barcode);
		barcodeText=(TalmeroTextView)barcodeDialog.findViewById(R.id.txt_barcode);
		barcodeGenerateButton=(Button)barcodeDialog.findViewById(R.id.btn_barcode_generate);
		barcodeInput = (EditText) barcodeDialog.findViewById(R.id.txt_barcode_input);
		barcodeOkButton=(Button)barcodeDialog.findViewById(R.id.btn_barcode_okbutton);
		
		barcodeGenerateButton.setTypeface(robotoRegular);
		barcodeGenerateButton.setOnClickListener(this);
		barcodeOkButton.setOnClickListener(this);
		barcodeOkButton.setTypeface(robotoRegular);
		barcodeOkButton.setText("OK");
		// The touch listener recolours the OK button while it is touched.
		barcodeOkButton.setOnTouchListener(this);
		if(launchExtras!=null){
			// When the screen was opened from the list, the dialog shows the current barcode data
			// and decodes the stored PNG blob into the image.
			if(launchExtras.getString("FROM_LIST", "N").equals("Y")){
	          barcodeInput.setText(barcodeId);
	           if(barcodeBlob!=null){
	    	  barcodeBitmap = BitmapFactory.decodeStream
					 (new ByteArrayInputStream(barcodeBlob));
	    	     barcodeImage.setImageBitmap(barcodeBitmap);
	           }			 
			}
		}
		barcodeDialog.show();
	}
	int yearId;
	M_Accounts accountsApp;int screenHeight=0;
	TalmeroAutoCompleteTextView uomInput;
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		// Setup runs in this order: database helper, company and year, tables, launch extras,
		// views and listeners, filling from FROM_LIST extras, and finally the dropdown adapters.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_activity_details);
		setTitle("Product Master");
	
		dbHelper = MAccountsDbHelper.getInstance(this);
		db = dbHelper.getWritableDatabase();
		accountsApp=(M_Accounts) getApplicationContext();
		// DecimalFormat groups by the last interval in the pattern, which is three digits here. So
		// 1234567.5 formats as "1,234,567.50", and -12.5 formats as "(12.50)" because of the
		// bracket prefix and suffix.
		amtFmt = new DecimalFormat("##,##,##,##0.00");
		amtFmt.setMinimumFractionDigits(2); 
	    amtFmt.setNegativePrefix("(");
	    amtFmt.setNegativeSuffix(")");
		ledTable=new M_Ledger(this);
		Bundle bndl=accountsApp.toBundle();
		companyId=bndl.getInt("COMPANY"); 
		yearId=bndl.getInt("YEAR"); 
		primaryId=bndl.getInt("PRIMARY");
		// The company id is always replaced by the primary id, so items and opening stock are
		// saved under the primary company.
		if(companyId !=primaryId){
		 companyId=primaryId;	
		}
		context=this;
		openingStockTable=new OpeningStockTable(context);
		itemMaster=new M_Item_Master(context);
		uomTable=new UnitOfMeasure(context);
		launchExtras = getIntent().getExtras();
		// Without extras, FROM_TXN "N" is put in so later lookups need no null check.
		if(launchExtras ==null){
		   launchExtras=new Bundle();	
		   launchExtras.putString("FROM_TXN", "N");
		}
		
		Bundle screenSize=AppUtils.getScreenSize(this);
		screenWidth=screenSize.getInt("WIDTH");
		screenHeight=screenSize.getInt("HEIGHT");
		idView = (TextView) findViewById(R.id.lbl_id_data);
		thumbView = (ImageView) findViewById(R.id.img_item);
		generateButton=(Button)findViewById(R.id.btn_gen);
	    deleteItemButton = (ImageButton) findViewById(R.id.btn_delete);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		backButton=(ImageButton) findViewById(R.id.btn_back);
		clearButton = (ImageButton) findViewById(R.id.btn_new);
		addGroupButton=(ImageButton) findViewById(R.id.imgbtn_group);
		pickButton=(ImageButton)findViewById(R.id.img_picker);
		openingStockInput=(EditText)findViewById(R.id.txt_opening_stock);
		barcodeButton=(Button)findViewById(R.id.btn_browse);
		printButton=(Button)findViewById(R.id.btn_print);
		uomButton=(ImageView)findViewById(R.id.imgbtn_uom);
		purchaseTaxButton=(ImageView)findViewById(R.id.imgbtn_purchase_tax_ledger);
		purchaseButton=(ImageView)findViewById(R.id.imgbtn_purchase_ledger);
		salesTaxButton=(ImageView)findViewById(R.id.imgbtn_sales_tax_ledger);
		salesButton=(ImageView)findViewById(R.id.imgbtn_sales_ledger);
		purchaseButton.setOnClickListener(this); purchaseTaxButton.setOnClickListener(this);
		salesButton.setOnClickListener(this); salesTaxButton.setOnClickListener(this);
		purchaseInput=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_purchase_ledger);
		purchaseTaxInput=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_purchase_tax_ledger);
		salesInput=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_sales_ledger);
		salesTaxInput=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_sales_tax_ledger);
		// One ledger adapter serves all four ledger fields. Each listener takes the row's "name"
		// column for display and the row id as the ledger id.
		LedgerNameCursorAdapter ledgerAdapter=new LedgerNameCursorAdapter(M_ItemMasterDE.this, null);
		purchaseInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
		purchaseInput.setAdapter(ledgerAdapter); purchaseInput.setDropDownAnchor(R.id.imgbtn_sales_ledger);
		purchaseInput.setDropDownWidth(screenWidth/2);
		purchaseInput.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				Cursor cursor=(Cursor)parent.getItemAtPosition(pos);
			   String name=cursor.getString(cursor.getColumnIndex("name"));
			   purchaseName=name;purchaseGlId=id;
				purchaseInput.setText(name);purchaseTaxInput.requestFocus();
				
			}
			});
		
		purchaseTaxInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
			
		purchaseTaxInput.setAdapter(ledgerAdapter); purchaseTaxInput.setDropDownAnchor(R.id.imgbtn_purchase_ledger);
			purchaseTaxInput.setDropDownWidth(screenWidth/2);
		purchaseTaxInput.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					
					Cursor cursor=(Cursor)parent.getItemAtPosition(pos);
				   String name=cursor.getString(cursor.getColumnIndex("name"));
				   purchaseTaxName=name;purchaseTaxGlId=id;
					purchaseTaxInput.setText(name);
					
				}
				});
		
		salesInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
			
			salesInput.setAdapter(ledgerAdapter); salesInput.setDropDownAnchor(R.id.imgbtn_sales_ledger);
				salesInput.setDropDownWidth(screenWidth/2);
			salesInput.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						
						Cursor cursor=(Cursor)parent.getItemAtPosition(pos);
					   String name=cursor.getString(cursor.getColumnIndex("name"));
					   salesName=name;salesGlId=id;
						salesInput.setText(name);salesTaxInput.requestFocus();
						
					}
					});
			
			salesTaxInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
				
			salesTaxInput.setAdapter(ledgerAdapter); salesTaxInput.setDropDownAnchor(R.id.imgbtn_sales_ledger);
				salesTaxInput.setDropDownWidth(screenWidth/2);
			salesTaxInput.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						
						Cursor cursor=(Cursor)parent.getItemAtPosition(pos);
					   String name=cursor.getString(cursor.getColumnIndex("name"));
					   salesTaxName=name;salesTaxGlId=id;
						salesTaxInput.setText(name);purchaseInput.requestFocus();
						
					}
					});
		uomButton.setOnClickListener(this);
		uomInput=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_uom);
		deleteItemButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addGroupButton.setOnClickListener(this);
		barcodeButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		generateButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Calendar calendar = Calendar.getInstance();
				 long time= calendar.getTimeInMillis();
				 if(barcodeInput!=null){
				 barcodeInput.setText(String.valueOf(time));
				 }
			}
		});
		discountInput=(EditText)findViewById(R.id.txt_disc);
		rankInput=(EditText)findViewById(R.id.txt_rank);
		aliasInput=(EditText)findViewById(R.id.txt_alias);
		rankInput=(EditText)findViewById(R.id.txt_rank);
		purchaseRateInput=(EditText)findViewById(R.id.txt_purrate);
		stockInput=(EditText)findViewById(R.id.txt_stock);
		groupInput=(EditText)findViewById(R.id.txt_group);
		commentInput=(EditText)findViewById(R.id.txt_comment);
		taxRateInput=(EditText)findViewById(R.id.txt_taxrate);
		
		itemNameInput = (TalmeroAutoCompleteTextView) findViewById(R.id.txt_item_name);
		// groupSearch is looked up by the same id as groupInput, so both refer to one view. Its
		// text is what save checks.
		groupSearch=(TalmeroAutoCompleteTextView)findViewById(R.id.txt_group);
		// When focus leaves the field, the text is parsed with commas removed and a message is
		// shown for non-numeric values or values outside 0 to 100. The entered value is not
		// changed, and save parses the field again.
		taxRateInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean gotFocus) {
				if(!gotFocus && taxRateInput.length() > 0){ try{ taxRate=Double.valueOf(taxRateInput.getText().toString().replace(",", ""));
					}catch(NumberFormatException e){
					ToastUtil.showToast(M_ItemMasterDE.this, "Invalid Tax - Please Enter Correct Value", Toast.LENGTH_LONG); return;
					}
					if(taxRate<0 || taxRate>100){
					ToastUtil.showToast(M_ItemMasterDE.this, "Invalid Tax - Please Enter Correct Value", Toast.LENGTH_LONG);
				}}
				
				
			}
		});
		if(launchExtras !=null){
			 // Fills the form from extras when the screen is opened from the item list. The group
			 // is loaded after the tax field is set, so a group with a tax row replaces the item's
			 // stored rate.
			 if(launchExtras.getString("FROM_LIST", "N").equals("Y")){
				uomId=launchExtras.getLong("it_uom");
				uomName=uomTable.getUomName(uomId);
				Log.v("M_ItemMasterDE", "UOM is "+uomName+" ANd id is "+uomId);
			    salesGlId=launchExtras.getLong("it_salesgl");
			    salesTaxGlId=launchExtras.getLong("it_salestaxgl");
			    purchaseGlId=launchExtras.getLong("it_purchasegl");
			    purchaseTaxGlId=launchExtras.getLong("it_purchasetaxgl");
			    taxRate=launchExtras.getDouble("it_taxrate");
				uomInput.setText(uomName); 
			    itemId = launchExtras.getLong("_id");
			    Log.v("M_ItemMasterDE", "ITEM RATE "+launchExtras.getDouble("it_purrate"));
			    purchaseRateInput.setText(String.valueOf(launchExtras.getDouble("it_purrate")));
			    aliasInput.setText(launchExtras.getString("it_alias"));
			    itemNameInput.setText(launchExtras.getString("it_desc"));
			    discountPercent=launchExtras.getDouble("it_discperc");
			    discountInput.setText(String.valueOf(discountPercent));
			    taxRateInput.setText(String.valueOf(taxRate));  
			    groupId=launchExtras.getLong("it_group");
			    commentInput.setText(launchExtras.getString("it_comment"));
				thumbPath = launchExtras.getString("it_thumb"); 
				barcodeId=launchExtras.getString("it_barcodeid");
				barcodeBlob=launchExtras.getByteArray("it_barcode_blob");
				// The ledger display names come from the item table by item id, while the ids come
				// from the extras.
				Bundle ledgerBndl=itemMaster.getLedgerNames(itemId);
				salesInput.setText(ledgerBndl.getString("SALES"));
				salesTaxInput.setText(ledgerBndl.getString("SALESTAX"));
				purchaseInput.setText(ledgerBndl.getString("PURCHASE"));
				purchaseTaxInput.setText(ledgerBndl.getString("PURCHASETAX"));
				Cursor openingCursor=openingStockTable.getOpeningStock(itemId);
				if(openingCursor.moveToFirst()){
				    openingId=openingCursor.getLong(openingCursor.getColumnIndex("_id"));
					double stockQty=openingCursor.getDouble(openingCursor.getColumnIndex("op_stock"));
					// The stock is shown with grouping, for example 1500 becomes "1,500.00". Save
					// removes the commas before parsing.
					String formattedStock=amtFmt.format(stockQty);
					openingStockInput.setText(formattedStock);
				}
				openingCursor.close();
			 loadItemGroup(groupId);
			 showImage(thumbPath);
			
			aliasInput.requestFocus(); 	aliasInput.setSelection(aliasInput.length());
			pickButton.setVisibility(View.GONE);
			purchaseRateInput.setSelection(0, purchaseRateInput.length());
			
			 }
			
		} 
		// One swipe detector is shared by the listed text fields.
		EditTextSwipeDetector swipeDetector=new EditTextSwipeDetector(this);
		itemNameInput.setOnTouchListener(swipeDetector);
		aliasInput.setOnTouchListener(swipeDetector);
		purchaseRateInput.setOnTouchListener(swipeDetector);
		discountInput.setOnTouchListener(swipeDetector);
		groupInput.setOnTouchListener(swipeDetector);
		taxRateInput.setOnTouchListener(swipeDetector);
		commentInput.setOnTouchListener(swipeDetector);
		
		// With threshold 1, the unit dropdown opens after a single typed character.
		FilteredUserNameCursorAdapter userNameAdapter = new FilteredUserNameCursorAdapter(this, nameCursor, "ALL");
		uomInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
		uomInput.setDropDownWidth(screenWidth/2);
		uomInput.setDropDownAnchor(R.id.btn_save);
		uomInput.setAdapter(userNameAdapter);
		uomInput.setThreshold(1);
		uomInput.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				Cursor cursor=(Cursor)parent.getItemAtPosition(pos);
				// The unit id is taken from the row's _id column, and that is the value save
				// checks.
				uomId=  cursor.getLong(cursor.getColumnIndex("_id"));
				uomName=cursor.getString(cursor.getColumnIndex("um_name"));
			    uomInput.setText(uomName);
			}
		});
		itemNameInput.setAdapter(new ItemMasterCursorAdapter(M_ItemMasterDE.this, itemCursor));
		itemNameInput.setDropDownAnchor(R.id.btn_back);
		
		itemNameInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
		// With threshold 50, item-name suggestions appear only after 50 characters have been
		// typed.
		itemNameInput.setThreshold(50);

		itemNameInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		// Clears the form first, so no values from the previously shown item remain, and then
		// refills it from the picked row. itemId becomes the row id, so the next save updates that
		// item.
		itemNameInput.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Cursor c = (Cursor) parent.getItemAtPosition(position);
				clearForm();
				itemId = id;
			
		   		Bundle ledgerBndl=itemMaster.getLedgerNames(itemId);
				salesInput.setText(ledgerBndl.getString("SALES"));
				salesTaxInput.setText(ledgerBndl.getString("SALESTAX"));
				purchaseInput.setText(ledgerBndl.getString("PURCHASE"));
				purchaseTaxInput.setText(ledgerBndl.getString("PURCHASETAX"));
				// An opening row, if one exists, gives both openingId for the next save and the
				// formatted stock quantity.
				Cursor openingCursor=openingStockTable.getOpeningStock(itemId);
				if(openingCursor.moveToFirst()){
				    openingId=openingCursor.getLong(openingCursor.getColumnIndex("_id"));
					double stockQty=openingCursor.getDouble(openingCursor.getColumnIndex("op_stock"));
					String formattedStock=amtFmt.format(stockQty);
					openingStockInput.setText(formattedStock);
				}
				openingCursor.close();
						    
				idView.setText(String.valueOf(id));
				itemNameInput.setText(c.getString(c
						.getColumnIndex("it_desc")));
			    purchaseRateInput.setText(String.valueOf(c.getDouble(c.getColumnIndex("it_purrate"))));
			    purchaseRateInput.setSelection(0, purchaseRateInput.length());
			    purchaseRateInput.requestFocus();
			    taxRateInput.setText(String.valueOf(c.getDouble(c.getColumnIndex("it_taxrate"))));
			    
			    aliasInput.setText(c.getString(c
						.getColumnIndex("it_alias")));
			    discountInput.setText(String.valueOf(c.getDouble(c.getColumnIndex("it_discperc"))));
				rankInput.setText(c.getString(c
						.getColumnIndex("it_rank")));
				
				groupId=c.getLong(c.getColumnIndex("it_group"));
			    commentInput.setText(c.getString(c.getColumnIndex("it_comment")));
				thumbPath=c.getString(c.getColumnIndex("it_thumb")); 
				barcodeId=c.getString(c.getColumnIndex("it_barcodeid"));
				barcodeBlob=c.getBlob(c.getColumnIndex("it_barcode_blob"));
				uomId=c.getLong(c.getColumnIndex("it_uom"));
				uomName=uomTable.getUomName(uomId);
				// Runs after the row's tax rate has been written, so a group with a tax row
				// replaces that rate.
				loadItemGroup(groupId);
			 showImage(thumbPath);	
			uomId=c.getLong(c.getColumnIndex("it_uom"));
				itemNameInput.selectAll();
				aliasInput.requestFocus(); 	aliasInput.setSelection(aliasInput.length());
				 pickButton.setVisibility(View.GONE);
				AppUtils.hideKeyboard(M_ItemMasterDE.this);
			}
		});
		
		// The name field and the group field share one focus listener.
		ItemMasterNameFocusListener groupGroupListener = new ItemMasterNameFocusListener(this);
		groupInput.setOnFocusChangeListener(groupGroupListener);
		itemNameInput.setOnFocusChangeListener(groupGroupListener);
		itemGroupTable = new ItemGroupTable(this);

		ItemGroupCursorAdapter groupNameCursorAdapter = new ItemGroupCursorAdapter(
				M_ItemMasterDE.this, itemCursor);
		groupSearch.setDropDownAnchor(R.id.btn_back);
		groupSearch.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_account_searchbox));
		groupSearch.setDropDownWidth(screenWidth/2); 
		groupSearch.setDropDownAnchor(R.id.btn_save);
		groupSearch.setAdapter(groupNameCursorAdapter);
		groupSearch.setThreshold(1);
		groupSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The picked row id becomes groupId, and loadItemGroup then fills in the group name and
		// tax rate.
		groupSearch.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				groupId=id;
				loadItemGroup(groupId);
			}

		});
	
		AppUtils.hideKeyboard(this);
	}

	/**
	 * Returns false so the touch is not consumed and the click still reaches onClick.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(view==barcodeOkButton){
			view.setBackgroundColor(TalmeroActivity.primaryColor);
		}
		return false;
	}
	String itemName,alias,rank,purchaseRateText,groupText;
	/**
	 * An itemId of 0 means the form holds a new item. openingId is 0 unless an opening row was
	 * loaded.
	 */
	long openingId,itemId=0,groupId,ownerId;
	int companyId,primaryId;
	double openingStock=0,taxRate,purchaseRate,discountPercent=0;
	/**
	 * barcodeBlob holds the PNG bytes of the last generated or loaded barcode. It is null when
	 * generation failed.
	 */
	String commentText; byte[] barcodeBlob;
	String  discountText,thumbPath,barcodeId;
	Dialog barcodeDialog;Bitmap barcodeBitmap;
	ImageButton saveButton,pickButton,closeButton,backButton,deleteItemButton;
	SQLiteDatabase db; Button generateButton,barcodeButton,printButton;
	MAccountsDbHelper dbHelper;
	public Context context;
	M_Ledger ledTable;M_Item_Master itemMaster;OpeningStockTable openingStockTable;
	ItemGroupTable itemGroupTable; String salesName,salesTaxName,purchaseName,purchaseTaxName;
	DecimalFormat amtFmt;
	TalmeroTextView barcodeText;
	/**
	 * Each ledger id stays 0 until it is chosen through a dropdown or pick screen, or loaded with
	 * an item.
	 */
	EditText barcodeInput; long purchaseTaxGlId,purchaseGlId,salesGlId,salesTaxGlId;
	Button barcodeGenerateButton,barcodeOkButton;
	TalmeroAutoCompleteTextView   itemNameInput,	salesInput,	salesTaxInput,purchaseInput,purchaseTaxInput,
	groupSearch; EditText stockInput,	rankInput,aliasInput,purchaseRateInput,	discountInput,	groupInput,
	commentInput,	openingStockInput, taxRateInput;Cursor  itemCursor; 
	TextView idView;ImageButton addGroupButton; ImageView thumbView;
	Cursor nameCursor;UnitOfMeasure uomTable;
	/**
	 * uomId is 0 until a unit is chosen, and save refuses to run while it is 0.
	 */
	long uomId; String uomName;ImageButton clearButton;
	ImageView barcodeImage; ImageView uomButton,salesButton,salesTaxButton,purchaseButton,purchaseTaxButton;
}
