/*
 * Declares the registration screen's view calls; the interface-level annotation makes
 * AddToEndSingleStrategy the default for each method.
 */
package com.alsavo.auth.logic.registration.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.alsavo.auth.base.IBaseMvpView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IModuleRegistrationActivityView extends IBaseMvpView {

  /**
   * Overrides that default so a finish request is never queued for views that attach later.
   */
  @StateStrategyType(SkipStrategy.class)
  void finishActivity();

  void showPhoneError(String message);

  void showEmailError(String message);
}
