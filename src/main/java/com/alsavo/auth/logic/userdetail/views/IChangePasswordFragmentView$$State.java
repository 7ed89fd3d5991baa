/*
 * Moxy view state for the change-password screen. Each view method becomes a command that is
 * offered to mViewCommands and, if views are attached, applied to each of them. The three password
 * fields each have their own error command class, so the latest message for each field is kept
 * separately. Close alone uses SkipStrategy and is never kept for replay.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Stands in for the view while none is attached; presenters call it the same way either way.
 */
public class IChangePasswordFragmentView$$State extends MvpViewState<IChangePasswordFragmentView> implements IChangePasswordFragmentView
{
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // SkipStrategy leaves the queue untouched, so a close sent while no view is attached is
        // lost rather than replayed later.
        mViewCommands.beforeApply(closeCommand);

        // Returning here also skips afterApply; for close this means the call has no effect at
        // all.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showPasswordError(String message) {
        ShowPasswordErrorCommand showPasswordErrorCommand = new ShowPasswordErrorCommand(message);
        // A null message is queued like any text and replaces an earlier one.
        // showPasswordError("wrong") then showPasswordError(null) leaves only the null command, so
        // a reattached view gets no stale message.
        mViewCommands.beforeApply(showPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same message, in mViews iteration order.
        for(IChangePasswordFragmentView view : mViews) {
            view.showPasswordError(message);
        }

        mViewCommands.afterApply(showPasswordErrorCommand);
    }

    @Override
    public void showNewPasswordError(String message) {
        ShowNewPasswordErrorCommand showNewPasswordErrorCommand = new ShowNewPasswordErrorCommand(message);
        // This is its own command class, so it never displaces the current-password message. The
        // queue can hold one error of each of the three fields at once.
        mViewCommands.beforeApply(showNewPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
            view.showNewPasswordError(message);
        }

        mViewCommands.afterApply(showNewPasswordErrorCommand);
    }

    @Override
    public void showConfirmPasswordError(String message) {
        ShowConfirmPasswordErrorCommand showConfirmPasswordErrorCommand = new ShowConfirmPasswordErrorCommand(message);
        // Confirm-field errors are queued on their own, the same way as the other two fields.
        mViewCommands.beforeApply(showConfirmPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
            view.showConfirmPasswordError(message);
        }

        mViewCommands.afterApply(showConfirmPasswordErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        // At most one connection-error command stays queued, and each new one moves to the end of
        // the queue.
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        // A later showAlerter replaces this one whatever its res value, because matching is by
        // command class.
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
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

        for(IChangePasswordFragmentView view : mViews) {
            view.stopAnimation();
        }

        mViewCommands.afterApply(stopAnimationCommand);
    }

    @Override
    public void revertAnimation() {
        RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
        // Stop and revert are distinct classes. After stop, revert, stop the queue holds revert
        // then stop, and a reattached view receives them in that order.
        mViewCommands.beforeApply(revertAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangePasswordFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * The only command here not built with AddToEndSingleStrategy, matching the SkipStrategy
     * annotation on the interface's close.
     */
    public class CloseCommand extends ViewCommand<IChangePasswordFragmentView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.close();
        }
    }


    public class ShowPasswordErrorCommand extends ViewCommand<IChangePasswordFragmentView> {
        /**
         * The exact string passed in, possibly null, replayed as is.
         */
        public final String message;

        ShowPasswordErrorCommand(String message) {
            super("showPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.showPasswordError(message);
        }
    }


    public class ShowNewPasswordErrorCommand extends ViewCommand<IChangePasswordFragmentView> {
        public final String message;

        ShowNewPasswordErrorCommand(String message) {
            super("showNewPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.showNewPasswordError(message);
        }
    }


    public class ShowConfirmPasswordErrorCommand extends ViewCommand<IChangePasswordFragmentView> {
        public final String message;

        ShowConfirmPasswordErrorCommand(String message) {
            super("showConfirmPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.showConfirmPasswordError(message);
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IChangePasswordFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IChangePasswordFragmentView> {
        /**
         * A string resource id stored as a plain int.
         */
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IChangePasswordFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IChangePasswordFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangePasswordFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
