/*
 * Wraps list.reloadList in a Runnable so it can be posted to run later.
 */
package com.talmero.mAccountsFT.mHelp;

class ReloadRunnable implements Runnable
{
    final Txn_ListAll list;

    ReloadRunnable(Txn_ListAll txn_listAll)
    {
        list = txn_listAll;
    }

    @Override
    public void run()
    {
        list.reloadList();
    }

}
