package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A content provider a test registers: queries answer [rows], or fail when it is null; deletes drop one row.
 */
class FakeProvider(private val rows: Cursor? = null) : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        rows ?: throw IllegalStateException("no rows")
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 1
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
