/*
 * Buffers registration-view calls and forwards them through Moxy's MvpViewState. Each view method
 * wraps its arguments in a ViewCommand and hands it to mViewCommands.beforeApply so the command's
 * strategy can record it. It then delivers the call to every attached view and reports afterApply.
 * With no views attached, the method returns right after beforeApply, so only what the strategy
 * kept is replayed later through the command's apply. The nested command classes carry the
 * arguments and a tag, and re-issue the same call when replayed.
 */
package com.alsavo.auth.logic.registration.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class IModuleRegistrationActivityView$$State extends MvpViewState<IModuleRegistrationActivityView> implements IModuleRegistrationActivityView
{
    @Override
    public void finishActivity() {
        // finishActivity uses SkipStrategy, so the command is not kept; a call made while no view
        // is attached is lost rather than replayed.
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        mViewCommands.beforeApply(finishActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleRegistrationActivityView view : mViews) {
            view.finishActivity();
        }

        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void showPhoneError(String message) {
        ShowPhoneErrorCommand showPhoneErrorCommand = new ShowPhoneErrorCommand(message);
        // Under AddToEndSingleStrategy, beforeApply drops any queued command of this class and
        // appends the new one. For example, after showPhoneError("a") and then showPhoneError("b")
        // while detached, only "b" is replayed when a view attaches.
        mViewCommands.beforeApply(showPhoneErrorCommand);

        // Returning here also skips afterApply; the command already queued by beforeApply is what
        // a later view receives.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same message, in the iteration order of mViews.
        for(IModuleRegistrationActivityView view : mViews) {
            view.showPhoneError(message);
        }

        mViewCommands.afterApply(showPhoneErrorCommand);
    }

    @Override
    public void showEmailError(String message) {
        ShowEmailErrorCommand showEmailErrorCommand = new ShowEmailErrorCommand(message);
        mViewCommands.beforeApply(showEmailErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleRegistrationActivityView view : mViews) {
            view.showEmailError(message);
        }

        mViewCommands.afterApply(showEmailErrorCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        // showConnectErrorMessage takes no arguments, so repeated calls while detached collapse to
        // a single replayed command.
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleRegistrationActivityView view : mViews) {
            view.showConnectErrorMessage();
        }

        mViewCommands.afterApply(showConnectErrorMessageCommand);
    }

    @Override
    public void showAlerter(@StringRes int res) {
        // res is an Android string resource id, stored as an int so the command can replay it
        // unchanged.
        ShowAlerterCommand showAlerterCommand = new ShowAlerterCommand(res);
        mViewCommands.beforeApply(showAlerterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleRegistrationActivityView view : mViews) {
            view.showAlerter(res);
        }

        mViewCommands.afterApply(showAlerterCommand);
    }

    @Override
    public void stopAnimation() {
        // stopAnimation and revertAnimation queue different command classes, so
        // AddToEndSingleStrategy keeps the latest of each instead of one replacing the other, and
        // both may be replayed.
        StopAnimationCommand stopAnimationCommand = new StopAnimationCommand();
        mViewCommands.beforeApply(stopAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IModuleRegistrationActivityView view : mViews) {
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

        for(IModuleRegistrationActivityView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }

    public class FinishActivityCommand extends ViewCommand<IModuleRegistrationActivityView> {
        FinishActivityCommand() {
            // The tag matches the method name; under SkipStrategy the command object is still
            // built but never stored.
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.finishActivity();
        }
    }



    public class ShowPhoneErrorCommand extends ViewCommand<IModuleRegistrationActivityView> {
        /**
         * Final, so a queued command replays exactly the message it was created with.
         */
        public final String message;

        ShowPhoneErrorCommand(String message) {
            super("showPhoneError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.showPhoneError(message);
        }
    }



    public class ShowEmailErrorCommand extends ViewCommand<IModuleRegistrationActivityView> {
        public final String message;

        ShowEmailErrorCommand(String message) {
            super("showEmailError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.showEmailError(message);
        }
    }



    public class ShowConnectErrorMessageCommand extends ViewCommand<IModuleRegistrationActivityView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }



    public class ShowAlerterCommand extends ViewCommand<IModuleRegistrationActivityView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.showAlerter(res);
        }
    }



    public class StopAnimationCommand extends ViewCommand<IModuleRegistrationActivityView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.stopAnimation();
        }
    }



    /**
     * On replay, this command calls revertAnimation on the newly attached view, just as the live
     * path does.
     */
    public class RevertAnimationCommand extends ViewCommand<IModuleRegistrationActivityView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IModuleRegistrationActivityView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
