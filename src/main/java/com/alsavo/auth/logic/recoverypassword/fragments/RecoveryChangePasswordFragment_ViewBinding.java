/*
 * Wires a change-password fragment to its layout with ButterKnife: the constructor looks up both
 * password inputs, their layouts and the save button, and attaches click listeners to the save
 * button and the root layout. unbind reverses this, clearing the fragment's view fields and the
 * listeners. It must run after the constructor and only once; a second call throws.
 */
package com.alsavo.auth.logic.recoverypassword.fragments;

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

public class RecoveryChangePasswordFragment_ViewBinding<T extends RecoveryChangePasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the save button so unbind can remove its click listener.
   */
  private View view2131492913;

  /**
   * Keeps the root layout so unbind can remove its click listener.
   */
  private View view2131493152;

  @UiThread
  public RecoveryChangePasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtNewPasswordField = Utils.findRequiredViewAsType(source, R.id.etNewPasswordField, "field 'mEtNewPasswordField'", EditText.class);
    // The save button is fetched once as a plain view, then cast for the field and reused to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", CircularProgressButton.class);
    view2131492913 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so rapid
    // taps do not call save more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mTilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'mTilNewPassword'", NoChangeBackgroundTextInputLayout.class);
    target.mEtConfirmPasswordFieldText = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswordFieldText, "field 'mEtConfirmPasswordFieldText'", EditText.class);
    target.mTilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'mTilConfirmPassword'", NoChangeBackgroundTextInputLayout.class);
    // The root layout gets a listener but no field, so nothing for it is cleared on the target.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onRootLayoutClick'");
    view2131493152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtNewPasswordField = null;
    target.mBtnSave = null;
    target.mTilNewPassword = null;
    target.mEtConfirmPasswordFieldText = null;
    target.mTilConfirmPassword = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which capture the
    // fragment.
    view2131492913.setOnClickListener(null);
    view2131492913 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;

    this.target = null;
  }
}
