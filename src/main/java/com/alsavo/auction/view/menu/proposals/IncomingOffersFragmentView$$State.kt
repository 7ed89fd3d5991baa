/*
 * Sits between a presenter and its IncomingOffersFragmentView instances in Moxy: the presenter
 * calls these methods instead of calling a view directly. Each method wraps its arguments in an
 * inner command, hands it to mViewCommands through beforeApply, forwards the call to every
 * attached view, and then calls afterApply. When mViews is null or empty, the method returns right
 * after beforeApply, so the command waits in the queue and is applied when a view attaches. Each
 * inner command only stores arguments and repeats the same view call in apply, and its strategy
 * decides how long it stays queued.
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
 * Stands in for every attached IncomingOffersFragmentView. Each method records a command in
 * mViewCommands, then forwards the call to each view in mViews. Message, dialog and navigation
 * commands use OneExecutionStateStrategy, so they are delivered once and not replayed. The rest
 * use AddToEndStrategy, so those commands are appended and kept in call order.
 */
class `IncomingOffersFragmentView$$State` : MvpViewState<IncomingOffersFragmentView>(), IncomingOffersFragmentView {
    /**
     * Under AddToEndStrategy every call appends a new ShowOffersCommand that stays in the queue,
     * so a view attaching after three calls receives all three lists in call order and ends on the
     * last one.
     */
    override fun showOffers(offers: List<Offer>) {
        val command = ShowOffersCommand(offers)
        // Queueing comes first so the command is recorded even when no view is attached; moving it
        // below the early return would lose calls made while no view is attached.
        mViewCommands.beforeApply(command)

        // mViews is null before any view has attached. Returning here skips afterApply, so a
        // OneExecutionStateStrategy command stays queued and is delivered to the next attaching
        // view instead of being dropped.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showOffers(offers)
        }

        // afterApply runs only after every attached view got the call; for
        // OneExecutionStateStrategy it removes the command, while for AddToEndStrategy it leaves
        // it queued for later attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution command: a view that attaches after delivery is not told to finish again.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The code is stored in the command unchanged and reaches the view as given, with no range
     * check here.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued once like finishActivity and removed from the queue after the first delivery to
     * attached views.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        // The start function is kept in the queued command with the same theme and language until a
        // view has received it, and is not run again on replay.
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null title, color or duration is stored and forwarded as null; this class fills in no
     * defaults.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads use the tag toast but separate command classes, ToastCommand for text
     * and Toast1Command for a string resource id.
     */
    override fun toast(text: String) {
        val command = ToastCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toast(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This class does not resolve the id; the view receives the raw Int.
     */
    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like toast, the errorLoad overloads share the tag errorLoad and are each delivered once, as
     * ErrorLoadCommand or ErrorLoad1Command.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.errorLoad(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide progress use AddToEndStrategy and are not removed after delivery, so a new
     * view replays them in order: after show, hide, show it sees all three calls and ends with the
     * dialog requested shown.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each hide adds another entry rather than cancelling the queued show, so the queue grows by
     * one per call.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept in the queue, so every view that attaches later runs initBottomBar again.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The action lambda is stored in the command. If no view is attached, the same instance is
     * handed to the next view that attaches.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.alertDisconnected(action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message and its action go into AlertDisconnected1Command, which shares the
     * alertDisconnected tag with the no-message overload.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.alertDisconnected(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once; if no view is attached, the prompt and its action wait for the next view.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.alertRemove(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like initBottomBar, each call adds an entry that is replayed on every later attach, so two
     * calls mean two argLoad calls per new view.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The activity passed here is stored in the command. A later delivery hands over this same
     * activity object, not the one the receiving view currently belongs to.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * String path overload, queued as GotoShowImage1Command with the same one-time delivery as the
     * Uri overload.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a view attaching after it ran does not get gotoResignIn again.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply carries no arguments; the command only records that gotoResignIn was requested.
     */
    inner class GotoResignInCommand : ViewCommand<IncomingOffersFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * This shares the gotoShowImage tag with GotoShowImageCommand. Under OneExecutionStateStrategy
     * that does not make one replace the other, so both overloads stay queued until delivered.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<IncomingOffersFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Keeps the activity and Uri as given and passes both to the view in apply.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<IncomingOffersFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * AddToEndStrategy keeps this in the queue after delivery, so apply runs for each view that
     * attaches.
     */
    inner class ArgLoadCommand : ViewCommand<IncomingOffersFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The msg and action pair is delivered together. The view sees the same prompt and callback it
     * would have seen live.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<IncomingOffersFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Here the lambda field is named retry; apply passes it on as the action argument.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<IncomingOffersFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * Same tag as AlertDisconnected1Command; both are one-execution, so neither replaces the other
     * and each is removed after its own delivery.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<IncomingOffersFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * Its strategy does not remove it after delivery, so it is applied again on each attach.
     */
    inner class InitBottomBarCommand : ViewCommand<IncomingOffersFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * Queued next to ShowProgressDialogCommand under the same strategy, which keeps the relative
     * order of show and hide on replay.
     */
    inner class HideProgressDialogCommand : ViewCommand<IncomingOffersFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Tagged showProgressDialog, but AddToEndStrategy does not match on tags, so repeated shows
     * pile up as separate entries.
     */
    inner class ShowProgressDialogCommand : ViewCommand<IncomingOffersFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.showProgressDialog()
        }
    }

    /**
     * Holds a string resource id; apply passes it to the Int overload of errorLoad.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<IncomingOffersFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Text form of errorLoad; it shares its tag with ErrorLoad1Command, which has no effect under
     * OneExecutionStateStrategy.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<IncomingOffersFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<IncomingOffersFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand : ViewCommand<IncomingOffersFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand : ViewCommand<IncomingOffersFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Resource id form of toast, delivered once and then dropped from the queue.
     */
    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<IncomingOffersFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.toast(id)
        }
    }

    /**
     * Text form of toast; pending ToastCommand and Toast1Command entries are applied in the order
     * they were queued.
     */
    inner class ToastCommand(val string: String) : ViewCommand<IncomingOffersFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<IncomingOffersFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * Holds all four showMessage arguments, including nulls, so the view gets the same call it
     * would have had while attached.
     */
    inner class ShowMessageCommand(val message: String,
                                   val title: String?,
                                   @ColorInt val color: Int?,
                                   val duration: Int?) : ViewCommand<IncomingOffersFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * apply hands the three stored values back in their original order; the start function is not
     * invoked here, only passed to the view.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit,
                                           @StyleRes val theme: Int,
                                           val language: String) : ViewCommand<IncomingOffersFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand : ViewCommand<IncomingOffersFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * Keeps the result code so a view that attaches late still finishes with the code that was
     * asked for.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<IncomingOffersFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand : ViewCommand<IncomingOffersFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Replays showOffers with the list given when the command was made; under AddToEndStrategy one
     * such command exists per call.
     */
    inner class ShowOffersCommand(val offers: List<Offer>) : ViewCommand<IncomingOffersFragmentView>("showOffers", AddToEndStrategy::class.java) {
        override fun apply(view: IncomingOffersFragmentView) {
            view.showOffers(offers)
        }
    }

}
