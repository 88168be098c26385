/*
 * Checks the detail screen, WebViewActivity, and the search screen against the server AppTestBase
 * starts. The tests cover page loading, comment listing and posting, a like state that survives
 * reopening, the hidden bar for URL-only opens, and search results that open detail by type. open
 * builds a detail screen from url, id and type extras; click presses a view and runs queued
 * main-thread work. settle waits until OkGo has no running calls and then idles, so every answer
 * has been applied before assertions. Logged-in tests set Const.TOKEN to the seeded account's
 * token directly, without saving it.
 */
package com.misaza.jrdz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.SearchActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTestBase {

    /**
     * The id and type extras tell the screen which comments and like state to load.
     */
    static WebViewActivity open(String url, String id, String type) {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(app(), WebViewActivity.class)
                .putExtra(Const.INTENT_URL, url).putExtra(Const.INTENT_ID, id)
                .putExtra(Const.INTENT_TYPE, type)).setup().get();
    }

    /**
     * Takes a view rather than an id, so rows and screens located by other means can be pressed.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void settle() {
        // Only calls made through OkGo's shared client are counted; idling afterwards delivers the
        // callbacks they posted to the main thread.
        waitFor("requests", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The like button's label is its only state shown here: 收藏 when unliked and 已收藏 when liked.
     */
    private static String like(WebViewActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_like)).getText().toString();
    }

    /** Opened with id and type: loads the page and lists its comments; logged out, comment and like lead to login. */
    @Test
    public void detailLoadsPageListsCommentsAndGatesOnLogin() {
        WebViewActivity detail = open(HttpTool.getWorksUrl("w1"), "w1", Const.WORKS_TYPE);
        WebView web = detail.findViewById(R.id.wv_content);
        assertEquals(HttpTool.getWorksUrl("w1"), shadowOf(web).getLastLoadedUrl());
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        // rows lays the list out first, so its adapter binds rows and the comment text and author
        // name become searchable.
        waitFor("comments", () -> rows(list) > 0 && shows(list, "色彩很温暖，喜欢！") && shows(list, "小林"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("未登录的评论");
        click(detail.findViewById(R.id.tv_send));
        // started consumes the recorded intent, so the check after the like click sees only that
        // click's launch.
        assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
        click(detail.findViewById(R.id.tv_like));
        assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
        // Settling first means any post that the logged-out send had made would already be listed.
        settle();
        assertFalse(shows(list, "未登录的评论"));
    }

    /** Logged in: a blank comment is refused with a toast; a comment is posted, listed, and the field clears. */
    @Test
    public void loggedInCommentIsListedAndFieldClears() {
        // Logged in only in memory; nothing is written to the saved preference.
        Const.TOKEN = seededToken();
        WebViewActivity detail = open(HttpTool.getWorksUrl("w1"), "w1", Const.WORKS_TYPE);
        EditText field = detail.findViewById(R.id.et_comment);
        // Whitespace only counts as blank.
        field.setText("   ");
        click(detail.findViewById(R.id.tv_send));
        waitForToast("评论内容不能为空");
        // nanoTime makes the text unique, so a comment posted by an earlier run cannot match.
        String text = "评论" + System.nanoTime();
        field.setText(text);
        click(detail.findViewById(R.id.tv_send));
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        waitFor("posted comment", () -> rows(list) > 0 && shows(list, text));
        assertEquals("", field.getText().toString());
    }

    /** Like then unlike round-trips, and each fresh open shows the saved state. */
    @Test
    public void likeAndUnlikeShowOnReopen() {
        Const.TOKEN = seededToken();
        // Uses w2 rather than the w1 that the comment tests use, and expects it to start unliked.
        WebViewActivity detail = open(HttpTool.getWorksUrl("w2"), "w2", Const.WORKS_TYPE);
        settle();
        assertEquals("收藏", like(detail));
        click(detail.findViewById(R.id.tv_like));
        waitFor("liked", () -> "已收藏".equals(like(detail)));
        // Each reopening is a new activity, so its label can only come from the state the server
        // saved.
        WebViewActivity again = open(HttpTool.getWorksUrl("w2"), "w2", Const.WORKS_TYPE);
        settle();
        assertEquals("已收藏", like(again));
        click(again.findViewById(R.id.tv_like));
        waitFor("unliked", () -> "收藏".equals(like(again)));
        WebViewActivity third = open(HttpTool.getWorksUrl("w2"), "w2", Const.WORKS_TYPE);
        settle();
        assertEquals("收藏", like(third));
    }

    /** Opened with only a URL it loads the page and hides the comment and like bar. */
    @Test
    public void urlOnlyHidesCommentBar() {
        // Without id and type extras there is nothing to comment on or like.
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra(Const.INTENT_URL, HttpTool.getNewsUrl("n1"));
        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(HttpTool.getNewsUrl("n1"), shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_comment).getVisibility());
    }

    /** Search: a word lists its matches and a tap opens detail by refType. */
    @Test
    public void searchListsMatchesAndOpensDetailByType() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("品牌");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.rv_search);
        waitFor("results", () -> rows(list) == 2 && shows(list, "品牌视觉设计") && shows(list, "品牌设计讲座"));
        // Per row: expected id, refType, and the URL that HttpTool builds for that type.
        String[][] expected = {{"p3", "PROJECTS", HttpTool.getProjectsUrl("p3")}, {"a7", "ACTIVITY", HttpTool.getActiveUrl("a7")}};
        for (int i = 0; i < 2; i++) {
            // View holders exist only because rows laid the list out during the wait above.
            click(list.findViewHolderForAdapterPosition(i).itemView);
            Intent next = started(search);
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(expected[i][2], next.getStringExtra(Const.INTENT_URL));
            assertEquals(expected[i][0], next.getStringExtra(Const.INTENT_ID));
            assertEquals(expected[i][1], next.getStringExtra(Const.INTENT_TYPE));
        }
        // Opening detail leaves the search screen in place with its 搜索 control still shown.
        assertTrue(shows(search.getWindow().getDecorView(), "搜索"));
    }
}
