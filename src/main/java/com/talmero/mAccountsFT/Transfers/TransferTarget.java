/*
 * Collects a target account number and an amount and checks their shape locally. A valid form
 * starts a PurchaseSyncTask with this activity; an invalid one shows a short toast. onCreate
 * chooses the static url from the stored account type. isFormValid sets the static prefix and
 * suffix lengths from the company value read in onCreate.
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
import com.talmero.mAccountsFT.Services.FileUtils;

public class TransferTarget extends Activity
implements View.OnClickListener{
    /**
     * Any stored type other than the first literal selects the direct base URL, so after onCreate
     * this always holds one of the two URLs.
     */
    static String url;
    Context context;
    static final String TAG = TransferTarget.class.getSimpleName();
    LinearLayout layoutHeader,layoutOrderNo, layoutDate;
    TextView label;
    EditText accountField;
    EditText amountField;
    private Button submitButton; 
    private String company;
    /**
     * Zero until isFormValid first runs, then 20 and 16 for the first type or 7 and 10 for any
     * other.
     */
    public static int prefixLength;
    public static int suffixLength;
    
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.transfer_target);
        context=this;
        
        company=FileUtils.readMAccountsType(context);
        
        Typeface font=Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumText25L003.otf");
        
        layoutHeader=(LinearLayout)findViewById(R.id.layoutHeader);
        layoutOrderNo=(LinearLayout)findViewById(R.id.layoutOrderNo);
        layoutDate=(LinearLayout)findViewById(R.id.layoutDate);
        label=(TextView)findViewById(R.id.tv_detailsLabel_IFT);
        
        accountField=(EditText)findViewById(R.id.field_DocNo_IFT);
        amountField=(EditText)findViewById(R.id.field_Amount_IFT);
        
           
        submitButton=(Button)findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        submitButton.setTypeface(font);
        
        
        // go to mAccounts directly
        if(FileUtils.readMAccountsType(context).equals("mAccounts")){
            url=AppUtils.getInvoiceBaseUrl()+"transfer_target.php";
            }
        
        // go to mAccountsDirect
        else {
            url=AppUtils.getDirectBaseUrl()+"transfer_target.php";
            }
            
        
    }
  
    
   
    
    /**
     * The account uses the same rule as the order number in TransferSource: length
     * prefixLength+suffixLength+1 with exactly one dot at index prefixLength, for example 18
     * characters with the dot at 7 for the second type. The amount check only counts characters,
     * so 10000, 12.50 and 999.9 all pass at five characters while 1000 fails.
     */
    public boolean isFormValid(){
        boolean b=false;
        
        String target=accountField.getText().toString();
        String amount=amountField.getText().toString();
        
        boolean valid_target=false;
        boolean valid_amount=false;
        
        int count=0;
        int len=target.length();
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
            for(int i=0; i<target.length(); i++){
                char t=target.charAt(i);
                if(t=='.') count++;
                }
            
            if(count==1 && target.indexOf('.')==prefixLength){
                valid_dot=true;
                }
            else valid_dot=false;
            
            valid_target=valid_dot;
            }
        
        if(amount.length()>=5){
            valid_amount=true;
            }
        
       
        
        
        
        if(valid_target && valid_amount){
            b=true;
            }
        
        return b;
        
        } // isFormValid()
    

   

    @Override
    public void onClick(View v){
        switch(v.getId()){
        
        case R.id.submitButton:
            
            // Both fields must pass, otherwise only the toast is shown and no task starts.
            if(isFormValid()){
                // submit here
                
                (new PurchaseSyncTask(this)).execute();
                }
            else{
                Toast.makeText(context, "Incorrect value(s)!", Toast.LENGTH_SHORT).show();
                }
            
            break;
            
        default: break;
        } // switch(v.getId());
    
        
        }
    
} // TransferTarget class
