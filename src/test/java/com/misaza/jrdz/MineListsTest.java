/*
 * Tests for the signed-in account's own lists: my works and my projects, favourites, and my
 * comments. Each test sets Const.TOKEN to the seeded account. Favourites and comments are first
 * created through the detail screen, using DetailTest's open and click, or posted straight to the
 * API. The list screen must then show them, and tapRow taps a row by its text and checks the
 * intent it starts. The comments test also takes the API down during load more, to check that a
 * failed page is asked for again.
 */
package com.misaza.jrdz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.http.StubHosts;
import com.misaza.jrdz.ui.activity.CollectActivity;
import com.misaza.jrdz.ui.activity.MyCommentActivity;
import com.misaza.jrdz.ui.activity.MyWorksActivity;
import com.misaza.jrdz.ui.activity.WebViewActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.misaza.jrdz.DetailTest.click;
import static com.misaza.jrdz.DetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MineListsTest extends AppTestBase {

    /**
     * Only children already laid out are searched. The first row showing the text is clicked, and
     * the started intent must target WebViewActivity. If no row matches, the test fails.
     */
    private static Intent tapRow(android.app.Activity screen, RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                click(list.getChildAt(i));
                Intent next = started(screen);
                assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
                return next;
            }
        }
        fail("no row shows " + text);
        // fail always throws, so this return exists only for the compiler.
        return null;
    }

    /**
     * Unlike the ListsTest version, id and type are always compared, so passing null expects that
     * extra to be absent.
     */
    private static void assertDetail(Intent next, String url, String id, String type) {
        assertEquals(url, next.getStringExtra(Const.INTENT_URL));
        assertEquals(id, next.getStringExtra(Const.INTENT_ID));
        assertEquals(type, next.getStringExtra(Const.INTENT_TYPE));
    }

    private static MyWorksActivity mine(String up) {
        // The INTENT_UP extra selects the list: "work" for works, "pro" for projects.
        return Robolectric.buildActivity(MyWorksActivity.class,
                new Intent(app(), MyWorksActivity.class).putExtra(Const.INTENT_UP, up)).setup().get();
    }

    /** My works and my projects list only the account's own items; a tap opens the page URL. */
    @Test
    public void myWorksAndProjectsListOwnItems() {
        Const.TOKEN = seededToken();
        MyWorksActivity works = mine("work");
        RecyclerView list = works.findViewById(R.id.rv);
        assertTrue(shows(works.getWindow().getDecorView(), "我的作品"));
        // At least three rows, with each of the account's three works present; the absence check
        // below shows another account's work is filtered out.
        waitFor("my works", () -> rows(list) >= 3 && shows(list, "晨光里的老街") && shows(list, "城市夜色") && shows(list, "光影练习"));
        assertFalse(shows(list, "山海之间"));
        assertDetail(tapRow(works, list, "晨光里的老街"), HttpTool.getWorksUrl("w1"), null, null);

        MyWorksActivity projects = mine("pro");
        RecyclerView pros = projects.findViewById(R.id.rv);
        assertTrue(shows(projects.getWindow().getDecorView(), "我的项目"));
        waitFor("my projects", () -> rows(pros) >= 2 && shows(pros, "作品版权登记服务") && shows(pros, "产品包装设计"));
        assertFalse(shows(pros, "文创项目孵化"));
        assertDetail(tapRow(projects, pros, "产品包装设计"), HttpTool.getProjectsUrl("p5"), null, null);
    }

    private static void like(String url, String id, String type) {
        TextView like = open(url, id, type).findViewById(R.id.tv_like);
        DetailTest.settle();
        // The like is clicked only when the button does not already read liked. A second click on
        // an already liked item would toggle it back instead.
        if (!"已收藏".contentEquals(like.getText())) {
            click(like);
        }
        waitFor("liked " + id, () -> "已收藏".contentEquals(like.getText()));
    }

    /** Items liked on the detail screen (a contest as the Contest tab opens it) are listed in favourites; a tap opens each. */
    @Test
    public void favouriteFromDetailIsListedAndOpensDetail() {
        Const.TOKEN = seededToken();
        like(HttpTool.getPicUrl("g3"), "g3", Const.GALLERY_TYPE);
        like(HttpTool.getExamUrl("c1"), "c1", Const.ACTIVITY_TYPE);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv_collect);
        assertTrue(shows(collect.getWindow().getDecorView(), "我的收藏"));
        waitFor("favourites", () -> rows(list) > 0 && shows(list, "江南水乡") && shows(list, "原创插画大赛"));
        assertDetail(tapRow(collect, list, "江南水乡"), HttpTool.getPicUrl("g3"), "g3", Const.GALLERY_TYPE);
        // The contest was liked through its contest URL, yet the favourite reopens it through
        // getActiveUrl with the same id and ACTIVITY_TYPE, so the URL follows the stored type.
        assertDetail(tapRow(collect, list, "原创插画大赛"), HttpTool.getActiveUrl("c1"), "c1", Const.ACTIVITY_TYPE);
    }

    private static String comment(String url, String id, String type) {
        WebViewActivity detail = open(url, id, type);
        // The nanoTime suffix makes each comment unique, so the list checks match only this post.
        String text = "我的评论" + System.nanoTime();
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        click(detail.findViewById(R.id.tv_send));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitFor("posted", () -> rows(comments) > 0 && shows(comments, text));
        return text;
    }

    /** Comments posted on the detail screen (news, an activity) are listed in my comments; a tap opens each; a failed load more is asked for again. */
    @Test
    public void commentFromDetailIsListedAndOpensDetail() throws java.io.IOException {
        Const.TOKEN = seededToken();
        String older = "旧评论" + System.nanoTime();
        // Ten comments go straight to the API, numbered 9 down to 0, so older+9 is the earliest.
        // With the two posted through the detail screen they take more than one page, and older+9
        // is expected only once page 2 is in.
        for (int i = 9; i >= 0; i--) {
            // Each POST runs synchronously and its response is closed at once. These comments
            // bypass the app and are created for the same bearer token.
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/api/comments")
                    .header("Authorization", "Bearer " + Const.TOKEN).post(new okhttp3.FormBody.Builder()
                            .add("refId", "n1").add("refType", "NEWS").add("content", older + i).build()).build()).execute().close();
        }
        String onNews = comment(HttpTool.getNewsUrl("n3"), "n3", Const.NEWS_TYPE);
        String onActivity = comment(HttpTool.getActiveUrl("a1"), "a1", Const.ACTIVITY_TYPE);
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_comment);
        assertTrue(shows(mine.getWindow().getDecorView(), "我的评论"));
        waitFor("my comments", () -> rows(list) > 0 && shows(list, onNews) && shows(list, onActivity));
        assertDetail(tapRow(mine, list, onNews), HttpTool.getNewsUrl("n3"), "n3", Const.NEWS_TYPE);
        assertDetail(tapRow(mine, list, onActivity), HttpTool.getActiveUrl("a1"), "a1", Const.ACTIVITY_TYPE);
        SmartRefreshLayout srl = mine.findViewById(R.id.srl_comment);
        apiDown();
        // With the API down, the load more still starts; the wait below ends when the layout
        // leaves its loading state after the failure.
        assertTrue(srl.autoLoadMore());
        waitFor("failed page 2", () -> !srl.isLoading());
        StubHosts.pointAt(server.baseUrl());
        // After the host points back at the server, load more starts again. More than ten rows and
        // the oldest comment show the failed page was requested again, not skipped.
        assertTrue(srl.autoLoadMore());
        waitFor("page 2", () -> !srl.isLoading() && rows(list) > 10 && shows(list, older + "9"));
    }
}
