package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Printing.TrialBalancePrinter;

class PagePrintTask extends AsyncTask<Uri,String,Void>
{
    final TFormOpening activity;

    PagePrintTask(TFormOpening aContext)
    {
        super();
        activity = aContext;
    }

    @Override
    protected Void doInBackground(Uri... uri) {
        return printPages(uri);
    }

    protected Void printPages(Uri... uri) {
        TrialBalancePrinter printer = new TrialBalancePrinter(activity.context);
        String[] printOutFiles = printer.buildPrintData();

        Uri[] uriArray = new Uri[printOutFiles.length];
        Log.v("TFormOpening", "Length : " + uriArray.length + " Strings length = " + printOutFiles.length);
        for (int i = 0; i < printOutFiles.length; i++) {
            printOutFiles[i] = "file://" + printOutFiles[i];
            uriArray[i] = Uri.parse(printOutFiles[i]);
            Log.v("TFormOpening", "File URI : " + uriArray[i]);
        }
        Intent intent = new Intent(activity.context, PrintDialogActivity.class);
        // Only the first page goes in the intent data, typed as image/png.
        intent.setDataAndType(uriArray[0], "image/png");
        intent.putExtra("title", "Page ");
        intent.putExtra("noOfPages", printOutFiles.length);
        for (int i = 0; i < uriArray.length; i++) {
            // For example, three files give the extras page0, page1 and page2 alongside noOfPages
            // 3.
            intent.putExtra("page" + i, printOutFiles[i]);
        }
        activity.startActivity(intent);
        return null;
    }
}
