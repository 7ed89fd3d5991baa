package com.alsavo.auth.logic.recoverypassword.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Password recovery, step 1: the email or phone of the account.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IRecoveryPasswordFragmentView extends IBaseMvpView {

    /** A null message clears the field's error. */
    void showEmailOrPhoneError(String message);
}
