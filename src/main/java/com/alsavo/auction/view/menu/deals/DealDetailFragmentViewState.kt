/*
 * Implements the deal-detail view by turning each call, including those inherited from
 * BaseMvpView, into a command object that holds its arguments. Each method hands the command to
 * mViewCommands.beforeApply, calls the same method on every attached view, and then calls
 * afterApply, in that order. When no view is attached, delivery and afterApply are both skipped,
 * so the command remains in mViewCommands for the library to apply when a view attaches. The
 * nested command classes carry the arguments for that later delivery, and each calls back only the
 * method it was built from.
 */
package com.alsavo.auction.view.menu.deals

import android.net.Uri
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.annotation.StyleRes
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alsavo.auction.data.model.entity.Deal

/**
 * Records every view call as a command and forwards it to the attached views. Messages, dialogs
 * and navigation commands use OneExecutionStateStrategy and are delivered once, not replayed.
 * Under AddToEndStrategy, used by the rest, each command stays in the queue, so a view that
 * attaches later gets their whole history replayed in call order.
 */
class `DealDetailFragmentView$$State` : MvpViewState<DealDetailFragmentView>(), DealDetailFragmentView {
    /**
     * Two calls, first with deal A and then with deal B, leave two ShowDealCommand entries in the
     * queue; the earlier entry is not replaced by the later one.
     */
    override fun showDeal(deal: Deal) {
        val command = ShowDealCommand(deal)
        // beforeApply runs ahead of the null and empty check, so the command is recorded even when
        // no view is attached to receive it now.
        mViewCommands.beforeApply(command)

        // With no attached view, nothing is delivered and afterApply is not called, so the command
        // stays queued and is applied when a view attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                // Each attached view gets the call directly with the original argument, not
                // through the command object.
                view.showDeal(deal)
            }

            // afterApply comes after delivery because, for one-shot strategies, it is the step
            // that drops the command; for AddToEndStrategy it leaves the entry in place.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Although it takes no arguments, every call queues a fresh command under AddToEndStrategy, so
     * calling it three times replays it three times to a later view.
     */
    override fun showControlBtns() {
        val command = ShowControlBtnsCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showControlBtns()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Dropped from the queue after delivery, so a view attaching later to this state does not get
     * the finish call replayed.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.finishActivity()
            }

            // If no view was attached, this afterApply is skipped and the finish command stays
            // queued until the next view attaches and receives it.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The code is captured in the command, so a later delivery finishes with the same value.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.finishActivityWithCode(code)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Delivered the same way as finishActivity: it is removed after reaching the attached views,
     * or it is held until a view attaches.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.finishWithSuccess()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The start lambda and theme are stored in the queued command and passed unchanged when it is
     * delivered.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startSignInActivity(start, theme, language)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The nullable title, color and duration are passed through as given; this state does not
     * substitute defaults for null.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message, title, color, duration)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments. Each call made while no view is attached queues its own command, and
     * every one of them is delivered on attach.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSomethingHappenedWrongMessage()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * A String toast and a resource-id toast become different command classes, ToastCommand and
     * Toast1Command, because each must call back the matching overload.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toast(text)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Shares the "toast" tag with the String overload. Under OneExecutionStateStrategy the tag
     * removes nothing, so both kinds stay queued until delivered.
     */
    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toast(id)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toastIsDevelop()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toastIsDisabled()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toastScreenIsDisabled()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the same split as toast: ErrorLoadCommand keeps the text and ErrorLoad1Command keeps
     * the resource id. Under OneExecutionStateStrategy, their shared errorLoad tag does not make
     * one replace the other.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.errorLoad(text)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.errorLoad(id)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Progress show and hide both use AddToEndStrategy, so neither removes the other. After show
     * and then hide with no view attached, a later view receives showProgressDialog and then
     * hideProgressDialog, in that order.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressDialog()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Its effect on a later view depends on being queued after showProgressDialog; reordering the
     * presenter's calls changes the order in which a later view replays them.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgressDialog()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * It is kept in the AddToEnd queue, so initBottomBar is replayed each time a view later
     * attaches to this state.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.initBottomBar()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The action is captured in the command, so an alert delivered later runs the same lambda.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.alertDisconnected(action)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The message overload stores its text in the command field msg and its lambda in retry;
     * delivery passes them back in the same argument order.
     */
    override fun alertDisconnected(message: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(message, action)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.alertDisconnected(message, action)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The confirm lambda waits in AlertRemoveCommand until a view receives the alert, so whatever
     * the lambda captures is held for that long.
     */
    override fun alertRemove(message: String, action: () -> Unit) {
        val command = AlertRemoveCommand(message, action)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.alertRemove(message, action)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is one of the six AddToEnd calls in this class, so a view that attaches later still
     * receives argLoad.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.argLoad()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The activity reference is kept in the queued command until a view has received it, and that
     * same activity is handed to that view.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.gotoShowImage(activity, uri)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The path overload builds GotoShowImage1Command. Both image commands share the gotoShowImage
     * tag but stay separate entries in the queue.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.gotoShowImage(activity, path)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like the other navigation commands here, it is delivered once and not replayed to later
     * attached views.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.gotoResignIn()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command for gotoResignIn has no fields, so every queued instance is delivered
     * identically.
     */
    inner class GotoResignInCommand : ViewCommand<DealDetailFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Holds activity and path until delivery, then calls the String overload of gotoShowImage.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<DealDetailFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Holds the activity and Uri by reference for the command's whole time in the queue, which
     * ends once a view has received it.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<DealDetailFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * A new instance is built on each argLoad call; AddToEndStrategy keeps every instance, so
     * repeated calls are replayed repeatedly.
     */
    inner class ArgLoadCommand : ViewCommand<DealDetailFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The fields msg and onConfirm map, in order, to alertRemove's message and action.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<DealDetailFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Pairs with AlertDisconnectedCommand: the class that was chosen, not a flag, decides which
     * alertDisconnected overload apply calls.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<DealDetailFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<DealDetailFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * It carries no state, so the only thing preserved is its position in the AddToEnd queue
     * relative to other commands.
     */
    inner class InitBottomBarCommand : ViewCommand<DealDetailFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.initBottomBar()
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<DealDetailFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Entries of this class and of HideProgressDialogCommand interleave in the queue exactly as
     * the calls arrived.
     */
    inner class ShowProgressDialogCommand : ViewCommand<DealDetailFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.showProgressDialog()
        }
    }

    /**
     * It stores the resource id itself, so no text is resolved here; the view receives the raw id.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<DealDetailFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<DealDetailFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * These three argument-free toast commands each have their own tag and are delivered once.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<DealDetailFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<DealDetailFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<DealDetailFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<DealDetailFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.toast(id)
        }
    }

    /**
     * Keeps the text under the field name string and passes it to the String overload of toast.
     */
    inner class ToastCommand(val string: String) : ViewCommand<DealDetailFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealDetailFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * All four values are fixed at construction, so a later delivery shows the message exactly as
     * requested.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<DealDetailFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Stores the start lambda along with theme and language. apply hands all three to the view,
     * which receives the lambda; this class never runs it.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String) : ViewCommand<DealDetailFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<DealDetailFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Each finishActivityWithCode call creates its own instance, so two calls with codes 1 and 2
     * made while detached are delivered as 1 and then 2.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DealDetailFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand : ViewCommand<DealDetailFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * It takes no arguments but uses AddToEndStrategy, so, unlike the finish commands, it remains
     * queued after delivery.
     */
    inner class ShowControlBtnsCommand : ViewCommand<DealDetailFragmentView>("showControlBtns", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.showControlBtns()
        }
    }

    /**
     * Holds the Deal by reference for as long as the command sits in the AddToEnd queue, so a
     * later replay passes that same object, as it stands at replay time.
     */
    inner class ShowDealCommand(val deal: Deal) : ViewCommand<DealDetailFragmentView>("showDeal", AddToEndStrategy::class.java) {
        override fun apply(view: DealDetailFragmentView) {
            view.showDeal(deal)
        }
    }
}
