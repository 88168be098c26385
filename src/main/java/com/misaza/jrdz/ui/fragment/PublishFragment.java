/*
 * Publish tab offering two entries, work and project. Each opens PublishActivity with "work" or
 * "pro" under Const.INTENT_UP, after sending a logged-out user to login. It also fetches user info
 * directly through OkGo, without a presenter, when the view is set up and on every resume. The
 * token is sent as both a header and a parameter, and only the nickname is kept, in
 * Const.nickName. A loading animation covers each request and is dismissed in onFinish.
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

import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.UserBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.PublishActivity;
import com.lzy.okgo.OkGo;

public class PublishFragment extends BaseFragment {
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
    @BindView(R.id.rl_up_work)
    RelativeLayout rlUpWork;
    @BindView(R.id.rl_up_pro)
    RelativeLayout rlUpPro;
    @BindView(R.id.back)
    View back;
    Unbinder unbinder;


    @Override
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), false, "发布");
        getUserInfo();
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
        return R.layout.fragment_publish;
    }

    @OnClick({R.id.rl_up_work, R.id.rl_up_pro})
    public void onViewClicked(View view) {
        // An empty token counts as logged out, so neither publish screen opens.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_up_work:
                IntentTool.startActivityWithString(ct, PublishActivity.class, Const.INTENT_UP, "work");
                break;
            case R.id.rl_up_pro:
                // The value "pro" is what PublishActivity receives for the project entry.
                IntentTool.startActivityWithString(ct, PublishActivity.class, Const.INTENT_UP, "pro");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so Const.nickName is updated again after returning from
        // another screen.
        getUserInfo();
    }

    public void getUserInfo() {
        // Paired with dissmissLoading in onFinish below, so each request covers its own duration
        // with the animation.
        showLoadingAnim();
        // The same Const.TOKEN value travels twice, once as the "token" header and once as the
        // "token" parameter.
        OkGo.<HttpResault<UserBean>>get(HttpPath.getUrl(HttpPath.GET_USER_INFO))
                .headers("token", Const.TOKEN)
                .params("token", Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<UserBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {

                    }

                    @Override
                    public void onComplete(HttpResault<UserBean> httpResault) {
                        // Only the nickname is read from the response. It goes into the static
                        // field that MineFragment.setData also writes.
                        Const.nickName = httpResault.getData().getNickname();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        super.onServerError(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the animation started in getUserInfo after the parent callback's
                        // own finish handling.
                        dissmissLoading();
                    }
                });
    }
}
