/*
 * Lists entries with a name, an attention count, a logo loaded from the app's static URL and a
 * follow button. Tapping the button calls the Handler's handleMessage directly with the row
 * position in msg.what. setData keeps a non-empty list by reference and clears the held list when
 * given an empty one, then refreshes.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * 列表适配器
 */
public class AListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<AContentBean> list = new ArrayList<>();
    private Handler handler;
    private Context mContext;

    public AListAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.handler = handler;
    }

    public void setData(ArrayList<AContentBean> list) {
        if (list.size() > 0) {
            this.list = list;
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        AContentBean bean = list.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.msg_attention_listview_item, null);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.attention = (TextView) view.findViewById(R.id.attention);
            holder.logo = (ImageView) view.findViewById(R.id.logo);
            holder.attImg = (ImageView) view.findViewById(R.id.att_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameText.setText(bean.getName());
        holder.attention.setText("关注度：" + bean.getGz_count());
        // The logo is cleared first so a recycled row never shows the previous entry's logo,
        // whether a new one loads or not.
        holder.logo.setImageDrawable(null);
        try {
            // A null img throws and is swallowed by the catch. An empty img skips the load, and the
            // logo stays cleared.
            if (!bean.getImg().equals("")) {
                // The image path is joined to the static URL prefix from the app's base bean
                // before Glide loads it.
                GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, AppMain.getApp().getBase1Bean().getStatic_url() + bean.getImg(), holder.logo);
            }
        } catch (Exception e) {
            //图片加载失败时忽略
        }
        holder.attImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = position;
                // handleMessage is called directly, so it runs at once on the clicking thread,
                // skipping the queue and any Handler.Callback. A null handler would throw here.
                handler.handleMessage(msg);
            }
        });
        // One follow drawable is shown when is_attention is 1, and the other for any other value.
        if (bean.is_attention() == 1) {
            holder.attImg.setImageResource(R.drawable.yiguanzhu_2x);
        } else {
            holder.attImg.setImageResource(R.drawable.jiaguanzhu_2x);
        }
        return view;
    }

    class ViewHolder {
        TextView nameText;
        TextView attention;
        ImageView logo;
        ImageView attImg;
    }
}
