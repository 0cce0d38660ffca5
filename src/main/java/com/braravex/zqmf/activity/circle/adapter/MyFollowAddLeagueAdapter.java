/*
 * Builds league search rows from my_follow_league_item, using a fixed count of ten. Each row hides
 * the follow icon and loads the avatar through GlideImageUtil, with error_heard as the fallback
 * drawable. No item data is bound to the name or image in getView.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * 搜索联赛列表适配器
 */

public class MyFollowAddLeagueAdapter extends MyBaseAdapter<String> {


    private Context mContext;
    /**
     * A single holder field is shared by all rows and reassigned on each getView call.
     */
    ViewHolder holder = null;
    private  ArrayList<CircleMyattenBean.Myatten> ListBeans;//数据结合
    private LayoutInflater inflater;
    private Activity Myactivity;




    public MyFollowAddLeagueAdapter(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);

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
            // Hidden only when the view is inflated. Recycled views keep it hidden because nothing
            // here shows it again.
            holder.iv_focus.setVisibility(View.INVISIBLE);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置图片
        GlideImageUtil.getInstance().glideLoadImage(mContext, "" ,holder.im_userico, R.drawable.error_heard);

        return convertView;

    }


    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = "";
            if (TextUtils.isEmpty(sortStr)) {
                continue;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // Always reports ten rows, whatever data the base adapter holds.
        return 10;
    }


    class ViewHolder {
        ImageView im_userico;
        TextView tv_nick_name;
        ImageView iv_focus;
    }



}
