/*
 * Connects the change-password form to its fragment: three password inputs, their three wrapping
 * text-input layouts, the save button and the page root. Each lookup in the constructor fails fast
 * with the quoted field or method name if the layout lacks that id or the view has another type.
 * Taps on save call save, and taps on the root call onRootLayoutClick with the tapped view; unbind
 * nulls every field and detaches both listeners, and may run only once per instance.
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

public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {
    protected T target;

    private View saveClickView;
    private View rootLayoutClickView;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtPasswordFieldText = Utils.findRequiredViewAsType(source, R.id.etPasswordFieldText, "field 'mEtPasswordFieldText'", EditText.class);
        target.mEtNewPasswordField = Utils.findRequiredViewAsType(source, R.id.etNewPasswordField, "field 'mEtNewPasswordField'", EditText.class);
        target.mEtConfirmPasswordFieldText = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswordFieldText, "field 'mEtConfirmPasswordFieldText'", EditText.class);
        // The button is looked up untyped first because the same view serves both the mBtnSave
        // field and the save listener; castView then checks that it is a CircularProgressButton.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'save'");
        target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", CircularProgressButton.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.save();
            }
        });
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", NoChangeBackgroundTextInputLayout.class);
        target.mTilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'mTilNewPassword'", NoChangeBackgroundTextInputLayout.class);
        target.mTilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'mTilConfirmPassword'", NoChangeBackgroundTextInputLayout.class);
        // The root layout gets no field, only a click handler, so unbind clears just its listener.
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onRootLayoutClick'");
        rootLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRootLayoutClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPasswordFieldText = null;
        target.mEtNewPasswordField = null;
        target.mEtConfirmPasswordFieldText = null;
        target.mBtnSave = null;
        target.mTilPassword = null;
        target.mTilNewPassword = null;
        target.mTilConfirmPassword = null;

        // Detaching the listeners drops their hold on the fragment, which each anonymous listener
        // captured through target.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        rootLayoutClickView.setOnClickListener(null);
        rootLayoutClickView = null;

    }
}
