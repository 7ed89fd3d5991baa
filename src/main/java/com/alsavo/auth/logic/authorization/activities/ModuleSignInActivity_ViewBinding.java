/*
 * Binds a ModuleSignInActivity to its layout with ButterKnife: the constructor resolves views
 * inside source, writes the typed ones to the activity's fields and hangs debounced click
 * listeners that forward to the activity's handlers. Clickable views are remembered in private
 * fields for a single unbind() call, which clears the activity's view fields, detaches each
 * listener and releases the activity; calling it again throws.
 */
package com.alsavo.auth.logic.authorization.activities;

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

public class ModuleSignInActivity_ViewBinding<T extends ModuleSignInActivity> implements Unbinder {
  protected T target;

  /**
   * Each view2131… field remembers one view that received a listener, purely so unbind() can take
   * it off. The edit texts and text input layouts are reachable through the target and need no
   * copy here.
   */
  private View view2131492919;

  private View view2131493272;

  private View view2131493271;

  private View view2131493011;

  private View view2131493000;

  private View view2131493281;

  private View view2131493152;

  /**
   * Must be called on the UI thread. A missing id, or a view of the wrong class, makes ButterKnife
   * throw an IllegalStateException whose message names the field or method from the string
   * argument.
   */
  @UiThread
  public ModuleSignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'mLogin'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    // btn_sign_in is found once. The same view becomes mBtnSignIn after a checked cast to
    // CircularProgressButton and also receives the listener that calls login().
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'login'");
    target.mBtnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", CircularProgressButton.class);
    view2131492919 = view;
    // DebouncingOnClickListener shares one enabled flag and re-enables it through a post to the
    // clicked view. A burst of taps on any bound view therefore runs only the first handler until
    // that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.login();
      }
    });
    target.mTilLogin = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'mTilLogin'", NoChangeBackgroundTextInputLayout.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", NoChangeBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "method 'showRegistration'");
    view2131493272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.showRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery_password, "method 'showRecoveryPassword'");
    view2131493271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.showRecoveryPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login_button, "method 'loginByGoogle'");
    view2131493011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.loginByGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login_button, "method 'loginByFacebook'");
    view2131493000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.loginByFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.vk_login_button, "method 'loginByVk'");
    view2131493281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.loginByVk();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onClickRootLayout'");
    view2131493152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The root layout handler is the one place the clicked view p0 is forwarded, because
        // onClickRootLayout takes a View.
        target.onClickRootLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null as the last step, so this check turns a repeated unbind() into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogin = null;
    target.mPassword = null;
    target.mBtnSignIn = null;
    target.mTilLogin = null;
    target.mTilPassword = null;

    // Each listener must be cleared because the anonymous listeners hold the final target. Leaving
    // them on the views would keep the activity reachable through those views.
    view2131492919.setOnClickListener(null);
    view2131492919 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
    view2131493011.setOnClickListener(null);
    view2131493011 = null;
    view2131493000.setOnClickListener(null);
    view2131493000 = null;
    view2131493281.setOnClickListener(null);
    view2131493281 = null;
    view2131493152.setOnClickListener(null);
    view2131493152 = null;

    this.target = null;
  }
}
