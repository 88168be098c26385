/*
 * Shows a titled screen of product categories as swipeable tabs, with one RecommendFragment page
 * per category. initView sets the title and asks the presenter for the categories. The presenter
 * replies through setCatogory, which builds the tab titles and the child pages in matching order
 * and attaches them to the pager and the tab strip. showLoading and hideLoading drive the base
 * class's loading animation while that request runs.
 */
package com.misaza.jrdz.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.misaza.jrdz.bean.ProductCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.fragment.RecommendTabPresenter;

import java.util.ArrayList;

@BindPresenter(RecommendTabPresenter.class)
public class RecommendTabFragment extends BaseFragment<RecommendTabPresenter> implements IRecommendTabView {

    Unbinder unbinder;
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
    /**
     * Tab strip bound to stl_home; it follows vpComment.
     */
    @BindView(R.id.stl_home)
    SlidingTabLayout stlComment;
    @BindView(R.id.vp_comment)
    ViewPager vpComment;
    /**
     * Child pages, rebuilt on each setCatogory call.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend_tab;
    }

    @Override
    public void initView() {
        // Fills the title bar inside rootView with the screen title.
        UiHelper.setTitle(rootView, getActivity(), false, "作品推荐");
        getPresenter().setIView(this);
        // The reply arrives at setCatogory.
        getPresenter().getRecommendCatogory();
        // Keeps one page on each side of the current one alive, so neighbouring categories keep
        // their loaded lists.
        vpComment.setOffscreenPageLimit(1);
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
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String body) {
        showToast(body);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
    public void setCatogory(ArrayList<ProductCatogoryBean> productCatogoryBeans) {
        // A null or empty result leaves the pager as it was.
        if (productCatogoryBeans == null || productCatogoryBeans.size() == 0) {
            return;
        }
        // Titles and pages share the index i, so tab i names page i.
        String titles[] = new String[productCatogoryBeans.size()];
        fragments.clear();
        for (int i = 0; i < productCatogoryBeans.size(); i++) {
            ProductCatogoryBean productCatogoryBean = productCatogoryBeans.get(i);
            titles[i] = productCatogoryBean.getWorksType();
            // The category id is turned into a String with + "" because creat takes a String for
            // the arguments.
            fragments.add(RecommendFragment.creat(productCatogoryBean.getId() + ""));
        }
        // The pages belong to this fragment's child manager, so they follow its view. titles and
        // fragments must be the same length.
        UiHelper.setPages(vpComment, getChildFragmentManager(), fragments);
        // The tab strip takes its labels from the array, one for each pager page.
        stlComment.setViewPager(vpComment, titles);

    }
}
