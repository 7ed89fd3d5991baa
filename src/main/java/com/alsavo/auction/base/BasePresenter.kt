/*
 * Shared presenter base for MVP screens, where subclasses fill the @Inject fields through inject()
 * during construction. The first view attach triggers firstLoad, and Rx subscriptions registered
 * through add are cleared when a view is destroyed. The error helpers hide progress, optionally
 * show a message, and log. catchNeedRefresh and refreshToken share the isAlreadyNeeded flag so
 * that one token refresh is tried before the user is sent to sign-in.
 */
package com.alsavo.auction.base

import android.content.Context
import android.support.annotation.StringRes
import com.arellomobile.mvp.MvpPresenter
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.DataManager
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.utils.ConnectivityUtil
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.data.model.TokenEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

abstract class BasePresenter<I : BaseMvpView> : MvpPresenter<I>() {

    internal val language: String
        get() = App.getCurrentLocale().language

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var baseContext: Context
    @Inject
    lateinit var authorizationManager: AuthorizationManager

    init {
        inject()
    }

    abstract fun inject()

    /**
     * This is set once a 401 has started a refresh; a further 401 while it is still set logs out
     * instead of refreshing again.
     */
    private var isAlreadyNeeded: Boolean = false
    private val compositeDisposable = CompositeDisposable()

    override fun destroyView(view: I) {
        super.destroyView(view)
        // clear() disposes pending subscriptions but keeps the container usable, so requests added
        // for a later attached view still work.
        compositeDisposable.clear()
    }

    fun add(disposable: Disposable) = compositeDisposable.add(disposable)

    fun getCategory(idCategory: Int): CategoryEntity? = dataManager.getCategory(idCategory)

    fun onErrorLoad(throwable: Throwable?, entityName: String) {
        viewState.hideProgressDialog()
        viewState.errorLoad(entityName)
        Timber.e(throwable)
    }

    fun onErrorLoad(throwable: Throwable, @StringRes entityName: Int) {
        viewState.hideProgressDialog()
        viewState.errorLoad(entityName)
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable, @StringRes msg: Int) {
        viewState.hideProgressDialog()
        viewState.toast(msg)
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable) {
        viewState.hideProgressDialog()
        Timber.e(throwable)
    }

    fun onError(throwable: Throwable, msg: String) {
        viewState.hideProgressDialog()
        viewState.toast(msg)
        Timber.e(throwable)

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        firstLoad()
    }

    open fun firstLoad() {
        viewState.argLoad()
    }

    /**
     * This is open for subclasses and also serves as the error consumer of refreshToken.
     */
    open fun onThrowable(throwable: Throwable?) {
        viewState.hideProgressDialog()
        Timber.e(throwable)
    }

    /**
     * Returns true when offline after showing the alert with retry, so the caller should skip its
     * request. Returns false when online.
     */
    fun catchDisconnected(retry: () -> Unit): Boolean {
        if (ConnectivityUtil.isDisconnected(baseContext)) {
            viewState.alertDisconnected(retry)
            viewState.hideProgressDialog()
            return true
        }
        return false
    }

    /**
     * The auth module stores the renewed token pair before it is handed on here; retry runs only
     * after the refresh response is successful, and the flag is cleared after it. A refused
     * refresh has already dropped the session, and the auth module's UnauthorizedEvent leads to
     * sign-in.
     */
    fun <T> refreshToken(response: Response<T>, retry: () -> Unit) {
        // Single.fromObservable errors if the auth module's Observable completes empty or emits
        // more than once. The request runs on the io scheduler, and the result is handled on the
        // main thread.
        val disposable = Single.fromObservable<Response<TokenEntity>>(dataManager.authorizationManager.refreshToken(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unsuccessful refresh skips retry and leaves isAlreadyNeeded set, so the
                    // next 401 goes to logout and sign-in.
                    if (!it.isSuccessful)
                        return@subscribe
                    retry()
                    isAlreadyNeeded = false
                }, ::onThrowable)
        add(disposable)
    }

    fun <T> catchNeedRefresh(response: Response<T>, retry: () -> Unit) {
        // For example, a first 401 starts a refresh and sets the flag, and a second 401 before a
        // successful refresh clears it logs out. A 200 or 500 resets the flag, while a 403 leaves
        // it unchanged.
        when (response.code()) {
            401 -> {
                if (isAlreadyNeeded) {
                    logout()
                    gotoLogin()
                } else {
                    refreshToken(response) { retry() }
                    // The flag is set after the refresh request has been started.
                    isAlreadyNeeded = true
                }
            }
            403 -> gotoResignIn()
            else -> {
                isAlreadyNeeded = false
            }
        }
    }

    fun gotoLogin() {
        viewState.startSignInActivity(authorizationManager::startSignInActivity, R.style.AppTheme, language)
    }

    fun gotoResignIn() {
        viewState.gotoResignIn()
    }

    fun logout() {
        dataManager.authorizationManager.justLogout()
        viewState.finishActivity()
    }
}
