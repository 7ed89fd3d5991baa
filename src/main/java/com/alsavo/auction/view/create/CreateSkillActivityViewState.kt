/*
 * Records each call a presenter makes on the view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Each override builds its
 * command, passes it to mViewCommands.beforeApply, calls the same method on each view in mViews,
 * then calls afterApply. The order matters: beforeApply queues the command before any view sees
 * it, and afterApply lets the command's strategy decide whether it stays queued. With no view
 * attached, a method returns right after queuing and leaves delivery to the next attach. Each
 * nested command class stores one call's arguments and repeats that call in apply.
 */
package com.alsavo.auction.view.create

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
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

/**
 * Methods such as finishActivity and toast are overrides without a declaration in
 * CreateSkillActivityView, so they come from BaseMvpView. The commands are inner classes, so each
 * queued command also keeps a reference to this state object.
 */
class `CreateSkillActivityView$$State` : MvpViewState<CreateSkillActivityView>(), CreateSkillActivityView {
    override fun showPhotos(photos: List<String>) {
        // The arguments are captured in the command now, and a replay on a later attach passes
        // this same list object rather than one fetched again.
        val command = ShowPhotosCommand(photos)
        // The command is queued before any view is touched. Under AddToEndStrategy no code shown
        // here removes it, so every future attach redraws the photos, even after the views here
        // have already seen it.
        mViewCommands.beforeApply(command)

        // With nothing attached, the method stops after queuing and skips afterApply, so the
        // command waits in the queue until the library applies it when a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        // Every attached view receives the same arguments, not just the first one.
        for (view in mViews) {
            view.showPhotos(photos)
        }

        // This runs once, after all views have been served. A one-execution command therefore
        // reaches every view attached right now and is dropped only once. Under AddToEndStrategy
        // nothing happens here.
        mViewCommands.afterApply(command)
    }

    /**
     * A null selectedLocationFilter is stored and delivered as null, and the view decides what it
     * means. Each call appends another command. For example, three calls while detached produce
     * three setLocationFilters calls on attach, and the last one sets the final state.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        val command = SetLocationFiltersCommand(list, selectedLocationFilter, selectedLocationType)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like showPhotos, this uses AddToEndStrategy, so every list ever passed is delivered again on
     * each attach, in call order. A caching view must tolerate getting an earlier list again.
     */
    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        val command = CacheFetchedPhotosCommand(list)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.cacheFetchedPhotos(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If the presenter finishes while the view is detached, the finish is held, runs once on the
     * next attach, and is then dropped.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivity()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The code is stored in the command, so a delivery on a later attach finishes with the same
     * value that was given.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This has its own command, separate from finishActivity, so both can be queued at once, and
     * on attach they run in call order.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The start callback, theme and language are captured as given. A later delivery therefore
     * calls the same callback with the same arguments, not with the current ones.
     */
    override fun startSignInActivity(start: Function3<AppCompatActivity, Int, String, Unit>, @StyleRes theme: Int, language: String) {
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Null title, color or duration are passed through unchanged, both now and on a later attach.
     * Defaults for them are up to the view.
     */
    override fun showMessage(message: String, title: String?, @ColorInt color: Int?, duration: Int?) {
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call queues its own instance, so two calls while detached show the message twice on
     * attach.
     */
    override fun showSomethingHappenedWrongMessage() {
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The text overload is queued as ToastCommand and the resource overload as Toast1Command, both
     * tagged "toast". Both are one-execution, and neither displaces the other.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The raw id travels in Toast1Command and is turned into text by the view only when applied.
     */
    override fun toast(@StringRes resId: Int) {
        val command = Toast1Command(resId)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This and the two disabled-state toasts below take no arguments, so every queued copy shows
     * identical content.
     */
    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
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

        if (this.mViews == null || this.mViews.isEmpty()) {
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

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with toast, both errorLoad overloads share the tag "errorLoad". The text form is queued
     * as ErrorLoadCommand.
     */
    override fun errorLoad(message: String) {
        val command = ErrorLoadCommand(message)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(@StringRes resId: Int) {
        val command = ErrorLoad1Command(resId)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoad(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps both progress commands for good. For example, show, hide and show
     * again while detached replay as three calls on attach, leaving the dialog shown, and any
     * later attach replays all three again.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Without this hide in the queue, the earlier show would be replayed on each attach with
     * nothing to dismiss it. The visible state after replay depends on which of the two was called
     * last.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This also uses AddToEndStrategy, so the view's initBottomBar runs on each attach once for
     * every call made so far. Two calls mean two runs per attach.
     */
    override fun initBottomBar() {
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The action is held by the command until the queue drops it. An alert delivered on a later
     * attach therefore runs the same action object.
     */
    override fun alertDisconnected(action: Function0<Unit>) {
        val command = AlertDisconnectedCommand(action)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message overload is queued as AlertDisconnected1Command and shares the tag
     * "alertDisconnected" with the action-only form.
     */
    override fun alertDisconnected(message: String, action: Function0<Unit>) {
        val command = AlertDisconnected1Command(message, action)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertDisconnected(message, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The view receives the message and action as given. Whether and when the action runs is
     * decided by the view, not here.
     */
    override fun alertRemove(message: String, action: Function0<Unit>) {
        val command = AlertRemoveCommand(message, action)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.alertRemove(message, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * argLoad has no arguments, but unlike the toasts it uses AddToEndStrategy, so it is replayed
     * on each attach once per call.
     */
    override fun argLoad() {
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the passed FragmentActivity until a view has received it. If none is
     * attached now, the next view to attach gets that same activity.
     */
    override fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The path overload is queued as GotoShowImage1Command. Like the Uri form, it is one-execution
     * and keeps the activity until it is delivered.
     */
    override fun gotoShowImage(activity: FragmentActivity, path: String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so a re-sign-in requested while detached happens once, on the next
     * attach.
     */
    public override fun gotoResignIn() {
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message, dialog and navigation commands below use OneExecutionStateStrategy, which
     * drops a command once a view has received it, so it is delivered once and never replayed. The
     * rest use AddToEndStrategy, which appends on each call and never removes anything. Repeated
     * calls add up. For example, showPhotos called three times while detached leaves three
     * commands, all applied in order on attach.
     */
    inner  class GotoResignInCommand : ViewCommand<CreateSkillActivityView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.gotoResignIn()
        }
    }

    /**
     * The tag "gotoShowImage" is shared with GotoShowImageCommand. OneExecutionStateStrategy
     * ignores tags, but a tag-based strategy would treat both overloads as one.
     */
    inner  class GotoShowImage1Command(val activity: FragmentActivity, val path: String) : ViewCommand<CreateSkillActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * apply replays the Uri overload with the activity captured at call time, not one taken from
     * the view it is applied to.
     */
    inner  class GotoShowImageCommand(val activity: FragmentActivity, val uri: Uri) : ViewCommand<CreateSkillActivityView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.gotoShowImage(activity, uri)
        }
    }

    /**
     * It stores no state. The class lets AddToEndStrategy keep one entry per argLoad call.
     */
    inner  class ArgLoadCommand : ViewCommand<CreateSkillActivityView>("argLoad", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.argLoad()
        }
    }

    /**
     * The fields msg and onConfirm hold the message and action from alertRemove, and apply passes
     * them back in that order.
     */
    inner  class AlertRemoveCommand(val msg: String, val onConfirm: Function0<Unit>) : ViewCommand<CreateSkillActivityView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * It carries the message and action. It is tagged like AlertDisconnectedCommand but is a
     * separate class, so apply calls the two-argument overload.
     */
    inner  class AlertDisconnected1Command(val msg: String, val retry: Function0<Unit>) : ViewCommand<CreateSkillActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.alertDisconnected(msg, retry)
        }
    }

    /**
     * apply calls the action-only overload, so no message text is carried.
     */
    inner  class AlertDisconnectedCommand(val retry: Function0<Unit>) : ViewCommand<CreateSkillActivityView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.alertDisconnected(retry)
        }
    }

    /**
     * This and the two progress commands below are stateless under AddToEndStrategy, so every
     * instance stays queued and is applied on each attach.
     */
    inner  class InitBottomBarCommand : ViewCommand<CreateSkillActivityView>("initBottomBar", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.initBottomBar()
        }
    }

    inner  class HideProgressDialogCommand : ViewCommand<CreateSkillActivityView>("hideProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.hideProgressDialog()
        }
    }

    inner  class ShowProgressDialogCommand : ViewCommand<CreateSkillActivityView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.showProgressDialog()
        }
    }

    /**
     * Carries a string resource id rather than text. It is resolved only when applied to a view,
     * so a later delivery can show a differently localized string.
     */
    inner  class ErrorLoad1Command(@StringRes val id: Int) : ViewCommand<CreateSkillActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.errorLoad(id)
        }
    }

    /**
     * The text form of errorLoad. The string is fixed at call time, unlike the id carried by
     * ErrorLoad1Command.
     */
    inner  class ErrorLoadCommand(val string: String) : ViewCommand<CreateSkillActivityView>("errorLoad", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.errorLoad(string)
        }
    }

    /**
     * This and the next two toast commands are stateless and one-execution. apply only calls the
     * matching no-argument method.
     */
    inner  class ToastScreenIsDisabledCommand : ViewCommand<CreateSkillActivityView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.toastScreenIsDisabled()
        }
    }

    inner  class ToastIsDisabledCommand : ViewCommand<CreateSkillActivityView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.toastIsDisabled()
        }
    }

    inner  class ToastIsDevelopCommand : ViewCommand<CreateSkillActivityView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.toastIsDevelop()
        }
    }

    /**
     * It holds an id that is resolved on delivery, while ToastCommand below holds ready text.
     */
    inner  class Toast1Command(@StringRes val id: Int) : ViewCommand<CreateSkillActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.toast(id)
        }
    }

    inner  class ToastCommand(val string: String) : ViewCommand<CreateSkillActivityView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.toast(string)
        }
    }

    inner  class ShowSomethingHappenedWrongMessageCommand : ViewCommand<CreateSkillActivityView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * apply passes the four stored fields in showMessage's parameter order, nulls included.
     */
    inner  class ShowMessageCommand(val message: String, val title: String?, @ColorInt val color: Int?, val duration: Int?) : ViewCommand<CreateSkillActivityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * The view's startSignInActivity is called with exactly the stored values, so a later delivery
     * starts sign-in the same way.
     */
    inner  class StartSignInActivityCommand(val start: Function3<AppCompatActivity, Int, String, Unit>, @StyleRes val theme: Int, val language: String) : ViewCommand<CreateSkillActivityView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    /**
     * The three finish commands are separate classes with distinct tags, so a queued
     * finishWithSuccess is not replaced by a later finishActivity, and each runs in call order.
     */
    inner  class FinishWithSuccessCommand : ViewCommand<CreateSkillActivityView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.finishWithSuccess()
        }
    }

    inner  class FinishActivityWithCodeCommand(val code: Int) : ViewCommand<CreateSkillActivityView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.finishActivityWithCode(code)
        }
    }

    inner  class FinishActivityCommand : ViewCommand<CreateSkillActivityView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.finishActivity()
        }
    }

    /**
     * It stores the FileEntity list. AddToEndStrategy keeps every such command, so older lists
     * reach the view again on each attach, before newer ones.
     */
    inner  class CacheFetchedPhotosCommand(val list: List<FileEntity>) : ViewCommand<CreateSkillActivityView>("cacheFetchedPhotos", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.cacheFetchedPhotos(list)
        }
    }

    /**
     * All three arguments are stored together, including a null selectedLocationFilter, so the
     * filter list and its selection are always replayed as one call.
     */
    inner  class SetLocationFiltersCommand(val list: List<LocationFilterEntity>, val selectedLocationFilter: Int?, val selectedLocationType: LocationEntity.LocationType) : ViewCommand<CreateSkillActivityView>("setLocationFilters", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.setLocationFilters(list, selectedLocationFilter, selectedLocationType)
        }
    }

    /**
     * It stores the photo path list and repeats showPhotos with it each time the queue is
     * replayed.
     */
    inner  class ShowPhotosCommand(val photos: List<String>) : ViewCommand<CreateSkillActivityView>("showPhotos", AddToEndStrategy::class.java) {
        override fun apply(view: CreateSkillActivityView) {
            view.showPhotos(photos)
        }
    }
}
