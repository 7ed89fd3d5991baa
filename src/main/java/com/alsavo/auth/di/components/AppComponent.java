/*
 * Declares the object graph that fills the @Inject fields of the auth module's presenters,
 * activities, base screens and manager. Its three modules supply the context, event bus and
 * navigator, the data layer, and the HTTP stack. The component carries @Singleton, so each
 * @Singleton provider runs once per component instance and every injected class shares those
 * instances. A class must call its inject method before it reads any injected field, or those
 * fields stay null.
 */
package com.alsavo.auth.di.components;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.di.modules.AppModule;
import com.alsavo.auth.di.modules.DataModule;
import com.alsavo.auth.di.modules.RetrofitModule;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class, DataModule.class, RetrofitModule.class})
public interface AppComponent {

    // Each inject overload takes one concrete type and fills only the @Inject fields that type
    // declares. An object passed to a supertype overload, such as a subclass of BaseActivity, gets
    // only the supertype's fields.
    void inject(ModuleSignInPresenter moduleSignInPresenter);

    void inject(ModuleRegistrationPresenter moduleRegistrationPresenter);

    void inject(ModuleRecoveryPasswordPresenter moduleRecoveryPasswordPresenter);

    void inject(UserProfileFragmentPresenter userProfileFragmentPresenter);

    void inject(BaseFragment baseFragment);

    void inject(ChangeUserInfoFragmentPresenter changeUserInfoFragmentPresenter);

    void inject(ChangePasswordPresenter changePasswordPresenter);

    void inject(DeleteAccountFragmentPresenter deleteAccountFragmentPresenter);

    void inject(ActivityHistoryPresenter activityHistoryPresenter);

    void inject(RecoveryPasswordActivityPresenter recoveryPasswordActivityPresenter);

    void inject(RecoveryChangePasswordPresenter recoveryChangePasswordPresenter);

    void inject(UserProfileActivityPresenter userProfileActivityPresenter);

    void inject(BaseActivity baseActivity);

    void inject(ModuleSignInActivity moduleSignInActivity);

    void inject(ModuleRegistrationActivity moduleRegistrationActivity);

    void inject(RecoveryPasswordActivity recoveryPasswordActivity);

    void inject(AuthorizationManager authorizationManager);
}
