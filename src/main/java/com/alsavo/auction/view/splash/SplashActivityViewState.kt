/*
 * Records each splash-view call as a Moxy ViewCommand and passes it to every attached view, so the
 * presenter can call view methods whether or not a view is attached. Every override follows one
 * path: build a command holding the arguments, hand it to mViewCommands.beforeApply, return early
 * if mViews is null or empty, otherwise call the same method on each view, then call
 * mViewCommands.afterApply. The command queue in mViewCommands and the view list mViews belong to
 * MvpViewState and are shared by all overrides. When a view attaches, commands still queued are
 * replayed through each command's apply. The strategy named in each command decides what stays
 * queued: AddToEndStrategy commands remain after delivery, and OneExecutionStateStrategy commands
 * are dropped once delivered.
 */
package com.alsavo.auction.view.splash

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

/**
 * View state that records every call as a command and forwards it to the attached views.
 */
class `SplashActivityView$$State`: MvpViewState<SplashActivityView>(), SplashActivityView {

	//region METHODS
	inner class StartMainActivityCommand: ViewCommand<SplashActivityView>("startMainActivity", AddToEndStrategy::class.java) {
		/**
		 * This is the replay path, used when a queued command is restored to a newly attached
		 * view; the override below calls views directly instead.
		 */
		override fun apply(view: SplashActivityView) {
			view.startMainActivity()
		}
	}

	/**
	 * Example: called once with no view attached, the command is queued and the method returns.
	 * When a view attaches it receives startMainActivity through apply, and because
	 * AddToEndStrategy keeps the command, a view attached again later receives it once more.
	 */
	override fun startMainActivity() {
		val command = StartMainActivityCommand()
		// Queuing happens before the attachment check so the command is kept even when nobody can
		// receive it yet.
		mViewCommands.beforeApply(command)

		// Returning here skips afterApply, so the strategy never gets to drop the command; that is
		// what keeps it waiting for the next attach.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		// Views are called in list order with the raw arguments, not through the command object.
		mViews.forEach { it.startMainActivity() }

		// Under AddToEndStrategy this leaves the command in the queue, so it counts as state to
		// restore on every attach.
		mViewCommands.afterApply(command)
	}

	/**
	 * With OneExecutionStateStrategy the command waits in the queue until a view has received it
	 * and is then removed, so a finish request is not repeated on a later attach.
	 */
	inner class FinishActivityCommand: ViewCommand<SplashActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.finishActivity()
		}
	}

	override fun finishActivity() {
		val command = FinishActivityCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.finishActivity() }
		// Only this call removes the command; if the early return was taken, the command stays
		// queued for the next attach.
		mViewCommands.afterApply(command)
	}

	/**
	 * The code is stored in the command so a later delivery finishes with the same value.
	 */
	inner class FinishActivityWithCodeCommand(val code: Int): ViewCommand<SplashActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.finishActivityWithCode(code)
		}
	}

	override fun finishActivityWithCode(code: Int) {
		val command = FinishActivityWithCodeCommand(code)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.finishActivityWithCode(code) }
		mViewCommands.afterApply(command)
	}

	inner class FinishWithSuccessCommand: ViewCommand<SplashActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.finishWithSuccess()
		}
	}

	override fun finishWithSuccess() {
		val command = FinishWithSuccessCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.finishWithSuccess() }
		mViewCommands.afterApply(command)
	}

	/**
	 * The property is named start but holds the startActivity argument; theme and language are
	 * kept beside it so a delayed delivery passes the same three values.
	 */
	inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @StyleRes val theme: Int, val language: String): ViewCommand<SplashActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.startSignInActivity(start, theme, language)
		}
	}

	/**
	 * The lambda is never invoked here, only handed to each view; with no view attached it waits
	 * in the queue together with theme and language.
	 */
	override fun startSignInActivity(startActivity: (AppCompatActivity, Int, String) -> Unit, @StyleRes theme: Int, language: String) {
		val command = StartSignInActivityCommand(startActivity, theme, language)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.startSignInActivity(startActivity, theme, language) }
		mViewCommands.afterApply(command)
	}

	/**
	 * The nullable title, color and duration pass through the command unchanged, so any handling
	 * of null belongs to the view.
	 */
	inner class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?): ViewCommand<SplashActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.showMessage(message, title, color, duration)
		}
	}

	/**
	 * A single call delivered while one view is attached shows the message once and is then
	 * removed; it is not replayed on rotation or reattach.
	 */
	override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
		val command = ShowMessageCommand(message, title, color, duration)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.showMessage(message, title, color, duration) }
		mViewCommands.afterApply(command)
	}

	inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<SplashActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.showSomethingHappenedWrongMessage()
		}
	}

	override fun showSomethingHappenedWrongMessage() {
		val command = ShowSomethingHappenedWrongMessageCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.showSomethingHappenedWrongMessage() }
		mViewCommands.afterApply(command)
	}

	/**
	 * This command and Toast1Command share the tag toast; the two overloads are kept apart by
	 * command class, not by tag.
	 */
	inner class ToastCommand(val string: String): ViewCommand<SplashActivityView>("toast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.toast(string)
		}
	}

	override fun toast(text: String) {
		val command = ToastCommand(text)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.toast(text) }
		mViewCommands.afterApply(command)
	}

	inner class Toast1Command(@StringRes val id: Int): ViewCommand<SplashActivityView>("toast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.toast(id)
		}
	}

	override fun toast(@StringRes id: Int) {
		val command = Toast1Command(id)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.toast(id) }
		mViewCommands.afterApply(command)
	}

	/**
	 * Like the other toast commands, this uses OneExecutionStateStrategy, so a toast is shown at
	 * most once per call, even if views reattach.
	 */
	inner class ToastIsDevelopCommand: ViewCommand<SplashActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.toastIsDevelop()
		}
	}

	override fun toastIsDevelop() {
		val command = ToastIsDevelopCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.toastIsDevelop() }
		mViewCommands.afterApply(command)
	}

	inner class ToastIsDisabledCommand: ViewCommand<SplashActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.toastIsDisabled()
		}
	}

	override fun toastIsDisabled() {
		val command = ToastIsDisabledCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.toastIsDisabled() }
		mViewCommands.afterApply(command)
	}

	inner class ToastScreenIsDisabledCommand: ViewCommand<SplashActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.toastScreenIsDisabled()
		}
	}

	override fun toastScreenIsDisabled() {
		val command = ToastScreenIsDisabledCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.toastScreenIsDisabled() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Shares the tag errorLoad with ErrorLoad1Command, which carries a string resource id instead
	 * of text.
	 */
	inner class ErrorLoadCommand(val string: String): ViewCommand<SplashActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.errorLoad(string)
		}
	}

	override fun errorLoad(text: String) {
		val command = ErrorLoadCommand(text)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.errorLoad(text) }
		mViewCommands.afterApply(command)
	}

	inner class ErrorLoad1Command(@StringRes val id: Int): ViewCommand<SplashActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.errorLoad(id)
		}
	}

	override fun errorLoad(@StringRes id: Int) {
		val command = ErrorLoad1Command(id)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.errorLoad(id) }
		mViewCommands.afterApply(command)
	}

	/**
	 * Show and hide both use AddToEndStrategy, so every call adds a command; a view attached later
	 * replays them in call order. For example, show, hide, show replays all three and ends on
	 * showProgressDialog.
	 */
	inner class ShowProgressDialogCommand: ViewCommand<SplashActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.showProgressDialog()
		}
	}

	override fun showProgressDialog() {
		val command = ShowProgressDialogCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.showProgressDialog() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Hide commands are queued as well, never cancelled against earlier show commands, so the
	 * replay order above decides the final call the view sees.
	 */
	inner class HideProgressDialogCommand: ViewCommand<SplashActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.hideProgressDialog()
		}
	}

	override fun hideProgressDialog() {
		val command = HideProgressDialogCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.hideProgressDialog() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Each initBottomBar call adds one more queued command, so calling it twice makes every later
	 * attach run initBottomBar twice.
	 */
	inner class InitBottomBarCommand: ViewCommand<SplashActivityView>("initBottomBar", AddToEndStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.initBottomBar()
		}
	}

	override fun initBottomBar() {
		val command = InitBottomBarCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.initBottomBar() }
		mViewCommands.afterApply(command)
	}

	/**
	 * The callback is held by the queued command and handed to every view it is applied to, now
	 * or on a later attach.
	 */
	inner class AlertDisconnectedCommand(val retry: () -> Unit): ViewCommand<SplashActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.alertDisconnected(retry)
		}
	}

	override fun alertDisconnected(callback: () -> Unit) {
		val command = AlertDisconnectedCommand(callback)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.alertDisconnected(callback) }
		mViewCommands.afterApply(command)
	}

	/**
	 * This overload adds a message to the callback and shares the alertDisconnected tag with
	 * AlertDisconnectedCommand.
	 */
	inner class AlertDisconnected1Command(val msg: String, val retry: () -> Unit): ViewCommand<SplashActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.alertDisconnected(msg, retry)
		}
	}

	override fun alertDisconnected(msg: String, callback: () -> Unit) {
		val command = AlertDisconnected1Command(msg, callback)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.alertDisconnected(msg, callback) }
		mViewCommands.afterApply(command)
	}

	/**
	 * onConfirm is the callback passed to alertRemove; it is forwarded to the view and not invoked
	 * here.
	 */
	inner class AlertRemoveCommand(val msg: String, val onConfirm: () -> Unit): ViewCommand<SplashActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.alertRemove(msg, onConfirm)
		}
	}

	/**
	 * Holds msg and callback until delivered; the callback is not invoked here, only passed to the
	 * views.
	 */
	override fun alertRemove(msg: String, callback: () -> Unit) {
		// The order is the same as in every override: queue first, deliver only if views exist,
		// then let afterApply remove the delivered command.
		val command = AlertRemoveCommand(msg, callback)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.alertRemove(msg, callback) }
		mViewCommands.afterApply(command)
	}

	/**
	 * argLoad uses AddToEndStrategy, so like initBottomBar it is replayed on each attach for as
	 * long as the state object lives.
	 */
	inner class ArgLoadCommand: ViewCommand<SplashActivityView>("argLoad", AddToEndStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.argLoad()
		}
	}

	override fun argLoad() {
		val command = ArgLoadCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.argLoad() }
		mViewCommands.afterApply(command)
	}

	/**
	 * The command keeps a reference to activity, so that activity stays reachable while the
	 * command remains in the queue, which is until a view has received it.
	 */
	inner class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri): ViewCommand<SplashActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.gotoShowImage(activity, uri)
		}
	}

	override fun gotoShowImage(activity: FragmentActivity, fileUri: Uri) {
		val command = GotoShowImageCommand(activity, fileUri)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.gotoShowImage(activity, fileUri) }
		mViewCommands.afterApply(command)
	}

	/**
	 * This is the path-string variant of gotoShowImage; like the Uri form, it holds the activity
	 * reference while queued.
	 */
	inner class GotoShowImage1Command(val activity: FragmentActivity, val path: String): ViewCommand<SplashActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.gotoShowImage(activity, path)
		}
	}

	/**
	 * If no view is attached, the activity and path are both held in the queue until the next
	 * attach delivers them.
	 */
	override fun gotoShowImage(activity: FragmentActivity, path: String) {
		val command = GotoShowImage1Command(activity, path)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.gotoShowImage(activity, path) }
		mViewCommands.afterApply(command)
	}

	/**
	 * gotoResignIn uses OneExecutionStateStrategy, so a pending sign-in redirect is delivered to
	 * one attach and then dropped.
	 */
	inner class GotoResignInCommand: ViewCommand<SplashActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SplashActivityView) {
			view.gotoResignIn()
		}
	}

	/**
	 * Several calls made while no view is attached queue several commands, and each one is
	 * delivered on the next attach.
	 */
	override fun gotoResignIn() {
		val command = GotoResignInCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		mViews.forEach { it.gotoResignIn() }
		mViewCommands.afterApply(command)
	}

	//endregion
}
