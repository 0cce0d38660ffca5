/*
 * Builds and drives the header of a circle home screen. One layout is inflated into this view, and
 * setAllData fills each block from a CircleHomeBean.HomeBean: the advert banner or single image,
 * the paged entrance grid, the station line, the overseas pager, the match pager, the middle
 * advert, and a winner marquee loaded by its own POST request. An intelligence ticker cycles the
 * posts_intelligence items through two cards, rl_market and rl_market_2. Their animations chain
 * pullIn, startHandler, the shared TimeTaskLoopSingle2 timer and the handler. The ticker's state
 * lives in huanmak, isIndex, isNot and isStart, which setAllData resets before its first pullIn.
 * Most helpers read myActivity, which only setAllData assigns.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.IndexOverseaAdapter;
import com.braravex.zqmf.activity.message.CiecleboxViewAdapter;
import com.braravex.zqmf.activity.message.HotNewsHeaderView;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.CircleAdapter;
import com.braravex.zqmf.adapter.CircleHomeAdapter;
import com.braravex.zqmf.bean.BetWinrecordBean;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.TimeTaskLoopSingle2;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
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
 * A LinearLayout that inflates its content into itself; as a click listener it is registered only
 * on the station row, in setStation.
 */
public class CircleHeadNewView extends LinearLayout implements View.OnClickListener {

    private Activity myActivity;
    private HotNewsHeaderView headerViewimag;
    private ImageView im_oneimage;

    /**
     * Holds the last entrance tapped in any grid page; the click listener built in
     * createEmotionGridView overwrites it before opening its href.
     */
    private RDmarketsIndexBean.ImgBean imgBean = new RDmarketsIndexBean.ImgBean();


    /**
     * 顶部station用户信息
     */
    private TextView tv_peoplenum;
    private CircleHomeBean.StationInfoBean stationInfoBean = new CircleHomeBean.StationInfoBean();
    private int huan = 0;
    private Timer timer;

    /**
     * 情报logo
     */
    private RelativeLayout rl_market;
    private TextView tv_market;
    private TextView tv_market0;
    private TextView tv_market1;
    private TextView tv_market2;
    private TextView tv_market_time_1;
    private TextView tv_title;
    private TextView tv_title_1;
    private View rl_view;
    private View rl_view_1;
    private TextView tv_market_time_2;
    private TextView tv_title_2;
    private View rl_market_2;
    private View rl_view_2;
    /**
     * Index of the next posts_intelligence item pullIn will show; pullIn and the handler both
     * advance it and wrap it to 0 after the last item.
     */
    private int huanmak = 0;
    private int TIME = 8000;
    /**
     * Time of the previous entrance tap, passed to Tools.LongSpace together with the current time
     * to decide whether a tap opens a page.
     */
    private long last_time = 0;

    /**
     * True during the ticker's opening phase, from setAllData until the first timer tick; it picks
     * the animations in pullIn and decides which card stopHandler leaves visible.
     */
    private boolean isIndex = true;
    /**
     * Lets the global layout listener added in pullIn start the rl_market_2 entry animation once
     * per setAllData.
     */
    private boolean isStart = true;
    /**
     * True when the shown intelligence item and its neighbour have different types; it chooses
     * between rl_view and rl_view_1 and sets the visibility of rl_view_2.
     */
    private boolean isNot = false;


    private ArrayList<ArrayList<CircleHomeBean.StationInfoBean>> stationInfo = new ArrayList<ArrayList<CircleHomeBean.StationInfoBean>>();

    /**
     * 入口宫格
     */
    private ViewPager v_viewpager1;
    private ScrollPoints1 s_scrollpoint1;
    private ImageView im_guanggao;

    /**
     * 顶部滚动公告
     */
    private TextView tv_winrecord;
    private LinearLayout ll_rq_qutouzhu, ll_win_record;

    /**
     * 数据
     */
    private CircleHomeBean.HomeBean homeBeans = new CircleHomeBean.HomeBean();

    /**
     * 比赛信息
     */
    private IndexAnimPointView scrollpoint;
    private ViewPager viewpager;
    private CiecleboxViewAdapter boxViewAdapter;
    private ArrayList<CircleHomeBean.Match_infoBean> matchs;
    private CircleAdapter circleAdapter;

    private View v_line_guangao_up, v_line_guangao_down0, v_line_guangao_down;

    private ViewPager mStarViewPager;
    private IndexOverseaAdapter mAdapter;
    private IndexAnimPointView mStarScrollPoints1;

    /**
     * Runs on each timer tick posted by startHandler. The first tick ends the opening phase and
     * slides the opening card out. Later ticks refill rl_market_2 with the item just shown and
     * slide it out while pullIn slides the next item in on rl_market. With three items the visible
     * card goes 1, 2, 0, 1 and so on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no items there is nothing to rotate, so the tick is ignored.
            if (postsIntelligences == null || postsIntelligences.isEmpty()) {
                return;
            }
            if (isIndex) {
                isIndex = false;
                // huanmak is advanced here, wrapping to 0 at the end; pullIn advances it again
                // after it reads the current item.
                huanmak = huanmak != postsIntelligences.size() - 1 ? huanmak + 1 : 0;
                int m = huanmak != postsIntelligences.size() - 1 ? huanmak + 1 : 0;
                isNot = !postsIntelligences.get(huanmak).getType().equals(postsIntelligences.get(m).getType());
                // pullIn now runs with isIndex false: it compares against the previous item, plays
                // pull_in, and leaves rl_market visible when the animation ends.
                pullIn();
                // The opening card rl_market_2 slides out and is set GONE when its animation ends.
                startOut();
            } else {
                rl_view_1.setVisibility(View.INVISIBLE);
                rl_view.setVisibility(View.VISIBLE);
                // pullIn left huanmak one past the item it showed, so this previous index is the
                // card now on screen; with three items and huanmak 0 it is item 2. It is read
                // before pullIn advances huanmak again.
                CircleHomeBean.postsIntelligence mIntelligence = postsIntelligences.get(huanmak == 0 ? postsIntelligences.size() - 1 : huanmak - 1);
                pullIn();
                // isNot here is the value pullIn just computed for the new item against its
                // previous neighbour.
                rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
                tv_market2.setText(mIntelligence.getTitle());
                // The outgoing copy animates out and is hidden on completion, leaving rl_market as
                // the only visible card.
                Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.pull_out);
                rl_market_2.startAnimation(out);
                rl_market_2.setVisibility(View.VISIBLE);
                rl_market_2.setTag(mIntelligence.getType());
                tv_title_2.setText(mIntelligence.getDes());
                tv_title_2.setTextColor(StrUtil.strToColor(mIntelligence.getColor()));
                tv_market_time_2.setText(mIntelligence.getCreate_time());
                out.setAnimationListener(new Animation.AnimationListener() {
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
        }
    };

    private int schedaTime = 4000;

    /**
     * The posts_intelligence list taken from homeBeans, refreshed by every pullIn and read by the
     * handler; null until the first pullIn.
     */
    ArrayList<CircleHomeBean.postsIntelligence> postsIntelligences;

    private View ll_star;
    private int index = 1;
    /**
     * 比赛卡片点击跳转
     */
    private Handler pageHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            int position = msg.what;
            CircleHomeBean.Match_infoBean box = matchs.get(position);
            ClutterFunction.pageShow((Activity) getContext(), box.getHref(), "", 0, "");
        }
    };
    private View ll_match;

    /**
     * Both constructors inflate the same layout; no data is shown until setAllData runs.
     */
    public CircleHeadNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public CircleHeadNewView(Context context) {
        super(context);
        initview();
    }

    //初始化布局
    public void initview() {
        // Inflating with this view as root attaches the layout's children directly under it, so
        // findViewById on this view and on the returned view reach the same children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.circle_home_new_layout, this);
        initNeckView(view);
    }

    /**
     * Screen width in pixels, read once when the view is created; setImgview derives the banner
     * height from it.
     */
    private int gvWidth = DeviceUtil.getScreenPixelsWidth();

    /**
     * Only looks up child views; listeners and data are set later by setAllData and its helpers.
     */
    private void initNeckView(View convertView) {
        rl_market_2 = findViewById(R.id.rl_market_2);
        rl_view = findViewById(R.id.rl_view);
        rl_view_1 = findViewById(R.id.rl_view_1);
        tv_peoplenum = (TextView) findViewById(R.id.tv_peoplenum);
        ll_match = findViewById(R.id.ll_match);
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

        headerViewimag = (HotNewsHeaderView) convertView.findViewById(R.id.headerView);
        im_oneimage = (ImageView) convertView.findViewById(R.id.im_oneimage);
        v_viewpager1 = (ViewPager) convertView.findViewById(R.id.v_viewpager1);
        s_scrollpoint1 = (ScrollPoints1) convertView.findViewById(R.id.s_scrollpoint1);
        tv_winrecord = (TextView) convertView.findViewById(R.id.tv_winrecord);
        ll_rq_qutouzhu = (LinearLayout) convertView.findViewById(R.id.ll_rq_qutuzhu);
        // The win record text is a marquee (see setwinrecords), and a TextView marquee scrolls
        // only while the view is selected or focused.
        tv_winrecord.setSelected(true);
        tv_market1 = (TextView) convertView.findViewById(R.id.tv_market1);
        tv_market2 = (TextView) convertView.findViewById(R.id.tv_market2);
        viewpager = (ViewPager) convertView.findViewById(R.id.v_viewpager);
        scrollpoint = (IndexAnimPointView) convertView.findViewById(R.id.s_scrollpoint);
        im_guanggao = (ImageView) convertView.findViewById(R.id.im_guanggao);

        v_line_guangao_up = convertView.findViewById(R.id.v_line_guangao_up);
        v_line_guangao_down0 = convertView.findViewById(R.id.v_line_guangao_down0);
        v_line_guangao_down = convertView.findViewById(R.id.v_line_guangao_down);
        ll_win_record = (LinearLayout) convertView.findViewById(R.id.ll_win_record);
        rl_market = (RelativeLayout) convertView.findViewById(R.id.rl_market_1);

    }

    /**
     * Entry point for data. It stores the activity, filters the entrances, fills every block and
     * restarts the intelligence ticker from its first item. The filtered entrance list is written
     * back into the homeBeans object passed in.
     */
    public void setAllData(final Activity myActivity, final CircleHomeBean.HomeBean homeBeans) {
        this.myActivity = myActivity;
        ArrayList<RDmarketsIndexBean.ImgBean> list = new ArrayList<RDmarketsIndexBean.ImgBean>();
        // When the androidShow preference is "0", entrances titled 胜平负, 赢家 or 游戏 are dropped;
        // entrances with a null title are always kept.
        if (PersonSharePreference.getAndroidShow().equals("0")) {
            for (RDmarketsIndexBean.ImgBean item : homeBeans.getEntrance()) {
                if (item.getTitle() != null) {
                    if (!(item.getTitle().equals("胜平负") || item.getTitle().equals("赢家") || item.getTitle().equals("游戏"))) {
                        list.add(item);
                    }
                } else {
                    list.add(item);
                }
            }
            homeBeans.setEntrance(list);
        }
        this.homeBeans = homeBeans;
        setImgview();
        // With no entrances setList is skipped and v_viewpager1 is left as it was.
        if (this.homeBeans.getEntrance().size() > 0) {
            setList();
        }
        // Puts the ticker back in its opening phase at item 0 before pullIn, so each data set
        // replays the same sequence, including the one-time rl_market_2 entry guarded by isStart.
        isIndex = true;
        isNot = false;
        isStart = true;
        huanmak = 0;
        pullIn();
        setwinrecords(); //跑马灯
        setStation();
        setStarOversea();

        setMatch(this.homeBeans.getMatch_info());
        // tv_winrecord forwards taps to the row through performClick, so both open the to_bet_jump
        // page.
        ll_win_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClutterFunction.pageShow((Activity) getContext(), homeBeans.getTo_bet_jump(), "", 0, "");
            }
        });
        tv_winrecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_win_record.performClick();
            }
        });
        // The middle advert is shown only when ad_is_show is "1"; a click opens ad_href and logs
        // the position home_page_middle.
        if (this.homeBeans.getAd_img().getAd_is_show().equals("1")) {

            im_guanggao.setVisibility(View.VISIBLE);
            StrUtil.hideView(im_guanggao);

            v_line_guangao_up.setVisibility(View.VISIBLE);
            v_line_guangao_down0.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, this.homeBeans.getAd_img().getAd(), im_guanggao); //广告
            im_guanggao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClutterFunction.pageShow((Activity) getContext(), CircleHeadNewView.this.homeBeans.getAd_img().getAd_href(), "", 0, "");
                    AdLogUtil.getInstance().addAdLog(myActivity, "home_page_middle", "", "", "");
                }
            });
        } else {
            im_guanggao.setVisibility(View.GONE);
            v_line_guangao_up.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the top station id in blue inside the app_station string and makes rl_station
     * clickable; an empty or null id hides the line. Clicks go through onClick, which requires
     * login first.
     */
    private void setStation() {
        if (!TextUtils.isEmpty(homeBeans.getTop_station_id())) {
            tv_peoplenum.setText(Html.fromHtml(String.format(myActivity.getString(R.string.app_station), "<font color= '#4285f4'>" + homeBeans.getTop_station_id() + "</font>")));
            tv_peoplenum.setVisibility(VISIBLE);
            findViewById(R.id.rl_station).setOnClickListener(this);
        } else {
            tv_peoplenum.setVisibility(GONE);
        }
    }

    /**
     * The overseas block is hidden when the androidShow preference is "0", the same flag that
     * filters entrances in setAllData, and also when there are no items. onPageSelected maps a
     * page to a dot by position modulo the item count, so with 4 items page 6 selects dot 2.
     */
    private void setStarOversea() {
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            ll_star.setVisibility(View.GONE);
        } else {
            final List<com.braravex.zqmf.activity.circle.bean.OverseaIndexBean> OverseaIndexBeans = homeBeans.getIndexOversea();
            if (OverseaIndexBeans != null && OverseaIndexBeans.size() > 0) {
                mAdapter = new IndexOverseaAdapter(OverseaIndexBeans, myActivity, homeBeans.getIndexOverseaConfig());
                mStarViewPager.setAdapter(mAdapter);
                mStarScrollPoints1.initPoints(getContext(), OverseaIndexBeans.size(), 0, R.drawable.point_blu0_focus, R.drawable.ic_app_shape);
                ll_star.setVisibility(View.VISIBLE);
                mStarViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mStarScrollPoints1.changeSelectedPoint(position != 0 ? position % OverseaIndexBeans.size() : position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                ll_star.setVisibility(View.GONE);
            }
        }
    }

    /**
     * More than one advert uses the rotating HotNewsHeaderView, exactly one uses a static image,
     * and none hides both. The carousel height is (int)(width * 0.43); a 1080 px screen gives
     * (int)464.4 = 464 px.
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
                    // The advert is read from homeBeans at click time, not when the listener is
                    // set.
                    RDmarketsIndexBean.ImgBean imgBean = homeBeans.getAdvertising().get(0);
                    ClutterFunction.pageShow((Activity) getContext(), imgBean.getHref(), imgBean.getTitle(), 0, "");
                    AdLogUtil.getInstance().addAdLog(myActivity, "home_page_0", "", "", "");
                }
            });
        } else {
            headerViewimag.setVisibility(View.GONE);
            im_oneimage.setVisibility(View.GONE);
        }
    }

    /**
     * 开始banner轮播
     */
    public void startLoopAd() {
        headerViewimag.startLoopAd();
    }

    /**
     * 停止banner轮播
     */
    public void stopLoopAd() {
        headerViewimag.stopLoopAd();
    }

    /**
     * Splits the entrances into pages of five, one GridView each, inside v_viewpager1, with dots
     * only when there is more than one page. With 12 entrances the loop emits two pages of 5, the
     * leftover 2 form a third page, item becomes 3 and the dots show; 3 entrances give one page
     * and no dots.
     */
    private void setList() {
        int screenWidth = DeviceUtil.getScreenPixelsWidth();
        int viewPagerWidth = screenWidth;
        int horizontalSpacing = DeviceUtil.dip2px(10);
        int numberInRows = 5;// 每页五个
        // Icon width with gaps at both edges: a 1080 px screen and 30 px spacing give (1080 - 30 *
        // 6) / 5 = 180 px.
        int iconWidth = (viewPagerWidth - horizontalSpacing * (numberInRows + 1)) / numberInRows;// 每个图标宽度
        int gvHeight = DeviceUtil.dip2px(85);
        List<View> views = new ArrayList<View>();
        ArrayList<RDmarketsIndexBean.ImgBean> data = new ArrayList<>();

        // With fewer than five entrances the single page uses one column per entrance, so they
        // spread across the width. Otherwise every page, including a short last page, keeps five
        // columns so the icons line up.
        boolean fullWidth = homeBeans.getEntrance().size() >= 5 ? false : true;
        int item = 0;
        for (RDmarketsIndexBean.ImgBean imgBean : homeBeans.getEntrance()) {
            data.add(imgBean);
            if (data.size() == 5) {
                views.add(createEmotionGridView(data, viewPagerWidth, horizontalSpacing, iconWidth, gvHeight, fullWidth));
                item++;
                // Each page needs a fresh list because its adapter and its click listener keep the
                // list they were given.
                data = new ArrayList<>();
            }
        }
        if (data.size() > 0) {
            item++;
            views.add(createEmotionGridView(data, viewPagerWidth, horizontalSpacing, iconWidth, gvHeight, fullWidth));
        }
        if (item > 1) {
            s_scrollpoint1.initPoints(myActivity, item, 0);
            s_scrollpoint1.setVisibility(VISIBLE);
        } else {
            s_scrollpoint1.setVisibility(GONE);
        }
        EmotionPagerAdapter pa = new EmotionPagerAdapter(views);
        v_viewpager1.setAdapter(pa);
        v_viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                s_scrollpoint1.changeSelectedPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager size is set to the screen width and gvHeight (dip2px(85)).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gvHeight);
        v_viewpager1.setLayoutParams(params);
    }

    /**
     * Builds one entrance page: a GridView from face_gridview backed by a CircleHomeAdapter over
     * data, with padding and both spacings equal to padding.
     */
    private View createEmotionGridView(ArrayList<RDmarketsIndexBean.ImgBean> data, int width, int padding, int iconWidth,
                                       int gvHeight, boolean fullWidth) {
        View view = LayoutInflater.from(myActivity).inflate(R.layout.face_gridview, null);
        GridView gv = (GridView) view.findViewById(R.id.myGridView);
        gv.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
        gv.setSelector(R.color.circle_common_line);
        if (fullWidth) {
            gv.setNumColumns(data.size());
        } else {
            gv.setNumColumns(5);
        }
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding);
        CircleHomeAdapter adapter = new CircleHomeAdapter(myActivity);
        adapter.setList(data);
        gv.setAdapter(adapter);
        // The page's own list is captured, so position in onItemClick indexes this page and not
        // the full entrance list.
        final ArrayList<RDmarketsIndexBean.ImgBean> finalEntriance1 = data;
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imgBean = finalEntriance1.get(position);

                // The page opens only when Tools.LongSpace accepts the gap between now and the
                // previous tap. last_time is refreshed in both branches, so every tap, whether it
                // opened a page or not, becomes the reference for the next one.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    ClutterFunction.pageShow((Activity) getContext(), imgBean.getHref(), imgBean.getTitle(), 0, "", true);
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        return view;
    }

    /**
     * Container of the whole ticker; pullIn hides it when there are no items.
     */
    private View rl_posts_intelligence;

    /**
     * Shows item huanmak on rl_market with an entry animation, then advances huanmak. In the
     * opening phase it compares against the next item and plays pull_out_index, hiding rl_market
     * when done; its start callback copies an item onto rl_market_2, plays pull_in_index there
     * once, and starts the timer when that ends. Later calls compare against the previous item and
     * play pull_in. The click listeners of both cards are registered again on every call.
     */
    private void pullIn() {
        postsIntelligences = homeBeans.getPosts_intelligence();
        if (postsIntelligences != null && postsIntelligences.size() > 0) {

            // Neighbour index, wrapping at both ends: the next item while isIndex is true,
            // otherwise the previous one. With three items and huanmak 2 this gives 0 in the
            // opening phase and 1 later.
            int m = isIndex ? ((huanmak + 1) % postsIntelligences.size()) : (huanmak == 0 ? (postsIntelligences.size() - 1) : huanmak - 1);
            isNot = !postsIntelligences.get(huanmak).getType().equals(postsIntelligences.get(m).getType());
            rl_posts_intelligence.setVisibility(View.VISIBLE);
            rl_market.setVisibility(View.VISIBLE);
            final CircleHomeBean.postsIntelligence mIntelligence = postsIntelligences.get(huanmak);
            final String summary = mIntelligence.getTitle();
            tv_title.setText(mIntelligence.getDes());
            tv_title.setTextColor(StrUtil.strToColor(mIntelligence.getColor()));

            if (isNot) {
                rl_view_1.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.GONE);
            } else {
                rl_view.setVisibility(View.VISIBLE);
                rl_view_1.setVisibility(View.INVISIBLE);

            }
            Animation in = AnimationUtils.loadAnimation(getContext(), isIndex ? R.anim.pull_out_index : R.anim.pull_in);
            rl_market.startAnimation(in);
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // These fields are filled when the animation starts, from the item captured
                    // above.
                    tv_market1.setText(summary);
                    tv_market_time_1.setText(mIntelligence.getCreate_time());
                    tv_title_1.setText(mIntelligence.getDes());
                    tv_title_1.setTextColor(StrUtil.strToColor(mIntelligence.getColor()));
                    rl_market.setTag(mIntelligence.getType());
                    // isIndex and huanmak are read when this callback runs, after the increment at
                    // the end of pullIn. rl_market_2 therefore gets the item after the one on
                    // rl_market: after setAllData, rl_market shows 0 and rl_market_2 shows 1.
                    if (isIndex) {
                        CircleHomeBean.postsIntelligence mIntelligence = postsIntelligences.get(huanmak);
                        tv_market2.setText(mIntelligence.getTitle());
                        rl_market_2.setVisibility(View.VISIBLE);
                        tv_title_2.setText(mIntelligence.getDes());
                        rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
                        tv_title_2.setTextColor(StrUtil.strToColor(mIntelligence.getColor()));
                        rl_market_2.setTag(mIntelligence.getType());
                        tv_market_time_2.setText(mIntelligence.getCreate_time());
                        final Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.pull_in_index);
                        // 仅首次布局时播放进入动画
                        rl_market_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener is not removed and runs on every layout pass;
                                // isStart lets only the first pass start the animation, and
                                // setAllData sets it back to true.
                                if (isStart) {
                                    rl_market_2.startAnimation(in);
                                    isStart = false;
                                }
                            }
                        });
                        tv_market_time_2.setText(mIntelligence.getCreate_time());
                        in.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The timer starts only when the opening card has finished its
                                // entry animation, so ticks begin after the first item is fully
                                // shown.
                                startHandler();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // In the opening phase rl_market is only a lead-in and is hidden when its
                    // animation ends, leaving rl_market_2 as the visible card.
                    if (isIndex)
                        rl_market.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Advances after reading, so the next call shows the following item; from the last
            // index it wraps to 0.
            if (huanmak == postsIntelligences.size() - 1)
                huanmak = 0;
            else
                huanmak++;
        } else {
            rl_posts_intelligence.setVisibility(View.GONE);
        }
        // Both cards route by the item type stored in their tag: type "1" opens
        // CircleMarketActivity without an extra argument, and any other type passes 1.
        rl_market.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals((String) v.getTag())) {
                    CircleMarketActivity.show(myActivity);
                } else
                    CircleMarketActivity.show(myActivity, 1);
            }
        });
        rl_market_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals((String) v.getTag())) {
                    CircleMarketActivity.show(myActivity);
                } else
                    CircleMarketActivity.show(myActivity, 1);
            }
        });
    }

    /**
     * Slides the opening card rl_market_2 out and hides it at the end; it is called from the first
     * tick, after pullIn has set isNot for the new item.
     */
    private void startOut() {
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.pull_out);
        rl_market_2.startAnimation(out);
        rl_view_2.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
        out.setAnimationListener(new Animation.AnimationListener() {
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
     * Sets a callback on the shared TimeTaskLoopSingle2 that posts an empty message to this view's
     * handler, then starts the loop with 6. Each message drives one ticker step, and the message's
     * what value is ignored.
     */
    public void startHandler() {
        TimeTaskLoopSingle2.getInstance().setMyConnectCallBack(new TimeTaskLoopSingle2.TimeConnectCallBack() {
            @Override
            public void getTimeConnect() {
                handler.sendEmptyMessage(0);
            }
        });
        TimeTaskLoopSingle2.getInstance().startHandler(6);
    }

    /**
     * Stops the shared timer and leaves one card visible: rl_market_2 while still in the opening
     * phase, because it holds the shown item, otherwise rl_market.
     */
    public void stopHandler() {
        if (isIndex) {
            rl_market_2.setVisibility(View.VISIBLE);
            rl_market.setVisibility(View.GONE);
        } else {
            rl_market.setVisibility(View.VISIBLE);
            rl_market_2.setVisibility(View.GONE);
        }
        TimeTaskLoopSingle2.getInstance().stopHandler();
    }

    /**
     * Restarts the shared timer through its no-argument startHandler; unlike startHandler, it does
     * not set the callback.
     */
    public void startHandler1() {
        TimeTaskLoopSingle2.getInstance().startHandler();
    }

    /**
     * 设置中奖信息
     */
    private void setwinrecords() {
        // The channel comes from the UMENG_CHANNEL manifest meta-data; channels listed in
        // AppConfig.strs_not_qtz_mes hide ll_rq_qutouzhu.
        String channel = StrUtil.getAppMetaData(myActivity, "UMENG_CHANNEL");
        if (!StrUtil.contains(AppConfig.strs_not_qtz_mes, channel)) {
            ll_rq_qutouzhu.setVisibility(VISIBLE);
        } else {
            ll_rq_qutouzhu.setVisibility(View.GONE);
        }
        // The POST body is an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        VolleyTask task = new VolleyTask(myActivity, AppIntefaceUrlConfig.BET_WINRECORDS);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BetWinrecordBean betWinrecordBean = mapper.readValue(result, BetWinrecordBean.class);
                    String data = "";
                    // Each record becomes name, cost type and win cost separated by tabs, followed
                    // by three tabs before the next record, all in one string for the marquee; an
                    // empty data list gives an empty string.
                    for (int i = 0; i < betWinrecordBean.getData().size(); i++) {
                        data = data + betWinrecordBean.getData().get(i).getUser_name() + "\t" + betWinrecordBean.getData().get(i).getCost_type() + "\t" + betWinrecordBean.getData().get(i).getWin_cost() + "\t" + "\t" + "\t";
                    }
                    tv_winrecord.setText(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                // A request failure shows its message as a tip.
                Tips.showTips(myActivity, e.getMessage());
            }
        });
    }

    /**
     * 比赛轮播
     */
    public void setMatch(ArrayList<CircleHomeBean.Match_infoBean> matchs) {
        // With at least one match it stores the list for pageHandler, builds the card adapter
        // around it and creates one dot per match. Null or empty input hides the whole match
        // block, and matchs keeps its previous value.
        if (matchs != null && matchs.size() > 0) {
            ll_match.setVisibility(View.VISIBLE);
            this.matchs = matchs;
            boxViewAdapter = new CiecleboxViewAdapter(getContext(), matchs, pageHandler);
            viewpager.setAdapter(boxViewAdapter);
            boxViewAdapter.notifyDataSetChanged();
            scrollpoint.initPoints(getContext(), matchs.size(), 0, R.drawable.point_blu0_focus, R.drawable.ic_app_shape);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page positions are reduced modulo the match count, so with 3 matches page 4
                    // selects dot 1; position 0 stays 0.
                    index = position == 0 ? position : (position) % CircleHeadNewView.this.matchs.size();
                    scrollpoint.changeSelectedPoint(position != 0 ? position % CircleHeadNewView.this.matchs.size() : position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ll_match.setVisibility(View.GONE);
        }

    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(final View v) {
        // A logged-out user is sent to LoginActivity, and the click is replayed through
        // onClickLogic only on a successful login; a failed login does nothing.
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

    public void onClickLogic(View view) {
        // Only rl_station is handled, opening IntelligenceActivity; any other id is ignored.
        if (view.getId() == R.id.rl_station) {
            IntelligenceActivity.show(myActivity);
        }
    }

}
