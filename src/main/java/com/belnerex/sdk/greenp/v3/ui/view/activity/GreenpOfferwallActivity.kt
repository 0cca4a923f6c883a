/*
 * Hosts the main offerwall fragment in R.id.activity_g_main and gives it
 * ARG_IS_ACTIVITY_START=true, plus the group code when the intent carries one. When the group's
 * wall settings enable impression checks, onCreate sends a visit with status "2". There is no
 * savedInstanceState check, so this also happens when the activity is recreated. Pressing back
 * opens a confirm dialog built from the same wall settings. Its left choice only dismisses the
 * dialog, and its other choice finishes the activity.
 */
package com.belnerex.sdk.greenp.v3.ui.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.model.api.client.ApiClient
import com.belnerex.sdk.greenp.v3.model.api.request.AdStatusParam
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.repository.GreenpVisitRepository
import com.belnerex.sdk.greenp.v3.model.util.GLog
import com.belnerex.sdk.greenp.v3.ui.GreenpViewTransfer
import com.belnerex.sdk.greenp.v3.ui.view.dialog.GreenpMessgeDialog
import com.belnerex.sdk.greenp.v3.ui.view.fragment.GreenpMainFragment
import com.belnerex.sdk.greenp.v3.ui.view.listener.DialogActionListener

class GreenpOfferwallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greenp_offerwall)

        val argBundle = Bundle()
        argBundle.putBoolean("ARG_IS_ACTIVITY_START", true)
        // With a null group code, the fragment gets only the start flag and no visit is sent.
        val groupCode = intent.getStringExtra("ARG_GROUP_CODE")

        groupCode?.let {
            val groupInstance = GreenpGroup.getInstanceByCode(it)
            // A missing setting or missing wallData counts as false, so no visit is sent.
            val impressionCheck = groupInstance.greenpSetting?.wallData?.isImpressionCheck ?: false
            if (impressionCheck) {
                val repo = GreenpVisitRepository(ApiClient.greenpService)
                val adStatusParam = AdStatusParam(groupInstance.groupInfo.adid, "2")
                adStatusParam.setRequired(groupInstance.groupInfo)
                // The null second argument means this activity does not act on the outcome of the
                // visit call.
                repo.sendVisit(adStatusParam, null)
            }
            argBundle.putString("ARG_GROUP_CODE", it)
        }

        GreenpViewTransfer.initActivityToFragment(
            savedInstanceState,
            argBundle,
            supportFragmentManager,
            GreenpMainFragment(),
            R.id.activity_g_main
        )
    }

    /**
     * Without a group code or wall settings, or when the dialog fails, back leaves as usual.
     */
    override fun onBackPressed() {
        try {
            // The elvis operator fires when this chain yields null, which happens with no group
            // code or no wallData. When the dialog is shown, the chain yields Unit, so the default
            // back action is skipped.
            intent.getStringExtra("ARG_GROUP_CODE")?.let {
                with(GreenpGroup.getInstanceByCode(it)) {
                    greenpSetting?.wallData?.let {
                        val dialog = GreenpMessgeDialog.createMultiDialog(
                            "확인",
                            "취소",
                            "확인",
                            "종료하시겠습니까?",
                            it
                        )
                        // The banner image is optional; without a preloaded splashBanner, the
                        // dialog is shown without it.
                        uAdPreLoad?.splashBanner?.run {
                            dialog.setUAdImage(this)
                        }
                        dialog.setActionHandleListener(object : DialogActionListener {
                            // isLeft true keeps the user on the wall; any other choice closes the
                            // activity.
                            override fun onConfirm(isLeft: Boolean) {
                                if (isLeft) {
                                    dialog.dismiss()
                                } else {
                                    finish()
                                }
                            }
                        })
                        dialog.show(supportFragmentManager, "")
                    }
                }
            } ?: super.onBackPressed()
        } catch (e: Exception) {
            GLog.e("${e.message}")
            super.onBackPressed()
        }
    }
}
