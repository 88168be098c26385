/*
 * initView asks UserInfoPresenter for the profile, and setData fills the views from it. save
 * copies the trimmed nickname and introduction into that same bean and passes it to commit. If
 * setData never received a bean, save sends a new UserBean that holds only those two edits. The
 * phone number is shown but never read back from the screen.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.UserBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.activity.UserInfoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in user's profile: avatar and phone shown, nickname and introduction editable. Save
 * sends the loaded profile with the edits; the presenter closes the screen when it is accepted.
 */
@BindPresenter(UserInfoPresenter.class)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The profile as loaded; saving changes its editable fields, so the others go back unchanged.
     */
    UserBean userBean;

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "个人信息");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The view is registered before getUserInfo, so the reply has somewhere to go.
        getPresenter().setIView(this);
        getPresenter().getUserInfo();
    }

    @Override
    public void setData(UserBean userBean) {
        // A null result leaves the fields as they are and userBean unset, so a later save builds a
        // new bean.
        if (userBean == null)
            return;
        this.userBean = userBean;
        tvPhone.setText(userBean.getPhoneNumber());
        etNick.setText(userBean.getNickname());
        etIntroduce.setText(userBean.getIntroduce());
        // Glide is skipped for a null or empty avatar, so the view keeps the image from the
        // layout.
        if (!TextUtils.isEmpty(userBean.getAvatar()))
            Glide.with(this).load(userBean.getAvatar()).into(civAvatar);
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // The edits are written into the stored bean itself, so userBean holds the new values even
        // if commit fails.
        UserBean bean = userBean != null ? userBean : new UserBean();
        bean.setNickname(etNick.getText().toString().trim());
        bean.setIntroduce(etIntroduce.getText().toString().trim());
        getPresenter().commit(bean);
    }
}
