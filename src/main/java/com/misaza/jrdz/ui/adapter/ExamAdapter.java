/*
 * Binds ExamBean items to a card with title, read count, author, a cover picture and an author
 * avatar, falling back to a bundled avatar image when the avatar string is empty.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.ExamBean;

import java.util.List;

public class ExamAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {

    public ExamAdapter(int layoutResId, @Nullable List<ExamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean item) {
        ImageView iv = helper.getView(R.id.iv_news);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // The read count is prefixed with an empty string so setText receives a String; passing
        // the int alone would pick the overload that treats it as a string resource id.
        helper.setText(R.id.tv_news, item.getTitle())
                .setText(R.id.tv_agree_num, "" + item.getReadCount())
                .setText(R.id.tv_name, item.getAuthor());
        Glide.with(mContext).load(item.getCoverImgPath()).into(iv);
        // TextUtils.isEmpty treats both null and a zero-length string as missing, so either case
        // takes the default icon.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(iv_header);
        } else {
            // A reused cell drops the avatar of the item it showed before.
            Glide.with(mContext).clear(iv_header);
            iv_header.setImageResource(R.mipmap.ic_avatar);
        }
    }
}
