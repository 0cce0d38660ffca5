package com.braravex.zqmf.activity.score;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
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

/**
 * Match detail: the match page, its events and statistics tab, and the home team's page. texts()
 * here is shared by the other score tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Collects non-empty texts, depth first. A view that is not VISIBLE is skipped together with
     * all its children, so hidden tabs and rows add nothing. Returns out so that calls can be
     * chained.
     */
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
        // The extra keys must match what the activity reads, spelling included. magic is put as an
        // int, the others as strings.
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
        assertTrue(texts.contains("Premier League"));

        // the third tab: the match's events and statistics
        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        // Index 2 is the third tab.
        pager.setCurrentItem(2);
        settle(2000);
        RecyclerView rows = (RecyclerView) pager.findViewById(R.id.recyclerview);
        List<String> stats = new ArrayList<String>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is created and bound by hand with its own view type, so every row is
            // read, not only those laid out.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(holder, i);
            texts(holder.itemView, stats);
        }
        assertTrue(stats.contains("事件") && stats.contains("统计") && stats.contains("射门") && stats.contains("Saka"));
    }

    @Test
    public void theHomeTeamOpensItsTeamPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        // Only the match id is given. The team id checked below comes from the loaded match.
        intent.putExtra("match_id", "2101");
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
        settle(2000);
        detail.findViewById(R.id.im_teamleft).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScoreTeamDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("660", next.getStringExtra("team_id"));

        ScoreTeamDetailsActivity team = Robolectric.buildActivity(ScoreTeamDetailsActivity.class, next).setup().get();
        settle(2000);
        List<String> texts = texts(team.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.contains("Arsenal") && texts.contains("England") && texts.contains("Arsenal(Arsenal FC)"));
    }
}
