package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The deletion of the account.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IDeleteAccountFragmentView extends IBaseMvpView {

    /** A null message clears the field's error. */
    void showPasswordError(String message);
}
