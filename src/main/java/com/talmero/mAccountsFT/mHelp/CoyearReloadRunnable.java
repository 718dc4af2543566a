package com.talmero.mAccountsFT.mHelp;

/**
 * Wraps Coyear_List.refreshList in a Runnable so that a handler or view can post a list reload to
 * run later on its thread.
 */
class CoyearReloadRunnable implements Runnable {
	final Coyear_List list;
    
	CoyearReloadRunnable(Coyear_List list) {
        this.list = list;
       
    }
	@Override
	public void run() {
		list.refreshList();
	}

}
