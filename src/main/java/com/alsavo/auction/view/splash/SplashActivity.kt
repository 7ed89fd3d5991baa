/*
 * Splash screen that asks the presenter to check authorization as soon as it is created. The
 * presenter answers through startMainActivity, which requests coarse and fine location permission.
 * If permission is granted, it subscribes the app to location updates first. Whether it is granted
 * or denied, it opens the menu after a one-second delay and closes itself.
 */
package com.alsavo.auction.view.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.view.menu.MenuActivity
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.pawegio.kandroid.runDelayed

class SplashActivity : BaseActivity(), SplashActivityView {

    override val layoutId = R.layout.activity_splash

    @InjectPresenter
    lateinit var presenter: SplashActivityPresenter

    companion object {
        fun getIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter responds by calling startMainActivity through its view state, so the
        // permission request starts from here.
        presenter.checkAuthorization()
        // FLAG_LAYOUT_NO_LIMITS lets the splash window extend beyond the screen bounds, under the
        // system bars.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun startMainActivity() {
        AskPermission.Builder(this)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        App.subscribeLocation(this@SplashActivity)
                        gotoMainActivity()
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        gotoMainActivity()
                    }

                }).request(Constants.RequestCode.PERMISSION_LOCATION)
    }

    private fun gotoMainActivity(){
        // The delay is in milliseconds. finish() removes the splash from the back stack, so
        // pressing Back in the menu does not return here.
        runDelayed(1000) {
            startActivity(MenuActivity.getIntent(this))
            finish()
        }
    }

}
