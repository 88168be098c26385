/*
 * Robolectric tests that open each list screen of the app, let it load from the test server, and
 * check what it shows: rows per page, load more and refresh, category tabs, and the detail screen
 * a tap starts. Tab screens go through tabsListByCategory. It checks the tab titles, then uses
 * list to find each category's RecyclerView by walking the fragment tree for the fragment whose
 * arguments carry that category. remakeView detaches and reattaches a fragment so the same checks
 * can run on a rebuilt view. assertDetail reads the intent a tap started and checks it targets
 * WebViewActivity with the expected URL, id and type extras.
 */
package com.misaza.jrdz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.misaza.jrdz.bean.ProductBean;
import com.misaza.jrdz.bean.SearchBean;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.ui.activity.ActiveTabActivity;
import com.misaza.jrdz.ui.activity.ExzamTabActivity;
import com.misaza.jrdz.ui.activity.LiveActivity;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.misaza.jrdz.ui.activity.NewsListActivity;
import com.misaza.jrdz.ui.activity.OrganizationTabActivity;
import com.misaza.jrdz.ui.activity.OrganizeActivity;
import com.misaza.jrdz.ui.activity.PicListAcitivity;
import com.misaza.jrdz.ui.activity.ServiceActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.adapter.ProductAdapter;
import com.misaza.jrdz.ui.adapter.SearchAdapter;
import com.misaza.jrdz.ui.fragment.ExamTabFragment;
import com.misaza.jrdz.ui.fragment.RecommendTabFragment;
import com.misaza.jrdz.ui.fragment.ServiceTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTestBase {

    /** News: page 1 shows 10, load more appends the short last page and stops, refresh replaces; a tap opens the news page. */
    @Test
    public void newsListPagesRefreshesAndOpensDetail() {
        // setup() takes the screen through create, start and resume, so its first load is already
        // under way when the waits begin.
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        SmartRefreshLayout sml = a.findViewById(R.id.sml);
        assertTrue(shows(a.getWindow().getDecorView(), "数创资讯"));
        // The wait needs both the row count and the end of the refresh, so the load more below
        // does not start while page 1 is still finishing.
        waitFor("page 1", () -> rows(rv) == 10 && !sml.isRefreshing());
        assertTrue(sml.autoLoadMore());
        // Twelve rows are the ten of page 1 plus two from a short last page, so the second page
        // was appended rather than replacing the first.
        waitFor("page 2", () -> rows(rv) == 12 && !sml.isLoading());
        assertTrue(shows(rv, "年度优秀作品评选"));
        // autoLoadMore returns false here because the layout no longer starts a load after the
        // short page.
        assertFalse(sml.autoLoadMore());
        assertTrue(sml.autoRefresh());
        // Back to ten rows, so a refresh replaces the list instead of adding to its twelve rows.
        waitFor("refresh", () -> rows(rv) == 10 && !sml.isRefreshing());
        // Child 2 is the third row; after the refresh that row is the item with id n3.
        rv.getChildAt(2).performClick();
        // With a null id, assertDetail checks only the target class and the URL.
        assertDetail(a, HttpTool.getNewsUrl("n3"), null, null);
    }

    /** Organizations: all in one page with load more off; a tap opens the organization page; back closes. */
    @Test
    public void organizationsListAllAndOpenDetail() {
        OrganizeActivity a = Robolectric.buildActivity(OrganizeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_orgnize);
        // All six organizations arrive in the first load.
        waitFor("organizations", () -> rows(rv) == 6);
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.sml_orgnize)).autoLoadMore());
        rv.getChildAt(0).performClick();
        // Here the id and type are passed, so assertDetail also compares both extras.
        assertDetail(a, HttpTool.getOrgnizeUrl("o1"), "o1", "Organization");
        a.findViewById(R.id.iv_back).performClick();
        assertTrue("the back arrow closes the screen", a.isFinishing());
    }

    /** Pictures: page 1 shows 10, load more appends the last 2 and stops; a tap opens the gallery page. */
    @Test
    public void picturesListAndOpenDetail() {
        PicListAcitivity a = Robolectric.buildActivity(PicListAcitivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        SmartRefreshLayout sml = a.findViewById(R.id.sml);
        waitFor("page 1", () -> rows(rv) == 10 && !sml.isRefreshing());
        assertTrue(sml.autoLoadMore());
        waitFor("page 2", () -> rows(rv) == 12 && !sml.isLoading());
        // The short second page also sets the layout's no-more-data state, besides the row count
        // reaching twelve.
        assertTrue(sml.isNoMoreData());
        rv.getChildAt(1).performClick();
        assertDetail(a, HttpTool.getPicUrl("g2"), null, null);
    }

    /** Services: project categories as tabs, each tab lists its own projects. */
    @Test
    public void servicesShowCategoryTabs() {
        ServiceActivity a = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), "平台服务"));
        String[] titles = {"版权登记", "创业孵化", "设计服务"};
        // The two categories and expected rows are checked once on the first view.
        tabsListByCategory(a, R.id.stl_service, titles, "pt1", "知识产权咨询", "pt2", "产品包装设计");
        // The same checks then run again after the fragment's view is rebuilt, so the tabs and
        // lists must be set up again with the new view.
        remakeView(a, ServiceTabFragment.class);
        tabsListByCategory(a, R.id.stl_service, titles, "pt1", "知识产权咨询", "pt2", "产品包装设计");
    }

    /** The Contest tab of the launcher: contest categories as tabs of contest lists; a tap opens the contest. */
    @Test
    public void contestTabShowsCategoryTabs() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.ctl_main)).getChildAt(1).performClick();
        String[] titles = {"进行中", "已结束"};
        RecyclerView rv = tabsListByCategory(a, R.id.stl_home, titles, "ct1", "字体设计大赛", "ct2", "非遗创新大赛");
        // tabsListByCategory returns the second tab's list, so this first row belongs to the
        // second category and opens c2.
        rv.getChildAt(0).performClick();
        // The detail is checked against the contest URL with Const.ACTIVITY_TYPE as its type.
        assertDetail(a, HttpTool.getExamUrl("c2"), "c2", Const.ACTIVITY_TYPE);
        remakeView(a, ExamTabFragment.class);
        tabsListByCategory(a, R.id.stl_home, titles, "ct1", "字体设计大赛", "ct2", "非遗创新大赛");
    }

    /** ExzamTabActivity: the same contest tabs as a screen of its own. */
    @Test
    public void contestScreenShowsCategoryTabs() {
        ExzamTabActivity a = Robolectric.buildActivity(ExzamTabActivity.class).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), "原创大赛"));
        tabsListByCategory(a, R.id.stl_exam, new String[]{"进行中", "已结束"},
                "ct1", "原创插画大赛", "ct2", "城市摄影大赛");
    }

    /** Activities: categories as tabs; a tap on an activity opens its page. */
    @Test
    public void activitiesShowCategoryTabsAndOpenDetail() {
        ActiveTabActivity a = Robolectric.buildActivity(ActiveTabActivity.class).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), "精彩活动"));
        RecyclerView rv = tabsListByCategory(a, R.id.stl_active, new String[]{"讲座", "展览", "工作坊"},
                "at1", "品牌设计讲座", "at2", "摄影作品展");
        rv.getChildAt(0).performClick();
        // As with contests, the returned list is the second category's, so its first row is a2.
        assertDetail(a, HttpTool.getActiveUrl("a2"), "a2", "ACTIVITY");
    }

    /** RecommendTabFragment in a host: works categories as tabs of works lists. */
    @Test
    public void recommendFragmentShowsWorksTabs() {
        // A plain FragmentActivity hosts the fragment in android.R.id.content. commitNow runs the
        // add at once, so its view exists for the checks that follow.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RecommendTabFragment()).commitNow();
        assertTrue(shows(a.getWindow().getDecorView(), "作品推荐"));
        String[] titles = {"绘画", "摄影", "设计"};
        RecyclerView rv = tabsListByCategory(a, R.id.stl_home, titles, "wt1", "晨光里的老街", "wt2", "山海之间");
        rv.getChildAt(0).performClick();
        // Only the started screen's class is checked for works; its extras are not compared.
        assertEquals(WebViewActivity.class.getName(), started(a).getComponent().getClassName());
        remakeView(a, RecommendTabFragment.class);
        tabsListByCategory(a, R.id.stl_home, titles, "wt1", "晨光里的老街", "wt2", "山海之间");
    }

    /** OrganizationTabActivity opens with its title and asks for the organization categories. */
    @Test
    public void organizationTabsAskForCategories() {
        // A copy-on-write list, because OkHttp's worker threads add to it while the test thread
        // reads it during waitFor.
        List<String> asked = new CopyOnWriteArrayList<>();
        OkHttpClient before = OkGo.getInstance().getOkHttpClient();
        // The interceptor is added to a copy of OkGo's shared client. It records each request's
        // encoded path and passes the request on unchanged.
        OkGo.getInstance().setOkHttpClient(before.newBuilder().addInterceptor(chain -> {
            asked.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build());
        try {
            Activity a = Robolectric.buildActivity(OrganizationTabActivity.class).setup().get();
            assertTrue(shows(a.getWindow().getDecorView(), "入驻机构"));
            waitFor("categories asked", () -> asked.contains("/api/organizationType/all"));
        } finally {
            // The original client is put back even when an assertion fails, so later tests do not
            // run with the recording interceptor.
            OkGo.getInstance().setOkHttpClient(before);
        }
    }

    /** The Live tab lists the streams; a tap opens LiveActivity playing that stream. */
    @Test
    public void liveTabListsStreamsAndPlaysOne() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.ctl_main)).getChildAt(3).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_live);
        // isShown is needed as well as the count: the list must be on screen, not only filled.
        waitFor("streams", () -> rows(rv) == 4 && rv.isShown());
        assertTrue(shows(rv, "周然摄影课"));
        rv.getChildAt(1).performClick();
        Intent live = started(a);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        LiveActivity player = Robolectric.buildActivity(LiveActivity.class, live).setup().get();
        VideoView video = player.findViewById(R.id.vv_live);
        // The player's URI is PreLivePath followed by the room of the tapped stream; the second
        // row carries room-2.
        assertEquals(HttpPath.PreLivePath + "room-2", shadowOf(video).getVideoURIString());
    }

    /** A row bound again to an item without an avatar shows the placeholder, not the last item's avatar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reusedRowWithoutAvatarDropsTheOldOne() throws java.io.IOException {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ORing with 0xff000000 forces full alpha, so a random value such as 0x00123456 becomes
        // the opaque colour 0xff123456. The pixel read back can then equal it exactly.
        int rgb = 0xff000000 | new java.util.Random().nextInt();
        String avatar = image(rgb);
        ProductBean product = new ProductBean();
        SearchBean found = new SearchBean();
        // Both adapters run through the same steps. product and found are single shared items, so
        // each pass sets their avatars again after the previous pass blanked them.
        BaseQuickAdapter<?, ?>[] adapters = {new ProductAdapter(R.layout.item_product, new ArrayList<>(Arrays.asList(product))),
                new SearchAdapter(R.layout.item_search, new ArrayList<>(Arrays.asList(found)))};
        for (BaseQuickAdapter<?, ?> adapter : adapters) {
            product.setAvatar(avatar);
            found.setAvatar(avatar);
            RecyclerView rv = new RecyclerView(a);
            rv.setLayoutManager(new LinearLayoutManager(a));
            // Without an item animator, notifyItemChanged rebinds without a change animation, and
            // child 0 afterwards is the rebound row.
            rv.setItemAnimator(null);
            a.setContentView(rv);
            rv.setAdapter(adapter);
            // rows is called only so the list lays out its row before child 0 is read; its result
            // is ignored.
            rows(rv);
            ImageView header = rv.getChildAt(0).findViewById(R.id.iv_header);
            // The avatar loads asynchronously, so the test waits until the centre pixel has the
            // random colour.
            waitFor("avatar", () -> shows(header, rgb));
            product.setAvatar("");
            found.setAvatar("");
            adapter.notifyItemChanged(0);
            rows(rv);
            // Idling the main looper delivers any image result still pending, so a late bitmap of
            // the old avatar would show before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            // The header is looked up again because the rebind may use a different row view.
            assertFalse(shows((ImageView) rv.getChildAt(0).findViewById(R.id.iv_header), rgb));
        }
    }

    /**
     * Samples the centre pixel of a BitmapDrawable. For any other drawable, or none, instanceof is
     * false and it returns false, so a placeholder of another drawable type never matches.
     */
    private static boolean shows(ImageView view, int rgb) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(
                ((BitmapDrawable) d).getBitmap().getWidth() / 2, ((BitmapDrawable) d).getBitmap().getHeight() / 2) == rgb;
    }

    /**
     * Checks tab count and titles, checks the first category's list, taps tab 1, checks the second
     * list, then checks the pager's page count. Only the first and second tabs are visited; the
     * second list is returned.
     */
    private static RecyclerView tabsListByCategory(FragmentActivity a, int tabsId, String[] titles,
                                                   String first, String inFirst, String second, String inSecond) {
        SlidingTabLayout tabs = a.findViewById(tabsId);
        waitFor("tabs", () -> tabs.getTabCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        waitFor(first, () -> list(a, first) != null && shows(list(a, first), inFirst));
        // The first list must not contain the second category's item, so each tab has its own list
        // rather than one shared one.
        assertFalse(shows(list(a, first), inSecond));
        tabs.getTitleView(1).performClick();
        waitFor(second, () -> list(a, second) != null && shows(list(a, second), inSecond)
                && list(a, second).isShown());
        ViewParent pager = list(a, second).getParent();
        while (!(pager instanceof ViewPager)) pager = pager.getParent();
        assertEquals(titles.length, ((ViewPager) pager).getAdapter().getCount());
        return list(a, second);
    }

    /** Makes the fragment's view again, as a return from the back stack does. */
    private static void remakeView(FragmentActivity a, Class<? extends Fragment> type) {
        // Each matching fragment is detached and then attached in two separate commitNow
        // transactions, so its view is destroyed and then created again.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            }
        }
    }

    private static RecyclerView list(FragmentActivity a, String category) {
        return list(a.getSupportFragmentManager().getFragments(), category);
    }

    /** The list of the shown page of that category, among the fragments and their children. */
    private static RecyclerView list(List<Fragment> fragments, String category) {
        for (Fragment f : fragments) {
            // A fragment matches only when its BUNDLE_CATEGORY argument equals the category and
            // its view exists. Pages whose view is not created yet are passed over.
            if (f.getArguments() != null && category.equals(f.getArguments().getString(Const.BUNDLE_CATEGORY))
                    && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_service);
                // Service pages and recommend pages use different list ids, so both are tried.
                rv = rv != null ? rv : f.getView().findViewById(R.id.rv_recommend);
                // rows lays the list out before it is returned, so callers can read its children
                // at once.
                rows(rv);
                return rv;
            }
            // The search is depth-first into the child fragment managers of added fragments only;
            // the first match wins, and null means no page of that category has a view.
            RecyclerView nested = f.isAdded() ? list(f.getChildFragmentManager().getFragments(), category) : null;
            if (nested != null) return nested;
        }
        return null;
    }

    /**
     * The intent checked is the one the tap started. id and type are compared only when id is not
     * null.
     */
    private static void assertDetail(Activity from, String url, String id, String type) {
        Intent detail = started(from);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(url, detail.getStringExtra(Const.INTENT_URL));
        if (id != null) {
            assertEquals(id, detail.getStringExtra(Const.INTENT_ID));
            assertEquals(type, detail.getStringExtra(Const.INTENT_TYPE));
        }
    }
}
