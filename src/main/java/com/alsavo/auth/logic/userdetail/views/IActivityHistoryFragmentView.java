/*
 * View contract for the sign-in history screen. Its methods default to AddToEndSingleStrategy, so
 * a reattached view gets only the latest call of each.
 */
package com.alsavo.auth.logic.userdetail.views;

import com.alsavo.auth.base.IBaseMvpView;
import com.alsavo.auth.data.model.SessionEntity;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * The sign-in history.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IActivityHistoryFragmentView extends IBaseMvpView {

    /** Newest first. */
    void showHistory(List<SessionEntity> sessions);

    void stopRefreshing();
}
