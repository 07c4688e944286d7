/*
 * Measures and empties the app's internal cache folder, and the external one when it exists.
 * getFolderSize recurses into subfolders and counts anything that cannot be listed as a single
 * file. getTotalCacheSize formats the sum in 1024-based units, so 1536 bytes gives "1.5KB".
 */
package com.galvivio;

import android.content.Context;

import java.io.File;

public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) size += getFolderSize(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format("%.1fKB", size / 1024.0);
        return String.format("%.1fMB", size / (1024.0 * 1024));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        File[] list = file.listFiles();
        if (list == null) return file.length();
        long size = 0;
        for (File f : list) size += getFolderSize(f);
        return size;
    }

    /**
     * Deletes depth-first so each subfolder is already empty when its own delete runs; dir itself
     * is kept, only its contents go.
     */
    private static void deleteDir(File dir) {
        File[] list = dir.listFiles();
        if (list != null) for (File f : list) {
            deleteDir(f);
            f.delete();
        }
    }
}
