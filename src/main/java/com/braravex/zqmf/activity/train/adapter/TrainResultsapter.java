/*
 * Binds training-result entries into rows showing a title, three odds values and a status badge,
 * with one of the first two odds highlighted as the entry's pick. When type is 1, each row also
 * shows the posting user's avatar, nickname and a relative time, and tapping the avatar opens that
 * user's page. setList sets the data and the mode together and then redraws. setLableStr stores a
 * label index and redraws. Every visual property that can vary is set on both paths because rows
 * are recycled.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.train.bean.TrainResultsBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class TrainResultsapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<TrainResultsBean.playerBean> playerBeans;
    private int ischox=0;
    private long last_time=0;
    private int selectedLable=-1;
    /**
     * Display mode: 1 shows the user section, and any other value hides it.
     */
    private int type=0;
    private ViewHolder holder = null;
    private Context context;

    public TrainResultsapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    /**
     * Replaces the data and the mode together so that one redraw reflects both.
     */
    public void setList(ArrayList<TrainResultsBean.playerBean> result,int type) {

        this.playerBeans =result;
        this.type=type;

        notifyDataSetChanged();
    }


    public  void setLableStr(int selectedLable){
        this.selectedLable=selectedLable;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getView from being called with no data.
        if (playerBeans == null) {
            return 0;
        }
        return playerBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is missing or empty. Otherwise the position must be in range.
        if (playerBeans != null && playerBeans.size() > 0) {
            return playerBeans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        if (null == convertView) {
            holder = new ViewHolder();
            convertView= inflater.inflate(R.layout.train_opentrain_item,null);
            holder.ll_user= (LinearLayout) convertView.findViewById(R.id.ll_user);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            holder.im_userico= (ImageView) convertView.findViewById(R.id.im_userico);
            holder.tv_type_title= (TextView) convertView.findViewById(R.id.tv_type_title);
            holder.tv_o1= (TextView) convertView.findViewById(R.id.tv_o1);
            holder.tv_o2= (TextView) convertView.findViewById(R.id.tv_o2);
            holder.tv_o3= (TextView) convertView.findViewById(R.id.tv_o3);
            holder.im_choos= (ImageView) convertView.findViewById(R.id.im_choos);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The list is non-null here, because getCount returns 0 without it.
        final TrainResultsBean.playerBean bean = playerBeans.get(position);



        // Visibility is set in both branches because a recycled row may come from the other mode.
        if (type==1){
            holder.ll_user.setVisibility(View.VISIBLE);

            GlideImageUtil.getInstance().glideLoadImage(context, bean.getUsre_img(), holder.im_userico,
                    R.drawable.error_heard);

            // The listener is replaced on every bind and captures this row's bean, so the tap
            // opens the user shown in the row.
            holder.im_userico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to Activity, so with type 1 the adapter must be built from
                    // an Activity context.
                    MinemypageActivity.show((Activity) context, 2, bean.getUser_id());

                }
            });

            holder.tv_name.setText(bean.getNick_name());
            // create_time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a long, and
            // Tools.CountTime turns that long into the displayed text.
            holder.tv_time.setText( Tools.CountTime(Tools.getStringToLong(bean.getCreate_time(),"yyyy-MM-dd HH:mm:ss")));



        }else{
            holder.ll_user.setVisibility(View.GONE);
        }


        holder.tv_type_title.setText(bean.getYp_title());
        // getOdds must return non-null, because all three odds are read without a check.
        holder.tv_o1.setText(bean.getOdds().getO1());
        holder.tv_o2.setText(bean.getOdds().getO2());
        holder.tv_o3.setText(bean.getOdds().getO3());

        // Resets o1 and o2 to the unselected look before highlighting, so a recycled row does not
        // carry over an old pick. o3 is never restyled.
        holder.tv_o1.setBackgroundResource(R.drawable.traing_xuan);
        holder.tv_o2.setBackgroundResource(R.drawable.traing_xuan);
        holder.tv_o1.setTextColor(context.getResources().getColor(R.color.app_top_title));
        holder.tv_o2.setTextColor(context.getResources().getColor(R.color.app_top_title));

        if (!TextUtils.isEmpty(bean.getOdds().getSelected())) {
            // Example: a selected value of "o2" gives tv_o2 the traing_xuan1 background and white
            // text, while tv_o1 keeps the default style. An unknown value highlights neither.
            if (bean.getOdds().getSelected().equals("o1")) {
                holder.tv_o1.setBackgroundResource(R.drawable.traing_xuan1);
                holder.tv_o1.setTextColor(context.getResources().getColor(R.color.white));

            }else  if (bean.getOdds().getSelected().equals("o2")) {
                holder.tv_o2.setBackgroundResource(R.drawable.traing_xuan1);
                holder.tv_o2.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // Made visible first because the final else hides the badge, and a recycled row may come
        // in hidden.
        holder.im_choos.setVisibility(View.VISIBLE);

        // Status "1" to "5" maps to train_1 to train_5, and any other value hides the badge.
        // getStatus must be non-null because equals is called on it.
        if (bean.getStatus().equals("1")){
            holder.im_choos.setImageResource(R.drawable.train_1);
        }else if (bean.getStatus().equals("2")){
            holder.im_choos.setImageResource(R.drawable.train_2);
        }else if (bean.getStatus().equals("3")){
            holder.im_choos.setImageResource(R.drawable.train_3);
        }else if (bean.getStatus().equals("4")){
            holder.im_choos.setImageResource(R.drawable.train_4);
        }else if (bean.getStatus().equals("5")){
            holder.im_choos.setImageResource(R.drawable.train_5);
        }else{
            holder.im_choos.setVisibility(View.GONE);
        }


        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_user;
        TextView tv_name,tv_time,tv_type_title,tv_o1,tv_o2,tv_o3;
        ImageView im_userico,im_choos;

    }

}
