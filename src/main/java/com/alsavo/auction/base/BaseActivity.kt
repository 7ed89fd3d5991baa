/*
 * Base for the app's MVP screens: it inflates the subclass layout, injects the authorization
 * manager, and then listens for unauthorized events to open sign-in. Rx subscriptions and
 * disposables handed in by subclasses go into two composites that are cleared in onDestroy. One
 * tracked dialog field lets showDialog and dismissDialog allow one alert at a time, and each alert
 * built here sends its buttons and dismissal back through dismissDialog to free that slot. A
 * progress HUD is tracked the same way and hidden on every pause. Helpers start the skill,
 * create-skill and exchange screens for a result.
 */
package com.alsavo.auction.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import com.arellomobile.mvp.MvpAppCompatActivity
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils.ImageSaver
import com.alsavo.auction.utils.ResourceUtil
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateSkillActivity
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivity
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivity
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivity
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers
import com.kaopiz.kprogresshud.KProgressHUD
import com.pawegio.kandroid.runDelayedOnUiThread

import dmax.dialog.SpotsDialog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import rx.Subscription
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

abstract class BaseActivity : MvpAppCompatActivity(), BaseMvpView {

    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The only dialog showDialog will track; while it is non-null, further showDialog calls are
     * ignored.
     */
    private var dialog: Dialog? = null
    /**
     * Non-null only while the progress HUD is shown, which keeps showProgressDialog from stacking
     * a second HUD.
     */
    private var hud: KProgressHUD? = null

    private val spotsDialog by lazy {
        SpotsDialog(this, R.style.ProgressDialog).apply { setOnCancelListener { finishActivity() } }
    }

    @Inject
    lateinit var authorizationManager: AuthorizationManager

    override fun argLoad() {}

    /**
     * Read in onCreate before injection, so a subclass must be able to return it before any
     * injected field is set.
     */
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Must run before subscribeUnauthorizedUser, which reads the lateinit authorizationManager
        // and would throw if it were not yet injected.
        App.appComponent.inject(this)
        subscribeUnauthorizedUser()
    }

    open fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // The up arrow is enabled only when the action bar exists after setSupportActionBar.
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() ends every held subscription and disposable but leaves both composites usable.
        compositeSubscription.clear()
        compositeDisposable.clear()
        dialog?.dismiss()
    }

    open fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = ThemeHelper.RECYCLER_VIEW_ITEM_ANIMATOR
        ThemeHelper.setDividerToRecycleView(recyclerView, R.dimen.divider_recycler_view)
    }

    fun addToComposite(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    /**
     * Returns CompositeDisposable.add's result; because onDestroy only clears, the composite stays
     * open and later adds still return true.
     */
    fun add(disposable: Disposable): Boolean = compositeDisposable.add(disposable)

    private fun subscribeUnauthorizedUser() {
        // Each UnauthorizedEvent on the shared bus opens the sign-in screen from this activity;
        // other event types are filtered out and stream errors are only logged.
        compositeSubscription.add(authorizationManager.authRxBus
            .filteredObservable(AuthRxBusHelper.UnauthorizedEvent::class.java)
            .compose(ThreadSchedulers.applySchedulers())
            .subscribe(
                { authorizationManager.startSignInActivity(this@BaseActivity) },
                { Timber.e(it) }
            ))
    }

    /**
     * Shows the empty placeholder instead of the list when [list] is empty.
     * Returns true if the list is empty.
     */
    fun catchAndProcessEmptyList(list: List<Any>): Boolean {
        // Views are looked up by id on each call and skipped through ?. when absent, so layouts
        // without these ids do nothing here. Example: an empty list shows clEmpty, hides rvItems
        // and returns true.
        if (list.isEmpty()) {
            findViewById<View>(com.alsavo.quid.R.id.clEmpty)?.visibility = View.VISIBLE
            findViewById<View>(com.alsavo.quid.R.id.rvItems)?.visibility = View.GONE
            return true
        } else {
            findViewById<View>(com.alsavo.quid.R.id.clEmpty)?.visibility = View.GONE
            findViewById<View>(com.alsavo.quid.R.id.rvItems)?.visibility = View.VISIBLE
            return false
        }
    }

    /**
     * Default handling only logs; subclasses override it to react to errors.
     */
    open fun onThrowable(it: Throwable?) {
        Timber.e(it)
    }

    override fun showProgressDialog() {
        // A second call while a HUD is up does nothing, so paired show/hide calls need no
        // counting.
        if (hud != null) return
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(getString(R.string.pd_please_wait))
        hud?.show()
    }

    override fun hideProgressDialog() {
        hud?.dismiss()
        // Nulling the field lets the next showProgressDialog create a new HUD.
        hud = null
    }

    override fun onPause() {
        super.onPause()
        // Hiding on every pause keeps a HUD from outliving the visible screen; a caller must show
        // it again after resuming.
        hideProgressDialog()
    }


    /**
     * The dialog can only be closed with its buttons. onConfirm runs only on "yes", right after
     * dismissal.
     */
    fun alertApplyOffer(onConfirm: () -> Unit) {
        // Goes through showDialog, so it is silently dropped if another tracked dialog is still
        // open.
        showDialog(
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.ad_confirm_participation_promotion))
                .setMessage(getString(R.string.ad_confirm_again_participation_promotion))
                .setNegativeButton(getString(R.string.ad_no), { dialog, _ ->
                    dismissDialog()
                })
                .setPositiveButton(getString(R.string.ad_yes)) { dialog, _ ->
                    dismissDialog()
                    // onConfirm runs after dismissDialog has freed the slot, so it may show
                    // another dialog itself.
                    onConfirm()
                }
                .setCancelable(false)
                .create()
        )
    }

    override fun alertDisconnected(msg: String,
                                   retry: () -> Unit) {

        showDialog(
            AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_repeat), { dialog, _ ->
                    runDelayedOnUiThread(1000) {
                        retry()
                    }
                    dismissDialog()
                })
                .setNegativeButton(getString(R.string.ad_cancel), { dialog, _ ->
                    dismissDialog()
                })
                .setOnDismissListener {
                    // Whatever closes the dialog, this listener clears the tracked field;
                    // dismissDialog is a no-op once the field is null.
                    dismissDialog()
                }
                .setCancelable(false)
                .create()
        )
    }

    /**
     * Same flow as the overload above, with a fixed failed-to-load message in place of a
     * caller-supplied one.
     */
    override fun alertDisconnected(retry: () -> Unit) {

        showDialog(
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.ad_failed_to_get_data))
                .setPositiveButton(getString(R.string.ad_repeat)) { dialog, _ ->
                    runDelayedOnUiThread(1000) {
                        retry()
                    }
                    dismissDialog()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { dialog, _ ->
                    dismissDialog()
                }
                .setOnDismissListener {
                    dismissDialog()
                }
                .setCancelable(false)
                .create()
        )
    }

    /**
     * Removal confirmation: onConfirm runs 1000 ms after OK, while Cancel only closes the dialog.
     */
    override fun alertRemove(msg: String, onConfirm: () -> Unit) {

        showDialog(
            AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_ok)) { dialog, _ ->
                    runDelayedOnUiThread(1000) {
                        onConfirm()
                    }
                    dismissDialog()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { dialog, _ ->
                    dismissDialog()
                }
                .setOnDismissListener {
                    dismissDialog()
                }
                .setCancelable(false)
                .create()
        )
    }

    fun gotoCreateSkill() {
        startActivityForResult(CreateSkillActivity.getIntent(this), Constants.RequestCode.CREATE_SKILL)
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and nothing further is
     * dismissed.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showDialog(newDialog: Dialog?) {
        // A new dialog passed while one is tracked is neither shown nor stored; the caller gets no
        // signal that it was dropped.
        if (dialog != null) return
        dialog = newDialog
        dialog?.show()
    }

    fun getAlertDialog(@StringRes title: Int, @StringRes message: Int,
                       onClickListener: DialogInterface.OnClickListener): AlertDialog {
        // The dialog is returned unshown and is not stored in the tracked field, so the caller
        // shows it and showDialog limits do not apply.
        return AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.action_yes, onClickListener)
            .setNegativeButton(R.string.action_no) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setOnDismissListener { it.dismiss() }
            .create()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up item goes through onBackPressed, so back handling a subclass adds also
            // applies to it; other items fall through to the framework.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun saveImage(name: String, resource: Drawable): Uri {
        // The drawable is converted to a bitmap, saved under the given name, and the saver's uri
        // is returned.
        val saver = ImageSaver(this).setFileName(name)
        saver.save(ResourceUtil.drawableToBitmap(resource))
        return saver.uri
    }

    fun gotoSkill(skill: Skill) {
        // Both skill screens use the request code SKILL, so their results cannot be told apart by
        // code alone.
        startActivityForResult(ServiceDetailActivity.getIntent(this, skill), Constants.RequestCode.SKILL)
    }

    fun gotoMySkill(skill: Skill) {
        startActivityForResult(MyServiceDetailActivity.getIntent(this, skill), Constants.RequestCode.SKILL)
    }

    fun gotoExchange(skill: Skill) {
        // Exchange uses its own request code, so its result can be told apart from the skill
        // screens.
        startActivityForResult(ExchangeActivity.getIntent(this, skill), Constants.RequestCode.OFFERS_AN_EXCHANGE)
    }
}
