/*
 * Base fragment for the app's MVP screens that inflates the subclass layout after dependency
 * injection and adds shared screen helpers. The `dialog` field is a single slot: `showDialog`,
 * `alertDisconnected` and `alertApplyBid` open nothing while it is set, and their dismiss paths
 * set it back to null. The `hud` field works the same way for the progress indicator, which
 * `onStop` also clears. The goto helpers start screens for a result, each with its own request
 * code, while `gotoShare` hands text to a system chooser.
 */
package com.alsavo.auction.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatFragment
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils.Navigator
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateSkillActivity
import com.alsavo.auction.view.menu.deals.DealActivity
import com.alsavo.auction.view.menu.desires.DesireActivity
import com.alsavo.auction.view.menu.proposals.ProposalActivity
import com.alsavo.auction.view.menu.skill.general.ServicesActivity
import com.alsavo.auction.view.menu.skill.my.MyServicesActivity
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity
import com.kaopiz.kprogresshud.KProgressHUD

import dmax.dialog.SpotsDialog

import timber.log.Timber

abstract class BaseFragment : MvpAppCompatFragment(), BaseMvpView {

    /**
     * Layout resource that `onCreateView` inflates; each subclass must supply it.
     */
    abstract val layoutId: Int

    /**
     * The alert currently on screen, or null. While it is set, no second alert opens, so every
     * dialog stored here needs a dismiss path that nulls it.
     */
    private var dialog: Dialog? = null
    /**
     * Non-null while the progress indicator is up, so repeated `showProgressDialog` calls show one
     * indicator instead of stacking several.
     */
    private var hud: KProgressHUD? = null

    /*дополнительные функции*/

    fun catchAndProcessEmptyList(list: List<Any>): Boolean {
        // Returns true for an empty list and shows clEmpty in place of rvItems. Layouts without
        // these ids are skipped, but view!! throws if the view is not created yet.
        if (list.isEmpty()) {
            view!!.findViewById<ConstraintLayout>(R.id.clEmpty)?.visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.GONE
            return true
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.clEmpty)?.visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.VISIBLE
            return false
        }
    }

    /**
     * Open so subclasses can add to the setup. By default it applies the shared item animator and
     * a divider sized by `R.dimen.divider_recycler_view`.
     */
    open fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = ThemeHelper.RECYCLER_VIEW_ITEM_ANIMATOR
        ThemeHelper.setDividerToRecycleView(recyclerView, R.dimen.divider_recycler_view)
    }

    fun gotoDesire(offer: Offer) {
        // The request code comes back in onActivityResult, so callers match results by these
        // codes: DESIRE, PROPOSAL, DEAL, MY_SKILL_LIST, CREATE_TENDER and SKILL_LIST.
        startActivityForResult(DesireActivity.getIntent(context!!, offer), Constants.RequestCode.DESIRE)
    }

    fun gotoProposal(offer: Offer) {
        startActivityForResult(ProposalActivity.getIntent(context!!, offer), Constants.RequestCode.PROPOSAL)
    }

    fun gotoDeal(deal: Deal) {
        startActivityForResult(DealActivity.getIntent(context!!, deal), Constants.RequestCode.DEAL)
    }

    /**
     * Unlike the other goto helpers, this passes no request code, so `onActivityResult` gets
     * nothing back for this screen.
     */
    fun gotoProfile() {
        activity!!.run {
            Navigator.startActivity(this, Intent(this, UserProfileActivity::class.java))
        }
    }

    fun gotoMySkills() {
        startActivityForResult(MyServicesActivity.getIntent(context!!), Constants.RequestCode.MY_SKILL_LIST)
    }

    override fun showProgressDialog() {
        // With no context (the fragment is detached), no indicator is built and `hud` stays null.
        if (context != null) {
            if (hud != null) return
            hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.pd_please_wait))
            hud?.show()
        }
    }

    override fun hideProgressDialog() {
        hud?.run {
            dismiss()
        }
        // Reset after dismissing so the next `showProgressDialog` builds a fresh indicator instead
        // of returning early.
        hud = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs every time a view is created, before the layout is inflated.
        App.appComponent.inject(this)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Hides the indicator when the fragment stops. After a restart, `showProgressDialog` must
        // be called again to show it.
        hideProgressDialog()
    }

    /**
     * The default only logs. Subclasses override this to react to errors on screen.
     */
    open fun onThrowable(throwable: Throwable?) {
        Timber.e(throwable)
    }


    /* дополнительные функции */

    fun dismissDialog() {
        dialog?.dismiss()
        // Clearing the slot makes `isDialogShowed` false and lets the next alert open.
        dialog = null
    }

    fun showDialog(newDialog: Dialog?) {
        // If an alert is already open, `newDialog` is dropped without being shown. A null argument
        // leaves the slot empty.
        if (dialog != null) return
        dialog = newDialog
        dialog?.show()
    }

    fun isDialogShowed(): Boolean = dialog != null

    override fun alertDisconnected(retry: () -> Unit) {
        if (isDialogShowed()) return
        // Builds the dialog straight into the slot instead of going through `showDialog`. Since it
        // is not cancelable, only the buttons close it. Both buttons dismiss the AlertDialog after
        // their click handler, and the dismiss listener then empties the slot.
        dialog = AlertDialog.Builder(context!!)
            .setMessage(getString(R.string.ad_failed_to_get_data))
            .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                retry()
            }
            .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                dismissDialog()
            }
            .setOnDismissListener {
                dialog = null
            }
            .setCancelable(false)
            .create()
        dialog!!.show()
    }

    override fun alertDisconnected(msg: String, retry: () -> Unit) {
        // Goes through `showDialog`, so if another alert is open, this one is discarded and
        // `retry` is never offered.
        showDialog(
            AlertDialog.Builder(context!!)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_repeat)) { _, _ ->
                    retry()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                    dismissDialog()
                }
                .setOnDismissListener {
                    // Any way the dialog closes ends here and empties the slot.
                    dismissDialog()
                }
                .setCancelable(false)
                .create()
        )
    }

    override fun alertRemove(msg: String, onConfirm: () -> Unit) {
        // Same single-slot flow as the message variant of `alertDisconnected`. The positive button
        // runs `onConfirm`, then the dialog closes and the dismiss listener empties the slot.
        showDialog(
            AlertDialog.Builder(context!!)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ad_ok)) { _, _ ->
                    onConfirm()
                }
                .setNegativeButton(getString(R.string.ad_cancel)) { _, _ ->
                    dismissDialog()
                }
                .setOnDismissListener {
                    dismissDialog()
                }
                .setCancelable(false)
                .create()
        )


    }

    fun alertApplyBid(onConfirm: () -> Unit) {
        // Same guard as `isDialogShowed`: an open alert makes this call do nothing.
        if (dialog != null) return
        AlertDialog.Builder(context!!)
            .setTitle(getString(R.string.ad_accept_rate))
            .setMessage(getString(R.string.ad_confirm_accept_rate))
            .setNegativeButton(getString(R.string.ad_no)) { _, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton(getString(R.string.ad_yes)) { _, _ ->
                onConfirm()
            }
            .setOnDismissListener {
                dialog = null
            }
            .setCancelable(false)
            .create()
            .also {
                // The slot is filled before `show()`, so the dialog already counts as open while
                // it appears.
                dialog = it
            }.show()
    }



    /**
     * Returns a dialog that is not yet shown and not stored in `dialog`. It sits outside the
     * single-slot rule, and the caller must show it. The no-op "no" listener still closes the
     * dialog, because AlertDialog buttons dismiss by default.
     */
    protected fun getAlertDialog(@StringRes title: Int, @StringRes message: Int, onClickListener: DialogInterface.OnClickListener): AlertDialog {
        return AlertDialog.Builder(activity!!, R.style.CustomDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.action_yes, onClickListener)
            .setNegativeButton(R.string.action_no, DialogInterface.OnClickListener { _, _ -> })
            .setOnDismissListener(DialogInterface.OnDismissListener { })
            .create()

    }

    fun gotoCreateTender() {
        startActivityForResult(CreateSkillActivity.getIntent(context!!), Constants.RequestCode.CREATE_TENDER)
    }

    fun gotoSkills() {
        startActivityForResult(ServicesActivity.getIntent(context!!), Constants.RequestCode.SKILL_LIST)
    }

    fun gotoShare() {
        // Plain-text send intent: the subject is the app name and the body is the `action_share`
        // string.
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val shareBody = getString(R.string.action_share)
        // The body is parsed as HTML so its markup becomes styled text. API 24 and later use the
        // compact flag; older versions use the single-argument call.
        intent.putExtra(Intent.EXTRA_TEXT, if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(shareBody, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(shareBody)
        })

        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.btn_share)))
    }

    /**
     * Built only on first access, with the fragment's context at that moment. Cancelling it calls
     * `finishActivity`.
     */
    private val spotsDialog: SpotsDialog by lazy {
        SpotsDialog(context, R.style.ProgressDialog).apply {
            setOnCancelListener {
                finishActivity()
            }
        }
    }

    /**
     * Empty default, so subclasses that load nothing from arguments need not override it.
     */
    override fun argLoad() {

    }
}
