/*
 * Maps URLs to files in one cache directory chosen at construction and can empty that directory.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ImageFileCache {

    private File cacheDir;

    public ImageFileCache(Context context) {
        //Find the dir to save cached images
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED))
            cacheDir = new File(
                    android.os.Environment.getExternalStorageDirectory(), "LazyList");
        else
            cacheDir = context.getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public File getFile(String url) {
        // The file name is the decimal hash of the URL, e.g. "a" gives "97"; URLs with equal
        // hashes share a file, a null url throws, and the returned File may not exist yet.
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);
        return f;

    }

    public void clear() {
        // listFiles yields null when the directory is gone or unreadable, which the check turns
        // into a no-op; only direct children are deleted.
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }
}
