/*
 * attachBaseContext swaps in a context configured for the stored language before the activity uses
 * any resources. onCreate applies the stored theme and injects before super.onCreate, so the first
 * layout and any restored presenter see both. Errors are shown through Alerter; the animation
 * hooks do nothing here, for subclasses to override.
 */
package com.alsavo.auth.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.tapadoo.alerter.Alerter;

import java.util.Locale;

import javax.inject.Inject;

/**
 * An auth screen: it takes the theme and the language the host app asked for
 * (AuthorizationManager.startSignInActivity), and injects itself through the module's component.
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements IBaseMvpView {

    @Inject
    protected Context mContext;
    @Inject
    protected Navigator mNavigator;

    @Override
    protected void attachBaseContext(Context base) {
        // A fresh PreferencesHelper is built because injection only happens later, in onCreate; it
        // reads the same preference file.
        String language = new PreferencesHelper(base).getLanguage();
        // Without a stored language the system locale stays; with "ru", every resource lookup uses
        // a Russian locale.
        if (language != null) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = new PreferencesHelper(this).getTheme();
        // 0 is getTheme's default when nothing was stored, so the theme from the manifest stays.
        if (theme != 0) setTheme(theme);
        // Needs AuthorizationManager.init to have run already; otherwise getComponent() returns
        // null and this throws.
        inject();
        super.onCreate(savedInstanceState);
    }

    protected void inject() {
        AuthorizationManager.getComponent().inject(this);
    }

    @Override
    public void showConnectErrorMessage() {
        showAlerter(R.string.auth_error_connection);
    }

    @Override
    public void showAlerter(int messageId) {
        Alerter.create(this).setText(getString(messageId)).show();
    }

    @Override
    public void stopAnimation() {
    }

    @Override
    public void revertAnimation() {
    }
}
