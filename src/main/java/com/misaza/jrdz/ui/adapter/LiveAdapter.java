/*
 * Lists live entries by nickname; every cell shows the same bundled background as its cover.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.LiveBean;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveBean.ListBean,BaseViewHolder> {

    public LiveAdapter(int layoutId, @Nullable List<LiveBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.ListBean item) {
        helper.setText(R.id.tv_live,item.getNickname());
        ImageView imageView = helper.getView(R.id.iv_cover);
        // The cover is not taken from the item, so cells differ only in their nickname.
        Glide.with(mContext).load(R.mipmap.live_bg).into(imageView);
    }
}
