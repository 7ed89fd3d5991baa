/*
 * Tells Moxy which view state backs UserProfileFragmentPresenter; getViewState builds a new
 * IUserProfileFragmentView$$State on every call.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.logic.userdetail.views.IUserProfileFragmentView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserProfileFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh object each time, never reused.
        return new IUserProfileFragmentView$$State();
    }
}
