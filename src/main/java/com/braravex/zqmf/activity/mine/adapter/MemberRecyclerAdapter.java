/*
 * Supplies RecyclerView rows for MemberPayBean items on top of BaseRecyclerAdapter, which provides
 * mContext and mBeans. onCreateView inflates item_pay_member and wraps it in a ViewHolder. The
 * holder's constructor looks up the title, content, time and term text views and the check image
 * once per row view. Later binds can then use those references instead of searching the layout
 * again. The bean list is handed to the base class through the constructor.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.bean.MemberPayBean;
import com.braravex.zqmf.adapter.BaseRecyclerAdapter;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

public class MemberRecyclerAdapter extends BaseRecyclerAdapter<MemberPayBean> {

    private int dpT2 = DeviceUtil.dip2px(2);

    public MemberRecyclerAdapter(Context context, List<MemberPayBean> beans) {
        super(context, beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_member, null));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int extra) {
        ViewHolder holderx = (ViewHolder) holder;
        final MemberPayBean bean = mBeans.get(position);

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_pay_member_title,tv_pay_member_content,
                tv_pay_member_time,tv_pay_member_term;
        ImageView iv_pay_menber_check;
        /**
         * Runs once per created row view, not on every bind, so each lookup cost is paid a single
         * time per recycled holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_pay_member_title = (TextView) itemView.findViewById(R.id.tv_pay_member_title);
            tv_pay_member_content = (TextView) itemView.findViewById(R.id.tv_pay_member_content);
            iv_pay_menber_check = (ImageView)itemView.findViewById(R.id.iv_pay_menber_check);
            tv_pay_member_time = (TextView) itemView.findViewById(R.id.tv_pay_member_time);
            tv_pay_member_term = (TextView) itemView.findViewById(R.id.tv_pay_member_term);
        }
    }

}
