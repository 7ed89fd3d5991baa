/*
 * Each view call is recorded as a command in mViewCommands and forwarded to every view in mViews;
 * both collections belong to the MvpViewState base. Each override builds a command object that
 * holds its arguments and hands it to beforeApply, so the command's strategy can queue it. It then
 * returns early when no view is attached, and otherwise calls the same method on each view before
 * afterApply. AddToEndStrategy commands stay queued and replay to every view that attaches later,
 * while OneExecutionStateStrategy commands leave the queue once delivered. Apart from show, every
 * overridden method comes from BaseMvpView.
 */
package com.alsavo.auction.view.filters.select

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
import com.alsavo.auction.data.model.entity.CategoryEntity

/**
 * Forwards every SelectCategoryFragmentView call to the attached views and records it as a
 * ViewCommand, so views attached later receive the same calls, except the OneExecutionStateStrategy
 * ones (messages, dialogs, navigation) that a view already got. Every method keeps the same order:
 * queue, deliver, then afterApply.
 */
open class `SelectCategoryFragmentView$$State` : MvpViewState<SelectCategoryFragmentView>(), SelectCategoryFragmentView {
    /**
     * Queued under AddToEndStrategy, so every call adds another entry. After show(a), show(b) and
     * show(c), a view that attaches later replays all three in that order and ends up holding c.
     */
    override fun show(list: List<CategoryEntity>) {
        val command = ShowCommand(list)
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, which leaves the command
        // queued for replay when a view attaches. Moving this check above beforeApply would drop
        // every call made while detached.
        if (mViews == null || mViews.isEmpty())
            return

        // Views are called in the iteration order of mViews, and each receives the same list
        // instance.
        for (view: SelectCategoryFragmentView in mViews) {
            view.show(list)
        }

        // Runs only after every attached view got the call. For this AddToEndStrategy command it
        // does not remove the entry, which is what makes later replays possible.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference passed to show, so a later replay hands views that same
     * object rather than a copy taken at call time.
     */
    inner class ShowCommand(val list: List<CategoryEntity>) : ViewCommand<SelectCategoryFragmentView>("show", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.show(list)
        }
    }

    /**
     * finishActivity is queued like any other call. A view attached after this call receives the
     * finish request only if no view had received it yet.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds no arguments, so two finishActivity calls made while detached queue two separate
     * commands, and the next view to attach receives both.
     */
    inner class FinishActivityCommand : ViewCommand<SelectCategoryFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * The same Int is stored in the command and given to each view; no range check happens here.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * code is fixed when the command is built, so a replay after an attach uses the value from the
     * original call, not any later one.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<SelectCategoryFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike finishActivityWithCode it records no value, so each queued copy looks the same to the
     * view when replayed.
     */
    inner class FinishWithSuccessCommand : ViewCommand<SelectCategoryFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start lambda is not invoked here; it is stored and passed with theme and language to
     * each view, which decides when to run it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme,language)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.startSignInActivity(start, theme,language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the lambda, and anything it captures, until the strategy removes it after
     * delivery. While no view is attached, that reference stays in the queue.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit,
                                           @StyleRes val theme: Int,
                                           val language: String) : ViewCommand<SelectCategoryFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.startSignInActivity(start, theme,language)
        }
    }

    /**
     * Nullable title, color and duration are stored and forwarded as they are. A null reaches
     * every view, including one that gets the call on a later attach, unchanged.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String,
                                   val title: String?,
                                   @ColorInt val color: Int?,
                                   val duration: Int?) : ViewCommand<SelectCategoryFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Records nothing, so several queued copies replay identically, giving one call on the next
     * view per recorded call.
     */
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<SelectCategoryFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun toast(s: String) {
        val command = ToastCommand(s)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.toast(s)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "toast" with Toast1Command; apply calls the String overload of toast with the
     * stored text.
     */
    inner class ToastCommand(val string: String) : ViewCommand<SelectCategoryFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.toast(string)
        }
    }

    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<SelectCategoryFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.toast(id)
        }
    }

    /**
     * Like the other argument-free toasts below, each call while detached queues one more command.
     * Three calls before an attach therefore give the next view three toastIsDevelop calls.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<SelectCategoryFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as toastIsDevelop: each queued copy yields one call on the next
     * attaching view and is then dropped.
     */
    inner class ToastIsDisabledCommand : ViewCommand<SelectCategoryFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.toastIsDisabled()
        }
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once per recorded call, either to the views attached now or to the next one to
     * attach.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<SelectCategoryFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * The String overload of errorLoad. A call made while detached is shown to the next attaching
     * view and then removed by afterApply.
     */
    override fun errorLoad(s: String) {
        val command = ErrorLoadCommand(s)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.errorLoad(s)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the message text. ErrorLoad1Command below shares the tag "errorLoad" but carries a
     * string resource id instead.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<SelectCategoryFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.errorLoad(string)
        }
    }

    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<SelectCategoryFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Under AddToEndStrategy this call stays queued, so unless hideProgressDialog follows, every
     * view that attaches replays it and opens the dialog again.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no state; a replay simply calls showProgressDialog again on the new view.
     */
    inner class ShowProgressDialogCommand : ViewCommand<SelectCategoryFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.showProgressDialog()
        }
    }

    /**
     * Also kept in the queue, so a view attached after show and then hide replays both in order
     * and ends with the dialog hidden. Each such pair adds two more entries.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand : ViewCommand<SelectCategoryFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Queued with AddToEndStrategy, so every later attach calls initBottomBar again, once per
     * recorded call.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<SelectCategoryFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The retry callback is stored in the command and passed as is to each view. It is never called
     * here, so when it runs depends only on the view.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.alertDisconnected(retry)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<SelectCategoryFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * The overload that also takes msg. Its command is dropped after the first delivery, the same
     * as the retry-only overload above.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.alertDisconnected(msg, retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "alertDisconnected" with AlertDisconnectedCommand. Applying it calls the
     * overload that also takes msg.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<SelectCategoryFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * The msg and onConfirm passed here reach every view unchanged. If no view is attached, the
     * next one to attach shows the same removal prompt once.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.alertRemove(msg, onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<SelectCategoryFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Besides show, argLoad is the only data call that uses AddToEndStrategy, alongside the
     * progress pair and initBottomBar, so it repeats on every attach.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued after afterApply, so argLoad runs once per recorded call on each new view: two
     * calls followed by one attach give two argLoad calls.
     */
    inner class ArgLoadCommand : ViewCommand<SelectCategoryFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Every attached view is called with this one FragmentActivity and Uri exactly as given.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queued command keeps the FragmentActivity and Uri given at call time until delivered. A
     * view attached later gets that same activity only if no view had the command yet.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<SelectCategoryFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * The path overload. GotoShowImage1Command shares the tag "gotoShowImage" with
     * GotoShowImageCommand and differs only in holding a String path instead of a Uri.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<SelectCategoryFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Takes no arguments. Like the other navigation calls, it goes to the views attached now, or
     * to the next one if none is attached.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view: SelectCategoryFragmentView in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * afterApply removes it from the queue once delivered, so a view attaching after a delivered
     * call does not navigate again.
     */
    inner class GotoResignInCommand : ViewCommand<SelectCategoryFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCategoryFragmentView) {
            view.gotoResignIn()
        }
    }

}
