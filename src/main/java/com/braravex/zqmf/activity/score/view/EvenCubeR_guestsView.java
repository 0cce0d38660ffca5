/*
 * Shows a guest-programme card in the cube_recommend_view1 layout, made of an optional video entry
 * and an optional block of home and away tips. The video entry has a title, a rounded thumbnail
 * and a click that opens the video URL. setDatalinear shows or hides the video row, and shows or
 * hides the tips block together with its divider, depending on what the bean holds. Home tips come
 * before away tips and are joined one per line into tv_home_tips. setClickEvent builds a
 * multi-line text in which each line, with its suffix, becomes a tappable link to the matching
 * href entry.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.TVClickableSpan;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPMatchManualBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛果嘉宾节目控件
 */
public class EvenCubeR_guestsView extends LinearLayout implements View.OnClickListener {
    private TextView tv_title_name, tv_title;
    private ImageView im_url;
    private RelativeLayout rl_video;
    private LinearLayout ll_tips_all;
    private View v_tips_fg;
    private TextView tv_home_tips, tv_away_tips;


    private Activity myActivity;
    private RelativeLayout ll_num1;


    private long last_time;

    /**
     * Kept from the constructor; setClickEvent passes it to each TVClickableSpan.
     */
    private Context context;

    public EvenCubeR_guestsView(Context context) {
        super(context);
        this.context = context;
        initview();
    }

    public EvenCubeR_guestsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview();
    }

    public void initview() {
        initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view1, this));
    }

    private void initNeckView(View viewbody2) {
        ll_num1 = (RelativeLayout) viewbody2.findViewById(R.id.ll_num1);
        rl_video = (RelativeLayout) viewbody2.findViewById(R.id.rl_video);

        tv_title = (TextView) viewbody2.findViewById(R.id.tv_title);
        tv_title_name = (TextView) viewbody2.findViewById(R.id.tv_title_name);
        im_url = (ImageView) viewbody2.findViewById(R.id.im_url);
        ll_tips_all = (LinearLayout) viewbody2.findViewById(R.id.ll_tips_all);
        v_tips_fg = viewbody2.findViewById(R.id.v_tips_fg);
        tv_home_tips = (TextView) viewbody2.findViewById(R.id.tv_home_tips);
        tv_away_tips = (TextView) viewbody2.findViewById(R.id.tv_away_tips);

    }

    /**
     * The title is set before anything can fail. A null bean then throws at getVideo(), and the
     * exception is caught and printed, leaving the rest of the card as it was.
     */
    @SuppressWarnings("unchecked")
    public void setDatalinear(Activity mActivity, String title, final EPBasicBean.program_guestBean program_guestBean) {
        myActivity = mActivity;
        try {
            //设置标题
            tv_title_name.setText(title);

            //设置视频
            if (program_guestBean.getVideo() != null) {
                rl_video.setVisibility(View.VISIBLE);
                Log.i("android_xw", "数据:" + program_guestBean.getVideo().getNames());
                tv_title.setText(program_guestBean.getVideo().getNames());
                //图片
                GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, program_guestBean.getVideo().getImg()
                        , im_url, 4, R.drawable.alerts_default_index);

                // The background is recoloured only when a video is present, so without one
                // ll_num1 keeps its previous colour.
                GradientDrawable mGroupDrawable = (GradientDrawable) ll_num1.getBackground();
                mGroupDrawable.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

                // The listener reads getVideo() from the bean again at tap time, so it opens
                // whatever URL the bean holds then.
                rl_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转播放视频
                        Tools.actionViewActivity(myActivity, program_guestBean.getVideo().getEnd_url_rex(), "video/*");
                    }
                });
            } else {
                rl_video.setVisibility(View.GONE);
            }

            // The divider and the tips block are shown only when the tips bean exists and its
            // lists together hold at least one string; otherwise both are hidden.
            EPMatchManualBean.HaTipsBean tips = program_guestBean.getHatips1();
            if (tips != null) {
                v_tips_fg.setVisibility(VISIBLE);
                ll_tips_all.setVisibility(VISIBLE);

                // Home entries go first, then away entries, and a null list is skipped. For
                // example, home [h1] and away [a1, a2] give three lines: h1, a1, a2.
                List<String> tips_all = new ArrayList<>();
                if (tips.getHome() != null) {
                    tips_all.addAll(tips.getHome());
                }
                if (tips.getAway() != null) {
                    tips_all.addAll(tips.getAway());
                }
                if (tips_all != null && tips_all.size() > 0) {
                    setNewTextView(tips_all, tv_home_tips);
                } else {
                    v_tips_fg.setVisibility(GONE);
                    ll_tips_all.setVisibility(GONE);
                }
            } else {
                v_tips_fg.setVisibility(GONE);
                ll_tips_all.setVisibility(GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts a newline between entries but not after the last, so [x, y] becomes x\ny. A null list
     * leaves the TextView unchanged, and an empty list sets empty text.
     */
    private void setNewTextView(List<String> textlist, TextView sb_tv) {
        StringBuffer stringBuffer = new StringBuffer();
        if (textlist != null) {
            for (int i = 0; i < textlist.size(); i++) {
                stringBuffer.append(textlist.get(i));
                if (i < textlist.size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            sb_tv.setText(stringBuffer.toString());
        }
    }

    /**
     * Builds one line per textlist entry with its suffix, then makes each line clickable with the
     * matching href entry. href needs an entry for every line, because href.get(i) is read for
     * each one.
     */
    private void setClickEvent(List<String> textlist, List<String> href, List<String> sufflist, TextView sb_tv) {
        StringBuffer stringBuffer = new StringBuffer();
        if (textlist != null && textlist.size() > 0) {
            // suffix is reassigned only while sufflist has an entry at i, so a shorter sufflist
            // makes later lines reuse its last suffix. For example, [s] for three lines puts s on
            // all three.
            String suffix = "";
            for (int i = 0; i < textlist.size(); i++) {
                if (sufflist != null && sufflist.size() > i) {
                    suffix = sufflist.get(i);
                }
                stringBuffer.append(textlist.get(i) + suffix);
                if (i < textlist.size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            // Without hrefs the joined text is shown plain, with no spans.
            if (href != null && href.size() > 0) {
                SpannableString spanStr = new SpannableString(stringBuffer.toString());

                // str_length marks where the current line starts in the full text. leftBuffer is
                // rebuilt line by line the same way as stringBuffer, so after each line its length
                // is where the next one begins.
                int str_length = 0;
                StringBuffer leftBuffer = new StringBuffer();
                String leftSuffix = "";
                String lastSuffix = "";
                for (int i = 0; i < textlist.size(); i++) {
                    leftBuffer.append(textlist.get(i));
                    if (sufflist != null && sufflist.size() > i) {
                        lastSuffix = sufflist.get(i);
                    }
                    // leftSuffix holds the suffix plus the newline that follows it, so its length
                    // locates where the suffix starts.
                    leftSuffix = lastSuffix;
                    leftBuffer.append(leftSuffix);
                    if (i < textlist.size() - 1) {
                        leftBuffer.append("\n");
                        leftSuffix += "\n";
                    }

                    // The click span for line i runs from str_length to the end of that line,
                    // suffix and newline included, and targets href.get(i).
                    Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()=" + leftBuffer.length() + "===jump——url=" + href.get(i));

                    //内部跳转
                    spanStr.setSpan(new TVClickableSpan(context, leftBuffer.toString(), href.get(i), ThemeSwitchUtils.getFontColor2()),
                            str_length, leftBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // For line "ab" with suffix "cd" that is not the last line, leftBuffer gains
                    // "abcd\n" and leftSuffix is "cd\n". line_first then points at c, so the
                    // underline covers the suffix and its newline.
                    int line_first = leftBuffer.length() - leftSuffix.length();
                    spanStr.setSpan(new UnderlineSpan(), line_first, leftBuffer.length(), 0);
                    str_length = leftBuffer.length();
                }

                sb_tv.setText(spanStr);
                // LinkMovementMethod lets the clickable spans receive taps; without it they render
                // but do not respond.
                sb_tv.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                sb_tv.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

}
