/*
 * Shows PicBean items as cover images loaded with Glide and rounded at radius 8. The constructor
 * takes a raw List, so the element type is not checked when the data is passed in.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.tools.GlideRoundTransform;
import com.misaza.jrdz.tools.RequestOptionsStrategy;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    public PicAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        // Any exception from finding the view or starting the load is caught and dropped, so the
        // cell keeps what it showed before.
        try {
            ImageView iv = helper.getView(R.id.iv_pic);
            Glide.with(mContext).load(item.getCoverImgPath())
                    .apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext, 8))).into(iv);
        } catch (Exception e) {

        }

    }
}
