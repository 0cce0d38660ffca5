/*
 * Builds one home-page section of markets content from an RDNewmarketsIndexBean, in one of five
 * modes picked by an int type: expert cards, intelligence items, recommendations, a match list or
 * a purchase grid. The host fills it through inflateViewWithData, which passes everything to
 * setData. setData sets the title, tips and arrow, then hands off to one builder. Modes 1 to 3
 * clear and refill the ll_one, ll_two and ll_three rows with item views, and modes 4 and 5 bind a
 * GridView adapter. The activity and handler saved by setData are passed to the item views and
 * used by later clicks, so setData must run before any of them.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.RecommendBoxActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.fragment.RecommendedMarketsFragment2;

import java.util.ArrayList;

/**
 * Implements the fragment's IInflateViewData so the fragment can fill this section without knowing
 * its type.
 */
public class RecommendMarketsAllView extends LinearLayout implements View.OnClickListener,
        RecommendedMarketsFragment2.IInflateViewData {

    private RelativeLayout rl_title;
    private TextView tv_recommend_market;
    private TextView tv_title;
    private TextView tv_tips;
    private ImageView im_reght;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_three;
    private View view_two;
    private View view_three;
    private GridView gridview;

    /**
     * Set only by setData and null before it; passed to every item view and to the screens opened
     * from them.
     */
    private Activity myActivity;
    private Handler handler;

    /**
     * A new adapter is created on each setHotEvent call; the field holds the latest one.
     */
    private MaketsEvenAdapter eventadapter;
    private MaketsBuyAdapter buyadapter;

    /**
     * Time in milliseconds of the last match-list click, updated on every click. The next click
     * passes it, with the current time, to Tools.LongSpace to decide whether to open the match.
     */
    private long last_time;

    /**
     * Passes all arguments unchanged to setData.
     */
    @Override
    public void inflateViewWithData(Activity activity, String title, String tips, boolean showArrow, int type, RDNewmarketsIndexBean rdiBean, Handler handler) {
        setData(activity, title, tips, showArrow, type, rdiBean, handler);
    }

    public RecommendMarketsAllView(Context context) {
        super(context);
        initview();
    }

    public RecommendMarketsAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public void initview() {
        // Inflating with this as root attaches the layout's children to this view, so findViewById
        // on this finds them; the returned view is this.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recommended_markets_view1,
                this);
        initNeckView(view);
    }

    private void initNeckView(View view) {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        im_reght = (ImageView) findViewById(R.id.im_reght);
        ll_one = (LinearLayout) findViewById(R.id.ll_one);
        ll_two = (LinearLayout) findViewById(R.id.ll_two);
        ll_three = (LinearLayout) findViewById(R.id.ll_three);
        view_two = findViewById(R.id.view_two);
        view_three = findViewById(R.id.view_three);
        gridview = (GridView) findViewById(R.id.gridview);
        tv_recommend_market = (TextView) view.findViewById(R.id.tv_recommend_market);
    }


    /**
     * type picks the builder: 1 experts, 2 intelligence, 3 recommendations, 4 match list, 5
     * purchase show. Any other value changes only the title, tips and arrow.
     */
    void setData(Activity activity, String title, String tips, boolean showArrow, int type, RDNewmarketsIndexBean rdiBean, Handler handler) {
        myActivity = activity;
        this.handler = handler;
        tv_title.setText(title);
        // TextUtils.isEmpty also treats null as empty, so a null tips hides the tips line with
        // GONE.
        if (!TextUtils.isEmpty(tips)) {
            tv_tips.setVisibility(VISIBLE);
            tv_tips.setText(tips);
        } else {
            tv_tips.setVisibility(GONE);
        }

        if (showArrow) {
            im_reght.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the title layout does not
            // shift.
            im_reght.setVisibility(INVISIBLE);
        }
        // The builders index lists at fixed positions and chain getters without null checks. An
        // IndexOutOfBounds or NullPointerException stops the build wherever it happens, and this
        // catch swallows it.
        try {

            switch (type) {

                case 1:
                    setVipdata(rdiBean);
                    break;
                case 2:
                    setMarketsInfo(rdiBean);
                    break;
                case 3:
                    setHotmarket(rdiBean);
                    break;
                case 4:
                    setHotEvent(rdiBean);
                    break;
                case 5:
                    setBuyshow(rdiBean);
                    break;
            }

        } catch (Exception e) {
            // incomplete data leaves the section partly filled
        }

    }

    private void setVipdata(final RDNewmarketsIndexBean rdiBean) {
        ll_one.setVisibility(VISIBLE);
        view_two.setVisibility(VISIBLE);
        ll_two.setVisibility(VISIBLE);
        ll_one.removeAllViews();
        // The first row always takes experts 0 and 1, so a list with fewer than two experts throws
        // here.
        for (int i = 0; i < 2; i++) {
            MarketsViponeitemView bottomitemView = new MarketsViponeitemView(getContext());
            bottomitemView.setData(myActivity, rdiBean.getData().getExpert().get(i));
            bottomitemView
                    .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            ll_one.addView(bottomitemView);
        }
        ll_two.removeAllViews();
        // Sets the number of cells in the second row. For 6 or more experts it is 4; otherwise it
        // is size minus 1. For example, 5 experts give 4 and 3 experts give 2.
        int line = 0;
        if (rdiBean.getData().getExpert().size() >= 6) {
            line = 4;
        } else {
            line = rdiBean.getData().getExpert().size() - 1;
        }
        for (int i = 0; i < line; i++) {
            MarketsViptwoitemView bottomitemView = new MarketsViptwoitemView(getContext());
            // For a user flagged as an expert, each cell shows an expert starting at index 2; 6 or
            // more experts give indices 2 to 5. Otherwise the last cell gets a null expert with
            // the flag true and the dictionary href, so 6 or more experts give indices 2 to 4 plus
            // that link cell.
            if ((rdiBean.getData().getUser().getExpert().getIs_expert().equals("1"))) {
                if (rdiBean.getData().getExpert().size() < 6) {
                    if (i == line - 1) {
                        // With fewer than six experts the last cell is dropped by leaving the loop;
                        // the title click listener below is still set.
                        break;
                    }
                }
                bottomitemView.setData(myActivity, rdiBean, rdiBean.getData().getExpert().get(i + 2),
                        false, "");
            } else {
                if (i == line - 1) {
                    bottomitemView.setData(myActivity, rdiBean, null, true,
                            rdiBean.getData().getDictionary().getExpert().getHref());
                } else {
                    bottomitemView.setData(myActivity, rdiBean, rdiBean.getData().getExpert().get(i + 2),
                            false, "");
                }
            }
            bottomitemView
                    .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            ll_two.addView(bottomitemView);
        }
        rl_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts getContext() to Activity, so this view must have been created with an
                // Activity context.
                ClutterFunction.pageShow((Activity) getContext(), rdiBean.getData().getDictionary().getExpert().getHref_jump(), "", 0, "");
            }
        });
    }


    private void setMarketsInfo(final RDNewmarketsIndexBean rdiBean) {
        ll_one.setVisibility(VISIBLE);
        ll_two.setVisibility(VISIBLE);
        ll_three.setVisibility(VISIBLE);
        view_two.setVisibility(VISIBLE);
        view_three.setVisibility(VISIBLE);
        ll_one.removeAllViews();

        // Reads the size before the list is used, so a null oversea list throws here and the
        // section stays empty.
        Logger.i("-----oversea--->" + rdiBean.getData().getOversea().size());
        ArrayList<RDNewmarketsIndexBean.overseaBean> infolist = rdiBean.getData().getOversea();

        try {
            // If StrUtil.getQingbaoList throws, infolist keeps the unprocessed oversea list.
            infolist = StrUtil.getQingbaoList(rdiBean.getData().getOversea());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("-----oversea--1->" + infolist.size());


        // The badge shows the count StrUtil.getAppNoticeCount returns for key 2, hidden at zero;
        // the text is set in both branches.
        if(StrUtil.getAppNoticeCount(2)>0){
            tv_recommend_market.setVisibility(VISIBLE);
            tv_recommend_market.setText(StrUtil.getAppNoticeCount(2)+"条新情报");
        }else{
            tv_recommend_market.setVisibility(GONE);
            tv_recommend_market.setText(StrUtil.getAppNoticeCount(2)+"条新情报");
        }
        // Rows one and two take fixed indices 0 to 1 and 2 to 3, so the list needs at least four
        // items.
        for (int i = 0; i < 2; i++) {
            MarketsInfooneitemView bottomitemView = new MarketsInfooneitemView(getContext());
            bottomitemView.setData(myActivity, infolist.get(i));
            bottomitemView
                    .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            ll_one.addView(bottomitemView);
        }
        ll_two.removeAllViews();
        for (int i = 0; i < 2; i++) {
            MarketsInfotwoitemView bottomitemView = new MarketsInfotwoitemView(getContext());
            bottomitemView.setData(myActivity, infolist.get(i + 2));
            bottomitemView
                    .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            ll_two.addView(bottomitemView);
        }
        ll_three.removeAllViews();
        // Third row: 8 or more items give 4 cells, otherwise size minus 3. The last cell is a null
        // link cell flagged true, and the others take items from index 4. For example, 6 items
        // give 3 cells: items 4 and 5 plus the link cell.
        int line = 0;
        if (infolist.size() >= 8) {
            line = 4;
        } else {
            line = infolist.size() - 3;
        }
        for (int i = 0; i < line; i++) {
            MarketsInfothreeitemView bottomitemView = new MarketsInfothreeitemView(getContext());
            if(i==line-1){
                bottomitemView.setData(myActivity, rdiBean, null, true,handler);

            }else{
                bottomitemView.setData(myActivity, rdiBean, infolist.get(i + 4), false,handler);
            }
            bottomitemView
                    .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            ll_three.addView(bottomitemView);
        }
        rl_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("-------点击------》" + rdiBean.getData().getDictionary().getOversea().getHref_jump());
                ClutterFunction.pageShow((Activity) getContext(), rdiBean.getData().getDictionary().getOversea().getHref_jump() , "", 0, "");
            }
        });
    }

    private void setHotmarket(final RDNewmarketsIndexBean rdiBean) {
        ll_one.setVisibility(VISIBLE);
        ll_two.setVisibility(VISIBLE);
        view_two.setVisibility(VISIBLE);
        ll_one.removeAllViews();
        // ll_one has already been cleared, so missing or empty recommendations leave an empty
        // first row. The title listener from any earlier call stays in place.
        if (rdiBean.getData() == null || rdiBean.getData().getRecommend() == null || rdiBean.getData().getRecommend().size() <= 0) {
            return;
        }
        ArrayList<RDNewmarketsIndexBean.recommendBean> infolist = rdiBean.getData().getRecommend();
        try {
            // If StrUtil.getRecommendList throws, infolist keeps the original recommend list.
            infolist = StrUtil.getRecommendList(rdiBean.getData().getRecommend());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same badge logic as the intelligence section, but with notice key 1 and a "new
        // recommendations" label.
        if(StrUtil.getAppNoticeCount(1)>0){
            tv_recommend_market.setVisibility(VISIBLE);
            tv_recommend_market.setText(StrUtil.getAppNoticeCount(1)+"条新推荐");
        }else{
            tv_recommend_market.setVisibility(GONE);
            tv_recommend_market.setText(StrUtil.getAppNoticeCount(1)+"条新推荐");
        }
        // Both rows are built only for more than two items. ll_two is cleared only inside this
        // branch, so with two or fewer items it keeps its earlier children.
        if (infolist.size() > 2) {
            for (int i = 0; i < 2; i++) {
                MarketsHotoneitemView bottomitemView = new MarketsHotoneitemView(getContext());
                bottomitemView.setData(myActivity, infolist.get(i),handler);
                bottomitemView
                        .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                ll_one.addView(bottomitemView);
            }
            ll_two.removeAllViews();
            // For 6 or more items there are 4 cells, otherwise size minus 1, with the last one a
            // link cell. For example, 4 items give items 2 and 3 plus the link cell.
            int line = 0;
            if (infolist.size() >= 6) {
                line = 4;
            } else {
                line = infolist.size() - 1;
            }
            for (int i = 0; i < line; i++) {
                MarketsHottwoitemView bottomitemView = new MarketsHottwoitemView(getContext());
                if (i == line - 1) {
                    bottomitemView.setData(myActivity, rdiBean, null, true,handler);
                } else {
                    bottomitemView.setData(myActivity, rdiBean, infolist.get(i + 2), false,handler);
                }
                bottomitemView
                        .setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                ll_two.addView(bottomitemView);
            }
        }
        rl_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("-------点击--11----》" + rdiBean.getData().getDictionary().getRecommend().getHref());
                // Unlike the expert and intelligence sections, this opens the dictionary href
                // rather than href_jump.
                ClutterFunction.pageShow((Activity) getContext(), rdiBean.getData().getDictionary().getRecommend().getHref(), "", 0, "");
            }
        });
    }

    private void setHotEvent(final RDNewmarketsIndexBean rdiBean) {
        gridview.setVisibility(VISIBLE);
        eventadapter = new MaketsEvenAdapter(myActivity);
        // One column turns the grid into a vertical list of matches.
        gridview.setNumColumns(1);
        gridview.setAdapter(eventadapter);
        gridview.setFocusable(false);
        eventadapter.setList(rdiBean.getData().getMatch_info());
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the clicked match by position in the bean's match_info list, the same
                // list given to the adapter, so positions line up.
                RDNewmarketsIndexBean.match_infoBean infobean = rdiBean.getData().getMatch_info().get(position);
                // last_time is reset in both branches, so each click is measured against the
                // previous click, whether or not that click opened a screen.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    RecommendBoxActivity.show(myActivity, 0, infobean.getMatch_id(), infobean.getMatchInfo().getHome_name(), infobean.getMatchInfo().getAway_name(), "");
                } else {
                    last_time = System.currentTimeMillis();
                }

            }
        });
    }

    private void setBuyshow(final RDNewmarketsIndexBean rdiBean) {
        gridview.setVisibility(VISIBLE);
        // Two columns lay out the purchase-show items in pairs.
        gridview.setNumColumns(2);
        buyadapter = new MaketsBuyAdapter(myActivity);
        gridview.setAdapter(buyadapter);
        gridview.setFocusable(false);
        buyadapter.setList(rdiBean.getData().getBuyShow());
        // This mode sets no item click listener; only the title row reacts to clicks.
        rl_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClutterFunction.pageShow((Activity) getContext(), rdiBean.getData().getDictionary().getBuyShow().getHref(), "", 0, "");
            }
        });

    }

    @Override
    public void onClick(final View v) {
        // A logged-out user is sent to login first, and onClickLogic runs only after a successful
        // login. A failed login does nothing.
        if (PersonSharePreference.isLogInState(myActivity)) {
            onClickLogic(v);
        } else {
            LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    onClickLogic(v);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    public void onClickLogic(View view) {
        view.getId();
    }

}
