// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry here): a scrollable
// row of clickable titles bound to a ViewPager of fragments.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager viewPager;
    private int currentTab;
    private int selectColor = Color.parseColor("#333333");
    private int unselectColor = Color.parseColor("#999999");
    private final Paint indicatorPaint = new Paint();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only HorizontalScrollView reads attrs here, so the library's own tab styling attributes set
     * in XML have no effect.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectColor);
    }

    /** Sets a pager adapter of the fragments (in fa's FragmentManager) and one title per page. */
    public void setViewPager(final ViewPager vp, final String[] titles, FragmentActivity fa,
                             final ArrayList<Fragment> fragments) {
        viewPager = vp;
        // The adapter's fragments are placed by the pager's id in the activity: keep that id unique.
        if (fa.findViewById(vp.getId()) != vp) vp.setId(View.generateViewId());
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }

    /** Binds to a pager that already has its adapter, one title per page. */
    public void setViewPager(final ViewPager vp, final String[] titles) {
        // Titles are not checked against the pager's page count or for being empty. The library
        // throws IllegalStateException in either case.
        viewPager = vp;
        strip.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setPadding(pad, 0, pad, 0);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            strip.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == vp) select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        if (viewPager != null) viewPager.setCurrentItem(index);
        select(index);
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTitleView(int index) {
        return (TextView) strip.getChildAt(index);
    }

    private void select(int index) {
        currentTab = index;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tv = (TextView) strip.getChildAt(i);
            tv.setTextColor(i == index ? selectColor : unselectColor);
            tv.setSelected(i == index);
        }
        View tab = strip.getChildAt(index);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(currentTab);
        if (tab != null) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
