package com.talmero.mAccountsFT.mHelp;

class CCListSelectRunnable implements Runnable {
    final CC_List list;
    private final int position;

    CCListSelectRunnable(CC_List list1, int whatChanged) {
        list = list1;
        position = whatChanged;
    }

    @Override
    public void run() {
        // Only 1 reloads the list and reselects the stored row; any other value does nothing.
        if (position == 1) {
            list.reloadList();
            list.listView.setSelection(list.selectedPosition);

        }
    }
}
