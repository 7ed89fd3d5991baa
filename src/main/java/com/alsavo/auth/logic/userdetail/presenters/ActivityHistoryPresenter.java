/*
 * Loads the user's sessions from the data manager when the first view attaches, and again on each
 * later loadHistory call. Results reach the fragment only through getViewState. Each subscription
 * is handed to the base presenter's addDisposable.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IActivityHistoryFragmentView;
import com.arellomobile.mvp.InjectViewState;

/**
 * The user's sign-ins from the server, and the end of all of them.
 */
@InjectViewState
public class ActivityHistoryPresenter extends BasePresenter<IActivityHistoryFragmentView> {

    public ActivityHistoryPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        loadHistory();
    }

    public void loadHistory() {
        addDisposable(mDataManager.getSessions().subscribe(response -> {
            // The spinner stops before the outcome is checked, so it stops on a server error too;
            // the failure branch also stops it first.
            getViewState().stopRefreshing();
            if (response.isSuccessful()) getViewState().showHistory(response.body());
            else getViewState().showAlerter(R.string.auth_error_server);
        }, throwable -> {
            getViewState().stopRefreshing();
            getViewState().showConnectErrorMessage();
        }));
    }

    /** Ends every session of the user at the server, this one too. */
    public void logoutAll() {
        addDisposable(mDataManager.logoutAll().subscribe(response -> {
            // On success the base presenter's endSession ends the local session; on a server
            // refusal an alert is shown and the local session is left untouched.
            if (response.isSuccessful()) endSession();
            else getViewState().showAlerter(R.string.auth_error_server);
        }, throwable -> getViewState().showConnectErrorMessage()));
    }
}
