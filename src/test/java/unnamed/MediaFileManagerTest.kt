/*
 * Exercises the media file manager under Robolectric against a real folder at the storage root,
 * seeded each time with a copy of target/resources.ap_ named app.apk and a text file. Each test
 * drives the manager, then calls settle to drain the worker looper and then the main looper, so
 * every message the registered handler copied into received is there before the assertions. The
 * singleton is cleared before a fresh getInstance and again after each test, so no manager
 * outlives its test. Setup stops the watchers, and the tests call onEvent themselves in place of
 * file system events.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaFileManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = File(StoragePaths.rootPath)
    private val apk = File(root, "app.apk")
    private val received = mutableListOf<Message>()
    private lateinit var manager: MediaFileManager

    @Before
    fun setUp() {
        root.deleteRecursively()
        root.mkdirs()
        // The copied package carries the app's own package name, which is why the first test finds
        // it installed.
        File("target/resources.ap_").copyTo(apk)
        // A file that is not an apk, which the loads must leave out, since single() below demands
        // exactly one item.
        File(root, "notes.txt").writeText("no apk")
        MediaFileManager.instance = null
        manager = MediaFileManager.getInstance(app)
        // Message.obtain(it) keeps a copy because the looper recycles the original after dispatch;
        // returning true marks the message handled.
        manager.registerHandler(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        // Drains whatever setup queued before the watchers are stopped.
        settle()
        // the tests hand the watchers their file events themselves
        manager.watchers.forEach { it.stopWatching() }
    }

    @After
    fun forgetManager() {
        MediaFileManager.instance = null
    }

    private fun settle() {
        // Worker first, so anything it posts to the main-looper handler is delivered by the second
        // idle.
        shadowOf(manager.workerThread.looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs one load and insists on exactly two messages, 20400 then 20401, with arg1 1 on the
     * second for a forced load and 0 otherwise, and the item list in its obj.
     */
    @Suppress("UNCHECKED_CAST")
    private fun load(force: Boolean): List<MediaItem> {
        received.clear()
        manager.loadMediaItems(force)
        settle()
        assertEquals(listOf(20400, 20401), received.map { it.what })
        assertEquals(if (force) 1 else 0, received[1].arg1)
        return received[1].obj as List<MediaItem>
    }

    @Test
    fun loadsTheApksOnStorageAndAnswersLaterLoadsFromTheCache() {
        // A forced load scans the folder: only app.apk is reported, and since its package is the
        // running app it counts as installed.
        val item = load(true).single()
        assertEquals(apk.path, item.path)
        assertEquals(app.packageName, item.packageName)
        assertTrue(item.isInstalled)
        assertEquals(app.packageName, item.installedInfo!!.packageName)

        // A second apk appears, yet an unforced load still answers one item, so unforced loads
        // come from the cache rather than the disk.
        apk.copyTo(File(root, "other.apk"))
        assertEquals(1, load(false).size)
        // Once the package is removed from the shadow package manager, a forced rescan finds both
        // files and neither one installed.
        shadowOf(app.packageManager).removePackage(app.packageName)
        val reloaded = load(true)
        assertEquals(2, reloaded.size)
        assertFalse(reloaded.any { it.isInstalled })
    }

    @Test
    fun removesItemsWithTheirFiles() {
        // An item with an empty path rides along with the real one; the done message must hand
        // back this very list, and the real apk's file must be gone.
        val items = arrayListOf(MediaItem("", "none"), load(true).single())
        received.clear()
        manager.removeMediaItems(items)
        settle()
        assertEquals(listOf(20500, 20501), received.map { it.what })
        assertSame(items, received[1].obj)
        assertFalse(apk.exists())
        // The removed item also leaves the cache, since an unforced load now finds nothing.
        assertTrue(load(false).isEmpty())
    }

    @Test
    fun fileEventsInAWatchedFolderUpdateTheCache() {
        load(true)
        // The assertions below show that this first watcher covers the root folder.
        val watcher = manager.watchers.first()
        apk.copyTo(File(root, "new.apk"))
        received.clear()
        // CLOSE_WRITE with a name relative to the folder adds the file: only 20410 is sent, and
        // the next unforced load counts two.
        watcher.onEvent(FileObserver.CLOSE_WRITE, "new.apk")
        settle()
        assertEquals(listOf(20410), received.map { it.what })
        assertEquals(2, load(false).size)

        apk.delete()
        // DELETE drops app.apk from the cache and leaves only new.apk.
        watcher.onEvent(FileObserver.DELETE, "app.apk")
        settle()
        assertEquals(listOf(File(root, "new.apk").path), load(false).map { it.path })
    }

    @Test
    fun scanIntentsWithoutActionOrDataEndQuietly() {
        // No action, an action without data, and an action with package-scheme data: none may post
        // a message or stop the worker thread.
        listOf(Intent(), Intent("scan"), Intent("scan", Uri.parse("package:com.example"))).forEach(manager::handleScanIntent)
        settle()
        assertTrue(manager.workerThread.isAlive)
        assertTrue(received.isEmpty())
    }

    @Test
    fun packageInstallsAndRemovalsReachTheReceiver() {
        listOf(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED).forEach {
            // The receiver the manager registers on the application must match both package
            // broadcasts.
            assertTrue(shadowOf(app).getReceiversForIntent(Intent(it)).contains(manager.packageChangeReceiver))
        }
    }

    @Test
    fun deletingAMediaRecordAsksTheMediaStoreAndBroadcasts() {
        // With no provider registered, an empty path and a missing file both answer false.
        assertFalse(MediaStoreHelper.deleteImageFile(app, ""))
        assertFalse(MediaStoreHelper.deleteImageFile(app, File(root, "missing.png").path))
        // FakeProvider with no rows: any query it gets throws, and any delete reports one row.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, FakeProvider())
        // The apostrophe shows the path travels as a selection argument and never inside the where
        // text.
        val image = File(root, "it's.png").apply { writeText("png") }
        assertTrue(MediaStoreHelper.deleteImageFile(app, image.path))
        val delete = shadowOf(app.contentResolver).deleteStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, delete.uri)
        assertFalse(delete.where.contains(image.path))
        assertEquals(listOf(image.path), delete.selectionArgs?.toList())
        // The last broadcast names the deleted file by its file Uri.
        assertEquals(Uri.fromFile(image), shadowOf(app).broadcastIntents.last().data)
    }
}
