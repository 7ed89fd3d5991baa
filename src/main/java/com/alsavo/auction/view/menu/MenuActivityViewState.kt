/*
 * Records each call made on the menu screen's view and forwards it to the views attached at that
 * moment, using Moxy's command queue. Every overridden method wraps its arguments in a matching
 * inner ViewCommand, passes it to mViewCommands.beforeApply, calls the same method directly on
 * each attached view and then calls afterApply. With no attached view the method returns after
 * beforeApply, so the command waits in the queue and reaches the next attaching view through its
 * apply method. Most commands use OneExecutionStateStrategy and leave the queue once delivered;
 * showProgressDialog, hideProgressDialog, initBottomBar and argLoad use AddToEndStrategy and stay
 * queued for every later view.
 */
package com.alsavo.auction.view.menu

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

/**
 * Implements MenuActivityView so a presenter can call it as if it were the view; mViews and
 * mViewCommands come from MvpViewState. The backticks are required because the name contains
 * dollar signs.
 */
class `MenuActivityView$$State` : MvpViewState<MenuActivityView>(), MenuActivityView {
    /**
     * The tag and OneExecutionStateStrategy decide how this command sits in the queue. With this
     * strategy every call is appended and removed once a view has received it, so nothing is left
     * to replay.
     */
    inner class FinishActivityCommand : ViewCommand<MenuActivityView>(
        "finishActivity",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Used when the queued command is replayed to a view that attaches later; live delivery
         * goes through finishActivity below.
         */
        override fun apply(view: MenuActivityView) {
            view.finishActivity()
        }
    }

    override fun finishActivity() {
        // A fresh command per call: two calls made while detached queue two entries, and the
        // attaching view finishes twice.
        val finishActivityCommand = FinishActivityCommand()
        // beforeApply runs first so the call is recorded even when no view is attached; under
        // OneExecutionStateStrategy it appends the command to the end of the queue.
        mViewCommands.beforeApply(finishActivityCommand)
        // With no view, returning here skips afterApply, so the command stays queued. Example:
        // finishActivity while detached, then one view attaches; that view receives it once
        // through apply and the queue is emptied of it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Attached views are called directly, not through FinishActivityCommand.apply. Both paths
        // must call the same view method with the same arguments, or live and later-attached views
        // will diverge.
        for (view in mViews) {
            view.finishActivity()
        }
        // Reached only after every attached view has returned; if one view call throws, this line
        // is skipped and the command stays queued for the next attach. Here afterApply removes the
        // command, so later views never see it.
        mViewCommands.afterApply(finishActivityCommand)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<MenuActivityView>(
        "finishActivityWithCode",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * code is copied into the command as a primitive, so a later delivery passes the value given
     * at call time.
     */
    override fun finishActivityWithCode(code: Int) {
        val finishActivityWithCodeCommand = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(finishActivityWithCodeCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Each attached view gets the same code; with two views attached both are finished with
        // it, and afterApply still runs once.
        for (view in mViews) {
            view.finishActivityWithCode(code)
        }
        mViewCommands.afterApply(finishActivityWithCodeCommand)
    }

    inner class FinishWithSuccessCommand : ViewCommand<MenuActivityView>(
        "finishWithSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Same record-then-forward sequence as finishActivity, kept under its own tag, so a success
     * finish and a plain finish queued while detached are both replayed, in call order.
     */
    override fun finishWithSuccess() {
        val finishWithSuccessCommand = FinishWithSuccessCommand()
        mViewCommands.beforeApply(finishWithSuccessCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finishWithSuccess()
        }
        mViewCommands.afterApply(finishWithSuccessCommand)
    }

    /**
     * start is a lambda kept in the queue until a view has received it. It and everything it
     * captures stay reachable while the command is queued, and a later delivery invokes the same
     * instance.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes val theme: Int,
        val language: String
    ) : ViewCommand<MenuActivityView>(
        "startSignInActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * start is not invoked here, only handed to each view's startSignInActivity, so whether and
     * when it runs is up to the view.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes theme: Int,
        language: String
    ) {
        val startSignInActivityCommand = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(startSignInActivityCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startSignInActivity(start, theme, language)
        }
        mViewCommands.afterApply(startSignInActivityCommand)
    }

    /**
     * title, color and duration may be null. Null is stored and passed to the view unchanged, and
     * a later delivery passes exactly these values.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        @ColorInt val color: Int?,
        val duration: Int?
    ) : ViewCommand<MenuActivityView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * message is non-null and the other three are nullable; both the live loop and
     * ShowMessageCommand.apply pass them in the same order.
     */
    override fun showMessage(
        message: String,
        title: String?,
        @ColorInt color: Int?,
        duration: Int?
    ) {
        val showMessageCommand = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(showMessageCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * Holds no arguments, so a replayed call is identical to a live one; each detached call still
     * adds its own entry.
     */
    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<MenuActivityView>(
        "showSomethingHappenedWrongMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        val showSomethingHappenedWrongMessageCommand = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(showSomethingHappenedWrongMessageCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }
        mViewCommands.afterApply(showSomethingHappenedWrongMessageCommand)
    }

    inner class ToastCommand(val string: String) : ViewCommand<MenuActivityView>(
        "toast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.toast(string)
        }
    }

    /**
     * string is kept in ToastCommand until delivery, so a detached call shows the text given here,
     * not text built at attach time.
     */
    override fun toast(string: String) {
        val toastCommand = ToastCommand(string)
        mViewCommands.beforeApply(toastCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toast(string)
        }
        mViewCommands.afterApply(toastCommand)
    }

    /**
     * Shares the tag toast with ToastCommand. Under OneExecutionStateStrategy the delivered
     * command is removed as an instance, so the shared tag does not merge them: a text toast and
     * an id toast queued while detached are both replayed, in call order.
     */
    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<MenuActivityView>(
        "toast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.toast(id)
        }
    }

    /**
     * id is stored as a resource id rather than as text, so a later delivery shows whatever the
     * view resolves it to.
     */
    override fun toast(@StringRes id: Int) {
        // Kotlin picks the overload by argument type: an Int reaches this method and its
        // Toast1Command, a String reaches toast(string) and ToastCommand.
        val viewCommand = Toast1Command(id)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toast(id)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ToastIsDevelopCommand : ViewCommand<MenuActivityView>(
        "toastIsDevelop",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDevelop() {
        val viewCommand = ToastIsDevelopCommand()
        // Each call queues a separate entry while detached, so three calls before a view attaches
        // replay as three toasts.
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastIsDevelop()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ToastIsDisabledCommand : ViewCommand<MenuActivityView>(
        "toastIsDisabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.toastIsDisabled()
        }
    }

    /**
     * Follows the same sequence as toastIsDevelop under the tag toastIsDisabled; nothing here
     * skips or merges repeated calls.
     */
    override fun toastIsDisabled() {
        val viewCommand = ToastIsDisabledCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastIsDisabled()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<MenuActivityView>(
        "toastScreenIsDisabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Same sequence again with the tag toastScreenIsDisabled; the three argument-free toast
     * methods differ only in the view method they call.
     */
    override fun toastScreenIsDisabled() {
        val viewCommand = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastScreenIsDisabled()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<MenuActivityView>(
        "errorLoad",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * The text is carried unchanged into ErrorLoadCommand and to each attached view, with no check
     * on its content.
     */
    override fun errorLoad(string: String) {
        val viewCommand = ErrorLoadCommand(string)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.errorLoad(string)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the tag errorLoad with ErrorLoadCommand; as with the two toast commands, each queued
     * instance is removed on its own, so both overloads can wait in the queue at once.
     */
    inner class ErrorLoad1Command(
        @StringRes val id: Int
    ) : ViewCommand<MenuActivityView>(
        "errorLoad",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.errorLoad(id)
        }
    }

    override fun errorLoad(@StringRes id: Int) {
        val viewCommand = ErrorLoad1Command(id)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.errorLoad(id)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndStrategy keeps the command queued even after delivery, so every view that attaches
     * later replays this call, not only the next one.
     */
    inner class ShowProgressDialogCommand : ViewCommand<MenuActivityView>(
        "showProgressDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.showProgressDialog()
        }
    }

    override fun showProgressDialog() {
        val viewCommand = ShowProgressDialogCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgressDialog()
        }
        // Under AddToEndStrategy afterApply leaves the command in place, so the queue grows by one
        // entry per call and nothing here trims it.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Queued with the same strategy as ShowProgressDialogCommand, so a late view replays shows and
     * hides in call order: show, hide, show replays as three calls and leaves the dialog shown.
     */
    inner class HideProgressDialogCommand : ViewCommand<MenuActivityView>(
        "hideProgressDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.hideProgressDialog()
        }
    }

    override fun hideProgressDialog() {
        val viewCommand = HideProgressDialogCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideProgressDialog()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class InitBottomBarCommand : ViewCommand<MenuActivityView>(
        "initBottomBar",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Each call stays queued, so a view attaching later runs initBottomBar once per earlier call;
     * two calls mean two replays on every attach.
     */
    override fun initBottomBar() {
        val viewCommand = InitBottomBarCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.initBottomBar()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * retry is kept in the queue with the command until a view has received it. A view attaching
     * after a detached call gets the same callback, so it must still make sense by then.
     */
    inner class AlertDisconnectedCommand(
        val retry: () -> Unit
    ) : ViewCommand<MenuActivityView>(
        "alertDisconnected",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * retry is passed to the view without being called here; running it, and how often, is up to
     * the view.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val viewCommand = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertDisconnected(retry)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the tag alertDisconnected with AlertDisconnectedCommand but also carries msg; each
     * instance is removed on its own once delivered.
     */
    inner class AlertDisconnected1Command(
        val msg: String,
        val retry: () -> Unit
    ) : ViewCommand<MenuActivityView>(
        "alertDisconnected",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val viewCommand = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertDisconnected(msg, retry)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class AlertRemoveCommand(
        val msg: String,
        val onConfirm: () -> Unit
    ) : ViewCommand<MenuActivityView>(
        "alertRemove",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * onConfirm is passed on and never invoked here. Detached, msg and onConfirm wait in
     * AlertRemoveCommand until a view attaches, and that view alone receives them.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val viewCommand = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertRemove(msg, onConfirm)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Uses AddToEndStrategy like the progress-dialog commands, so argLoad is rerun on every view
     * that attaches after a call, once per earlier call.
     */
    inner class ArgLoadCommand : ViewCommand<MenuActivityView>(
        "argLoad",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.argLoad()
        }
    }

    override fun argLoad() {
        val viewCommand = ArgLoadCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.argLoad()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the FragmentActivity passed at call time. A view attaching later receives that same
     * instance, not its own activity, if the command is still queued, that is, if no view has
     * received it yet.
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<MenuActivityView>(
        "gotoShowImage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * uri is stored with the activity; both are kept together in GotoShowImageCommand while no
     * view is attached.
     */
    override fun gotoShowImage(
        activity: FragmentActivity,
        uri: Uri
    ) {
        val viewCommand = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the tag gotoShowImage with GotoShowImageCommand and differs only by taking path as a
     * String, which the view receives unchanged.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<MenuActivityView>(
        "gotoShowImage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    override fun gotoShowImage(
        activity: FragmentActivity,
        path: String
    ) {
        val viewCommand = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class GotoResignInCommand : ViewCommand<MenuActivityView>(
        "gotoResignIn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MenuActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Takes no arguments; a detached call waits in the queue and is delivered once to the next
     * attaching view, then removed.
     */
    override fun gotoResignIn() {
        val viewCommand = GotoResignInCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoResignIn()
        }
        // Removes the delivered command, so a view attaching after this point is not sent to
        // gotoResignIn again.
        mViewCommands.afterApply(viewCommand)
    }
}
