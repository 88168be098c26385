package com.misaza.jrdz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.jrdz.http.StubHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import portal.stub.PortalServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against the API stand-in, logged out, with helpers to wait for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static PortalServer server;

    @Before
    public void pointAtStandIn() {
        if (server == null) {
            server = PortalServer.start(0);
        }
        server.setForcedUpdate("0");
        StubHosts.pointAt(server.baseUrl());
        Const.TOKEN = "";
        Const.nickName = "";
        Const.uid = "";
    }

    /** Points the API at a closed port of this machine, so that each request fails. */
    protected static void apiDown() {
        com.misaza.jrdz.http.HttpPath.Host = "http://127.0.0.1:1/api/";
    }

    /** A solid 8 x 8 PNG file of the colour, for the app to load as a picked or shown image. */
    protected static String image(int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, rgb);
        java.io.File file = java.io.File.createTempFile("image", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(img, "png", file);
        return file.getAbsolutePath();
    }

    /** Runs what a click left queued (ButterKnife re-enables clicks there) before the next test. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, or fails. */
    protected static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /** Lays out a list so that its adapter binds rows, and returns how many rows it shows. */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** True when some visible TextView under the view shows the text. */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs the seeded account in through the server, as a saved token would. */
    protected static String seededToken() {
        return login("13800000000", "123456");
    }

    protected static String login(String phone, String password) {
        try {
            okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(server.baseUrl() + "/api/user/login?loginName=" + phone + "&password=" + password)
                    .build()).execute();
            return new com.google.gson.JsonParser().parse(answer.body().string())
                    .getAsJsonObject().get("data").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
