/*
 * Shows a two-sided support-rate panel: a title, a percentage for each side and a numbered list of
 * points under each side. The layout is inflated into this view at construction, and its text
 * views are cached for later use. setViewState then copies an InfoBean into them, numbering each
 * side's points separately.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.InfoBean;

import java.util.ArrayList;

public class MFSupportView extends LinearLayout {
    private TextView leftCount, rightCount;
    private TextView title;
    private TextView leftText, rightText;

    public MFSupportView(Context context) {
        super(context);
        initview(context);
    }

    public MFSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        // Passing this as root with no flag attaches the inflated layout to this view, so
        // findViewById on the result searches its children.
        View v = LayoutInflater.from(context).inflate(R.layout.mfsupport_view, this);
        leftCount = (TextView) v.findViewById(R.id.left_count_text);
        rightCount = (TextView) v.findViewById(R.id.right_count_text);
        title = (TextView) v.findViewById(R.id.title_text);
        leftText = (TextView) v.findViewById(R.id.left_content);
        rightText = (TextView) v.findViewById(R.id.right_content);

    }

    /**
     * 设置支持率数据
     */
    public void setViewState(InfoBean bean2) {
        if (bean2 == null) {
            setVisibility(GONE);
        } else {
            title.setText(bean2.getTitle());
            // The raw home and away values are shown with a percent sign appended; no scaling or
            // rounding happens here.
            leftCount.setText(bean2.getShome_fav() + "%");
            rightCount.setText(bean2.getSaway_fav() + "%");

            StringBuffer buffer = new StringBuffer();
            ArrayList<InfoBean.ListBean> list = bean2.getList();
            // Index 0 feeds the left column, index 1 (when present) the right.
            if (list != null && list.size() > 0) {
                String[] str = list.get(0).getC();
                if (str != null && str.length > 0) {
                    // Points are numbered from 1 with a full-width colon and separated by a blank
                    // line, so {"a","b"} becomes "1：a", a blank line, then "2：b", with no trailing
                    // separator.
                    for (int i = 0; i < str.length; i++) {
                        buffer.append((i + 1) + "：");
                        buffer.append(str[i]);
                        if (i < str.length - 1) {
                            buffer.append("\n" + "\n");
                        }
                    }
                    leftText.setText(buffer.toString());
                }
                StringBuffer buffer2 = new StringBuffer();
                // This reads index 1 only when the list holds a second entry.
                String[] str2 = list.size() > 1 ? list.get(1).getC() : null;
                // A missing or empty second entry leaves the right column's text as it was.
                if (str2 != null && str2.length > 0) {
                    for (int i = 0; i < str2.length; i++) {
                        buffer2.append((i + 1) + "：");
                        buffer2.append(str2[i]);
                        if (i < str2.length - 1) {
                            buffer2.append("\n" + "\n");
                        }
                    }
                    rightText.setText(buffer2.toString());
                }

            }


        }

    }
}
