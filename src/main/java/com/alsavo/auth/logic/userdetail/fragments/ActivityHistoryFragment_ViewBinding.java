/*
 * Binds the history screen's list, logout-all button and swipe-refresh layout from an inflated
 * view into the fragment's fields, and routes taps on that button to logoutAll. The constructor
 * does every lookup at once, and unbind undoes them; the button view is also held here so that its
 * listener can be removed later.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.auth.R;

public class ActivityHistoryFragment_ViewBinding<T extends ActivityHistoryFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener, whose anonymous class holds the fragment
     * through the captured target.
     */
    private View logoutAllClickView;

    @UiThread
    public ActivityHistoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_logout_all, "field 'mBtnLogoutAll' and method 'logoutAll'");
        target.mBtnLogoutAll = Utils.castView(view, R.id.btn_logout_all, "field 'mBtnLogoutAll'", Button.class);
        logoutAllClickView = view;
        // Repeat taps that arrive before the main thread re-enables clicks are dropped, so a
        // double tap does not run logoutAll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.logoutAll();
            }
        });
        target.mSrlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlRefreshLayout, "field 'mSrlRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnLogoutAll = null;
        target.mSrlRefreshLayout = null;

        logoutAllClickView.setOnClickListener(null);
        logoutAllClickView = null;

    }
}
