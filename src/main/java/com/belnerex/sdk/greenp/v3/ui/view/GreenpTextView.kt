/*
 * A text view that chooses its typeface from the gFontType attribute and can draw an outline
 * around its text. The font rules match GreenpEditText's, and the stroke settings come from
 * gTextStroke and gTextStrokeWidth. When stroke is on, onDraw paints the text twice, outline first
 * and fill on top, swapping paint style and text color around the first pass. setText also swaps
 * ordinary spaces for non-breaking ones.
 */
package com.belnerex.sdk.greenp.v3.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.OfferwallBuilder
import com.belnerex.sdk.greenp.v3.ui.ColorManager

class GreenpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Read only when gTextStroke is true and stays 0 otherwise.
     */
    private var strokeWidth: Float = 0f
    /**
     * Set only through setTextStrokeColor and stays 0 until then.
     */
    private var strokeColor: Int = 0
    private var isStrokeEnable: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GreenpTextView,
            0,
            0,
        ).apply {
            try {
                val greenpFlag = OfferwallBuilder.getGreenpFontStyle()
                when (getInt(R.styleable.GreenpTextView_gFontType, 2)) {
                    0 -> {
                        setTypeface(
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-B.otf")
                            } else {
                                typeface
                            },
                        )
                    }

                    1 -> {
                        setTypeface(
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-EB.otf")
                            } else {
                                // Without the flag, type 1 derives bold from the current typeface
                                // instead of loading a file.
                                Typeface.create(typeface, Typeface.BOLD)
                            },
                        )
                    }

                    2 -> {
                        setTypeface(
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-L.otf")
                            } else {
                                typeface
                            },
                        )
                    }

                    3 -> {
                        setTypeface(
                            if (greenpFlag) {
                                Typeface.createFromAsset(
                                    context.assets,
                                    "NanumSquareOTF-R.otf",
                                )
                            } else {
                                typeface
                            },
                        )
                    }
                }

                isStrokeEnable = getBoolean(R.styleable.GreenpTextView_gTextStroke, false)
                if (isStrokeEnable) {
                    strokeWidth = getFloat(R.styleable.GreenpTextView_gTextStrokeWidth, 0f)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTextStrokeColor(color: Int) {
        // Stores the value returned by ColorManager.getColorReversal, not the color passed in.
        strokeColor = ColorManager.getColorReversal(color)
    }

    override fun onDraw(canvas: Canvas) {
        if (isStrokeEnable) {
            // Saves the full ColorStateList, not a single color, so state-dependent colors survive
            // the swap.
            val colors = textColors

            paint.apply {
                style = Paint.Style.STROKE
                setStrokeWidth(this@GreenpTextView.strokeWidth)
            }
            setTextColor(strokeColor)
            // Outline pass, drawn first so the fill pass below covers the inner half of the
            // stroke.
            super.onDraw(canvas)

            paint.style = Paint.Style.FILL
            // Restoring style and colors here turns the shared super.onDraw below into the fill
            // pass; without stroke, that call is the only pass.
            setTextColor(colors)
        }
        super.onDraw(canvas)
    }

    override fun setText(
        text: CharSequence,
        type: TextView.BufferType,
    ) {
        // With non-breaking spaces, lines can no longer wrap at the spaces, so "Get reward" keeps
        // its two words together; converting to String also drops any spans.
        val noBreakText = text.toString().replace(" ", "\u00A0")
        super.setText(noBreakText, type)
    }
}
