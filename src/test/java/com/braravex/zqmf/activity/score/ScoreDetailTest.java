package com.braravex.zqmf.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.ScoreDetailActivity3;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    @Test
    public void opensTheMatchFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        intent.putExtra("match_id", "2101");
        intent.putExtra("status", "1");
        intent.putExtra("lottery_id", "1");
        intent.putExtra("homeTeammane", "Arsenal");
        intent.putExtra("awayTeamname", "Chelsea");
        intent.putExtra("is_mf", "0");
        intent.putExtra("minute", "0");
        intent.putExtra("magic", 0);
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
        settle(3000);
        List<String> texts = texts(detail.getWindow().getDecorView(), new ArrayList<String>());
        System.out.println("Detail texts: " + texts);
        assertTrue(texts.contains("Premier League"));
    }
}
