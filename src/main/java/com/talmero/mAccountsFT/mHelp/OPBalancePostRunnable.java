/*
 * Posted after a row's remove animation, it reloads the opening-balance list and then scrolls back
 * to the stored selected index. The order matters, so the selection applies to the reloaded rows.
 */
package com.talmero.mAccountsFT.mHelp;

class OPBalancePostRunnable implements Runnable {
    final OPBalanceAnimationListener listener;

    OPBalancePostRunnable(OPBalanceAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.list.loadList();
        listener.list.listView.setSelection(listener.list.selectedIndex);
    }
}
