/*
 * A single Robolectric test starts a local PortalServer on a free port and points the app's hosts
 * at it. It then launches the launcher activity found in the manifest and prints the visible text
 * of its view tree. The main looper is pumped for three seconds before printing, so queued work
 * such as posted API results can run. print walks the tree depth-first and skips hidden subtrees.
 * It measures and lays out each RecyclerView first so the list's rows exist as children.
 */
package com.misaza.jrdz;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.jrdz.http.StubHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import portal.stub.PortalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: brings up the API stand-in on this machine, launches the activity that the manifest
 * declares as the launcher, under Robolectric, and prints what its screen shows. Run it with
 * `mvn -q test -Dtest=AppStart` (its name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, so baseUrl is only known after start.
        PortalServer server = PortalServer.start(0);
        // Must run before the activity is built, so its first requests already go to the local
        // server.
        StubHosts.pointAt(server.baseUrl());
        System.out.println("API stand-in at " + server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match and throws IndexOutOfBoundsException if the package declares no
        // launcher activity.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("Launcher: " + launcher);
        Class<? extends android.app.Activity> type =
                Class.forName(launcher).asSubclass(android.app.Activity.class);
        // setup() takes the activity through create, start, resume and visible, so initView and
        // any first requests have run when get() returns.
        android.app.Activity activity = Robolectric.buildActivity(type,
                main.setClassName(RuntimeEnvironment.getApplication(), launcher)).setup().get();
        // Let the API answers arrive and the lists fill.
        long end = System.currentTimeMillis() + 3000;
        // Each pass runs everything queued on the main looper. The sleep gives background threads
        // time to post more work, which the next pass runs.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("---- screen ----");
        print(activity.getWindow().getDecorView(), "");
        System.out.println("----------------");
        server.stop();
    }

    private static void print(View view, String indent) {
        // Returning here also skips a hidden view's children, because the child loop comes after
        // this check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // A RecyclerView that was never laid out has no row children. Measuring it 1080 px
            // wide with up to 20000 px of height and laying it out makes the adapter bind rows
            // before they are walked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Rows inside a list get a bullet prefix, and a list nested in a list stacks a
                // second one.
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  • " : indent);
            }
        }
    }
}
