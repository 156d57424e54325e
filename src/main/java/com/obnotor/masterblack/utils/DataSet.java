package com.obnotor.masterblack.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnotor.masterblack.model.DownloadInfo;
import com.obnotor.masterblack.model.UploadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored video downloads, uploads and play positions, kept as JSON in one SharedPreferences
 * file. init loads them; before it the store is empty and the saves write nothing, so the stored
 * data isn't overwritten (VHomeActivity saves on back press without calling init).
 */
public class DataSet {

    private static final Gson GSON = new Gson();
    private static SharedPreferences sp;
    private static Map<String, DownloadInfo> downloadInfos = new LinkedHashMap<>();
    private static List<UploadInfo> uploadInfos = new ArrayList<>();
    private static Map<String, Integer> videoPositions = new HashMap<>();

    /** Loads the stored data the first time; later calls keep what is in memory. */
    public static void init(Context context) {
        if (sp != null) {
            return;
        }
        sp = context.getApplicationContext().getSharedPreferences("data_set", Context.MODE_PRIVATE);
        downloadInfos = GSON.fromJson(sp.getString("download", "{}"),
                new TypeToken<LinkedHashMap<String, DownloadInfo>>() {}.getType());
        uploadInfos = GSON.fromJson(sp.getString("upload", "[]"),
                new TypeToken<ArrayList<UploadInfo>>() {}.getType());
        videoPositions = GSON.fromJson(sp.getString("position", "{}"),
                new TypeToken<HashMap<String, Integer>>() {}.getType());
    }

    public static void addDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfos.put(downloadInfo.getVideoId(), downloadInfo);
    }

    public static boolean hasDownloadInfo(String videoId) {
        return downloadInfos.containsKey(videoId);
    }

    public static List<DownloadInfo> getDownloadInfos() {
        return new ArrayList<>(downloadInfos.values());
    }

    public static void removeDownloadInfo(String videoId) {
        downloadInfos.remove(videoId);
    }

    public static void saveDownloadData() {
        if (sp == null) {
            return;
        }
        sp.edit().putString("download", GSON.toJson(downloadInfos)).apply();
    }

    public static void addUploadInfo(UploadInfo uploadInfo) {
        uploadInfos.add(uploadInfo);
    }

    public static void saveUploadData() {
        if (sp == null) {
            return;
        }
        sp.edit().putString("upload", GSON.toJson(uploadInfos)).apply();
    }

    /** Stores a video's position at once. */
    public static void insertVideoPosition(String videoId, int position) {
        videoPositions.put(videoId, position);
        sp.edit().putString("position", GSON.toJson(videoPositions)).apply();
    }

    /**
     * The stored position of the video. One never stored gives -1 when unsetIsLocked is true
     * (the must-know list counts such a video as still locked), 0 otherwise.
     */
    public static int getVideoPosition(String videoId, boolean unsetIsLocked) {
        Integer position = videoPositions.get(videoId);
        if (position == null) {
            return unsetIsLocked ? -1 : 0;
        }
        return position;
    }
}
