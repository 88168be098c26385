/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and routes taps on eight views to onViewClicked; unbind reverses all
 * of this. The eight clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. The fragment reaches this class through ButterKnife.bind and calls
 * unbind from onDestroyView.
 */
package com.misaza.jrdz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.misaza.jrdz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private HomeFragment target;

  private View viewLive;
  private View viewLiveCooperation;
  private View viewNews;
  private View viewRecommend;
  private View viewLlRecommend;
  private View viewOrganization;
  private View viewPic;
  private View viewPublish;

  /**
   * Runs once per bind. Each required lookup throws when its id is missing from the layout, and
   * the error text names the field or method in the description string, so the layout must contain
   * every id used here.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", ConvenientBanner.class);
    // ll_live is both a bound field and a click target. It is fetched once as a plain View, cast
    // for the field, and kept in viewLive for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    viewLive = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks. Each listener
    // forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "field 'llCooperation' and method 'onViewClicked'");
    target.llCooperation = Utils.castView(view, R.id.ll_cooperation, "field 'llCooperation'", LinearLayout.class);
    viewLiveCooperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The section headers and the recommend and publish tiles have no fields in the fragment; they
    // are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "method 'onViewClicked'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    viewLlRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_organization, "method 'onViewClicked'");
    viewOrganization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic, "method 'onViewClicked'");
    viewPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onViewClicked'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so each bind allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the destroyed layout.
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.cbHome = null;
    target.llLive = null;
    target.llCooperation = null;
    target.rvNews = null;
    target.rvRecommend = null;
    target.rvCompany = null;
    target.rvPic = null;

    // Each click target loses its listener, so it no longer points back to the fragment, and the
    // cached reference is dropped.
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewLiveCooperation.setOnClickListener(null);
    viewLiveCooperation = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewLlRecommend.setOnClickListener(null);
    viewLlRecommend = null;
    viewOrganization.setOnClickListener(null);
    viewOrganization = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
