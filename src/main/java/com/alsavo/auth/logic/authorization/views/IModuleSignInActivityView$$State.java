/*
 * Stands between the sign-in presenter and its attached screens. Each view method wraps its call
 * in a command, lets the command's strategy record it, forwards it to every attached view, and
 * then tells the strategy it was applied. The library replays recorded commands to a view that
 * attaches later, so a recreated screen gets back its field errors and button state.
 * finishActivity uses SkipStrategy and is not kept; the other commands use AddToEndSingleStrategy,
 * which keeps only the newest command of each kind.
 */
package com.alsavo.auth.logic.authorization.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class IModuleSignInActivityView$$State extends MvpViewState<IModuleSignInActivityView> implements IModuleSignInActivityView
{
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        // beforeApply runs even when no view is attached, so the command is still recorded for
        // replay. SkipStrategy keeps nothing, so finishing reaches only the views attached at this
        // moment.
        mViewCommands.beforeApply(finishActivityCommand);

        // With no view attached, the method stops after recording and never calls afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
            view.finishActivity();
        }

        // afterApply lets the strategy act once the views have run the command; it is not reached
        // when no view ran it.
        mViewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void showLoginError(String message) {
        ShowLoginErrorCommand showLoginErrorCommand = new ShowLoginErrorCommand(message);
        // Under AddToEndSingleStrategy this replaces any earlier showLoginError. Replay therefore
        // shows only the latest message, including a null that clears the error.
        mViewCommands.beforeApply(showLoginErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
            view.showLoginError(message);
        }

        mViewCommands.afterApply(showLoginErrorCommand);
    }

    @Override
    public void showPasswordError(String message) {
        ShowPasswordErrorCommand showPasswordErrorCommand = new ShowPasswordErrorCommand(message);
        // As with the login error, a reattached view gets only the newest password message, or the
        // null that cleared it.
        mViewCommands.beforeApply(showPasswordErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
            view.showPasswordError(message);
        }

        mViewCommands.afterApply(showPasswordErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        // This is kept like the field errors, so a screen that attaches later is shown the
        // connection error again.
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        // The resource id is stored in the command and passed on unchanged when the command is
        // replayed.
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
            view.showAlerter(res);
        }

        mViewCommands.afterApply(showAlerterCommand);
    }

    @Override
    public void stopAnimation() {
        StopAnimationCommand stopAnimationCommand = new StopAnimationCommand();
        // stopAnimation and revertAnimation are separate kinds of command, so both can be kept at
        // once. They are replayed in the order they were recorded, for example a revert from a
        // failed try followed by a stop on success.
        mViewCommands.beforeApply(stopAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleSignInActivityView view : mViews) {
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

        for(IModuleSignInActivityView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Each command carries its call's arguments so the call can be replayed later. The strategy
     * class passed to super decides whether and how the command is kept.
     */
    public class FinishActivityCommand extends ViewCommand<IModuleSignInActivityView> {
        FinishActivityCommand() {
            // The name and strategy match the SkipStrategy annotation on finishActivity in the
            // interface.
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.finishActivity();
        }
    }


    public class ShowLoginErrorCommand extends ViewCommand<IModuleSignInActivityView> {
        /**
         * Holds the message exactly as given, possibly null; replay passes it back unchanged.
         */
        public final String message;

        ShowLoginErrorCommand(String message) {
            super("showLoginError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.showLoginError(message);
        }
    }


    public class ShowPasswordErrorCommand extends ViewCommand<IModuleSignInActivityView> {
        public final String message;

        ShowPasswordErrorCommand(String message) {
            super("showPasswordError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.showPasswordError(message);
        }
    }


    public class ShowConnectErrorMessageCommand extends ViewCommand<IModuleSignInActivityView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IModuleSignInActivityView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IModuleSignInActivityView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.stopAnimation();
        }
    }


    public class RevertAnimationCommand extends ViewCommand<IModuleSignInActivityView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleSignInActivityView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
