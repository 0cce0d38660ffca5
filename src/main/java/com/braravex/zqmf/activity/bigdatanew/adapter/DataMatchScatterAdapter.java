/*
 * Binds league rows of a statistics list: the league name, a match count suffixed with "场", and a
 * ROI percentage coloured by a colour string from the bean. getView inflates the row only when no
 * recycled view is given and caches its three TextViews in a ViewHolder kept as the view's tag.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.StrUtil;

public class DataMatchScatterAdapter extends MyBaseAdapter<PagerHomeUserBean.LeagueBean> implements ListAdapter {

    private long last_time = 0;
    private int type = 0;

    private ViewHolder holder = null;

    private Context context;

    public DataMatchScatterAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdata_match_item, null);

            holder.tv_text0 = (TextView) convertView.findViewById(R.id.tv_text0);
            holder.tv_text1 = (TextView) convertView.findViewById(R.id.tv_text1);
            holder.tv_text2 = (TextView) convertView.findViewById(R.id.tv_text2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final PagerHomeUserBean.LeagueBean bean = mList.get(positon);
        if (bean != null) {


            holder.tv_text0.setText(bean.getLeague_name());
            holder.tv_text1.setText(bean.getCount() + "场");


            // getRoi() must return a non-null object. When its colour string is empty the text
            // colour is left unchanged, so a recycled row keeps the colour of the row it last
            // showed.
            holder.tv_text2.setText( bean.getRoi().getRoi()  + "%");
            if(!TextUtils.isEmpty( bean.getRoi().getColor())){
                holder.tv_text2.setTextColor(StrUtil.strToColor( bean.getRoi().getColor()));
            }

        }
        return convertView;
    }


    class ViewHolder {
        TextView tv_text0;
        TextView tv_text1;
        TextView tv_text2;
    }
}
