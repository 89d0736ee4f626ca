package com.elbenex.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the system gallery the app's album pick (ACTION_PICK on
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI) opens. {@link #pick} writes a picture file, answers
 * the pick with its content://media uri, and this provider resolves the uri's _data column the
 * way the media store does.
 */
public class Gallery extends ContentProvider {
    private static final List<String> FILES = new ArrayList<>();

    /** Answers the album pick that the activity (or one of its fragments) started with a new picture. */
    public static void pick(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (request != null && !Intent.ACTION_PICK.equals(request.intent.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult(); // e.g. the permission request before it
        }
        if (request == null || !MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(request.intent.getData())) {
            throw new AssertionError("no album pick started");
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File file = new File(ContentApp.app().getCacheDir(), "IMG_" + FILES.size() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40 * FILES.size() % 256, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        FILES.add(file.getAbsolutePath());
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(FILES.size()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ContentApp.idle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1)});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
