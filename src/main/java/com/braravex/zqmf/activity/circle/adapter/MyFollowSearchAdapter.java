/*
 * Lists follow-search results as rows, each with a name, an icon and a follow toggle, and sends
 * each toggle to the server. The constructor's type picks which bean field names the row and where
 * its icon comes from. It also picks the request: type 2 follows teams and any other type follows
 * leagues. setList swaps the whole backing list and redraws. When a Handler and a TextView are
 * given, every toggle recounts the followed rows into that TextView and tells the Handler whether
 * any row is still unfollowed.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @des 关注适配器
 */
public class MyFollowSearchAdapter extends  BaseAdapter {
    /**
     * Backing rows. setList stores the caller's reference instead of copying it, so later changes
     * to that list show on the next redraw.
     */
    private List<MyFollwSearchBean> listBeans = new ArrayList<MyFollwSearchBean>();
    /**
     * Row mode from the constructor. Types 1 and 4 show league_name, 2 shows name_cn, and 3 shows
     * cn_name with the shared img. Other values leave the name and icon as the recycled view had
     * them.
     */
    private int type = 0;

    class ViewHolder {
        ImageView im_userico;
        TextView tv_nick_name;
        ImageView iv_focus;
    }
    /**
     * Holder of the row being bound. It is reassigned on every getView call, so it only refers to
     * the row of the current call.
     */
    ViewHolder holder = null;
     /**
      * Icon used by every row in type 3. The strings "country" and "international" pick bundled
      * drawables, and anything else is passed to Glide as the image to load.
      */
     private  String img ;
    public MyFollowSearchAdapter(Context context, int type){
        this.mContext =context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * With this form FocusMatch updates the selection count and sends Handler messages. The
     * two-argument form leaves handler null, so that step is skipped.
     */
    public MyFollowSearchAdapter(Context context, int type, String img, Handler handler, TextView tv_follows){
        this.mContext =context;
        this.type = type;
        this.img=img;
        this.handler=handler;
        this.tv_follows=tv_follows;
        inflater = LayoutInflater.from(context);
    }

    private  Handler handler;
    private  TextView tv_follows;

    // 刷新
    public void setList( List<MyFollwSearchBean> list) {
        this.listBeans = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return   listBeans !=null?listBeans.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row bean when the list is set; with a null list it returns the boxed Integer
        // 0.
        return  listBeans !=null? (Serializable)listBeans.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context mContext;

    private LayoutInflater inflater;

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.my_follow_league_item, null);
            holder.im_userico= (ImageView) convertView.findViewById(R.id.im_userico) ;
            holder.tv_nick_name= (TextView) convertView.findViewById(R.id.tv_nick_name) ;
            holder.iv_focus= (ImageView) convertView.findViewById(R.id.iv_focus) ;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyFollwSearchBean searchBean=listBeans.get(position);
        // is_fav 1 shows the followed icon; any other value shows the unfollowed one.
        if (searchBean.is_fav==1){
            holder.iv_focus.setImageResource(R.drawable.score_in);
        }else{
            holder.iv_focus.setImageResource(R.drawable.score_out);
        }
        if (type == 2){
            holder.tv_nick_name.setText(searchBean.name_cn);
            GlideImageUtil.getInstance().glideLoadImage(mContext,searchBean.img,holder.im_userico,R.drawable.banner);
        } else if (type ==1){
            holder.tv_nick_name.setText(searchBean.league_name);
            GlideImageUtil.getInstance().glideLoadImage(mContext,searchBean.img,holder.im_userico,R.drawable.banner);
        }else if (type ==3){
            holder.tv_nick_name.setText(searchBean.cn_name);
            if (img!=null&&img.equals("country")){
                holder.im_userico.setImageResource(R.drawable.country_icon);
            }else if (img!=null&&img.equals("international")){
                holder.im_userico.setImageResource(R.drawable.international_icon);
            }else {
                GlideImageUtil.getInstance().glideLoadImage(mContext,img,holder.im_userico,R.drawable.banner);
            }
        }else if (type ==4){
            holder.tv_nick_name.setText(searchBean.league_name);
            GlideImageUtil.getInstance().glideLoadImage(mContext,searchBean.img,holder.im_userico,R.drawable.banner);
        }


        // The bean's flag is flipped before the request is sent, so the icon changes on the redraw
        // in FocusMatch without waiting for the server. Action "2" unfollows and "1" follows.
        holder.iv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchBean.is_fav==1){
                    searchBean.is_fav = 0;
                    FocusMatch("2",searchBean,type);
                }else{
                    searchBean.is_fav = 1;
                    FocusMatch("1",searchBean,type);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds the JSON body, posts it asynchronously, then redraws and recounts at once. Type 2
     * sends team_id as team_ids to the team endpoint; any other type sends league_id as a string
     * to the league endpoint. A JSON error is only printed, and the request still goes out with
     * whatever fields were set. The reply tips cast mContext to Activity, so the adapter needs an
     * Activity context.
     */
    private void FocusMatch(final String action, final MyFollwSearchBean bean, int i) {

        JSONObject object = new JSONObject();
        String name ="";
        try {
            object.put("action", action);
            if (i==2){
                name=AppIntefaceUrlConfig.ATTENTION_TEAM;
                object.put("team_ids", bean.team_id );
            }else{
                name=AppIntefaceUrlConfig.ATTENTION_LEAGUE;
                object.put("league_ids",  bean.league_id+"" );
            }
            object.put("user_id", PersonSharePreference.getUserLogInId() );

        }catch (Exception e){
            e.printStackTrace();
        }
        new VolleyTask(mContext ,name  ).initPOST( object, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    if(action.equals("1")){
                        Tips.showTips((Activity) mContext,"已关注成功");
                    }else{
                        Tips.showTips((Activity) mContext,"已取消关注");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips((Activity) mContext,error.getMessage());
            }
        }  );

        // Runs right after the request is queued, not in success, so the list shows the new flag
        // before any reply arrives.
        notifyDataSetChanged();
        if (handler!=null){
            // Example: flags 1, 0, 1 give count 2 and flag true, so the text reads 已选:2 and
            // message 0 is sent. With all three at 1 the text reads 已选:3 and message 1 is sent. An
            // empty list also sends 1.
            int count=0;
            boolean flag = false;
            for(MyFollwSearchBean item :listBeans)  // 集合遍历
            {
                if (item.is_fav==0){
                    flag=true;
                }else {
                    count++;
                }
            }
            tv_follows.setText("已选:"+count);
            if (flag){
                handler.sendEmptyMessage(0);
            }else{
                handler.sendEmptyMessage(1);
            }


        }
    }


}
