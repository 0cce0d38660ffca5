/*
 * Builds the header of a circle home screen. It inflates its layout into itself, binds the child
 * views, and setAllData then fills every section from one CircleHomeBean.HomeBean: top banner or
 * single image, paged entrance grid, a two-panel rolling intelligence ticker, a team grid, a star
 * pager, a match pager and a scrolling win-record line. setAllData must run before any click or
 * ticker callback, because it sets myActivity and homeBeans, which those callbacks read. The
 * ticker keeps its place in shared fields (huanmak, isIndex, isNot, isStart) and keeps going
 * because its animation listeners call pullIn again, while the win-record line reloads itself
 * after a 50-second delay following each successful request.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleheadInfoAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleheadQiuduiAdapter;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.IndexOverseaAdapter;
import com.braravex.zqmf.activity.message.CiecleboxViewAdapter;
import com.braravex.zqmf.activity.message.HotNewsHeaderView;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.adapter.CircleAdapter;
import com.braravex.zqmf.adapter.CircleHomeAdapter;
import com.braravex.zqmf.bean.BetWinrecordBean;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.IndexAnimPointView;
import com.braravex.zqmf.views.ScrollPoints1;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that clicks routed to this view pass a login check in onClick
 * before onClickLogic runs.
 */
public class CircleHeadView extends LinearLayout implements View.OnClickListener {

    /**
     * Banner carousel used when there are two or more ads; startLoopAd and stopLoopAd forward to
     * it.
     */
    private HotNewsHeaderView headerViewimag;
    private RelativeLayout rl_market;
    private View rl_market_2;
    private View rl_view;
    private View rl_view_1;
    private View rl_view_2;
    private View rl_posts_intelligence;
    private TextView tv_title;
    private TextView tv_title_1;
    private TextView tv_title_2;
    private TextView tv_market_time_1;
    private TextView tv_market_time_2;
    private TextView tv_market1;
    private TextView tv_market2;
    private MyGridView gridviewinfo;
    private MyGridView gridview2;
    /**
     * Screen width is read once when the view is created; the banner height is 0.43 of it, so a
     * 1080-pixel width gives (int) 464.4 = 464 pixels.
     */
    private int gvWidth = DeviceUtil.getScreenPixelsWidth();
    /**
     * Holds the entrance item tapped last; each tap on any entrance page overwrites it.
     */
    private RDmarketsIndexBean.ImgBean imgBean = new RDmarketsIndexBean.ImgBean();
    private CircleheadInfoAdapter infoAdapter;
    private CircleHomeBean.StationInfoBean stationInfoBean = new CircleHomeBean.StationInfoBean();
    private CiecleboxViewAdapter boxViewAdapter;
    private CircleAdapter circleAdapter;
    /**
     * Index of the station group shown in gridview2; ll_huan clicks advance it and wrap to 0, and
     * item clicks read the same group, so positions match the screen.
     */
    private int huan = 0;
    private ImageView im_guanggao;
    private View v_line_guangao_up;
    private View v_line_guangao_down;
    private View v_line_guangao_down0;
    private MyGridView gridview_qiudui;
    private CircleheadQiuduiAdapter qiuduiAdapter;
    private TextView tv_winrecord;
    private ImageView im_oneimage;
    private View ll_star;
    private RelativeLayout rl_people;
    private RelativeLayout ll_moerpeople;
    private LinearLayout ll_win_record;
    private TextView tv_peoplenum;
    private TextView tv_huan;
    private LinearLayout ll_huan;
    private LinearLayout ll_rq_qutouzhu;

    /**
     * Both constructors inflate and bind the layout straight away, so the child fields are set
     * before any public method can be called.
     */
    public CircleHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();

    }

    public CircleHeadView(Context context) {
        super(context);
        initview();

    }

    public void initview() {
        // With this as root, inflate attaches the layout to this view and returns this, so
        // findViewById and layout.findViewById below search the same tree.
        initNeckView(LayoutInflater.from(getContext()).inflate(
                R.layout.circle_home2_layout, this));
    }

    private void initNeckView(View view) {
        View layout = view;
        rl_market_2 = findViewById(R.id.rl_market_2);
        rl_view = findViewById(R.id.rl_view);
        rl_view_1 = findViewById(R.id.rl_view_1);
        rl_view_2 = findViewById(R.id.rl_view_2);
        rl_posts_intelligence = findViewById(R.id.rl_posts_intelligence);
        ll_star = findViewById(R.id.ll_star);
        tv_title_1 = (TextView) findViewById(R.id.tv_title_1);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_2 = (TextView) findViewById(R.id.tv_title_2);
        tv_market_time_1 = (TextView) findViewById(R.id.tv_market_time_1);
        tv_market_time_2 = (TextView) findViewById(R.id.tv_market_time_2);

        mStarViewPager = (ViewPager) findViewById(R.id.index_oversea_vp);
        mStarScrollPoints1 = (IndexAnimPointView) findViewById(R.id.index_oversea_vp_scrollpoint);

        headerViewimag = (HotNewsHeaderView) layout.findViewById(R.id.headerView);
        im_oneimage = (ImageView) layout.findViewById(R.id.im_oneimage);
        v_viewpager1 = (ViewPager) layout.findViewById(R.id.v_viewpager1);
        s_scrollpoint1 = (ScrollPoints1) layout.findViewById(R.id.s_scrollpoint1);
        gridviewinfo = (MyGridView) layout.findViewById(R.id.gridviewinfo);
        gridview_qiudui = (MyGridView) layout.findViewById(R.id.gridview_qiudui);
        tv_winrecord = (TextView) layout.findViewById(R.id.tv_winrecord);
        ll_rq_qutouzhu = (LinearLayout) layout.findViewById(R.id.ll_rq_qutuzhu);

        // A TextView runs a marquee ellipsize only while it is selected or focused; selecting it
        // lets the win-record text scroll without focus.
        tv_winrecord.setSelected(true);
        tv_market1 = (TextView) layout.findViewById(R.id.tv_market1);
        tv_market2 = (TextView) layout.findViewById(R.id.tv_market2);
        viewpager = (ViewPager) layout.findViewById(R.id.v_viewpager);
        scrollpoint = (IndexAnimPointView) layout.findViewById(R.id.s_scrollpoint);
        rl_people = (RelativeLayout) layout.findViewById(R.id.rl_people);
        ll_moerpeople = (RelativeLayout) layout.findViewById(R.id.ll_moerpeople);
        tv_peoplenum = (TextView) layout.findViewById(R.id.tv_peoplenum);
        tv_huan = (TextView) layout.findViewById(R.id.tv_huan);
        ll_huan = (LinearLayout) layout.findViewById(R.id.ll_huan);
        gridview2 = (MyGridView) layout.findViewById(R.id.gridview2);
        im_guanggao = (ImageView) layout.findViewById(R.id.im_guanggao);
        v_line_guangao_up = layout.findViewById(R.id.v_line_guangao_up);
        v_line_guangao_down0 = layout.findViewById(R.id.v_line_guangao_down0);
        v_line_guangao_down = layout.findViewById(R.id.v_line_guangao_down);
        ll_win_record = (LinearLayout) layout.findViewById(R.id.ll_win_record);
        rl_market = (RelativeLayout) layout.findViewById(R.id.rl_market_1);

    }

    /**
     * Starts as an empty bean and is replaced by setAllData; every section and click handler reads
     * from it.
     */
    private CircleHomeBean.HomeBean homeBeans = new CircleHomeBean.HomeBean();
    /**
     * Null until setAllData runs; adapters, image loading and navigation use it as their context.
     */
    private Activity myActivity;

    /**
     * Fills all sections in a fixed order. homeBean must be non-null, and getEntrance() and
     * getAd_img() are dereferenced without checks, so they must be non-null too. Calling it again
     * builds fresh adapters and restarts the ticker from item 0.
     */
    public void setAllData(Activity activity, final CircleHomeBean.HomeBean homeBean) {
        this.myActivity = activity;
        this.homeBeans = homeBean;
        circleAdapter = new CircleAdapter(myActivity);
        // A new CircleAdapter is attached on every call, so station data set earlier is dropped.
        gridview2.setAdapter(circleAdapter);
        //顶部广告
        setImgview();
        //入口列表
        if (homeBeans.getEntrance().size() > 0) {
            setList();
        }
        // 热门情报轮播
        isIndex = true;
        isNot = false;
        isStart = true;
        huanmak = 0;
        pullIn();
        setQiudui();
        setwinrecords();
        setStarOversea();
        setMatch(homeBeans.getMatch_info());
        ll_win_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the homeBean passed to this call, so the jump target is fixed when
                // setAllData runs.
                ClutterFunction.pageShow((Activity) getContext(),
                        homeBean.getTo_bet_jump(), "", 0, "");
            }
        });
        tv_winrecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to ll_win_record so both views open the same target.
                ll_win_record.performClick();
            }
        });
        // Only the string "1" shows the middle ad. Any other value hides the image and the upper
        // divider, and v_line_guangao_down0 keeps whatever visibility it had.
        if (homeBeans.getAd_img().getAd_is_show().equals("1")) {
            im_guanggao.setVisibility(View.VISIBLE);
            v_line_guangao_up.setVisibility(View.VISIBLE);
            v_line_guangao_down0.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, homeBeans.getAd_img().getAd(), im_guanggao);
            im_guanggao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the ad link from homeBeans at click time and logs the tap under the
                    // home_page_middle key.
                    ClutterFunction.pageShow((Activity) getContext(),
                            homeBeans.getAd_img().getAd_href(), "", 0, "");
                    AdLogUtil
                            .getInstance()
                            .addAdLog(myActivity, "home_page_middle",
                                    "", "", "");
                }
            });
        } else {
            im_guanggao.setVisibility(View.GONE);
            v_line_guangao_up.setVisibility(View.GONE);
        }

    }

    private IndexOverseaAdapter mAdapter;
    /**
     * Pager for the oversea star cards; ll_star wraps it and is hidden when there are none.
     */
    private ViewPager mStarViewPager;
    private IndexAnimPointView mStarScrollPoints1;

    private void setStarOversea() {
        // A null or empty list hides the whole star section through ll_star.
        final List OverseaIndexBeans = homeBeans.getIndexOversea();

        if (OverseaIndexBeans != null && OverseaIndexBeans.size() > 0) {
            mAdapter = new IndexOverseaAdapter(OverseaIndexBeans, myActivity, homeBeans.getIndexOverseaConfig());
            mStarViewPager.setAdapter(mAdapter);
            mStarScrollPoints1.initPoints(getContext(), OverseaIndexBeans.size(), 0, R.drawable.point_blu0_focus, R.drawable.ic_app_shape);
            ll_star.setVisibility(View.VISIBLE);
            mStarViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageSelected(int index) {
                    // Maps the page to a dot by taking it modulo the item count: with 3 items,
                    // page 4 lights dot 1, and page 0 stays 0.
                    mStarScrollPoints1.changeSelectedPoint(index == 0 ? index : index % OverseaIndexBeans.size());
                }
            });
        } else {
            ll_star.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three layouts from the ad count. Two or more ads go to the carousel at 0.43 of
     * the screen width, exactly one goes to a plain ImageView with the same ratio and its own
     * click handler, and none hides both.
     */
    private void setImgview() {
        if (homeBeans.getAdvertising().size() > 1) {
            headerViewimag.setVisibility(View.VISIBLE);
            im_oneimage.setVisibility(View.GONE);
            headerViewimag.setImages(homeBeans.getAdvertising(), (int) (gvWidth * 0.43f));
        } else if (homeBeans.getAdvertising().size() > 0) {
            headerViewimag.setVisibility(View.GONE);
            im_oneimage.setVisibility(View.VISIBLE);
            Tools.setViewToImageRatio(im_oneimage, 0.43f);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, homeBeans.getAdvertising().get(0).getImg_url(), im_oneimage);
            im_oneimage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads item 0 at click time, so the target follows the current homeBeans
                    // rather than the one that was set when the listener was made.
                    RDmarketsIndexBean.ImgBean imgBean = homeBeans.getAdvertising().get(0);
                    ClutterFunction
                            .pageShow((Activity) getContext(),
                                    imgBean.getHref(),
                                    imgBean.getTitle(), 0, "");
                    // Logs the tap under the home_page_0 key.
                    AdLogUtil.getInstance().addAdLog(myActivity, "home_page_0", "", "", "");

                }
            });
        } else {
            headerViewimag.setVisibility(View.GONE);
            im_oneimage.setVisibility(View.GONE);

        }
    }

    /**
     * Forwards to the banner carousel; setAllData does not call it itself.
     */
    public void startLoopAd() {
        headerViewimag.startLoopAd();
    }

    public void stopLoopAd() {
        headerViewimag.stopLoopAd();
    }

    /**
     * Splits the entrance items into pages of five, one grid per page, inside v_viewpager1. With
     * 12 items the loop makes two full pages and the leftover branch adds a third page of 2, so
     * size is 3 and the dots are shown; with 5 items there is one page and the dots are hidden.
     */
    private void setList() {
        int w = DeviceUtil.getScreenPixelsWidth();
        int space = DeviceUtil.dip2px(10);
        // Six gaps fit across a page: left padding, four spacings between five columns, and right
        // padding. At 1080 pixels wide and 30 pixels per gap this gives (1080 - 180) / 5 = 180.
        int iconWidth = (w - space * 6) / 5;
        // Fixed pager height of 85 dp, applied together with the screen width at the end.
        int h = DeviceUtil.dip2px(85);

        List<View> v_list = new ArrayList();
        ArrayList<RDmarketsIndexBean.ImgBean> list = new ArrayList<RDmarketsIndexBean.ImgBean>();
        int size = 0;
        // True only when the whole list holds fewer than five items, which makes a single short
        // page; its grid then gets exactly as many columns as items, so 3 items spread over 3
        // columns.
        boolean less = homeBeans.getEntrance().size() < 5;
        for (RDmarketsIndexBean.ImgBean imageBean : homeBeans.getEntrance()) {
            list.add(imageBean);
            if (list.size() == 5) {
                v_list.add(createEmotionGridView(list, w, space, iconWidth, h, less));
                size = size + 1;
                // A fresh list is needed because each page's click handler keeps the list it was
                // given; clearing and reusing one list would change earlier pages.
                list = new ArrayList<RDmarketsIndexBean.ImgBean>();
            }
        }

        // Adds the last, partly filled page; a count that is a multiple of five leaves this list
        // empty, so nothing is added.
        if (list.size() > 0) {
            size = size + 1;
            v_list.add(createEmotionGridView(list, w, space, iconWidth, h, less));
        }

        if (size > 1) {
            s_scrollpoint1.initPoints(myActivity, size, 0);
            s_scrollpoint1.setVisibility(View.VISIBLE);
        } else {
            s_scrollpoint1.setVisibility(View.GONE);
        }
        EmotionPagerAdapter vp_adapter = new EmotionPagerAdapter(v_list);
        v_viewpager1
                .setAdapter(vp_adapter);
        v_viewpager1
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moves the dot to the selected page index directly, without the modulo
                        // used by the other pagers.
                        s_scrollpoint1.changeSelectedPoint(position);
                    }
                });

        // Set after the adapter, this fixes the pager at screen width by 85 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        v_viewpager1.setLayoutParams(params);
    }

    //创建一页入口网格
    private View createEmotionGridView(final ArrayList<RDmarketsIndexBean.ImgBean> list, int w, int space, int iconWidth, int h, boolean less) {
        // Inflates one page holding a grid of up to five entrance items; list is this page's slice
        // and is captured by its click handler.
        View view = LayoutInflater.from(myActivity)
                .inflate(R.layout.face_gridview, null);
        GridView gridView = (GridView) view
                .findViewById(R.id.myGridView);
        gridView.setBackgroundResource(R.color.white);
        gridView.setSelector(R.color.circle_common_line);
        if (less) {
            // less is decided for the whole entrance list, so a short last page that follows full
            // pages keeps five columns.
            gridView.setNumColumns(list.size());
        } else {
            gridView.setNumColumns(5);
        }
        // Padding and spacing both use space, matching the six gaps counted for iconWidth in
        // setList.
        gridView.setPadding(space, space, space, space);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);
        CircleHomeAdapter adapter = new CircleHomeAdapter(myActivity);
        adapter.setList(list);
        gridView.setAdapter(adapter);

        gridView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        // position counts within this page's slice, so list.get(position) is the
                        // tapped item.
                        imgBean = list.get(position);

                        // last_time is written in both branches and shared with the station grid,
                        // so the gap that Tools.LongSpace checks runs from the latest tap on
                        // either grid, not from the latest page opened.
                        if (Tools.LongSpace(System.currentTimeMillis(),
                                last_time)) {

                            last_time = System.currentTimeMillis();

                            ClutterFunction.pageShow((Activity) getContext(),
                                    imgBean.getHref(), imgBean.getTitle(), 0, "", true);
                        } else {
                            last_time = System.currentTimeMillis();
                        }
                    }
                });

        return view;

    }

    /**
     * Binds the banner list from homeBeans to the info grid through a new CircleheadInfoAdapter.
     */
    private void setInfohall() {
        infoAdapter = new CircleheadInfoAdapter(myActivity);
        gridviewinfo.setAdapter(infoAdapter);
        infoAdapter.setList(homeBeans.getBanner());

    }

    /**
     * Time in milliseconds of the last grid tap, used to drop taps that come too close together.
     */
    private long last_time = 0;

    /**
     * Index of the ticker item to show next; pullIn shows it and then advances it with
     * wrap-around.
     */
    private int huanmak = 0;
    private int TIME = 8000;

    /**
     * Drives the intelligence ticker with two panels: rl_market shows item huanmak and rl_market_2
     * shows a neighbour. On the first pass (isIndex), rl_market slides out while rl_market_2
     * slides in with the next item. After that, each call slides rl_market in, and the end of that
     * animation calls pullIn again while rl_market_2 slides out with the item just shown, so the
     * ticker runs at the pace of the animation resources. Null or empty data hides the section.
     */
    private void pullIn() {
        final int huangyi = 1;
        final ArrayList<CircleHomeBean.postsIntelligence> postsIntelligences = homeBeans.getPosts_intelligence();
        if (postsIntelligences != null && postsIntelligences.size() > 0) {
            int index = 0;
            if (isIndex) {
                // The neighbour is the next item on the first pass and the previous one
                // afterwards, both wrapping; with 3 items and huanmak 2, the first pass picks 0
                // and later passes pick 1.
                index = huanmak == postsIntelligences.size() - 1 ? 0 : huanmak + huangyi;
            } else {
                if (huanmak == 0) {
                    index = postsIntelligences.size() - 1;
                } else {
                    index = huanmak - huangyi;
                }
            }
            // True when the shown item and its neighbour have different types. It chooses
            // rl_view_1 over rl_view here and sets rl_view_2's visibility later; a null type on
            // item huanmak throws here.
            isNot = !postsIntelligences.get(huanmak).getType().equals(postsIntelligences.get(index).getType());
            rl_posts_intelligence.setVisibility(View.VISIBLE);

            rl_market.setVisibility(View.VISIBLE);
            final CircleHomeBean.postsIntelligence mPostsIntelligence = postsIntelligences.get(huanmak);
            final String summary = mPostsIntelligence.getTitle();
            tv_title.setText(mPostsIntelligence.getDes());
            tv_title.setTextColor(StrUtil.strToColor(mPostsIntelligence.getColor()));
            if (isNot) {
                rl_view_1.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.GONE);
            } else {
                rl_view.setVisibility(View.VISIBLE);
                rl_view_1.setVisibility(View.INVISIBLE);
            }
            // The first pass plays pull_out on rl_market; later passes play pull_in.
            Animation in = AnimationUtils.loadAnimation(getContext(), isIndex ? R.anim.pull_out : R.anim.pull_in);
            rl_market.startAnimation(in);
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // These lines run when the animation starts, after pullIn has returned, so
                    // they use the mPostsIntelligence captured before huanmak advanced.
                    tv_market1.setText(summary);
                    tv_market_time_1.setText(mPostsIntelligence.getCreate_time());
                    tv_title_1.setText(mPostsIntelligence.getDes());
                    tv_title_1.setTextColor(StrUtil.strToColor(mPostsIntelligence.getColor()));
                    // The tag carries the item type for the click handlers below.
                    rl_market.setTag(mPostsIntelligence.getType());
                    if (isIndex) {

                        // By the time this callback runs, the end of pullIn has already advanced
                        // huanmak, so this reads the next item: with 3 items starting at 0, panel
                        // 1 shows item 0 and panel 2 shows item 1.
                        final CircleHomeBean.postsIntelligence mPostsIntelligence = postsIntelligences.get(huanmak);
                        tv_market2.setText(mPostsIntelligence.getTitle());
                        rl_market_2.setVisibility(View.VISIBLE);
                        tv_title_2.setText(mPostsIntelligence.getDes());
                        rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);

                        tv_title_2.setTextColor(StrUtil.strToColor(mPostsIntelligence.getColor()));
                        rl_market_2.setTag(mPostsIntelligence.getType());
                        tv_market_time_2.setText(mPostsIntelligence.getCreate_time());
                        final Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pull_in);

                        // rl_market_2 starts its slide-in only after it has been laid out. The
                        // listener stays registered and fires on every layout pass, so isStart
                        // limits it to the first one.
                        rl_market_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (isStart) {
                                    rl_market_2.startAnimation(inAnim);
                                    isStart = false;
                                }
                            }
                        });
                        tv_market_time_2.setText(mPostsIntelligence.getCreate_time());

                        inAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Leaves first-pass mode, advances huanmak again and recomputes
                                // isNot. pullIn then runs in slide-in mode, and startOut2 moves
                                // panel 2 away.
                                isIndex = false;
                                huanmak = huanmak == postsIntelligences.size() - 1 ? 0 : huanmak + huangyi;
                                int index = huanmak == postsIntelligences.size() - 1 ? 0 : (huanmak + huangyi);
                                isNot = !postsIntelligences.get(huanmak).getType().equals(postsIntelligences.get(index).getType());
                                pullIn();
                                startOut2();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the first pass, the chain continues here once rl_market has slid in.
                    // pullIn runs first, which schedules the next rl_market animation and advances
                    // huanmak; panel 2 then takes the item just shown (summary and
                    // mPostsIntelligence) and slides out. On the first pass rl_market is simply
                    // hidden.
                    if (!isIndex) {
                        rl_view_1.setVisibility(View.INVISIBLE);
                        rl_view.setVisibility(View.VISIBLE);
                        pullIn();
                        rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
                        tv_market2.setText(summary);
                        final Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pull_out);
                        rl_market_2.startAnimation(outAnim);
                        rl_market_2.setVisibility(View.VISIBLE);
                        rl_market_2.setTag(mPostsIntelligence.getType());
                        tv_title_2.setText(mPostsIntelligence.getDes());
                        tv_title_2.setTextColor(StrUtil.strToColor(mPostsIntelligence.getColor()));
                        tv_market_time_2.setText(mPostsIntelligence.getCreate_time());
                        outAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                rl_market_2.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    } else {
                        rl_market.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Advances with wrap-around after the animation is scheduled; with 3 items huanmak
            // goes 0, 1, 2, 0.
            if (huanmak == postsIntelligences.size() - 1) {
                huanmak = 0;
            } else {
                huanmak = huanmak + huangyi;
            }
        } else {
            rl_posts_intelligence.setVisibility(View.GONE);
        }
        // The handlers are set on every call, replacing the previous ones, and both read the
        // panel's tag at click time.
        rl_market.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "1" opens CircleMarketActivity with no extra argument; any other type, or
                // no tag, opens it with 1.
                if ("1".equals((String) v.getTag())) {
                    CircleMarketActivity.show(myActivity);
                } else {
                    CircleMarketActivity.show(myActivity, 1);
                }
            }
        });

        rl_market_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals((String) v.getTag())) {
                    CircleMarketActivity.show(myActivity);
                } else {
                    CircleMarketActivity.show(myActivity, 1);
                }
            }
        });
    }

    /**
     * True only for the first pass after setAllData, when the two panels run the entry sequence.
     */
    private boolean isIndex = true;
    /**
     * Lets the global layout listener start rl_market_2's slide-in once.
     */
    private boolean isStart = true;
    /**
     * Whether the shown ticker item and its neighbour differ in type.
     */
    private boolean isNot = false;

    /**
     * Slides rl_market_2 out and hides it at the end; rl_view_2 follows isNot as it stands when
     * this is called.
     */
    private void startOut2() {
        final Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pull_out);
        rl_market_2.startAnimation(outAnim);
        rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_market_2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Binds the customize list to the team grid through a new adapter.
     */
    private void setQiudui() {
        qiuduiAdapter = new CircleheadQiuduiAdapter(myActivity);
        gridview_qiudui.setAdapter(qiuduiAdapter);
        qiuduiAdapter.setList(homeBeans.getCustomize());
    }

    //投注滚动
    private void setwinrecords() {

        // Reads the UMENG_CHANNEL meta-data value through StrUtil; the entry row is shown unless
        // that channel is listed in AppConfig.strs_not_qtz_mes. This check runs again on every
        // refresh.
        String channel = StrUtil.getAppMetaData(myActivity, "UMENG_CHANNEL");

        if (!StrUtil.contains(AppConfig.strs_not_qtz_mes, channel)) {
            ll_rq_qutouzhu.setVisibility(View.VISIBLE);
        } else {
            ll_rq_qutouzhu.setVisibility(View.GONE);
        }

        JSONObject jsonobject = new JSONObject();
        VolleyTask task = new VolleyTask(myActivity,
                AppIntefaceUrlConfig.BET_WINRECORDS);

        task.initPOST(jsonobject, true, new DataTaskListener() {

            @Override
            public void success(String response) {

                try {

                    // A new Jackson ObjectMapper parses each response into BetWinrecordBean; a
                    // parse failure or null data lands in the catch, which prints the trace and
                    // schedules no further refresh.
                    ObjectMapper mapper = new ObjectMapper();
                    BetWinrecordBean mBetBean = mapper.readValue(response,
                            BetWinrecordBean.class);
                    // Joins the records into one line: name, cost type and win amount separated by
                    // tabs, with three tabs after each record, so two records give
                    // "a\tX\t10\t\t\tb\tY\t20\t\t\t".
                    String allname = "";
                    for (int i = 0; i < mBetBean.getData().size(); i++) {
                        allname = allname + mBetBean.getData().get(i).getUser_name() + "\t" +
                                mBetBean.getData().get(i).getCost_type() + "\t" +
                                mBetBean.getData().get(i).getWin_cost() + "\t\t\t";
                    }
                    tv_winrecord.setText(allname);
                    // Starts the 50-second wait that triggers the next request, so refreshing
                    // continues only while requests succeed.
                    secondOdds(50000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {

                // On failure the error text is shown as a tip, and no further refresh is
                // scheduled.
                error.printStackTrace();

                Tips.showTips(myActivity, error.getMessage());

            }

        });
    }

    //热门情报员
    private void setStation() {
        // Keeps the station groups for paging and shows the first group; an empty list leaves the
        // adapter and stationInfo as they were.
        if (homeBeans.getStationInfo().size() > 0) {
            stationInfo = homeBeans.getStationInfo();
            circleAdapter.setList(homeBeans.getStationInfo().get(0));
        }
        // top_station_id is shown as the count text; null or empty hides the more-people row.
        if (!TextUtils.isEmpty(homeBeans.getTop_station_id())) {
            ll_moerpeople.setVisibility(View.VISIBLE);
            tv_peoplenum.setText(homeBeans.getTop_station_id());
        } else {
            ll_moerpeople.setVisibility(View.GONE);
        }
        ll_moerpeople.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntelligenceActivity.show(myActivity);
            }
        });

        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Reads group huan at the tapped position, the same group that ll_huan last put
                // into the adapter.
                stationInfoBean = homeBeans.getStationInfo().get(huan).get(position);

                // Same tap-gap check as the entrance grid, sharing last_time with it.
                if (Tools.LongSpace(System.currentTimeMillis(),
                        last_time)) {
                    last_time = System.currentTimeMillis();

                    IntelligenceHomeActivity.show(myActivity, 2, StrUtil.toInt(stationInfoBean.getId()));

                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        ll_huan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the groups with wrap-around: with 3 groups, huan goes 0, 1, 2, 0. Nothing
                // happens while stationInfo is empty.
                if (stationInfo.size() > 0) {
                    if (huan == stationInfo.size() - 1) {
                        huan = 0;
                    } else {
                        huan = huan + 1;

                    }
                    circleAdapter.setList(stationInfo.get(huan));
                }

            }
        });

    }

    /**
     * Pager for the match cards, filled by setMatch.
     */
    private ViewPager viewpager;

    private IndexAnimPointView scrollpoint;
    private ScrollPoints1 s_scrollpoint1;

    private ViewPager v_viewpager1;

    /**
     * An alpha animation from 1.0 to 1.0 leaves rl_people looking the same and serves as a delay
     * of time milliseconds; its end calls setwinrecords, which closes the refresh loop.
     */
    private void secondOdds(int time) {
        AlphaAnimation an = new AlphaAnimation(1.0f, 1.0f);
        an.setDuration(time);
        rl_people.startAnimation(an);
        an.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setwinrecords();
            }
        });

    }

    private Timer timer;

    /**
     * Shows the match cards; matchs must be non-null, since its size sets the dot count. The
     * adapter receives pageHandler, which opens a match when a message arrives.
     */
    public void setMatch(final ArrayList<CircleHomeBean.Match_infoBean> matchs) {
        this.matchs = matchs;
        boxViewAdapter = new CiecleboxViewAdapter(getContext(), this.matchs,
                pageHandler);
        viewpager.setAdapter(boxViewAdapter);
        boxViewAdapter.notifyDataSetChanged();

        scrollpoint.initPoints(getContext(), matchs.size(), 0,
                R.drawable.point_blu0_focus, R.drawable.ic_app_shape);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Stores the selected match as page modulo count: with 4 matches, page 6 gives 2,
                // and the dot follows the same value.
                index = arg0==0?arg0:arg0 % CircleHeadView.this.matchs.size();
                scrollpoint.changeSelectedPoint(arg0==0?arg0:arg0 % CircleHeadView.this.matchs.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * When the user is logged out, the login screen opens, and onClickLogic runs with the same
     * view only after login succeeds; a failed login does nothing.
     */
    @Override
    public void onClick(final View v) {
        if (!PersonSharePreference.isLogInState(myActivity)) {
            LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    onClickLogic(v);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            onClickLogic(v);
        }
    }

    /**
     * Station info groups, one per gridview2 page; it starts empty, so ll_huan does nothing before
     * setStation fills it.
     */
    private ArrayList<ArrayList<CircleHomeBean.StationInfoBean>> stationInfo = new ArrayList<>();

    public void onClickLogic(View v) {
        v.getId();
    }

    private int schedaTime = 4000;
    //中间match滚动广告
    private int index = 1;
    private ArrayList<CircleHomeBean.Match_infoBean> matchs;
    /**
     * Created during construction, so it uses the Looper of the thread that builds the view.
     * Overriding dispatchMessage routes every message here and bypasses handleMessage and posted
     * callbacks, so msg.what must be a valid index into matchs.
     */
    private Handler pageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            int position = msg.what;
            CircleHomeBean.Match_infoBean mMatch_infoBean = matchs.get(position);
            ClutterFunction.pageShow((Activity) getContext(), mMatch_infoBean.getHref(), "", 0, "");
        }
    };

}
