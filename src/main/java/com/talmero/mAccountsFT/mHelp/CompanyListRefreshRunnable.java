/*
 * Runnable that only calls refreshList on the company list, so the refresh can be posted to run
 * later.
 */
package com.talmero.mAccountsFT.mHelp;

class CompanyListRefreshRunnable implements Runnable {
    final Company_List list;

    CompanyListRefreshRunnable(Company_List list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.refreshList();
    }
}
