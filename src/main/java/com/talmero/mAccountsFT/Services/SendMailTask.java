/*
 * Runs MailSender.sendMailLocal off the UI thread and returns null, so the success flag is
 * discarded.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;

final class SendMailTask extends AsyncTask<String, Void, String>
{
	final MailSender mail;
	
	SendMailTask(MailSender mail)
	{
		this.mail = mail;
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		mail.sendMailLocal();
		
		return null;
	}
}
