/*
 * Robolectric test, with native graphics, that gives PiechartView seven counts and checks both the
 * legend rows it builds and the slice colours it draws into a bitmap. The helpers pixels and
 * collect read the drawn bitmap and the legend's view tree.
 */
package com.braravex.zqmf.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.config.AppConfig;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PiechartViewTest {

    /**
     * Counts the pixels whose ARGB value equals color exactly, so blended edge pixels of a slice
     * are not counted.
     */
    private static int pixels(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void drawsTheTopFiveAndTheRestAsSlicesByTheirShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PiechartView view = new PiechartView(activity);
        ArrayList<PagerHomeUserBean.SpBean> beans = new ArrayList<PagerHomeUserBean.SpBean>();
        // The counts sum to 100, the total passed below, so each count is also its percent. The
        // largest five are 50, 20, 10, 8 and 7, and the last two, 3 + 2 = 5, form the rest that
        // the legend shows as 其他 at 5.00%.
        int[] counts = {10, 50, 20, 8, 7, 3, 2};
        for (int i = 0; i < counts.length; i++) {
            PagerHomeUserBean.SpBean bean = new PagerHomeUserBean.SpBean();
            bean.setSp("sp" + i);
            bean.setCount(counts[i]);
            beans.add(bean);
        }
        view.setRecomment2Data(activity, beans, 100);
        // Advances the main looper clock by two seconds and runs the posted and delayed tasks that
        // fall due, so work the view schedules on getting the data is done before the checks.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        LinearLayout legend = (LinearLayout) view.findViewById(R.id.ll_legend_1);
        // Five largest entries plus one row for the rest.
        assertEquals(6, legend.getChildCount());
        ArrayList<String> texts = new ArrayList<String>();
        for (int i = 0; i < legend.getChildCount(); i++) {
            collect(legend.getChildAt(i), texts);
        }
        assertTrue(texts.toString(), texts.contains("sp1  50.00%") && texts.contains("其他  5.00%"));

        View chart = view.findViewById(R.id.pc_recomment);
        // The chart is measured and laid out by hand at 400 by 400 before it is drawn into a
        // bitmap of that size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int first = pixels(bitmap, AppConfig.mp_color[0]), second = pixels(bitmap, AppConfig.mp_color[1]);
        // The first colour goes to the largest share, 50, and the second to 20. Slice areas in the
        // ratio 2.5 to 1 should give first more than twice second, which leaves a margin for edge
        // pixels.
        assertTrue(first + " / " + second, second > 0 && first > 2 * second);
        // The sixth colour is the combined rest of 5 percent, so a small slice must still show.
        assertTrue(pixels(bitmap, AppConfig.mp_color[5]) > 0);
    }

    /**
     * Gathers the text of every TextView in the tree, depth first and in child order, so labels
     * nested inside legend row layouts are still read.
     */
    private static void collect(View view, ArrayList<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
