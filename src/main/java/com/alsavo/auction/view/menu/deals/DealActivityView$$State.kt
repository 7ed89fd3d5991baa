/*
 * Each view method here follows the same three steps. It builds a command holding the call's
 * arguments and hands it to mViewCommands.beforeApply, which queues it under its strategy. Then,
 * only if mViews holds at least one view, it calls the same method on each view and passes the
 * command to afterApply. Every method has its own inner command class, whose apply repeats the
 * call with the stored arguments when a view attaches later. The strategy class in each command
 * decides what happens after delivery: AddToEndStrategy commands stay in the queue, while
 * afterApply drops OneExecutionStateStrategy commands.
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
 * Forwards each view call to every attached view and records it as a command, so that a view
 * attaching later receives the same calls in the same order. The exception is messages, dialogs
 * and navigation calls: they use OneExecutionStateStrategy and are delivered only once.
 */
class `DealActivityView$$State` : MvpViewState<DealActivityView>(), DealActivityView {
    /**
     * Title calls pile up rather than replace each other: after setTitle("A"), setTitle("B") and
     * setTitle("C"), a view attaching later gets all three calls in that order, so "C" arrives
     * last.
     */
    override fun setTitle(title: String) {
        val cmd = SetTitleCommand(title)
        // Queuing comes before the view check, so the command is recorded even when the early
        // return below skips live delivery.
        mViewCommands.beforeApply(cmd)
        // With no view attached the method stops here and afterApply is never reached, so a
        // one-execution command stays queued and goes to the next view that attaches; every method
        // in this class returns early the same way.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly; the command's apply is not used here, only when
        // the queue is replayed to a view.
        for (view in mViews) {
            view.setTitle(title)
        }
        // For AddToEndStrategy this leaves the command in the queue; for OneExecutionStateStrategy
        // it takes the command out, because the attached views have already run the call.
        mViewCommands.afterApply(cmd)
    }


    /**
     * Keeps the title string so a replay passes exactly the text given to the original call.
     */
    inner class SetTitleCommand(
        val title: String
    ) : ViewCommand<DealActivityView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.setTitle(title)
        }
    }

    /**
     * Every shown deal is queued and none is removed, so a view attaching later replays each
     * showDeal in call order, with the most recent deal arriving last.
     */
    override fun showDeal(deal: Deal) {
        val cmd = ShowDealCommand(deal)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDeal(deal)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Holds the Deal reference as passed, so a replay hands the view that same object in whatever
     * state it is in by then.
     */
    inner class ShowDealCommand(
        val deal: Deal
    ) : ViewCommand<DealActivityView>("showDeal", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.showDeal(deal)
        }
    }

    /**
     * The queued finish command is delivered once, so a view that attaches after this call gets it
     * only if no view had it yet.
     */
    override fun finishActivity() {
        val cmd = FinishActivityCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivity()
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Carries no data, so each finishActivity call queues a fresh instance that afterApply removes
     * once live views have run it.
     */
    inner class FinishActivityCommand : ViewCommand<DealActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The result code travels in the command, so a finish queued while no view is attached still
     * passes the same code when a view attaches.
     */
    override fun finishActivityWithCode(code: Int) {
        val cmd = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivityWithCode(code)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class FinishActivityWithCodeCommand(
        val code: Int
    ) : ViewCommand<DealActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Same delivery as finishActivity: queued first, then dropped after reaching the attached
     * views, or left queued for the next view if none are attached.
     */
    override fun finishWithSuccess() {
        val cmd = FinishWithSuccessCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishWithSuccess()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class FinishWithSuccessCommand : ViewCommand<DealActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * All three arguments, including the start lambda and everything it captures, stay referenced
     * by the queued command until it is delivered and dropped.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val cmd = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startSignInActivity(start, theme, language)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * The start lambda is stored in the command only until a view has received it, so a replay
     * never runs it again.
     */
    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes val theme: Int,
        val language: String
    ) : ViewCommand<DealActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * The nullable title, color and duration are forwarded exactly as given, null included, both
     * to live views and on replay.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val cmd = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Stores the optional extras unchanged, so a message replayed to a later view keeps the same
     * title, color and duration, or the same nulls.
     */
    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        @ColorInt val color: Int?,
        val duration: Int?
    ) : ViewCommand<DealActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Each call appends its own command, so three calls show three messages, each only once.
     */
    override fun showSomethingHappenedWrongMessage() {
        val cmd = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<DealActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Both toast overloads record under the tag "toast" but use separate command classes,
     * ToastCommand for literal text and Toast1Command for a resource id.
     */
    override fun toast(string: String) {
        val cmd = ToastCommand(string)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(string)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ToastCommand(
        val string: String
    ) : ViewCommand<DealActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.toast(string)
        }
    }

    /**
     * Resource-id variant of toast; like the text variant, it is delivered once and then removed
     * from the queue.
     */
    override fun toast(@StringRes id: Int) {
        val cmd = Toast1Command(id)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(id)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Holds a string resource id rather than text, so the text is resolved by the view at the
     * moment of delivery.
     */
    inner class Toast1Command(
        @StringRes val id: Int
    ) : ViewCommand<DealActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.toast(id)
        }
    }

    /**
     * toastIsDevelop, toastIsDisabled and toastScreenIsDisabled carry no arguments; one raised
     * while no view is attached waits in the queue and shows on the next attach, then is dropped.
     */
    override fun toastIsDevelop() {
        val cmd = ToastIsDevelopCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastIsDevelop()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ToastIsDevelopCommand : ViewCommand<DealActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.toastIsDevelop()
        }
    }

    override fun toastIsDisabled() {
        val cmd = ToastIsDisabledCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastIsDisabled()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ToastIsDisabledCommand : ViewCommand<DealActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.toastIsDisabled()
        }
    }

    override fun toastScreenIsDisabled() {
        val cmd = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastScreenIsDisabled()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ToastScreenIsDisabledCommand : ViewCommand<DealActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Like toast, errorLoad has a text overload and a resource-id overload that share the tag
     * "errorLoad" but queue different command classes.
     */
    override fun errorLoad(string: String) {
        val cmd = ErrorLoadCommand(string)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(string)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ErrorLoadCommand(
        val string: String
    ) : ViewCommand<DealActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * The id form stores only the resource id, and the view turns it into text when the call
     * reaches it.
     */
    override fun errorLoad(@StringRes id: Int) {
        val cmd = ErrorLoad1Command(id)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(id)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ErrorLoad1Command(
        @StringRes val id: Int
    ) : ViewCommand<DealActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * Show and hide both use AddToEndStrategy, so the queue keeps every call: after show, hide,
     * show, a later view replays all three in that order and its last call is show.
     */
    override fun showProgressDialog() {
        val cmd = ShowProgressDialogCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressDialog()
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Unlike the message commands, this stays queued after delivery and is replayed to every view
     * that attaches.
     */
    inner class ShowProgressDialogCommand : ViewCommand<DealActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * Each hide is queued after the shows before it, so replay order matches the original call
     * order.
     */
    override fun hideProgressDialog() {
        val cmd = HideProgressDialogCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressDialog()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class HideProgressDialogCommand : ViewCommand<DealActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Queued with AddToEndStrategy, so every view that attaches later runs initBottomBar again,
     * once for each recorded call.
     */
    override fun initBottomBar() {
        val cmd = InitBottomBarCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initBottomBar()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class InitBottomBarCommand : ViewCommand<DealActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * The callback lambda is held in the queue until delivered, together with everything it
     * captures.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val cmd = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(retry)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Keeps only the retry lambda; the message overload below shares the tag "alertDisconnected"
     * but stores its text as well.
     */
    inner class AlertDisconnectedCommand(
        val retry: () -> Unit
    ) : ViewCommand<DealActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * Message variant of the disconnect alert: it stores both the text and the retry lambda, and
     * is dropped once delivered.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val cmd = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(msg, retry)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class AlertDisconnected1Command(
        val msg: String,
        val retry: () -> Unit
    ) : ViewCommand<DealActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * The message and callback are both kept, so an alert delivered on a later attach shows the
     * same text and runs the same callback.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val cmd = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertRemove(msg, onConfirm)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class AlertRemoveCommand(
        val msg: String,
        val onConfirm: () -> Unit
    ) : ViewCommand<DealActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Kept with AddToEndStrategy like the title and deal calls, so argLoad is replayed to each
     * view that attaches, once per recorded call.
     */
    override fun argLoad() {
        val cmd = ArgLoadCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.argLoad()
        }
        mViewCommands.afterApply(cmd)
    }


    inner class ArgLoadCommand : ViewCommand<DealActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.argLoad()
        }
    }

    /**
     * The activity passed in is stored in the queued command and handed unchanged to the view that
     * receives it, even one attached later to a different activity instance.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val cmd = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * The uri is stored beside the activity and passed unchanged when the command is applied.
     */
    inner class GotoShowImageCommand(
        val activity: FragmentActivity,
        val uri: Uri
    ) : ViewCommand<DealActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Path-string variant of gotoShowImage; it keeps the same activity reference in
     * GotoShowImage1Command and is delivered once.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val cmd = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }
        mViewCommands.afterApply(cmd)
    }


    inner class GotoShowImage1Command(
        val activity: FragmentActivity,
        val path: String
    ) : ViewCommand<DealActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Appended like the others but dropped once delivered, so a view attaching later receives this
     * navigation call only if no view had it yet.
     */
    override fun gotoResignIn() {
        val cmd = GotoResignInCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoResignIn()
        }
        mViewCommands.afterApply(cmd)
    }


    /**
     * Carries no arguments, so applying it only repeats the bare gotoResignIn call on the view.
     */
    inner class GotoResignInCommand : ViewCommand<DealActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DealActivityView) {
            view.gotoResignIn()
        }
    }
}
