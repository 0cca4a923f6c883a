/*
 * Switch knob: a circle, inset 2px, coloured by switch state.
 */
package com.belnerex.sdk.greenp.v3.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class GreenpSwitchThumb(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun onSwitchMode(isOn: Boolean) {
        paint.color = if (isOn) 0xFF2E9E4F.toInt() else Color.WHITE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Radius comes from width alone; a 40px-wide view gives radius 18.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - 2f, paint)
    }
}
