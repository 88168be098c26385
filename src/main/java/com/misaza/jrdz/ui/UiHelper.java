/*
 * Stateless static helpers shared by screens. The title helpers find views by id and still set the
 * title when the back container is missing. The status bar helpers do nothing below their API
 * levels. The list helpers only install adapters, layout managers or a ready-made empty view.
 */
package com.misaza.jrdz.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.misaza.jrdz.R;
import com.misaza.jrdz.tools.ViewTool;

import java.util.List;

/**
 * 公共界面操作：标题栏（layout_title）、状态栏、列表、空视图
 */
public class UiHelper {

    /**
     * Activity 的标题栏；showBack 为 true 时显示返回，点击关闭 activity
     */
    public static void setTitle(Activity activity, boolean showBack, String title) {
        // The decor view is the window root, so the lookup covers the activity's whole layout.
        setTitle(activity.getWindow().getDecorView(), activity, showBack, title);
    }

    /**
     * Fragment 的标题栏，在 rootView 中查找
     */
    public static void setTitle(View rootView, final Activity activity, boolean showBack, String title) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(title);
        View rlBack = rootView.findViewById(R.id.rl_back);
        // Without the back container the title text is still applied, but no visibility or click
        // handling is touched.
        if (rlBack == null) return;
        // INVISIBLE rather than GONE keeps the container's space, so the title does not shift.
        // When showBack is false, the null listener below also clears any earlier one.
        rlBack.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        // On the arrow itself, so a screen can give the arrow another job (Home opens Mine).
        rlBack.findViewById(R.id.iv_back).setOnClickListener(showBack ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        } : null);
    }

    public static void immerbar(Activity activity) {
        // Uses R.color.main_color as the default status bar color.
        immerbar(activity, R.color.main_color);
    }

    /**
     * 状态栏颜色（API 21+）
     */
    public static void immerbar(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from Lollipop, so older devices keep the theme's
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and bar background drawing enabled, or the
            // color set next does not show.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 浅色状态栏，图标变深（API 23+）
     */
    public static void lightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing the flag keeps the system UI flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Pages the fragments in the pager, kept by the given fragment manager. */
    public static void setPages(ViewPager vp, FragmentManager fm, final List<Fragment> fragments) {
        // FragmentPagerAdapter asks getItem only for positions the fragment manager has not yet
        // created. Later edits to the list therefore do not replace fragments already shown.
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    public static void setGridRv(RecyclerView rv, Context context, int spanCount) {
        // The grid scrolls vertically by default, with spanCount columns per row.
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    public static void setVerticalRecyclerView(RecyclerView rv, Context context) {
        // false keeps the normal order, with the first item at the top.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static View getEmptyView(Context context) {
        return getEmptyView(context, "暂无数据");
    }

    public static View getEmptyView(Context context, String text) {
        TextView tv = new TextView(context);
        // Filling the parent lets the centered text sit in the middle of an empty list.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER);
        // 40 dp of vertical padding, 120 px at density 3.0, keeps the text away from the edges
        // when the parent wraps its content.
        int padding = ViewTool.dip2px(context, 40);
        tv.setPadding(0, padding, 0, padding);
        tv.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        tv.setText(text);
        return tv;
    }
}
