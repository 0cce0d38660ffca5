/*
 * Feeds a horizontal list of recommended experts from MyMarketSignBean items. Each cell shows a
 * round avatar, the nick name and the good_league text, and recycled cells reuse a ViewHolder kept
 * in their tag. Every cell gets a fixed width set to the screen width divided by 3.5.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.views.MyHorizontalListView;

import java.util.List;

/**
 * 我的市场 推荐专家列表界面
 */
public class MyMarketGlogalHeaderAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MyMarketSignBean> datas;
    private int width;

    public MyMarketGlogalHeaderAdapter(Context mContext, List<MyMarketSignBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        this.mInflater = LayoutInflater.from(mContext);
        // Computed once in the constructor. For example, a 1080 px screen gives 1080 / 3.5 =
        // 308.57, which the int cast cuts to 308.
        width = (int) ((double) DeviceUtil.getScreenPixelsWidth() / 3.5);
    }

    @Override
    public int getCount() {
        // datas must not be null, because the count and every lookup read it directly.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the width comes only from the params set below.
            convertView = mInflater.inflate(R.layout.item_market_glogal_header, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyMarketSignBean item = datas.get(position);
        viewHolder.tvInfo.setText("擅长:" + item.getGood_league());
        viewHolder.tvName.setText(item.getNick_name());
        // Loads the avatar cut to a circle, with error_heard as the fallback image.
        GlideImageUtil.getInstance().glideCircleLoadImage(this.mContext,item.getProfile_image_url(), viewHolder.mIcon, 2, R.drawable.error_heard);
        // New params are built on every call, so recycled cells also get the fixed width and the
        // full height.
        MyHorizontalListView.LayoutParams param = new MyHorizontalListView.LayoutParams(width, MyHorizontalListView.LayoutParams.MATCH_PARENT);
        viewHolder.layout.setLayoutParams(param);
        return convertView;
    }

    class ViewHolder {
        public ImageView mIcon;
        public TextView tvName, tvInfo;
        public LinearLayout layout;

        public ViewHolder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.img_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            layout=(LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
