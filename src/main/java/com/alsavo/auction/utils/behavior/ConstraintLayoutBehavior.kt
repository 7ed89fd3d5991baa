/*
 * Slides the child view with id bottombar out of sight while nested content scrolls one way and
 * back while it scrolls the other, for a ConstraintLayout inside a CoordinatorLayout. The
 * coordinator first calls onStartNestedScroll, which accepts only purely vertical scrolls. After
 * that, onNestedPreScroll receives each scroll delta before the scrolling view uses it, and the
 * delta's sign picks which animation to start.
 */
package com.alsavo.auction.utils.behavior

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.alsavo.quid.R

class ConstraintLayoutBehavior : CoordinatorLayout.Behavior<ConstraintLayout> {

    constructor() : super() {}

    /**
     * This constructor lets the behavior be created from a layout attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: ConstraintLayout,
            dependency: View
    ): Boolean {

        // Any FrameLayout sibling counts as a dependency, so the coordinator lays this child out
        // after it.
        return dependency is FrameLayout
    }

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: ConstraintLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int
    ): Boolean {
        // Uses equality rather than a bit test, so an axes value that combines vertical and
        // horizontal is rejected.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: ConstraintLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray
    ) {
        // A positive dy hides the bar, a negative one shows it, and zero leaves it alone. consumed
        // is never written, so the scrolling view still gets the whole delta.
        if (dy < 0)
            showConstraintLayout(child)
        else
            if (dy > 0)
                hideConstraintLayout(child)
    }

    private fun hideConstraintLayout(view: ConstraintLayout) {

        val bottomMenu = view.findViewById<View>(R.id.bottombar)
        // Translating by the bar's own height moves it just below its laid-out position. While the
        // bar is unmeasured, its height is 0 and it does not move.
        bottomMenu.animate().translationY(bottomMenu.height.toFloat())
    }

    private fun showConstraintLayout(view: ConstraintLayout) {
        view.findViewById<View>(R.id.bottombar).animate().translationY(0f)
    }
}
