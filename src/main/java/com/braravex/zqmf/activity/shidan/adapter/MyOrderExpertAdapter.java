/*
 * A RecyclerView adapter for a list of expert entries, optionally preceded by a header view.
 * setList supplies the data and redraws. setHeaderView makes position 0 the header and shifts data
 * rows down by one. Normal rows show name, avatar, money, hit counts and a new-recommendation
 * label. Each normal row registers the adapter itself as its click listener, and the adapter
 * forwards a click to the registered item listener only when the clicked view's tag is an
 * RDmarketsIndexBean.ListBean. Tapping the avatar area opens a profile page.
 */
package com.braravex.zqmf.activity.shidan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.shidan.bean.OrderExpertBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MyOrderExpertAdapter extends RecyclerView.Adapter<MyOrderExpertAdapter.Item1ViewHolder> implements View.OnClickListener {


    private List<OrderExpertBean> ListBeans;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private View mHeaderView;
    private View mFooterView;
    private int type = 0;
    private int ot_type = 0;
    private long last_time = 0;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private Activity context;

    public MyOrderExpertAdapter(Activity mContext) {
        this.context = mContext;
    }

    /**
     * Replaces the list reference and redraws every row. The three-argument overload also records
     * type and ot_type.
     */
    public void setList(List<OrderExpertBean> list) {
        this.ListBeans = list;
        notifyDataSetChanged();
    }

    public void setList(ArrayList<OrderExpertBean> data, int type, int ot_type) {
        this.ListBeans = data;
        this.type = type;
        this.ot_type = ot_type;
        notifyDataSetChanged();
    }

    public  void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives clicks from every inflated normal row. A click is dropped when no listener is set
     * or when the tag is of another class.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            if (v.getTag() instanceof RDmarketsIndexBean.ListBean) {
                mOnItemClickListener.onItemClick(v, (RDmarketsIndexBean.ListBean) v.getTag());
            }

        }
    }

    public  interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RDmarketsIndexBean.ListBean data);
    }

    /**
     * 获得 Header View
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置 Header View
     */
    public void setHeaderView(View headerView) {
        // notifyItemInserted(0) announces the new first row. From then on getItemCount adds one
        // for the header, as long as the list is non-null.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * With neither header nor footer, every position is normal. Otherwise position 0 is reported
     * as a header, even when only a footer is set, and all other positions are normal, so
     * TYPE_FOOTER is never returned here.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        getItemCount();
        return TYPE_NORMAL;
    }

    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer holder wraps the caller's own view instead of inflating a layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Item1ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new Item1ViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shidan_expert_list_item, parent, false);

        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return new Item1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Item1ViewHolder holder1, int position) {
        // Only normal rows are bound. Header and footer positions return without touching their
        // views.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder1 instanceof Item1ViewHolder) {
                if (ListBeans != null) {
                    if (position != 0 && ListBeans.size() > 1) {
                        Logger.i("----------postion---list---->" + ListBeans.size());
                    }
                }
                // With a header, position 0 is the header, so the list index is the position
                // less one.
                final OrderExpertBean bean = ListBeans.get(mHeaderView == null ? position : position - 1);

                // Puts the bean on the row view so that onClick can read it back with getTag.
                holder1.itemView.setTag(bean);

                holder1.tv_username.setText(bean.getNick_name());
                GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getProfile_image_url(), holder1.im_icon_url, 4, R.drawable.error_heard);

                holder1.tv_gendan_money.setText(bean.getRecommend_money() + "元");//回报金额

                // Joins the fans key and value with ": ". For example, k "fans" and v "12" shows
                // "fans: 12".
                holder1.tv_fans_count.setText(bean.getFans().getK() + ": " + bean.getFans().getV());
                holder1.tv_zhongjiang.setText(bean.getTotal_recommend_success() + "次");//命中次数
                holder1.tv_zhongjiang_p.setText(bean.getTotal_recommend_success_rate());//中奖率
                holder1.tv_gendan_rq.setText(bean.getTotal_been_followed());
                holder1.tv_per_price_impl.setText(bean.getRecommend_bonus() + "元");

                //点击头像
                holder1.rl_adapter_expert_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The profile page opens only when Tools.isClickAllowed() returns true.
                        if (Tools.isClickAllowed()) {
                            //个人主页
                            PersonalHomePageActivity3.show(context, bean.getUser_id(), "3", 0);
                        }


                    }
                });
                // The label shows only when new_recommend_num and its value are non-null and the
                // value is not "0". The text is the value followed by the key, so v "3" and k
                // "new" gives "3new". Otherwise it is set to GONE, which also resets a recycled
                // row.
                if (bean.getNew_recommend_num() != null&&bean.getNew_recommend_num().getV()!=null&& !bean.getNew_recommend_num().getV().equals("0")) {
                    holder1.tv_infos.setVisibility(View.VISIBLE);
                    holder1.tv_infos.setText(bean.getNew_recommend_num().getV() + bean.getNew_recommend_num().getK());
                } else{
                    holder1.tv_infos.setVisibility(View.GONE);
                }
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }

    /**
     * Returns the list size plus one for each attached header or footer. For example, a header and
     * 5 items give 6. A null list gives 0 even when a header is set, so the header appears only
     * once data is supplied.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return ListBeans != null ?ListBeans.size():0;
        }
        if (mHeaderView == null && mFooterView != null) {
            return ListBeans != null ? ListBeans.size() + 1 : 0;
        } else if (mHeaderView != null && mFooterView == null) {
            return ListBeans != null ?ListBeans.size() + 1:0;
        } else {
            return ListBeans != null ?ListBeans.size() + 2:0;
        }
    }

    class Item1ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_username;
        ImageView im_icon_url;
        TextView tv_fans_count;
        TextView tv_infos;
        TextView tv_gendan_money;
        TextView tv_zhongjiang;//命中次数
        TextView tv_zhongjiang_p;//中奖率
        TextView tv_gendan_rq;//跟单热度
        RelativeLayout rl_adapter_expert_head;
        TextView tv_per_price_impl;

        /**
         * Comparing with the adapter's header and footer views lets those holders skip
         * findViewById. Their fields stay null, which is acceptable because onBindViewHolder
         * returns early for them.
         */
        public Item1ViewHolder(View view) {
            super(view);
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }

            im_icon_url = (ImageView) view.findViewById(R.id.im_icon_url);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_fans_count = (TextView) view.findViewById(R.id.tv_fans_count);
            tv_infos = (TextView) view.findViewById(R.id.tv_infos);
            tv_gendan_money = (TextView) view.findViewById(R.id.tv_gendan_money);
            tv_zhongjiang = (TextView) view.findViewById(R.id.tv_zhongjiang);
            tv_zhongjiang_p = (TextView) view.findViewById(R.id.tv_zhongjiang_p);
            tv_gendan_rq = (TextView) view.findViewById(R.id.tv_gendan_rq);
            rl_adapter_expert_head = (RelativeLayout) view.findViewById(R.id.rl_adapter_expert_head);
            tv_per_price_impl = (TextView) view.findViewById(R.id.tv_per_price_impl);

        }
    }

}
