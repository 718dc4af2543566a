/*
 * Runnable whose only action is a layout request on the held horizontal list, so that a layout can
 * be queued as a task.
 */
package com.talmero.mAccountsFT.Services;

class HorizontalListViewLayoutRunnable implements Runnable {

	    final HorizontalListView listView;

	    HorizontalListViewLayoutRunnable(HorizontalListView listView) {
			this.listView = listView;
		}

		@Override
        public void run() {
            listView.requestLayout();
        }
    }
