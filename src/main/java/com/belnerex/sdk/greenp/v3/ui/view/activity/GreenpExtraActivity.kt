/*
 * Shows a secondary screen chosen by the integer "type" extra. Code 1 hosts GreenpMyPageFragment
 * and code 2 hosts GreenpCsFragment, each under a matching header title. onCreate reads the group
 * code, looks up that group's wall settings, styles the header and close button from them, and
 * then passes every intent extra to the chosen fragment. A missing group code, missing wall data
 * or any exception in these steps finishes the activity. onStart records the window's status bar
 * color and onDestroy writes that recorded value back.
 */
package com.belnerex.sdk.greenp.v3.ui.view.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.databinding.ActivityGreenpExtraBinding
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.entity.SettingData
import com.belnerex.sdk.greenp.v3.model.util.GLog
import com.belnerex.sdk.greenp.v3.ui.GreenpViewTransfer
import com.belnerex.sdk.greenp.v3.ui.SizeManager
import com.belnerex.sdk.greenp.v3.ui.view.fragment.GreenpCsFragment
import com.belnerex.sdk.greenp.v3.ui.view.fragment.GreenpMyPageFragment

class GreenpExtraActivity : AppCompatActivity() {

    // Status bar color to restore when this screen is destroyed
    private var savedStatusBarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGreenpExtraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // finish() does not stop onCreate on its own, so the return is needed to skip the
            // remaining setup when the group code extra is absent.
            val groupCode = intent.getStringExtra("ARG_GROUP_CODE") ?: run {
                finish()
                return
            }

            val groupInstance = GreenpGroup.getInstanceByCode(groupCode)
            // A group with no greenpSetting or no wallData also closes the screen, because both
            // the close button tint and the fragment setup need these settings.
            val setting = groupInstance.greenpSetting?.wallData ?: run {
                finish()
                return
            }

            // The default of -1 matches neither ExtraType code, so the title keeps its layout text
            // and no fragment is added; only the header is shown.
            val extraType = intent.getIntExtra("type", -1)
            setInitView(extraType, binding, setting)

            setFragment(extraType, savedInstanceState, binding)
        } catch (e: Exception) {
            GLog.e("Extra Activity Create Exception!! : " + e.message)
            finish()
        }
    }

    private fun setInitView(typeCode: Int, binding: ActivityGreenpExtraBinding, setting: SettingData) {
        // This runs in onCreate, before onStart, so the color that onStart records is this one.
        window.statusBarColor = ContextCompat.getColor(baseContext, R.color.gr_background_ad_item)
        binding.includeHeadTitle.apply {
            iconGOfferwall.visibility = View.GONE
            root.gravity = Gravity.CENTER
            if (typeCode == ExtraType.MY_PAGE.code) {
                tvGTitle.text = "My Page"
            } else if (typeCode == ExtraType.CS.code) {
                tvGTitle.text = "문의하기"
            }
            tvGTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeManager.dpToPx(18f))
        }

        binding.includeHeadClose.containerGClose.apply {
            setOnClickListener { this@GreenpExtraActivity.finish() }
            // Color.parseColor throws on a malformed btnColor, and onCreate's catch then closes the
            // activity before any fragment is added.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(setting.btnColor))
        }
    }

    private fun setFragment(typeCode: Int, savedInstanceState: Bundle?, binding: ActivityGreenpExtraBinding) {
        // Any code other than 1 or 2 gives null, and the container stays empty.
        val fragment: Fragment? = when {
            typeCode == ExtraType.MY_PAGE.code -> GreenpMyPageFragment()
            typeCode == ExtraType.CS.code -> GreenpCsFragment()
            else -> null
        }

        if (fragment != null) {
            // intent.extras cannot be null here, because onCreate only reaches this point after
            // reading ARG_GROUP_CODE from it. The fragment therefore receives the group code and
            // "type" along with any other extras.
            val argBundle = Bundle().apply {
                putAll(intent.extras)
            }
            GreenpViewTransfer.initActivityToFragment(savedInstanceState, argBundle, supportFragmentManager, fragment, binding.gExtraContainer.id)
        }
    }

    override fun onStart() {
        super.onStart()
        savedStatusBarColor = window.statusBarColor
    }

    override fun onDestroy() {
        window.statusBarColor = savedStatusBarColor
        super.onDestroy()
    }

    /**
     * These codes are compared against the "type" int extra in both setInitView and setFragment.
     */
    enum class ExtraType(val code: Int) {
        MY_PAGE(1), CS(2)
    }
}
