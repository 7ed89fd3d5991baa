/*
 * Relays the commands of the step-one recovery view to its attached views and keeps them for
 * replay. Every command here uses AddToEndSingleStrategy, so the queue holds at most the newest
 * command of each kind, and a view attaching later receives those in order. Each method runs
 * beforeApply first and returns if no view is attached; otherwise it calls every view and then
 * afterApply.
 */
package com.alsavo.auth.logic.recoverypassword.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class IRecoveryPasswordFragmentView$$State extends MvpViewState<IRecoveryPasswordFragmentView> implements IRecoveryPasswordFragmentView
{
    /**
     * A null message is queued too and replaces an earlier error, so a view attaching after the
     * field was fixed sees no error.
     */
    @Override
    public void showEmailOrPhoneError(String message) {
        ShowEmailOrPhoneErrorCommand showEmailOrPhoneErrorCommand = new ShowEmailOrPhoneErrorCommand(message);
        // Must come before the empty check, since this is where the command is queued even when no
        // view is attached.
        mViewCommands.beforeApply(showEmailOrPhoneErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordFragmentView view : mViews) {
            view.showEmailOrPhoneError(message);
        }

        // Not reached on the early return, so it follows only a call that reached at least one
        // view.
        mViewCommands.afterApply(showEmailOrPhoneErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    /**
     * res is a string resource id; the command keeps it so that a replay shows the same alert.
     */
    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordFragmentView view : mViews) {
            view.showAlerter(res);
        }

        mViewCommands.afterApply(showAlerterCommand);
    }

    /**
     * stopAnimation and revertAnimation are separate kinds, so the queue can hold one of each,
     * replayed in the order they were added.
     */
    @Override
    public void stopAnimation() {
        StopAnimationCommand stopAnimationCommand = new StopAnimationCommand();
        mViewCommands.beforeApply(stopAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordFragmentView view : mViews) {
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

        for(IRecoveryPasswordFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Keeps the message, possibly null, in a public final field; apply passes it to the given
     * view.
     */
    public class ShowEmailOrPhoneErrorCommand extends ViewCommand<IRecoveryPasswordFragmentView> {
        public final String message;

        ShowEmailOrPhoneErrorCommand(String message) {
            super("showEmailOrPhoneError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IRecoveryPasswordFragmentView mvpView) {
            mvpView.showEmailOrPhoneError(message);
        }
    }


    /**
     * Carries no data; only one waits in the queue however often the connection error is shown.
     */
    public class ShowConnectErrorMessageCommand extends ViewCommand<IRecoveryPasswordFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IRecoveryPasswordFragmentView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IRecoveryPasswordFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IRecoveryPasswordFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    /**
     * Tagged "revertAnimation"; apply runs the call on the given view.
     */
    public class RevertAnimationCommand extends ViewCommand<IRecoveryPasswordFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
