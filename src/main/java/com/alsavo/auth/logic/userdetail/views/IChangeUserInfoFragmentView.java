package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The change of the name, email or phone.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IChangeUserInfoFragmentView extends IBaseMvpView {

    /** Back to the profile. */
    @StateStrategyType(SkipStrategy.class)
    void close();

    /** A null message clears the field's error. */
    void showNewFieldError(String message);

    void showPasswordError(String message);
}
