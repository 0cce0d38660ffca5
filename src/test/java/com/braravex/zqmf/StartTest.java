/*
 * Drives the app's launch under Robolectric with native graphics and checks that it reaches a home
 * screen showing "Liverpool". The server from StubServer starts once for the class, and settle
 * advances the main looper in steps so that answers and delayed messages run. The launch activity
 * is built and given time, then its next started intent is replayed into MainActivity. Visible
 * texts are collected recursively and the decor view is drawn into a bitmap for the PNG.
 */
package com.braravex.zqmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.activity.Launch1Activity;
import com.braravex.zqmf.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the app under Robolectric against the server stand-in, from Launch1Activity on into MainActivity.
 * Prints the home screen's texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Lets the server's answers, posted from OkHttp's threads, and the delays on the main looper run. */
    public static void settle(long millis) throws InterruptedException {
        // Each step sleeps 20ms of real time for background threads, then moves the looper clock
        // 100ms: settle(2500) is 25 steps, about half a second of real waiting.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so only texts a user could
        // see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startsIntoTheHome() throws Exception {
        Launch1Activity launch = Robolectric.buildActivity(Launch1Activity.class).setup().get();
        // Advances 2.5s of looper time before asking which activity the launch screen started.
        settle(2500);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent passes on any extras the launch screen set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(3000);
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        texts(root, texts);
        System.out.println("Screen texts: " + texts);

        // The decor view's laid-out size; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target folder must already
        // exist.
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // Checked last, so the printed texts and the screenshot are written even when this fails.
        assertTrue(texts.contains("Liverpool"));
    }
}
