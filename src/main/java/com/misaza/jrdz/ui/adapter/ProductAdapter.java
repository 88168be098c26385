/*
 * Binds ProductBean items to a card with title, read count and author. The cover is rounded at
 * radius 8 and the avatar at radius 5, with a bundled icon when the avatar string is null or
 * empty.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.tools.GlideRoundTransform;
import com.misaza.jrdz.tools.RequestOptionsStrategy;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean,BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductBean> data) {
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
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView iv = helper.getView(R.id.iv_news);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // The empty-string prefix turns the read count into text; an int alone would select the
        // setText overload for a string resource id.
        helper.setText(R.id.tv_news,item.getTitle())
                .setText(R.id.tv_agree_num,""+item.getReadCount())
                .setText(R.id.tv_name, item.getAuthor());
        Glide.with(mContext).load(item.getCoverImgPath()).apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext,8))).into(iv);
        // null and a zero-length avatar string both lead to the bundled icon.
        if (!TextUtils.isEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptionsStrategy().transform(new GlideRoundTransform(mContext,5))).into(iv_header);
        } else {
            // A reused cell drops the avatar of the item it showed before.
            Glide.with(mContext).clear(iv_header);
            iv_header.setImageResource(R.mipmap.ic_avatar);
        }
    }
}
