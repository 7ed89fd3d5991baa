/*
 * Records each call made to ServiceDetailFragmentView as a command object and forwards it to the
 * views that are attached, so a presenter can call the view whether or not one exists. Each public
 * method builds its command, queues it through mViewCommands, and only when views are attached
 * loops over them and lets the command's strategy settle the queue. Each inner command class holds
 * the call's arguments and makes the same call again from apply, which is what runs when a queued
 * command is replayed. The string each command passes to ViewCommand is its tag, named after the
 * method it replays.
 */
package com.alsavo.auction.view.menu.skill.general

import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alsavo.auction.data.model.entity.Skill

/**
 * Every method here takes the same three steps: queue the command, deliver it to each attached
 * view, then notify the strategy. Message, dialog and navigation commands use
 * OneExecutionStateStrategy, so each is delivered once and not replayed. All other commands use
 * AddToEndStrategy and nothing here removes one, so a newly attached view receives their whole
 * history in order. For example, showProgressDialog then hideProgressDialog replays as show then
 * hide and ends hidden.
 */
class `ServiceDetailFragmentView$$State` : MvpViewState<ServiceDetailFragmentView>(), ServiceDetailFragmentView {
    /**
     * Every photos list passed here is kept, so calling this with [a] and then with [a, b] leaves
     * a later view receiving both lists in that order.
     */
    override fun showPhotos(photos: List<String>) {
        val command = ShowPhotosCommand(photos)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; moving it below the return would lose calls made while detached.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. For this AddToEnd command the queue is the same either
        // way, but for one-execution commands it is what keeps them pending for the next view.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        // Each attached view gets the call directly with the same arguments; the queued command
        // itself is not applied here.
        for (view in mViews!!) {
            view.showPhotos(photos)
        }

        // Runs only after every view has the call, so OneExecutionStateStrategy removes the
        // command only once it has been delivered; AddToEndStrategy leaves it in place.
        mViewCommands.afterApply(command)
    }

    /**
     * Every show call is kept, so a view that attaches after show(a) and show(b) receives a and
     * then b, ending on b.
     */
    override fun show(skill: Skill) {
        val command = ShowCommand(skill)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.show(skill)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With no view attached, the finish request waits in the queue and runs on the next attach;
     * with views attached, each is told once and the request is dropped.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    override fun finishActivityWithCode(code: Int) {
        // The code is captured once, so a later delivery finishes with the same code.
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
     * Takes no arguments, so two calls made while detached queue two separate commands, and the
     * next view to attach receives both in turn.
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

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, theme: Int, language: String) {
        // The same start lambda, theme and language are stored and handed to a view once, now or on
        // the next attach, and not again on replay.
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

    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            // A message sent while detached is shown once by the next view to attach and then
            // dropped, so later reattaches do not show it again.
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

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

    override fun toast(string: String) {
        // Toasts are queued like any other command but dropped once shown, so a newly attached view
        // is not shown earlier toasts again.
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
     * The Int overload has its own command type but shares the queue, so toast(id) and
     * toast(string) calls made while detached replay in call order, interleaved.
     */
    override fun toast(id: Int) {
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

    /**
     * Error reports are one-execution, so an error raised while no view is attached is shown once
     * to the next view and not repeated after later reattaches.
     */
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

    override fun errorLoad(id: Int) {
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
     * Show and hide stay in the queue under AddToEndStrategy, so it grows by one entry per call; a
     * view attaching after n show and hide pairs replays 2n calls before settling.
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
     * Must follow showProgressDialog for a new view to end with no dialog; a replay ends in
     * whichever state the later of the two calls set.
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
     * Each call is replayed to every view that attaches later, so after two calls initBottomBar
     * runs twice on the next view.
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

    override fun alertDisconnected(retry: () -> Unit) {
        // retry is kept in the queued command until a view has received it. If no view is attached,
        // the next one to attach gets it, alongside any other pending alertDisconnected calls.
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
     * The message and its retry callback travel together in one command, so a replay pairs them
     * exactly as they were given.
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
     * If no view is attached, the next view to attach shows the remove prompt instead, with the
     * onConfirm captured at this call.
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
     * Nothing removes an AddToEnd command, so a view that attaches later runs argLoad once for
     * each earlier call.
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

    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // The command keeps the activity passed here, so a later delivery hands the view this same
        // instance rather than the one it is currently attached to.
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
     * The String path overload follows the same delivery rules as the Uri one but has its own
     * command type, so both can be pending at the same time.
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
     * With no view attached, the redirect waits for the next view; once a view has received it, it
     * is removed and does not redirect again on reattach.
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
     * Carries no arguments; apply replays the call on whichever view it is handed, which may be
     * one attached after the original call.
     */
    inner class GotoResignInCommand : ViewCommand<ServiceDetailFragmentView>(
        "gotoResignIn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.gotoResignIn()
        }

    }

    /**
     * Shares the tag "gotoShowImage" with GotoShowImageCommand. OneExecutionStateStrategy ignores
     * tags and queues both, but a tag-keyed strategy would treat the two overloads as one.
     */
    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<ServiceDetailFragmentView>(
        "gotoShowImage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.gotoShowImage(activity, path)
        }

    }

    /**
     * Holds both the activity and the uri until delivery, so the activity stays referenced for as
     * long as the command is queued.
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<ServiceDetailFragmentView>(
        "gotoShowImage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.gotoShowImage(activity, uri)
        }

    }

    inner class ArgLoadCommand : ViewCommand<ServiceDetailFragmentView>(
        "argLoad",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.argLoad()
        }

    }

    /**
     * apply hands the view the stored onConfirm, so a confirmation made on a later view runs the
     * callback from the original call.
     */
    inner class AlertRemoveCommand(
        val msg: String,
        val onConfirm: () -> Unit
    ) : ViewCommand<ServiceDetailFragmentView>(
        "alertRemove",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.alertRemove(msg, onConfirm)
        }

    }

    /**
     * Uses the tag alertDisconnected, the same as AlertDisconnectedCommand; the two overloads stay
     * separate entries only because OneExecutionStateStrategy does not look at tags.
     */
    inner class AlertDisconnected1Command(
        val msg: String,
        val retry: () -> Unit
    ) : ViewCommand<ServiceDetailFragmentView>(
        "alertDisconnected",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.alertDisconnected(msg, retry)
        }

    }

    inner class AlertDisconnectedCommand(
        val retry: () -> Unit
    ) : ViewCommand<ServiceDetailFragmentView>(
        "alertDisconnected",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.alertDisconnected(retry)
        }

    }

    inner class InitBottomBarCommand : ViewCommand<ServiceDetailFragmentView>(
        "initBottomBar",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.initBottomBar()
        }

    }

    /**
     * Its tag differs from ShowProgressDialogCommand's, and AddToEndStrategy ignores tags anyway,
     * so a hide never cancels an earlier show in the queue; a replay runs both.
     */
    inner class HideProgressDialogCommand : ViewCommand<ServiceDetailFragmentView>(
        "hideProgressDialog",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.hideProgressDialog()
        }

    }

    inner class ShowProgressDialogCommand : ViewCommand<ServiceDetailFragmentView>(
        "showProgressDialog",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.showProgressDialog()
        }

    }

    /**
     * Shares the tag "errorLoad" with ErrorLoadCommand, so the Int and String overloads are kept
     * apart only because OneExecutionStateStrategy ignores tags.
     */
    inner class ErrorLoad1Command(
        val id: Int
    ) : ViewCommand<ServiceDetailFragmentView>(
        "errorLoad",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.errorLoad(id)
        }

    }

    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<ServiceDetailFragmentView>(
        "errorLoad",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.errorLoad(string)
        }

    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<ServiceDetailFragmentView>(
        "toastScreenIsDisabled",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.toastScreenIsDisabled()
        }

    }

    inner class ToastIsDisabledCommand : ViewCommand<ServiceDetailFragmentView>(
        "toastIsDisabled",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.toastIsDisabled()
        }

    }

    inner class ToastIsDevelopCommand : ViewCommand<ServiceDetailFragmentView>(
        "toastIsDevelop",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.toastIsDevelop()
        }

    }

    /**
     * Shares the tag "toast" with ToastCommand, so the Int and String overloads are kept apart
     * only because OneExecutionStateStrategy ignores tags.
     */
    inner class Toast1Command(
        val id: Int
    ) : ViewCommand<ServiceDetailFragmentView>(
        "toast",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.toast(id)
        }

    }

    inner class ToastCommand(
        val string: String
    ) : ViewCommand<ServiceDetailFragmentView>(
        "toast",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.toast(string)
        }

    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<ServiceDetailFragmentView>(
            "showSomethingHappenedWrongMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }

    }

    /**
     * The nullable title, color and duration are stored as given, nulls included, and delivered
     * unchanged.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        val color: Int?,
        val duration: Int?
    ) : ViewCommand<ServiceDetailFragmentView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.showMessage(message, title, color, duration)
        }

    }

    /**
     * apply passes the stored start lambda to the view rather than invoking it, so whether and
     * when start runs is up to the view.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        val theme: Int,
        val language: String
    ) : ViewCommand<ServiceDetailFragmentView>(
        "startSignInActivity",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.startSignInActivity(start, theme, language)
        }

    }

    inner class FinishWithSuccessCommand : ViewCommand<ServiceDetailFragmentView>(
        "finishWithSuccess",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.finishWithSuccess()
        }

    }

    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<ServiceDetailFragmentView>(
        "finishActivityWithCode",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.finishActivityWithCode(code)
        }

    }

    inner class FinishActivityCommand : ViewCommand<ServiceDetailFragmentView>(
        "finishActivity",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.finishActivity()
        }

    }

    /**
     * Holds the Skill given to show for as long as this state exists, since no strategy call
     * removes AddToEnd commands.
     */
    inner class ShowCommand(
        val skill: Skill
    ) : ViewCommand<ServiceDetailFragmentView>(
        "show",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.show(skill)
        }

    }

    /**
     * apply passes the held list to the view, so each replay hands over the same list instance
     * that was given to showPhotos.
     */
    inner class ShowPhotosCommand(
        val photos: List<String>
    ) : ViewCommand<ServiceDetailFragmentView>(
        "showPhotos",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ServiceDetailFragmentView) {
            view.showPhotos(photos)
        }

    }

}
