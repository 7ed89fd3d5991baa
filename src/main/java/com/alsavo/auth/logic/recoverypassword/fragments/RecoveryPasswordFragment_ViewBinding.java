/*
 * Binds the password-recovery fragment's layout with ButterKnife: the constructor finds the
 * recovery button, the email-or-phone input and its layout, and hooks clicks on the button and
 * root layout to fragment methods. unbind clears those fields and listeners and can run only once,
 * throwing on a repeat.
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

public class RecoveryPasswordFragment_ViewBinding<T extends RecoveryPasswordFragment> implements Unbinder {
  protected T target;

  private View view2131492916;

  private View view2131493152;

  @UiThread
  public RecoveryPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The recovery button is looked up once as a plain view, then cast for the field and reused
    // for its listener.
    view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'mBtnRecovery' and method 'recoveryPassword'");
    target.mBtnRecovery = Utils.castView(view, R.id.btn_recovery, "field 'mBtnRecovery'", CircularProgressButton.class);
    view2131492916 = view;
    // The debouncing listener ignores clicks that come too soon after the last one, so
    // recoveryPassword is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoveryPassword();
      }
    });
    target.mTilEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.til_email_or_phone, "field 'mTilEmailOrPhone'", NoChangeBackgroundTextInputLayout.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.et_email_or_phone, "field 'mLogin'", EditText.class);
    // The root layout is bound only for its click handler, so the target has no field for it to
    // clear.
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
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRecovery = null;
    target.mTilEmailOrPhone = null;
    target.mLogin = null;

    // Removing the listeners drops their references to the fragment once the views are no longer
    // needed.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;

    this.target = null;
  }
}
