/*
 * Keeps the parent group input limited to text that matches at least one group, by querying the
 * group table after every change.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class GroupNameWatcher implements TextWatcher{

	final M_GroupDE owner;
	GroupNameWatcher(M_GroupDE owner){

		this.owner = owner;
	}

	// Rejects the last typed character when no group matches the entered text
	@Override
	public void afterTextChanged(Editable s) {
		Cursor autoCompleteCursor;
		autoCompleteCursor = owner.groupTable.searchGroups(s.toString());
		int matchCount = autoCompleteCursor.getCount();
		autoCompleteCursor.close();
		if (matchCount < 1 )
		{
			owner.parentInput.setError("Group not found");
			String text = s.toString();
			Log.v("M_groupDE","Length is " + text.length());
			if (s.length() > 0)
			{
				String trimmed = text.substring(0, text.length() - 1 );
				// setText fires afterTextChanged again, so trimming repeats one character at a
				// time until a search matches or the text is empty. For example, if neither
				// "Cashx" nor "Cash" matches, "Cas" is tried next.
				owner.parentInput.setText(trimmed.toString());
				Log.v("M_groupDE","Length is " + trimmed.length());
				owner.parentInput.setSelection(owner.parentInput.getText().toString().length());
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {


	}

}
