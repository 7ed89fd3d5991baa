/*
 * Turns each presenter call on the service detail view into a command object that mViewCommands
 * records, then hands the same arguments to every view in mViews, and finally reports the command
 * back through afterApply once the loop ends. The inner command classes store those arguments and
 * replay the matching view method when the library restores state into a view that attaches later.
 * Each command names its strategy: under AddToEndStrategy a command stays queued and is replayed
 * on every later attach, while under OneExecutionStateStrategy it is removed once a full delivery
 * finishes. Every method keeps the order beforeApply, delivery, afterApply.
 */
package com.alsavo.auction.view.menu.skill.general.detail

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
 * Every method queues its command before delivering it, so a view that attaches later still
 * receives every call it missed, except OneExecutionStateStrategy commands (messages, dialogs,
 * navigation) that another view already got.
 */
class `ServiceDetailActivityView$$State` : MvpViewState<ServiceDetailActivityView>(), ServiceDetailActivityView {
	/**
	 * Each call appends another command under AddToEndStrategy and none is removed, so after
	 * showSkill(a) then showSkill(b) a view attaching later receives a and then b, in that order,
	 * and b is the last one applied.
	 */
	override fun showSkill(skill: Skill) {
		val command = ShowSkillCommand(skill)
		mViewCommands.beforeApply(command)

		// mViews is checked for null as well as empty; returning here skips afterApply, so even a
		// OneExecutionStateStrategy command stays queued until some view attaches and receives it.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		// Every attached view gets the same arguments in the order mViews iterates; if one view
		// throws, the exception leaves this method before afterApply, so the command is still
		// queued.
		for (view in mViews) {
			view.showSkill(skill)
		}

		// afterApply runs only after the whole loop, so a one-shot command is dropped only once
		// every view attached at this moment has it; for AddToEndStrategy commands such as this
		// one it leaves the queue unchanged.
		mViewCommands.afterApply(command)
	}

	/**
	 * The finish command is dropped after delivery under OneExecutionStateStrategy, so a view that
	 * attaches again does not receive it again.
	 */
	override fun finishActivity() {
		val command = FinishActivityCommand()
		mViewCommands.beforeApply(command)

		// With no view attached the finish waits in the queue, and the first view to attach
		// afterwards is the one that finishes.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.finishActivity()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The code is stored in the command, so a later delivery finishes with the same code as the
	 * call.
	 */
	override fun finishActivityWithCode(code: Int) {
		// Any Int, zero and negatives included, is stored and forwarded unchanged; this class does
		// not check the code.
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
	 * The command takes no arguments, yet each call builds a new one; two calls made while no view
	 * is attached leave two queued commands, and the next view to attach receives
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

	/**
	 * The start lambda is stored in the queue with the same theme and language until a view has
	 * received it, and is not invoked again on replay.
	 */
	override fun startSignInActivity(start: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
		val command = StartSignInActivityCommand(start, theme, language)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			// Views receive the lambda itself; this class never invokes start, it only stores and
			// forwards it.
			view.startSignInActivity(start, theme, language)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * A null title, color or duration is passed through unchanged and stored as-is until delivered.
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

	/**
	 * Like the other one-shot calls without arguments, repeated calls while detached are each kept
	 * and each replayed once, not merged into one.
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

	override fun toast(text: String) {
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

	override fun errorLoad(text: String) {
		// errorLoad is one-shot, so an error text reported while detached reaches only the next
		// view to attach, and is then gone from the queue.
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
	 * Show and hide are never removed from the queue, so a view attaching after show, hide, show
	 * receives all three in that order and the last call it gets is show.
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

	/**
	 * Under AddToEndStrategy every earlier call is replayed, so a view attaching after two calls
	 * runs initBottomBar twice.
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

	/**
	 * The callback is kept with the command and handed to each view that receives the call, now or
	 * on a later attach.
	 */
	override fun alertDisconnected(retry: () -> Unit) {
		val command = AlertDisconnectedCommand(retry)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			// Every attached view is handed the same retry instance, so if more than one view
			// invokes it, it runs more than once.
			view.alertDisconnected(retry)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The message and callback are both stored, so a later delivery shows the same text with the
	 * same callback.
	 */
	override fun alertDisconnected(msg: String, retry: () -> Unit) {
		val command = AlertDisconnected1Command(msg, retry)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.alertDisconnected(msg, retry)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The callback is stored with the message and handed to the view that receives the command,
	 * now or on a later attach.
	 */
	override fun alertRemove(msg: String, onConfirm: () -> Unit) {
		val command = AlertRemoveCommand(msg, onConfirm)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.alertRemove(msg, onConfirm)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * argLoad accumulates like showSkill: each call made so far is replayed, in order, to any view
	 * that attaches later.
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

	/**
	 * The queued command holds this activity for as long as the command stays queued, until a view
	 * has received it.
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

	override fun gotoShowImage(activity: FragmentActivity, path: String) {
		// The path overload is recorded as GotoShowImage1Command; like the Uri form it keeps the
		// activity given here, not the view that later receives the command.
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

	/**
	 * This is queued like every other call but dropped once delivered, so a view that attaches
	 * later is sent to re-sign-in only if no view had the call yet.
	 */
	override fun gotoResignIn() {
		val command = GotoResignInCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		// Every view attached now is sent to re-sign-in, and the command is removed only after the
		// last of them has had it.
		for (view in mViews) {
			view.gotoResignIn()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * As inner classes, commands also reference this state object; apply is the path the library
	 * uses to replay a recorded call into a view, with the arguments captured at call time.
	 */
	inner class ShowSkillCommand(val skill: Skill) : ViewCommand<ServiceDetailActivityView>("showSkill", AddToEndStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.showSkill(skill)
		}
	}

	/**
	 * The tag is the method name; the one-shot strategy removes this exact command instance after
	 * delivery, so another queued finish command is not removed with it.
	 */
	inner class FinishActivityCommand : ViewCommand<ServiceDetailActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.finishActivity()
		}
	}

	inner class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<ServiceDetailActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.finishActivityWithCode(code)
		}
	}

	inner class FinishWithSuccessCommand : ViewCommand<ServiceDetailActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.finishWithSuccess()
		}
	}

	/**
	 * All three constructor values are kept, so apply repeats startSignInActivity with the theme
	 * and language of the original call.
	 */
	inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit,
										   @StyleRes val theme: Int,
										   val language: String
	) : ViewCommand<ServiceDetailActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.startSignInActivity(start, theme, language)
		}
	}

	/**
	 * The nullable fields stay as given; any default for a missing title, color or duration is up
	 * to the view.
	 */
	inner class ShowMessageCommand(val message: String,
								   val title: String?,
								   @ColorInt val color: Int?,
								   val duration: Int?
	) : ViewCommand<ServiceDetailActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.showMessage(message, title, color, duration)
		}
	}

	inner class ShowSomethingHappenedWrongMessageCommand : ViewCommand<ServiceDetailActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.showSomethingHappenedWrongMessage()
		}
	}

	inner class ToastCommand(val string: String) : ViewCommand<ServiceDetailActivityView>("toast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.toast(string)
		}
	}

	/**
	 * Shares the toast tag with ToastCommand but is its own class, so replay calls the Int
	 * overload with the resource id rather than the String one.
	 */
	inner class Toast1Command(@StringRes val id: Int) : ViewCommand<ServiceDetailActivityView>("toast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.toast(id)
		}
	}

	inner class ToastIsDevelopCommand : ViewCommand<ServiceDetailActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.toastIsDevelop()
		}
	}

	inner class ToastIsDisabledCommand : ViewCommand<ServiceDetailActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.toastIsDisabled()
		}
	}

	inner class ToastScreenIsDisabledCommand : ViewCommand<ServiceDetailActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.toastScreenIsDisabled()
		}
	}

	inner class ErrorLoadCommand(val string: String) : ViewCommand<ServiceDetailActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.errorLoad(string)
		}
	}

	/**
	 * Same split as Toast1Command: the errorLoad tag is shared, but apply calls the Int overload.
	 */
	inner class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<ServiceDetailActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.errorLoad(id)
		}
	}

	/**
	 * Show and hide are separate commands under AddToEndStrategy, so a hide does not take the
	 * matching show out of the queue; both stay.
	 */
	inner class ShowProgressDialogCommand : ViewCommand<ServiceDetailActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.showProgressDialog()
		}
	}

	inner class HideProgressDialogCommand : ViewCommand<ServiceDetailActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.hideProgressDialog()
		}
	}

	inner class InitBottomBarCommand : ViewCommand<ServiceDetailActivityView>("initBottomBar", AddToEndStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.initBottomBar()
		}
	}

	/**
	 * Keeps the retry lambda, and whatever it captured, reachable from the queue until the command
	 * has been applied and removed.
	 */
	inner class AlertDisconnectedCommand(val retry: () -> Unit) : ViewCommand<ServiceDetailActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.alertDisconnected(retry)
		}
	}

	inner class AlertDisconnected1Command(val msg:String, val retry: () -> Unit) : ViewCommand<ServiceDetailActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.alertDisconnected(msg, retry)
		}
	}

	inner class AlertRemoveCommand(val msg:String, val onConfirm: () -> Unit) : ViewCommand<ServiceDetailActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.alertRemove(msg, onConfirm)
		}
	}

	inner class ArgLoadCommand : ViewCommand<ServiceDetailActivityView>("argLoad", AddToEndStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.argLoad()
		}
	}

	inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<ServiceDetailActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.gotoShowImage(activity, uri)
		}
	}

	inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<ServiceDetailActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.gotoShowImage(activity, path)
		}
	}

	/**
	 * The empty parentheses make no difference: it is built and applied like the other commands
	 * without arguments.
	 */
	inner class GotoResignInCommand() : ViewCommand<ServiceDetailActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ServiceDetailActivityView) {
			view.gotoResignIn()
		}
	}
}
