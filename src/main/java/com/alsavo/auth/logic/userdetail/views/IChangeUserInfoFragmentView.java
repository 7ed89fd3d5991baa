package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The change of the name, email or phone.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IChangeUserInfoFragmentView extends IBaseMvpView {
}
