/*
 * Wires the change-user-info form into its fragment: labels for the current and new value, the
 * new-value and password inputs with their wrapping layouts, the save button and the page root.
 * The constructor looks up each view by id and assigns it to the matching fragment field, failing
 * with the quoted name if a view is absent or has another type. Save taps go to save with the
 * tapped view, and root taps go to onRootLayoutClick with no argument; unbind reverses all of it,
 * once.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.auth.R;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;

public class ChangeUserInfoFragment_ViewBinding<T extends ChangeUserInfoFragment> implements Unbinder {
    protected T target;

    private View saveClickView;
    private View rootLayoutClickView;

    @UiThread
    public ChangeUserInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCurrentFieldText = Utils.findRequiredViewAsType(source, R.id.tvCurrentFieldText, "field 'mCurrentFieldText'", TextView.class);
        target.mCurrentField = Utils.findRequiredViewAsType(source, R.id.tvCurrentField, "field 'mCurrentField'", TextView.class);
        target.mNewFieldText = Utils.findRequiredViewAsType(source, R.id.tvNewFieldText, "field 'mNewFieldText'", TextView.class);
        target.mEditTextNewField = Utils.findRequiredViewAsType(source, R.id.etNewField, "field 'mEditTextNewField'", EditText.class);
        // Looked up untyped so that one view can feed both the mButtonSave field and the save
        // listener; castView then requires a CircularProgressButton.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'mButtonSave' and method 'save'");
        target.mButtonSave = Utils.castView(view, R.id.btnSave, "field 'mButtonSave'", CircularProgressButton.class);
        saveClickView = view;
        // Repeat taps that arrive before the main thread re-enables clicks are dropped, which
        // keeps a double tap from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.save(clicked);
            }
        });
        target.mTvPasswordFieldText = Utils.findRequiredViewAsType(source, R.id.tvPasswordFieldText, "field 'mTvPasswordFieldText'", TextView.class);
        target.mEtPasswordField = Utils.findRequiredViewAsType(source, R.id.etPasswordField, "field 'mEtPasswordField'", EditText.class);
        target.mTilNewField = Utils.findRequiredViewAsType(source, R.id.til_new_field, "field 'mTilNewField'", NoChangeBackgroundTextInputLayout.class);
        target.mTilPasswordField = Utils.findRequiredViewAsType(source, R.id.til_password_field, "field 'mTilPasswordField'", NoChangeBackgroundTextInputLayout.class);
        // Only a listener is bound for the root layout; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onRootLayoutClick'");
        rootLayoutClickView = view;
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
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentFieldText = null;
        target.mCurrentField = null;
        target.mNewFieldText = null;
        target.mEditTextNewField = null;
        target.mButtonSave = null;
        target.mTvPasswordFieldText = null;
        target.mEtPasswordField = null;
        target.mTilNewField = null;
        target.mTilPasswordField = null;

        // Removing both listeners releases the fragment that each anonymous listener captured
        // through target.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        rootLayoutClickView.setOnClickListener(null);
        rootLayoutClickView = null;

    }
}
