/*
 * Keeps a queue of view commands for the location filter screen, so that calls made while no view
 * is attached are not lost. Each override wraps its arguments in an inner ViewCommand and hands it
 * to mViewCommands.beforeApply. Only when at least one view is attached does it then call every
 * view directly and finish with afterApply. Commands built with AddToEndStrategy stay queued and
 * are replayed on each later attach, while OneExecutionStateStrategy commands are dropped after
 * one delivery. Every override except setAddress implements a call inherited through BaseMvpView.
 */
package com.alsavo.auction.view.create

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

// Records every view call as a command and forwards it to the attached views, if any.
open class `CreateLocationFilterActivityView$$State` : MvpViewState<CreateLocationFilterActivityView>(), CreateLocationFilterActivityView {
    /**
     * Queued under AddToEndStrategy, so the bottom bar setup runs again on every view that
     * attaches later, not just on the one present now.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        // The command is recorded before checking for views, so that with no view attached it
        // waits in the queue for the next attach instead of being lost.
        mViewCommands.beforeApply(command)
        // A null mViews and an empty one both end the method here and skip afterApply; every
        // override below follows the same pattern.
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.initBottomBar()}
        // afterApply runs only after a live delivery; for one-execution commands this is the step
        // that removes them, so they are not replayed on a later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * Both progress commands use AddToEndStrategy and accumulate: after show, hide, show, a newly
     * attached view replays all three in that order and ends with show applied last.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.showProgressDialog()}
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding does not remove earlier show commands from the queue; the hide command is simply
     * appended after them.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.hideProgressDialog()}
        mViewCommands.afterApply(command)
    }

    /**
     * The two errorLoad overloads build different command classes, ErrorLoadCommand for text and
     * ErrorLoad1Command for a resource id, but both use the errorLoad tag.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.errorLoad(string)}
        mViewCommands.afterApply(command)
    }

    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.errorLoad(id)}
        mViewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.toastScreenIsDisabled()}
        mViewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.toastIsDisabled()}
        mViewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.toastIsDevelop()}
        mViewCommands.afterApply(command)
    }

    /**
     * Toast1Command carries the numeric id, while the String overload below builds ToastCommand
     * with ready text; both are delivered once.
     */
    override fun toast(id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.toast(id)}
        mViewCommands.afterApply(command)
    }

    override fun toast(string: String) {
        val command = ToastCommand(string)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.toast(string)}
        mViewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return

        if (views.isEmpty())
            return

        views.forEach { it.showSomethingHappenedWrongMessage() }
        mViewCommands.afterApply(command)
    }

    /**
     * The nullable title, color and duration are stored exactly as given, nulls included, and
     * reach the view unchanged whether it is delivered now or later.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return

        if (views.isEmpty())
            return

        views.forEach { it.showMessage(message, title, color, duration) }
        mViewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        // The activity passed in is stored in the command, and that same instance is handed to
        // the view that receives it, now or on a later attach.
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return

        if (views.isEmpty())
            return

        views.forEach { it.gotoShowImage(activity, path) }
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as the path overload above, with a Uri in place of the path string and
     * GotoShowImageCommand in place of GotoShowImage1Command.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return

        if (views.isEmpty())
            return

        views.forEach { it.gotoShowImage(activity, uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike most calls here, argLoad uses AddToEndStrategy, so every call stays queued and is
     * repeated on each later attach; two calls mean two replays.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.argLoad()}
        mViewCommands.afterApply(command)
    }

    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        // The callback is stored with the message, so an alert delivered on a later attach invokes
        // the same lambda that was given at call time.
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.alertRemove(msg, onConfirm)}
        mViewCommands.afterApply(command)
    }

    /**
     * The two alertDisconnected overloads differ only in the message argument; both keep the retry
     * lambda so the view receives the same function object.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.alertDisconnected(msg, retry)}
        mViewCommands.afterApply(command)
    }

    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.alertDisconnected(retry)}
        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once: if no view is attached it runs on the next attach, and afterApply then
     * removes it from the queue.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.gotoResignIn()}
        mViewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.finishWithSuccess()}
        mViewCommands.afterApply(command)
    }

    override fun finishActivityWithCode(code: Int) {
        // The code is stored in the command, so a later delivery finishes with the same value.
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.finishActivityWithCode(code)}
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other finish calls this is one-execution, so a view attaching after it has been
     * delivered is not told to finish again.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.finishActivity()}
        mViewCommands.afterApply(command)
    }

    /**
     * The launcher function, theme and language are stored together, and a later delivery calls
     * the view with all three unchanged.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        views.forEach {it.startSignInActivity(start, theme, language)}
        mViewCommands.afterApply(command)
    }

    /**
     * Address updates use AddToEndStrategy, so every call is kept; after calls with "A" then "B",
     * a new view gets setAddress("A") then setAddress("B"), and "B" is applied last.
     */
    override fun setAddress(address: String) {
        val command = SetAddressCommand(address)
        mViewCommands.beforeApply(command)
        val views = mViews ?: return
        if (views.isEmpty())
            return

        // Each attached view gets the same address string.
        views.forEach {it.setAddress(address)}
        mViewCommands.afterApply(command)
    }

    /**
     * Declared inner, so it can only be created through a State instance; AddToEndStrategy keeps
     * it queued even after it has been applied.
     */
    inner class SetAddressCommand(val address: String) : ViewCommand<CreateLocationFilterActivityView>("setAddress", AddToEndStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.setAddress(address)
        }
    }

    /**
     * The state never calls start itself; apply only passes it, with the theme and language, to
     * the view's startSignInActivity.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String) : ViewCommand<CreateLocationFilterActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishActivityCommand() : ViewCommand<CreateLocationFilterActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The code is the command's only payload; OneExecutionStateStrategy drops the command after
     * its first delivery.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<CreateLocationFilterActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishWithSuccessCommand() : ViewCommand<CreateLocationFilterActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.finishWithSuccess()
        }
    }

    inner class GotoResignInCommand() : ViewCommand<CreateLocationFilterActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Shares the gotoShowImage tag with GotoShowImageCommand below; which overload runs is fixed
     * at compile time by whether a String path or a Uri was passed.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<CreateLocationFilterActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<CreateLocationFilterActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Holds only the retry lambda; AlertDisconnected1Command below also carries the message.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<CreateLocationFilterActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.alertDisconnected(retry)
        }
    }

    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<CreateLocationFilterActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<CreateLocationFilterActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * apply runs again on every attach for as long as this command stays queued under
     * AddToEndStrategy.
     */
    inner class ArgLoadCommand() : ViewCommand<CreateLocationFilterActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.argLoad()
        }
    }

    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<CreateLocationFilterActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand() : ViewCommand<CreateLocationFilterActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    inner class ToastCommand(val string: String) : ViewCommand<CreateLocationFilterActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.toast(string)
        }
    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<CreateLocationFilterActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.toast(id)
        }
    }

    inner class ToastIsDevelopCommand() : ViewCommand<CreateLocationFilterActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.toastIsDevelop()
        }
    }

    inner class ToastIsDisabledCommand() : ViewCommand<CreateLocationFilterActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastScreenIsDisabledCommand() : ViewCommand<CreateLocationFilterActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<CreateLocationFilterActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.errorLoad(string)
        }
    }

    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<CreateLocationFilterActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * AddToEndStrategy never removes earlier commands, so each queued show stays alongside each
     * queued hide and they replay in call order.
     */
    inner class ShowProgressDialogCommand() : ViewCommand<CreateLocationFilterActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.showProgressDialog()
        }
    }

    inner class HideProgressDialogCommand() : ViewCommand<CreateLocationFilterActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Uses AddToEndStrategy like the progress commands, so it is replayed on each attach for as
     * long as it stays queued.
     */
    inner class InitBottomBarCommand() : ViewCommand<CreateLocationFilterActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: CreateLocationFilterActivityView) {
            view.initBottomBar()
        }
    }
}
