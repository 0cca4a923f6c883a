/*
 * An editable text field that picks its typeface from the gFontType attribute, reusing the
 * GreenpTextView styleable. When OfferwallBuilder.getGreenpFontStyle() is true, the font is loaded
 * from an asset file chosen by type. Otherwise the current typeface is kept, except for type 1,
 * which is made bold.
 */
package com.belnerex.sdk.greenp.v3.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.OfferwallBuilder

class GreenpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // With null attrs, as when built from code, defaults are returned, so gFontType falls back
        // to 2.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GreenpTextView,
            0,
            0,
        ).apply {
            try {
                val greenpFlag = OfferwallBuilder.getGreenpFontStyle()
                // Without the flag, types 0, 2 and 3 keep the typeface and 1 makes it bold; values
                // outside 0 to 3 leave it untouched. For example, an unset attribute gives 2,
                // which loads NanumSquareOTF-L.otf when the flag is true.
                when (getInt(R.styleable.GreenpTextView_gFontType, 2)) {
                    0 -> {
                        typeface =
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-B.otf")
                            } else {
                                typeface
                            }
                    }

                    1 -> {
                        typeface =
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-EB.otf")
                            } else {
                                Typeface.create(typeface, Typeface.BOLD)
                            }
                    }

                    2 -> {
                        typeface =
                            if (greenpFlag) {
                                Typeface.createFromAsset(context.assets, "NanumSquareOTF-L.otf")
                            } else {
                                typeface
                            }
                    }

                    3 -> {
                        typeface =
                            if (greenpFlag) {
                                Typeface.createFromAsset(
                                    context.assets,
                                    "NanumSquareOTF-R.otf",
                                )
                            } else {
                                typeface
                            }
                    }
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if loading a font asset
                // throws.
                recycle()
            }
        }
    }

    fun setCustomText(text: String) {
        // Wraps the string in a new Editable from the default factory before handing it to
        // setText.
        val editable = Editable.Factory.getInstance().newEditable(text)
        setText(editable)
    }
}
