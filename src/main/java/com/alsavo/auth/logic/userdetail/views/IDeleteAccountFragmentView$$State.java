/*
 * Records and forwards the delete-account screen's view commands, so a presenter can call them
 * whether or not a fragment is attached. Each method wraps its call in a command object and hands
 * it to mViewCommands, which files it by the command's strategy. It then calls the same method on
 * every attached view. All five commands here use AddToEndSingleStrategy, so the queue keeps at
 * most one command per command class, the latest one, and a view that attaches later gets that
 * queue replayed.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class IDeleteAccountFragmentView$$State extends MvpViewState<IDeleteAccountFragmentView> implements IDeleteAccountFragmentView
{
    @Override
    public void showPasswordError(String message) {
        ShowPasswordErrorCommand showPasswordErrorCommand = new ShowPasswordErrorCommand(message);
        // Recording happens before the empty check, so a call made while no view is attached is
        // still kept for replay; AddToEndSingleStrategy removes any earlier showPasswordError
        // command and adds this one at the end.
        mViewCommands.beforeApply(showPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeleteAccountFragmentView view : mViews) {
            view.showPasswordError(message);
        }

        // Reached only when at least one view was attached; for AddToEndSingleStrategy this
        // after-step leaves the stored command in place.
        mViewCommands.afterApply(showPasswordErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeleteAccountFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeleteAccountFragmentView view : mViews) {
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

        for(IDeleteAccountFragmentView view : mViews) {
            view.stopAnimation();
        }

        mViewCommands.afterApply(stopAnimationCommand);
    }

    @Override
    public void revertAnimation() {
        RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
        mViewCommands.beforeApply(revertAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeleteAccountFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Holds the message so replay repeats the last call exactly: showPasswordError("x") then
     * showPasswordError(null) leaves only the null command queued, so a reattached view sees the
     * error cleared.
     */
    public class ShowPasswordErrorCommand extends ViewCommand<IDeleteAccountFragmentView> {
        public final String message;

        ShowPasswordErrorCommand(String message) {
            super("showPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeleteAccountFragmentView mvpView) {
            mvpView.showPasswordError(message);
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IDeleteAccountFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDeleteAccountFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    /**
     * Carries the string resource id; a second showAlerter call replaces the first in the queue,
     * so only the latest alert is replayed.
     */
    public class ShowAlerterCommand extends ViewCommand<IDeleteAccountFragmentView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IDeleteAccountFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    /**
     * Stop and revert are separate classes, so both can sit in the queue; calling stop, revert,
     * then stop again leaves revert followed by stop, and replay ends on stop.
     */
    public class StopAnimationCommand extends ViewCommand<IDeleteAccountFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDeleteAccountFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IDeleteAccountFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDeleteAccountFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
