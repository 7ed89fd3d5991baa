/*
 * Connects a ModuleRegistrationActivity to its inflated layout through ButterKnife. The
 * constructor looks up each required view under the source, casts it and stores it in the
 * activity's fields. It also attaches debounced click listeners that call register and
 * onRootLayoutClick. unbind reverses all of this and works only once per binding, because it
 * clears target at the end.
 */
package com.alsavo.auth.logic.registration.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.auth.R;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;

public class ModuleRegistrationActivity_ViewBinding<T extends ModuleRegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View registrationButtonView;

  /**
   * The root layout has no field in the activity, so this reference is unbind's only handle to its
   * listener.
   */
  private View rootLayoutView;

  @UiThread
  public ModuleRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The button is looked up as a plain View first, so one reference can both take the listener
    // and be cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_registration, "field 'mBtnRegistration' and method 'register'");
    target.mBtnRegistration = Utils.castView(view, R.id.btn_registration, "field 'mBtnRegistration'", CircularProgressButton.class);
    registrationButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled until the main
    // thread re-enables it, so a quick double tap calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
      }
    });
    target.mTilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'mTilEmail'", NoChangeBackgroundTextInputLayout.class);
    target.mTilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'mTilPhone'", NoChangeBackgroundTextInputLayout.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", NoChangeBackgroundTextInputLayout.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mChkPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.chk_privacy_policy, "field 'mChkPrivacyPolicy'", CheckBox.class);
    target.mTvErrorPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_error_privacy_policy, "field 'mTvErrorPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onRootLayoutClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootLayoutClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mBtnRegistration = null;
    target.mTilEmail = null;
    target.mTilPhone = null;
    target.mTilPassword = null;
    target.mTvPrivacyPolicy = null;
    target.mChkPrivacyPolicy = null;
    target.mTvErrorPrivacyPolicy = null;

    // Listeners are detached before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, and through them the activity, reachable.
    registrationButtonView.setOnClickListener(null);
    registrationButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;

    this.target = null;
  }
}
