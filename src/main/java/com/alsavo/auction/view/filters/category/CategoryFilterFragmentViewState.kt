/*
 * Sits between a presenter and its CategoryFilterFragmentView instances. Each interface method
 * wraps its arguments in a ViewCommand and passes it to mViewCommands through beforeApply. It then
 * calls the same method directly on every view in mViews and finishes with afterApply. When no
 * view is attached, the method returns right after recording, and the queued command later reaches
 * a view through its own apply method. The strategy class handed to each command decides what the
 * queue keeps: AddToEndStrategy commands stay and are replayed on every attach, while
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package com.alsavo.auction.view.filters.category

import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.annotation.StyleRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alsavo.auction.data.model.entity.CategoryEntity

// Records every view call as a command and forwards it to the views attached right now.
class `CategoryFilterFragmentView$$State`: MvpViewState<CategoryFilterFragmentView>(), CategoryFilterFragmentView {
    /**
     * The list reference is stored as it is, so a replay gives the view the same List object.
     * ShowCommand uses AddToEndStrategy, so every call adds another entry and all of them replay
     * in order on each attach. Example: three calls leave three ShowCommands, and a reattached
     * view receives show three times, the last one carrying the newest list.
     */
    override fun show(list: List<CategoryEntity>) {
        val command: ShowCommand = ShowCommand(list)
        // Recording comes before the empty check, so the command is queued even when no view can
        // take it now.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. That is what leaves a one-execution command pending for
        // the next view, while an AddToEnd command is kept either way.
        if (mViews == null || mViews.isEmpty()) return

        // Attached views get the call directly with the live arguments, not through
        // ShowCommand.apply.
        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.show(list)
        }

        // afterApply runs only after every attached view was called. Under AddToEndStrategy it
        // leaves the command in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Finishing calls are queued like any other, so if no view is attached, the next view to
     * attach receives finishActivity once.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.finishActivity()
        }

        // Under OneExecutionStateStrategy this removes the command, so a view attaching afterwards
        // is not asked to finish again.
        mViewCommands.afterApply(command)
    }

    /**
     * The code is captured when the call is made, and a later delivery passes that same value.
     */
    override fun finishActivityWithCode(code: Int) {
        val command = FinishActivityWithCodeCommand(code)
        mViewCommands.beforeApply(command)
        // With no view attached, the command keeps its code and waits in the queue until a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.finishActivityWithCode(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Two calls while no view is attached queue two separate commands, and the next view to attach
     * receives finishWithSuccess twice, in call order.
     */
    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.finishWithSuccess()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * start, theme and language are queued together and delivered unchanged. theme must be a
     * style resource id.
     */
    override fun startSignInActivity(
        start: (android.support.v7.app.AppCompatActivity, kotlin.Int, kotlin.String) -> kotlin.Unit,
        @StyleRes theme: kotlin.Int,
        language: kotlin.String
    ) {
        // The state never invokes start itself. It only stores the function and passes it on to
        // each view.
        val command = StartSignInActivityCommand(start, theme, language)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.startSignInActivity(start, theme, language)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: kotlin.String, title: kotlin.String?, @ColorInt color: kotlin.Int?, duration: kotlin.Int?) {
        // A null title, color or duration is stored as null and forwarded unchanged, with no
        // defaults filled in at this layer.
        val command = ShowMessageCommand(message, title, color, duration)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.showMessage(message, title, color, duration)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomethingHappenedWrongMessage() {
        // Commands without arguments carry no data, but each call still queues a separate instance
        // under OneExecutionStateStrategy.
        val command = ShowSomethingHappenedWrongMessageCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.showSomethingHappenedWrongMessage()
        }

        mViewCommands.afterApply(command)
    }

    override fun toast(text: kotlin.String) {
        // ToastCommand and Toast1Command share the tag "toast". Under OneExecutionStateStrategy
        // that makes no difference, so text and resource toasts are queued and delivered
        // independently.
        val command = ToastCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.toast(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun toast(@StringRes resId: kotlin.Int) {
        // The int is queued as a plain number and is never resolved to text here. @StringRes only
        // marks that callers should pass a string resource id.
        val command = Toast1Command(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.toast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun toastIsDevelop() {
        val command = ToastIsDevelopCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.toastIsDevelop()
        }

        mViewCommands.afterApply(command)
    }

    override fun toastIsDisabled() {
        val command = ToastIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.toastIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like the other toast calls, this is delivered once: a view attaching after a successful
     * delivery does not see it again.
     */
    override fun toastScreenIsDisabled() {
        val command = ToastScreenIsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.toastScreenIsDisabled()
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(text: kotlin.String) {
        // The text is stored as given, including an empty string, and reaches the view unchanged.
        val command = ErrorLoadCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.errorLoad(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoad(@StringRes resId: kotlin.Int) {
        // This shares the tag "errorLoad" with the text overload. The strategy ignores tags, so a
        // text error and a resource error queued back to back both reach the view.
        val command = ErrorLoad1Command(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.errorLoad(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        // Show and hide both use AddToEndStrategy, so neither removes the other from the queue.
        // Example: show, hide, show leaves three commands, and a reattached view replays them in
        // that order, ending with showProgressDialog.
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        // Hide does not clear earlier show commands. The queue therefore grows by one entry on
        // every show or hide call for as long as this state lives.
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomBar() {
        // Queued with AddToEndStrategy, so every view that attaches later replays initBottomBar,
        // once for each earlier call.
        val command = InitBottomBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.initBottomBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The action lambda is stored in the queue until delivered, and every view it is delivered to
     * receives that same lambda instance.
     */
    override fun alertDisconnected(action: () -> kotlin.Unit) {
        val command = AlertDisconnectedCommand(action)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.alertDisconnected(action)
        }

        // Under OneExecutionStateStrategy the alert command leaves the queue here, so a view
        // attaching later does not raise the alert again.
        mViewCommands.afterApply(command)
    }

    /**
     * msg and action are queued together and delivered as a pair, never separately.
     */
    override fun alertDisconnected(msg: kotlin.String, action: () -> kotlin.Unit) {
        val command = AlertDisconnected1Command(msg, action)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.alertDisconnected(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The action lambda is queued with msg until delivered, so a view attaching after a detached
     * call receives both unchanged.
     */
    override fun alertRemove(msg: kotlin.String, action: () -> kotlin.Unit) {
        val command = AlertRemoveCommand(msg, action)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.alertRemove(msg, action)
        }

        mViewCommands.afterApply(command)
    }

    override fun argLoad() {
        // ArgLoadCommand uses AddToEndStrategy, unlike most no-argument calls here. It is replayed
        // to every later view, not only the first.
        val command = ArgLoadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.argLoad()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The activity instance passed in is kept inside the queued command until delivered. Delivery
     * to a later view hands over that same instance.
     */
    override fun gotoShowImage(activity: android.support.v4.app.FragmentActivity, uri: android.net.Uri) {
        val command = GotoShowImageCommand(activity, uri)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.gotoShowImage(activity, uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The path is stored as a plain String and delivered unchanged, with no parsing done here.
     */
    override fun gotoShowImage(activity: android.support.v4.app.FragmentActivity, path: kotlin.String) {
        val command = GotoShowImage1Command(activity, path)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.gotoShowImage(activity, path)
        }

        mViewCommands.afterApply(command)
    }

    override fun gotoResignIn() {
        // Delivered once: after a successful delivery, the command is gone and a reattaching view
        // does not navigate again.
        val command = GotoResignInCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView in mViews) {
            view.gotoResignIn()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data. It hands ViewCommand the tag "gotoResignIn" and OneExecutionStateStrategy,
     * and the strategy alone decides when the queue drops it.
     */
    inner class GotoResignInCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("gotoResignIn", OneExecutionStateStrategy::class.java) {
        /**
         * The queue calls apply when a newly attached view gets the pending command. It must make
         * exactly the call the state method forwards live.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.gotoResignIn()
        }
    }

    /**
     * This shares the "gotoShowImage" tag with the Uri overload. OneExecutionStateStrategy ignores
     * tags, but a tag-based strategy would treat both overloads as one command.
     */
    inner class GotoShowImage1Command constructor(val activity: android.support.v4.app.FragmentActivity, val path: kotlin.String) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.gotoShowImage(activity, path)
        }
    }

    /**
     * Like every command here, this is an inner class, so each queued instance also holds a
     * reference to this state object for as long as it stays in the queue.
     */
    inner class GotoShowImageCommand constructor(val activity: android.support.v4.app.FragmentActivity, val uri: android.net.Uri) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("gotoShowImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.gotoShowImage(activity, uri)
        }
    }

    inner class ArgLoadCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("argLoad", AddToEndStrategy::class.java) {
        /**
         * apply makes the same no-argument call as the live path, so a replayed argLoad cannot
         * differ from a live one.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.argLoad()
        }
    }

    /**
     * The lambda is stored as onConfirm while alertRemove names it action. It is the same value,
     * passed positionally into the constructor.
     */
    inner class AlertRemoveCommand constructor(val msg: kotlin.String, val onConfirm: () -> kotlin.Unit) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("alertRemove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.alertRemove(msg, onConfirm)
        }
    }

    /**
     * The lambda is stored as retry while alertDisconnected names it action. This command shares
     * the tag "alertDisconnected" with the one-argument overload below, but the two stay separate
     * in the queue.
     */
    inner class AlertDisconnected1Command constructor(val msg: kotlin.String, val retry: () -> kotlin.Unit) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.alertDisconnected(msg, retry)
        }
    }

    inner class AlertDisconnectedCommand constructor(val retry: () -> kotlin.Unit) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("alertDisconnected", OneExecutionStateStrategy::class.java) {
        /**
         * apply forwards only the stored lambda, so a replayed alert from this overload never
         * carries a message.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.alertDisconnected(retry)
        }
    }

    inner class InitBottomBarCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("initBottomBar", AddToEndStrategy::class.java) {
        /**
         * Every replay runs initBottomBar again on the receiving view. The queue never merges
         * repeated instances.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.initBottomBar()
        }
    }

    inner class HideProgressDialogCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("hideProgressDialog", AddToEndStrategy::class.java) {
        /**
         * There is no pairing with ShowProgressDialogCommand: each instance replays on its own, in
         * queue order.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialogCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.showProgressDialog()
        }
    }

    inner class ErrorLoad1Command constructor(@StringRes val id: kotlin.Int) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        /**
         * id is the int captured at call time. Because its type is Int, apply resolves to the
         * errorLoad(Int) overload.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.errorLoad(id)
        }
    }

    inner class ErrorLoadCommand constructor(val string: kotlin.String) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("errorLoad", OneExecutionStateStrategy::class.java) {
        /**
         * Because string is a String, apply resolves to errorLoad(String), keeping the replay on
         * the same overload as the live call.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.errorLoad(string)
        }
    }

    inner class ToastScreenIsDisabledCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("toastScreenIsDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.toastScreenIsDisabled()
        }
    }

    inner class ToastIsDisabledCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("toastIsDisabled", OneExecutionStateStrategy::class.java) {
        /**
         * No state is kept. The only effect of replay is the single toastIsDisabled call on the
         * receiving view.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.toastIsDisabled()
        }
    }

    inner class ToastIsDevelopCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("toastIsDevelop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.toastIsDevelop()
        }
    }

    inner class Toast1Command constructor(@StringRes val id: kotlin.Int) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        /**
         * id stays an Int all the way through, so the view's toast(Int) overload is the one called
         * on replay.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.toast(id)
        }
    }

    inner class ToastCommand constructor(val string: kotlin.String) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("toast", OneExecutionStateStrategy::class.java) {
        /**
         * The String field selects toast(String) on replay, matching the overload used by the live
         * call.
         */
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.toast(string)
        }
    }

    inner class ShowSomethingHappenedWrongMessageCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("showSomethingHappenedWrongMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.showSomethingHappenedWrongMessage()
        }
    }

    /**
     * All four fields are vals fixed at construction. A replay shows exactly the message, title,
     * color and duration of the original call, nulls included.
     */
    inner class ShowMessageCommand constructor(
        val message: kotlin.String,
        val title: kotlin.String?,
        @ColorInt val color: kotlin.Int?,
        val duration: kotlin.Int?
    ) : ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.showMessage(message, title, color, duration)
        }
    }

    /**
     * start takes an AppCompatActivity, an Int and a String. The command only holds and forwards
     * it, together with the theme and language captured at call time.
     */
    inner class StartSignInActivityCommand constructor(
        val start: (android.support.v7.app.AppCompatActivity, kotlin.Int, kotlin.String) -> kotlin.Unit,
        @StyleRes val theme: kotlin.Int,
        val language: kotlin.String
    ) : ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("startSignInActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.startSignInActivity(start, theme, language)
        }
    }

    inner class FinishWithSuccessCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("finishWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.finishWithSuccess()
        }
    }

    /**
     * code is stored without any range check, so any Int, negative ones included, reaches
     * finishActivityWithCode unchanged.
     */
    inner class FinishActivityWithCodeCommand constructor(val code: kotlin.Int) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("finishActivityWithCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.finishActivityWithCode(code)
        }
    }

    inner class FinishActivityCommand constructor() :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            view.finishActivity()
        }
    }

    /**
     * Of the AddToEndStrategy commands here, this is the only one that carries data. Every
     * instance keeps its list for as long as it stays queued.
     */
    inner class ShowCommand constructor(val list: List<CategoryEntity>) :
        ViewCommand<com.alsavo.auction.view.filters.category.CategoryFilterFragmentView>("show", AddToEndStrategy::class.java) {
        override fun apply(view: com.alsavo.auction.view.filters.category.CategoryFilterFragmentView) {
            // A replay passes the list stored at call time. Since AddToEnd keeps every instance,
            // the view receives older lists first and the latest one last.
            view.show(list)
        }
    }
}
