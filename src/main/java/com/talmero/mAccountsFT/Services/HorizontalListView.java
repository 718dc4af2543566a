/*
 * Lays out adapter items side by side and scrolls them sideways. Views are recycled: a child that
 * moves fully past either edge is queued in removedViews, and that queue supplies the convertView
 * for the next item added. Each layout pass clamps scrollX to 0..maxX and takes dx = currentX -
 * scrollX. It then drops children pushed off screen, fills the right gap and then the left gap,
 * and places the remaining children starting at displayOffset. A running Scroller drives flings by
 * posting further layout steps. Touch events go to the children first and then to a
 * GestureDetector; handleDown stops a fling and handleFling starts one.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its items out side by side and scrolls sideways (drag and fling). Positions
 * firstPosition+1 .. lastPosition-1 are on screen; scrollX is where the content should be
 * scrolled to and currentX where it was laid out last.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	ListAdapter adapter;
	/**
	 * Adapter position of the next item to add on the left; -1 means the left edge has been
	 * reached.
	 */
	int firstPosition = -1;
	/**
	 * Adapter position of the next item to add on the right, so it only grows as items are
	 * appended.
	 */
	int lastPosition = 0;
	int currentX;
	int scrollX;
	/**
	 * Largest allowed scrollX; it stays unbounded until the last item has been added and measured.
	 */
	int maxX = Integer.MAX_VALUE;
	/**
	 * Left x of the first child, relative to this view; it is negative while that child is partly
	 * scrolled off.
	 */
	int displayOffset = 0;
	boolean dataChanged = false;

	Scroller scroller;
	GestureDetector gestureDetector;
	Queue<View> removedViews = new LinkedList<View>();

	OnItemClickListener onItemClickListener;
	OnItemSelectedListener onItemSelectedListener;
	OnItemLongClickListener onItemLongClickListener;

	HorizontalListViewDataObserver dataObserver = new HorizontalListViewDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	/**
	 * Resets only the scroll state and makes a fresh Scroller and GestureDetector; the children
	 * and the adapter are left as they are.
	 */
	private synchronized void initView()
	{
		firstPosition = -1;
		lastPosition = 0;
		displayOffset = 0;
		currentX = 0;
		scrollX = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), new HorizontalListViewGestureListener(this));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener)
	{
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener)
	{
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter)
	{
		// The observer is detached so that changes to the old adapter no longer reach this view;
		// newAdapter must not be null, because registerDataSetObserver is called on it.
		if (adapter != null)
			adapter.unregisterDataSetObserver(dataObserver);
		adapter = newAdapter;
		adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	@Override
	public View getSelectedView()
	{
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	/**
	 * Returns the scroll to the start and drops every child, so the next layout refills from
	 * position 0.
	 */
	synchronized void reset()
	{
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * A child without layout params is given wrap-content width and match-parent height. AT_MOST
	 * caps its measured size at this view's size.
	 */
	private void addAndMeasureChild(View child, int viewPos)
	{
		LayoutParams params = child.getLayoutParams();
		if (params == null)
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
			return;

		// On a data change the children are rebuilt from position 0 with scrollX set to the old
		// currentX. That gives dx = -oldX, so the rebuilt items sit shifted left by the same
		// amount and the visible part stays in place.
		if (dataChanged)
		{
			int oldX = currentX;
			initView();
			removeAllViewsInLayout();
			scrollX = oldX;
			dataChanged = false;
		}

		if (scroller.computeScrollOffset())
			scrollX = scroller.getCurrX();

		// Clamps the scroll range, for example maxX 300 and a fling reaching 450 gives 300, and
		// stops the scroller at either end.
		if (scrollX <= 0)
		{
			scrollX = 0;
			scroller.forceFinished(true);
		}
		if (scrollX >= maxX)
		{
			scrollX = maxX;
			scroller.forceFinished(true);
		}

		// Example: currentX 100 and scrollX 160 give dx -60, which moves every child 60 px left.
		int dx = currentX - scrollX;

		// Removal runs before filling so that the fill edges are read from the children that
		// remain.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);

		currentX = scrollX;

		// While the scroller is unfinished, another layout step is posted to the UI thread.
		if (!scroller.isFinished())
			post(new HorizontalListViewLayoutRunnable(this));
	}

	private void fillList(int dx)
	{
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null)
			edge = child.getRight();
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null)
			edge = child.getLeft();
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, int dx)
	{
		// Appends items until the right edge, shifted by dx, reaches the view width or the adapter
		// runs out.
		while (rightEdge + dx < getWidth() && lastPosition < adapter.getCount())
		{
			View child = adapter.getView(lastPosition, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();

			// Computed once the last item is added: currentX 0, widths totalling 1300 and a view
			// width of 1000 give maxX 300. Content narrower than the view would give a negative
			// value, which is raised to 0.
			if (lastPosition == adapter.getCount() - 1)
				maxX = currentX + rightEdge - getWidth();
			if (maxX < 0)
				maxX = 0;
			lastPosition++;
		}
	}

	private void fillListLeft(int leftEdge, int dx)
	{
		// Each item inserted at index 0 also lowers displayOffset by its width, so positionItems
		// starts further left.
		while (leftEdge + dx > 0 && firstPosition >= 0)
		{
			View child = adapter.getView(firstPosition, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			firstPosition--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx)
	{
		View child = getChildAt(0);
		// A child whose right edge, after the shift, is at 0 or less is off screen. Adding its
		// width to displayOffset keeps the remaining children at their x.
		while (child != null && child.getRight() + dx <= 0)
		{
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			firstPosition++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth())
		{
			removedViews.offer(child);
			removeViewInLayout(child);
			lastPosition--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx)
	{
		if (getChildCount() > 0)
		{
			// Applies this pass's shift and lays the children out left to right at their measured
			// sizes, top-aligned.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++)
			{
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// The gesture detector sees every event even when a child handled it; the event counts as
		// handled if either one did.
		boolean handled = super.dispatchTouchEvent(event);
		handled |= gestureDetector.onTouchEvent(event);
		return handled;
	}

	boolean handleFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
	{
		synchronized (this)
		{
			// The velocity is negated so that a leftward swipe raises scrollX. The fling is
			// bounded to 0..maxX and started under the same lock that onLayout holds.
			scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean handleDown(MotionEvent event)
	{
		scroller.forceFinished(true);
		return true;
	}
}
