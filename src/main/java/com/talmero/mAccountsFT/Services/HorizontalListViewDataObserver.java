/*
 * Adapter observer that makes the horizontal list redraw. A change sets the list's dataChanged
 * flag under the list's lock, while an invalidation resets the list first. Both cases then request
 * a new draw and layout.
 */
package com.talmero.mAccountsFT.Services;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends  DataSetObserver {

	    final HorizontalListView listView;

	    HorizontalListViewDataObserver(HorizontalListView listView) {
			this.listView = listView;
		}

		@Override
        public void onChanged() {
            synchronized(listView) {
            	listView.dataChanged = true;
            }
            listView.invalidate();
            listView.requestLayout();
        }

        @Override
        public void onInvalidated() {
        	listView.reset();
        	listView.invalidate();
            listView.requestLayout();
        }
    }
