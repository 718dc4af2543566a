/*
 * Collects an order number, an email address and a phone number, and checks their shape locally. A
 * valid form opens a ConfirmDialog whose yes and no clicks are handled by this activity's onClick;
 * yes starts an OrderRequestTask with this activity. The static url is chosen in onCreate from the
 * stored account type. The static prefix and suffix lengths are shared by the class and
 * overwritten on every isFormValid call.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.FileUtils;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

public class TransferSource extends Activity
implements View.OnClickListener,NoticeDialogListener {
    
    
    /**
     * Set in onCreate only when the stored type matches one of the two literals compared there;
     * for any other type it keeps whatever value it already had.
     */
    static String url;
    static final String TAG = TransferSource.class.getSimpleName();
    LinearLayout layoutHeader, layoutOrderNo, layoutAmount, layoutDate;
    TextView label;
    private EditText orderNoField;
    EditText emailField;
    EditText phoneField;
    private Button submitButton;
    ConfirmDialog dialog;
    Context context;
    private String company;
    /**
     * Reset by isFormValid from company before each check; the initial 20 and 16 match the values
     * used for the first type.
     */
    public static int prefixLength=20;
    public static int suffixLength=16;
    PurchaseDetails purchaseDetails;
    public boolean pending=false;
    
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.transfer_source);
        context=this;
        
        purchaseDetails=new PurchaseDetails(context);
        // Read once here; isFormValid calls equals on it, so it must not be null.
        company=FileUtils.readMAccountsType(context);
        
        Typeface font=Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumText25L003.otf");
        
        layoutHeader=(LinearLayout)findViewById(R.id.layoutHeader);
        layoutOrderNo=(LinearLayout)findViewById(R.id.layout_receipt_date);
        layoutAmount=(LinearLayout)findViewById(R.id.layout_receipt_amount);
        layoutDate=(LinearLayout)findViewById(R.id.layoutDate);
        label=(TextView)findViewById(R.id.tv_detailsLabel_IFT);
        
        orderNoField=(EditText)findViewById(R.id.field_DocNo_IFT);
        emailField=(EditText)findViewById(R.id.field_EmailAddress_IFT);
        phoneField=(EditText)findViewById(R.id.field_MobileNumber_IFT);
        
           
        submitButton=(Button)findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        submitButton.setTypeface(font);
        
        
        
        // The type is read again for each comparison rather than reusing company.
        if(FileUtils.readMAccountsType(context).equals("mAccounts")){
            url=AppUtils.getInvoiceBaseUrl()+"transfer_source.php";
            }
      
        else if (FileUtils.readMAccountsType(context).equals("mAccountsDirect")) {
            url=AppUtils.getDirectBaseUrl()+"transfer_source.php";
        }
        
            
        
    }
  
    
   
    
    /**
     * An order number passes when its length is prefixLength+suffixLength+1 and it holds exactly
     * one dot, at index prefixLength: for the first type that is 37 characters with the dot at 20,
     * otherwise 18 characters with the dot at 7. The email only needs to be non-empty and contain
     * both a dot and an at sign, in any order. The phone needs exactly 10 characters of any kind,
     * and all three checks must pass.
     */
    public boolean isFormValid(){
        boolean b=false;
        
        String orderid=orderNoField.getText().toString();
        String emailaddress=emailField.getText().toString();
        String phoneno=phoneField.getText().toString();
        
        boolean valid_order=false;
        boolean valid_email=false;
        boolean valid_phone=false;
        int count=0;
        int len=orderid.length();
        boolean valid_dot;
        
        if(company.equals("mAccounts")){
            prefixLength=20;
            suffixLength=16;
            }
          else{
              prefixLength=7;
              suffixLength=10;
          }
        
        
        if(len==prefixLength+suffixLength+1){
            for(int i=0; i<orderid.length(); i++){
                char t=orderid.charAt(i);
                if(t=='.') count++;
                }
            
            if(count==1 && orderid.indexOf('.')==prefixLength){
                valid_dot=true;
                }
            else valid_dot=false;
            
            valid_order=valid_dot;
            }
        
        if(emailaddress.length()>0 && emailaddress.contains(".") && emailaddress.contains("@")){
            valid_email=true;
            }
        
        if(phoneno.length()==10){
            valid_phone=true;
            }
        
        
        
        
        if(valid_order && valid_email && valid_phone){
            b=true;
            }
        
        return b;
        
        } // isFormValid()
    
   
    
   

   

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        
        case R.id.submitButton:
            
            if(isFormValid()){
                // The dialog is kept in a field so the cb_yes and cb_no branches can dismiss it;
                // those branches rely on this one having run first.
                dialog=new ConfirmDialog(context);
                dialog.show(getFragmentManager(), TAG);
                }
            else{
                Toast.makeText(context, "Invalid Order No.!", Toast.LENGTH_SHORT).show();
                }
            
            break;
            
        // Clicks on cb_yes and cb_no arrive here too; both dismiss the dialog, and only yes runs
        // OrderRequestTask with this activity.
        case R.id.cb_yes:
            dialog.dismiss();
            (new OrderRequestTask(this)).execute();
            
            break;
            
        case R.id.cb_no:
            dialog.dismiss();
            break;
            
        default: break;
        } // switch(v.getId());
    
        
        }
    
} // TransferSource class
