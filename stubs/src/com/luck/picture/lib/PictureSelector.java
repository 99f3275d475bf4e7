// Stand-in for PictureSelector (not served by the registry): picks pictures through the system's picker and hands back their file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Ignores the mime type given to openGallery, which the library uses to choose between images,
 * video and audio. Results are read from the returned intent's clip data or data address rather
 * than from the library's own result list, and content addresses are copied into cache files so
 * that callers still get file paths.
 */
public final class PictureSelector {

    private static Context appContext;
    static int maxSelectNum = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && result.size() < maxSelectNum; i++) {
                addUri(result, clipData.getItemAt(i).getUri());
            }
        } else {
            addUri(result, data.getData());
        }
        return result;
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        String name = uri.getLastPathSegment();
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_"
                + result.size() + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            result.add(new LocalMedia(file.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
