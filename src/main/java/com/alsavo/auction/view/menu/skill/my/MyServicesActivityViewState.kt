/*
 * Implements MyServicesActivityView by turning each call into a ViewCommand object, handing it to
 * the mViewCommands queue and then passing the same call to every view now in mViews. Every method
 * keeps the same order: build the command, call beforeApply so the queue's strategy records it,
 * return early if no view is attached, otherwise call each view and finally call afterApply.
 * Commands with AddToEndStrategy stay in the queue and are replayed to views that attach later.
 * Commands with OneExecutionStateStrategy are removed once afterApply runs. Because the early
 * return skips afterApply, a call made while no view is attached stays queued until a view
 * attaches.
 */
package com.alsavo.auction.view.menu.skill.my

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
import com.alsavo.auction.data.model.entity.Skill

// Records each view command and replays it to every attached view.
class `MyServicesActivityView$$State` : MvpViewState<MyServicesActivityView>(), MyServicesActivityView {

    /**
     * The list reference is stored in ShowSkillsCommand as it is. Because AddToEndStrategy keeps
     * every such command, each call adds one more entry. For example, after showSkills(a) and then
     * showSkills(b), a view that attaches later replays showSkills(a) and then showSkills(b), so
     * it ends up showing b.
     */
    override fun showSkills(list: List<Skill>) {
        val command = ShowSkillsCommand(list)
        // beforeApply has to run before the view check so the command is queued even with nobody
        // attached. The queued copy is what a view attaching later receives through apply.
        mViewCommands.beforeApply(command)

        // Returning here means afterApply is never reached for this call, so the strategy does not
        // get to remove or finalise the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views are called directly with the arguments and not through command.apply.
        // Both paths end in the same view method with the same values.
        for (view: MyServicesActivityView in mViews) {
            view.showSkills(list)
        }

        // afterApply runs only after every attached view has been called. For AddToEndStrategy it
        // leaves the command in place, so the skills list is replayed on each later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag "showSkills" names this command inside the queue. apply is the path used to replay
     * it to views that attach after the call.
     */
    inner class ShowSkillsCommand(val list: List<Skill>) : ViewCommand<MyServicesActivityView>("showSkills", AddToEndStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.showSkills(list)
        }
    }


    /**
     * finishActivity is queued with OneExecutionStateStrategy, so it is delivered once. A view that
     * attaches after this call receives it only if no view had it yet.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.finishActivity()
        }

        // For this command afterApply takes it out of the queue, so it is not replayed to a view
        // that attaches afterwards.
        mViewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<MyServicesActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.finishActivity()
        }
    }


    /**
     * The code is stored in the command. If no view is attached, the finish with this code is
     * carried out on the next attach and not lost.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<MyServicesActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * Follows the same one-time rule as finishActivity, so it reaches either the views attached
     * now or the first view that attaches later.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<MyServicesActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.finishWithSuccess()
        }
    }


    /**
     * The start lambda, theme and language are all stored in the command. The lambda stays
     * referenced as long as the command remains in the queue, that is, until a view receives it.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String) : ViewCommand<MyServicesActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    /**
     * A null title, color or duration is stored as null and passed to the view as null, so any
     * default value is left to the view.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<MyServicesActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * Takes no arguments, so the queued command only records that the message must be shown once.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<MyServicesActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * The text is stored in ToastCommand and delivered once, either now or to the next view that
     * attaches.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.toast(string)
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) : ViewCommand<MyServicesActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.toast(string)
        }
    }


    /**
     * This overload takes a string resource id in place of text. Toast1Command has the same tag
     * "toast" as ToastCommand, so the two differ only by class and argument type.
     */
    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<MyServicesActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.toast(id)
        }
    }


    /**
     * Each toast-style method here uses OneExecutionStateStrategy, so none of these messages is
     * repeated when a view reattaches after delivery.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<MyServicesActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.toastIsDevelop()
        }
    }


    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<MyServicesActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.toastIsDisabled()
        }
    }


    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<MyServicesActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.toastScreenIsDisabled()
        }
    }


    /**
     * The error text is stored in the command and shown once. If no view is attached, it is shown
     * to the next view that attaches.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.errorLoad(string)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<MyServicesActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.errorLoad(string)
        }
    }


    /**
     * Resource-id overload of errorLoad. It has the same tag "errorLoad" and the same one-time
     * delivery as the String version.
     */
    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<MyServicesActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.errorLoad(id)
        }
    }


    /**
     * showProgressDialog and hideProgressDialog both use AddToEndStrategy, so every show and every
     * hide stays queued and a view that attaches later replays them in call order. For example,
     * show, hide, show leaves three commands, and the new view ends with the dialog showing.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand : ViewCommand<MyServicesActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.showProgressDialog()
        }
    }


    /**
     * A hide is queued as well, so a view that attaches after a show followed by a hide replays
     * both and ends with the dialog hidden, not open.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand : ViewCommand<MyServicesActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.hideProgressDialog()
        }
    }


    /**
     * initBottomBar also uses AddToEndStrategy, so each call is replayed to every view that
     * attaches later, not only to the views attached now.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<MyServicesActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.initBottomBar()
        }
    }


    /**
     * The retry callback is kept inside the queued command until delivered. It goes to the views
     * attached now or, if there are none, to the next view that attaches.
     */
    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.alertDisconnected(retry)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<MyServicesActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.alertDisconnected(retry)
        }
    }


    /**
     * Unlike the one-argument overload, this one also keeps msg. Both overloads share the tag
     * "alertDisconnected" and the same one-time delivery.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.alertDisconnected(msg, retry)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<MyServicesActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }


    /**
     * Every attached view gets the same onConfirm instance, so whatever each view does with it
     * runs that one callback.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.alertRemove(msg, onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both msg and the onConfirm callback are kept, so an alertRemove delivered later shows the
     * same text and runs the same callback.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<MyServicesActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }


    /**
     * argLoad uses AddToEndStrategy, so it is repeated on every later attach, and whatever the
     * view does in argLoad runs again each time.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    inner class ArgLoadCommand : ViewCommand<MyServicesActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.argLoad()
        }
    }


    /**
     * The activity argument is held by the queued command until delivered, possibly to a view
     * attached long after this call.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<MyServicesActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }


    /**
     * Same as the Uri overload but with a String path. The path is stored and passed through
     * without checks, and the activity is held the same way.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Has the same tag "gotoShowImage" as GotoShowImageCommand and differs only in carrying a path
     * in place of a Uri.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<MyServicesActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.gotoShowImage(activity, path)
        }
    }


    /**
     * Uses OneExecutionStateStrategy like the other navigation calls. If it happens while no view
     * is attached, the first view to attach receives gotoResignIn.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: MyServicesActivityView in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply replays gotoResignIn to a view that attaches while the command is still queued.
     */
    inner class GotoResignInCommand : ViewCommand<MyServicesActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyServicesActivityView) {
            view.gotoResignIn()
        }
    }



}
