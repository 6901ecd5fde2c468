/*
 * A vertical scroll view holding one horizontal row of two equal-width columns, filled item by
 * item. addItem puts each item's view under the column whose summed reported heights are smallest.
 * clear empties both columns and resets the sums and the count. A listener hears every scroll and
 * whether the top or the bottom was reached.
 */
package com.quarefen.yoreciclable.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scrolling grid of columns. Each item goes under the column that is shortest so far, using the
 * height the item reports.
 */
public class StaggeredGridView extends ScrollView {

    private static final int COLUMNS = 2;

    private final LinearLayout[] mColumns = new LinearLayout[COLUMNS];
    /**
     * Sums of the heights that items report, not measured heights, so placement is only as good as
     * getViewHeight.
     */
    private final int[] mHeights = new int[COLUMNS];
    private int mSize = 0;
    private OnScrollListener mListener;

    public interface OnScrollListener {
        void onScroll();
        void onTop();
        void onBottom();
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COLUMNS; i++) {
            mColumns[i] = new LinearLayout(context);
            mColumns[i].setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 splits the row evenly between the columns.
            row.addView(mColumns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    public void addItem(StaggeredGridViewItem item) {
        int shortest = 0;
        for (int i = 1; i < COLUMNS; i++) {
            // The strict less-than sends ties to the lower index: heights {200, 200} pick column
            // 0, while {300, 200} pick column 1.
            if (mHeights[i] < mHeights[shortest]) {
                shortest = i;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = item.getView(inflater, mColumns[shortest]);
        // An item keeps its view, which may still sit in a column of an earlier list.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mHeights[shortest] += item.getViewHeight(inflater, mColumns[shortest]);
        mColumns[shortest].addView(view);
        mSize++;
    }

    public void clear() {
        for (int i = 0; i < COLUMNS; i++) {
            mColumns[i].removeAllViews();
            mHeights[i] = 0;
        }
        mSize = 0;
    }

    public int size() {
        return mSize;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        mListener.onScroll();
        // onTop fires at offset 0. Otherwise onBottom fires once the visible bottom reaches the
        // row's height, e.g. t 1200 plus height 800 against a 2000 row. Both repeat on every
        // further scroll event there.
        if (t == 0) {
            mListener.onTop();
        } else if (t + getHeight() >= getChildAt(0).getHeight()) {
            mListener.onBottom();
        }
    }
}
