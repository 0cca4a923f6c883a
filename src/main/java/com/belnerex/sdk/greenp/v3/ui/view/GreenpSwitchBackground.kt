/*
 * Switch track drawn as a pill: filled round rect plus grey 2px outline.
 */
package com.belnerex.sdk.greenp.v3.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class GreenpSwitchBackground(context: Context) : View(context) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val edge = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.GRAY
    }

    init {
        // Runs after fill and edge are initialized, since they are declared above; the track
        // starts grey.
        onSwitchMode(false)
    }

    // The same colours GreenpSwitchView animates between: white when on, grey when off.
    fun onSwitchMode(isOn: Boolean) = setColor(if (isOn) Color.WHITE else Color.GRAY)

    fun setColor(color: Int) {
        fill.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        // Inset 1px so the centred 2px stroke isn't clipped; a 100x40 view draws from 1,1 to
        // 99,39, radius 20.
        canvas.drawRoundRect(1f, 1f, width - 1f, height - 1f, r, r, fill)
        canvas.drawRoundRect(1f, 1f, width - 1f, height - 1f, r, r, edge)
    }
}
