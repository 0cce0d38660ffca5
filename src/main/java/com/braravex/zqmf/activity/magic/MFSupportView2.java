/*
 * Renders the same support-rate panel as MFSupportView, but each numbered point may carry a
 * trailing link label that is underlined and, where a matching URL exists, made clickable.
 * setViewState fills the title and percentages, then builds each column's text twice: once as a
 * plain string, and once piece by piece to learn where every point starts and ends. From those
 * offsets it places a TVClickableSpan over the whole point and an UnderlineSpan over its label.
 * The spans only react to taps because LinkMovementMethod is installed on the column's TextView.
 * The first list entry drives the left column and the second the right.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.InfoBean;
import com.braravex.zqmf.activity.magic.childview.TVClickableSpan;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;

public class MFSupportView2 extends RelativeLayout {
    private TextView leftCount, rightCount;
    private TextView title;
    private TextView leftText, rightText;
    /**
     * Context handed to each TVClickableSpan; it is assigned in the single-argument constructor.
     */
    private Context mContext;

    public MFSupportView2(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public MFSupportView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        // Passing this as root attaches the inflated layout directly, so the lookups below search
        // this view's children.
        View v = LayoutInflater.from(context).inflate(R.layout.mfsupport_view2, this);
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
            leftCount.setText(bean2.getShome_fav() + "%");
            rightCount.setText(bean2.getSaway_fav() + "%");

            StringBuffer buffer = new StringBuffer();
            ArrayList<InfoBean.ListBean> list = bean2.getList();
            if (list != null && list.size() > 0) {
                String[] str = list.get(0).getC();
                String[] href_txt = list.get(0).getHref_txt();
                // Holds the label appended after each point; it starts empty so nothing extra is
                // appended before a label has been read.
                String pre_href_txt = "";
                if (str != null && str.length > 0) {
                    for (int i = 0; i < str.length; i++) {
                        buffer.append((i + 1) + "、");
                        if (href_txt != null && href_txt.length > i) {
                            pre_href_txt = href_txt[i];
                        }
                        buffer.append(str[i] + pre_href_txt);
                        if (i < str.length - 1) {
                            buffer.append("\n" + "\n");
                        }
                    }
                    String[] href = list.get(0).getHref();

                    // The text is rebuilt with spans only when URLs exist; otherwise the plain
                    // numbered string is shown as it is.
                    if (list.get(0).getHref() != null && list.get(0).getHref().length > 0) {
                        SpannableString styledText = new SpannableString(buffer.toString());
                        StringBuffer leftBuffer = new StringBuffer();

                        String pre_href_txt2 = "";
                        int str_length = 0;
                        // leftBuffer repeats exactly the pieces appended to buffer, in the same
                        // order, so its running length gives offsets into styledText. For str
                        // {"A","B"} and labels {"x","y"}, the text is "1、Ax\n\n2、By": point 0
                        // spans 0–4 with its underline at 3–4, and point 1 spans 6–10 with its
                        // underline at 9–10.
                        for (int i = 0; i < str.length; i++) {
                            leftBuffer.append((i + 1) + "、");
                            leftBuffer.append(str[i]);
                            if (href_txt != null && href_txt.length > i) {
                                pre_href_txt2 = href_txt[i];
                            }
                            leftBuffer.append(pre_href_txt2);

                            // Points beyond the end of the URL array get an underline but no click
                            // handler. The clickable span runs from str_length, just past the
                            // previous separator, to the end of this point's label.
                            if (i < href.length) {
                                Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()=" + leftBuffer.length() + "===jump——url=" + href[i]);
                                //点击事件
                                styledText.setSpan(new TVClickableSpan(mContext, leftBuffer.toString(), href[i]), str_length, leftBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            //下划线
                            int underlineStart = leftBuffer.length() - pre_href_txt2.length();
                            // The underline covers only the label, counted back from the current
                            // end; an empty label gives a zero-length span.
                            styledText.setSpan(new UnderlineSpan(), underlineStart, leftBuffer.length(), 0);

                            if (i < str.length - 1) {
                                leftBuffer.append("\n" + "\n");
                            }
                            // Recorded after the separator so that the next point's clickable span
                            // starts at its number, not on the blank line.
                            str_length = leftBuffer.length();
                        }
                        leftText.setText(styledText);
                        // Without this movement method the TextView ignores taps on the clickable
                        // spans.
                        leftText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        leftText.setText(buffer.toString());
                    }

                }
                StringBuffer buffer2 = new StringBuffer();
                // Both arrays for the right column are read only when a second entry exists;
                // otherwise the right column keeps its current text.
                String[] str2 = list.size() > 1 ? list.get(1).getC() : null;
                String[] href_txt2 = list.size() > 1 ? list.get(1).getHref_txt() : null;
                if (str2 != null && str2.length > 0) {
                    String pre_href_txt3 = "";
                    for (int i = 0; i < str2.length; i++) {
                        buffer2.append((i + 1) + "、");
                        if (href_txt2 != null && href_txt2.length > i) {
                            pre_href_txt3 = href_txt2[i];
                        }
                        buffer2.append(str2[i] + pre_href_txt3);
                        if (i < str2.length - 1) {
                            buffer2.append("\n" + "\n");
                        }
                    }

                    String[] href2 = list.get(1).getHref();

                    if (list.get(1).getHref() != null && list.get(1).getHref().length > 0) {
                        SpannableString styledText = new SpannableString(buffer2.toString());
                        StringBuffer rightBuffer = new StringBuffer();
                        String pre_href_txt4 = "";
                        int str_length = 0;
                        // Same offset tracking as in the left column, applied to the second
                        // entry's points, labels and URLs.
                        for (int i = 0; i < str2.length; i++) {
                            rightBuffer.append((i + 1) + "、");
                            rightBuffer.append(str2[i]);
                            if (href_txt2 != null && href_txt2.length > i) {
                                pre_href_txt4 = href_txt2[i];
                            }
                            rightBuffer.append(pre_href_txt4);
                            if (i < href2.length) {
                                Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()=" + rightBuffer.length() + "===jump——url=" + href2[i]);
                                //点击事件
                                styledText.setSpan(new TVClickableSpan(mContext, rightBuffer.toString(), href2[i]), str_length, rightBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            //下划线
                            int underlineStart = rightBuffer.length() - pre_href_txt4.length();
                            styledText.setSpan(new UnderlineSpan(), underlineStart, rightBuffer.length(), 0);

                            if (i < str2.length - 1) {
                                rightBuffer.append("\n" + "\n");
                            }
                            str_length = rightBuffer.length();
                        }
                        rightText.setText(styledText);
                        rightText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        rightText.setText(buffer2.toString());
                    }

                }
            }
        }
    }
}
