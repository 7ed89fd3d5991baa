/*
 * Wraps fragment transactions and activity starts, so callers choose the tag, back stack entry and
 * transition animations through optional arguments.
 */
package com.alsavo.auction.utils

import android.app.Activity
import android.content.Intent
import android.support.annotation.AnimRes
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity

object Navigator {

    /**
     * replace removes the fragments currently in the container, and a non-null backStack name lets
     * Back undo the swap. commit is asynchronous and throws IllegalStateException if called after
     * the activity has saved its state.
     */
    fun replaceFragment(activity: AppCompatActivity, @IdRes containerId: Int, fragment: Fragment, tag: String? = null, backStack: String? = null) {
        val transaction: FragmentTransaction = activity
                .supportFragmentManager
                .beginTransaction()

        if (tag != null) {
            transaction.replace(containerId, fragment, tag)
        } else {
            transaction.replace(containerId, fragment)
        }

        if (backStack != null) transaction.addToBackStack(backStack)
        transaction.commit()
    }

    /**
     * add keeps existing fragments in the container and places the new one on top of them.
     */
    fun addFragment(activity: AppCompatActivity, @IdRes containerId: Int, fragment: Fragment, tag: String? = null, backStack: String? = null) {
        val transaction: FragmentTransaction = activity
                .supportFragmentManager
                .beginTransaction()

        if (tag != null) {
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.add(containerId, fragment)
        }
        if (backStack != null) transaction.addToBackStack(backStack)
        transaction.commit()
    }

    fun startActivity(activity: Activity, intent: Intent, @AnimRes enterRes: Int? = null, @AnimRes exitRes: Int? = null) {
        activity.startActivity(intent)

        // The animation applies only when both resources are given, and it must follow
        // startActivity directly.
        if (enterRes != null && exitRes != null) {
            activity.overridePendingTransition(enterRes, exitRes)
        }
    }
}
