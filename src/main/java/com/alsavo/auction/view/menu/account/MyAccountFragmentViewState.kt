/*
 * Turns each presenter call on MyAccountFragmentView into a command object and sends it on to the
 * attached views, so views that detach and reattach still get the calls they need. Every override
 * runs the same steps in the same order: build the command, pass it to mViewCommands.beforeApply,
 * return early if mViews is null or empty, call the same method on each view, and finish with
 * afterApply. The inner command classes hold the call's arguments and repeat the call through
 * apply when the queue is restored to a view. mViews and mViewCommands come from MvpViewState and
 * are shared by every method here.
 */
package com.alsavo.auction.view.menu.account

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
import com.alsavo.auction.data.model.entity.ContractorProfileEntity

/**
 * Sits between the presenter and the attached views. Each call becomes a command that is recorded
 * in mViewCommands and then forwarded to every view in mViews. The message, dialog and navigation
 * commands use OneExecutionStateStrategy, so they are delivered once and not replayed. The rest use
 * AddToEndStrategy, so those calls are kept and replayed in call order to a view that attaches
 * later. A re-created fragment therefore catches up on all of them.
 */
class `MyAccountFragmentView$$State` : MvpViewState<MyAccountFragmentView>(), MyAccountFragmentView {

    /**
     * The profile is the only screen data this state carries. Its command uses AddToEndStrategy,
     * so every profile shown stays queued and is replayed in call order; the last one applied is
     * the most recent call.
     */
    override fun showProfile(profileEntity: ContractorProfileEntity) {
        val command = ShowProfileCommand(profileEntity)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached; that record is what lets a later view receive the profile.
        mViewCommands.beforeApply(command)

        // A null set and an empty set both mean there is nobody to notify. The method returns with
        // the command recorded, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly. apply in ShowProfileCommand is the path that
        // replays it to views that attach later.
        for (view in mViews) {
            view.showProfile(profileEntity)
        }

        // afterApply is reached only after every attached view was called. Under AddToEndStrategy
        // the command stays in the queue afterwards too.
        mViewCommands.afterApply(command)
    }

    /**
     * The string "showProfile" is the command's tag. AddToEndStrategy orders commands by call
     * order and does not use the tag to replace earlier ones.
     */
    inner class ShowProfileCommand(val profileEntity: ContractorProfileEntity) :
        ViewCommand<MyAccountFragmentView>("showProfile", AddToEndStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.showProfile(profileEntity)
        }
    }


    /**
     * This is queued like any other call, so if no view is attached, the next view to attach
     * receives finishActivity once.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivity()
        }

        // Under OneExecutionStateStrategy, afterApply is where the command leaves the queue, so a
        // finish that already reached a view is not repeated after re-creation.
        mViewCommands.afterApply(command)
    }

    inner class FinishActivityCommand :
        ViewCommand<MyAccountFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.finishActivity()
        }
    }


    /**
     * Example: called with code 2 while no view is attached, the command holding 2 waits in the
     * queue, and the next view to attach gets finishActivityWithCode(2) once.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The code is kept in the command, so a later delivery finishes with the same result code.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) :
        ViewCommand<MyAccountFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.finishActivityWithCode(code)
        }
    }


    /**
     * It takes no arguments, so the queued command carries only its tag and strategy. Like the
     * other finish calls, it is removed once it has been delivered.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand :
        ViewCommand<MyAccountFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.finishWithSuccess()
        }
    }


    /**
     * start is only passed along. This class never invokes it, and the same function, theme and
     * language reach each view.
     */
    override fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        theme: Int, language: String
    ) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartSignInActivityCommand(
        val start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes val theme: Int,
        val language: String
    ) : ViewCommand<MyAccountFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }


    /**
     * A null title, color or duration is recorded and delivered as null; any defaulting is left to
     * the view.
     */
    override fun showMessage(message: String, title: String?, color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String,
        val title: String?,
        @ColorInt val color: Int?,
        val duration: Int?
    ) : ViewCommand<MyAccountFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }


    /**
     * It has no arguments and is one-execution, so a generic error notice reaches each view at
     * most once and is not shown again after re-creation.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand :
        ViewCommand<MyAccountFragmentView>(
            "showSomethingHappenedWrongMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyAccountFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }


    /**
     * This shares the tag "toast" with the Int overload. The two commands are still separate
     * classes, so each applies its own overload.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The field is named string while the method parameter is message. apply passes it to the
     * String overload of toast.
     */
    inner class ToastCommand(val string: String) :
        ViewCommand<MyAccountFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.toast(string)
        }
    }


    override fun toast(id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class Toast1Command(@StringRes val id: Int) :
        ViewCommand<MyAccountFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.toast(id)
        }
    }


    /**
     * Like the other toasts, it is one-execution: once it reaches a view, a re-created fragment
     * does not show it again.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand :
        ViewCommand<MyAccountFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.toastIsDevelop()
        }
    }


    /**
     * It follows the same record, notify, afterApply order as toastIsDevelop and is dropped from
     * the queue after delivery.
     */
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand :
        ViewCommand<MyAccountFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.toastIsDisabled()
        }
    }


    /**
     * It is kept apart from toastIsDisabled by its own tag and command class, so each one applies
     * only its own view method.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand :
        ViewCommand<MyAccountFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.toastScreenIsDisabled()
        }
    }


    /**
     * A load error is reported once through OneExecutionStateStrategy. Unlike the profile and the
     * progress dialog, it is not kept for views that attach after it was delivered.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with ToastCommand, the field is named string and holds the message passed to errorLoad.
     */
    inner class ErrorLoadCommand(val string: String) :
        ViewCommand<MyAccountFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.errorLoad(string)
        }
    }


    /**
     * This shares the tag "errorLoad" with the String overload and is delivered through
     * ErrorLoad1Command with the resource id.
     */
    override fun errorLoad(id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoad1Command(@StringRes val id: Int) :
        ViewCommand<MyAccountFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.errorLoad(id)
        }
    }


    /**
     * With AddToEndStrategy every show and hide is kept in order, and a view that attaches later
     * replays the whole sequence. Example: show, hide, show replays as three calls and ends on
     * show; show then hide ends on hide.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand :
        ViewCommand<MyAccountFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.showProgressDialog()
        }
    }


    /**
     * Each hide is queued after the earlier show rather than replacing it, so only their order
     * decides the final state on replay.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand :
        ViewCommand<MyAccountFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.hideProgressDialog()
        }
    }


    /**
     * It is queued with AddToEndStrategy, so each view that attaches later, including a re-created
     * fragment, runs initBottomBar again when the queue is restored.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand :
        ViewCommand<MyAccountFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.initBottomBar()
        }
    }


    /**
     * The retry function is passed through untouched and nothing here calls it. Only the view can
     * decide whether it runs.
     */
    override fun alertDisconnected(function: () -> Unit) {
        val command = AlertDisconnectedCommand(function)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(function)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is captured at call time, and a later delivery passes that same function object
     * to the new view.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) :
        ViewCommand<MyAccountFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.alertDisconnected(retry)
        }
    }


    /**
     * This shares the tag "alertDisconnected" with the overload without a message, and it is
     * applied with the message given here.
     */
    override fun alertDisconnected(message: String, function: () -> Unit) {
        val command = AlertDisconnected1Command(message, function)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(message, function)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * msg and retry are stored together, so a queued alert keeps the message and the retry
     * function from the same call.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) :
        ViewCommand<MyAccountFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }


    /**
     * function reaches the view unchanged and is not invoked here. If no view is attached, the
     * pair waits in the queue for the next view.
     */
    override fun alertRemove(message: String, function: () -> Unit) {
        val command = AlertRemoveCommand(message, function)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertRemove(message, function)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onConfirm holds the function passed as function. The names differ, but it is the same
     * object.
     */
    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) :
        ViewCommand<MyAccountFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }


    /**
     * Unlike the other no-argument notices, argLoad is queued with AddToEndStrategy, so each call
     * is replayed to a later view once per call made.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    inner class ArgLoadCommand :
        ViewCommand<MyAccountFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.argLoad()
        }
    }


    /**
     * The activity passed at call time is stored in the command. A later delivery hands that same
     * instance to the new view, even when the view now lives in a different activity.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The activity and the uri are held for as long as the command is queued, which under
     * OneExecutionStateStrategy lasts until a view has received it.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) :
        ViewCommand<MyAccountFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }


    /**
     * Same as the Uri overload, but with a path string; both share the tag "gotoShowImage" and
     * apply their own variant.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) :
        ViewCommand<MyAccountFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }


    /**
     * Going back to sign in is one-execution. It is queued while no view is attached and dropped
     * after it reaches a view, so a re-created screen does not navigate twice.
     */
    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    inner class GotoResignInCommand :
        ViewCommand<MyAccountFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAccountFragmentView) {
            view.gotoResignIn()
        }
    }


}
