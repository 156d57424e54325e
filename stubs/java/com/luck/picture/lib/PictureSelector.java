/* Stand-in for PictureSelector 2.x (not served by any registry): opens Android's own image picker
 * (ACTION_GET_CONTENT) for an Activity or support Fragment and reads the picked images back. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Most items the last started pick may return (the system picker itself has no limit). */
    private static int resultLimit = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Starts a picking chain for the given kind of media (see PictureMimeType). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Reads the items picked by the system picker: several from getClipData(), else the one in getData(). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && result.size() < resultLimit) {
                    result.add(toMedia(uri));
                }
            }
        } else if (data.getData() != null) {
            result.add(toMedia(data.getData()));
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        String path = uri.getPath();
        return new LocalMedia(path != null ? path : uri.toString());
    }

    void startForResult(Intent intent, int requestCode, int limit) {
        resultLimit = limit > 0 ? limit : Integer.MAX_VALUE;
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no image picker available", e);
            android.content.Context context = fragment != null ? fragment.getContext() : activity;
            if (context != null) {
                Toast.makeText(context, "No image picker available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
