/*
 * Sits between a presenter and every ProposalMapFragmentView in the inherited mViews set. Each
 * interface call becomes a ViewCommand that holds the call's arguments and is queued in the
 * inherited mViewCommands. When a view attaches, MvpViewState replays the queue by calling each
 * command's apply, which repeats the same interface call on that view. AddToEndStrategy commands
 * stay queued indefinitely, while OneExecutionStateStrategy commands leave the queue after being
 * delivered once.
 */
package com.alsavo.auction.view.menu.proposals

import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command, so a view that attaches later still receives it, unless
 * it is a OneExecutionStateStrategy command a view already got. Every method follows the same
 * order: queue the command, call the attached views, then report the command as applied.
 */
class `ProposalMapFragmentView$$State` : MvpViewState<ProposalMapFragmentView>(), ProposalMapFragmentView {
    /**
     * With no attached view the method returns before afterApply, so the command stays queued; the
     * next view to attach then finishes through replay, and only after that delivery does the
     * OneExecution rule drop it.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        this.mViewCommands.beforeApply(command)
        // The null check covers the inherited view set not being created yet, and both the null
        // and the empty case take the same early return.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // Each view in mViews gets the call in the set's iteration order, and a throwing view
        // stops the loop before afterApply runs.
        for (view in this.mViews) {
            view.finishActivity()
        }
        // Reached only after every attached view got the call. Under OneExecutionStateStrategy the
        // command is removed from the queue here.
        this.mViewCommands.afterApply(command)
    }

    /**
     * The code is captured in the command, so finishActivityWithCode(5) with no view attached
     * queues one command that later calls finishActivityWithCode(5) on the next view to attach.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.finishActivityWithCode(code)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.finishWithSuccess()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Nothing here invokes start; the function, theme and language pass unchanged to the attached
     * views now, or to a later view through the command.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.startSignInActivity(start, theme, language)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Null title, color and duration are stored as given, so a replayed call passes the same nulls
     * rather than defaults.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showMessage(message, title, color, duration)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Having no arguments, every call builds an identical command, and each one queued while no
     * view is attached is replayed separately.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showSomethingHappenedWrongMessage()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The String overload gets its own ToastCommand, because apply must call the toast overload
     * that matches the stored argument's type.
     */
    override fun toast(msg: String) {
        val command = ToastCommand(msg)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.toast(msg)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The Int overload uses Toast1Command so that the stored messageId is replayed through
     * toast(Int), not toast(String).
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.toast(messageId)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.toastIsDevelop()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.toastIsDisabled()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.toastScreenIsDisabled()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The text is kept in ErrorLoadCommand and given to a view that attaches later if none is
     * attached now.
     */
    override fun errorLoad(msg: String) {
        val command = ErrorLoadCommand(msg)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.errorLoad(msg)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The Int overload has its own ErrorLoad1Command so that replay calls errorLoad(Int) with the
     * stored msgId.
     */
    override fun errorLoad(msgId: Int) {
        val command = ErrorLoad1Command(msgId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.errorLoad(msgId)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * ShowProgressDialogCommand is AddToEnd, so afterApply leaves it queued and each newly
     * attached view replays it.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showProgressDialog()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Hiding queues a further command instead of removing the show command; after show, hide,
     * show, a new view replays all three in that order and ends with the dialog showing.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.hideProgressDialog()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Because this command stays queued, every view that attaches later has initBottomBar called
     * on it again during replay.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.initBottomBar()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun alertDisconnected(retry: () -> Unit) {
        // The retry callback is stored in the command, so a later view shows the alert with the
        // same callback.
        val command = AlertDisconnectedCommand(retry)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.alertDisconnected(retry)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The message and the retry callback are stored together, so a view attaching later shows this
     * message with this same callback.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.alertDisconnected(msg, retry)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The onConfirm callback passes unchanged to each view, and the queued command holds a
     * reference to it until delivered.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val command = AlertRemoveCommand(msg, onConfirm)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.alertRemove(msg, onConfirm)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * ArgLoadCommand is AddToEnd, so it stays in the queue and argLoad runs on each view at attach
     * time.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.argLoad()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The same activity is given to every attached view, and the command keeps a reference to it
     * while queued.
     */
    override fun gotoShowImage(currentActivity: FragmentActivity, url: Uri) {
        val command = GotoShowImageCommand(currentActivity, url)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.gotoShowImage(currentActivity, url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This String overload mirrors the Uri one but builds GotoShowImage1Command, so replay reaches
     * gotoShowImage(FragmentActivity, String).
     */
    override fun gotoShowImage(currentActivity: FragmentActivity, url: String) {
        val command = GotoShowImage1Command(currentActivity, url)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.gotoShowImage(currentActivity, url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * With no view attached, gotoResignIn waits in the queue and fires once on the first view that
     * attaches.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.gotoResignIn()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The tag is the method name, and overloads reuse it. Both strategies here append every
     * instance, so repeated calls queue repeated commands.
     */
    inner class GotoResignInCommand : ViewCommand<ProposalMapFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        /**
         * Replay calls apply on a newly attached view, which repeats the original call without
         * arguments.
         */
        override fun apply(view: ProposalMapFragmentView) {
            view.gotoResignIn()
        }
    }
    /**
     * The stored path is a String, so apply resolves to the String overload of gotoShowImage.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ProposalMapFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }
    /**
     * Holds the activity and Uri for as long as the command stays queued, until a view gets it.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ProposalMapFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        /**
         * The stored Uri makes apply resolve to the Uri overload of gotoShowImage.
         */
        override fun apply(view: ProposalMapFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }
    /**
     * Under AddToEndStrategy afterApply leaves this command queued, so it is never removed after
     * delivery.
     */
    inner class ArgLoadCommand : ViewCommand<ProposalMapFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.argLoad()
        }
    }
    /**
     * The callback is kept as onConfirm and handed back unchanged when the command is applied.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<ProposalMapFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }
    /**
     * The msg and retry fields hold exactly what alertDisconnected(String, () -> Unit) was given.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<ProposalMapFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }
    /**
     * Holding only retry, apply resolves to the single-argument alertDisconnected overload.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<ProposalMapFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.alertDisconnected(retry)
        }
    }
    /**
     * AddToEnd keeps this command in the queue after delivery, so apply can run once for each view
     * that attaches.
     */
    inner class InitBottomBarCommand : ViewCommand<ProposalMapFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.initBottomBar()
        }
    }
    /**
     * This command stays queued under AddToEnd, and its place in the queue after earlier show
     * commands decides the final dialog state on replay.
     */
    inner class HideProgressDialogCommand : ViewCommand<ProposalMapFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.hideProgressDialog()
        }
    }
    /**
     * As an AddToEnd command it stays queued after delivery; paired with
     * HideProgressDialogCommand, queue order decides what a new view ends with.
     */
    inner class ShowProgressDialogCommand : ViewCommand<ProposalMapFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.showProgressDialog()
        }
    }
    /**
     * The id field holds the Int passed to errorLoad(msgId) and goes back to that overload.
     */
    inner class ErrorLoad1Command(val id: Int) : ViewCommand<ProposalMapFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.errorLoad(id)
        }
    }
    /**
     * The string field holds the text passed to errorLoad(msg) and goes back to that overload.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<ProposalMapFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.errorLoad(string)
        }
    }
    /**
     * Without fields, this command only marks that toastScreenIsDisabled was called, and it is
     * dropped after one delivery.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<ProposalMapFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.toastScreenIsDisabled()
        }
    }
    /**
     * Without fields, this command records one toastIsDisabled call and is dropped after one
     * delivery.
     */
    inner class ToastIsDisabledCommand : ViewCommand<ProposalMapFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.toastIsDisabled()
        }
    }
    /**
     * Without fields, this command records one toastIsDevelop call and is dropped after one
     * delivery.
     */
    inner class ToastIsDevelopCommand : ViewCommand<ProposalMapFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.toastIsDevelop()
        }
    }
    /**
     * The id field holds the Int passed to toast(messageId), so apply calls toast(Int).
     */
    inner class Toast1Command(val id: Int) : ViewCommand<ProposalMapFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.toast(id)
        }
    }
    /**
     * The string field holds the text passed to toast(msg), so apply calls toast(String).
     */
    inner class ToastCommand(val string: String) : ViewCommand<ProposalMapFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.toast(string)
        }
    }
    /**
     * Without fields, this command records one call and is dropped once delivered.
     */
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ProposalMapFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }
    /**
     * All four arguments are stored, nulls included, and apply passes them back in the same order.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?) : ViewCommand<ProposalMapFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }
    /**
     * The start function is held by the command, together with whatever it captures, while the
     * command stays queued, which is until a view has received it.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<ProposalMapFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }
    /**
     * Without fields, this command records one finishWithSuccess call and is dropped after one
     * delivery.
     */
    inner class FinishWithSuccessCommand : ViewCommand<ProposalMapFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.finishWithSuccess()
        }
    }
    /**
     * The code field holds the Int passed to finishActivityWithCode and is given back unchanged by
     * apply.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ProposalMapFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.finishActivityWithCode(code)
        }
    }
    /**
     * Without fields, this command records one finishActivity call and is dropped after one
     * delivery.
     */
    inner class FinishActivityCommand : ViewCommand<ProposalMapFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalMapFragmentView) {
            view.finishActivity()
        }
    }
}
