package com.alsavo.auth.logic.recoverypassword.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The password recovery screen, the container of its two steps.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IRecoveryPasswordActivityView extends IBaseMvpView {
}
