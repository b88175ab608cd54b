/*
 * Removes an image's MediaStore record by its file path and broadcasts the file URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class MediaStoreHelper {
	/**
	 * 删除媒体文件
	 */
	public static boolean deleteImageFile(Context context, String filePath) {
		// A null or empty path, or a file that does not exist, returns false without touching
		// MediaStore.
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (!file.exists()) {
				return false;
			}
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            String where = MediaStore.Images.Media.DATA + "=?";
            // Deletes rows whose DATA column equals the path; the row count is ignored, so the
            // method returns true even when no row matched.
            resolver.delete(uri, where, new String[]{filePath});
            Intent intent = new Intent(ResourceStrings.decode(""));
            intent.setData(Uri.fromFile(file));
            // 发送广播
            context.sendBroadcast(intent);
            return true;
		}
		return false;
	}

}
