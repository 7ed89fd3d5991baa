/*
 * Sits between a presenter and the attached screens. Each view method builds a command that holds
 * its arguments, records the command in the queue, forwards the call to every attached view, and
 * then lets the command's strategy decide whether the command stays queued. When a view attaches,
 * the queue is replayed through each command's apply, so calls made while no view was present
 * still reach it. AddToEndStrategy commands stay queued after delivery and are replayed on every
 * reattach. OneExecutionStateStrategy commands are dropped once they have been delivered live.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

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

/**
 * Every override follows the same four steps: build the command, call beforeApply, deliver to the
 * attached views, call afterApply. Adding a view method needs both an override and a matching
 * command class, because replay to a newly attached view goes through the command's apply and not
 * through the override.
 */
open class `ExchangeActivityView$$State` : MvpViewState<ExchangeActivityView>(), ExchangeActivityView {

    override fun gotoResignIn() {
        val command = GotoResignInCommand()
        // The command is queued before the views are checked. With no view attached, the call is
        // still kept and delivered on attach, not lost. Moving this below the early return would
        // drop calls made while the screen is detached.
        mViewCommands.beforeApply(command)

        // mViews holds the attached views and is checked for both null and empty. Returning here
        // skips afterApply, so the strategy never treats this command as delivered.
        if (mViews == null || mViews.isEmpty()) { return }

        // Live delivery calls the view method directly rather than going through command.apply.
        // Both paths reach the same method with the same arguments. With two attached views, each
        // one receives the call once.
        for (view in mViews) {
            view.gotoResignIn()
        }

        // For one-execution commands this removes the entry that beforeApply just added, so a call
        // delivered live is not replayed later. For AddToEndStrategy commands the queue is left as
        // it is.
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy every call appends a new entry. Repeated calls pile up until
     * delivered, each once and in order, not merged.
     */
    inner class GotoResignInCommand : ViewCommand<ExchangeActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {


        /**
         * Runs when the queue is replayed to a view that attached after the call was made.
         */
        override fun apply(view: ExchangeActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * The activity is stored in the command. A delayed delivery therefore hands the view the same
     * activity instance that was passed at call time.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "gotoShowImage" tag with the Uri variant. Under OneExecutionStateStrategy the tag
     * does not merge them, and both stay in the queue until delivered.
     */
    inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ExchangeActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Differs from the String overload only in its argument type. Each overload has its own
     * command class, so replay calls back the matching overload.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ExchangeActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * Under AddToEndStrategy argLoad stays queued after delivery, so each reattached view runs it
     * again. Two calls leave two entries, and a reattach replays both.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command has no arguments, so every replayed entry makes the same call.
     */
    inner class ArgLoadCommand : ViewCommand<ExchangeActivityView>("argLoad", AddToEndStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.argLoad()
        }
    }

    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        // The lambda is held by the queued command until a view receives it, possibly on a later
        // attach. Anything it captures stays reachable while the command is queued.
        val command = AlertRemoveCommand(msg, onConfirm)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.alertRemove(msg, onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit) : ViewCommand<ExchangeActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * Both alertDisconnected overloads use the same tag, with or without msg. Each call is still
     * queued as its own entry and delivered once, in call order.
     */
    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        val command = AlertDisconnected1Command(msg, retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.alertDisconnected(msg, retry)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds retry until delivery, so the view receives the same function instance the presenter
     * passed.
     */
    inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit) : ViewCommand<ExchangeActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    override fun alertDisconnected(retry: () -> Unit) {
        val command = AlertDisconnectedCommand(retry)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.alertDisconnected(retry)
        }

        mViewCommands.afterApply(command)
    }

    inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<ExchangeActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * initBottomBar stays in the queue after delivery. Every reattach repeats the setup at the
     * position where it was first called among the other kept commands.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomBarCommand : ViewCommand<ExchangeActivityView>("initBottomBar", AddToEndStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.initBottomBar()
        }
    }

    /**
     * Hide and show are both kept under AddToEndStrategy and replay in call order. For example,
     * show then hide leaves two entries, and a reattached view ends with hide applied last. Show,
     * hide, show leaves three entries and ends with show.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand : ViewCommand<ExchangeActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Each call adds another kept entry, even when the previous call was also a show.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand : ViewCommand<ExchangeActivityView>("showProgressDialog", AddToEndStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * The Int overload passes a resource id, and no text is looked up in this class.
     */
    override fun errorLoad(@StringRes id: Int) {
        val command = ErrorLoad1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.errorLoad(id)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The id is stored as given and resolved to text by the view when delivered.
     */
    inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<ExchangeActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * The String overload delivers the text exactly as given.
     */
    override fun errorLoad(string: String) {
        val command = ErrorLoadCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.errorLoad(string)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "errorLoad" tag with the resource-id command. Both kinds stay queued side by
     * side until delivered.
     */
    inner class ErrorLoadCommand(val string: String) : ViewCommand<ExchangeActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * Toasts use OneExecutionStateStrategy. A toast requested while detached is shown once on the
     * next attach and is not repeated on later reattaches.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastScreenIsDisabledCommand : ViewCommand<ExchangeActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    /**
     * Same one-shot pattern as the other toasts: kept only while no view has received it.
     */
    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDisabledCommand : ViewCommand<ExchangeActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.toastIsDisabled()
        }
    }

    /**
     * No arguments are stored, so every delivered entry makes the same call.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastIsDevelopCommand : ViewCommand<ExchangeActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.toastIsDevelop()
        }
    }

    override fun toast(@StringRes id: Int) {
        val command = Toast1Command(id)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.toast(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class Toast1Command(@StringRes val id: Int) : ViewCommand<ExchangeActivityView>("toast", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.toast(id)
        }
    }

    /**
     * Shares the "toast" tag with the id overload. The two are still separate queue entries and
     * replay in the order they were called.
     */
    override fun toast(string: String) {
        val command = ToastCommand(string)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.toast(string)
        }

        mViewCommands.afterApply(command)
    }

    inner class ToastCommand(val string: String) : ViewCommand<ExchangeActivityView>("toast", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.toast(string)
        }
    }

    /**
     * A one-shot call with no arguments. Two calls made while detached are both delivered on the
     * next attach.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ExchangeActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * color and duration are nullable Int values. Passing null for either reaches the view
     * unchanged, and handling it is left to the view.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Nullable fields are kept as null in the queue, so a later delivery passes the same nulls.
     */
    inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<ExchangeActivityView>("showMessage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * The theme arrives as themeId but is stored in the command as theme. The same value, together
     * with start and language, is passed on at replay.
     */
    override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes themeId: Int, language: String) {
        val command = StartSignInActivityCommand(start, themeId, language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.startSignInActivity(start, themeId, language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The start function type is (activity, theme, language). The command keeps it and calls the
     * view with the same three values when it is delivered.
     */
    inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String) : ViewCommand<ExchangeActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * A finish requested while no view is attached is kept and delivered to the next attached
     * view, once.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    inner class FinishWithSuccessCommand : ViewCommand<ExchangeActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.finishWithSuccess()
        }
    }

    /**
     * The code is stored as given. Nothing here checks or maps it, so the view receives exactly
     * the Int that was passed.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like the other finish commands. Each call carries its own code, so two queued
     * calls deliver two codes in order.
     */
    inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ExchangeActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    /**
     * Uses the same one-execution rule as finishWithSuccess and finishActivityWithCode. None of
     * them replaces another in the queue.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<ExchangeActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.finishActivity()
        }
    }

    /**
     * The command keeps the same list objects that were passed in. Any change made to those
     * objects before a replay shows up in what the view receives.
     */
    override fun showSkills(list: List<Skill>, selected: List<Int>) {
        val command = ShowSkillsCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) { return }

        for (view in mViews) {
            view.showSkills(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy every showSkills call is kept and replayed in order. For example,
     * calls with lists A and then B give a reattached view both, with A first and B applied last.
     */
    inner class ShowSkillsCommand(val list: List<Skill>, val selected: List<Int>) : ViewCommand<ExchangeActivityView>("showSkills", AddToEndStrategy::class.java) {


        override fun apply(view: ExchangeActivityView) {
            view.showSkills(list, selected)
        }
    }
}
