package com.lorvaria.cleaner.base

import android.os.Looper
import com.amenabandroid.server.ctsbrace.R
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import com.nostra13.universalimageloader.core.ImageLoader
import com.xmiles.crash.ReStartManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityTracker
import unnamed.AdSdk
import unnamed.AppPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanerApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as CleanerApplication

    private fun runMainLooper(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun startOpensTheStartScreen() {
        assertSame(app, CleanerApplication.instance)
        assertTrue(AppPrefs.getFirstLaunchTime() > 0)
        assertTrue(CleanerApplication.isHelperReady())
        assertTrue(ImageLoader.getInstance().isInited)
        assertEquals(R.drawable.app_icon, AdSdk.getConfig().appIcon)
        assertEquals(CleanerADStartActivity::class.java, AdSdk.getConfig().startActivityClass)
        assertNull(shadowOf(app).nextStartedActivity)

        runMainLooper(1100)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CleanerADStartActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CleanerADStartActivity::class.java, intent).setup().get()
        assertSame(screen, ActivityTracker.resumedActivity)
        println("start screen opened: ${screen.javaClass.name}")
    }

    @Test
    fun noStartScreenWhileRestarting() {
        runMainLooper(1100)
        shadowOf(app).clearNextStartedActivities()
        ReStartManager.setRestarting(true)
        try {
            app.scheduleAdStart(app)
            runMainLooper(1100)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            ReStartManager.setRestarting(false)
        }
    }
}
