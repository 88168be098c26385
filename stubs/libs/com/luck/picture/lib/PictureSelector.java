// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): hands the
// pick to the system's camera / gallery and reads their answer back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PictureSelector {
    private static Context appContext; // to copy content:// answers into the app's cache

    private final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = getActivity();
        if (c != null) appContext = c.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * mimeType is ignored and only images are offered, unlike the library, which can also pick
     * video or audio through this argument.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * Paths come from the intent's clip data and data URI, with content URIs copied into new cache
     * files. The library instead reads back the LocalMedia list returned by its own picker screen.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Set<String> paths = new LinkedHashSet<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) add(paths, clip.getItemAt(i).getUri());
        add(paths, data.getData());
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        if (paths.isEmpty() && thumb instanceof Bitmap) add(paths, saveBitmap((Bitmap) thumb));
        for (String p : paths) result.add(new LocalMedia(p));
        return result;
    }

    private static void add(Set<String> paths, Object uriOrPath) {
        String p = uriOrPath instanceof Uri ? toPath((Uri) uriOrPath) : (String) uriOrPath;
        if (p != null && !p.isEmpty()) paths.add(p);
    }

    private static String toPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return uri.getPath();
        if (!"content".equals(scheme) || appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "camera_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
