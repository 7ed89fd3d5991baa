/*
 * Implements DesireActivityView as a Moxy view state. Each call builds a ViewCommand holding its
 * arguments, registers it in mViewCommands through beforeApply, forwards the call to every view in
 * mViews, then reports delivery through afterApply. The command's strategy decides what stays
 * queued. AddToEndStrategy commands are appended and kept, so they replay in call order whenever a
 * view attaches. OneExecutionStateStrategy commands are appended and removed once delivered. When
 * no view is attached, a method returns before afterApply, so even a one-shot command waits in the
 * queue and runs on the next attach. The command queue is the only state the methods share.
 */
package com.alsavo.auction.view.menu.desires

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
import com.alsavo.auction.data.model.entity.Offer
import kotlin.Unit

// Records every view call as a command and forwards it to the currently attached views.
class `DesireActivityView$$State` : MvpViewState<DesireActivityView>(), DesireActivityView {
    /**
     * Title changes accumulate: calling with "A" then "B" queues two commands, so an attaching
     * view receives setTitle("A") then setTitle("B") and ends on "B".
     */
    override fun setTitle(title: String) {
        val setTitleCommand = SetTitleCommand(title)
        // Registering comes first so that a call made while no view is attached is still queued
        // and replayed on attach; placed after the empty-view check, such a call would be lost.
        this.mViewCommands.beforeApply(setTitleCommand)
        // With no attached view the call is only queued; returning here skips afterApply, which
        // keeps one-shot commands pending until a view attaches.
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        // mViews was just checked as non-null and non-empty, so the assertion holds on this path,
        // and every attached view receives the same argument.
        for (view in this.mViews!!) {
            view.setTitle(title)
        }
        // Reached only after the call has gone to at least one view. For AddToEndStrategy the
        // command stays queued; for OneExecutionStateStrategy it is removed.
        this.mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Stores the title so a later attach can repeat the call; apply passes this stored value, not
     * a newer one.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<DesireActivityView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.setTitle(this.title)
        }
    }

    /**
     * Each offer shown is queued with AddToEndStrategy and is not removed here, so a view
     * attaching after offers X and Y receives showOffer(X) and then showOffer(Y).
     */
    override fun showOffer(offer: Offer) {
        val showOfferCommand = ShowOfferCommand(offer)
        this.mViewCommands.beforeApply(showOfferCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.showOffer(offer)
        }
        this.mViewCommands.afterApply(showOfferCommand)
    }

    /**
     * The command keeps the Offer reference that was passed in, and apply hands that same
     * reference to each view that attaches later.
     */
    inner class ShowOfferCommand(val offer: Offer) : ViewCommand<DesireActivityView>("showOffer", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.showOffer(offer)
        }
    }

    /**
     * finishActivity is appended like any other call but dropped once delivered. A view that
     * attaches after the call is finished only if no view had received it yet.
     */
    override fun finishActivity() {
        val finishActivityCommand = FinishActivityCommand()
        this.mViewCommands.beforeApply(finishActivityCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.finishActivity()
        }
        this.mViewCommands.afterApply(finishActivityCommand)
    }

    inner class FinishActivityCommand : ViewCommand<DesireActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The code is stored with the command, so a later delivery passes the same code.
     */
    override fun finishActivityWithCode(code: Int) {
        val finishActivityWithCodeCommand = FinishActivityWithCodeCommand(code)
        this.mViewCommands.beforeApply(finishActivityWithCodeCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.finishActivityWithCode(code)
        }
        this.mViewCommands.afterApply(finishActivityWithCodeCommand)
    }

    /**
     * The stored code is a plain Int with no range check, so any value, including 0 or a negative
     * one, is passed through as given.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<DesireActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.finishActivityWithCode(this.code)
        }
    }

    /**
     * Follows the same one-shot flow as finishActivity: it is delivered to all attached views at
     * once and then dropped, or it waits in the queue if no view is attached.
     */
    override fun finishWithSuccess() {
        val finishWithSuccessCommand = FinishWithSuccessCommand()
        this.mViewCommands.beforeApply(finishWithSuccessCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.finishWithSuccess()
        }
        this.mViewCommands.afterApply(finishWithSuccessCommand)
    }

    inner class FinishWithSuccessCommand : ViewCommand<DesireActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start function, theme and language are kept in the command and passed unchanged to each
     * view, both now and on a later attach.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val startSignInActivityCommand = StartSignInActivityCommand(start, theme, language)
        this.mViewCommands.beforeApply(startSignInActivityCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.startSignInActivity(start, theme, language)
        }
        this.mViewCommands.afterApply(startSignInActivityCommand)
    }

    /**
     * A function value is stored, not an activity, so the command holds no activity of its own;
     * theme is a style resource id.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @param:StyleRes val theme: Int, val language: String) : ViewCommand<DesireActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.startSignInActivity(this.start, this.theme, this.language)
        }
    }

    /**
     * title, color and duration may each be null and are forwarded exactly as received, because
     * this class supplies no defaults.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val showMessageCommand = ShowMessageCommand(message, title, color, duration)
        this.mViewCommands.beforeApply(showMessageCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.showMessage(message, title, color, duration)
        }
        this.mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * color is marked as a packed color int; a null color stays null while the command is queued
     * and when it is replayed.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, @param:ColorInt val color: Int?, val duration: Int?) : ViewCommand<DesireActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.showMessage(this.message, this.title, this.color, this.duration)
        }
    }

    /**
     * Takes no arguments, but each call creates its own command, so two calls made while no view
     * is attached produce two messages on the next attach.
     */
    override fun showSomethingHappenedWrongMessage() {
        val showSomethingHappenedWrongMessageCommand = ShowSomethingHappenedWrongMessageCommand()
        this.mViewCommands.beforeApply(showSomethingHappenedWrongMessageCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.showSomethingHappenedWrongMessage()
        }
        this.mViewCommands.afterApply(showSomethingHappenedWrongMessageCommand)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DesireActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * This is the text overload of toast. It and the resource-id overload create separate command
     * instances, so a text toast and an id toast queued while detached both run on attach, in call
     * order.
     */
    override fun toast(string: String) {
        val toastCommand = ToastCommand(string)
        this.mViewCommands.beforeApply(toastCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.toast(string)
        }
        this.mViewCommands.afterApply(toastCommand)
    }

    inner class ToastCommand(val string: String) : ViewCommand<DesireActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.toast(this.string)
        }
    }

    /**
     * This is the resource-id overload; the id is passed through unresolved, so this class never
     * reads resources.
     */
    override fun toast(@StringRes id: Int) {
        val toastCommand = Toast1Command(id)
        this.mViewCommands.beforeApply(toastCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.toast(id)
        }
        this.mViewCommands.afterApply(toastCommand)
    }

    /**
     * Shares the "toast" tag with ToastCommand; the only difference is that it stores an Int id
     * instead of text.
     */
    inner class Toast1Command(@param:StringRes val id: Int) : ViewCommand<DesireActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.toast(this.id)
        }
    }

    /**
     * An argument-free one-shot notice: it is sent to the attached views and then removed from the
     * queue.
     */
    override fun toastIsDevelop() {
        val toastIsDevelopCommand = ToastIsDevelopCommand()
        this.mViewCommands.beforeApply(toastIsDevelopCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.toastIsDevelop()
        }
        this.mViewCommands.afterApply(toastIsDevelopCommand)
    }

    inner class ToastIsDevelopCommand : ViewCommand<DesireActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Has the same one-shot flow as toastIsDevelop, with its own command class and tag.
     */
    override fun toastIsDisabled() {
        val toastIsDisabledCommand = ToastIsDisabledCommand()
        this.mViewCommands.beforeApply(toastIsDisabledCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.toastIsDisabled()
        }
        this.mViewCommands.afterApply(toastIsDisabledCommand)
    }

    inner class ToastIsDisabledCommand : ViewCommand<DesireActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.toastIsDisabled()
        }
    }

    /**
     * If called while no view is attached, this runs once on the next attach and is then dropped.
     */
    override fun toastScreenIsDisabled() {
        val toastScreenIsDisabledCommand = ToastScreenIsDisabledCommand()
        this.mViewCommands.beforeApply(toastScreenIsDisabledCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.toastScreenIsDisabled()
        }
        this.mViewCommands.afterApply(toastScreenIsDisabledCommand)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<DesireActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * errorLoad is one-shot, unlike argLoad, which uses AddToEndStrategy. A load error reported
     * while detached shows once on attach, whereas each argLoad call replays on every attach.
     */
    override fun errorLoad(string: String) {
        val errorLoadCommand = ErrorLoadCommand(string)
        this.mViewCommands.beforeApply(errorLoadCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.errorLoad(string)
        }
        this.mViewCommands.afterApply(errorLoadCommand)
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<DesireActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.errorLoad(this.string)
        }
    }

    /**
     * Follows the same flow with a string resource id; ErrorLoad1Command shares the "errorLoad"
     * tag with ErrorLoadCommand.
     */
    override fun errorLoad(@StringRes id: Int) {
        val errorLoadCommand = ErrorLoad1Command(id)
        this.mViewCommands.beforeApply(errorLoadCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.errorLoad(id)
        }
        this.mViewCommands.afterApply(errorLoadCommand)
    }

    inner class ErrorLoad1Command(@param:StringRes val id: Int) : ViewCommand<DesireActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.errorLoad(this.id)
        }
    }

    /**
     * Progress visibility is replayed rather than recomputed: calling showProgressDialog then
     * hideProgressDialog leaves both queued, and any later attach runs show then hide, ending
     * hidden.
     */
    override fun showProgressDialog() {
        val showProgressDialogCommand = ShowProgressDialogCommand()
        this.mViewCommands.beforeApply(showProgressDialogCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.showProgressDialog()
        }
        this.mViewCommands.afterApply(showProgressDialogCommand)
    }

    inner class ShowProgressDialogCommand : ViewCommand<DesireActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * Does not remove the earlier show command, so queue order, not a flag, decides the final
     * visibility. A show made after this hide leaves a newly attached view with the dialog
     * showing.
     */
    override fun hideProgressDialog() {
        val hideProgressDialogCommand = HideProgressDialogCommand()
        this.mViewCommands.beforeApply(hideProgressDialogCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.hideProgressDialog()
        }
        this.mViewCommands.afterApply(hideProgressDialogCommand)
    }

    inner class HideProgressDialogCommand : ViewCommand<DesireActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Uses AddToEndStrategy, so each call adds another command; a view attaching after two calls
     * runs initBottomBar twice.
     */
    override fun initBottomBar() {
        val initBottomBarCommand = InitBottomBarCommand()
        this.mViewCommands.beforeApply(initBottomBarCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.initBottomBar()
        }
        this.mViewCommands.afterApply(initBottomBarCommand)
    }

    inner class InitBottomBarCommand : ViewCommand<DesireActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * The callback is stored in the command and handed to the view on the first delivery only, not
     * again on replay.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val alertDisconnectedCommand = AlertDisconnectedCommand(retry)
        this.mViewCommands.beforeApply(alertDisconnectedCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.alertDisconnected(retry)
        }
        this.mViewCommands.afterApply(alertDisconnectedCommand)
    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<DesireActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.alertDisconnected(this.retry)
        }
    }

    /**
     * This is the message overload of alertDisconnected. Like the callback-only form it is
     * one-shot, and it keeps msg and retry until delivered.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val alertDisconnectedCommand = AlertDisconnected1Command(msg, retry)
        this.mViewCommands.beforeApply(alertDisconnectedCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.alertDisconnected(msg, retry)
        }
        this.mViewCommands.afterApply(alertDisconnectedCommand)
    }

    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<DesireActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.alertDisconnected(this.msg, this.retry)
        }
    }

    /**
     * Both msg and the callback are captured, so a removal alert delivered later carries the
     * original text and the original callback.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val alertRemoveCommand = AlertRemoveCommand(msg, onConfirm)
        this.mViewCommands.beforeApply(alertRemoveCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.alertRemove(msg, onConfirm)
        }
        this.mViewCommands.afterApply(alertRemoveCommand)
    }

    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<DesireActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.alertRemove(this.msg, this.onConfirm)
        }
    }

    /**
     * Queued and kept: every attach repeats argLoad once for each earlier call.
     */
    override fun argLoad() {
        val argLoadCommand = ArgLoadCommand()
        this.mViewCommands.beforeApply(argLoadCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.argLoad()
        }
        this.mViewCommands.afterApply(argLoadCommand)
    }

    inner class ArgLoadCommand : ViewCommand<DesireActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.argLoad()
        }
    }

    /**
     * The activity passed here is stored in the command. A view that gets it on a later attach
     * receives this captured activity, not one of its own.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The activity is captured in the command before the view check, so when no view is
        // attached the queue holds that activity until a view attaches and the command runs.
        val gotoShowImageCommand = GotoShowImageCommand(activity, uri)
        this.mViewCommands.beforeApply(gotoShowImageCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.gotoShowImage(activity, uri)
        }
        this.mViewCommands.afterApply(gotoShowImageCommand)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<DesireActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.gotoShowImage(this.activity, this.uri)
        }
    }

    /**
     * This is the path overload. GotoShowImage1Command shares the "gotoShowImage" tag with the Uri
     * form and also stores the given activity until a view has received it.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val gotoShowImageCommand = GotoShowImage1Command(activity, path)
        this.mViewCommands.beforeApply(gotoShowImageCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.gotoShowImage(activity, path)
        }
        this.mViewCommands.afterApply(gotoShowImageCommand)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<DesireActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.gotoShowImage(this.activity, this.path)
        }
    }

    /**
     * A re-sign-in request made while no view is attached waits in the queue, fires on the first
     * attach, and is then removed.
     */
    override fun gotoResignIn() {
        val gotoResignInCommand = GotoResignInCommand()
        this.mViewCommands.beforeApply(gotoResignInCommand)
        if (this.mViews == null || (this.mViews!!.isEmpty())) {
            return
        }
        for (view in this.mViews!!) {
            view.gotoResignIn()
        }
        this.mViewCommands.afterApply(gotoResignInCommand)
    }

    /**
     * Carries no data, so apply only repeats the bare call.
     */
    inner class GotoResignInCommand : ViewCommand<DesireActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DesireActivityView) {
            view.gotoResignIn()
        }
    }
}
