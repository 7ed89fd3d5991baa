/*
 * Buffers presenter calls to the location filter screen so they still reach a view that detaches
 * and reattaches. Each override runs the same sequence: it builds a command holding its arguments,
 * queues it with beforeApply, returns early if no view is attached, calls the method directly on
 * each attached view, and then calls afterApply. The inner command classes let the queue re-invoke
 * the same view method through apply when a view attaches later. The order beforeApply, delivery,
 * afterApply is what lets a one-shot command stay pending when no view received it.
 */
package com.alsavo.auction.view.filters.location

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
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

/**
 * Moxy view state: every call is recorded in mViewCommands and then forwarded to each attached
 * view. The message, dialog and navigation commands use OneExecutionStateStrategy, so each is
 * delivered once and not replayed. All other commands use AddToEndStrategy, so each call is
 * appended to the queue and is not removed by later calls. A view that attaches later is replayed
 * their whole history in call order.
 */
class `LocationFilterFragmentView$$State` : MvpViewState<LocationFilterFragmentView>(), LocationFilterFragmentView {
    /**
     * Example: called with list A, then with list B and selectedLocationFilter null. Both commands
     * stay queued, so a view attaching afterwards receives setLocationFilters(A, …) and then
     * setLocationFilters(B, null, …), and ends up showing B.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        val command = SetLocationFiltersCommand(list, selectedLocationFilter, selectedLocationType)
        // Queuing happens before the view check, so the command is recorded even when no view is
        // attached and can be replayed later.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. For OneExecutionStateStrategy commands the entry
        // therefore stays queued until a view attaches and receives it. For AddToEndStrategy
        // commands this makes no difference, because those entries are kept anyway.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Live delivery calls the view method directly with the original arguments. The command's
        // apply is used only when the queue is replayed.
        for (view in mViews) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }

        // Reached only after every attached view has been called. Under OneExecutionStateStrategy
        // this removes the command from the queue; under AddToEndStrategy the entry is kept.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the three arguments for replay. selectedLocationFilter may be null and is passed on
     * unchanged.
     */
    inner class SetLocationFiltersCommand(val list: List<LocationFilterEntity>, val selectedLocationFilter: Int?, val selectedLocationType: LocationEntity.LocationType)
        : ViewCommand<LocationFilterFragmentView>("setLocationFilters", AddToEndStrategy::class.java) {
        /**
         * Invoked when the queue is replayed to a view that attaches later.
         */
        override fun apply(view: LocationFilterFragmentView) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
    }



    /**
     * Each call appends another entry, removed once a view has received it. A view attaching after
     * this has run does not receive finishActivity again.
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

        mViewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<LocationFilterFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * code is stored in the command, so a finish requested while no view is attached is carried
     * out with the same code by the next view that attaches.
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

    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<LocationFilterFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * A second call made before any view attaches adds a second entry, so the next view receives
     * finishWithSuccess twice.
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

    inner class FinishWithSuccessCommand : ViewCommand<LocationFilterFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The start lambda, theme and language are stored in the command. If no view is attached, the
     * next view to attach invokes startSignInActivity once with the same captured lambda.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
        // When several views are attached, each receives the same start lambda, theme and
        // language.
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

    /**
     * start is held by reference. Anything the lambda captures stays reachable for as long as this
     * command stays in the queue, which is until a view has received it.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, val theme: Int, val language: String) : ViewCommand<LocationFilterFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * title, color and duration are nullable and forwarded as given. Each call adds a separate
     * queued message, which is shown once and never again on replay.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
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

    inner class ShowMessageCommand(val message: String, val title: String?, val color: Int?, val duration: Int?): ViewCommand<LocationFilterFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * Takes no arguments, so queued entries are identical, but two calls made while detached still
     * mean two deliveries on attach.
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

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<LocationFilterFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    override fun toast(text: String) {
        // ToastCommand keeps text in its field named string.
        val command = ToastCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload and Toast1Command share the tag "toast". OneExecutionStateStrategy keeps
     * entries regardless of tag, so pending text toasts and resource toasts are both delivered in
     * order.
     */
    inner class ToastCommand(val string: String) : ViewCommand<LocationFilterFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toast(string)
        }
    }

    /**
     * id is stored as an Int in Toast1Command and forwarded unchanged to each view, both live and
     * on replay.
     */
    override fun toast(@StringRes id: Int) {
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

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<LocationFilterFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toast(id)
        }
    }

    /**
     * Each call is queued separately and delivered once, like the other argumentless messages.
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

    inner class ToastIsDevelopCommand : ViewCommand<LocationFilterFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastIsDevelop()
        }
    }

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

    inner class ToastIsDisabledCommand : ViewCommand<LocationFilterFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastIsDisabled()
        }
    }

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

    inner class ToastScreenIsDisabledCommand : ViewCommand<LocationFilterFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * text is held in ErrorLoadCommand until a view receives it.
     */
    override fun errorLoad(text: String) {
        val command = ErrorLoadCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoadCommand(val string: String) : ViewCommand<LocationFilterFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.errorLoad(string)
        }
    }

    /**
     * Uses the same delivery rules as errorLoad(text). The two overloads are separate command
     * classes, so each replays with its own argument type.
     */
    override fun errorLoad(@StringRes id: Int) {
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

    /**
     * Shares the tag "errorLoad" with ErrorLoadCommand. Both overloads are kept side by side in
     * the queue until delivered.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<LocationFilterFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.errorLoad(id)
        }
    }

    /**
     * Under AddToEndStrategy every show call stays queued alongside every hide call. Example:
     * show, hide, show leaves three entries, so an attaching view replays all three and ends with
     * the dialog shown. Show then hide replays to a hidden dialog.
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

    inner class ShowProgressDialogCommand : ViewCommand<LocationFilterFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.showProgressDialog()
        }
    }

    /**
     * These entries interleave with showProgressDialog's in the queue, and replay order decides
     * the final dialog state.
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

    inner class HideProgressDialogCommand : ViewCommand<LocationFilterFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Queued under AddToEndStrategy, so every view that attaches replays initBottomBar once for
     * each earlier call.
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

    inner class InitBottomBarCommand : ViewCommand<LocationFilterFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.initBottomBar()
        }
    }

    /**
     * The action lambda is stored in the command until a view has received it. A view attaching
     * after a detached call gets the same callback instance, not a new one.
     */
    override fun alertDisconnected(action: () -> Unit) {
        val command = AlertDisconnectedCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The field is named retry but holds the action passed to alertDisconnected.
     */
    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<LocationFilterFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * This overload shares the tag "alertDisconnected" with the action-only one. Each call is
     * queued separately, and neither replaces the other.
     */
    override fun alertDisconnected(msg: String, action: () -> Unit) {
        val command = AlertDisconnected1Command(msg, action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<LocationFilterFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * msg and action are held until delivery; onConfirm in the command is that same action.
     */
    override fun alertRemove(msg: String, action: () -> Unit) {
        val command = AlertRemoveCommand(msg, action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertRemove(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<LocationFilterFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Uses AddToEndStrategy, so unlike the dialogs and messages, argLoad is re-run on every view
     * attach, once per earlier call.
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

    inner class ArgLoadCommand : ViewCommand<LocationFilterFragmentView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The FragmentActivity passed here is stored in the command until a view has received it. A
     * view attaching after a detached call gets that same instance, even in a newer activity.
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
     * Keeps references to activity and uri until a view has received the command.
     */
    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<LocationFilterFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * This path overload follows the same queuing and activity retention as the Uri overload. The
     * path string is forwarded unchanged.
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

    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<LocationFilterFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * If no view is attached, the request waits in the queue, and the next attaching view receives
     * it once per call.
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

    inner class GotoResignInCommand : ViewCommand<LocationFilterFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationFilterFragmentView) {
            view.gotoResignIn()
        }
    }

}
