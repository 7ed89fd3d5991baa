package com.alsavo.auth.logic.recoverypassword.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Password recovery, step 2: the new password.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IRecoveryChangePasswordFragmentView extends IBaseMvpView {

    @StateStrategyType(SkipStrategy.class)
    void finishActivity();

    /** A null message clears the field's error. */
    void showNewPasswordError(String message);

    void showConfirmPasswordError(String message);
}
