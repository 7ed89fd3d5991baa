/*
 * Queues and forwards the profile fragment's view commands: showUser with its UserEntity, plus the
 * connection-error, alert and two animation commands. Each method records its command in
 * mViewCommands before forwarding, so calls made with no fragment attached are kept. All commands
 * use AddToEndSingleStrategy, so a fragment that attaches, for example after recreation, receives
 * one command of each class, the latest, in call order.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.alsavo.auth.data.model.UserEntity;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class IUserProfileFragmentView$$State extends MvpViewState<IUserProfileFragmentView> implements IUserProfileFragmentView
{
    @Override
    public void showUser(UserEntity user) {
        // The command captures the user reference as passed; a null user is stored and forwarded
        // as null.
        ShowUserCommand showUserCommand = new ShowUserCommand(user);
        // Any earlier ShowUserCommand is dropped here, so after showUser(a) then showUser(b) only
        // b is replayed.
        mViewCommands.beforeApply(showUserCommand);

        // With no fragment attached, the command stays queued and is applied when one attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IUserProfileFragmentView view : mViews) {
            view.showUser(user);
        }

        // Runs only after forwarding to at least one view; AddToEndSingleStrategy leaves the queue
        // unchanged here.
        mViewCommands.afterApply(showUserCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IUserProfileFragmentView view : mViews) {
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

        for(IUserProfileFragmentView view : mViews) {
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

        for(IUserProfileFragmentView view : mViews) {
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

        for(IUserProfileFragmentView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Replay passes this same reference, so a replayed view gets the user object in whatever state
     * it has at replay time.
     */
    public class ShowUserCommand extends ViewCommand<IUserProfileFragmentView> {
        public final UserEntity user;

        ShowUserCommand(UserEntity user) {
            super("showUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(IUserProfileFragmentView mvpView) {
            mvpView.showUser(user);
        }
    }


    /**
     * Keyed by its own class, so at most one instance is queued.
     */
    public class ShowConnectErrorMessageCommand extends ViewCommand<IUserProfileFragmentView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileFragmentView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    public class ShowAlerterCommand extends ViewCommand<IUserProfileFragmentView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IUserProfileFragmentView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IUserProfileFragmentView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileFragmentView mvpView) {
            mvpView.stopAnimation();
        }
    }


    /**
     * Separate from StopAnimationCommand, so both may be queued; their replay order is the order
     * of their latest calls.
     */
    public class RevertAnimationCommand extends ViewCommand<IUserProfileFragmentView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileFragmentView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
