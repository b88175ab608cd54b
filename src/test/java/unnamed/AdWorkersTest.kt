/*
 * Tests the splash and full-screen video ad workers and the scene URL builder under Robolectric. A
 * proxy listener and the VideoAd subclass both write into one list, calls, so each test can
 * compare the exact order of listener callbacks and worker steps. Load results are queued on the
 * ad SDK's load manager before requestAd, which then takes that answer.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.xm.ark.adcore.ad.data.PositionConfigBean
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.ad.view.style.INativeAdRender
import com.xm.ark.adcore.ad.view.style.SplashStyle
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdWorkersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    /**
     * Every IAdListener method, whatever it is, appends its own name and returns null.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAdListener::class.java)) { _, method, _ ->
        calls += method.name
        null
    } as IAdListener

    /** The worker as the ad SDK drives it, with the SDK's own steps recorded. */
    private inner class VideoAd : FullScreenVideoAd(app, AdSource(), PositionConfigBean.PositionConfigItem(), listener, AdWorkerParams(), "video") {
        /**
         * These overrides record the step in place of the worker's own code; the price is written
         * out so its scaling can be checked.
         */
        override fun loadNext() {
            calls += "loadNext"
        }

        override fun loadFailStat(message: String) {
            calls += "loadFailStat"
        }

        override fun handleMediaExtraInfo(mediaExtraInfo: Map<String, Any>) {
            calls += "mediaExtraInfo"
        }

        override fun setCurADSourceEcpmPrice(price: Double) {
            calls += "ecpm $price"
        }
    }

    @Test
    fun splashMountsItsStyleInTheBannerContainer() {
        val params = AdWorkerParams()
        val render = object : INativeAdRender {}
        val splash = SplashAd(app, AdSource(), PositionConfigBean.PositionConfigItem(), listener, params, "splash")
        assertEquals(AdSourceType.SPLASH, splash.adSourceType)
        // Without a banner container, the render is returned as it was given.
        assertSame(render, splash.wrapperRender(render))

        val container = FrameLayout(app)
        params.bannerContainer = container
        val first = splash.wrapperRender(render)
        assertTrue(first is SplashStyle)
        // With a container, each call wraps anew, yet the container holds just one child after two
        // wraps; destroy removes it.
        assertNotSame(first, splash.wrapperRender(render))
        assertEquals(1, container.childCount)
        splash.destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun loadedVideoIsKeptPricedAndReported() {
        val ad = KsFullScreenVideoAd().apply { ecpm = 250 }
        KsAdSDK.getLoadManager().answerNextLoad(listOf(ad))
        val worker = VideoAd()
        worker.requestAd()
        assertSame(ad, worker.fullScreenVideoAd)
        // An ecpm of 250 is reported as 2.5, so prices are divided by 100; media info comes first
        // and the loaded callback last.
        assertEquals(listOf("mediaExtraInfo", "ecpm 2.5", "onAdLoaded"), calls)
        assertThrows(NoSuchFieldException::class.java) { worker.advertisersInformation }

        calls.clear()
        VideoAd().requestAd()
        // A second worker's request is expected to load without a price step.
        assertEquals(listOf("mediaExtraInfo", "onAdLoaded"), calls)
    }

    @Test
    fun failedLoadsGoOnToTheNextSource() {
        val loads = KsAdSDK.getLoadManager()
        loads.answerNextLoad(emptyList())
        VideoAd().requestAd()
        loads.answerNextLoad(listOf(null))
        VideoAd().requestAd()
        loads.failNextLoad(40003, "no fill")
        VideoAd().requestAd()
        // An empty list, a list holding only null and an error each fail the same way: the worker
        // moves to the next source, then records the failure.
        assertEquals(List(3) { listOf("loadNext", "loadFailStat") }.flatten(), calls)
    }

    @Test
    fun shownVideoPlaysThroughToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val worker = VideoAd()
        worker.doShow(activity)
        worker.requestAd()
        calls.clear()
        worker.fullScreenVideoAd.adEnable = false
        worker.doShow(activity)
        worker.fullScreenVideoAd.adEnable = true
        worker.doShow(null)
        // Showing before a load, with the ad disabled or with a null activity must do nothing at
        // all.
        assertTrue(calls.isEmpty())

        worker.doShow(activity)
        assertEquals(listOf("onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"), calls)
        // A full play reports show, video finish, reward finish and close; with no mute setting,
        // the sound option stays null.
        assertNull(worker.fullScreenVideoAd.playConfig.videoSoundEnable)
        worker.fullScreenVideoAd.listener.onAdClicked()
        worker.fullScreenVideoAd.listener.onSkippedVideo()
        assertEquals(listOf("onAdClicked", "onSkippedVideo"), calls.takeLast(2))
        worker.fullScreenVideoAd.listener.onVideoPlayError(1, 2)
        // A play error reaches the listener as onAdShowFailed.
        assertEquals("onAdShowFailed", calls.last())

        worker.mutedConfig = 1
        worker.doShow(activity)
        // mutedConfig 1 turns sound off, and 2 turns it on.
        assertEquals(false, worker.fullScreenVideoAd.playConfig.videoSoundEnable)
        worker.mutedConfig = 2
        worker.doShow(activity)
        assertEquals(true, worker.fullScreenVideoAd.playConfig.videoSoundEnable)
    }

    @Test
    fun sceneParamsAreAppendedToTheUrl() {
        val path = SceneAdPath("home", "banner")
        // An empty URL stays empty; otherwise the scene's parts are added to the existing query
        // after an ampersand, first part before second.
        assertEquals("", SceneUrlBuilder.appendSceneParams("", path))
        val url = SceneUrlBuilder.appendSceneParams("https://example.com/a?x=1", path)
        assertTrue(url.startsWith("https://example.com/a?x=1&"))
        assertTrue(url.indexOf("home") in 0 until url.indexOf("banner"))
    }
}
