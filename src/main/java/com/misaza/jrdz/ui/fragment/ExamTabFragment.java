/*
 * Builds a titled screen with one tab and one ExamFragment page for each exam category. initView
 * sets the title, registers with ExamTabPresenter and asks it for the categories. The list comes
 * back through setCatogory, which makes the tab titles and pages and attaches them to the
 * ViewPager and SlidingTabLayout. The views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.ExamCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.IExamTabView;
import com.misaza.jrdz.ui.presenter.activity.ExamTabPresenter;

import java.util.ArrayList;

/**
 * Unlike the list fragments, this one turns showLoading and hideLoading into the loading
 * animation.
 */
@BindPresenter(ExamTabPresenter.class)
public class ExamTabFragment extends BaseFragment<ExamTabPresenter> implements IExamTabView {
    @BindView(R.id.stl_home)
    SlidingTabLayout stlComment;
    @BindView(R.id.vp_comment)
    ViewPager vpComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Unbinder unbinder;
    @BindView(R.id.back)
    View back;
    /**
     * Holds one ExamFragment per category, in the same order as the tab titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showFailedError(String msg) {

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
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), false, "原创大赛");
        // The view is registered before the category request, so the result has somewhere to go.
        getPresenter().setIView(this);
        getPresenter().getExzamCatogory();
        // Keeps one page on each side of the current one alive while swiping.
        vpComment.setOffscreenPageLimit(1);
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_exam_tab;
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
    public void setCatogory(ArrayList<ExamCatogoryBean> result) {
        // A null or empty result leaves any pages already shown unchanged.
        if (result == null || result.size() == 0) {
            return;
        } else {
            String[] titles = new String[result.size()];
            // Cleared before rebuilding so a second call does not add duplicate pages. titles is
            // built in the same loop, so each title index matches its fragment.
            fragments.clear();
            for (int i = 0; i < result.size(); i++) {
                ExamCatogoryBean examCatogoryBean = result.get(i);
                titles[i] = examCatogoryBean.getContestType();
                // Appending an empty string turns the id into the String that creat expects.
                fragments.add(ExamFragment.creat(examCatogoryBean.getId() + ""));
            }
            // The pages belong to this fragment's child manager, so they follow its view.
            UiHelper.setPages(vpComment, getChildFragmentManager(), fragments);
            stlComment.setViewPager(vpComment, titles);
        }
    }
}
