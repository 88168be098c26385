/*
 * Builds the home screen: an auto-rotating banner plus four grids of news, products, organizations
 * and pictures, filled by HomePresenter through the IHomeView callbacks. initView gives each grid
 * an adapter over one of this fragment's own lists. Tapping an item opens WebViewActivity with a
 * URL built from the item's id. initView then asks the presenter for all five data sets, and each
 * set callback refills its list in place, trims it to a fixed count and notifies the adapter.
 * Other taps either post a MainTabSelectEvent on EventBus to switch tabs or start another
 * activity.
 */
package com.misaza.jrdz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseFragment;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.BannerBean;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.bean.OrganizationBean;
import com.misaza.jrdz.bean.PicBean;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.event.MainTabSelectEvent;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.IntentTool;
import com.misaza.jrdz.tools.LogHelper;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.activity.NewsListActivity;
import com.misaza.jrdz.ui.activity.OrganizeActivity;
import com.misaza.jrdz.ui.activity.PicListAcitivity;
import com.misaza.jrdz.ui.activity.SearchActivity;
import com.misaza.jrdz.ui.activity.ServiceActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.NewsAdapter;
import com.misaza.jrdz.ui.adapter.OgnizeAdapter;
import com.misaza.jrdz.ui.adapter.PicAdapter;
import com.misaza.jrdz.ui.adapter.ProductAdapter;
import com.misaza.jrdz.ui.presenter.fragment.HomePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@BindPresenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {


    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which clears
     * the bound view fields and detaches their click listeners.
     */
    Unbinder unbinder;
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
    @BindView(R.id.cb_home)
    ConvenientBanner cbHome;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_cooperation)
    LinearLayout llCooperation;
    /**
     * Backing lists for the banner and the four grids. Each object is created once and handed to
     * its banner or adapter, so the set callbacks clear and refill it instead of assigning a new
     * list to the field.
     */
    ArrayList<BannerBean> banners = new ArrayList<>();
    ArrayList<NewsBean> newsBeans = new ArrayList<>();
    ArrayList<ProductBean> productBeans = new ArrayList<>();
    ArrayList<PicBean> picBeans = new ArrayList<>();
    ArrayList<OrganizationBean> organizationBeans = new ArrayList<>();
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    NewsAdapter newsAdapter;
    ProductAdapter productAdapter;
    PicAdapter picAdapter;
    OgnizeAdapter organizationAdapter;
    @BindView(R.id.back)
    View back;

    @Override
    public void initView() {
        UiHelper.setTitle(rootView, getActivity(), true, "首页");
        getPresenter().setIView(this);

        // The left title-bar icon gets its own image. Tapping it posts a MainTabSelectEvent with
        // index 4 on the default EventBus, the same mechanism onViewClicked uses for indexes 1 to
        // 3.
        ivBack.setImageResource(R.mipmap.icon_my);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(MainTabSelectEvent.builder().index(4).build());
            }
        });
        ivRight.setImageResource(R.mipmap.icon_search);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTool.startActivity(ct, SearchActivity.class);
            }
        });

        // News, products and organizations use 2-column grids and pictures use 3. With the trims
        // in the set callbacks, news and products show at most two rows of two, and organizations
        // show one row.
        UiHelper.setGridRv(rvNews, ct, 2);
        UiHelper.setGridRv(rvRecommend, ct, 2);
        UiHelper.setGridRv(rvCompany, ct, 2);
        UiHelper.setGridRv(rvPic, ct, 3);

        // Each item listener indexes the fragment's list with the tapped position. Positions line
        // up because this adapter was built over that same list object.
        newsAdapter = new NewsAdapter(R.layout.item_news, newsBeans);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The id is used twice, once to build the detail URL and once as a separate
                // argument, along with a type tag that differs per grid (NEWS, WORKS,
                // Organization, GALLERY).
                IntentTool.intenttoWeb(HttpTool.getNewsUrl(newsBeans.get(i).getId()), newsBeans.get(i).getId(), "NEWS", getActivity(), WebViewActivity.class);
            }
        });
        rvNews.setAdapter(newsAdapter);

        productAdapter = new ProductAdapter(R.layout.item_news, productBeans);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                IntentTool.intenttoWeb(HttpTool.getWorksUrl(productBeans.get(i).getId()), productBeans.get(i).getId(), "WORKS", getActivity(), WebViewActivity.class);
            }
        });
        rvRecommend.setAdapter(productAdapter);

        organizationAdapter = new OgnizeAdapter(R.layout.item_ognization_square, organizationBeans);
        organizationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                IntentTool.intenttoWeb(HttpTool.getOrgnizeUrl(organizationBeans.get(i).getId()), organizationBeans.get(i).getId(), "Organization", getActivity(), WebViewActivity.class);
            }
        });
        rvCompany.setAdapter(organizationAdapter);

        picAdapter = new PicAdapter(R.layout.item_pic, picBeans);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                IntentTool.intenttoWeb(HttpTool.getPicUrl(picBeans.get(i).getId()), picBeans.get(i).getId(), "GALLERY", getActivity(), WebViewActivity.class);
            }
        });
        rvPic.setAdapter(picAdapter);

        getPresenter().getBanner();
        getPresenter().getNews();
        getPresenter().getPics();
        getPresenter().getRecommend();
        getPresenter().getOrgnize();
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
    public void showMessageToast(String string) {
        showToast(string);
    }

    @Override
    public void showFailedError(String string) {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    /**
     * Copies the given pages into the field list and hands that list to the banner, with a creator
     * that builds one LocalImageHolderView per page. It sets the unselected and focused indicator
     * drawables, centered, then restarts auto-turning at 3000 ms per page.
     */
    @Override
    public void setBanner(ArrayList<BannerBean> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        cbHome.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, this.banners)

                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbHome.startTurning(3000);
    }

    @Override
    public void setNews(ArrayList<NewsBean> newsBeans) {
        this.newsBeans.clear();
        this.newsBeans.addAll(newsBeans);
        // Keeps only the first four news items; with six items, indexes 5 and then 4 are removed.
        setSize(this.newsBeans, 4);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Trims the list in place to at most size elements by removing from the end, so the first size
     * items survive. A list that is already short enough, or empty, is left as it is. The raw
     * ArrayList type lets every bean list share this method.
     */
    private void setSize(ArrayList array, int size) {
        if (array.size() > size) {
            while (array.size() > size) {
                array.remove(array.size() - 1);
            }
        }
    }

    @Override
    public void setRecommend(ArrayList<ProductBean> productBeans) {
        this.productBeans.clear();
        this.productBeans.addAll(productBeans);
        setSize(this.productBeans, 4);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPic(ArrayList<PicBean> picBeans) {
        this.picBeans.clear();
        this.picBeans.addAll(picBeans);
        setSize(this.picBeans, 2);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps at most two organizations by clearing the list and re-adding indexes 0 and 1 from the
     * parameter, which shadows the field of the same name. With five inputs, only the first two
     * remain.
     */
    @Override
    public void setOrgnization(ArrayList<OrganizationBean> organizationBeans) {
        this.organizationBeans.clear();
        this.organizationBeans.addAll(organizationBeans);
        if (this.organizationBeans.size() > 2) {
            this.organizationBeans.clear();
            for (int i = 0; i < 2; i++) {
                this.organizationBeans.add(organizationBeans.get(i));
            }
        }
        organizationAdapter.notifyDataSetChanged();
    }


    /**
     * Supplies this screen's layout resource id rather than an inflated view.
     */
    @Override
    public int createView(ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the view fields and the @OnClick method against the view returned by
        // the superclass, so those fields are usable only after this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and detaches the click listeners. A second call throws
        // IllegalStateException, as HomeFragment_ViewBinding.unbind shows.
        unbinder.unbind();
    }


    /**
     * Banner page holder, non-static so it can reach the outer fragment's fields. createView
     * builds and caches a page's views once, and UpdateUI refills them for whichever banner item
     * lands on that page.
     */
    public class LocalImageHolderView implements Holder<BannerBean> {
        private ImageView imageView;
        private TextView tv;

        @Override
        public View createView(Context context) {
            // Inflated without a parent. The image and caption views are kept in fields for
            // UpdateUI, and the image is center-cropped to fill its bounds.
            View v = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            imageView = v.findViewById(R.id.iv);
            tv = v.findViewById(R.id.tv);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return v;
        }

        @Override
        public void UpdateUI(Context context, int position, final BannerBean data) {
            String imgPath = data.getImgPath();
            // Any query on the image path is replaced with a fixed thumbnail query, so a.jpg?v=2
            // becomes a.jpg?imageMogr2/auto-orient/thumbnail/1080x1920. The ? is escaped because
            // split takes a regular expression. Paths without ? load unchanged.
            if (data.getImgPath().contains("?")) {
                String imgpage[] = data.getImgPath().split("\\?");
                imgPath = imgpage[0] + "?imageMogr2/auto-orient/thumbnail/1080x1920";
            }
            Glide.with(ct).load(imgPath).into(imageView);
            tv.setText(data.getTitle());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every /Detail in the link becomes /Mobile/Detail and &fromApp=true is
                    // appended, so .../Detail?id=7 opens .../Mobile/Detail?id=7&fromApp=true. The
                    // listener is reset on each UpdateUI, so it captures the item currently shown.
                    String url = data.getLinkPath().replace("/Detail", "/Mobile/Detail");
                    LogHelper.e(url);
                    IntentTool.startActivityWithString(ct, WebViewActivity.class, Const.INTENT_URL, url + "&fromApp=true");
                }
            });
        }
    }

    /**
     * ll_recommend and rl_recommend share one case. ll_recommend, ll_publish and ll_live post tab
     * indexes 1, 2 and 3 on EventBus, and the remaining ids each start an activity.
     */
    @OnClick({R.id.ll_recommend, R.id.ll_live, R.id.ll_publish, R.id.ll_cooperation, R.id.rl_news, R.id.rl_recommend, R.id.rl_organization, R.id.rl_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_recommend:
            case R.id.rl_recommend:
                LogHelper.e("click recommend");
                EventBus.getDefault().post(MainTabSelectEvent.builder().index(1).build());
                break;
            case R.id.ll_live:
                EventBus.getDefault().post(MainTabSelectEvent.builder().index(3).build());
                break;
            case R.id.ll_publish:
                EventBus.getDefault().post(MainTabSelectEvent.builder().index(2).build());
                break;
            case R.id.ll_cooperation:
                IntentTool.startActivity(ct, ServiceActivity.class);
                break;
            case R.id.rl_news:
                IntentTool.startActivity(ct, NewsListActivity.class);
                break;
            case R.id.rl_organization:
                IntentTool.startActivity(ct, OrganizeActivity.class);
                break;
            case R.id.rl_pic:
                IntentTool.startActivity(ct, PicListAcitivity.class);
                break;

        }
    }
}
