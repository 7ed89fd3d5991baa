/*
 * Injection runs in onCreate before super. onCreateView inflates getLayoutId() without attaching
 * it and binds the views with ButterKnife, and onDestroyView releases those bindings, so bound
 * views are usable only between these two calls. The root-click handlers hide the keyboard after a
 * tap outside the fields, and messages appear through Alerter on the host activity.
 */
package com.alsavo.auth.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.utils.ActionUtils;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.tapadoo.alerter.Alerter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An auth screen inside a container activity: it inflates its layout, binds its views and injects
 * itself through the module's component.
 */
public abstract class BaseFragment extends MvpAppCompatFragment implements IBaseMvpView {

    @Inject
    protected Context mContext;
    @Inject
    protected Navigator mNavigator;
    @Inject
    protected PreferencesHelper mPreferencesHelper;

    /**
     * Replaced on every onCreateView and released in onDestroyView, so a recreated view gets fresh
     * bindings.
     */
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are already set while the base class's
        // onCreate runs.
        AuthorizationManager.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager attaches the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public void onRootLayoutClick(View view) {
        ActionUtils.hideKeyboard(getActivity(), view);
    }

    public void onRootLayoutClick() {
        // Uses the fragment's root view; getView() is null before onCreateView and after
        // onDestroyView.
        onRootLayoutClick(getView());
    }

    @Override
    public void showConnectErrorMessage() {
        showAlerter(R.string.auth_error_connection);
    }

    @Override
    public void showAlerter(int messageId) {
        Alerter.create(getActivity()).setText(getString(messageId)).show();
    }

    @Override
    public void stopAnimation() {
    }

    @Override
    public void revertAnimation() {
    }
}
