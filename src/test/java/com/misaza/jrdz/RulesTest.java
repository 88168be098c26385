/*
 * Robolectric tests of the app's helper rules. In answersReachTheRightBranch, Screen and Probe
 * write every view call and every subclass callback into one shared list, so a single equality
 * check fixes both which branch ran and the order of the calls. raw builds okhttp responses with a
 * chosen HTTP code and JSON body, which are fed through convertResponse and then onSuccess or
 * onError. The other tests check MD5Util, DistanceTools, StringTool, HttpTool and GsonTool against
 * fixed expected values.
 */
package com.misaza.jrdz;

import com.lzy.okgo.model.Response;
import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.NewsBean;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.DistanceTools;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.tools.MD5Util;
import com.misaza.jrdz.tools.StringTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: answer handling, hashing, distances, phone numbers, URLs. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Records what the callback tells the view. */
    static class Screen implements IBaseView {
        /**
         * Probe adds to this same list, so view entries and callback entries appear in the order
         * they happened.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void showMessageToast(String msg) { seen.add("toast " + msg); }
        @Override public void showLoading() { seen.add("loading"); }
        @Override public void hideLoading() { seen.add("hidden"); }
        /**
         * These three record nothing, so the expected list in answersReachTheRightBranch can hold
         * no entry for them.
         */
        @Override public void showServerErrorView() { }
        @Override public void showRetryView() { }
        @Override public void showFailedError(String message) { }
    }

    /** Records, beside the view, what the callback tells its subclass. */
    static class Probe extends HttpReqCallback<HttpResault<ArrayList<NewsBean>>> {
        final List<String> seen;

        Probe(Screen screen) {
            super(screen);
            // Sharing the screen's list is what lets one assertEquals check the interleaving, for
            // example "toast 请先登录" before "business 401".
            seen = screen.seen;
        }

        @Override public void onFailed(Throwable e) { seen.add("failed " + e.getClass().getSimpleName()); }
        /**
         * Records the size of the parsed data, so "complete 1" means the one news item in the body
         * became one NewsBean.
         */
        @Override public void onComplete(HttpResault<ArrayList<NewsBean>> info) { seen.add("complete " + info.getData().size()); }
        @Override public void onBusinessFailed(int code) { seen.add("business " + code); }
        @Override public void onServerError(int code, String msg) { seen.add("server " + code + " " + msg); }
    }

    /**
     * okhttp's Response.Builder refuses to build without a request, protocol and message, so a
     * dummy loopback request and message "m" are set even though the tests only read the code and
     * body.
     */
    private static okhttp3.Response raw(int code, String body) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void answersReachTheRightBranch() throws Throwable {
        Probe probe = new Probe(new Screen());
        // A null request is enough here; the test expects only "loading" from it.
        probe.onStart(null);
        HttpResault<ArrayList<NewsBean>> ok = probe.convertResponse(raw(200,
                "{\"status\":200,\"code\":\"100000\",\"data\":[{\"id\":\"n1\",\"title\":\"t\"}]}"));
        probe.onSuccess(Response.success(ok, null));
        HttpResault<ArrayList<NewsBean>> refused = probe.convertResponse(raw(200,
                "{\"status\":401,\"msg\":\"请先登录\"}"));
        probe.onSuccess(Response.success(refused, null));
        // A success that carries no body is expected to reach onFailed with a JsonSyntaxException,
        // not onComplete.
        probe.onSuccess(Response.success(null, null));
        probe.onError(Response.error(raw(500, "x"), null));
        // With no raw response, only the IOException, onFailed is expected to get that exception.
        probe.onError(Response.error(null, new IOException("down")));
        probe.onFinish();
        // Trace: onStart gives loading; status 200 gives complete 1; status 401 gives a toast of
        // msg and then business 401; the null body fails; HTTP 500 gives a toast and then server
        // 500; the IOException fails; onFinish gives hidden.
        assertEquals(java.util.Arrays.asList("loading", "complete 1", "toast 请先登录", "business 401",
                "failed JsonSyntaxException", "toast 服务器异常500", "server 500 服务器异常",
                "failed IOException", "hidden"), probe.seen);
    }

    @Test
    public void unreadableDataIsDroppedButTheEnvelopeKept() throws Throwable {
        // Here data is a string where a list is expected.
        HttpResault<ArrayList<NewsBean>> answer = new Probe(new Screen()).convertResponse(raw(200,
                "{\"status\":400,\"msg\":\"bad\",\"data\":\"not a list\"}"));
        assertEquals(400, answer.getStatus());
        assertEquals("bad", answer.getMsg());
        // Only the unreadable data field is dropped; status and msg are kept.
        assertNull(answer.getData());
        // A top-level array is not an envelope, so the whole conversion is expected to give null.
        assertNull(new Probe(new Screen()).convertResponse(raw(200, "[1,2]")));
    }

    @Test
    public void md5IsLowerCaseHexAndMainPrintsIt() {
        // Known MD5 digests written as 32 lowercase hex digits; the empty input still gives a
        // digest, not null.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.encrypt("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.encrypt(""));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            MD5Util.main(new String[0]);
        } finally {
            // Restoring in finally means that if main throws, later tests do not keep printing
            // into the buffer.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("e10adc3949ba59abbe56e057f20f883e"));
    }

    @Test
    public void distancesInMetresAndCoordinateShift() {
        // One degree of latitude is 111.2 km on this earth radius.
        assertEquals(111202, DistanceTools.GetDistance(30, 120, 31, 120), 1);
        // The string overload must equal the double overload exactly (delta 0), so it only parses
        // its arguments and then uses the same formula.
        assertEquals(DistanceTools.GetDistance(39.9, 116.4, 31.2, 121.5),
                DistanceTools.getDistance("39.9", "116.4", "31.2", "121.5"), 0);
        assertEquals(0, DistanceTools.GetDistance(31.2, 121.5, 31.2, 121.5), 0);
        // Arguments go longitude first; the expected shift is about +0.0064 in longitude and
        // +0.0061 in latitude.
        double[] shifted = DistanceTools.gaoDeToBaidu(116.404, 39.915);
        assertEquals(116.4104, shifted[0], 0.001);
        assertEquals(39.9211, shifted[1], 0.001);
    }

    @Test
    public void phoneNumbersAsThePresentersCheckThem() {
        // Eleven digits beginning 13 or 19 pass.
        assertTrue(StringTool.matePhoneNumber("13800000000"));
        assertTrue(StringTool.matePhoneNumber("19912345678"));
        // A second digit of 2 fails; so do ten digits, twelve digits and the empty string.
        assertFalse(StringTool.matePhoneNumber("12800000000"));
        assertFalse(StringTool.matePhoneNumber("1380000000"));
        assertFalse(StringTool.matePhoneNumber("138000000001"));
        assertFalse(StringTool.matePhoneNumber(""));
    }

    @Test
    public void detailUrlsAndJsonHelpers() {
        // The id goes into the query, and the kind is named by type=Works.
        assertEquals("http://www.portal.example/#/Mobile/Detail?title=abc&id=7&type=Works", HttpTool.getWorksUrl("7"));
        assertTrue(HttpTool.getExamUrl("1").endsWith("type=Contest"));
        assertTrue(HttpTool.getActiveUrl("1").endsWith("type=Activity"));
        NewsBean bean = GsonTool.toDomain("{\"id\":\"n1\",\"title\":\"t\"}", NewsBean.class);
        assertEquals("t", bean.getTitle());
        assertEquals(bean, GsonTool.toDomain(GsonTool.toJson(bean), NewsBean.class));
        // Malformed JSON is expected to give null rather than throw.
        assertNull(GsonTool.parseJsonStr("{broken", NewsBean.class));
        assertEquals("a", GsonTool.toList("[{\"title\":\"a\"}]", NewsBean.class).get(0).getTitle());
        // toMap parses each value of the object into the given class, keyed by its property name.
        assertEquals("b", GsonTool.toMap("{\"k\":{\"title\":\"b\"}}", NewsBean.class).get("k").getTitle());
    }
}
