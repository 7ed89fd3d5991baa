package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The change of the password.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IChangePasswordFragmentView extends IBaseMvpView {

    /** Back to the profile. */
    @StateStrategyType(SkipStrategy.class)
    void close();

    /** A null message clears the field's error. */
    void showPasswordError(String message);

    void showNewPasswordError(String message);

    void showConfirmPasswordError(String message);
}
