/*
 * Lists followed items as rows that show name_cn and load img as an avatar, with error_heard as
 * the fallback drawable. setList swaps the list by reference and redraws. FocusMatch posts a
 * follow or unfollow request for a user. When the reply's msg_code is "9004", it updates that
 * bean's is_guanzhu, shows a tip and sets the focus icon through setFocusState. The holder field
 * is shared between getView and setFocusState, so the icon change lands on whichever row getView
 * bound most recently.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的关注列表适配器
 */

public class MyFollowLeagueAdapter extends BaseAdapter {


    private List<MyFollwSearchBean> listBeans;
    private  Context mContext;
    /**
     * Reassigned by every getView call. setFocusState reads it, so it acts on the last row bound.
     */
    ViewHolder holder = null;
    private LayoutInflater inflater;


    public MyFollowLeagueAdapter(Context context) {
        super();
        listBeans = new ArrayList<MyFollwSearchBean>();
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Accepts null, and getCount then reports zero rows.
     */
    public void setList(List<MyFollwSearchBean> listBeans){
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listBeans != null?listBeans.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0, not null, when no list is set.
        return listBeans!=null?listBeans.get(position):0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.my_follow_league_item, null);
            holder.im_userico = (ImageView) convertView.findViewById(R.id.im_userico);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.iv_focus = (ImageView) convertView.findViewById(R.id.iv_focus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only reached for positions below getCount, so the list is non-null here.
        final MyFollwSearchBean bean = listBeans.get(position);
        //设置图片
        holder.tv_nick_name.setText(bean.name_cn);
        String Url = bean.img;
        GlideImageUtil.getInstance().glideLoadImage(mContext, Url ,holder.im_userico, R.drawable.error_heard);


        return convertView;

    }


    class ViewHolder {
        ImageView im_userico;
        TextView tv_nick_name;
        ImageView iv_focus;

    }




    /**
     * 设置关注状态，关注与已关注
     * @param is_guanzhu
     */
    private void setFocusState(String is_guanzhu){
        // "1" shows score_out and any other value shows score_in. A null argument throws a
        // NullPointerException.
        if(is_guanzhu.equals("1")){
            holder.iv_focus.setImageResource(R.drawable.score_out);
        }else{
            holder.iv_focus.setImageResource(R.drawable.score_in);
        }
    }


    /**
     * Builds the request body field by field. gz_user_id is added only when myBean is non-null,
     * fans_id only when a login id is stored, and status only when non-empty. Status "del" means
     * unfollow.
     */
    private void FocusMatch(final CircleMyattenBean.Myatten myBean ,final String status){
        JSONObject jsonObject = new JSONObject();
        try {

            if(myBean!=null){
                jsonObject.put("gz_user_id", myBean.getUser_id());
            }
            String fansId = PersonSharePreference.getUserLogInId();
            if(!TextUtils.isEmpty(fansId)){
                jsonObject.put("fans_id",fansId);
            }

            if(!TextUtils.isEmpty(status)){
                jsonObject.put("status",status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        task.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try{
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(result,BaseBean.class);
                    // "9004" is the success code. For "del" the tip is 取消关注 and is_guanzhu becomes
                    // "0". Any other status gives 关注成功 and "1". A null msg_code or a parse failure
                    // is caught and logged.
                    if(baseBean.getMsg_code().equals("9004")){
                        if("del".equals(status)){
                            Tips.showTips((Activity) mContext,"取消关注");
                            myBean.setIs_guanzhu("0");
                            setFocusState("0");
                        }else{
                            Tips.showTips((Activity) mContext,"关注成功");
                            myBean.setIs_guanzhu("1");
                            setFocusState("1");
                        }
                        // Redraws the list so rows reflect the updated bean.
                        notifyDataSetChanged();
                    }else if("del".equals(status)){

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request is only logged. The bean and the icon stay unchanged.
                error.printStackTrace();
            }
        });
    }
}
