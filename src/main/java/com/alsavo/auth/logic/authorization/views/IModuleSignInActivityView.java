package com.alsavo.auth.logic.authorization.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The sign-in and re-sign-in screens. A null message clears the field's error.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IModuleSignInActivityView extends IBaseMvpView {

    @StateStrategyType(SkipStrategy.class)
    void finishActivity();

    void showLoginError(String message);

    void showPasswordError(String message);
}
