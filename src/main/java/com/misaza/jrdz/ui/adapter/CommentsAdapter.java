/*
 * Shows comments, writing the user's nickname, the creation time and the content into text views
 * and loading the user's avatar into a circular image with Glide.
 */
package com.misaza.jrdz.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.jrdz.R;
import com.misaza.jrdz.bean.CommentMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentMode, BaseViewHolder> {

    public CommentsAdapter(int layoutResId, @Nullable List<CommentMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMode item) {
        CircleImageView cir_avatar = helper.getView(R.id.cir_avatar);
        // getUser() is read here and again for the avatar, so every comment needs a non-null user.
        helper.setText(R.id.tv_nick,item.getUser().getNickname())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_content,item.getContent());
        Glide.with(mContext).load(item.getUser().getAvatar()).into(cir_avatar);
    }
}
