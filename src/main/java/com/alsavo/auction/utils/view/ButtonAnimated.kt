/*
 * A Button that plays a press animation first and performs its click only after that. The
 * animation is read from the first attribute of the AnimatedView styleable, with on_item_click as
 * the fallback, and either setter can replace it. performClick attaches an end listener to that
 * one shared animation and then starts it.
 */
package com.alsavo.auction.utils.view

import android.content.Context
import android.support.annotation.AnimRes
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import com.alsavo.auction.R
import com.pawegio.kandroid.AnimListener

class ButtonAnimated : Button {

    private lateinit var pressAnimation: Animation

    /**
     * No attribute set is available here, so the default animation is loaded directly rather than
     * through init.
     */
    constructor(context: Context) : super(context) {
        setPressAnimation(R.anim.on_item_click)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedView, 0, 0)

        try {
            pressAnimation = AnimationUtils.loadAnimation(context, array.getResourceId(0, R.anim.on_item_click))
        } finally {
            // Recycling in finally releases the TypedArray even when loading the animation throws.
            array.recycle()
        }
    }

    fun setPressAnimation(@AnimRes animation: Int) {
        pressAnimation = AnimationUtils.loadAnimation(context, animation)
    }

    fun setPressAnimation(animation: Animation) {
        pressAnimation = animation
    }

    // The actual click is delivered once the press animation has finished
    override fun performClick(): Boolean {

        // Returns true at once, before the animation ends and before the click listener runs; each
        // press sets a new listener on the same shared animation.
        val listener = AnimListener()
        listener.onAnimationEnd {
            super.performClick()
        }
        pressAnimation.setAnimationListener(listener)
        startAnimation(pressAnimation)
        return true
    }
}
