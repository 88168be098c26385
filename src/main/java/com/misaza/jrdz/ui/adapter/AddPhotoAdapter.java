/*
 * Binds each string of the list into a grid cell. The literal "add" becomes a placeholder that
 * opens an action sheet; any other string is loaded by Glide as a photo with a delete icon. The
 * adapter keeps its own item count in size, which includes the placeholder, so size - 1 is the
 * number of photos. It is read from the list at construction and afterwards changes only through
 * setSize, so the owning activity must call setSize whenever it changes the list. The sheet's two
 * choices launch PictureSelector, whose picks return to the activity's result handler.
 */
package com.misaza.jrdz.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.ui.activity.PublishActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

/**
 * Grid of picked photo paths plus one "add" placeholder item, which is counted in size. Tapping
 * the placeholder opens a camera/album sheet; results come back to the activity with request code
 * PublishActivity.UPDATA_PIC.
 */
public class AddPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements ActionSheet.ActionSheetListener {

    /**
     * Context for Glide, PictureSelector and toasts; the selector's result is delivered to this
     * activity.
     */
    Activity ac;
    /**
     * Built once per adapter with this adapter as its listener, so onOtherButtonClick receives the
     * sheet's choices.
     */
    ActionSheet.Builder builder;
    /**
     * Item count including the placeholder; size - 1 drives both the limit check and the album
     * quota.
     */
    private int size;

    /**
     * Photo limit; the three-argument constructor keeps 6, the four-argument one replaces it.
     */
    private int maxNum = 6;

    public AddPhotoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.ac = activity;
        this.size = data.size();
        builder = ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(this);
    }

    public AddPhotoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, FragmentActivity activity,int maxNum){
        super(layoutResId, data);
        this.ac = activity;
        this.size = data.size();
        this.maxNum = maxNum;
        builder = ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(this);
    }

    /**
     * Must follow every addition or removal in the list, since neither the click check nor the
     * album quota reads the list itself.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.riv_add);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // Registers the delete icon with BaseQuickAdapter's item-child click mechanism, so taps
        // reach whatever item-child listener is set on the adapter.
        helper.addOnClickListener(R.id.iv_delete);
        if (item.equals("add")) {
            iv_delete.setVisibility(View.GONE);
            // A photo still loading into this reused cell must not replace the add icon.
            Glide.with(ac).clear(iv);
            iv.setImageResource(R.mipmap.ic_add);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with maxNum 6 and size 7 (six photos plus the placeholder), 6 >= 6,
                    // so the toast shows and the sheet stays closed; with size 3 the sheet opens.
                    if (size - 1 >= maxNum) {
                        Toast.makeText(ac, "最多能添加6张照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    builder.show();
                }
            });

        } else {
            iv_delete.setVisibility(View.VISIBLE);
            Glide.with(ac).load(item).into(iv);
            // The empty listener replaces any placeholder listener left on a recycled cell, so a
            // photo cell never opens the sheet.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Indexes follow the order given to setOtherButtonTitles: 0 is the first title, 1 the
        // second.
        switch (index) {
            case 0:
                PictureSelector.create(ac)
                        .openCamera(PictureMimeType.ofImage())
                        .previewImage(true)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)
                        .forResult(PublishActivity.UPDATA_PIC);
                break;
            case 1:
                // The album quota is the room left: maxNum 6 with size 3 (two photos) allows 4
                // more picks.
                PictureSelector.create(ac)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum - (size - 1))
                        .selectionMode(2)// 多选
                        .previewImage(true)
                        .isGif(false)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)
                        .forResult(PublishActivity.UPDATA_PIC);
                break;
        }
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

}
