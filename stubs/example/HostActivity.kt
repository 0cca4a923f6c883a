/*
 * The example host app (not a stand-in): one Activity doing what an app that embeds these SDKs
 * does. ExampleLauncher starts it under Robolectric with the stand-in server's URL in its intent.
 */
package example

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belnerex.sdk.greenp.v3.GreenpReward
import com.belnerex.sdk.greenp.v3.OfferwallBuilder
import com.belnerex.sdk.greenp.v3.flutter.GreenpFlutter
import com.belnerex.sdk.greenp.v3.model.api.config.GreenpApiConfig
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal
import com.zenvitec.buzzbenefit.BuzzBenefitConfig
import io.flutter.embedding.engine.FlutterEngine

class HostActivity : AppCompatActivity() {
    /** What each SDK call answered, in order. */
    val answers = mutableListOf<String>()
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val server = intent.getStringExtra(EXTRA_SERVER)!!
        status = TextView(this)
        val open = Button(this).apply { text = "Open offerwall"; isEnabled = false }
        val banner = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(open)
            addView(banner)
        })

        GreenpApiConfig.baseUrl = server
        GreenpReward.init(this, "demo-app", "demo-user") { result, msg ->
            answer("GreenpReward.init: $result $msg")
            val builder = GreenpReward.getOfferwallBuilder() ?: return@init
            open.isEnabled = true
            open.setOnClickListener { builder.showOfferwall(this) }
            builder.requestBanner(this, OfferwallBuilder.BANNER_FRAGMENT) { ok, _, greenpBanner ->
                answer("OfferwallBuilder.requestBanner: $ok")
                supportFragmentManager.beginTransaction().add(banner.id, greenpBanner.getFragment()!!).commit()
            }
        }
        GreenpFlutter(FlutterEngine()).setActivity(this)

        BuzzBenefitInternal.init(this, BuzzBenefitConfig.Builder("demo-app").setBaseUrl(server).build())
        BuzzBenefitInternal.updateUserProfileAndSession(UserProfileInternal("demo-user"), object : SessionReadyListenerInternal {
            override fun onSessionReady(sessionKey: String) = answer("BuzzBenefit session: ready $sessionKey")

            override fun onError(error: Throwable) = answer("BuzzBenefit session: failed $error")
        })
    }

    private fun answer(line: String) {
        answers.add(line)
        status.append(line + "\n")
        println(line)
    }

    companion object {
        const val EXTRA_SERVER = "server"
    }
}
