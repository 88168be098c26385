/*
 * Binds SearchBean results to a card with title, read count and author. Cover and avatar are
 * loaded with Glide without rounding, and a bundled icon is shown when the avatar is empty.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {


    public SearchAdapter(int layoutResId, @Nullable List<SearchBean> data) {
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
    protected void convert(BaseViewHolder helper, SearchBean item) {
        ImageView iv = helper.getView(R.id.iv_news);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // A null entry returns after the views are looked up but before anything is set, so the
        // cell keeps the content of whatever item it last showed.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_news, item.getTitle())
                .setText(R.id.tv_agree_num, "" + item.getReadCount())
                .setText(R.id.tv_name, item.getAuthor());
        // The cover is loaded whatever its value; only the avatar has an emptiness check and a
        // fallback.
        Glide.with(mContext).load(item.getCoverImgPath()).into(iv);
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(iv_header);
        } else {
            // A reused cell drops the avatar of the item it showed before.
            Glide.with(mContext).clear(iv_header);
            iv_header.setImageResource(R.mipmap.ic_avatar);
        }
    }
}
