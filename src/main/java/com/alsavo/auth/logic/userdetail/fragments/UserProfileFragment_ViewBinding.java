/*
 * Connects a UserProfileFragment to the views of its layout and undoes that link later. The
 * constructor looks up each required view under source. It stores seven of them in the fragment's
 * fields and gives ten of them click listeners, each calling one fragment method; tvGender gets
 * both. Each view with a listener is also kept in a private field so unbind can detach it. The
 * constructor must run first, and unbind may run only once.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.auth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding<T extends UserProfileFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the tvGender view; this field and the nine after it each keep the view whose listener is
   * set right after it is assigned, so unbind can clear that listener.
   */
  private View view2131493250;

  private View view2131493148;

  private View view2131493149;

  private View view2131493144;

  private View view2131493150;

  private View view2131493141;

  private View view2131493143;

  private View view2131493147;

  private View view2131492912;

  private View view2131493145;

  /**
   * Must be called on the UI thread with a root view that contains every listed id. A lookup fails
   * with an exception carrying the quoted description if an id is absent or, for typed lookups,
   * the view has another class.
   */
  @UiThread
  public UserProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfilePhoto, "field 'mProfileImage'", CircleImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTextViewName'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'mTextViewEmail'", TextView.class);
    target.mTextViewPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTextViewPhone'", TextView.class);
    // tvGender is looked up once, then cast and given a listener, so its description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tvGender, "field 'mTvGender' and method 'changeGender'");
    target.mTvGender = Utils.castView(view, R.id.tvGender, "field 'mTvGender'", TextView.class);
    view2131493250 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a fast double tap does not call changeGender twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGender();
      }
    });
    target.mTvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'mTvBirthDate'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The rl rows and btnChangePhoto are bound only for clicks; their views are kept here, not on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.rlName, "method 'changeName'");
    view2131493148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPassword, "method 'changePassword'");
    view2131493149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail, "method 'changeEmail'");
    view2131493144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhone, "method 'changePhone'");
    view2131493150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthDate, "method 'showDatePickerDialog'");
    view2131493141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDeleteAccount, "method 'deleteAccount'");
    view2131493143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHistoryActivity, "method 'onHistoryActivity'");
    view2131493147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePhoto, "method 'getNewImage'");
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExit, "method 'exit'");
    view2131493145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the null check and the field clearing use a single read of target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProfileImage = null;
    target.mTextViewName = null;
    target.mTextViewEmail = null;
    target.mTextViewPhone = null;
    target.mTvGender = null;
    target.mTvBirthDate = null;
    target.ivBack = null;

    // Each anonymous listener captures target, so removing them keeps these views from holding the
    // fragment after unbinding.
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
    view2131493148.setOnClickListener(null);
    view2131493148 = null;
    view2131493149.setOnClickListener(null);
    view2131493149 = null;
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
    view2131493150.setOnClickListener(null);
    view2131493150 = null;
    view2131493141.setOnClickListener(null);
    view2131493141 = null;
    view2131493143.setOnClickListener(null);
    view2131493143 = null;
    view2131493147.setOnClickListener(null);
    view2131493147 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131493145.setOnClickListener(null);
    view2131493145 = null;

    // Done last, so the check above rejects any later call.
    this.target = null;
  }
}
