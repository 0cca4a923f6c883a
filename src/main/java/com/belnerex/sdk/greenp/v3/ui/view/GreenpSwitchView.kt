/*
 * A toggle switch built from two child views, a background track and a square thumb, driven by one
 * boolean state. A click flips the state, tells both children, animates the thumb's x and the
 * background color over 200 ms, redraws and then notifies the listener. setSwitchMode only updates
 * the state and the children. onLayout places the thumb from the state, so after any layout pass
 * the thumb sits at the left edge when off and the right edge when on.
 */
package com.belnerex.sdk.greenp.v3.ui.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup

class GreenpSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {
    private val switchBackground = GreenpSwitchBackground(context)
    private val switchThumb = GreenpSwitchThumb(context)
    /**
     * The single state read by onLayout, both animations and getIsSwitchOn.
     */
    private var switchOn = false

    private var toggleListener: OnSwitchToggleListener? = null

    init {
        addView(switchBackground)
        addView(switchThumb)

        setOnClickListener {
            // Flipped first, because both animations read the new value to choose their targets.
            switchOn = !switchOn
            switchBackground.onSwitchMode(switchOn)
            switchThumb.onSwitchMode(switchOn)
            animateThumb()
            animateBackground()
            invalidate()
            toggleListener?.onSwitchMode(switchOn)
        }
    }

    /**
     * Runs no animation and calls no listener; the thumb moves to its side on the next layout
     * pass.
     */
    fun setSwitchMode(isOn: Boolean) {
        switchOn = isOn
        switchBackground.onSwitchMode(isOn)
        switchThumb.onSwitchMode(isOn)
    }

    fun setOnToggleListener(listener: OnSwitchToggleListener) {
        toggleListener = listener
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Spec sizes are taken whatever the spec mode, so the switch relies on concrete width and
        // height values.
        val width = getSize(widthMeasureSpec)
        val height = getSize(heightMeasureSpec)

        val trackWidthSpec = makeMeasureSpec(width, EXACTLY)
        val trackHeightSpec = makeMeasureSpec(height, EXACTLY)
        // The thumb is a square whose side equals the height; a 100x40 switch gets a 40x40 thumb.
        val thumbSpec = makeMeasureSpec(height, EXACTLY)

        switchBackground.measure(trackWidthSpec, trackHeightSpec)
        switchThumb.measure(thumbSpec, thumbSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // 배경 레이아웃
        switchBackground.layout(0, 0, width, height)

        // 네모 레이아웃 설정
        val thumbLeft = if (switchOn) width - switchThumb.measuredWidth else 0
        // In that 100x40 example, the thumb spans 60 to 100 when on and 0 to 40 when off.
        val thumbRight = thumbLeft + switchThumb.measuredWidth
        val thumbTop = 0
        val thumbBottom = switchThumb.measuredHeight
        // The click animation leaves its offset in translationX; the layout position replaces it.
        switchThumb.translationX = 0f
        switchThumb.layout(thumbLeft, thumbTop, thumbRight, thumbBottom)
    }

    private fun animateBackground() {
        // Turning on fades from gray to white; turning off fades from white to gray.
        val colorFrom =
            if (switchOn) {
                Color.GRAY
            } else {
                Color.WHITE
            }
        val colorTo =
            if (switchOn) {
                Color.WHITE
            } else {
                Color.GRAY
            }

        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 200
            addUpdateListener { animator ->
                switchBackground.setColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    private fun animateThumb() {
        // Starting from the current x means a click during a running animation reverses from where
        // the thumb is.
        val startX = switchThumb.x
        // Same target as onLayout, for example 100 - 40 = 60 when turning on.
        val endX = if (switchOn) (width - switchThumb.width).toFloat() else 0f

        ObjectAnimator.ofFloat(switchThumb, "x", startX, endX).apply {
            duration = 200
            start()
        }
    }

    fun getIsSwitchOn(): Boolean = switchOn
}
