/*
 * Records every call made on OutgoingOffersFragmentView and forwards it to whichever views are
 * attached, so that a view attaching later can be brought up to date. Each interface method wraps
 * its arguments in a matching inner ViewCommand and passes it to mViewCommands.beforeApply. Then,
 * only when mViews holds at least one view, it calls the same method on each view and finally
 * calls afterApply. The inner command classes carry the arguments and re-issue the call in apply
 * when the recorded queue is replayed to a view. The strategy class given to each command decides
 * whether it stays queued for replay or is dropped once delivered.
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

/**
 * mViews and mViewCommands are inherited from MvpViewState and shared by every method below.
 * mViews is the set of views currently attached, and mViewCommands holds the recorded commands
 * that are replayed to a view when it attaches.
 */
class `OutgoingOffersFragmentView$$State`: MvpViewState<OutgoingOffersFragmentView>(), OutgoingOffersFragmentView {
    override fun showOffers(list: List<Offer>) {
        // ShowOffersCommand uses AddToEndStrategy, so each call stays queued. Example:
        // showOffers(a) then showOffers(b) are called while no view is attached; a view that then
        // attaches receives a first and then b, so it ends up showing the later list.
        val command: ViewCommand<OutgoingOffersFragmentView> = ShowOffersCommand(list)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. With both strategies used here, it is appended to the queue.
        mViewCommands.beforeApply(command)
        // When mViews is null or empty, nothing is forwarded and afterApply is skipped. The
        // command stays queued until a view attaches and the queue is replayed to it.
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showOffers(list)
            }
            // afterApply runs only after every attached view has been called. For
            // OneExecutionStateStrategy commands it is the step that takes the entry out of the
            // queue, while AddToEndStrategy leaves the entry in place.
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun finishActivity() {
        // If no view is attached when this runs, the finish request waits in the queue and is
        // carried out on the first view that attaches.
        val command: ViewCommand<OutgoingOffersFragmentView> = FinishActivityCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.finishActivity()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun finishActivityWithCode(code: Int) {
        // The code is captured in the command, so a delayed delivery uses the value from this
        // call. For example, finishActivityWithCode(5) made while detached reaches the next
        // attaching view as 5.
        val command: ViewCommand<OutgoingOffersFragmentView> = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.finishActivityWithCode(code)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun finishWithSuccess() {
        val command: ViewCommand<OutgoingOffersFragmentView> = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.finishWithSuccess()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun startSignInActivity(start: Function3<AppCompatActivity, Int, String, Unit>, theme: Int, language: String) {
        // start, theme and language are captured together, so a delayed delivery passes the values
        // from this call rather than any later ones.
        val command: ViewCommand<OutgoingOffersFragmentView> = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.startSignInActivity(start, theme, language)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * title, color and duration may be null, and they are stored and forwarded exactly as
     * given.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command: ViewCommand<OutgoingOffersFragmentView> = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showMessage(message, title, color, duration)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun showSomethingHappenedWrongMessage() {
        // This call takes no arguments, but each call still queues its own command. Two calls made
        // while detached therefore deliver the message twice once a view attaches.
        val command: ViewCommand<OutgoingOffersFragmentView> = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showSomethingHappenedWrongMessage()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun toast(string: String) {
        // Both toast overloads record commands tagged "toast". The String form and the @StringRes
        // form are kept apart only by ToastCommand versus Toast1Command, and each command forwards
        // to the overload it came from.
        val command: ViewCommand<OutgoingOffersFragmentView> = ToastCommand(string)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.toast(string)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun toast(@StringRes id: Int) {
        val command: ViewCommand<OutgoingOffersFragmentView> = Toast1Command(id)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.toast(id)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun toastIsDevelop() {
        val command: ViewCommand<OutgoingOffersFragmentView> = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.toastIsDevelop()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun toastIsDisabled() {
        val command: ViewCommand<OutgoingOffersFragmentView> = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.toastIsDisabled()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun toastScreenIsDisabled() {
        val command: ViewCommand<OutgoingOffersFragmentView> = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.toastScreenIsDisabled()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun errorLoad(error: String) {
        // As with toast, the String and resource-id overloads share the tag "errorLoad". They are
        // kept apart by ErrorLoadCommand and ErrorLoad1Command, and both are one-shot.
        val command: ViewCommand<OutgoingOffersFragmentView> = ErrorLoadCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.errorLoad(error)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun errorLoad(@StringRes error: Int) {
        val command: ViewCommand<OutgoingOffersFragmentView> = ErrorLoad1Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.errorLoad(error)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun showProgressDialog() {
        // Show and hide both use AddToEndStrategy and stay queued. Example: show, hide, show are
        // called before any view attaches; the attaching view replays all three in that order and
        // ends with the dialog shown, matching the last call.
        val command: ViewCommand<OutgoingOffersFragmentView> = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showProgressDialog()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun hideProgressDialog() {
        // Hide commands are never taken out of the queue either, so the queue grows by one entry
        // for each call made on this state.
        val command: ViewCommand<OutgoingOffersFragmentView> = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.hideProgressDialog()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun initBottomBar() {
        // initBottomBar uses AddToEndStrategy, so a view attaching later has it replayed once for
        // every call recorded.
        val command: ViewCommand<OutgoingOffersFragmentView> = InitBottomBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.initBottomBar()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The same retry instance is recorded and forwarded, so every view receiving this call gets
     * the same callback.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val command: ViewCommand<OutgoingOffersFragmentView> = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.alertDisconnected(retry)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        // This message overload shares the tag "alertDisconnected" with the retry-only overload.
        // msg and retry are captured together in AlertDisconnected1Command.
        val command: ViewCommand<OutgoingOffersFragmentView> = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.alertDisconnected(msg, retry)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        // If this is recorded while detached, the next attaching view shows the prompt and
        // receives the onConfirm passed here.
        val command: ViewCommand<OutgoingOffersFragmentView> = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.alertRemove(msg, onConfirm)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun argLoad() {
        // argLoad is recorded with AddToEndStrategy, so unlike the one-shot calls it is not
        // dropped after reaching the views attached now.
        val command: ViewCommand<OutgoingOffersFragmentView> = ArgLoadCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.argLoad()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The activity passed here is recorded along with uri. Delivering the command later reuses this
     * same activity, not the view's current one.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command: ViewCommand<OutgoingOffersFragmentView> = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.gotoShowImage(activity, uri)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun gotoShowImage(activity: FragmentActivity, imgUrl: String) {
        // This works like the Uri overload but takes an image URL string, recorded as
        // GotoShowImage1Command. The activity given here is likewise kept with the command.
        val command: ViewCommand<OutgoingOffersFragmentView> = GotoShowImage1Command(activity, imgUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.gotoShowImage(activity, imgUrl)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    override fun gotoResignIn() {
        // This call takes no arguments and is one-shot. If made while detached, it is performed on
        // the next view that attaches.
        val command: ViewCommand<OutgoingOffersFragmentView> = GotoResignInCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.gotoResignIn()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Like the other message, dialog and navigation commands here, this uses
     * OneExecutionStateStrategy, so it is delivered once and not replayed; the rest use
     * AddToEndStrategy. Every call is appended, and none replaces an earlier entry with the same
     * tag.
     */
    inner class GotoResignInCommand : ViewCommand<OutgoingOffersFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.gotoResignIn()
        }

    }

    /**
     * Shares the tag "gotoShowImage" with GotoShowImageCommand, so only the class tells the String
     * and Uri overloads apart. The activity stays referenced for as long as this command is
     * recorded, which is until a view has received it.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<OutgoingOffersFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.gotoShowImage(activity, path)
        }

    }

    /**
     * The activity and uri are kept with the command and passed to every view it is applied to,
     * including a view attached after the call if no view had it yet.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<OutgoingOffersFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.gotoShowImage(activity, uri)
        }

    }

    /**
     * The entry stays in the queue after delivery, so argLoad is called again on each view that
     * later has the queue replayed to it.
     */
    inner class ArgLoadCommand : ViewCommand<OutgoingOffersFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.argLoad()
        }

    }

    /**
     * Each view the command is applied to receives the same onConfirm instance.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<OutgoingOffersFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.alertRemove(msg, onConfirm)
        }

    }

    /**
     * Holds msg and retry for replay. apply calls the two-argument overload, whereas
     * AlertDisconnectedCommand calls the retry-only one, even though both share a tag.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<OutgoingOffersFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.alertDisconnected(msg, retry)
        }

    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<OutgoingOffersFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.alertDisconnected(retry)
        }

    }

    inner class InitBottomBarCommand : ViewCommand<OutgoingOffersFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.initBottomBar()
        }

    }

    inner class HideProgressDialogCommand : ViewCommand<OutgoingOffersFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.hideProgressDialog()
        }

    }

    inner class ShowProgressDialogCommand : ViewCommand<OutgoingOffersFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.showProgressDialog()
        }

    }

    /**
     * Stores the resource id exactly as given. apply calls the Int overload, so the id is resolved
     * by the receiving view, not here.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<OutgoingOffersFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.errorLoad(id)
        }

    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<OutgoingOffersFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.errorLoad(string)
        }

    }

    /**
     * Carries no arguments. Each call adds its own instance, so repeated calls made while no view
     * is attached each produce one toast when a view attaches.
     */
    inner class ToastScreenIsDisabledCommand : ViewCommand<OutgoingOffersFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.toastScreenIsDisabled()
        }

    }

    inner class ToastIsDisabledCommand : ViewCommand<OutgoingOffersFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.toastIsDisabled()
        }

    }

    inner class ToastIsDevelopCommand : ViewCommand<OutgoingOffersFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.toastIsDevelop()
        }

    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<OutgoingOffersFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.toast(id)
        }

    }

    inner class ToastCommand(val string: String) : ViewCommand<OutgoingOffersFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.toast(string)
        }

    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<OutgoingOffersFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }

    }

    /**
     * color and duration may be null.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<OutgoingOffersFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.showMessage(message, title, color, duration)
        }

    }

    /**
     * The start function is kept with the command and handed to each view the command is applied
     * to.
     */
    inner class StartSignInActivityCommand(val start: Function3<AppCompatActivity, Int, String, Unit>, @StyleRes val theme: Int, val language: String) : ViewCommand<OutgoingOffersFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.startSignInActivity(start, theme, language)
        }

    }

    /**
     * Queued like the other finish commands: delivered to the attached views, or held until one
     * attaches, then removed.
     */
    inner class FinishWithSuccessCommand : ViewCommand<OutgoingOffersFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.finishWithSuccess()
        }

    }

    /**
     * The code is stored without any check and passed unchanged to finishActivityWithCode.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<OutgoingOffersFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.finishActivityWithCode(code)
        }

    }

    inner class FinishActivityCommand : ViewCommand<OutgoingOffersFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.finishActivity()
        }

    }

    /**
     * Keeps the list reference it was given, with no copy made here, and passes that same
     * reference to every view it is applied to, including on replay.
     */
    inner class ShowOffersCommand(val list: List<Offer>) : ViewCommand<OutgoingOffersFragmentView>("showOffers", AddToEndStrategy::class.java) {
        override fun apply(view: OutgoingOffersFragmentView) {
            view.showOffers(list)
        }

    }

}
