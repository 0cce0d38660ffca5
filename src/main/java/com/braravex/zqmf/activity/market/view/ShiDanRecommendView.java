/*
 * Builds a market-page panel with two tappable summary blocks, two expert tiles and a grid of
 * recommended orders. setData fills all three from the order_recommend part of one bean. It also
 * stores the activity, expert list and order list that the click handlers read later, so the tiles
 * and grid items do nothing until setData has run. The inner adapter holds the order list and
 * binds each grid cell through setDataView, using a Holder cached on the cell's tag. Taps on the
 * two summary blocks open list screens by casting this view's own context to Activity.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.bean.MarketOrderRecommend;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.shidan.ShidanExpertListActivity;
import com.braravex.zqmf.activity.shidan.ShidanRecommendListActivity;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShiDanRecommendView extends RelativeLayout implements View.OnClickListener{
	Context mContext;
	RelativeLayout shidan_expert_rlayout;
	TextView tv_total_money_label;
	TextView tv_total_money;
	TextView tv_shidan_expert_count_label;
	TextView expert_unit_txt;
	TextView tv_shidan_expert_count;
	SingleItemIconView left_item_view;
	SingleItemIconView right_item_view;

	RelativeLayout shidan_recommened_rlayout;
	TextView tv_fabu_count_label;
	TextView tv_fabu_count;
	TextView tv_gendan_count_label;
	TextView tv_gendan_count;
	ShiDanAdapter shiDanAdapter;
    GridView gridview;
    Activity myActivity;

    /**
     * Activity passed to setData; it opens the order detail and expert home pages, while the
     * summary-block clicks use mContext instead.
     */
    private Activity activity;
    /**
     * The same list handed to the adapter, so a grid position indexes it directly in the
     * item-click handler.
     */
    private List<MarketOrderRecommend.OrderItem> orders;
    /**
     * Experts from the latest setData: index 0 backs the left tile and index 1 backs the right
     * tile.
     */
    private List<MarketOrderRecommend.OrderExpertChild> orderExpertChildList = null;
    public ShiDanRecommendView(Context context) {
        super(context);
		initview(context);
    }
    public ShiDanRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
		initview(context);
    }

	private void initview(Context context) {
		mContext = context;
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		// Inflating with attachToRoot true adds the layout under this view, so the findViewById
		// calls below search the inflated children.
		View mView = mInflater.inflate(R.layout.recommended_markets_shidan,this,true);

		shidan_expert_rlayout =(RelativeLayout) mView.findViewById(R.id.shidan_expert_rlayout);
		tv_total_money_label = (TextView)mView.findViewById(R.id.tv_total_money_label);
		tv_total_money = (TextView)mView.findViewById(R.id.tv_total_money);
		tv_shidan_expert_count_label = (TextView)mView.findViewById(R.id.tv_shidan_expert_count_label);
		expert_unit_txt = (TextView)mView.findViewById(R.id.expert_unit_txt);
		tv_shidan_expert_count = (TextView)mView.findViewById(R.id.tv_shidan_expert_count);

		left_item_view = mView.findViewById(R.id.left_item_view);
		// The tile listeners are attached here but act only after setData has stored at least one
		// expert.
		left_item_view.setOnClickListener(this);
		right_item_view = mView.findViewById(R.id.right_item_view);
		right_item_view.setOnClickListener(this);
		shidan_recommened_rlayout =(RelativeLayout) mView.findViewById(R.id.shidan_recommened_rlayout);

		tv_fabu_count_label = (TextView)mView.findViewById(R.id.tv_fabu_count_label);
		tv_fabu_count = (TextView)mView.findViewById(R.id.tv_fabu_count);
		tv_gendan_count_label = (TextView)mView.findViewById(R.id.tv_gendan_count_label);
		tv_gendan_count = (TextView)mView.findViewById(R.id.tv_gendan_count);

        gridview=(GridView)mView.findViewById(R.id.gridview);
		// The adapter starts with no list, and getCount then substitutes an empty one, so the grid
		// shows nothing until setData supplies orders.
		shiDanAdapter = new ShiDanAdapter();
		gridview.setAdapter(shiDanAdapter);
	}

	public void setData(final Activity activity, RDNewmarketsIndexBean.RDNewmarketsBean recommend) {
		// A null bean returns early and leaves earlier content and listeners as they were.
		if(recommend==null){
            return;
        }
		this.activity = activity;
		// The summary-block listeners are attached only here, so they respond only after the first
		// setData with a non-null bean.
		shidan_expert_rlayout.setOnClickListener(this);
		shidan_recommened_rlayout.setOnClickListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The handler reads the orders field at tap time, so it sees lists from later
				// setData calls; positions line up because the adapter was given the same list.
				if(ShiDanRecommendView.this.orders!=null &&ShiDanRecommendView.this.orders.size()>0) {
					OrderDetailActivity.show(activity,orders.get(position).order_id);
				}
			}
		});
		MarketOrderRecommend order_recommend = recommend.order_recommend;
		if(order_recommend!=null) {
			if (order_recommend.getOrder_title() != null) {
				tv_total_money_label.setText(order_recommend.getOrder_title().total_bonus_txt);
				tv_total_money.setText(order_recommend.getOrder_title().total_bonus);
			}
			if (order_recommend.getOrder_expert() != null) {
				tv_shidan_expert_count_label.setText(order_recommend.getOrder_expert().expert_txt);
				tv_shidan_expert_count.setText(order_recommend.getOrder_expert().expert_num);
				orderExpertChildList = order_recommend.getOrder_expert().getExperts();
				// Tiles follow the expert count: 2 fills both tiles; 1 fills the left tile and
				// puts the right one in its placeholder state. Zero, null or more than two puts
				// both tiles in placeholder state, so three experts show two placeholders.
				if (orderExpertChildList != null && orderExpertChildList.size() == 2) {
					left_item_view.setData(orderExpertChildList.get(0));
					right_item_view.setData(orderExpertChildList.get(1));
				} else if (orderExpertChildList != null && orderExpertChildList.size() == 1) {
					left_item_view.setData(orderExpertChildList.get(0));
					right_item_view.setDataView();
				} else {
					left_item_view.setDataView();
					right_item_view.setDataView();
				}
			}
			if (order_recommend.getOrder_recommend() != null) {
				tv_fabu_count_label.setText(order_recommend.getOrder_recommend().total_num_txt);
				// Concatenating with an empty string turns total_num into its string form before
				// it is shown.
				tv_fabu_count.setText("" + order_recommend.getOrder_recommend().total_num);
				tv_gendan_count_label.setText(order_recommend.getOrder_recommend().total_people_num_txt);
				tv_gendan_count.setText(order_recommend.getOrder_recommend().total_people_num);
				orders = order_recommend.getOrder_recommend().getOrders();
				// When the order list is null, the adapter keeps the items it last received.
				if (orders != null) {
					shiDanAdapter.setData(orders);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.shidan_expert_rlayout) {
			// The cast requires this view to be created with an Activity context; any other
			// context throws ClassCastException here.
			ShidanExpertListActivity.show((Activity) mContext);

		} else if (id == R.id.shidan_recommened_rlayout) {
			ShidanRecommendListActivity.show((Activity) mContext);
		}else if (id == R.id.left_item_view) {
			// The left tile opens the first expert's home page only when there is at least one
			// expert and also at least one order; "3" and 0 are passed as they stand.
			if (orderExpertChildList != null && orderExpertChildList.size() > 0) {
				if(orders!=null && orders.size() > 0) {
					PersonalHomePageActivity3.show(activity, orderExpertChildList.get(0).user_id, "3", 0);
				}
			}
		} else if (id == R.id.right_item_view) {
			// The right tile needs exactly two experts, the same case in which setData filled it
			// with expert data.
			if (orderExpertChildList != null && orderExpertChildList.size() == 2) {
				PersonalHomePageActivity3.show(activity, orderExpertChildList.get(1).user_id,"3",0);
			}
		}
	}
    /**
     * Grid adapter over the order list. Both setData and getCount replace a null list with an
     * empty one, so the count is 0 rather than an exception.
     */
    class ShiDanAdapter extends BaseAdapter{
        List<MarketOrderRecommend.OrderItem> mList ;
        public void setData(List<MarketOrderRecommend.OrderItem> list) {
            mList = list;
            if(mList==null){
                mList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            if(mList==null){
                mList = new ArrayList<>();
            }
            return mList.size();
        }

        /**
         * Every position returns null here and 0 from getItemId, so item taps look up orders by
         * position instead of through the adapter.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder ;
			View mView;
			// A new cell is inflated and its child views are cached in a Holder stored as its tag.
			// A recycled cell reuses that Holder, so each cell runs findViewById only once.
			if(convertView==null){
				 holder = new Holder();
				 mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_item, null);
				holder.tv_title = (TextView)mView.findViewById(R.id.tv_title);
				holder.tv_name = (TextView)mView.findViewById(R.id.tv_name);
				holder.tv_return_value = (TextView)mView.findViewById(R.id.tv_return_value);
				holder.tv_see_status = (TextView)mView.findViewById(R.id.tv_see_status);
				holder.iv_status = (ImageView)mView.findViewById(R.id.iv_status);
				holder.iv_icon = (ImageView)mView.findViewById(R.id.iv_icon);
				mView.setTag(holder);
			}else{
				 mView = convertView;
				 holder = (Holder)mView.getTag();
			}
			MarketOrderRecommend.OrderItem orderItem = mList.get(position);
			setDataView(orderItem, holder);
            return mView;
        }
    }
	/**
	 * Binds one order into a cell's cached views. A null order or holder returns at once, and the
	 * cell keeps whatever it showed before.
	 */
	void setDataView(final MarketOrderRecommend.OrderItem orderItem, Holder holder) {
		if(orderItem==null||holder==null){
            return;
        }
		holder.tv_title.setText(orderItem.title);
		// A failure to start the avatar load is caught and printed, so the remaining fields are
		// still bound.
		try {
			GlideImageUtil.getInstance().glideCircleLoadImage(mContext,orderItem.avatar,holder.iv_icon,4, R.drawable.error_heard);
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.tv_name.setText(orderItem.user_name);
		holder.tv_return_value.setText(orderItem.multiple_txt);//收益倍数
		// secret_type 2 gets the red outline and red text; any other value gets the orange pair.
		// Both cases show secret_txt.
		if(orderItem.secret_type==2){//加密
			holder.tv_see_status.setBackgroundResource(R.drawable.shape_e34444_stroke_circle);
			holder.tv_see_status.setTextColor(getResources().getColor(R.color.color_E33C1C));
		}else {
			holder.tv_see_status.setBackgroundResource(R.drawable.shape_ff9600_stroke_circle);
			holder.tv_see_status.setTextColor(getResources().getColor(R.color.score_yellow_bg));
		}
		holder.tv_see_status.setText(orderItem.secret_txt);
		// hot_or_new 1 shows the hot icon; every other value, including 0, shows the new icon.
		if(orderItem.hot_or_new==1) {//1：hot
			holder.iv_status.setImageResource(R.drawable.iv_hot);
		}else{//new
			holder.iv_status.setImageResource(R.drawable.iv_new);
		}
	}
	 /**
	  * Caches a grid cell's child views so binding skips repeated lookups.
	  */
	 class Holder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_return_value;
        TextView tv_see_status;
        ImageView iv_status;
        ImageView iv_icon;
    }
}
