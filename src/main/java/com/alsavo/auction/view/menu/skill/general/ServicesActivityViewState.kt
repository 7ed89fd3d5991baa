/*
 * Buffers calls for the skills screen in a view state that sits between the presenter and the
 * attached views. Each call is wrapped in a command object, registered with the queue through
 * beforeApply, sent directly to every attached view, and closed with afterApply. The queue keeps
 * commands so that a view attaching later is brought up to date by replaying them through each
 * command's apply. The strategy named in each command decides how long it stays queued:
 * append-to-end commands persist, while one-execution commands are removed once delivered.
 */
package com.alsavo.auction.view.menu.skill.general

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

// Records each call as a command and forwards it to the attached views, if any.
class `ServicesActivityView$$State`: MvpViewState<ServicesActivityView>(), ServicesActivityView {
	/**
	 * Every method below keeps this order: queue the command first, then send it to each attached
	 * view, then call afterApply; only that last step lets a one-execution command leave the
	 * queue.
	 */
	override fun showSkills(list: List<Skill>) {
		// The list reference is stored in the command as given, so a later replay passes that same
		// list object.
		val command = ShowSkillsCommand(list)
		// Under AddToEndStrategy this appends, so calls with lists A and then B leave both
		// commands queued, and a view attaching later receives showSkills(A) and then
		// showSkills(B).
		mViewCommands.beforeApply(command)

		// With no view attached the method returns before afterApply; the command stays queued and
		// reaches the next view that attaches.
		if (mViews.isNullOrEmpty()) {
			return
		}

		// The null check above is what makes !! hold here, since the inherited field is not
		// smart-cast.
		for (view in mViews!!) {
			view.showSkills(list)
		}

		// For an append-to-end command afterApply leaves it queued, so it is replayed on every
		// later attach.
		mViewCommands.afterApply(command)
	}

	/**
	 * Its command is one-execution: a call made while no view is attached waits for the next view,
	 * while a call that reached a view is dropped after afterApply.
	 */
	override fun finishActivity() {
		val command = FinishActivityCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.finishActivity()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The code is captured in the command, so a delivery deferred until a view attaches still
	 * passes the value given here.
	 */
	override fun finishActivityWithCode(code: Int) {
		val command = FinishActivityWithCodeCommand(code)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.finishActivityWithCode(code)
		}

		mViewCommands.afterApply(command)
	}

	override fun finishWithSuccess() {
		val command = FinishWithSuccessCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.finishWithSuccess()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The start lambda is only forwarded; this class never invokes it, leaving that to the
	 * receiving view.
	 */
	override fun startSignInActivity(
		start: (AppCompatActivity, Int, String) -> Unit,
		@StyleRes theme: Int,
		language: String
	) {
		val command = StartSignInActivityCommand(start, theme, language)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.startSignInActivity(start, theme, language)
		}

		mViewCommands.afterApply(command)
	}

	override fun showMessage(
		message: String,
		title: String?,
		@ColorInt color: Int?,
		duration: Int?
	) {
		val command = ShowMessageCommand(message, title, color, duration)
		mViewCommands.beforeApply(command)

		// A message raised while detached stays queued, is shown by the next view to attach, and
		// is then removed by its one-execution strategy.
		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showMessage(message, title, color, duration)
		}

		mViewCommands.afterApply(command)
	}

	override fun showSomethingHappenedWrongMessage() {
		val command = ShowSomethingHappenedWrongMessageCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showSomethingHappenedWrongMessage()
		}

		mViewCommands.afterApply(command)
	}

	override fun toast(message: String) {
		val command = ToastCommand(message)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.toast(message)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Resource-id overload; its Toast1Command shares the "toast" tag with ToastCommand, yet each
	 * call is queued as its own entry.
	 */
	override fun toast(@StringRes id: Int) {
		val command = Toast1Command(id)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.toast(id)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * With no arguments the command only records that the call happened; several calls made while
	 * detached queue one entry each, and each is delivered on attach.
	 */
	override fun toastIsDevelop() {
		val command = ToastIsDevelopCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.toastIsDevelop()
		}

		mViewCommands.afterApply(command)
	}

	override fun toastIsDisabled() {
		val command = ToastIsDisabledCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.toastIsDisabled()
		}

		mViewCommands.afterApply(command)
	}

	override fun toastScreenIsDisabled() {
		val command = ToastScreenIsDisabledCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.toastScreenIsDisabled()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * As with toast, the text and resource-id overloads build different command classes under the
	 * same tag.
	 */
	override fun errorLoad(message: String) {
		val command = ErrorLoadCommand(message)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.errorLoad(message)
		}

		mViewCommands.afterApply(command)
	}

	override fun errorLoad(@StringRes resId: Int) {
		val command = ErrorLoad1Command(resId)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.errorLoad(resId)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Show and hide both use append-to-end, so after show then hide a newly attached view receives
	 * showProgressDialog followed by hideProgressDialog.
	 */
	override fun showProgressDialog() {
		val command = ShowProgressDialogCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showProgressDialog()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Queued after any earlier show, which keeps replay order the same as call order.
	 */
	override fun hideProgressDialog() {
		val command = HideProgressDialogCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.hideProgressDialog()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Append-to-end, so each view that attaches later runs initBottomBar again, once per recorded
	 * call.
	 */
	override fun initBottomBar() {
		val command = InitBottomBarCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.initBottomBar()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The action is forwarded untouched; whether and when it runs is up to the receiving view.
	 */
	override fun alertDisconnected(action: () -> Unit) {
		val command = AlertDisconnectedCommand(action)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.alertDisconnected(action)
		}

		mViewCommands.afterApply(command)
	}

	override fun alertDisconnected(message: String, action: () -> Unit) {
		val command = AlertDisconnected1Command(message, action)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.alertDisconnected(message, action)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * onConfirm is only passed along; running the removal is left to whichever view receives the
	 * alert.
	 */
	override fun alertRemove(msg: String, onConfirm: () -> Unit) {
		val command = AlertRemoveCommand(msg, onConfirm)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.alertRemove(msg, onConfirm)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Append-to-end, so every later attach replays argLoad as well.
	 */
	override fun argLoad() {
		val command = ArgLoadCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.argLoad()
		}

		mViewCommands.afterApply(command)
	}

	override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
		val command = GotoShowImageCommand(activity, uri)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.gotoShowImage(activity, uri)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Path overload of the Uri version above; only the second argument that is stored and
	 * forwarded differs.
	 */
	override fun gotoShowImage(activity: FragmentActivity, path: String) {
		val command = GotoShowImage1Command(activity, path)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.gotoShowImage(activity, path)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * A call made while detached is delivered to the first view that attaches and is not repeated
	 * to views after it.
	 */
	override fun gotoResignIn() {
		val command = GotoResignInCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.gotoResignIn()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Replays the list captured at call time; the "showSkills" tag names it in the queue and its
	 * strategy keeps every instance.
	 */
	inner class ShowSkillsCommand(val list: List<Skill>): ViewCommand<ServicesActivityView>(
		"showSkills",
		AddToEndStrategy::class.java
	) {

		/**
		 * The queue calls apply when replaying to a newly attached view; it repeats the direct
		 * call made in showSkills.
		 */
		override fun apply(view: ServicesActivityView) {
			view.showSkills(list)
		}
	}
	/**
	 * Dropped from the queue once a view has received it, so a finish call is not replayed to
	 * views that attach afterwards.
	 */
	inner class FinishActivityCommand: ViewCommand<ServicesActivityView>(
		"finishActivity",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.finishActivity()
		}
	}
	/**
	 * Holds the code for a deferred delivery and is dropped after its first delivery, like the
	 * other one-execution commands.
	 */
	inner class FinishActivityWithCodeCommand(val code: Int): ViewCommand<ServicesActivityView>(
		"finishActivityWithCode",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.finishActivityWithCode(code)
		}
	}
	inner class FinishWithSuccessCommand: ViewCommand<ServicesActivityView>(
		"finishWithSuccess",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.finishWithSuccess()
		}
	}
	/**
	 * The lambda, theme and language are held as given and passed unchanged when delivered.
	 */
	inner class StartSignInActivityCommand(val start: (AppCompatActivity, Int, String) -> Unit, @param:StyleRes val theme: Int, val language: String): ViewCommand<ServicesActivityView>(
		"startSignInActivity",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.startSignInActivity(start, theme, language)
		}
	}
	/**
	 * A null title, color or duration is stored and delivered as null; any defaults are left to the
	 * view.
	 */
	inner class ShowMessageCommand(val message: String, val title: String?, @param:ColorInt val color: Int?, val duration: Int?): ViewCommand<ServicesActivityView>(
		"showMessage",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.showMessage(message, title, color, duration)
		}
	}
	inner class ShowSomethingHappenedWrongMessageCommand: ViewCommand<ServicesActivityView>(
		"showSomethingHappenedWrongMessage",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.showSomethingHappenedWrongMessage()
		}
	}
	inner class ToastCommand(val string: String): ViewCommand<ServicesActivityView>(
		"toast",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.toast(string)
		}
	}
	/**
	 * Same tag as ToastCommand; the Int type of id selects the resource-id overload of toast when
	 * applied.
	 */
	inner class Toast1Command(@param:StringRes val id: Int): ViewCommand<ServicesActivityView>(
		"toast",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.toast(id)
		}
	}
	inner class ToastIsDevelopCommand: ViewCommand<ServicesActivityView>(
		"toastIsDevelop",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.toastIsDevelop()
		}
	}
	inner class ToastIsDisabledCommand: ViewCommand<ServicesActivityView>(
		"toastIsDisabled",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.toastIsDisabled()
		}
	}
	inner class ToastScreenIsDisabledCommand: ViewCommand<ServicesActivityView>(
		"toastScreenIsDisabled",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.toastScreenIsDisabled()
		}
	}
	inner class ErrorLoadCommand(val string: String): ViewCommand<ServicesActivityView>(
		"errorLoad",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.errorLoad(string)
		}
	}
	/**
	 * Pairs with ErrorLoadCommand under the "errorLoad" tag, forwarding the resource id to the Int
	 * overload.
	 */
	inner class ErrorLoad1Command(@param:StringRes val id: Int): ViewCommand<ServicesActivityView>(
		"errorLoad",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.errorLoad(id)
		}
	}
	/**
	 * Persists in the queue, so each attach replays it, followed by any hide queued after it.
	 */
	inner class ShowProgressDialogCommand: ViewCommand<ServicesActivityView>(
		"showProgressDialog",
		AddToEndStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.showProgressDialog()
		}
	}
	inner class HideProgressDialogCommand: ViewCommand<ServicesActivityView>(
		"hideProgressDialog",
		AddToEndStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.hideProgressDialog()
		}
	}
	inner class InitBottomBarCommand: ViewCommand<ServicesActivityView>(
		"initBottomBar",
		AddToEndStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.initBottomBar()
		}
	}
	/**
	 * A later delivery hands the same action lambda to the new view, so it still acts on whatever
	 * it captured when the call was made.
	 */
	inner class AlertDisconnectedCommand(val retry: () -> Unit): ViewCommand<ServicesActivityView>(
		"alertDisconnected",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.alertDisconnected(retry)
		}
	}
	/**
	 * Holds both the message and the action; apply calls the two-argument overload, not the one
	 * used by AlertDisconnectedCommand.
	 */
	inner class AlertDisconnected1Command(val msg: String,
		val retry: () -> Unit): ViewCommand<ServicesActivityView>(
		"alertDisconnected",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.alertDisconnected(msg, retry)
		}
	}
	/**
	 * The onConfirm lambda is delivered as captured, so a view attached later, if no view had it yet,
	 * can trigger the same removal action.
	 */
	inner class AlertRemoveCommand(val msg: String,
		val onConfirm: () -> Unit): ViewCommand<ServicesActivityView>(
		"alertRemove",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.alertRemove(msg, onConfirm)
		}
	}
	/**
	 * One of five append-to-end commands, with showSkills, the two progress dialog commands and
	 * initBottomBar; every other command here is one-execution.
	 */
	inner class ArgLoadCommand: ViewCommand<ServicesActivityView>(
		"argLoad",
		AddToEndStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.argLoad()
		}
	}
	/**
	 * A later delivery passes the activity captured at call time, not the view being attached, to
	 * gotoShowImage.
	 */
	inner class GotoShowImageCommand(val activity: FragmentActivity,
		val uri: Uri): ViewCommand<ServicesActivityView>(
		"gotoShowImage",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.gotoShowImage(activity, uri)
		}
	}
	/**
	 * Shares the gotoShowImage tag with GotoShowImageCommand; the String type of path makes apply
	 * call the path overload.
	 */
	inner class GotoShowImage1Command(val activity: FragmentActivity,
		val path: String): ViewCommand<ServicesActivityView>(
		"gotoShowImage",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.gotoShowImage(activity, path)
		}
	}
	/**
	 * Carries no data; it reaches the views present when it is delivered and is never replayed to
	 * views that attach later.
	 */
	inner class GotoResignInCommand: ViewCommand<ServicesActivityView>(
		"gotoResignIn",
		OneExecutionStateStrategy::class.java
	) {

		override fun apply(view: ServicesActivityView) {
			view.gotoResignIn()
		}
	}
}
