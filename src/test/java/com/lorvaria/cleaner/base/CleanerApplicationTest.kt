/*
 * Tests CleanerApplication's start-up under Robolectric. Each test gets a freshly created
 * application whose attach and create have already run, and reads their effects back through
 * singletons, preferences and shadows. Delayed main-thread work runs only when a test advances the
 * main looper, so the start-screen launch can be checked before and after its delay. The media
 * file manager singleton is cleared after each test so that no test sees one built with an earlier
 * application.
 */
package com.lorvaria.cleaner.base

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.os.Process
import com.amenabandroid.server.ctsbrace.R
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import com.nostra13.universalimageloader.core.ImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.xmiles.crash.ReStartManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityTracker
import unnamed.AdSdk
import unnamed.AppMonitor
import unnamed.AppPrefs
import unnamed.AppStartup
import unnamed.ImageDownloaderImpl
import unnamed.MainProcessHelper
import unnamed.MediaFileManager
import unnamed.StoragePaths
import unnamed.SubProcessHelper
import unnamed.WidgetManager
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanerApplicationTest {
    /**
     * A getter, so every read returns the current test's application; the cast fails for any other
     * application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CleanerApplication

    /**
     * Advances the main looper's clock by the given time and runs every post that falls due within
     * it.
     */
    private fun runMainLooper(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @After
    fun forgetMediaManager() {
        MediaFileManager.instance = null
    }

    @Test
    fun startOpensTheStartScreen() {
        assertSame(app, CleanerApplication.instance)
        assertTrue(AppPrefs.getFirstLaunchTime() > 0)
        assertTrue(CleanerApplication.isHelperReady())
        assertTrue(ImageLoader.getInstance().isInited)
        assertEquals(R.drawable.app_icon, AdSdk.getConfig().appIcon)
        assertEquals(CleanerADStartActivity::class.java, AdSdk.getConfig().startActivityClass)
        // Phase times must be set and ordered: attach is non-zero and at most create, and create
        // is at most task. For example, 100, 105, 105 passes, while an attach of 0 fails.
        assertTrue(AppStartup.attachTime in 1..AppStartup.createTime && AppStartup.createTime <= AppStartup.taskTime)
        assertTrue(File(StoragePaths.IMAGE_CACHE_DIR).isDirectory)
        assertSame(app, MediaFileManager.instance.appContext)
        assertSame(app, AppMonitor.getInstance().application)
        // No launch yet, because the start screen is only requested from a delayed post.
        assertNull(shadowOf(app).nextStartedActivity)

        runMainLooper(1100)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CleanerADStartActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume, which drives the callbacks that start-up is
        // expected to have registered for ActivityTracker and AppMonitor.
        val screen = Robolectric.buildActivity(CleanerADStartActivity::class.java, intent).setup().get()
        assertSame(screen, ActivityTracker.resumedActivity)
        assertTrue(AppMonitor.getInstance().isForeground)
        println("start screen opened: ${screen.javaClass.name}")
    }

    @Test
    fun noStartScreenWhileRestarting() {
        runMainLooper(1100)
        // Drops the intent from the launch-time start so only the scheduleAdStart call below can
        // yield one.
        shadowOf(app).clearNextStartedActivities()
        ReStartManager.setRestarting(true)
        try {
            app.scheduleAdStart(app)
            runMainLooper(1100)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // The restart flag outlives the test, so it is reset even when the assertion fails.
            ReStartManager.setRestarting(false)
        }
    }

    @Test
    fun refreshCreatorsGiveClassicHeaderAndFooter() {
        val layout = object : RefreshLayout {}
        // Both global creators accept any RefreshLayout; the footer is expected at text size 20
        // exactly.
        assertTrue(SmartRefreshLayout.sHeaderCreator.createRefreshHeader(app, layout) is ClassicsHeader)
        val footer = SmartRefreshLayout.sFooterCreator.createRefreshFooter(app, layout) as ClassicsFooter
        assertEquals(20f, footer.textSize, 0f)
    }

    @Test
    fun fontScaleStaysAtOne() {
        val resources = app.baseContext.resources
        val scaled = { scale: Float -> Configuration(resources.configuration).apply { fontScale = scale } }
        @Suppress("DEPRECATION") resources.updateConfiguration(scaled(1.3f), resources.displayMetrics)
        assertEquals(1.3f, resources.configuration.fontScale, 0f)
        // The scale was raised to 1.3 without the application being told; a configuration change
        // must bring it back to 1.
        app.onConfigurationChanged(scaled(1.3f))
        assertEquals(1f, resources.configuration.fontScale, 0f)
        @Suppress("DEPRECATION") resources.updateConfiguration(scaled(1.5f), resources.displayMetrics)
        // No callback follows the 1.5 change, so reading app.resources is expected to reset the
        // scale by itself.
        assertEquals(1f, app.resources!!.configuration.fontScale, 0f)
    }

    @Test
    fun placedWidgetsAreFoundAndUpdated() {
        val provider = WidgetClearBoostBattery4X1::class.java
        assertFalse(WidgetManager.hasWidget(app, provider))
        // Places two widgets for the provider; hasWidget then stores this provider for
        // updateWidgets.
        val ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(provider, R.layout.widget_clear_boost_battery_4x1, 2)
        assertTrue(WidgetManager.hasWidget(app, provider))

        WidgetManager.updateWidgets()
        val update = shadowOf(app).broadcastIntents.last()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertEquals(provider.name, update.component!!.className)
        // The update broadcast targets the provider and carries exactly the ids of the placed
        // widgets.
        assertArrayEquals(ids, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
    }

    @Test
    fun defaultChannelOnlyWithoutAChannel() {
        assertTrue(app.createAdConfig().defaultChannel)
        // Meta-data set on the stored package info is what later GET_META_DATA lookups return,
        // here CHANNEL set to store.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("CHANNEL", "store") }
        assertFalse(app.createAdConfig().defaultChannel)
    }

    @Test
    fun processHelperFollowsTheProcess() {
        assertTrue(app.createProcessHelper(app) is MainProcessHelper)
        val other = ActivityManager.RunningAppProcessInfo("${app.packageName}:push", Process.myPid(), null)
        // The only listed process has this pid but is named after the package plus :push, so this
        // process must be treated as a sub-process.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(other))
        assertTrue(app.createProcessHelper(app) is SubProcessHelper)
    }

    @Test
    fun imagesWithoutNetworkComeFromFilesOnly() {
        val downloader = ImageDownloaderImpl(false, app)
        // The downloader built without network fails on network URIs, while a file URI still
        // yields its three bytes.
        assertThrows(IllegalStateException::class.java) { downloader.getStream("http://localhost/a.png", null) }
        val file = File(app.filesDir, "a.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertArrayEquals(byteArrayOf(1, 2, 3), downloader.getStream("file://${file.path}", null).readBytes())
        assertEquals(File(StoragePaths.IMAGE_CACHE_DIR), ImageLoader.getInstance().diskCache.directory)
    }
}
