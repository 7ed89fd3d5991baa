/*
 * Relays the commands of RecoveryPasswordActivityPresenter to its attached views and keeps the
 * ones meant for replay. Each method builds a command, runs beforeApply and returns if no view is
 * attached; otherwise it calls every view and then afterApply. showChangePassword uses
 * SkipStrategy. The others use AddToEndSingleStrategy, which keeps only the newest command of each
 * kind for a view that attaches later.
 */
package com.alsavo.auth.logic.recoverypassword.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class IRecoveryPasswordActivityView$$State extends MvpViewState<IRecoveryPasswordActivityView> implements IRecoveryPasswordActivityView
{
    /**
     * Because of SkipStrategy, the token goes only to the views attached at this moment; if none
     * is attached, nothing stores it and no later view receives it.
     */
    @Override
    public void showChangePassword(String recoveryToken) {
        ShowChangePasswordCommand showChangePasswordCommand = new ShowChangePasswordCommand(recoveryToken);
        // Runs first so that the strategy sees every command, including those sent while no view
        // is attached.
        mViewCommands.beforeApply(showChangePasswordCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // mViews holds every attached view, so with two attached, each gets the same token.
        for(IRecoveryPasswordActivityView view : mViews) {
            view.showChangePassword(recoveryToken);
        }

        // Skipped on the early return, so afterApply only follows a call that reached a view.
        mViewCommands.afterApply(showChangePasswordCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordActivityView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    /**
     * The resource id is kept in the command so that a reattached view shows the same alert.
     */
    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryPasswordActivityView view : mViews) {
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

        for(IRecoveryPasswordActivityView view : mViews) {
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

        for(IRecoveryPasswordActivityView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Keeps the token in a public final field; apply hands it to the given view.
     */
    public class ShowChangePasswordCommand extends ViewCommand<IRecoveryPasswordActivityView> {
        public final String recoveryToken;

        ShowChangePasswordCommand(String recoveryToken) {
            super("showChangePassword", SkipStrategy.class);
            this.recoveryToken = recoveryToken;
        }

        @Override
        public void apply(IRecoveryPasswordActivityView mvpView) {
            mvpView.showChangePassword(recoveryToken);
        }
    }


    /**
     * Holds nothing; under AddToEndSingleStrategy at most one of these waits in the queue.
     */
    public class ShowConnectErrorMessageCommand extends ViewCommand<IRecoveryPasswordActivityView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordActivityView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IRecoveryPasswordActivityView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IRecoveryPasswordActivityView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IRecoveryPasswordActivityView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordActivityView mvpView) {
            mvpView.stopAnimation();
        }
    }


    /**
     * Separate from StopAnimationCommand, so one of each can be queued, and they replay in the
     * order added.
     */
    public class RevertAnimationCommand extends ViewCommand<IRecoveryPasswordActivityView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordActivityView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
