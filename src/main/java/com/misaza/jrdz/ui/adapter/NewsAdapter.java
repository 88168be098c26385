/*
 * Binds NewsBean items to a card with title, read count and author. The cover is loaded with
 * corners rounded at radius 8 and the avatar at radius 5, both through RequestOptionsStrategy with
 * a GlideRoundTransform; an empty avatar falls back to a bundled icon.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.tools.GlideRoundTransform;
import com.misaza.jrdz.tools.RequestOptionsStrategy;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, @Nullable List<NewsBean> data) {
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
    protected void convert(BaseViewHolder helper, NewsBean item) {

        ImageView iv = helper.getView(R.id.iv_news);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // The empty-string prefix makes the read count text; an int alone would select the setText
        // overload for a string resource id.
        helper.setText(R.id.tv_news, item.getTitle())
                .setText(R.id.tv_agree_num, "" + item.getReadCount())
                .setText(R.id.tv_name, item.getAuthor());
        Glide.with(mContext).load(item.getCoverImgPath()).apply(new RequestOptionsStrategy()
                .transform(new GlideRoundTransform(mContext,8))).into(iv);
        // null and a zero-length string both count as no avatar and take the else branch.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar())
                    .apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext,5))).into(iv_header);
        } else {
            // A reused cell drops the avatar of the item it showed before.
            Glide.with(mContext).clear(iv_header);
            iv_header.setImageResource(R.mipmap.ic_avatar);
        }
    }


}
