/*
 * Checks that init for a group whose settings carry UAd codes preloads a splash banner and a batch
 * of native ads. It also checks that the same view objects are reused later: the native ads become
 * the wall's first rows and the banner sits in the exit dialog. The server is started in the test,
 * and its url is written to GreenpApiConfig.baseUrl before init, so init's requests go there. The
 * second test runs UAdNativeAdRepository.relayLoad alone to show that its completion callback
 * still fires when nothing loads.
 */
package com.belnerex.sdk.greenp.v3.uad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.Fixture
import com.belnerex.sdk.greenp.v3.GreenpReward
import com.belnerex.sdk.greenp.v3.model.api.config.GreenpApiConfig
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpOfferwallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.OfferwallPart
import standin.StandInServer
import standin.Wait

@RunWith(RobolectricTestRunner::class)
class UAdPreLoadTest {
    @Test
    fun initPreloadsUAdsThatWallAndExitDialogShow() {
        // The banner and native codes come back in the group settings; the ad texts checked below
        // begin with those codes.
        val ads = mapOf("btnColor" to "#2E7D32", "uAdBannerCode" to "b1", "uAdNativeCode" to "n1")
        val server = StandInServer(OfferwallPart(mapOf("uadApp" to ads), mapOf(), mapOf())).start()
        GreenpApiConfig.baseUrl = server.url()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The listener is ignored; the test waits on the group's preload state instead.
        GreenpReward.init(host, "uadApp", "user1") { _, _ -> }
        val group = GreenpGroup.getInstanceByCode("uadApp")
        // Preloading finishes after init returns, so the wait covers both the banner and at least
        // one native ad.
        Wait.until { group.uAdPreLoad?.run { splashBanner != null && nativeAds.isNotEmpty() } == true }
        val preLoad = group.uAdPreLoad!!
        val banner = preLoad.splashBanner as TextView
        assertEquals("Ad b1", banner.text.toString())
        // The banner is 300 dp wide, so its width in pixels is 300 times the density, truncated;
        // at density 2.0 that is 600.
        assertEquals((300 * host.resources.displayMetrics.density).toInt(), banner.layoutParams.width)

        GreenpReward.getOfferwallBuilder().showOfferwall(host)
        val wall = Fixture.next(host, GreenpOfferwallActivity::class.java)
        val list = wall.findViewById<ViewGroup>(R.id.g_main_list)
        // The whole batch of LOAD_COUNT views is present by the time the wall shows.
        assertEquals(UAdNativeAdRepository.LOAD_COUNT, preLoad.nativeAds.size)
        preLoad.nativeAds.forEachIndexed { i, ad ->
            assertSame(ad, list.getChildAt(i))
            fun text(id: Int) = ad.findViewById<TextView>(id).text.toString()
            val name = text(R.id.greenp_uad_headline)
            assertTrue(name.startsWith("n1 ad "))
            // The body and call-to-action texts are built from the headline.
            assertEquals(listOf("All about $name", "Open $name"), listOf(text(R.id.greenp_uad_body), text(R.id.greenp_uad_cta)))
            assertTrue(text(R.id.greenp_uad_price).endsWith(" P"))
            assertNotNull(ad.findViewById<ImageView>(R.id.greenp_uad_media).drawable)
            assertNotNull(ad.findViewById<ImageView>(R.id.greenp_uad_icon).drawable)
        }
        wall.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = wall.supportFragmentManager.findFragmentByTag("") as DialogFragment
        // The dialog's image area holds the preloaded banner view itself.
        assertSame(banner, dialog.requireView().findViewById<ViewGroup>(R.id.g_dialog_image).getChildAt(0))
        server.stop()
    }

    @Test
    fun relayOfFailedLoadsStillCompletes() {
        var done: Collection<View>? = null
        // All view ids are zero, because only the completion callback is checked here.
        val ids = UAdNativeAdRepository.UAdNativeViewID(0, 0, 0, 0, 0, 0, 0)
        // The callback is awaited instead of being assumed to have run when relayLoad returns.
        UAdNativeAdRepository(RuntimeEnvironment.getApplication()).relayLoad("", ids) { done = it }
        Wait.until { done != null }
        // With an empty code no view comes back, but the callback still runs, with an empty
        // collection.
        assertTrue(done!!.isEmpty())
    }
}
