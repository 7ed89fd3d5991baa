/*
 * Supplies the view state that ModuleRegistrationPresenter's commands pass through; each call
 * returns a new IModuleRegistrationActivityView$$State.
 */
package com.alsavo.auth.logic.registration.presenters;

import com.alsavo.auth.logic.registration.views.IModuleRegistrationActivityView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ModuleRegistrationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IModuleRegistrationActivityView$$State();
    }
}
