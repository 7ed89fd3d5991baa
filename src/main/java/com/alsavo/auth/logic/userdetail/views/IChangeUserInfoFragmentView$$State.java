/*
 * Moxy view state for a screen with a new-value field and a password field. Each call becomes a
 * command offered to mViewCommands, then goes to every attached view; with none attached, it waits
 * in the queue for the next view that attaches. Close is the only SkipStrategy command, and the
 * others keep only the latest instance of each class.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface, so the presenter's calls work the same with or without an
 * attached view.
 */
public class IChangeUserInfoFragmentView$$State extends MvpViewState<IChangeUserInfoFragmentView> implements IChangeUserInfoFragmentView
{
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // SkipStrategy leaves the queue untouched, so close reaches only views attached right now.
        mViewCommands.beforeApply(closeCommand);

        // With no view, it returns before the loop and before afterApply, and for close nothing is
        // kept.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangeUserInfoFragmentView view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showNewFieldError(String message) {
        ShowNewFieldErrorCommand showNewFieldErrorCommand = new ShowNewFieldErrorCommand(message);
        // Queued whether or not a view is attached. A later showNewFieldError replaces this
        // command whatever its message, null included.
        mViewCommands.beforeApply(showNewFieldErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same message, in mViews iteration order.
        for(IChangeUserInfoFragmentView view : mViews) {
            view.showNewFieldError(message);
        }

        // Reached only once every attached view has received the call.
        mViewCommands.afterApply(showNewFieldErrorCommand);
    }

    @Override
    public void showPasswordError(String message) {
        ShowPasswordErrorCommand showPasswordErrorCommand = new ShowPasswordErrorCommand(message);
        // A separate class from ShowNewFieldErrorCommand, so both field errors can be queued at
        // once. New field, password, new field leaves the order password, new field.
        mViewCommands.beforeApply(showPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangeUserInfoFragmentView view : mViews) {
            view.showPasswordError(message);
        }

        mViewCommands.afterApply(showPasswordErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        // Replayed on each reattach until a later connection-error command replaces it.
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangeUserInfoFragmentView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        // Matching is by class, so showAlerter(a) then showAlerter(b) keeps only the b resource.
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangeUserInfoFragmentView view : mViews) {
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

        for(IChangeUserInfoFragmentView view : mViews) {
            view.stopAnimation();
        }

        mViewCommands.afterApply(stopAnimationCommand);
    }

    @Override
    public void revertAnimation() {
        RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
        // Revert and stop are queued separately. Each new call moves its class to the end of the
        // queue, and that sets the replay order.
        mViewCommands.beforeApply(revertAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IChangeUserInfoFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Tagged close with SkipStrategy, so it is never stored.
     */
    public class CloseCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.close();
        }
    }


    public class ShowNewFieldErrorCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        /**
         * Holds the message as passed, with null kept as null.
         */
        public final String message;

        ShowNewFieldErrorCommand(String message) {
            super("showNewFieldError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.showNewFieldError(message);
        }
    }


    public class ShowPasswordErrorCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        public final String message;

        ShowPasswordErrorCommand(String message) {
            super("showPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.showPasswordError(message);
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        /**
         * A string resource id carried as an int.
         */
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IChangeUserInfoFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IChangeUserInfoFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
