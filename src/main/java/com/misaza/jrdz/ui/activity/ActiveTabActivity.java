/*
 * initView sets the status bar and title, gives the presenter this view, and then requests the
 * categories. setIView runs before getActiveCatogory, so the presenter holds this view when the
 * request starts. The presenter answers through setCatogory, which builds titles and fragments in
 * the same order and hands both to the tab strip. Toast and loading calls go to BaseActivity
 * helpers, while the retry, server-error and failure views do nothing.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.ActiveCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.fragment.ActiveFragment;
import com.misaza.jrdz.ui.presenter.activity.ActiveTabPresenter;

import java.util.ArrayList;

/**
 * Activity categories as tabs, one ActiveFragment per category id, as ExzamTabActivity does for
 * contests.
 */
@BindPresenter(ActiveTabPresenter.class)
public class ActiveTabActivity extends BaseActivity<ActiveTabPresenter> implements IActiveTabView {

    /**
     * Filled by setCatogory in category order, so index i matches titles[i].
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.back)
    View back;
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
    @BindView(R.id.stl_active)
    SlidingTabLayout stlActive;
    @BindView(R.id.vp_active)
    ViewPager vpActive;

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
        return R.layout.activity_active_tab;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this);
        UiHelper.setTitle(this, true, "精彩活动");
        getPresenter().setIView(this);
        // Keeps one neighbouring page on each side alive while swiping.
        vpActive.setOffscreenPageLimit(1);
        getPresenter().getActiveCatogory();
    }

    @Override
    public void setCatogory(ArrayList<ActiveCatogoryBean> arrayList) {
        // Null or empty input returns early and leaves the tab strip and pager without pages.
        if (arrayList == null || arrayList.size() == 0)
            return;
        String[] titles = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ActiveCatogoryBean catogoryBean = arrayList.get(i);
            titles[i] = catogoryBean.getActivityType();
            // ActiveFragment sends this id with every page request.
            fragments.add(ActiveFragment.creat(catogoryBean.getId() + ""));
        }
        // titles and fragments come from the same loop, so their lengths and order match.
        stlActive.setViewPager(vpActive, titles, this, fragments);
    }
}
