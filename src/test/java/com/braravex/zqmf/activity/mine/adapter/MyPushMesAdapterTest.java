/*
 * Checks that MyPushMesAdapter colours a read message's content with the secondary font colour of
 * whichever theme, day or night, PersonSharePreference holds when the row is bound. One message
 * marked read is bound once in each theme. The expected colour comes from resources, so the test
 * follows the colour values instead of hard-coding them.
 */
package com.braravex.zqmf.activity.mine.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMesNewBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPushMesAdapterTest {

    @Test
    public void aReadMessageIsGreyInTheThemeThatIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushMesNewBean bean = new PushMesNewBean();
        bean.setContent("比赛开始了");
        // An is_read of 1 marks the message as read.
        bean.setIs_read(1);
        ArrayList<PushMesNewBean> beans = new ArrayList<PushMesNewBean>();
        beans.add(bean);
        MyPushMesAdapter adapter = new MyPushMesAdapter(activity, beans);
        for (boolean night : new boolean[] {false, true}) {
            // The theme is switched before a fresh holder is created and bound, so each pass shows
            // the colour chosen at bind time for that theme.
            PersonSharePreference.setNightDay(night);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, 0);
            int grey = activity.getResources().getColor(night ? R.color.night_content_font2 : R.color.day_content_font2);
            assertEquals(grey, ((TextView) holder.itemView.findViewById(R.id.tv_mes_content)).getCurrentTextColor());
        }
    }
}
