/*
 * Moxy view state for the sign-in history screen. Each view method wraps its call in a command and
 * offers it to mViewCommands, then forwards the call to every attached view. With no view
 * attached, the method returns after beforeApply, so the command stays queued and is replayed to
 * the next view that attaches. Every command here uses AddToEndSingleStrategy, so the queue keeps
 * at most one command of each class, the latest, at the end.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.alsavo.auth.data.model.SessionEntity;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

/**
 * Implements the view interface itself, so a presenter calls the same methods whether or not a
 * view exists.
 */
public class IActivityHistoryFragmentView$$State extends MvpViewState<IActivityHistoryFragmentView> implements IActivityHistoryFragmentView
{
    @Override
    public void showHistory(List<SessionEntity> sessions) {
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(sessions);
        // Queued before the attached-views check, so the latest history is kept for replay even
        // with no view. For example, showHistory(a) then showHistory(b) while detached leaves only
        // the b command queued.
        mViewCommands.beforeApply(showHistoryCommand);

        // Null or empty both mean no view is attached, and afterApply is skipped in that case.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.showHistory(sessions);
        }

        // Reached only after every attached view has had the call.
        mViewCommands.afterApply(showHistoryCommand);
    }

    @Override
    public void stopRefreshing() {
        StopRefreshingCommand stopRefreshingCommand = new StopRefreshingCommand();
        // Queued like the rest, so a view that attaches after refreshing has ended still receives
        // stopRefreshing.
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        // A connection error raised while detached is shown when a view next attaches; a second
        // one replaces the first in the queue.
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        // Matching is by command class, not argument, so showAlerter(x) followed by showAlerter(y)
        // keeps only the y command.
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.showAlerter(res);
        }

        mViewCommands.afterApply(showAlerterCommand);
    }

    @Override
    public void stopAnimation() {
        StopAnimationCommand stopAnimationCommand = new StopAnimationCommand();
        mViewCommands.beforeApply(stopAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.stopAnimation();
        }

        mViewCommands.afterApply(stopAnimationCommand);
    }

    @Override
    public void revertAnimation() {
        RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
        // Revert and stop are different classes, so both may be queued at once. Stop, revert, stop
        // leaves the order revert, stop, and that is the order in which they replay.
        mViewCommands.beforeApply(revertAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IActivityHistoryFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Holds the list reference given to showHistory and applies it again on replay; the tag string
     * names the view method.
     */
    public class ShowHistoryCommand extends ViewCommand<IActivityHistoryFragmentView> {
        public final List<SessionEntity> sessions;

        ShowHistoryCommand(List<SessionEntity> sessions) {
            super("showHistory", AddToEndSingleStrategy.class);
            this.sessions = sessions;
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.showHistory(sessions);
        }
    }


    public class StopRefreshingCommand extends ViewCommand<IActivityHistoryFragmentView> {
        StopRefreshingCommand() {
            super("stopRefreshing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.stopRefreshing();
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IActivityHistoryFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IActivityHistoryFragmentView> {
        /**
         * A string resource id carried as a plain int.
         */
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IActivityHistoryFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IActivityHistoryFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IActivityHistoryFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
