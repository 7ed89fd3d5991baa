/*
 * Stands between the profile activity's presenter and the activity, recording each view command
 * and forwarding it to every attached view. finishActivity uses SkipStrategy and is never stored.
 * The error, alert and animation commands use AddToEndSingleStrategy and keep their latest
 * instance for replay to a view that attaches later.
 */
package com.alsavo.auth.logic.userdetail.views;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class IUserProfileActivityView$$State extends MvpViewState<IUserProfileActivityView> implements IUserProfileActivityView
{
    /**
     * Finishing acts only on views that are attached at the moment of the call.
     */
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        // SkipStrategy does not add this command to the queue, so if no view is attached the
        // return below drops it, and a recreated activity never receives it again.
        mViewCommands.beforeApply(finishActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IUserProfileActivityView view : mViews) {
            view.finishActivity();
        }

        mViewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void showConnectErrorMessage() {
        ShowConnectErrorMessageCommand showConnectErrorMessageCommand = new ShowConnectErrorMessageCommand();
        mViewCommands.beforeApply(showConnectErrorMessageCommand);

        // Returning here also skips afterApply; the stored commands wait in the queue until a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IUserProfileActivityView view : mViews) {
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

        for(IUserProfileActivityView view : mViews) {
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

        for(IUserProfileActivityView view : mViews) {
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

        for(IUserProfileActivityView view : mViews) {
            view.revertAnimation();
        }

        mViewCommands.afterApply(revertAnimationCommand);
    }


    /**
     * Built with SkipStrategy rather than the interface's default, matching the annotation on
     * finishActivity.
     */
    public class FinishActivityCommand extends ViewCommand<IUserProfileActivityView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(IUserProfileActivityView mvpView) {
            mvpView.finishActivity();
        }
    }


    /**
     * A connection error shown once stays queued, so each view that attaches afterwards shows it
     * again, and a later call only replaces it.
     */
    public class ShowConnectErrorMessageCommand extends ViewCommand<IUserProfileActivityView> {
        ShowConnectErrorMessageCommand() {
            super("showConnectErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileActivityView mvpView) {
            mvpView.showConnectErrorMessage();
        }
    }


    /**
     * Stores the resource id for replay; only the newest showAlerter command survives in the
     * queue.
     */
    public class ShowAlerterCommand extends ViewCommand<IUserProfileActivityView> {
        public final int res;

        ShowAlerterCommand(@StringRes int res) {
            super("showAlerter", AddToEndSingleStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(IUserProfileActivityView mvpView) {
            mvpView.showAlerter(res);
        }
    }


    public class StopAnimationCommand extends ViewCommand<IUserProfileActivityView> {
        StopAnimationCommand() {
            super("stopAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileActivityView mvpView) {
            mvpView.stopAnimation();
        }
    }


    /**
     * Kept apart from StopAnimationCommand, so the replayed order of the two follows their latest
     * calls.
     */
    public class RevertAnimationCommand extends ViewCommand<IUserProfileActivityView> {
        RevertAnimationCommand() {
            super("revertAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserProfileActivityView mvpView) {
            mvpView.revertAnimation();
        }
    }

}
