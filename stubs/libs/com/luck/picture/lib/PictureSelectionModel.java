// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): the
// options of one pick; forResult starts the system's camera or gallery for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    // Options of the original's own picker screen; the system pickers have no such settings.
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // No EXTRA_OUTPUT is given, so the camera returns only its small thumbnail in the
            // "data" extra, which PictureSelector saves to the cache. The library's own camera
            // flow keeps the full photo.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != 1 && maxSelectNum > 1);
        }
        Activity activity = selector.getActivity();
        try {
            if (selector.fragment != null) selector.fragment.startActivityForResult(intent, requestCode);
            else if (activity != null) activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (activity != null) Toast.makeText(activity, camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
