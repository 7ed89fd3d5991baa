/*
 * Relays each ProposalActivityView call to the attached views and records it as a ViewCommand for
 * views that attach later. Every override follows the same four steps: build a command that holds
 * the arguments, hand it to mViewCommands.beforeApply, stop if no view is attached, and otherwise
 * call the method on each view and then pass the command to afterApply. Only showOffer and
 * setTitle are declared in ProposalActivityView; the other overrides reach this class through
 * BaseMvpView. Each nested command class rebuilds exactly one call in apply, and its tag and
 * strategy class decide how mViewCommands keeps it.
 */
package com.alsavo.auction.view.menu.proposals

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

/**
 * Every call is kept as a command in mViewCommands, so a view attaching later is replayed the same
 * calls in call order. The exception is messages, dialogs and navigation commands, which use
 * OneExecutionStateStrategy: they are delivered once and not replayed. The rest use
 * AddToEndStrategy: each call is appended and none replaces an earlier one.
 */
open class `ProposalActivityView$$State` : MvpViewState<ProposalActivityView>(), ProposalActivityView {
    /**
     * Under AddToEndStrategy every title is kept. After setTitle("A") and then setTitle("B"), a
     * view that attaches later receives both calls, "A" first and "B" second.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // beforeApply runs before the view check so that the call is recorded even when no view is
        // attached yet.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. For a one-execution command, that means it is not
        // dropped yet and still reaches the next view that attaches.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        // Views that are attached now are called directly rather than through command.apply; the
        // command itself is only applied to views that attach later.
        for (view in mViews!!) {
            view.setTitle(title)
        }

        // afterApply runs once, after every attached view has been called, not once per view.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to this same Offer instance, so a replay hands later views
     * that object in whatever state it is in by then. Each call is appended, so showing two offers
     * means two showOffer calls on replay.
     */
    override fun showOffer(offer: Offer) {
        val command = ShowOfferCommand(offer)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showOffer(offer)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Dropped from the queue after delivery, so a later attach does not replay the finish call.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        // With no view attached, the finish request is held and then delivered to the first view
        // that attaches.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The code is captured in the command, so a later delivery finishes with the same code.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Nothing is captured, so every FinishWithSuccessCommand is identical; the only thing that
     * varies is when it is delivered.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both the start function and its arguments are held in the command until delivery. The
     * function is never called here; the view receives it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        // theme is a style resource id and language a plain string; both are forwarded exactly as
        // given.
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Null title, color or duration are passed through unchanged, both now and on a later attach.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Two calls made while no view is attached leave two commands queued, so the next view that
     * attaches shows this message twice.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Overloads share the "toast" tag but use separate command classes, so each is applied with its
     * own argument type.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.toast(string)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The id is a string resource id. Toast1Command stores it as a plain Int, and only the view
     * turns it into text.
     */
    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * No argument is captured, so the view's own implementation supplies whatever it shows.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like toastIsDevelop, this takes no argument and is delivered once under
     * OneExecutionStateStrategy.
     */
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses its own tag, "toastScreenIsDisabled", separate from "toastIsDisabled", although both
     * use the same strategy.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.errorLoad(string)
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide both use AddToEndStrategy, so a replay repeats the whole sequence. After show,
     * hide, show, a new view receives all three calls in that order, with show last.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Nothing replaces an earlier show, so a later view still gets the earlier show first and this
     * hide after it.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Appended on every call: calling it twice makes each later view run initBottomBar twice when
     * it attaches.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored in the command, so an alert delivered later hands the view the same
     * lambda with whatever it captured.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.alertDisconnected(retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "alertDisconnected" tag with the callback-only overload. Under
     * OneExecutionStateStrategy neither overload replaces the other.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.alertDisconnected(msg, retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onConfirm is only passed along; this class never invokes it, and the view decides when or
     * whether it runs.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.alertRemove(msg, onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndStrategy, so unlike the toasts and alerts it is replayed to each view that
     * attaches later.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps this activity and uri, so a later delivery passes the activity from the
     * original call, not the newly attached view's.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same "gotoShowImage" tag as the Uri overload. GotoShowImage1Command stores the path string,
     * so the String overload is the one that runs on delivery.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data; like the other navigation calls it is delivered once and then not replayed.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Every command is an inner class, so besides its arguments it also holds a reference to this
     * state object.
     */
    inner class GotoResignInCommand : ViewCommand<ProposalActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Holds a path rather than a Uri; apply calls the String overload of gotoShowImage.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ProposalActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * The declared Uri type of uri is what selects the Uri overload inside apply.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ProposalActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Exactly six commands use AddToEndStrategy: ArgLoad, InitBottomBar, HideProgressDialog,
     * ShowProgressDialog, ShowOffer and SetTitle. These are the ones kept for replay; every other
     * command is one-time.
     */
    inner class ArgLoadCommand : ViewCommand<ProposalActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.argLoad()
        }
    }

    /**
     * msg and onConfirm are fixed when the command is built; apply hands them to the view
     * unchanged.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<ProposalActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Keeps the message together with the callback; apply forwards both to the two-argument
     * overload.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<ProposalActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * Holds only the callback, so apply calls the one-argument overload even though the tag
     * matches AlertDisconnected1Command.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<ProposalActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * Holds no state, so every replayed instance makes the same call.
     */
    inner class InitBottomBarCommand : ViewCommand<ProposalActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Paired with ShowProgressDialogCommand; each keeps its own tag, so neither replaces the other
     * in the queue.
     */
    inner class HideProgressDialogCommand : ViewCommand<ProposalActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<ProposalActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * id is kept as an Int resource id, whereas ErrorLoadCommand holds the text itself.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<ProposalActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * The text is fixed at construction; apply passes this stored string to the view.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<ProposalActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * Argument-free and one-time, like ToastIsDisabledCommand and ToastIsDevelopCommand below.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<ProposalActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<ProposalActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<ProposalActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Shares the "toast" tag with ToastCommand but stores an Int, so apply resolves to toast(Int).
     */
    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<ProposalActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.toast(id)
        }
    }

    /**
     * Stores the literal text, so apply resolves to toast(String).
     */
    inner class ToastCommand(val string: String) : ViewCommand<ProposalActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.toast(string)
        }
    }

    /**
     * Has no fields, so a queued instance carries nothing but its tag and strategy.
     */
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ProposalActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The nullable fields mirror showMessage, so a later delivery reproduces the same defaults the
     * view picks for missing values.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<ProposalActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * The stored start function keeps whatever its lambda captured until apply runs, together with
     * the theme and language passed alongside it.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String) : ViewCommand<ProposalActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * Holds nothing; apply simply calls finishWithSuccess on the given view.
     */
    inner class FinishWithSuccessCommand : ViewCommand<ProposalActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * apply passes the stored code, not a value read when the view attaches.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ProposalActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Stores no code, unlike FinishActivityWithCodeCommand, so apply always calls the
     * parameterless finishActivity.
     */
    inner class FinishActivityCommand : ViewCommand<ProposalActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.finishActivity()
        }
    }

    /**
     * One command is created per showOffer call, each with its own Offer reference, and all of
     * them stay queued under AddToEndStrategy.
     */
    inner class ShowOfferCommand(val offer: Offer) : ViewCommand<ProposalActivityView>("showOffer", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.showOffer(offer)
        }
    }

    /**
     * The title is fixed when the command is built, so a replay sets the title passed in that
     * call, not a current one.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<ProposalActivityView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: ProposalActivityView) {
            view.setTitle(title)
        }
    }
}
