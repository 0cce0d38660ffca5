/*
 * Shows market posts in an expandable list, with one group per date and one child row per post.
 * setList supplies the groups together with a mode value (type). That mode decides whether a row
 * shows a price badge, which marker is used for the detail arrow, and which screen a tap opens. A
 * post is marked read when its row is tapped, or when the type-1 detail screen reports success.
 * Both paths add the post's q_id to a JSON map kept in PersonSharePreference and grey the title.
 * getChildView compares is_read with q_id to choose the title colour. The pos field chooses which
 * row's voice icon shows the stop image.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.MarketHeadLineActivity;
import com.braravex.zqmf.activity.circle.CircleMarketActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.MarketGroupBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MarketAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the groups shown by this adapter. setList keeps the caller's list by reference, so
     * later changes to that list show up after the next notify.
     */
    private ArrayList<MarketGroupBean> list=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int groupnumber;
    private int childnumber;
    /**
     * Child index whose voice icon shows the stop image, where -1 means none. It is compared only
     * with the child index, so it matches that index in every group.
     */
    private int pos=-1;
    private Handler handler;

    /**
     * Row mode set by setList. Type 1 shows prices and opens IntelligenceDetailActivity3, type 3
     * opens a person page, and any other value follows the station id rules.
     */
    private int type;

    public MarketAdapter(Context context,Handler handler) {
        this.context=context;
        this.handler=handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * An empty list is swapped for a fresh empty list rather than kept. The mode value is stored
     * in either case.
     */
    public void setList(ArrayList<MarketGroupBean>list,int type){
        this.type=type;
        if (list.size()>0){
            this.list=list;
        }else{
            this.list=new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setNumber(int groupnumber,int childnumber){
        this.groupnumber=groupnumber;
        this.childnumber=childnumber;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group's getData() is non-null.
        return list.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range or failed lookups return an empty ScoreGroupBean instead of throwing.
        try{
            return list.get(groupPosition);
        }catch (Exception e){
            return new ScoreGroupBean();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try{
            return list.get(groupPosition).getData().get(childPosition);
        }catch (Exception e){
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child index, so it repeats across groups. hasStableIds returning
        // false lets the list tolerate this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder=null;
        if (convertView==null){
            holder=new GroupViewHolder();
            convertView=inflater.inflate(R.layout.alerts_circle_market_group_item,parent,false);
            holder.tv_day=(TextView)convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        }else {
            // If the tag is not a GroupViewHolder, holder stays null. The text step below then
            // throws inside its own try, and the recycled view keeps its old date.
            try{
                holder=(GroupViewHolder)convertView.getTag();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        try{
            SpannableString ss;
            String dataTime=Tools.getStringToStr(list.get(groupPosition).getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd");

            ss=new SpannableString(dataTime);
            holder.tv_day.setText(ss);
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    class GroupViewHolder{
        TextView tv_day;
    }

    /**
     * Records the chosen child and redraws every row, so the previously chosen icon goes back to
     * play.
     */
    private void setSelect(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.alerts_circle_market_item,parent,false);
            holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
            holder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            holder.view=convertView.findViewById(R.id.view);
            holder.rl_circle_market_item_c=(RelativeLayout)convertView.findViewById(R.id.rl_circle_market_item_c);
            holder.im_yuan=(ImageView)convertView.findViewById(R.id.im_yuan);
            holder.tv_yuan=(TextView)convertView.findViewById(R.id.tv_yuan);
            holder.iv_analysis_right=(ImageView)convertView.findViewById(R.id.iv_analysis_right);
            holder.ll_circle_market_item_icon=(LinearLayout)convertView.findViewById(R.id.ll_circle_market_item_icon);
            holder.im_yuan1=(ImageView)convertView.findViewById(R.id.im_yuan1);
            holder.tv_cube_info_one=(TextView)convertView.findViewById(R.id.tv_cube_info_one);
            holder.v_alerts_new_free=convertView.findViewById(R.id.v_alerts_new_free);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        try {
            // Each child is cast to a post summary. Any other type throws, the catch below logs
            // it, and the recycled view is returned partly bound.
            final CircleHomeBean.postsummaryBean  bean= (CircleHomeBean.postsummaryBean) list.get(groupPosition).getData().get(childPosition);
            if(bean==null){
                return convertView;
            }
            // A voice post shows the speaker image and arrow in place of the text label. The arrow
            // is decided again further down.
            if(bean.getIs_voice()!=null&&bean.getIs_voice().equals("1")){
                holder.im_yuan.setVisibility(View.VISIBLE);
                holder.tv_yuan.setVisibility(View.GONE);
                holder.iv_analysis_right.setVisibility(View.VISIBLE);
            }else {
                holder.im_yuan.setVisibility(View.GONE);
                holder.tv_yuan.setVisibility(View.VISIBLE);
                holder.iv_analysis_right.setVisibility(View.GONE);
            }
            // Only type 1 shows the price badge. Paid posts show the price with the money icon and
            // never show the new-free marker.
            if(type==1){
                holder.tv_cube_info_one.setVisibility(View.VISIBLE);
                if(bean.getIs_payed()!=null&&bean.getIs_payed().equals("1")){
                    holder.tv_cube_info_one.setText(bean.getPrice()+""); //原价
                    holder.tv_cube_info_one.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            ContextCompat.getDrawable(context,R.drawable.money),null);
                    holder.v_alerts_new_free.setVisibility(View.GONE);
                }else{
                    // Unpaid post with a positive price, for example "12": it shows "12" with the
                    // money icon. The marker is visible only when match_status is "2". A
                    // non-numeric price throws NumberFormatException here, which is caught at the
                    // end of the method.
                    if(StrUtil.isNotEmpty(bean.getPrice())&&Double.parseDouble(bean.getPrice())>0){
                        holder.tv_cube_info_one.setText(bean.getPrice()+"");//原价
                        holder.tv_cube_info_one.setCompoundDrawablesWithIntrinsicBounds(null,null,
                                ContextCompat.getDrawable(context,R.drawable.money),null);
                        if(bean.getMatch_status()!=null&&bean.getMatch_status().equals("2")){
                            holder.v_alerts_new_free.setVisibility(View.VISIBLE);
                        } else{
                            holder.v_alerts_new_free.setVisibility(View.GONE);
                        }
                    }else if(StrUtil.isNotEmpty(bean.getPrice())&&Double.parseDouble(bean.getPrice())<=0){
                        holder.tv_cube_info_one.setText("免费");
                        holder.v_alerts_new_free.setVisibility(View.GONE);
                        holder.tv_cube_info_one.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                }
            }else{
                holder.tv_cube_info_one.setVisibility(View.GONE);
                holder.v_alerts_new_free.setVisibility(View.GONE);
            }

            // Sets the arrow again and overrides the voice-based choice above. Type 0 checks
            // station_id and other types check id. Null or "0" hides the arrow.
            if(type==0){
                if (bean.getStation_id()!=null&&!bean.getStation_id().equals("0") ){
                    holder.iv_analysis_right.setVisibility(View.VISIBLE);
                } else{
                    holder.iv_analysis_right.setVisibility(View.GONE);
                }
            }else{
                if (bean.getId() !=null&&!bean.getId().equals("0")){
                    holder.iv_analysis_right.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_analysis_right.setVisibility(View.GONE);
                }
            }

            // The listener captures this row's bean and holder. Casting the context requires
            // MarketHeadLineActivity for type 3 and CircleMarketActivity for the other navigating
            // modes.
            holder.rl_circle_market_item_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type 1 with a usable id, it opens the detail screen and returns early.
                    // In that case the read marking happens in showActivity's callback instead of
                    // below.
                    if (type==1){
                        if (bean.getId() !=null&&!bean.getId().equals("0")){
                            showActivity(bean,holder.tv_title);
                            return;
                        }

                    }else if(type==3){
                        ClutterFunction.pageShow((MarketHeadLineActivity)context,bean.getOversea_person_id(),"",0,"");
                    } else {
                        // A station post with no match id, or match id "0", opens the detail
                        // screen with "0". A station post with a real match id passes "1".
                        if (bean.getStation_id()!=null&&!bean.getStation_id().equals("0") && (TextUtils.isEmpty(bean.getMatch_id()) || "0".equals(bean.getMatch_id()))){
                            ClutterFunction.jumpToIntellDetail((CircleMarketActivity)context,"0",bean.getMatch_id(),bean.getId(),true);
                        }else if(bean.getStation_id()!=null&&!bean.getStation_id().equals("0")){
                            ClutterFunction.jumpToIntellDetail((CircleMarketActivity)context,"1",bean.getMatch_id(),bean.getId(),true);
                        }
                    }
                    // Setting is_read to q_id lets the check in getChildView show the read colour
                    // on later redraws.
                    bean.setIs_read(bean.getQ_id());

                    //增加已读如果重复被剔除
                    ObjectMapper mapper=new ObjectMapper();
                    // Loads the saved read map, adds q_id as both key and value, and saves it
                    // again. Because keys are unique, a repeated tap leaves one entry. For
                    // example, {"a":"a"} plus q_id "b" becomes {"a":"a","b":"b"}.
                    String readStr= PersonSharePreference.getCircleMarket();
                    Map<String,String> readMap=new HashMap<>();
                    if(readStr!=null&&!readStr.equals("")){
                        try {
                            Logger.i("-----readMap--->"+readStr);
                            readMap= (Map<String, String>) mapper.readValue(readStr,new TypeReference<Map<String, String>>() {});
                            readMap.put(bean.getQ_id(),bean.getQ_id());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        readMap.put(bean.getQ_id(),bean.getQ_id());
                    }
                    try {
                        PersonSharePreference.setCircleMarket(mapper.writeValueAsString(readMap));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    // Greys the title now, without waiting for a redraw.
                    holder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                }
            });
            // The icon reflects pos, which setSelect updates through the icon click below.
            if (pos==childPosition){
                holder.im_yuan.setImageResource(R.drawable.market_station_stop);
            }else{
                holder.im_yuan.setImageResource(R.drawable.market_station_play);
            }

            holder.ll_circle_market_item_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("----positon--->"+childPosition+"---app-->"+ AppConfig.position);
                    // When AppConfig.position already equals this child, only the icon is set to
                    // play and pos is left unchanged. Otherwise setSelect moves the stop icon to
                    // this row.
                    if(AppConfig.position==childPosition){
                        holder.im_yuan.setImageResource(R.drawable.market_station_play);
                    }else if(childPosition==-1){
                        holder.im_yuan.setImageResource(R.drawable.market_station_stop);
                    }else{
                        setSelect(childPosition);
                    }
                }
            });

            // A post with summary_hot "1" is bold, and any other value is normal weight. Both
            // branches are set because views are recycled.
            if(!TextUtils.isEmpty(bean.getSummary_hot())&&bean.getSummary_hot().equals("1")){
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            Logger.i("----is_read------>"+bean.getIs_read());
            // A title counts as read only when is_read equals q_id, which the click path sets.
            if(bean.getIs_read()!=null&&bean.getIs_read().equals(bean.getQ_id())){
                holder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
            }else{
                holder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.app_top_title));
            }
            holder.tv_title.setText(bean.getSummary());
            // The creation time is reduced to hours and minutes, for example "2020-01-01 08:05:00"
            // becomes "08:05".
            holder.tv_time.setText(Tools.getStringToStr(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Opens the detail screen for the post id. The callback's success records the same read entry
     * as the row click, then greys the title view that was passed in.
     */
    private void showActivity(final CircleHomeBean.postsummaryBean bean, final TextView textView){
        IntelligenceDetailActivity3.show((CircleMarketActivity)context, bean.getId(),true, new IntelligenceDetailActivity3.MarketRefreshCallback() {
            @Override
            public void success(int position) {
                //增加已读如果重复被剔除
                ObjectMapper mapper=new ObjectMapper();
                String readStr= PersonSharePreference.getCircleMarket();
                Map<String,String> readMap=new HashMap<>();
                if(readStr!=null&&!readStr.equals("")){
                    try {

                        readMap= (Map<String, String>) mapper.readValue(readStr,new TypeReference<Map<String, String>>() {});
                        readMap.put(bean.getQ_id(),bean.getQ_id());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    readMap.put(bean.getQ_id(),bean.getQ_id());
                }
                try {
                    PersonSharePreference.setCircleMarket(mapper.writeValueAsString(readMap));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                textView.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
            }
        },context.getResources().getString(R.string.intell_market_head));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports as selectable.
        return true;
    }

    class ViewHolder{
        TextView tv_title,tv_time,tv_yuan,tv_cube_info_one;
        View view,v_alerts_new_free;
        RelativeLayout rl_circle_market_item_c;
        ImageView im_yuan,iv_analysis_right,im_yuan1;
        LinearLayout ll_circle_market_item_icon;
    }
}
