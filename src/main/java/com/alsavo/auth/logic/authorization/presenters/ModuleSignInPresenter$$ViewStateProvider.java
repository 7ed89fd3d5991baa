/*
 * Gives each new sign-in presenter a fresh IModuleSignInActivityView$$State, which records view
 * commands and forwards them.
 */
package com.alsavo.auth.logic.authorization.presenters;

import com.alsavo.auth.logic.authorization.views.IModuleSignInActivityView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ModuleSignInPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IModuleSignInActivityView$$State();
    }
}
