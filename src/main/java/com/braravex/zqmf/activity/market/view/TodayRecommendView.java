/*
 * Shows today's recommended matches under a title. setData clears the container and adds one
 * TodayRecomItemView per bean, so each call replaces every row. An inner adapter can also bind the
 * same beans into recycled adapter_today_item cells through setDataView and a Holder. That path
 * writes home and away into one combined match-name field and shows the counts without the
 * preference check the row view applies.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.MarketToadyRecommend;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendView extends RelativeLayout implements View.OnClickListener{
	Context mContext;
	TodayAdapter todayAdapter;
	private TextView tv_today_title;
	private LinearLayout ll_today_recommend;
	private Activity myActivity;
	public TodayRecommendView(Context context) {
		// Delegates with null attrs, so both constructors run initview and then initListeners.
		this(context, null);
	}
	public TodayRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
		initview(context);
		// initListeners must follow initview, because it uses the title view that initview looks
		// up.
		initListeners();
    }

	private void initview(Context context) {
		mContext = context;
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mView = mInflater.inflate(R.layout.recommended_markets_today,this,true);
		tv_today_title = (TextView)mView.findViewById(R.id.tv_today_title);
        ll_today_recommend = mView.findViewById(R.id.ll_today_recommend);
		todayAdapter = new TodayAdapter();
	}
	void initListeners() {
        tv_today_title.setOnClickListener(this);
	}

    public void setData(final List<MarketToadyRecommend> todayRecommends) {
		// Clearing first makes repeated calls replace rows instead of adding more. A null or empty
		// list leaves the container empty.
		ll_today_recommend.removeAllViews();
		if(todayRecommends!=null&&todayRecommends.size()>0) {
			for(MarketToadyRecommend recommend :todayRecommends){
				// Each row is built with this panel's context, which the row casts to Activity
				// when tapped.
				TodayRecomItemView recomItemView = new TodayRecomItemView(mContext);
				recomItemView.initData(recommend);
				ll_today_recommend.addView(recomItemView);
			}
        }
	}

	@Override
	public void onClick(View v) {
         v.getId();
	}
    /**
     * Adapter over the recommendation beans. setData and getCount replace a null list with an
     * empty one, so a missing list counts as 0.
     */
    class TodayAdapter extends BaseAdapter{
        List<MarketToadyRecommend> mList ;
        public void setData(List<MarketToadyRecommend> list) {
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
         * Every position returns null here and 0 from getItemId; the beans are reached only
         * through mList by position.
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
            View mView ;
            // A new cell is inflated with no parent and its child views are cached in a Holder
            // tag; a recycled cell reuses its Holder.
            if(convertView==null){
                holder = new Holder();
                mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_today_item, null);
                holder.tv_title = (TextView)mView.findViewById(R.id.tv_title);
                holder.tv_match_name= (TextView)mView.findViewById(R.id.tv_match_name);
                holder.tv_shidan_score= (TextView)mView.findViewById(R.id.tv_shidan_score);
                holder.tv_shidan_name= (TextView)mView.findViewById(R.id.tv_shidan_name);
                holder.tv_fenxi_score= (TextView)mView.findViewById(R.id.tv_fenxi_score);
                holder.tv_fenxi_name= (TextView)mView.findViewById(R.id.tv_fenxi_name);
                mView.setTag(holder);
            }else{
                mView = convertView;
                holder = (Holder)mView.getTag();
            }
            MarketToadyRecommend marketToadyRecommend = mList.get(position);
            setDataView(marketToadyRecommend, holder);
            return mView;
        }
    }
	/**
	 * Binds one bean into a cached cell. A null bean or holder returns at once; getMatchInfo is
	 * called without a check, so the bean must carry match info.
	 */
	void setDataView(final MarketToadyRecommend todayBean, Holder holder) {
		if(todayBean==null||holder==null){
            return;
        }
		// Same title format as the row view: league, then month-day hours:minutes, then weekday.
		holder.tv_title.setText(todayBean.getMatchInfo().getLeague_name()+" " + Tools.getStringToStr(todayBean.getMatchInfo().getMatch_time(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm")+" " +todayBean.getMatchInfo().getJc_weekday());
		// Joins both team names, so home "A" and away "B" show as "A vs B".
		holder.tv_match_name.setText(todayBean.getMatchInfo().getHome_name()+ " vs " + todayBean.getMatchInfo().getAway_name());
		holder.tv_fenxi_score.setText(todayBean.analystNum);
		holder.tv_fenxi_name.setText(todayBean.analyst_num_txt);
		holder.tv_shidan_name.setText(todayBean.recommend_num_txt);
		holder.tv_shidan_score.setText(""+ todayBean.recommend_num);
	}
	 /**
	  * Caches one cell's child views for reuse across bindings.
	  */
	 class Holder {
        TextView tv_title;
        TextView tv_match_name;
        TextView tv_shidan_score;
        TextView tv_shidan_name;
        TextView tv_fenxi_score;
        TextView tv_fenxi_name;
    }
}
