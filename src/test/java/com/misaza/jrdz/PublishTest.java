/*
 * Tests for publishing and photo handling. They cover the login gate on the Publish tab and a full
 * publish whose record is then read back from the server. They also cover the order of
 * PublishActivity's commit checks, the rules of its photo grid, and an avatar upload from the Mine
 * tab. The UI helpers click through dialogs and answer the gallery request with file URIs in
 * ClipData, idling the main looper after each step. bytes and stored turn a local file and an
 * uploaded object into comparable strings, so the test can show that the exact picked files
 * reached storage.
 */
package com.misaza.jrdz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misaza.jrdz.http.StubHosts;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.activity.LoginActivity;
import com.misaza.jrdz.ui.activity.MainTabActivity;
import com.misaza.jrdz.ui.activity.MyWorksActivity;
import com.misaza.jrdz.ui.activity.PublishActivity;
import com.misaza.jrdz.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTestBase {
    /** The Publish tab's rows lead to login when logged out, else open PublishActivity for a work or a project. */
    @Test
    public void publishTabGatesOnLogin() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tap(main.findViewById(R.id.ctl_main), "发布");
        View work = main.findViewById(R.id.rl_up_work), pro = main.findViewById(R.id.rl_up_pro);
        // With no token yet, both the work row and the project row start LoginActivity.
        for (View row : new View[]{work, pro}) {
            click(row);
            assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        }
        // Once a token is set, the same rows start PublishActivity, with INTENT_UP naming what is
        // published.
        Const.TOKEN = seededToken();
        click(work);
        Intent next = started(main);
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("work", next.getStringExtra(Const.INTENT_UP));
        click(pro);
        assertEquals("pro", started(main).getStringExtra(Const.INTENT_UP));
    }

    /** A work with two photos: both uploaded, posted with their URLs (cover first), 发布成功, listed under My works. */
    @Test
    public void publishWorkEndToEnd() throws Exception {
        Const.TOKEN = seededToken();
        PublishActivity pub = open("work");
        // pickType returns every listed type and picks index 1; the saved record must then carry
        // typeId wt2.
        assertEquals(Arrays.asList("绘画", "摄影", "设计"), pickType(pub, 1));
        assertEquals("摄影", ((TextView) pub.findViewById(R.id.tv_type)).getText().toString());
        // Each image() call writes an image of a random colour, so the two files almost surely
        // have different bytes for the upload comparison.
        String a = image(), b = image(), title = "作品" + System.nanoTime();
        addPhotos(pub, a, b);
        ((EditText) pub.findViewById(R.id.et_title)).setText(title);
        ((EditText) pub.findViewById(R.id.et_describe)).setText("两张照片");
        click(pub.findViewById(R.id.tv_right));
        waitForToast("发布成功");
        assertTrue(pub.isFinishing());

        JsonObject mine = null;
        // Reads up to fifty of the account's works and finds the new one by its nanoTime-unique
        // title.
        for (JsonElement e : api("works/mine/page?pageNum=1&pageSize=50").getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) mine = e.getAsJsonObject();
        }
        assertNotNull(title, mine);
        assertEquals("wt2", mine.get("typeId").getAsString());
        assertEquals("两张照片", mine.get("introduce").getAsString());
        // files is a JSON array stored as a string inside the record, so it is parsed a second
        // time.
        JsonArray files = JsonParser.parseString(mine.get("files").getAsString()).getAsJsonArray();
        Set<String> uploaded = new HashSet<>();
        for (JsonElement f : files) uploaded.add(stored(f.getAsJsonObject().get("url").getAsString()));
        // Sets compare the uploaded bytes regardless of order; the next check ties the cover to
        // the first entry of files.
        assertEquals(new HashSet<>(Arrays.asList(bytes(a), bytes(b))), uploaded);
        assertEquals(files.get(0).getAsJsonObject().get("url").getAsString(), mine.get("coverImgPath").getAsString());

        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class,
                new Intent(app(), MyWorksActivity.class).putExtra(Const.INTENT_UP, "work")).setup().get();
        RecyclerView list = works.findViewById(R.id.rv);
        waitFor("my new work", () -> rows(list) > 0 && shows(list, title));
    }

    /** Commit checks description, type, title, then photos, each answered by its toast; projects list their types, fetched again by a tap if they failed. */
    @Test
    public void commitChecksInOrder() {
        Const.TOKEN = seededToken();
        apiDown();
        // The API is down while the screen opens, so its type list fails to load. Restoring the
        // host right after lets the later tap on the type field fetch the types again.
        PublishActivity pub = open("pro");
        StubHosts.pointAt(server.baseUrl());
        View commit = pub.findViewById(R.id.tv_right);
        click(commit);
        // Each commit stops at the first missing field: description, then type, then title, then
        // photos. Each step fills one field and expects the next toast.
        assertEquals("请添加描述", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.et_describe)).setText("说明");
        click(commit);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        click(pub.findViewById(R.id.tv_type));
        // The loading dialog closing shows the second type request has finished before the picker
        // is read.
        waitFor("types", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("版权登记", "创业孵化", "设计服务"), pickType(pub, 0));
        click(commit);
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.et_title)).setText("项目");
        click(commit);
        assertEquals("请先添加照片", ShadowToast.getTextOfLatestToast());
    }

    /** The add tile stays last under 3 photos, the picker is capped at 6 in all, and delete keeps both lists aligned. */
    @Test
    public void photoListRules() throws Exception {
        PublishActivity pub = open("work");
        RecyclerView grid = pub.findViewById(R.id.rv_up);
        // An empty grid holds only the add tile.
        assertEquals(1, rows(grid));
        String a = image(), b = image(), c = image(), d = image(), e = image(), f = image(), g = image();
        // With room for several photos, the gallery request allows multiple selection.
        assertTrue(addPhotos(pub, a, b).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The adapter data ends with the "add" entry while photos number fewer than three, and
        // that tile hides its delete button.
        assertEquals(Arrays.asList(a, b, "add"), data(grid));
        assertEquals(View.GONE, cell(grid, 2, R.id.iv_delete).getVisibility());
        addPhotos(pub, c, d, e, f);
        // At six photos the add entry is gone, so the grid holds exactly the six paths.
        assertEquals(Arrays.asList(a, b, c, d, e, f), data(grid));
        click(cell(grid, 1, R.id.iv_delete));
        // Deleting b at position 1 leaves five photos, and the add entry returns at the end.
        assertEquals(Arrays.asList(a, c, d, e, f, "add"), data(grid));
        // The presenter's list matches the adapter data entry for entry, add entry included.
        assertEquals(data(grid), pub.getPresenter().imgs);
        // Five photos leave one free slot of the six, so this request allows a single pick only.
        assertFalse(addPhotos(pub, g).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        assertEquals(Arrays.asList(a, c, d, e, f, g), pub.getPresenter().imgs);
        assertEquals(6, rows(grid));
    }

    /** Mine tab: avatar → 相册 → without an upload token the network toast shows; then one picked image is uploaded, saved as the profile's avatar, and shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromMineTab() throws Exception {
        // The token goes into shared preferences here instead of into Const.TOKEN.
        SharedPreferencesTool.setEditor(app(), Const.SHARE_TOKEN, seededToken());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tap(main.findViewById(R.id.ctl_main), "我的");
        View mine = null;
        // The Mine tab's view is taken from whichever top-level fragment is a MineFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        TextView name = mine.findViewById(R.id.tv_name);
        waitFor("profile", () -> name.getText().toString().startsWith("hi! "));
        ImageView avatar = mine.findViewById(R.id.civ_avatar);
        apiDown();
        click(avatar);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // The first pick is answered while the API is down, so the upload cannot proceed and the
        // network toast is expected.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, picked(image()));
        waitForToast("网络连接失败，请检查网络设置");
        StubHosts.pointAt(server.baseUrl());
        click(avatar);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = started(main);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The avatar picker asks for one image, not several.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // Full alpha is forced so the centre pixel read back can equal the colour exactly.
        int rgb = 0xff000000 | new Random().nextInt();
        String img = image(rgb);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked(img));
        waitFor("avatar saved", () -> {
            // The profile is read straight from the API until its avatar URL is under QINIU_PRE
            // and the stored object has the picked file's bytes.
            String url = api("user/mine/profile").getAsJsonObject("data").get("avatar").getAsString();
            return url.startsWith(Const.QINIU_PRE + "/") && bytes(img).equals(stored(url));
        });
        waitFor("avatar shown", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2) == rgb);
    }

    /**
     * Builds PublishActivity for the given INTENT_UP value and waits for its type-loading dialog
     * to close before returning.
     */
    private PublishActivity open(String type) {
        PublishActivity pub = Robolectric.buildActivity(PublishActivity.class,
                new Intent(app(), PublishActivity.class).putExtra(Const.INTENT_UP, type)).setup().get();
        waitFor("types", () -> !ShadowDialog.getLatestDialog().isShowing());
        return pub;
    }

    /**
     * Opens the type dialog, collects every item's label, selects the item at index and confirms
     * with the positive button. The labels returned are the ones listed before the choice.
     */
    private static List<String> pickType(Activity pub, int index) {
        click(pub.findViewById(R.id.tv_type));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = picker.getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) names.add(String.valueOf(items.getAdapter().getItem(i)));
        shadowOf(picker).clickOnItem(index);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return names;
    }

    private static Intent addPhotos(Activity pub, String... paths) {
        RecyclerView grid = pub.findViewById(R.id.rv_up);
        // The last grid cell is the add tile, so its add view is clicked to open the source sheet.
        click(cell(grid, rows(grid) - 1, R.id.riv_add));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = started(pub);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, picked(paths));
        // Idling the main looper lets the activity finish handling the result before callers read
        // the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    /** The answer of a gallery: the picked files as file URIs. */
    private static Intent picked(String... paths) {
        Intent data = new Intent();
        for (String path : paths) {
            Uri uri = Uri.fromFile(new File(path));
            // The first URI creates the ClipData, and each later one is added as an item. Several
            // picks therefore arrive as one ClipData, with no data URI set.
            if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri("picked", uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        return data;
    }

    private static View cell(RecyclerView grid, int position, int id) {
        rows(grid);
        // The view holder is looked up only after rows has laid the grid out.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static List<String> data(RecyclerView grid) {
        rows(grid);
        return ((BaseQuickAdapter<String, ?>) grid.getAdapter()).getData();
    }

    private static void click(View view) {
        // performClick must return true, so a view with no click listener fails the test; idling
        // then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tap(View root, String text) {
        // Depth-first: the first TextView whose text equals text exactly is found. The click goes
        // to it or its nearest clickable ancestor. The result is false when no view matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View target = root;
            while (!target.isClickable()) target = (View) target.getParent();
            click(target);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private String image() throws Exception {
        return image(new Random().nextInt());
    }

    private static String bytes(String path) {
        try {
            // Arrays.toString turns the file's bytes into a string that equals and sets can
            // compare; a read error fails the test as an AssertionError.
            return Arrays.toString(Files.readAllBytes(new File(path).toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String stored(String url) {
        assertTrue(url, url.startsWith(Const.QINIU_PRE + "/"));
        // The key is the URL after QINIU_PRE and its slash: QINIU_PRE + "/abc" gives "abc", whose
        // stored bytes are read from the test server.
        return Arrays.toString(server.storedFile(url.substring(Const.QINIU_PRE.length() + 1)));
    }

    private static JsonObject api(String path) {
        try {
            // A synchronous GET under /api/ with the current Const.TOKEN as bearer, bypassing the
            // app; the body is parsed as a JSON object.
            okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(server.baseUrl() + "/api/" + path).header("Authorization", "Bearer " + Const.TOKEN).build()).execute();
            return JsonParser.parseString(answer.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
