/*
 * Profile tab that shows the user's nickname and avatar and gates each action on login. The login
 * test is Const.TOKEN: when it is empty, the avatar tap, the settings icon and every menu row open
 * LoginActivity instead. The presenter is asked for user info on each resume and whenever the tab
 * is shown again while logged in. Its setData answer updates the views, the static nickname and
 * shared preferences. Tapping the avatar opens an action sheet whose camera and gallery choices
 * both start the picture selector with request code UPDATA_PIC.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.UserBean;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.CollectActivity;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.MyCommentActivity;
import com.misaza.jrdz.ui.activity.MyWorksActivity;
import com.misaza.jrdz.ui.activity.SettingsActivity;
import com.misaza.jrdz.ui.activity.UserInfoActivity;
import com.misaza.jrdz.ui.presenter.fragment.MinePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import de.hdodenhof.circleimageview.CircleImageView;

@BindPresenter(MinePresenter.class)
public class MineFragment extends BaseFragment<MinePresenter> implements IMineView, ActionSheet.ActionSheetListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_favourite)
    TextView tvFavourite;
    @BindView(R.id.rl_favourite)
    RelativeLayout rlFavourite;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.back)
    View back;
    Unbinder unbinder;

    @Override
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), false, "我的");
        ivRight.setImageResource(R.mipmap.settings);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token counts as logged out, so the user goes to login and settings is
                // not opened.
                if (TextUtils.isEmpty(Const.TOKEN)) {
                    IntentTool.startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                IntentTool.startActivity(ct, SettingsActivity.class);
            }
        });
        getPresenter().setIView(this);
        // Built once here and reused by every avatar tap. The first extra button reaches
        // onOtherButtonClick as index 0 and the second as index 1.
        builder = ActionSheet.createBuilder(ct, getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(this);

        // The theme is set on the host activity, so it applies beyond this fragment.
        getActivity().setTheme(R.style.iosStyle);

    }

    private void setUnLogin() {
        // The bound views are null after onDestroyView unbinds them, so this returns quietly
        // instead of failing.
        if (tvName == null)
            return;
        tvName.setText("未登录");
        civAvatar.setImageResource(R.mipmap.ic_avatar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged-out placeholder is shown first and the presenter is still asked. If setData
        // arrives, it overwrites the placeholder.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            setUnLogin();
        }
        getPresenter().getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible, while logged in, refetches. Hiding the tab does nothing here.
        if (!hidden && !TextUtils.isEmpty(Const.TOKEN)) {
            getPresenter().getUserInfo();
        }
    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @OnClick(R.id.civ_avatar)
    public void avatar() {
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(getActivity(), LoginActivity.class);
            return;
        }
        // Relies on builder from initView, so initView must have run before the avatar can be
        // tapped.
        builder.show();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void setData(UserBean data) {
        // Example: a nickname of "Tom" shows as "hi! Tom".
        tvName.setText("hi! " + data.getNickname());
        // An empty avatar value keeps whatever image is already shown, such as the placeholder set
        // in setUnLogin.
        if (!TextUtils.isEmpty(data.getAvatar()))
            Glide.with(this).load(data.getAvatar()).into(civAvatar);
        // Const.nickName is static state that PublishFragment also writes, so the most recent
        // fetch wins.
        Const.nickName = data.getNickname();
        SharedPreferencesTool.setEditor(ct, Const.SHARE_UID, Const.nickName);
    }

    @Override
    public void setAvatar(String avatar) {
        // Unlike setData, this loads the given value with no empty check.
        Glide.with(this).load(avatar).into(civAvatar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    ActionSheet.Builder builder;
    /**
     * Request code shared by the camera and gallery launches, so either result arrives under the
     * same code.
     */
    public static final int UPDATA_PIC = 1000;

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 opens the camera and index 1 opens the gallery. Any other index does nothing.
        switch (index) {
            case 0:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())// 单独拍照
                        .previewImage(true)// 是否可预览图片
                        .enableCrop(false)// 不裁剪
                        .compress(true)// 是否压缩
                        .forResult(UPDATA_PIC);//结果回调onActivityResult
                break;
            case 1:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .selectionMode(1)// 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(UPDATA_PIC);//结果回调onActivityResult
                break;

        }
    }

    @OnClick({R.id.rl_info, R.id.rl_work, R.id.rl_project, R.id.rl_favourite, R.id.rl_comment})
    public void onViewClicked(View view) {
        // One login check covers all five rows before the switch runs.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(getActivity(), LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_info:
                IntentTool.startActivity(ct, UserInfoActivity.class);
                break;
            case R.id.rl_work:
                // MyWorksActivity serves both lists. The Const.INTENT_UP extra, "work" here and
                // "project" below, selects which list it shows.
                IntentTool.startActivityWithString(ct, MyWorksActivity.class, Const.INTENT_UP, "work");
                break;
            case R.id.rl_project:
                IntentTool.startActivityWithString(ct, MyWorksActivity.class, Const.INTENT_UP, "project");
                break;
            case R.id.rl_favourite:
                IntentTool.startActivity(ct, CollectActivity.class);
                break;
            case R.id.rl_comment:
                IntentTool.startActivity(ct, MyCommentActivity.class);
                break;
        }
    }
}
