/*
 * Shows the head block of an Asian handicap odds list: a one-line summary of how many companies'
 * win percentage rose or fell, the two companies that Tools.getMax returns for sides 1 and 2, and
 * an area chart of one company's odds history. The owner first stores the bean list, match time
 * and team names with setInitData, then calls setData. setData fills the summary through
 * setVDLdata, sets the company labels and the chart range, and draws entry 0. drawAreaLine can
 * later be called again with another index. The list and matchTime fields feed all of these steps,
 * so setInitData must come first.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.AsianMaxBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;
import java.util.List;

public class AsianOddsHeadView extends LinearLayout{
    private Context mContext;
    private AreaChartView areaview;
    private TextView text2;
    private TextView tv_odds_mes;
    private MyBBStationView tv_common_odds_start;
    private LinearLayout contentLayout;
    /**
     * Always 0, so the subtractions in drawAreaLine leave the plotted values unchanged.
     */
    private final float JULI_WOTER=0;
    private TextView home_high;
    private TextView guest_high;
    private ImageView iv_company_item;
    private ImageView iv_away_company_item;
    private TextView tv_odds_bl;
    private OddsReadNumberView orn_number;
    private long matchTime=0;
    private String topTeam="";
    private String bottomTeam="";
    private ArrayList<AsianBean> list;
    /**
     * Index 0 counts companies whose win percentage rose from initial to immediate, and index 1
     * counts those where it fell.
     */
    private int[] vdls=new int[]{0,0};
    private LinearLayout ll_asian_odd;
    private LinearLayout ll_asian_odds_title;
    private LinearLayout ll_asian_odds_height;

    public AsianOddsHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AsianOddsHeadView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.mContext = context;
        initView();
    }

    public AsianOddsHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.mContext = context;
        initView();
    }

    private void initView(){
        View view=LayoutInflater.from(getContext()).inflate(R.layout.asian_odds_view_head, this);
        areaview=(AreaChartView)view.findViewById(R.id.areachartview);
        contentLayout=(LinearLayout)view.findViewById(R.id.content_layout);
        text2=(TextView)view.findViewById(R.id.text2);
        tv_odds_mes=(TextView)view.findViewById(R.id.tv_odds_mes);
        tv_common_odds_start = (MyBBStationView) view.findViewById(R.id.tv_common_odds_start);
        home_high=(TextView)view.findViewById(R.id.home_high_text);
        guest_high=(TextView)view.findViewById(R.id.guest_low_text);
        iv_company_item=(ImageView)view.findViewById(R.id.iv_company_item);
        iv_away_company_item=(ImageView)view.findViewById(R.id.iv_away_company_item);
        tv_odds_bl=(TextView)view.findViewById(R.id.tv_odds_bl);
        orn_number=(OddsReadNumberView)view.findViewById(R.id.orn_number);
        ll_asian_odd=(LinearLayout)view.findViewById(R.id.ll_asian_odd);
        ll_asian_odds_title=(LinearLayout)view.findViewById(R.id.ll_asian_odds_title);
        ll_asian_odds_height=(LinearLayout)view.findViewById(R.id.ll_asian_odds_height);
        tv_common_odds_start.setMyTextByType(mContext,8,"1");
    }

    /**
     * Keeps the caller's list object itself, so isDraw flags set here and by the caller act on the
     * same beans.
     */
    public void setInitData(ArrayList<AsianBean> list,long matchTime, String topTeam, String bottomTeam){
        this.list=list;
        this.matchTime=matchTime;
        this.topTeam=topTeam;
        this.bottomTeam=bottomTeam;
    }

    public void setHideView(){
        ll_asian_odd.setVisibility(GONE);
        ll_asian_odds_title.setVisibility(GONE);
        ll_asian_odds_height.setVisibility(GONE);
    }
    /**
     * Needs setInitData first: list feeds the counts, company labels and chart, and matchTime goes
     * to orn_number. It ends with drawAreaLine(0), so list must hold at least one entry.
     */
    public void setData( String thisAnalyzeCount,final String matchId, final String status, AsianMaxBean maxBean){
        orn_number.setViewData(1, thisAnalyzeCount, matchId, matchTime, null, list, null, status);
        setVDLdata();

        final AsianBean.ChildBean homeBean= Tools.getMax(list, 1);
        if(homeBean!=null){
            if(StrUtil.isNotEmpty(homeBean.getHref())){
                iv_company_item.setVisibility(View.VISIBLE);
                home_high.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens only when the stored preference value is not "0". It is
                        // read at click time, so a later change to the preference takes effect
                        // without rebinding.
                        if (!PersonSharePreference.getAndroidShow().equals("0")) {
                           ClutterFunction.pageShow((Activity)mContext, homeBean.getHref(), "", 0,"");
                        }
                    }
                });
            }
            home_high.setText(homeBean.getCompany());
            if(StrUtil.isNotEmpty(homeBean.getTempColor()))
            home_high.setTextColor(StrUtil.strToColor(homeBean.getTempColor()));
        }
        final AsianBean.ChildBean awayBean= Tools.getMax(list, 2);
        if(awayBean!=null){
            if(StrUtil.isNotEmpty(awayBean.getHref())){
                iv_away_company_item.setVisibility(View.VISIBLE);
                guest_high.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PersonSharePreference.getAndroidShow().equals("0")) {
                           ClutterFunction.pageShow((Activity) mContext, awayBean.getHref(), "", 0,"");
                        }
                    }
                });
            }
            guest_high.setText(awayBean.getCompany());
            if(StrUtil.isNotEmpty(awayBean.getTempColor()))
            guest_high.setTextColor(StrUtil.strToColor(awayBean.getTempColor()));
        }
        // The overall range from maxBean is set before drawAreaLine, which then adds its own
        // per-company range through setValues.
        areaview.setMaxValues(maxBean.getMax_04(),maxBean.getMin_04());
        drawAreaLine(0);
        contentLayout.setVisibility(VISIBLE);
    }


    /**
     * 根据图表数据，获取信心变动胜平负判断
     */
    private void setVDLdata(){
        // vdls is a field, so it is cleared here before each count.
        vdls[0]=0;
        vdls[1]=0;
        // Builds a summary such as "● 5家机构中，3家机构主胜信心增强": 5 companies, 3 rising, 1 falling, 1
        // unchanged.
        if(list!=null && list.size()>0){
            String compatetorStr=""; //对比队伍文案
            String changeStr=""; //信心变化文案
            String vdl="主胜";
            // The label for every company is taken from the first company's immediate stronger
            // flag.
            if(list.get(0).getImmediate().getStronger()==1){
                text2.setText("主胜率");
                vdl="主胜";
            }else{
                text2.setText("客胜率");
                vdl="客胜";
            }
            for(int i=0;i<list.size();i++){
                AsianBean bean=list.get(i);
                // Marks entry 0 as drawn, so the drawAreaLine(0) call in setData draws it.
                if(i==0)
                    bean.setDraw(true);
                AsianBean.ChildBean childBean1=bean.getInitial();
                AsianBean.ChildBean childBean2=bean.getImmediate();
                // Equal initial and immediate percentages add to neither count.
                if(childBean1.getWin_percent()<childBean2.getWin_percent())
                    vdls[0]+=1;
                else if(childBean1.getWin_percent()>childBean2.getWin_percent())
                    vdls[1]+=1;
            }
            int size=0;
            // A tie in the counts reports the rising count with "增强".
            if(vdls[0]>=vdls[1]){
                size=vdls[0];
                changeStr="增强";
            }
            else{
                changeStr="下降";
                size=vdls[1];
            }
            compatetorStr="● "+list.size()+"家机构中，"+size+"家机构"+vdl+"信心"+changeStr;
            SpannableStringBuilder style=new SpannableStringBuilder(compatetorStr);

            // Compares the last two characters with "增强" and colours them red on a match and
            // odds_green otherwise.
            if("增强".endsWith(compatetorStr.substring(compatetorStr.length()-2,compatetorStr.length()))) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),compatetorStr.length() - 2, compatetorStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else{
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.odds_green)),compatetorStr.length() - 2, compatetorStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_odds_mes.setText(style);
        }
    }
    /**
     * 绘制走势折线图
     */
    public void drawAreaLine(int pos){
        // pos must be a valid index into a non-null list. If that entry is not marked drawn, every
        // list stays empty and all bounds stay 0.
        AsianBean asianBean1= list.get(pos);
        List<Float> values=new ArrayList<Float>();
        List<Float> topvalues=new ArrayList<Float>();
        List<Float> bottomvalues=new ArrayList<Float>();

        float min=0;
        float max=0;
        float max_up=0;
        float max_down=0;

        String topVs="";
        String bottomVs="";
        List<Long> longTimes=new ArrayList<Long>();
        int stronger=0;
        long min_time=0;
        long max_time=0;
        if(asianBean1.isDraw()){
            // Walks total from last to first, so the lists run in that reversed order and stronger
            // ends up holding entry 0's value.
            for(int i=asianBean1.getTotal().size()-1;i>=0;i--){
                AsianBean.ChildBean childBean=asianBean1.getTotal().get(i);
                float value=Math.abs(childBean.getDes());
                values.add(value);
                stronger=(int)childBean.getStronger();
               // Example with stronger 1, des -0.5, o1 1.9, o2 2.0: value 0.5, top 1.4 and bottom
               // -0.5.
               if(stronger==1){//让球方是主
                   topvalues.add(value+childBean.getO1()-1-JULI_WOTER);
                   bottomvalues.add(value-(childBean.getO2()-1-JULI_WOTER));
               }else{
                   topvalues.add(childBean.getO2()+value-1-JULI_WOTER);
                   bottomvalues.add(value-(childBean.getO1()-1-JULI_WOTER));
               }
                longTimes.add(StrUtil.toLong(childBean.getTime()));
                max_time=Math.max(max_time,StrUtil.toLong(childBean.getTime()));
                // A zero time is treated as unset, so the first positive time seeds the minimum;
                // min for the values is seeded by the first value.
                if(min_time<=0){
                    min_time=StrUtil.toLong(childBean.getTime());
                }else{
                    min_time=Math.min(min_time,StrUtil.toLong(childBean.getTime()));
                }
                max=Math.max(max,value);
                // The first value seeds min, because min starts at 0 and would otherwise stay
                // below every value.
                if(values.size()==1){
                    min=value;
                }else{
                    min=Math.min(min,value);
                }
                max_up=Math.max(max_up,childBean.getO1());
                max_down=Math.max(max_down,childBean.getO2());
            }
            // When stronger is 1, topTeam is labelled as the giving side; otherwise bottomTeam is.
            if(stronger==1){
                topVs="让球方-"+topTeam;
                bottomVs="受让方-"+bottomTeam;
            }else{
                topVs="让球方-"+bottomTeam;
                bottomVs="受让方-"+topTeam;
            }
            // A single point is duplicated, so the chart always gets at least two points to
            // connect.
            if(values.size()==1){
                longTimes.add(StrUtil.toLong(asianBean1.getTotal().get(0).getTime()));
                values.add(values.get(0));
                topvalues.add(topvalues.get(0));
                bottomvalues.add(bottomvalues.get(0));
            }
            areaview.setTimeValue(min_time,max_time,matchTime);
        }

        // Example: max_up 1.95 and max_down 2.0 give a distance of 1.0, so values between 0.25 and
        // 0.75 get a range from 1.75 down to -0.75.
        float lineDistance=max_up>=max_down?max_up:max_down;
        lineDistance=lineDistance-1;
        areaview.setValues(max+lineDistance,min-lineDistance);
        areaview.setLongTimes(longTimes);
        areaview.setLeftLineTag(asianBean1.getInitial().getO3());
        areaview.setTeamValues(topVs,bottomVs);
        areaview.setTopBottomVaules(topvalues,bottomvalues);
        areaview.setColorValues(asianBean1.getColor());
        areaview.setLineValues(values);
        areaview.postInvalidate();
    }
}
