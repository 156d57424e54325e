/*
 * Static helpers that read device and app facts, convert dp to px, build a video share URL, and
 * measure or empty the app's internal and external cache folders. The cache pair works by
 * recursion. folderSize adds up every file length under a folder. deleteContents removes children
 * bottom-up, so each directory is already empty when it is deleted, and the two cache roots
 * themselves stay in place.
 */
package com.obnotor.masterblack.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.obnotor.masterblack.http.ApiStores;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Device, screen, version and cache helpers, and the share link of a video.
 */
public class AppUtils {

    /** The page that a shared video opens: SHARE_URL with the video id and the major. */
    public static String shareUrl(String videoId, String pro) {
        // Uri.encode escapes characters such as & or = in the id or the major, so they can't split
        // or add query parameters.
        return ApiStores.SHARE_URL + "?videoId=" + Uri.encode(videoId) + "&pro=" + Uri.encode(pro);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package name can't be found; 0 is then the version.
            return 0;
        }
    }

    public static int toPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The list without repeats, each value kept at its first place. */
    public static List<Integer> removeDuplicateWithOrder(List<Integer> list) {
        // LinkedHashSet keeps insertion order while dropping repeats, e.g. [3, 1, 3, 2] becomes
        // [3, 1, 2].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDevicedID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The size of the internal and external cache folders, e.g. "1.25 M". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize
        // counts null as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Bytes to mebibytes, e.g. 1310720 bytes gives "1.25 M". The format uses the default
        // locale, so the decimal mark can differ.
        return String.format("%.2f M", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteContents(child);
            // The child's own contents were removed by the recursive call first, because a
            // directory must be empty to be deleted.
            child.delete();
        }
    }
}
