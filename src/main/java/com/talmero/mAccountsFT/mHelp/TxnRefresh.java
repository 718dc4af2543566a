/*
 * Runnable that reloads the owning transaction list through refreshList when it runs.
 */
package com.talmero.mAccountsFT.mHelp;

class TxnRefresh implements Runnable {
    final Txn_List owner;

    TxnRefresh(final Txn_List list) {
        this.owner = list;
    }

    @Override
    public void run() {
        this.owner.refreshList();
    }
}
