/*
 * Saves a bitmap into the shared image collection through the ContentResolver. It first inserts a
 * row with the title, description and timestamps, then writes the compressed bytes to that row's
 * output stream. If the write fails, the row is deleted so that no empty entry stays behind.
 */
package com.alsavo.auction.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public final class CapturePhotoUtils {

    private CapturePhotoUtils() {
    }

    /**
     * Stores the bitmap as a JPEG in the gallery (MediaStore.Images) and returns its content URI
     * as a string, or null when it could not be stored.
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        long now = System.currentTimeMillis();
        // DATE_ADDED takes seconds and DATE_TAKEN milliseconds, so integer division drops the
        // remainder: now = 5,500 ms is stored as 5 here.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);

        // Declared outside the try so that the catch can tell whether the row was already
        // inserted.
        Uri uri = null;
        try {
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            // try-with-resources closes the stream before the URI is returned, on failure as well.
            try (OutputStream out = cr.openOutputStream(uri)) {
                source.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            if (uri != null) {
                cr.delete(uri, null, null);
            }
            return null;
        }
        return uri.toString();
    }
}
