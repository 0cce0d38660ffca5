/*
 * Shows a dialog fragment whose transparent window fills the screen width and nearly all its
 * height, holding a list whose tapped row is highlighted. onCreateView inflates the layout, sizes
 * the window, finds the list, then init attaches the adapter and setOnListeners wires row taps to
 * the adapter's selection and root taps to dismissal. The adapter keeps only the selected
 * position, and each row's title and line colours are chosen from it on every bind.
 */
package com.braravex.zqmf.activity.shidan.bean;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;

/**
 * 比较弹出框
 *
 */

public class ShidanCompareDialog extends DialogFragment {
    LayoutInflater inflater;
    View rootView;
    ListView mCompareView;
    View mFilterView;
    CompareAdapter compareAdapter;

    /**
     * An arguments Bundle, even an empty one, lets the framework recreate the fragment through its
     * no-arg constructor.
     */
    public static ShidanCompareDialog newInstance() {
        Bundle args = new Bundle();
        ShidanCompareDialog fragment = new ShidanCompareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.inflater = inflater;
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.shidan_compare_popwindow, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Height is the screen height minus 88dp minus one pixel; at density 2.0 on a 1920px
        // screen, dip2Px(88) is 176, so the window is 1920 - 177 = 1743px tall.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenPixelsHeight() - (dip2Px(88) + 1));

        mCompareView = (ListView) rootView.findViewById(R.id.lv_compare_view);
        mFilterView = rootView.findViewById(R.id.ll_filter_view);
        init();
        setOnListeners();
        return rootView;
    }

    void setOnListeners() {
        mCompareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                compareAdapter.setSelected(position);
            }
        });
        // The root fills the window, so a tap no child consumes closes the dialog; the state-loss
        // variant avoids an exception if state was already saved.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    void init() {
        compareAdapter = new CompareAdapter();
        mCompareView.setAdapter(compareAdapter);
    }

    /**
     * Shows only while the dialog is not already visible, and returns at once for a null manager.
     */
    public void show(FragmentManager fragmentManager, int tag) {
        if (fragmentManager == null) return;
        if (!isVisible()) {
            show(fragmentManager, null);
        }
    }

    private int dip2Px(float dpValue) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 10dp at density 1.33 gives
        // 13.3 + 0.5 = 13.8, so 13.
        return (int) (0.5F + dpValue * density);
    }

    class CompareAdapter extends BaseAdapter {
        /**
         * -1 matches no row, so nothing is highlighted until the first tap.
         */
        int mposition = -1;

        public void setSelected(int pos) {
            mposition = pos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder = null;

            // Rows are recycled: a new view gets a Holder stored as its tag, a reused one hands
            // that Holder back, so the findViewById lookups run once per view.
            if (convertView == null) {

                holder = new Holder();
                convertView = inflater.inflate(R.layout.adapter_shidan_compare_item, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.line = convertView.findViewById(R.id.line);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Applied on every bind, recycled views included, so a row that lost the selection
            // goes back to the normal colours.
            setSelectedStatus(holder, mposition, position);


            return convertView;
        }

        void setSelectedStatus(Holder holder, int mSelectedPosition, int position) {
            if (mSelectedPosition == position) {
                holder.tv_title.setTextColor(getResources().getColor(R.color.color_5682D9));
                holder.line.setBackgroundResource(R.color.color_5682D9);
            } else {
                holder.tv_title.setTextColor(getResources().getColor(R.color.day_content_font2));
                holder.line.setBackgroundResource(R.color.common_line_color_new);
            }
        }


        class Holder {
            View line;
            TextView tv_title;
        }
    }
}
