/*
 * Checks a user name and password against the user master table. The login button looks the user
 * up by exact name, and M_User_Master.checkPassword compares the typed password with the stored
 * um_password value. On a match it opens Main_Menu; otherwise a toast says whether the user or the
 * password failed.
 */
package com.talmero.mAccountsFT;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_User_Master;

public class Login extends TalmeroActivity implements View.OnClickListener{
	
	EditText userNameField;
	EditText passwordField;
	
	Button loginButton;
	Button closeButton;
	
	
	String userName;
	String password;
	
	Cursor userCursor;
	
	Context activityContext;
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.close:
			finish();
			break;

		case R.id.login:

			userName=userNameField.getText().toString();
			password=passwordField.getText().toString();
			// Exact-name lookup: at most the first matching row is used for the check.
			userCursor = new M_User_Master(this).getByExactName(userName);
			if (userCursor.moveToFirst()) {
				String passw=userCursor.getString(userCursor.getColumnIndex("um_password"));
				if(M_User_Master.checkPassword(password, passw)){
					Intent intent = new Intent(Login.this,Main_Menu.class);
					// This screen stays open under Main_Menu after a successful login.
					startActivity(intent);
				}
				else
				{
					ToastUtil.showToast(Login.this, "Invalid password ", Toast.LENGTH_SHORT);
				}
			}else{
				ToastUtil.showToast(Login.this, "Invalid User ", Toast.LENGTH_SHORT);
			}
			// The cursor is closed on every branch, since both outcomes fall through to this line.
			userCursor.close();
			
			break;
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginform);
		activityContext =this;
		userNameField=(EditText) findViewById(R.id.txtUserName);
		passwordField=(EditText) findViewById(R.id.txtPassword);
		
		loginButton=(Button) findViewById(R.id.login);
		closeButton=(Button) findViewById(R.id.close);
		
		loginButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		
		
	}

}
