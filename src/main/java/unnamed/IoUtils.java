/*
 * Helpers around Android content queries. closeQuietly closes any AutoCloseable, and
 * queryDisplayName reads one column of the first row a ContentResolver returns for a Uri. Failures
 * are logged through LogUtil and reported as null instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class IoUtils {
    /**
     * Null is a no-op. A RuntimeException from close is rethrown, while checked exceptions are
     * swallowed.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
    public static String queryDisplayName(Context ctx, Uri uri, String nameCol, String titleWhenEmpty) {
        Cursor cursor;
        try {
            // The projection holds only nameCol, so its value is always at column 0.
            cursor = ctx.getContentResolver().query(uri, new String[]{nameCol}, null, null, null);
        } catch (Exception e) {
            LogUtil.log("DocumentFile Failed query: " + e);
            return null;
        }
        try {
            // A null cursor throws on moveToFirst and lands in the catch below, which still
            // returns null because closeQuietly ignores null. No row, or a SQL NULL in the column,
            // also yields null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    String absolutePath = cursor.getString(0);
                    closeQuietly(cursor);
                    return absolutePath;
                }
            }
            closeQuietly(cursor);
            return null;
        } catch (Exception e) {
            try {
                LogUtil.log("DocumentFile Failed query: " + e);
                closeQuietly(cursor);
                return null;
            } catch (Exception logFailure) {
                try {
                    closeQuietly(cursor);
                    return null;
                } catch (Exception closeFailure) {
                    LogUtil.log("DocumentFile Failed query: " + closeFailure);
                    return null;
                }
            }
        }
    }
}
