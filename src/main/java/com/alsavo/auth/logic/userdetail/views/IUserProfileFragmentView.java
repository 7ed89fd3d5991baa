/*
 * Declares the profile fragment's view: the base commands plus showUser, whose latest call is kept
 * and replayed to a newly attached fragment.
 */
package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.alsavo.auth.data.model.UserEntity;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The signed-in user's profile.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IUserProfileFragmentView extends IBaseMvpView {

    void showUser(UserEntity user);
}
