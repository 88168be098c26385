// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry here): a bottom tab
// bar of icon + title cells that shows one fragment of a container at a time (the others hidden).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int currentTab;
    private int selectColor = Color.parseColor("#333333");
    private int unselectColor = Color.parseColor("#999999");
    private final Paint indicatorPaint = new Paint();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads attrs here, so the library's own tab styling attributes set in XML
     * have no effect.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // With a transparent indicator color no underline is drawn until setIndicatorColor gives
        // another color, whereas the library draws its indicator by default.
        indicatorPaint.setColor(Color.TRANSPARENT);
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Builds one cell per entity and adds every fragment to the container, showing tab 0. */
    public void setTabData(ArrayList<CustomTabEntity> entities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        fragmentManager = fa.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment old = fragmentManager.findFragmentByTag(tag(i));
            if (old != null) ft.remove(old); // left over from a recreated activity
            ft.add(containerViewId, fragments.get(i), tag(i));
        }
        ft.commitAllowingStateLoss();
        tabs.clear();
        tabs.addAll(entities);
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
            ImageView icon = new ImageView(getContext());
            cell.addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabs.get(i).getTabTitle());
            cell.addView(title);
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = -1;
        setCurrentTab(0);
    }

    private static String tag(int i) {
        return "CommonTabLayout:" + i;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size() || index == currentTab) return;
        currentTab = index;
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == index) ft.show(fragments.get(i));
                else ft.hide(fragments.get(i));
            }
            ft.commitAllowingStateLoss();
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            LinearLayout cell = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            ((ImageView) cell.getChildAt(0)).setImageResource(selected
                    ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) cell.getChildAt(1)).setTextColor(selected ? selectColor : unselectColor);
            cell.setSelected(selected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View cell = currentTab >= 0 ? getChildAt(currentTab) : null;
        if (cell != null && indicatorPaint.getColor() != Color.TRANSPARENT) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(cell.getLeft(), getHeight() - h, cell.getRight(), getHeight(), indicatorPaint);
        }
    }
}
