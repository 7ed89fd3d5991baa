/*
 * Turns presenter commands into Android UI for an Activity or Fragment view: toasts, Alerter
 * banners, finishing the host with a result, launching sign-in, and saving an image to the gallery
 * before opening it in a viewer. Most default methods first find a host activity from the
 * implementer, then act on it. Several helpers are built on others: errorLoad and the toastIs*
 * helpers end in toast(String), showSomethingHappenedWrongMessage ends in showMessage, and
 * finishWithSuccess ends in finishActivityWithCode. Implementers must supply alertRemove,
 * alertDisconnected(msg, retry), showProgressDialog, hideProgressDialog and argLoad. The image
 * flow calls showProgressDialog and hideProgressDialog in pairs.
 */
package com.alsavo.auction.base

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.annotation.StyleRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.widget.Toast

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.utils.CapturePhotoUtils
import com.alsavo.auction.utils.ResourceUtil
import com.alsavo.auction.view.create._getName
import com.alsavo.auction.view.create._getNameFromUrl
import com.alsavo.auth.AuthorizationManager
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.tapadoo.alerter.Alerter

import timber.log.Timber

/**
 * Default methods act on the implementer itself, which is expected to be an Activity or a
 * Fragment; for any other implementer the UI helpers silently do nothing. Messages, dialogs and
 * navigation reach one view once (OneExecutionStateStrategy) and are not replayed to a view that
 * attaches later.
 */
interface BaseMvpView : MvpView {
    /**
     * Looks up the resource text, lowercases it with the default locale and puts it into the
     * R.string.error_load format, then passes the result to toast(String). A Fragment with no
     * attached activity shows nothing.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun errorLoad(@StringRes id: Int) {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            toast(activity.getString(R.string.error_load, activity.getString(id).toLowerCase()))
        }
    }

    /**
     * Unlike the resource overload, the text goes into the error_load format exactly as given,
     * without lowercasing.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun errorLoad(string: String) {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            toast(activity.getString(R.string.error_load, string))
        }
    }

    /**
     * Passes the resource id straight to Toast.makeText, which resolves it against the host
     * activity; the toast uses the short duration.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toast(@StringRes id: Int) {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            Toast.makeText(activity, id, Toast.LENGTH_SHORT).show()
        }
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toast(string: String) {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Has no default, so every implementer decides how to show msg and when to call onConfirm.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alertRemove(msg: String, onConfirm: () -> Unit)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alertDisconnected(msg: String, retry: () -> Unit)
    /**
     * The default only calls toastIsDevelop and does not call retry; implementers that need a
     * retry action override this overload.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alertDisconnected(retry: () -> Unit) = toastIsDevelop()

    /**
     * Builds an Alerter banner on the host activity and fills it from the arguments. A null
     * argument falls back to a default: no title, the theme's normal message colour, or the
     * duration from base_alerter_duration. For example, showMessage("Saved") shows an untitled
     * banner in the theme colour for the resource duration.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(
        message: String,
        title: String? = null,
        @ColorInt color: Int? = null,
        duration: Int? = null
    ) {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            val msg = Alerter
                .create(activity)
                .setText(message)
            if (title != null) msg.setTitle(title)
            if (color != null) msg.setBackgroundColorInt(color)
            else {
                // resolveAttribute is called with resolveRefs = true, so tv.resourceId holds the
                // colour resource the theme attribute points to, and that value is what
                // setBackgroundColorRes expects.
                val tv = TypedValue()
                activity.theme
                    .resolveAttribute(R.attr.colorMessageNormal, tv, true)
                msg.setBackgroundColorRes(tv.resourceId)
            }
            // Alerter takes a Long duration, so the Int argument or integer resource is widened
            // before it is passed.
            if (duration != null) msg.setDuration(duration.toLong())
            else msg.setDuration(activity.resources.getInteger(R.integer.base_alerter_duration).toLong())
            msg.show()
        }
    }

    /**
     * The empty default means implementers that don't override it get no bottom-bar setup.
     */
    fun initBottomBar() {

    }

    /**
     * gotoShowImage calls this when the Glide load starts.
     */
    fun showProgressDialog()

    /**
     * gotoShowImage calls this after the image is shown or the load fails, to close the dialog
     * opened by showProgressDialog.
     */
    fun hideProgressDialog()

    /**
     * Looks up the host activity here only to resolve the strings and colour; showMessage looks it
     * up again, and no duration is passed, so the resource default applies.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSomethingHappenedWrongMessage() {
        this.let {
            val activity = when (it) {
                is Activity -> it
                is Fragment -> it.activity
                else -> null
            }
            activity ?: return
            showMessage(
                activity.getString(R.string.something_happened_wrong),
                activity.getString(R.string.error),
                ContextCompat.getColor(activity, R.color.colorMessageError)
            )
        }
    }

    /**
     * For a Fragment, this finishes the host activity. No result is set, so the caller receives
     * whatever result was set earlier.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishActivity() {
        this.let {
            when (it) {
                is Activity -> it.finish()
                is Fragment -> it.activity?.finish()
                else -> {}
            }
        }
    }

    /**
     * The result is set before finish so that it goes back to the caller with the finishing
     * activity. A detached Fragment skips both calls.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishActivityWithCode(code: Int) {
        this.let {
            when (it) {
                is Activity -> {
                    it.setResult(code)
                    it.finish()
                }
                is Fragment -> {
                    it.activity?.setResult(code)
                    it.activity?.finish()
                }
                else -> {}
            }
        }
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishWithSuccess() {
        finishActivityWithCode(Activity.RESULT_OK)
    }

    /**
     * An Activity that is not an AppCompatActivity falls through to null and nothing happens. A
     * Fragment's host is cast without a check, so the Fragment must be attached to an
     * AppCompatActivity.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun gotoResignIn() {
        this.let {
            val activity = when (it) {
                is AppCompatActivity -> it
                is Fragment -> it.activity as AppCompatActivity
                else -> null
            }
            activity ?: return
            AuthorizationManager.getInstance().startResignInActivity(activity)
        }
    }

    /**
     * Hands the host activity, theme and language to the caller-supplied start function, so the
     * caller chooses how sign-in is launched. The same host cast rule as gotoResignIn applies.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSignInActivity(
        start: (AppCompatActivity, Int, String) -> Unit,
        @StyleRes theme: Int,
        language: String
    ) {
        this.let {
            val activity = when (it) {
                is AppCompatActivity -> it
                is Fragment -> it.activity as AppCompatActivity
                else -> null
            }
            activity ?: return
            start(activity, theme, language)
        }
    }

    // Saves the loaded image to the gallery and opens it in Google Photos
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun gotoShowImage(activity: FragmentActivity, path: String) {
        // Uses the activity passed in instead of the implementer, so any implementer can call it.
        // The catch covers only exceptions thrown while the permission request is built and sent;
        // the callbacks run later and are outside it.
        try {
            AskPermission.Builder(activity)
                .setPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .setCallback(object : PermissionCallback {
                    // If the permissions are denied, nothing is loaded and no progress dialog is
                    // shown.
                    override fun onPermissionsDenied(requestCode: Int) {
                    }

                    override fun onPermissionsGranted(requestCode: Int) {
                        // Glide.with(activity) ties the load to that activity's lifecycle.
                        Glide.with(activity)
                            .load(path)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // insertImage gets a bitmap made from the drawable, a title
                                    // taken from the path's file name, and an empty description.
                                    // It returns a string that is parsed into the Uri the viewer
                                    // opens.
                                    val imagePath = CapturePhotoUtils.insertImage(
                                        activity.contentResolver,
                                        ResourceUtil.drawableToBitmap(resource),
                                        path._getNameFromUrl(),
                                        ""
                                    )
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(Uri.parse(imagePath), "image/*")
                                    intent.setPackage("com.google.android.apps.photos")
                                    activity.startActivity(intent)
                                    // The dialog is hidden only after the viewer intent has been
                                    // sent.
                                    hideProgressDialog()
                                }

                                // A failed load closes the progress dialog and shows no message.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    hideProgressDialog()
                                }

                                // The progress dialog opens here, so onResourceReady or
                                // onLoadFailed closes it.
                                override fun onLoadStarted(placeholder: Drawable?) {
                                    super.onLoadStarted(placeholder)
                                    showProgressDialog()
                                }
                            })
                    }
                }).request(1)


        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Saves the loaded image to the gallery and opens it in Google Photos
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        // Same flow as the path overload, but Glide loads the Uri directly and the gallery title
        // comes from uri._getName().
        try {
            AskPermission.Builder(activity)
                .setPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsDenied(requestCode: Int) {
                    }

                    override fun onPermissionsGranted(requestCode: Int) {
                        Glide.with(activity)
                            .load(uri)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    val path = CapturePhotoUtils.insertImage(
                                        activity.contentResolver,
                                        ResourceUtil.drawableToBitmap(resource),
                                        uri._getName(),
                                        ""
                                    )
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(Uri.parse(path), "image/*")
                                    intent.setPackage("com.google.android.apps.photos")
                                    activity.startActivity(intent)
                                    hideProgressDialog()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    hideProgressDialog()
                                }

                                override fun onLoadStarted(placeholder: Drawable?) {
                                    super.onLoadStarted(placeholder)
                                    showProgressDialog()
                                }
                            })
                    }
                }).request(1)


        } catch (t: Exception) {
            Timber.e(t)
        }
    }

    fun argLoad()

    /**
     * The text is resolved through App.context, not the host activity. toast(String) still needs a
     * host activity before anything appears.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastIsDisabled() {
        toast(App.context.getString(R.string.toast_function_disabled))
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastIsDevelop() {
        toast(App.context.getString(R.string.toast_function_in_development))
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastScreenIsDisabled() {
        toast(App.context.getString(R.string.toast_screen_temporarily_disabled))
    }
}
