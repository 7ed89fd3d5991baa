/*
 * getItemOffsets reserves room on an item's leading edge (top or left) and, when asked, on the
 * last item's trailing edge; onDraw then paints the drawable into that room for each attached
 * child. Both call isHorizontal on every pass, so a change of layout manager is picked up. Any
 * manager that is not a LinearLayoutManager counts as vertical.
 */
package com.alsavo.auction.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable between the items of a list, across it for a vertical list and along
 * it for a horizontal one (the orientation of its LinearLayoutManager), optionally before the first
 * and after the last item too.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable is given new bounds and drawn for every divider; its intrinsic width or height
     * is the divider's thickness.
     */
    private final Drawable mDivider;
    private final boolean mShowFirstDivider;
    private final boolean mShowLastDivider;

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = divider;
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed, or not yet bound, has NO_POSITION; it gets no offsets, and outRect
        // stays as RecyclerView passed it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int size = horizontal ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1 (a ColorDrawable, for example), so the
        // size is clamped to 0 rather than producing negative offsets.
        size = Math.max(size, 0);
        // Item 0 gets a leading divider only with mShowFirstDivider, while every other item has
        // one before it. By default n items therefore show n-1 dividers: with 3 items, they sit
        // before items 1 and 2.
        if (position > 0 || mShowFirstDivider) {
            if (horizontal) {
                outRect.left = size;
            } else {
                outRect.top = size;
            }
        }
        // Compares against the adapter's item count from state rather than the attached child
        // count, so only the real last item gets a trailing divider; a single item with both flags
        // set gets both.
        if (mShowLastDivider && position == state.getItemCount() - 1) {
            if (horizontal) {
                outRect.right = size;
            } else {
                outRect.bottom = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Applies the same position rules as getItemOffsets, so each divider lands in space that
        // was reserved for it; only attached children are visited.
        boolean horizontal = isHorizontal(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position > 0 || mShowFirstDivider) {
                drawBefore(c, child, horizontal);
            }
            if (mShowLastDivider && position == state.getItemCount() - 1) {
                drawAfter(c, child, horizontal);
            }
        }
    }

    /**
     * Vertical: a child whose top is 100 with a divider 2 high gets bounds from y 98 to 100 across
     * the child's width, inside the top offset.
     */
    private void drawBefore(Canvas c, View child, boolean horizontal) {
        if (horizontal) {
            int right = child.getLeft();
            mDivider.setBounds(right - mDivider.getIntrinsicWidth(), child.getTop(), right, child.getBottom());
        } else {
            int bottom = child.getTop();
            mDivider.setBounds(child.getLeft(), bottom - mDivider.getIntrinsicHeight(), child.getRight(), bottom);
        }
        mDivider.draw(c);
    }

    /**
     * Mirror of drawBefore past the trailing edge: a child whose right is 300 with a divider 4
     * wide gets bounds from x 300 to 304 over the child's height.
     */
    private void drawAfter(Canvas c, View child, boolean horizontal) {
        if (horizontal) {
            int left = child.getRight();
            mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
        } else {
            int top = child.getBottom();
            mDivider.setBounds(child.getLeft(), top, child.getRight(), top + mDivider.getIntrinsicHeight());
        }
        mDivider.draw(c);
    }
}
