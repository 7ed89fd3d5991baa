/*
 * Binds the delete-account screen's password input, its wrapping layout and the delete button into
 * the fragment, sending taps on the button to deleteAccount and taps on the page root to
 * onRootLayoutClick. The constructor must run on the UI thread and fails with the quoted name if a
 * view id is missing; unbind clears the three fields and both listeners, and throws if it is
 * called again.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.auth.R;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;

public class DeleteAccountFragment_ViewBinding<T extends DeleteAccountFragment> implements Unbinder {
    protected T target;

    private View deleteClickView;
    private View rootLayoutClickView;

    @UiThread
    public DeleteAccountFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
        // One untyped lookup serves both the mBtnDelete field and the delete listener; castView
        // then checks for the CircularProgressButton type.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'deleteAccount'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", CircularProgressButton.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.deleteAccount();
            }
        });
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", NoChangeBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onRootLayoutClick'");
        rootLayoutClickView = view;
        // Repeat taps that arrive before the main thread re-enables clicks are dropped, for this
        // listener and the delete one alike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRootLayoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPassword = null;
        target.mBtnDelete = null;
        target.mTilPassword = null;

        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        rootLayoutClickView.setOnClickListener(null);
        rootLayoutClickView = null;

    }
}
