/*
 * Renders one option row of a vote card: its number and text, a percentage bar with label, and a
 * selection icon that the user taps before submitting. IntelligenceVoteGroup inflates the row and
 * calls setBean with the whole VoteBean and this row's index. setBean computes every option's
 * share, picks an ended, open or already-voted look, and highlights the most-voted option. Taps
 * change the choose flags and the chooses list of the VoteBean, which every row and the group
 * share. Views are found in onFinishInflate, so setBean only works on a row inflated from XML.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntelligenceVoteChild extends LinearLayout {
    private Context mContext;
    private TextView contentText,countText,line_view;
    private TextView tv_number;
    private TextView rl_big_bg;
    private LinearLayout ll_scale,ll_choose;
    private TextView tv_choose_number,tv_choose_context;
    private ImageView im_choose;
    private IntelligenceDetailBean.VoteOptionBean voptBean;
    private IntelligenceVoteGroup mViewGroup;
    private Long serverTime;
    /**
     * Full bar length in pixels for a 100% share: screen width in dp minus 22 dp, times density.
     * For example, 360 dp at density 3 gives (360 - 22) * 3 = 1014 px. It is computed once, when
     * the row is constructed.
     */
    private float  width = (DeviceUtil.getScreenDpWidth() - 16- 6) * DeviceUtil.getScreenDensity();
    public IntelligenceVoteChild(Context context) {
        super(context);
    }

    public IntelligenceVoteChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntelligenceVoteChild(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflating context is kept because the click handlers cast it to Activity to open the
        // login screen.
        mContext = getContext();
        ll_scale = (LinearLayout) findViewById(R.id.ll_scale);
        ll_choose = (LinearLayout) findViewById(R.id.ll_choose);
        tv_number = (TextView) findViewById(R.id.tv_item_number);
        contentText = (TextView) findViewById(R.id.content_text);
        countText = (TextView) findViewById(R.id.count_text);
        line_view=(TextView)findViewById(R.id.line_view);
        rl_big_bg=(TextView)findViewById(R.id.rl_big_bg);
        im_choose=(ImageView)findViewById(R.id.im_choose);
        tv_choose_number=(TextView)findViewById(R.id.tv_choose_number);
        tv_choose_context=(TextView)findViewById(R.id.tv_choose_context);
    }

    /**
     * A null VoteBean leaves the row as it was. Otherwise getOptions() must be non-null and
     * contain childPosition. groupPosition is accepted but not read here.
     */
    public void setBean (final IntelligenceDetailBean.VoteBean mVoteBean, int groupPosition, int childPosition,IntelligenceVoteGroup mViewGroup,long serverTime){
        if(null != mVoteBean) {
            this.serverTime = serverTime;
            this.mViewGroup=mViewGroup;
            voptBean =  mVoteBean.getOptions().get(childPosition);
            int maxNum=0;
            int maxIndex=-1;
            boolean isVote = false;
            //获取投票数量最多人数的位置
            for (int i = 0; i < mVoteBean.getOptions().size(); i++) {
                // Because the test is <=, ties go to the later option: counts 5, 8, 8 give
                // maxIndex 2. When all counts are 0, the last option wins. An empty list leaves
                // -1.
                if(maxNum<=StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num())){
                    maxNum=StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num());
                    maxIndex=i;
                }
            }
            tv_number.setText((childPosition+1) + ".");
            tv_choose_number.setText((childPosition+1) + ".");
            contentText.setText(voptBean.getVote_options());
            tv_choose_context.setText(voptBean.getVote_options());
            // 获取总投票数
            int total = 0;
            for (int i = 0; i < mVoteBean.getOptions().size(); i++) {
                IntelligenceDetailBean.VoteOptionBean item = mVoteBean.getOptions().get(i);
                // The user counts as having voted on the whole vote if any option, not just this
                // one, has is_vote above 0.
                if(item.getIs_vote()>0){
                    isVote = true;
                }
                total += StrUtil.toInt(item.getVote_num());
            }
            // With no votes at all, no share is computed and countText keeps whatever it showed
            // before.
            if(total != 0 ){
                List<Double> list =new ArrayList<Double>();
                double count=0;
                for (int i = 0; i < mVoteBean.getOptions().size(); i++) {
                    double a =(double)StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num())/total;
                    // Each share is rounded half-up to two decimals, so the shares can stop
                    // summing to 1. For counts 1, 1, 1 each share is 0.33 and the sum is 0.99.
                    Double result = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    count+=result;
                    list.add(result);
                }
                // The rounding remainder is moved onto the largest share so the labels add up to
                // 100%. For example, 0.33 + 0.33 + 0.33 makes the first 0.33 become 0.34. A double
                // sum that misses 1 only by floating-point error gives a tiny remainder, which the
                // re-rounding removes.
                if(count!=1&&count!=0){
                   Double x= Collections.max(list);
                   double x2= (1-count)+x;
                    Double x3 = new BigDecimal(x2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                   // indexOf returns the first equal element, so among tied largest shares the
                   // earliest option takes the remainder.
                   list.set(list.indexOf(x),x3);
                }
                try {
                    // A share of 0.34 sets the bar to (int)(1014 * 0.34) = 344 px and the label to
                    // "34%". The catch covers a childPosition outside the share list.
                    double number = list.get(childPosition);
                    mathWidth(number, line_view);
                    String mNumber = String.format("%.0f", number * 100);
                    mNumber+="%";
                    countText.setVisibility(View.VISIBLE);
                    countText.setText(mNumber);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // end_time is parsed as "yyyy-MM-dd HH:mm:ss" into milliseconds and compared with
            // serverTime in seconds times 1000. The order of checks matters: an ended vote shows
            // results even if the user voted, then a voted vote shows results, otherwise the
            // chooser is shown.
            if (!TextUtils.isEmpty(mVoteBean.getEnd_time()) && (serverTime*1000 >= Tools.getStringToLong(mVoteBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss"))) {
                 setVoteState(1,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
            }else if(isVote){
                setVoteState(3,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
            }else{
                setVoteState(2,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
            }
            // setBigView runs after setVoteState and overrides its colours for the most-voted row.
            // When status is "2", that highlight appears only once the user has voted.
            if (!"2".equals(mVoteBean.getStatus())){
                setBigView(maxIndex,childPosition);
            } else if(isVote){
                setBigView(maxIndex, childPosition);
            }
            // options_num above 1 means multiple choice, which uses the checkbox-style icons;
            // otherwise the radio-style icons are used.
            if (StrUtil.toInt(mVoteBean.getOptions_num()) > 1) {
                if(voptBean.getChoose()==1){
                    im_choose.setImageResource(R.drawable.select_grayon_2x);
                }else{
                    im_choose.setImageResource(R.drawable.select_genera_2x);
                }
            } else {
                if(voptBean.getChoose()==1){
                    im_choose.setImageResource(R.drawable.select_infocus);
                }else{
                    im_choose.setImageResource(R.drawable.select_outfocus);
                }
            }
            // A logged-out user is sent to login first, and the choice is applied only if login
            // succeeds. A failed login drops the tap.
            ll_choose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!PersonSharePreference.isLogInState(mContext)){
                        LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                chooseVote(mVoteBean, voptBean);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }else{
                        chooseVote(mVoteBean, voptBean);
                    }
                }
            });
        }
    }

    /**
     * Redraws only the single-choice icons from the current choose flag. The group calls it on
     * every row after a single-choice tap.
     */
    public void setImChoose (){
        if(voptBean.getChoose()==1){
            im_choose.setImageResource(R.drawable.select_infocus);
        }else{
            im_choose.setImageResource(R.drawable.select_outfocus);
        }
    }

    /**
     * For multiple choice, the tap toggles this option's flag and adds or removes its id in
     * chooses. For single choice, every flag and chooses are cleared before this option is
     * selected. The group then refreshes all rows, because the other rows' icons must turn off
     * too.
     */
    private void chooseVote(IntelligenceDetailBean.VoteBean mVoteBean,IntelligenceDetailBean.VoteOptionBean mvoptBean) {
        if (StrUtil.toInt(mVoteBean.getOptions_num()) > 1) {
            if (mvoptBean.getChoose() == 1) {
                mvoptBean.setChoose(0);
                im_choose.setImageResource(R.drawable.select_genera_2x);
                mVoteBean.getChooses().remove(mvoptBean.getId());
            } else {
                mvoptBean.setChoose(1);
                mVoteBean.getChooses().add(mvoptBean.getId());
                im_choose.setImageResource(R.drawable.select_grayon_2x);
            }
        } else {
            for (int i = 0; i < mVoteBean.getOptions().size(); i++) {
                mVoteBean.getOptions().get(i).setChoose(0);
            }
            mVoteBean.getChooses().clear();
            mvoptBean.setChoose(1);
            mVoteBean.getChooses().add(mvoptBean.getId());
            if(mViewGroup!=null){
                mViewGroup.setVoteSelectorView();
            }
        }
    }

    /**
     * The backgrounds of rl_big_bg and line_view must be GradientDrawable shapes, or these casts
     * throw ClassCastException.
     */
    private void setBigView(int maxIndex,int childPosition) {
        if (maxIndex == childPosition){
            ((GradientDrawable)rl_big_bg.getBackground()).setColor(mContext.getResources().getColor(R.color.color_FADADA));
            ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.score_num));
            countText.setTextColor(mContext.getResources().getColorStateList(R.color.score_num));
        }else {
            ((GradientDrawable)rl_big_bg.getBackground()).setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
            ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
            countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
        }

    }

    /**
     * @param type 1已截止 2投票中 3用户已投过票
     */
    private void setVoteState(int type,int state,int isvote,int vote_option_num,int childPosition) {
        Logger.i("info","=22222===" + "type="+type + ";"+"state = "+state );
        // type 1 (ended) and type 3 (voted) show the result bar and hide the chooser. type 2
        // (open) does the reverse.
        switch (type) {
            case 1:
                ((GradientDrawable)rl_big_bg.getBackground()).setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
                ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
                line_view.setVisibility(View.VISIBLE);
                countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
                countText.setVisibility(View.VISIBLE);
                ll_scale.setVisibility(View.VISIBLE);
                ll_choose.setVisibility(View.GONE);
                break;
            case 2:
                ll_scale.setVisibility(GONE);
                ll_choose.setVisibility(VISIBLE);
                // For an open vote whose status is 2, current counts are hidden until the user
                // votes.
                if (state == 2){
                    countText.setVisibility(View.GONE);
                    line_view.setVisibility(View.GONE);
                }else{
                    countText.setVisibility(View.VISIBLE);
                    line_view.setVisibility(View.VISIBLE);
                    ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
                    countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
                }

                break;
            case 3:
                ll_scale.setVisibility(View.VISIBLE);
                ll_choose.setVisibility(View.GONE);
                // A row in the voted state tells the group to hide its submit button.
                if (mViewGroup != null) {
                    mViewGroup.isVote();
                }
                // Only an option this user voted for gets the highlight colours.
                if (isvote == 1) {
                    ((GradientDrawable)rl_big_bg.getBackground()).setColor(mContext.getResources().getColor(R.color.color_FADADA));
                    ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.score_num));
                    countText.setTextColor(mContext.getResources().getColorStateList(R.color.score_num));
                } else {
                    ((GradientDrawable)rl_big_bg.getBackground()).setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
                    ((GradientDrawable)line_view.getBackground()).setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
                    countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));

                }
                break;
            default:
                break;
        }
    }
    /**
     * Wraps str with a relative size multiplier over [start, end). The indices must lie within
     * str, or setSpan throws.
     */
    private SpannableString setTextSize(String str, float size, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);// 字体大小倍数
        spanString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Sets the view's width to the share times the full bar length, truncated to whole pixels.
     */
    private void mathWidth(float number, View view) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int)(width* number);
        view.setLayoutParams(params);
    }

    /**
     * setBean passes a double, so this overload is the one it calls.
     */
    private void mathWidth(double number, View view) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int)(width* number);
        view.setLayoutParams(params);
    }
}
