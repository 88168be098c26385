/*
 * Shows a tab strip of service categories above a pager with one ServiceFragment per category.
 * initView sets the title, attaches this fragment to ServiceTabPresenter as its view and asks it
 * for the categories. The presenter answers through setCatogory, which builds the pages and tab
 * titles together. ButterKnife binds the view fields in onCreateView and releases them in
 * onDestroyView, so the fields are usable only between those two calls.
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
import com.misaza.jrdz.bean.ServiceCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.presenter.fragment.ServiceTabPresenter;

import java.util.ArrayList;

@BindPresenter(ServiceTabPresenter.class)
public class ServiceTabFragment extends BaseFragment<ServiceTabPresenter> implements IServiceTabView {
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
    @BindView(R.id.stl_service)
    SlidingTabLayout stlComment;
    @BindView(R.id.vp_service)
    ViewPager vpComment;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; calling unbind on it sets every bound
     * view field back to null.
     */
    Unbinder unbinder;

    /**
     * Page list kept across calls and cleared before each refill, so a second category response
     * replaces the pages instead of adding to them.
     */
    ArrayList<Fragment> fragments=new ArrayList<>();
    @Override
    public void showFailedError(String e) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), true, "平台服务");
        // The presenter is given this view before the request is made, so the response has a view
        // to call back into.
        getPresenter().setIView(this);
        getPresenter().getServiceCatogory();
        // Keeps one page on each side of the current page alive in the pager.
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
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void setCatogory(ArrayList<ServiceCatogoryBean> data) {

        // Null or empty data returns early and leaves any pages and tabs already shown unchanged.
        if (data==null||data.size()==0) return;
        // Titles and pages share index i, so tab i labels the page built from data.get(i); for
        // example, three categories give three titles and three ServiceFragments.
        String[] mTitles = new String[data.size()];
        fragments.clear();
        for (int i = 0; i < data.size(); i++) {
            ServiceCatogoryBean temp=data.get(i);
            mTitles[i]= temp.getProjectsType();
            // The category id is turned into text by string concatenation before it is handed to
            // the page.
            fragments.add(ServiceFragment.creat(temp.getId()+""));
        }
        // The pages belong to this fragment's child manager, so they follow its view.
        UiHelper.setPages(vpComment, getChildFragmentManager(), fragments);
        // The tab strip gets the titles array explicitly, with one entry per page added above.
        stlComment.setViewPager(vpComment, mTitles);

    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.fragment_service_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the superclass produced, so the fields are set by the time
        // onCreateView returns.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, and code that touches them later will fail.
        unbinder.unbind();
    }
}
