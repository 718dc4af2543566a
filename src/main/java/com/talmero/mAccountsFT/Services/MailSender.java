/*
 * Posts an email request carrying a type and a recipient to a remote JSON endpoint and reports
 * whether the reply's success field equals 1. send() runs the request either on a background
 * AsyncTask or on the calling thread, depending on the constructor flag.
 */
package com.talmero.mAccountsFT.Services;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;

public class MailSender
{
	private static final String TAG = MailSender.class.getSimpleName();
	private int emailType;
	private String emailTo;
	private boolean sendInBackground;
	
	public MailSender(int emailType, String emailTo, boolean sendInBackground)
	{
		this.emailType = emailType;
		this.emailTo = emailTo;
		this.sendInBackground = sendInBackground;
	}
	
	final boolean sendMailLocal()
	{
		// Every path below reassigns this, so the initial true is never returned as it is.
		boolean success = true;
		HttpJsonClient client = new HttpJsonClient();
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("email_type", "" + emailType));
		params.add(new BasicNameValuePair("email_id_to", emailTo));
		
		Log.v(TAG, "sendMail_local() called");
		
		try
		{
			JSONObject json = client.sendRequest("http://www.mail-service.example/commons/send_mail.php", "POST", params);

			// A reply without a success key throws JSONException, which the catch below turns into
			// false.
			int success_val = json.getInt("success");
			if (success_val == 1)
			{
				success = true;
			}
			else
			{
				success = false;
			}

			Log.v(TAG, "Response: " + json.toString());

		}
		catch (Exception e)
		{
			Log.e(TAG, "Exception: " + e.getMessage());
			e.printStackTrace();
			
			success = false;
		}
		
		return success;
	}
	
	public void send()
	{
		// Both branches discard the boolean result. The direct call does its network work on the
		// calling thread.
		if(sendInBackground)
			new SendMailTask(this).execute();
		else
			sendMailLocal();
	}
}
