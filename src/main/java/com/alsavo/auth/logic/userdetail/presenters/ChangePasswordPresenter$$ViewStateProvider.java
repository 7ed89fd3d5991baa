/*
 * Supplies the MVP library with ChangePasswordPresenter's view state, returning a freshly created
 * IChangePasswordFragmentView$$State every time it is asked.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.logic.userdetail.views.IChangePasswordFragmentView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChangePasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IChangePasswordFragmentView$$State();
    }
}
