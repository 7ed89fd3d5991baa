/*
 * Declares the view calls that every extending view must support; the StateStrategyType annotation
 * on the interface applies AddToEndSingleStrategy to each of these methods. showAlerter takes a
 * string resource id, not the text itself.
 */
package com.alsavo.auth.base;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
//////////////////////////////////////////////BASE VIEW///////////////////////////////////////////////////////
public interface IBaseMvpView extends MvpView {

    void showConnectErrorMessage();

    void stopAnimation();

    void revertAnimation();

    void showAlerter(@StringRes int messageId);

}
