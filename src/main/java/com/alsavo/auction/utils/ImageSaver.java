/*
 * setFileName has to run before save or getUri, since both resolve the same path through getFile,
 * and a null name fails there. getFile also creates the images directory on each call. save picks
 * the format from the name: ".png" in any case is stored as PNG, anything else as JPEG at quality
 * 100. A write error is only logged.
 */
package com.alsavo.auction.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Writes a bitmap to a file of the app (files/images/<name>); getUri() is that file's file:// URI.
 */
public class ImageSaver {

    private final Context context;
    private String fileName;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    private File getFile() {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return new File(dir, fileName);
    }

    public void save(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(getFile())) {
            bitmap.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public Uri getUri() {
        return Uri.fromFile(getFile());
    }
}
