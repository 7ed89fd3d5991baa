package com.alsavo.auth.logic.recoverypassword.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The password recovery screen, the container of its two steps.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IRecoveryPasswordActivityView extends IBaseMvpView {

    /** Step 2, with the token of step 1. */
    @StateStrategyType(SkipStrategy.class)
    void showChangePassword(String recoveryToken);
}
