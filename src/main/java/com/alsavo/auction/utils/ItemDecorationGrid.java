/*
 * Insets the cells of a RecyclerView grid so that each column loses the same width to the gaps.
 * getItemOffsets derives a per-column padding from the parent width, adds a top gap to every row
 * after the first, and carries one flag from call to call.
 */
package com.alsavo.auction.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecorationGrid extends RecyclerView.ItemDecoration {

    /**
     * Set by a first-column item and read by the next item, so it relies on a row's items being
     * measured in position order.
     */
    private boolean mNeedLeftSpacing = false;
    private int mSizeGridSpacingPx;
    private int mGridSize;

    public ItemDecorationGrid(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = mGridSize;
        int spacing = mSizeGridSpacingPx;

        // Width left over per column once the items share the spacing between them
        int frameWidth = (int) ((parent.getWidth() - (float) spacing * (spanCount - 1)) / spanCount);
        // Example: width 1000, 3 columns and spacing 30 give frameWidth 313 and padding 20. Item 0
        // gets left 0 and right 20, item 1 gets 10 and 10, and item 2 gets 20 and 0, so each item
        // loses 20px.
        int padding = parent.getWidth() / spanCount - frameWidth;

        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (itemPosition < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        if (itemPosition % spanCount == 0) {
            outRect.left = 0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % spanCount == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = spacing - padding;
            if ((itemPosition + 2) % spanCount == 0) {
                outRect.right = spacing - padding;
            } else {
                outRect.right = spacing / 2;
            }
        } else if ((itemPosition + 2) % spanCount == 0) {
            mNeedLeftSpacing = false;
            outRect.left = spacing / 2;
            outRect.right = spacing - padding;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        outRect.bottom = 0;
    }
}
