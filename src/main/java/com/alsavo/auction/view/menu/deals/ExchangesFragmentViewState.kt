/*
 * Records every ExchangesFragmentView call a presenter makes and passes it on to the attached
 * views. Each view method follows the same steps: wrap the arguments in a ViewCommand subclass,
 * hand it to mViewCommands.beforeApply, and return early if no view is attached. Otherwise it
 * calls the method on each attached view, then hands the command to mViewCommands.afterApply. The
 * inner command classes hold the arguments, a tag and a strategy class, and their apply methods
 * repeat the original call on a given view. The strategy decides whether a command stays stored
 * after delivery, so a view attached later receives the recorded calls in the order they were
 * made.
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

// Forwards each call to the attached views and records it so it can be replayed on views attached later.
class `ExchangesFragmentView$$State` : MvpViewState<ExchangesFragmentView>(), ExchangesFragmentView {

    /**
     * Like every view method below, this records the command before delivering it, so a call made
     * while no view is attached is still kept for the next view that attaches.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        // beforeApply has to run before the view check. If it were moved after the return, every
        // call made while the fragment has no attached view would be lost.
        mViewCommands.beforeApply(command)

        // mViews is null or empty while detached. Returning here skips afterApply, so a
        // one-execution command is not removed at this point and waits for a view to receive it.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.initBottomBar()
        }

        // afterApply runs only after every attached view has been called. For this command the
        // stored copy stays, so a view attached after two initBottomBar calls receives
        // initBottomBar twice.
        mViewCommands.afterApply(command)
    }

    /**
     * This overload and the one taking a message share the tag "alertDisconnected" but use
     * different command classes, so applying the queued command calls the right overload.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        // The command keeps the callback itself, so a later delivery passes the same function the
        // original call received.
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // Every attached view gets the same retry function the caller passed in, not a
            // separate copy per view.
            view.alertDisconnected(retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stored as AlertDisconnected1Command, whose apply calls this two-argument overload. A view
     * attached later sees the message and retry exactly as they were given here.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.alertDisconnected(msg, retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The onConfirm callback is kept in the command, so whichever view receives it, now or later,
     * is given the same function to run on confirmation.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.alertRemove(msg, onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show progress both use AddToEndStrategy, so neither replaces the other. A show
     * followed by a hide is kept as two commands and replayed show then hide, which leaves a newly
     * attached view with the dialog hidden.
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
     * Every call adds another ShowProgressDialogCommand. Three calls while detached mean three
     * showProgressDialog calls on the next view, mixed with any hides in the order the calls were
     * made.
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
     * Stored as ErrorLoad1Command holding the string resource id. The id is passed through as an
     * Int and is not turned into text here.
     */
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
     * The text overload. An error reported while detached is held, shown on the next attached
     * view, and then dropped once shown.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.errorLoad(string)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This carries no data, but each call still yields a separate command, so two calls made while
     * detached give two toasts once a view attaches.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toastScreenIsDisabled()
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

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with errorLoad, both toast overloads share the tag "toast". Every toast call is queued
     * and shown once, never again on replay.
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

    override fun toast(string: String) {
        val command = ToastCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.toast(string)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calls made while detached are each held separately and delivered once apiece to the next
     * attached view.
     */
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
     * Null title, color and duration are stored and delivered unchanged, and the view receives
     * exactly the values given here.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // Each attached view gets the same four values. The color is a nullable @ColorInt, so
            // null reaches the view as null and no default color is substituted here.
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The start function, theme and language are captured together, so a later delivery launches
     * with the values from the original call.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // start is handed to the view without being called. When it runs, and with which
            // activity, is left to the view's own implementation.
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * finishWithSuccess and finishActivity carry no data; finishActivityWithCode is the finishing
     * call that passes a code.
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

    /**
     * Each call is kept with its own code until delivered. Two calls made while detached arrive as
     * two finishActivityWithCode calls with their codes in order.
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
     * A finish requested while detached is carried out once, by the next view that attaches.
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
     * This is the only method that ExchangesFragmentView declares itself; the other methods here
     * come from its supertypes.
     */
    override fun show(list: List<Deal>) {
        // The command keeps the list reference as given, and no copy is made here.
        val command = ShowCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.show(list)
        }

        // show uses AddToEndStrategy, so this command stays after delivery. If show is called with
        // list A and then list B, a view attached later is given show(A) then show(B) and ends up
        // showing B.
        mViewCommands.afterApply(command)
    }



    /**
     * argLoad takes no arguments and, like show, is kept after delivery, so a newly attached view
     * runs argLoad once for each stored call.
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
     * The activity given here is stored in the command, and a later delivery passes that same
     * activity instance rather than the one currently hosting the view.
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
     * This path overload is stored as GotoShowImage1Command. It shares the gotoShowImage tag with
     * the Uri overload and, like it, keeps the activity captured here.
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
     * A re-sign-in request made while detached is delivered once to the next attached view.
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
     * Each command's tag is the view method name. Both strategies here append every instance and
     * remove none with the same tag. AddToEndStrategy commands are all replayed in order, while
     * OneExecutionStateStrategy ones (messages, dialogs, navigation) are dropped once delivered.
     */
    inner class GotoResignInCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {

        /**
         * apply only repeats the view call, and it runs whenever a stored command is delivered to
         * a view.
         */
        override fun apply(view: ExchangesFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * Holds the activity and path from the String overload, so its apply calls the path version of
     * gotoShowImage.
     */
    inner class GotoShowImage1Command internal constructor(
            @JvmField val activity: FragmentActivity,
            @JvmField val path: String
    ) : ViewCommand<ExchangesFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Uri counterpart of GotoShowImage1Command. The type of the stored field chooses which
     * overload apply calls.
     */
    inner class GotoShowImageCommand internal constructor(
            @JvmField val activity: FragmentActivity,
            @JvmField val uri: Uri
    ) : ViewCommand<ExchangesFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Kept after delivery under AddToEndStrategy, unlike the navigation commands above.
     */
    inner class ArgLoadCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("argLoad", AddToEndStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.argLoad()
        }
    }

    /**
     * Stores the message together with the callback, and a view receives both once under
     * OneExecutionStateStrategy.
     */
    inner class AlertRemoveCommand internal constructor(
            @JvmField val msg: String,
            @JvmField val onConfirm: () -> Unit
    ) : ViewCommand<ExchangesFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Because it passes both stored fields, its apply resolves to the overload that takes a
     * message.
     */
    inner class AlertDisconnected1Command internal constructor(
            @JvmField val msg: String,
            @JvmField val retry: () -> Unit
    ) : ViewCommand<ExchangesFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * It holds only retry, so its apply resolves to the single-argument alertDisconnected.
     */
    inner class AlertDisconnectedCommand internal constructor(
            @JvmField val retry: () -> Unit
    ) : ViewCommand<ExchangesFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * Under AddToEndStrategy, repeated initBottomBar calls pile up and are not merged into one.
     */
    inner class InitBottomBarCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("initBottomBar", AddToEndStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * Works in pairs with ShowProgressDialogCommand. The order of the two in the stored list
     * decides which dialog state a newly attached view ends with.
     */
    inner class HideProgressDialogCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialogCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.showProgressDialog()
        }
    }

    inner class ErrorLoad1Command internal constructor(
            @JvmField @StringRes val id: Int
    ) : ViewCommand<ExchangesFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand internal constructor(
            @JvmField val string: String
    ) : ViewCommand<ExchangesFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.toastIsDevelop()
        }
    }

    /**
     * Int counterpart of ToastCommand; apply passes id to the resource overload of toast.
     */
    inner class Toast1Command internal constructor(
            @JvmField @StringRes val id: Int
    ) : ViewCommand<ExchangesFragmentView>("toast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand internal constructor(
            @JvmField val string: String
    ) : ViewCommand<ExchangesFragmentView>("toast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * The nullable fields are kept as given, so a later delivery reproduces a call that omitted the
     * title, color or duration.
     */
    inner class ShowMessageCommand internal constructor(
            @JvmField val message: String,
            @JvmField val title: String?,
            @JvmField @ColorInt val color: Int?,
            @JvmField val duration: Int?
    ) : ViewCommand<ExchangesFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * start takes an activity, a theme resource and a language string. The command stores it with
     * the theme and language and passes all three back unchanged.
     */
    inner class StartSignInActivityCommand internal constructor(
            @JvmField val start: (AppCompatActivity, Int, String) -> Unit,
            @JvmField @StyleRes val theme: Int,
            @JvmField val language: String
    ) : ViewCommand<ExchangesFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * code can be any Int and is passed back unchanged, with no check on its range.
     */
    inner class FinishActivityWithCodeCommand internal constructor(
            @JvmField val code: Int
    ) : ViewCommand<ExchangesFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand internal constructor() :
            ViewCommand<ExchangesFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ExchangesFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * This is the only command for the fragment's own view method. With AddToEndStrategy every
     * list sent is kept, in call order.
     */
    inner class ShowCommand internal constructor(
            @JvmField val list: List<Deal>
    ) : ViewCommand<ExchangesFragmentView>("show", AddToEndStrategy::class.java) {

        /**
         * apply hands over the stored list itself, so every view that receives this command gets
         * the same list instance.
         */
        override fun apply(view: ExchangesFragmentView) {
            view.show(list)
        }
    }

}
