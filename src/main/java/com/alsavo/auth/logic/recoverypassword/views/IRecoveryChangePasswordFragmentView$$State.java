/*
 * Stands between RecoveryChangePasswordPresenter and its views. Each method wraps its call and
 * arguments in a command, passes it to mViewCommands.beforeApply, forwards the call to every
 * attached view and then calls afterApply. The strategy given to each command decides what is kept
 * for a view that attaches later: AddToEndSingleStrategy keeps only the newest command of its
 * kind, and SkipStrategy keeps nothing. With no view attached, a method returns right after
 * beforeApply, so a kept command still reaches the next view.
 */
package com.alsavo.auth.logic.recoverypassword.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class IRecoveryChangePasswordFragmentView$$State extends MvpViewState<IRecoveryChangePasswordFragmentView> implements IRecoveryChangePasswordFragmentView
{
    /**
     * Uses SkipStrategy, so if no view is attached at the time, the call reaches no view, and a
     * view that attaches later never receives it.
     */
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        // beforeApply must run before the empty check, because it is the only point at which a
        // command sent with no view attached can be queued.
        mViewCommands.beforeApply(finishActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.finishActivity();
        }

        // Only reached when at least one view received the call.
        mViewCommands.afterApply(finishActivityCommand);
    }

    /**
     * A null message is queued like any other, so clearing the error replaces an earlier error:
     * after an error and then null, a reattaching view gets only null.
     */
    @Override
    public void showNewPasswordError(String message) {
        ShowNewPasswordErrorCommand showNewPasswordErrorCommand = new ShowNewPasswordErrorCommand(message);
        mViewCommands.beforeApply(showNewPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.showNewPasswordError(message);
        }

        mViewCommands.afterApply(showNewPasswordErrorCommand);
    }

    /**
     * Same as the new-password error: the newest message, or null, is what a reattaching view
     * sees.
     */
    @Override
    public void showConfirmPasswordError(String message) {
        ShowConfirmPasswordErrorCommand showConfirmPasswordErrorCommand = new ShowConfirmPasswordErrorCommand(message);
        mViewCommands.beforeApply(showConfirmPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.showConfirmPasswordError(message);
        }

        mViewCommands.afterApply(showConfirmPasswordErrorCommand);
    }

    /**
     * Has no argument, so a replay just shows the connection error again.
     */
    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    /**
     * res is a string resource id, stored as a plain int in the command.
     */
    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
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

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.stopAnimation();
        }

        mViewCommands.afterApply(stopAnimationCommand);
    }

    /**
     * As with the other AddToEndSingle commands, only the latest revertAnimation is kept, however
     * often it was called.
     */
    @Override
    public void revertAnimation() {
        RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
        mViewCommands.beforeApply(revertAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IRecoveryChangePasswordFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Built with the tag "finishActivity" and SkipStrategy; apply runs the call on the given view.
     */
    public class FinishActivityCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.finishActivity();
        }
    }


    /**
     * Carries the message, which may be null, so a replay shows the same error or clears it.
     */
    public class ShowNewPasswordErrorCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        public final String message;

        ShowNewPasswordErrorCommand(String message) {
            super("showNewPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.showNewPasswordError(message);
        }
    }


    public class ShowConfirmPasswordErrorCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        public final String message;

        ShowConfirmPasswordErrorCommand(String message) {
            super("showConfirmPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.showConfirmPasswordError(message);
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    /**
     * StopAnimationCommand and RevertAnimationCommand are separate kinds, so both may sit in the
     * queue at once and are replayed in the order they were added.
     */
    public class StopAnimationCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IRecoveryChangePasswordFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryChangePasswordFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
