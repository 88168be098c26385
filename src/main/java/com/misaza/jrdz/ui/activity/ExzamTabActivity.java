/*
 * Shows exam categories as swipeable tabs, with one ExamFragment page per category. initView
 * registers this view with the presenter and asks it for the categories. The presenter answers
 * through setCatogory, which builds the tab titles and the fragments in the same order and hands
 * both to the SlidingTabLayout together with the ViewPager. The toast and loading callbacks
 * forward to inherited helpers, and the other error callbacks do nothing.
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
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.ExamCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.fragment.ExamFragment;
import com.misaza.jrdz.ui.presenter.activity.ExamTabPresenter;

import java.util.ArrayList;

@BindPresenter(ExamTabPresenter.class)
public class ExzamTabActivity extends BaseActivity<ExamTabPresenter> implements IExamTabView {

    /**
     * Filled in setCatogory in the same order as the tab titles, so index i of this list is the
     * page for titles[i].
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
    @BindView(R.id.stl_exam)
    SlidingTabLayout stlExam;
    @BindView(R.id.vp_exzam)
    ViewPager vpExzam;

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
        return R.layout.activity_examtab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this);
        UiHelper.setTitle(this, true, "原创大赛");
        // Registered before getExzamCatogory, so the presenter has a view to answer through.
        getPresenter().setIView(this);
        // Keeps one page on each side of the current page alive.
        vpExzam.setOffscreenPageLimit(1);
        getPresenter().getExzamCatogory();
    }

    @Override
    public void setCatogory(ArrayList<ExamCatogoryBean> arrayList) {
        // A null or empty list returns early and leaves the tabs and pager without content.
        if (arrayList == null || arrayList.size() == 0)
            return;
        String[] titles = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ExamCatogoryBean catogoryBean = arrayList.get(i);
            titles[i] = catogoryBean.getContestType();
            // The + "" turns the category id into its string form before it is passed on, so an id
            // of 3 becomes "3".
            fragments.add(ExamFragment.creat(catogoryBean.getId() + ""));
        }
        // Pairs titles[i] with fragments.get(i) and links the tab strip to vpExzam, with this
        // activity as the fragments' host.
        stlExam.setViewPager(vpExzam, titles, this, fragments);
    }
}
