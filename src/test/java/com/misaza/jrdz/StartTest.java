/*
 * Robolectric tests of the launcher MainTabActivity with the server and the helpers waitFor, rows,
 * shows and started taken from AppTestBase. Each test builds a fresh activity with setup() and
 * waits until the network answers have filled the views. The tests then check the tab labels, the
 * update dialog, switching tabs through EventBus, and the screens and URLs that Home's taps open.
 * Where a tap or event posts work to the main thread, the main looper is idled before the check.
 */
package com.misaza.jrdz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lzy.okgo.OkGo;
import com.misaza.jrdz.event.MainTabSelectEvent;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.misaza.jrdz.ui.activity.NewsListActivity;
import com.misaza.jrdz.ui.activity.OrganizeActivity;
import com.misaza.jrdz.ui.activity.PicListAcitivity;
import com.misaza.jrdz.ui.activity.SearchActivity;
import com.misaza.jrdz.ui.activity.ServiceActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;
import com.misaza.jrdz.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsFiveTabsAndHome() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The five tab labels must all be visible text somewhere under the decor view; the label
        // is used as the failure message.
        for (String tab : new String[]{"首页", "原创大赛", "发布", "直播", "我的"}) {
            assertTrue(tab, shows(main.getWindow().getDecorView(), tab));
        }
        RecyclerView news = main.findViewById(R.id.rv_news);
        // Four rows is the expected count of Home's news list once the answer arrives.
        waitFor("news", () -> rows(news) == 4);
    }

    /** The update flag "0" shows nothing; any other flag shows the update dialog. */
    @Test
    public void updateCheckShowsDialogOnlyWhenFlagged() {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // Waits until OkGo's client has no running or queued calls, so every answer from this
        // launch has arrived before the dialog's absence is checked; without this the check could
        // pass only because the answer had not yet come.
        waitFor("all answers", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
        // Runs the callbacks that the answers posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Any flag other than "0" should lead the next launch to show the dialog.
        server.setForcedUpdate("1");
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("APP需要更新", shadowOf(dialog).getMessage().toString());
    }

    /** A posted MainTabSelectEvent shows that tab and hides Home. */
    @Test
    public void tabSelectEventSwitchesTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Index 3 is the fourth tab, the live tab in the order checked above, whose list is
        // rv_live.
        EventBus.getDefault().post(MainTabSelectEvent.builder().index(3).build());
        // Runs anything the event posted to the main looper before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.rv_live).isShown());
        assertFalse(main.findViewById(R.id.rv_news).isShown());
    }

    /** Home fills the banner and its lists, and its header and shortcut taps lead where they say. */
    @Test
    public void homeShowsSectionsAndLinks() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View home = home(main).getView();
        RecyclerView news = home.findViewById(R.id.rv_news);
        RecyclerView works = home.findViewById(R.id.rv_recommend);
        RecyclerView pics = home.findViewById(R.id.rv_pic);
        RecyclerView organizations = home.findViewById(R.id.rv_company);
        ConvenientBanner<?> banner = home.findViewById(R.id.cb_home);
        // All four lists and the banner's adapter have to be ready together, because the clicks
        // below depend on every one of them.
        waitFor("home", () -> rows(news) == 4 && rows(works) == 4 && rows(pics) == 2 && rows(organizations) == 2
                && shows(organizations, "原创设计联盟简介") && banner.getViewPager().getAdapter() != null);
        // Three banner pages are expected.
        assertEquals(3, banner.getViewPager().getAdapter().getCount());

        // Clears the intents started during launch, so each check below sees the intent its own
        // tap caused.
        shadowOf(main).clearNextStartedActivities();
        // ids and screens are paired by index: each header or shortcut tap must start the activity
        // at the same position.
        int[] ids = {R.id.rl_news, R.id.rl_organization, R.id.rl_pic, R.id.ll_cooperation, R.id.iv_right};
        Class<?>[] screens = {NewsListActivity.class, OrganizeActivity.class, PicListAcitivity.class,
                ServiceActivity.class, SearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
        // tabs and shown are paired by index: each tap must make the matching tab's view visible.
        int[] tabs = {R.id.ll_recommend, R.id.ll_publish, R.id.ll_live, R.id.iv_back};
        int[] shown = {R.id.stl_home, R.id.rl_up_work, R.id.rv_live, R.id.rl_info};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("tab " + (i + 1), main.findViewById(shown[i]).isShown());
        }
        assertFalse("Home's arrow opens Mine, it does not close the launcher", main.isFinishing());

        // Row 1 is the second news item, id n2, which opens WebViewActivity with its id, its news
        // URL and type NEWS.
        news.getChildAt(1).performClick();
        Intent detail = started(main);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n2", detail.getStringExtra(Const.INTENT_ID));
        assertEquals(HttpTool.getNewsUrl("n2"), detail.getStringExtra(Const.INTENT_URL));
        assertEquals("NEWS", detail.getStringExtra(Const.INTENT_TYPE));
        organizations.getChildAt(1).performClick();
        assertEquals(HttpTool.getOrgnizeUrl("o2"), started(main).getStringExtra(Const.INTENT_URL));
        // The first banner page's image leads to news n2, and its URL carries fromApp=true, unlike
        // the row tap above.
        banner.getViewPager().getChildAt(0).findViewById(R.id.iv).performClick();
        assertEquals("http://www.portal.example/#/Mobile/Detail?title=abc&id=n2&type=News&fromApp=true",
                started(main).getStringExtra(Const.INTENT_URL));
    }

    /**
     * Looks for the HomeFragment among the support fragments; fail throws, so the null return is
     * only there to satisfy the compiler.
     */
    private static HomeFragment home(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        fail("no home");
        return null;
    }
}
