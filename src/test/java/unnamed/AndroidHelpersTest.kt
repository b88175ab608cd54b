/*
 * Tests small platform helpers against Robolectric's application. Each test calls a helper and
 * reads the effect back either from a shadow, such as started intents, the notification manager,
 * registered content providers and the log, or from a real view, resources or thread.
 * ViewProperties is driven both directly and the way nineoldandroids' animators call it.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Resources
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import com.nineoldandroids.util.IntProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLog
import unnamed.ViewProperties.ALPHA
import unnamed.ViewProperties.PIVOT_X
import unnamed.ViewProperties.PIVOT_Y
import unnamed.ViewProperties.ROTATION
import unnamed.ViewProperties.ROTATION_X
import unnamed.ViewProperties.ROTATION_Y
import unnamed.ViewProperties.SCALE_X
import unnamed.ViewProperties.SCALE_Y
import unnamed.ViewProperties.SCROLL_X
import unnamed.ViewProperties.SCROLL_Y
import unnamed.ViewProperties.TRANSLATION_X
import unnamed.ViewProperties.TRANSLATION_Y
import unnamed.ViewProperties.X
import unnamed.ViewProperties.Y
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun notificationSettingsOpenAndFollowTheSystem() {
        NotificationHelper.openAppNotificationSettings(app)
        // The settings screen is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(NotificationHelper.areAppNotificationsEnabled(app))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Turning notifications off on the shadow manager must flip the helper's answer to false.
        assertFalse(NotificationHelper.areAppNotificationsEnabled(app))
    }

    @Test
    fun statusBarHeightViewAndLightFlag() {
        val height = StatusBarHelper.getStatusBarHeight(app.resources)
        assertTrue(height > 0)
        val bar = View(app)
        StatusBarHelper.applyFadeStatusBar(app, bar)
        // The fade bar gets exactly the status bar height as its layout height.
        assertEquals(height, bar.layoutParams.height)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The light status bar is expected as a flag bit on the decor view's system UI visibility.
        StatusBarHelper.setLightStatusBar(activity)
        @Suppress("DEPRECATION")
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun parsesNumbersWithZeroForBadText() {
        assertEquals(42, ParseUtils.parseIntOrZero("42"))
        assertEquals(1.5f, ParseUtils.parseFloatOrZero("1.5"), 0f)
        // Null, empty and partly numeric text fall back to 0 for both int and float.
        for (bad in listOf(null, "", "4x")) {
            assertEquals(0, ParseUtils.parseIntOrZero(bad))
            assertEquals(0f, ParseUtils.parseFloatOrZero(bad), 0f)
        }
        // dp to px is density times value plus 0.5, truncated: density 2 gives 24.5, which becomes
        // 24, and density 1.5 gives 18.5, which becomes 18.
        assertEquals((12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), ParseUtils.parseDpToPx("12"))
    }

    @Test
    fun closesQuietlyAndQueriesDisplayNames() {
        IoUtils.closeQuietly(null)
        IoUtils.closeQuietly { throw IOException("checked") }
        // Null and checked IOExceptions are swallowed; an unchecked exception is expected to pass
        // through.
        assertThrows(IllegalStateException::class.java) { IoUtils.closeQuietly { throw IllegalStateException() } }

        val rows = MatrixCursor(arrayOf("name")).apply { addRow(arrayOf("a.txt")); addRow(arrayOf("b.txt")) }
        ShadowContentResolver.registerProviderInternal("docs", FakeProvider(rows))
        ShadowContentResolver.registerProviderInternal("empty", FakeProvider(MatrixCursor(arrayOf("name"))))
        // Three authorities are registered: one with two rows, one with none, and one built with
        // no arguments.
        ShadowContentResolver.registerProviderInternal("broken", FakeProvider())
        // Only the first row's value of the named column is returned.
        assertEquals("a.txt", IoUtils.queryDisplayName(app, Uri.parse("content://docs/1"), "name", null))
        assertNull(IoUtils.queryDisplayName(app, Uri.parse("content://empty/1"), "name", null))
        assertNull(IoUtils.queryDisplayName(app, Uri.parse("content://broken/1"), "name", null))
        // Across the three queries, exactly one LogUtil entry is expected, and it mentions no
        // rows.
        assertTrue(ShadowLog.getLogsForTag("LogUtil").single().msg.contains("no rows"))
    }

    @Test
    fun viewPropertiesSetAndReadTheirOwnValue() {
        val view = View(app)
        val floats = listOf(ALPHA, PIVOT_X, PIVOT_Y, TRANSLATION_X, TRANSLATION_Y, ROTATION, ROTATION_X, ROTATION_Y, SCALE_X, SCALE_Y)
        // Index i writes i plus 0.5, for example ALPHA 0.5 and SCALE_Y 9.5, so a property touching
        // another's field would fail.
        floats.forEachIndexed { i, property -> property.set(view, i + 0.5f) }
        floats.forEachIndexed { i, property -> assertEquals(i + 0.5f, property.get(view), 0f) }
        // as nineoldandroids' animators do: its IntProperty.set calls itself
        (SCROLL_X as IntProperty<View>).setValue(view, 3)
        (SCROLL_Y as IntProperty<View>).setValue(view, 4)
        assertEquals(listOf(3, 4), listOf(SCROLL_X.get(view), SCROLL_Y.get(view)))
        X.set(view, 20f)
        Y.set(view, 30f)
        // Absolute X and Y are expected to read back exactly as set.
        assertEquals(listOf(20f, 30f), listOf(X.get(view), Y.get(view)))
    }

    @Test
    fun poolRunsTheTaskOnAPoolThread() {
        val runner = CompletableFuture<Thread>()
        ThreadPoolManager.getInstance()!!.execute { runner.complete(Thread.currentThread()) }
        // The task reports the thread it ran on, which must not be the test thread; get fails
        // after 5 seconds.
        assertNotSame(Thread.currentThread(), runner.get(5, TimeUnit.SECONDS))
    }
}
