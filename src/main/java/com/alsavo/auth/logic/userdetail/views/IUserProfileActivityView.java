/*
 * Declares the profile activity's view: the shared base commands plus finishActivity, whose
 * SkipStrategy keeps it out of the replay queue.
 */
package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The profile screen, the container of the profile fragments.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IUserProfileActivityView extends IBaseMvpView {

    @StateStrategyType(SkipStrategy.class)
    void finishActivity();
}
