/*
 * Turns each view call made on this object into a queued ViewCommand so that
 * MyServiceDetailActivityView instances get the call whether they are attached now or attach
 * later. An override wraps its arguments in the matching inner command class and passes it to
 * mViewCommands.beforeApply. It then calls the same method on every view in mViews and calls
 * afterApply. The strategy named in each command decides what afterApply and a later replay do
 * with it: one-shot commands leave the queue after their first delivery, and accumulated ones
 * stay. The queue in mViewCommands is the only state shared across methods, and its order is the
 * order of the calls.
 */
package com.alsavo.auction.view.menu.skill.my.detail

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

// Records each view call as a command and forwards it to the attached views.
class `MyServiceDetailActivityView$$State`: MvpViewState<MyServiceDetailActivityView>(), MyServiceDetailActivityView {
    /**
     * Every override in this class follows these same steps; only the command class and the
     * arguments it captures change, so an edit to one method usually has a twin in its command
     * class.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand();
        // The command is queued before the empty-views check. With no view attached the method
        // returns early, the command stays queued, and the next view that attaches receives it
        // once.
        mViewCommands.beforeApply(command)
        // A null set and an empty set are treated alike: no view is called and afterApply is
        // skipped, which for one-shot commands is what leaves them queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // The loop repeats the call with the original arguments rather than calling
        // command.apply(view); both must make the same view call, so a changed signature has to be
        // mirrored in the command class.
        for (view in mViews) {
            view.finishActivity();
        }
        // Reached only after delivery to at least one view. For OneExecutionStateStrategy this
        // removes the command from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * code is stored in the command, so a finish delivered later uses the same code as the original
     * call.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code);
        // Worked example: finishActivityWithCode(5) with no view attached queues one command
        // holding 5; the next view to attach gets finishActivityWithCode(5), the command is then
        // dropped, and a view attaching after that does not receive it.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finishActivityWithCode(code);
        }
        mViewCommands.afterApply(command)
    }

    override fun finishWithSuccess() {
        // Captures nothing, so the queued command only records that the call happened; with views
        // attached it reaches each of them once and is not kept.
        val command = FinishWithSuccessCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finishWithSuccess();
        }
        mViewCommands.afterApply(command)
    }

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        // start, theme and language are captured together and passed on unchanged; this class
        // never invokes start itself, it only hands it to each view's startSignInActivity.
        val command = StartSignInActivityCommand(start, theme, language);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startSignInActivity(start, theme, language);
        }
        mViewCommands.afterApply(command)
    }

    /**
     * title, color and duration may be null; they are recorded and delivered exactly as passed.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        // Worked example: showMessage("Saved", null, null, null) with no view attached queues one
        // command; the first view to attach receives it and the command is removed, so a second
        // view attaching after that sees nothing.
        val command = ShowMessageCommand(message, title, color, duration);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message, title, color, duration);
        }
        mViewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSomethingHappenedWrongMessage();
        }
        mViewCommands.afterApply(command)
    }

    override fun toast(string: String) {
        // A String argument resolves to this overload and to ToastCommand; the Int overload below
        // records Toast1Command instead, so each replay calls back the same overload that was
        // used.
        val command = ToastCommand(string);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toast(string);
        }
        mViewCommands.afterApply(command)
    }

    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toast(id);
        }
        mViewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        // Argument-free toast commands carry only their tag, and queuing does not merge
        // duplicates: two calls made with no view attached queue two commands, and the next view
        // gets both toasts in call order.
        val command = ToastIsDevelopCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastIsDevelop();
        }
        mViewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        // Same one-shot path as toastIsDevelop; once delivered to the attached views the command
        // is gone, so no later view shows this toast.
        val command = ToastIsDisabledCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastIsDisabled();
        }
        mViewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toastScreenIsDisabled();
        }
        mViewCommands.afterApply(command)
    }

    override fun errorLoad(string: String) {
        // Error commands are one-shot, unlike the progress commands below: a view that attaches
        // after the error was delivered to another view does not get it again.
        val command = ErrorLoadCommand(string);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.errorLoad(string);
        }
        mViewCommands.afterApply(command)
    }

    override fun errorLoad(@StringRes id: Int) {
        // An Int argument resolves here; the value is kept as given in ErrorLoad1Command and
        // nothing in this class turns it into text.
        val command = ErrorLoad1Command(id);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.errorLoad(id);
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        // Progress commands use AddToEndStrategy, so each call is kept. Worked example:
        // showProgressDialog, hideProgressDialog, showProgressDialog made before any view attaches
        // are replayed in that order to the first view, whose last call is showProgressDialog.
        val command = ShowProgressDialogCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgressDialog();
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        // Hiding does not remove the earlier show command from the queue; both stay, and a view
        // attaching later replays the show and then this hide.
        val command = HideProgressDialogCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideProgressDialog();
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        // Every call adds another entry that afterApply does not drop: after two calls, a view
        // that attaches afterward runs initBottomBar twice.
        val command = InitBottomBarCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.initBottomBar();
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The lambda is stored in the command and handed unchanged to each view that receives it,
     * including a view attached later if no view had it yet.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertDisconnected(retry);
        }
        mViewCommands.afterApply(command)
    }

    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        // This overload also carries msg; it and the one-argument overload record separate command
        // classes, so a replay restores whichever form was called.
        val command = AlertDisconnected1Command(msg, retry);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertDisconnected(msg, retry);
        }
        mViewCommands.afterApply(command)
    }

    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        // If no view is attached the alert waits in the queue and is shown once by the first view
        // to attach.
        val command = AlertRemoveCommand(msg, onConfirm);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.alertRemove(msg, onConfirm);
        }
        mViewCommands.afterApply(command)
    }

    override fun argLoad() {
        // argLoad uses AddToEndStrategy, so the call is replayed to every view that attaches
        // afterward, even when an earlier view already received it live.
        val command = ArgLoadCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.argLoad();
        }
        mViewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The command keeps this activity. Delivery to a later view passes this same instance, not
        // that view's own activity.
        val command = GotoShowImageCommand(activity, uri);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoShowImage(activity, uri);
        }
        mViewCommands.afterApply(command)
    }

    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        // A String path resolves to this overload and GotoShowImage1Command; like the Uri form it
        // keeps the activity passed here for any later delivery.
        val command = GotoShowImage1Command(activity, path);
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoShowImage(activity, path);
        }
        mViewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        // Captures nothing; with no view attached it waits and is delivered once to the next view.
        val command = GotoResignInCommand();
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.gotoResignIn();
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Message, dialog and navigation commands, including finish and sign-in, use
     * OneExecutionStateStrategy: each is delivered once and not replayed. The rest use
     * AddToEndStrategy, which never drops entries, so each newly attached view replays their whole
     * history in call order.
     */
    inner class GotoResignInCommand: ViewCommand<MyServiceDetailActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java){
        /**
         * apply is what the queue replay runs on a newly attached view, so it has to make the same
         * call as the matching override above.
         */
        override fun apply(view: MyServiceDetailActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * Shares the tag "gotoShowImage" with GotoShowImageCommand. OneExecutionStateStrategy keeps
     * both kinds regardless of the tag until delivered.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ): ViewCommand<MyServiceDetailActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Both fields are held as passed; a replay gives the later view the activity and uri from the
     * original call.
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ): ViewCommand<MyServiceDetailActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * One instance is queued per argLoad call and, under AddToEndStrategy, none is removed by
     * afterApply.
     */
    inner class ArgLoadCommand: ViewCommand<MyServiceDetailActivityView>("argLoad", AddToEndStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.argLoad()
        }
    }

    /**
     * Holds the callback as given, so an alert delivered later runs this same lambda.
     */
    inner class AlertRemoveCommand(
        val msg: String,
        val onConfirm: () -> Unit
    ): ViewCommand<MyServiceDetailActivityView>("alertRemove", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Shares the tag "alertDisconnected" with AlertDisconnectedCommand; both kinds stay queued
     * side by side until delivered.
     */
    inner class AlertDisconnected1Command(
        val msg: String,
        val retry: () -> Unit
    ): ViewCommand<MyServiceDetailActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    inner class AlertDisconnectedCommand(
        val retry: () -> Unit
    ): ViewCommand<MyServiceDetailActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * Carries no data, so each replayed instance repeats the identical initBottomBar call.
     */
    inner class InitBottomBarCommand: ViewCommand<MyServiceDetailActivityView>("initBottomBar", AddToEndStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Shares AddToEndStrategy with ShowProgressDialogCommand; their relative order in the queue is
     * the order of the calls, which decides the last call a replay makes.
     */
    inner class HideProgressDialogCommand: ViewCommand<MyServiceDetailActivityView>("hideProgressDialog", AddToEndStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialogCommand: ViewCommand<MyServiceDetailActivityView>("showProgressDialog", AddToEndStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * Shares the tag "errorLoad" with ErrorLoadCommand; both kinds stay queued side by side until
     * delivered.
     */
    inner class ErrorLoad1Command(
        @StringRes val id: Int
    ): ViewCommand<MyServiceDetailActivityView>("errorLoad", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand(
        val string: String
    ): ViewCommand<MyServiceDetailActivityView>("errorLoad", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * Each tag in this class is the name of the view method the command calls; overloads share one
     * tag.
     */
    inner class ToastScreenIsDisabledCommand: ViewCommand<MyServiceDetailActivityView>(
        "toastScreenIsDisabled", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand: ViewCommand<MyServiceDetailActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand: ViewCommand<MyServiceDetailActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Shares the tag "toast" with ToastCommand; both kinds stay queued side by side until
     * delivered.
     */
    inner class Toast1Command(
        @StringRes val id: Int
    ): ViewCommand<MyServiceDetailActivityView>("toast", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.toast(id)
        }
    }

    inner class ToastCommand(
        val string: String
    ): ViewCommand<MyServiceDetailActivityView>("toast", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.toast(string)
        }
    }

    /**
     * No fields, so all queued instances make the identical call.
     */
    inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<MyServiceDetailActivityView>(
        "showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        @ColorInt val color: Int?,
        val duration: Int?
    ): ViewCommand<MyServiceDetailActivityView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Keeps the function value itself; apply passes it on without invoking it.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes val theme: Int,
        val language: String
    ): ViewCommand<MyServiceDetailActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * One-shot like the other finish commands, so a finish already delivered is not repeated on a
     * view that attaches later.
     */
    inner class FinishWithSuccessCommand: ViewCommand<MyServiceDetailActivityView>(
        "finishWithSuccess", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Holds only the Int, so a later delivery depends on nothing captured from the caller.
     */
    inner class FinishActivityWithCodeCommand(
        val code: Int
    ): ViewCommand<MyServiceDetailActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Carries no data; two finishActivity calls made with no view attached queue two commands, and
     * the next view receives both.
     */
    inner class FinishActivityCommand: ViewCommand<MyServiceDetailActivityView>("finishActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: MyServiceDetailActivityView) {
            view.finishActivity()
        }
    }
}
