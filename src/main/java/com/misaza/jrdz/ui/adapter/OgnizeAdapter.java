/*
 * Binds OrganizationBean items to a card with title and name, hiding the read-count text and its
 * icon. It loads a main picture chosen from two image fields, plus an author avatar, both rounded
 * through GlideRoundTransform; a missing avatar falls back to a bundled icon.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.tools.GlideRoundTransform;
import com.misaza.jrdz.tools.RequestOptionsStrategy;

import java.util.List;

public class OgnizeAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {

    public OgnizeAdapter(int layoutResId, @Nullable List<OrganizationBean> data) {
        super(layoutResId, data);
    }

    /**
     * Delegates unchanged to BaseQuickAdapter.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean item) {

        ImageView iv = helper.getView(R.id.iv_orgnize);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // Both read-count views are hidden, yet the count text is still written, so showing the
        // count again needs only the two visibility calls changed.
        helper.setText(R.id.tv_titles, item.getTitle())
                .setText(R.id.tv_name, item.getName())
                .setVisible(R.id.tv_agree_num, false)
                .setVisible(R.id.iv_agree_num, false)
                .setText(R.id.tv_agree_num, "" + item.getReadCount());
        // The cover path wins when present; a null or empty cover falls back to the logo path.
        // Example: an item with a null cover and a logo path shows the logo in iv.
        if (TextUtils.isEmpty(item.getCoverImgPath())) {
            Glide.with(mContext).load(item.getLogoPath())
                    .apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext, 8))).into(iv);
        } else {
            Glide.with(mContext).load(item.getCoverImgPath())
                    .apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext, 8))).into(iv);
        }
        // The avatar is rounded at radius 5, the main picture above at radius 8; without an avatar
        // the bundled icon is shown instead.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar())
                    .apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext, 5))).into(iv_header);
        } else {
            // A reused cell drops the avatar of the item it showed before.
            Glide.with(mContext).clear(iv_header);
            iv_header.setImageResource(R.mipmap.ic_avatar);
        }
    }

}
