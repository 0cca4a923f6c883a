/*
 * Two-button message dialog. createMultiDialog packs title, message, labels and button colour into
 * arguments; onCreateView reads them, moves an optional banner into the image slot and tints both
 * buttons. Clicks report true for left and false for right.
 */
package com.belnerex.sdk.greenp.v3.ui.view.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.model.entity.SettingData
import com.belnerex.sdk.greenp.v3.ui.view.GreenpTextView
import com.belnerex.sdk.greenp.v3.ui.view.listener.DialogActionListener

class GreenpMessgeDialog : DialogFragment() {
    /**
     * Listener and banner live only in fields, not in arguments, so a dialog re-created by the
     * system has neither unless they are set again.
     */
    private var listener: DialogActionListener? = null
    private var uAdImage: View? = null

    fun setUAdImage(banner: View) {
        uAdImage = banner
    }

    fun setActionHandleListener(listener: DialogActionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val view = inflater.inflate(R.layout.dialog_greenp_message, container, false)
        view.findViewById<GreenpTextView>(R.id.tv_g_dialog_title).text = args.getString("title")
        view.findViewById<GreenpTextView>(R.id.tv_g_dialog_message).text = args.getString("message")
        // A view with a parent can't be added elsewhere, so the banner is detached from any
        // earlier dialog first.
        uAdImage?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            view.findViewById<ViewGroup>(R.id.g_dialog_image).addView(it)
        }
        // parseColor throws IllegalArgumentException on a malformed value; the default btnColor
        // "#2E7D32" parses.
        val tint = ColorStateList.valueOf(Color.parseColor(args.getString("color")))
        for ((id, isLeft) in listOf(R.id.btn_g_left to true, R.id.btn_g_right to false)) {
            view.findViewById<Button>(id).apply {
                text = args.getString(if (isLeft) "left" else "right")
                backgroundTintList = tint
                // The listener is read at click time, so one set after the view is built still
                // receives clicks.
                setOnClickListener { listener?.onConfirm(isLeft) }
            }
        }
        return view
    }

    companion object {
        fun createMultiDialog(title: String, leftText: String, rightText: String, message: String, setting: SettingData) =
            GreenpMessgeDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("left", leftText)
                    putString("right", rightText)
                    putString("message", message)
                    putString("color", setting.btnColor)
                }
            }
    }
}
