package com.misaza.jrdz;

import android.support.v7.widget.RecyclerView;

import com.misaza.jrdz.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsFiveTabsAndHome() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        for (String tab : new String[]{"首页", "原创大赛", "发布", "直播", "我的"}) {
            assertTrue(tab, shows(main.getWindow().getDecorView(), tab));
        }
        RecyclerView news = main.findViewById(R.id.rv_news);
        waitFor("news", () -> rows(news) == 4);
    }
}
