/*
 * Turns a picked image's uri into a file path. A file uri gives its path directly, and any other
 * uri is looked up through the content resolver's media data column. The result is null when no
 * path is found.
 */
package com.elbenex.content.modulesystem.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked picture's uri.
 */
public class BitmapPathUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File uris need no query, because the path is part of the uri.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path out, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException ignored) {
            // not a media uri
        }
        // Reached for an empty result, a null cursor, or a provider that refused the query.
        return null;
    }
}
