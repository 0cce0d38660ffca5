/*
 * Lets the user filter the score list by competition, by country or by odds index, then writes the
 * chosen ids into per-screen maps on the shared AppMain before this activity finishes. Setup runs
 * in a fixed order. A remembered choice from PersonSharePreference is first copied into the app
 * maps, the header then reads menu and lottery back from those maps, and the body picks the
 * visible tab row and loads data. Every load posts type, menu and lottery to the server, ticks the
 * items already chosen, and hands them to one adapter that both list views share. The adapter
 * reports count changes through the handler, and the confirm button turns the adapter's selection
 * into stored ids and can persist it.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.ScoreScreenAdapter2;
import com.braravex.zqmf.bean.SaveScoreScreenBean;
import com.braravex.zqmf.bean.ScoreScreenBean;
import com.braravex.zqmf.bean.ScoreScreenBean2;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView3;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;
import com.braravex.zqmf.views.handle.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 比分 筛选页面2
 */
public class ScoreScreenActivity2 extends BasicActivity implements View.OnClickListener {

    // 顶部的
    private CommonTopView3 topview;
    // 赛事标签
    private TabsView tabsviews_all;
    // 指数标签
    private TabsView tabsviews_jy;
    /**
     * Flat list used when results come as a single group: the index menu, and competition tabs
     * whose lottery is 2 to 5.
     */
    private ListView match_gridview;

    // 国家和赛事的listview
    private ListView ListView_lvcountry;
    /**
     * One adapter instance is set on both match_gridview and ListView_lvcountry, so each
     * updateListView call feeds whichever list is visible. It posts count changes to handler.
     */
    private ScoreScreenAdapter2 scoreScreenAdapter;
    /**
     * Letter index beside the country list; getDataTask shows it only for results that are grouped
     * by first letter.
     */
    private SideBar sidrbar;
    /**
     * Passed to the side bar through setTextView, so the bar can show the touched letter in it.
     */
    private TextView dialog;


    private LinearLayout ll_allchoose;// 全选 反选
    /**
     * The row's own view tag (a drawable id) holds its toggle state. On confirm, a select_infocus
     * tag while menu is not 3 makes the choice persist. The row is hidden when menu is 3.
     */
    private LinearLayout ll_fanchoose;// 反选
    private ImageView im_all;// 全选框
    private ImageView im_fan;// 反选框

    // 点击列表之后 选中几个
    private TextView tv_textnum;
    // 可加载的Loading
    private LoadingView loadingview1, loadingview2;
    // 1赛事 2国家 3指数
    private int menu = 1;
    /**
     * Filter code sent to the server with menu. Under menu 1 the tabs set 0 to 5. Under menu 3 the
     * tabs set 0 to 2, and the stored value swaps 1 and 2. The country menu uses 0 when picked
     * from the radio group.
     */
    private int lottery = 0;
    /**
     * Remembered choice read at startup; only initHaveScreen and changeIvFanSel consult it.
     */
    SaveScoreScreenBean scoreScreenBean;
    /**
     * Container shown for the competition and country menus and hidden for the index menu.
     */
    private RelativeLayout rl_view1;

    /**
     * Item count from the last successful load; the handler compares select_count with it to
     * decide whether the select-all mark is on.
     */
    private int allnum;//总数
    /**
     * Screen type from AppMain.getScreen_type(). It is the key into every per-screen map on the
     * app (menu, lottery, league ids, match ids, ag0, allxuan, fanxuan) and is sent to the server,
     * where 2 and 3 also add a date.
     */
    private int type;
    private AppMain app = AppMain.getApp();


    /**
     * Starts this screen with no extras; everything it needs comes from AppMain and stored
     * preferences.
     */
    public static void show(Activity from) {
        Intent intent = new Intent(from, ScoreScreenActivity2.class);
        from.startActivity(intent);

    }

    /**
     * Keep these three calls in this order. initHaveScreen fills the app maps that initHead reads
     * for menu and lottery, and initview relies on the type, menu and lottery that initHead sets.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.score_select_layout2);
        initHaveScreen();
        initHead();
        initview();


    }

    /**
     * Reads the remembered choice. Only when remember is "1" and menu is not "3" are its lottery,
     * menu and league ids copied into keys 1, 2 and 3 of the app maps, so all three screen types
     * start from the same filter. A null bean, or an empty remember or menu, leaves the maps
     * untouched.
     */
    private void initHaveScreen() {
        scoreScreenBean = PersonSharePreference.getScreenScoreBean();
        if (scoreScreenBean == null) {
            return;
        }
        if (TextUtils.isEmpty(scoreScreenBean.getRemember())) {
            return;
        } else if (TextUtils.isEmpty(scoreScreenBean.getMenu())) {
            return;
        }
        if ("1".equals(scoreScreenBean.getRemember()) && !"3".equals(scoreScreenBean.getMenu())) {
            Logger.i("info", "====这里是 记住选择了啊==");
            for (int i = 1; i <= 3; i++) {
                app.getLottery().put(i, scoreScreenBean.getLottery());
                app.getMenu().put(i, scoreScreenBean.getMenu());
                app.getSxleague_id().put(i, scoreScreenBean.getLeague_id());
            }

        }
    }

    /**
     * Clears the app's refresh flag before the base class handles going back; the confirm path in
     * onClick does not touch this flag.
     */
    @Override
    protected void gobackButtonClick() {
        AppMain.getApp().setIs_refresh_scroe(false);
        super.gobackButtonClick();
    }

    /**
     * 头部控件 赛事国家
     */
    private void initHead() {
        // The screen type is read first, because every later map lookup is keyed by it.
        type = app.getScreen_type();
        topview = (CommonTopView3) findViewById(R.id.topview);
        topview.getRadio_button1().setText("赛事");
        topview.getRadio_button2().setText("国家");
        topview.getRadio_button3().setText("指数");
        // An empty or missing stored lottery leaves the field at 0. For menu "3" the stored value
        // is swapped back: stored "1" gives lottery 2, stored "2" gives 1, and anything else gives
        // 0. This mirrors the swap made on confirm.
        if (!TextUtils.isEmpty(app.getLottery().get(type))) {
            if (app.getMenu().get(type).equals("3")) {
                if (StrUtil.toInt(app.getLottery().get(type)) == 1) {
                    lottery = 2;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 2) {
                    lottery = 1;
                } else {
                    lottery = 0;
                }
            } else {
                lottery = StrUtil.toInt(app.getLottery().get(type));
            }

        }
        // With no stored menu the field keeps its default of 1 and the first radio button is
        // checked. These setChecked calls happen before initChangeListener attaches its listener,
        // so that listener's reload does not run for them.
        if (app.getMenu().get(type) != null) {
            menu = StrUtil.toInt(app.getMenu().get(type));
            if (app.getMenu().get(type).equals("1")) {
                topview.getRadio_button1().setChecked(true);
                topview.getRadio_button2().setChecked(false);
                topview.getRadio_button3().setChecked(false);

            } else if (app.getMenu().get(type).equals("2")) {
                topview.getRadio_button1().setChecked(false);
                topview.getRadio_button2().setChecked(true);
                topview.getRadio_button3().setChecked(false);

            } else if (app.getMenu().get(type).equals("3")) {
                topview.getRadio_button1().setChecked(false);
                topview.getRadio_button2().setChecked(false);
                topview.getRadio_button3().setChecked(true);
            }
            Logger.i("ddddddddd", "ddddddddd" + app.getMenu().get(type) + "dddd" + app.getLottery().get(type));

        } else {
            topview.getRadio_button1().setChecked(true);
            topview.getRadio_button2().setChecked(false);
            topview.getRadio_button3().setChecked(false);

        }


        // The right text view acts as the confirm button; onClick compares the clicked view
        // against it to save and finish.
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);


    }

    private void initview() {

        // The adapter gets the handler so that item clicks can report count changes (arg1 66 and
        // 67) back to this activity.
        scoreScreenAdapter = new ScoreScreenAdapter2(this, handler);

        loadingview1 = (LoadingView) findViewById(R.id.loadingview1);
        loadingview2 = (LoadingView) findViewById(R.id.loadingview2);
        // Both loading views also act as retry buttons: onClick reruns getDataTask when either one
        // is tapped.
        loadingview1.setOnClickListener(this);
        loadingview2.setOnClickListener(this);


        tabsviews_all = (TabsView) findViewById(R.id.tabsviews_all);
        tabsviews_jy = (TabsView) findViewById(R.id.tabsviews_jy);
        match_gridview = (ListView) findViewById(R.id.match_gridview);

        match_gridview.setAdapter(scoreScreenAdapter);


        rl_view1 = (RelativeLayout) findViewById(R.id.rl_view1);


        ListView_lvcountry = (ListView) findViewById(R.id.listView_lvcountry);

        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sidrbar.setTextView(dialog);

        ListView_lvcountry.setAdapter(scoreScreenAdapter);

        // 设置右侧[A-Z]快速导航栏触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = scoreScreenAdapter.getPositionForSection(s
                        .charAt(0));
                // getPositionForSection returns -1 when no group starts with the touched letter,
                // and the list then stays where it is.
                if (position != -1) {
                    ListView_lvcountry.setSelection(position);
                }

            }
        });
        ll_allchoose = (LinearLayout) findViewById(R.id.ll_allchoose);
        ll_fanchoose = (LinearLayout) findViewById(R.id.ll_fanchoose);
        im_all = (ImageView) findViewById(R.id.im_all);
        im_fan = (ImageView) findViewById(R.id.im_fan);
        // Starts unchecked and is turned on below only when this type's allxuan entry is "1".
        im_all.setImageResource(R.drawable.select_outfocus);
        ll_allchoose.setOnClickListener(this);
        ll_fanchoose.setOnClickListener(this);

        tv_textnum = (TextView) findViewById(R.id.tv_textnum);
        // 看是否 全部都是选择
        if ((app.getAllxuan().get(type) != null) && app.getAllxuan().get(type).equals("1")) {
            im_all.setImageResource(R.drawable.select_infocus);
        }


        // Restores the tab row from the stored menu. Menus "1" and "3" need a stored lottery to
        // pick a tab, and menu "2" shows no tab row. With any stored menu the data loads at once;
        // with none, getScoreBefore picks the starting tab first.
        if (app.getMenu().get(type) != null) {
            if (app.getMenu().get(type).equals("1") && app.getLottery().get(type) != null) {
                tabsviews_all.setVisibility(View.VISIBLE);
                tabsviews_jy.setVisibility(View.GONE);
                rl_view1.setVisibility(View.VISIBLE);
                tabsviews_all.setTitles(initTitles(), false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2(), (int) (4 * DeviceUtil.getScreenDensity()));

                // Maps the stored lottery back to the tab that produced it, the inverse of
                // Menu1AllTab: 0 to tab 1, 1 to tab 2, 2 to tab 0, 3 to tab 3, 4 to tab 5, 5 to
                // tab 4. Any other value falls back to tab 0.
                int tabIndex = 0;
                if (StrUtil.toInt(app.getLottery().get(type)) == 0) {
                    tabIndex = 1;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 1) {
                    tabIndex = 2;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 2) {
                    tabIndex = 0;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 3) {
                    int i = 3;
                    Logger.i("info", "======i=" + i);
                    tabIndex = i;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 4) {
                    tabIndex = 5;
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 5) {
                    tabIndex = 4;
                }
                tabsviews_all.setActionTab(tabIndex, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
            } else if (app.getMenu().get(type).equals("3") && app.getLottery().get(type) != null) {
                tabsviews_all.setVisibility(View.GONE);
                rl_view1.setVisibility(View.GONE);
                tabsviews_jy.setVisibility(View.VISIBLE);
                match_gridview.setVisibility(View.VISIBLE);
                // 指数下保存的 lottery 1、2 与标签位置互换，其余原样作为标签位置
                int tabIndex = 2;
                // For example, stored "1" keeps tab 2, whose click sets lottery 2. Stored "2"
                // picks tab 1, which is lottery 1, and stored "0" picks tab 0.
                if (StrUtil.toInt(app.getLottery().get(type)) == 1) {
                } else if (StrUtil.toInt(app.getLottery().get(type)) == 2) {
                    tabIndex = 1;
                } else {
                    tabIndex = StrUtil.toInt(app.getLottery().get(type));
                }

                tabsviews_jy.setTitles(initTitles1(), false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2(), (int) (4 * DeviceUtil.getScreenDensity()));
                tabsviews_jy.setActionTab(tabIndex, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
                // Same per-tab behaviour as the listener set in initChangeListener for menu 3,
                // except that this one also hides the side bar. Each tab sets lottery to its own
                // index, clears the count, the saved scroll position and both select flags, then
                // reloads.
                tabsviews_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
                    @Override
                    public void onClick(int index) {
                        sidrbar.setVisibility(View.GONE);
                        switch (index) {
                            case 0:
                                lottery = 0;
                                tv_textnum.setText("0");
                                app.getAg0().put(type, "0");
                                app.getFanxuan().put(type, "0");
                                app.getAllxuan().put(type, "0");
                                im_all.setImageResource(R.drawable.select_outfocus);
                                getDataTask();

                                break;
                            case 1:
                                lottery = 1;
                                tv_textnum.setText("0");
                                app.getAg0().put(type, "0");
                                app.getFanxuan().put(type, "0");
                                app.getAllxuan().put(type, "0");
                                im_all.setImageResource(R.drawable.select_outfocus);
                                getDataTask();
                                break;
                            case 2:
                                lottery = 2;
                                tv_textnum.setText("0");
                                app.getAg0().put(type, "0");
                                app.getFanxuan().put(type, "0");
                                app.getAllxuan().put(type, "0");
                                im_all.setImageResource(R.drawable.select_outfocus);
                                getDataTask();
                                break;

                        }
                    }
                });


            } else if (app.getMenu().get(type).equals("2")) {
                match_gridview.setVisibility(View.GONE);
                rl_view1.setVisibility(View.VISIBLE);
                tabsviews_jy.setVisibility(View.GONE);
                tabsviews_all.setVisibility(View.GONE);
            }
            // Loads at once, since menu and lottery are already known.
            getDataTask();

        } else {
            Logger.i("sssssssssssss", "ssssssssssss");
            tabsviews_all.setVisibility(View.VISIBLE);
            rl_view1.setVisibility(View.VISIBLE);
            match_gridview.setVisibility(View.GONE);
            tabsviews_jy.setVisibility(View.GONE);
            tabsviews_all.setTitles(initTitles(), false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2(), (int) (4 * DeviceUtil.getScreenDensity()));
            // No stored menu: the starting tab is chosen only after getScoreBefore answers, and
            // that call then loads the data.
            getScoreBefore();
        }

        // Attached in every case, so the competition tabs respond to clicks even when the screen
        // was restored into another menu.
        tabsviews_all.setTabsOnClickLinstener(new Menu1AllTab());
        // Hides the 反选 row when the screen starts in the index menu.
        setChageSome(menu);

        changeIvFanSel();//刷新“反选”状态

        // Installed last, after the initial radio state is set.
        initChangeListener();
    }

    /**
     * Titles for positions 0 to 5 of the competition row. These positions are what Menu1AllTab and
     * the restore mapping in initview use, so reordering them changes which lottery each tab
     * sends.
     */
    private ArrayList<String> initTitles() {

        ArrayList<String> titles = new ArrayList<String>();
        titles.add("热门");
        titles.add("全部");
        titles.add(getJc());
        titles.add("情报");
        titles.add("互动");
        titles.add("视频");
        return titles;

    }

    /**
     * Titles for positions 0 to 2 of the index row; each tab's index is the lottery it sets.
     */
    private ArrayList<String> initTitles1() {

        ArrayList<String> titles = new ArrayList<String>();
        titles.add(getYp());
        titles.add(getDxq());
        titles.add(getJc());

        return titles;

    }

    /**
     * 赛事和指数点击
     */
    private void initChangeListener() {
        // Each radio switch sets menu and a starting lottery, clears this type's shared selection
        // state (ag0, fanxuan, allxuan), and reloads. Competition starts on tab 0, which maps to
        // lottery 2; country and index start at lottery 0.
        topview.getSg_type().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button1:// 赛事
                        menu = 1;
                        lottery = 2;
                        app.getAg0().put(type, "0");
                        app.getFanxuan().put(type, "0");

                        app.getAllxuan().put(type, "0");
                        im_all.setImageResource(R.drawable.select_outfocus);
                        sidrbar.setVisibility(View.GONE);
                        match_gridview.setVisibility(View.GONE);
                        rl_view1.setVisibility(View.VISIBLE);
                        tabsviews_jy.setVisibility(View.GONE);
                        tabsviews_all.setVisibility(View.VISIBLE);
                        tabsviews_all.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
                        getDataTask();
                        break;
                    case R.id.radio_button2:// 国家
                        menu = 2;
                        lottery = 0;
                        tv_textnum.setText("0");
                        app.getAg0().put(type, "0");
                        app.getFanxuan().put(type, "0");
                        app.getAllxuan().put(type, "0");
                        im_all.setImageResource(R.drawable.select_outfocus);
                        match_gridview.setVisibility(View.GONE);
                        rl_view1.setVisibility(View.VISIBLE);
                        sidrbar.setVisibility(View.GONE);
                        tabsviews_jy.setVisibility(View.GONE);
                        tabsviews_all.setVisibility(View.GONE);
                        getDataTask();

                        break;
                    case R.id.radio_button3:// 指数
                        menu = 3;
                        lottery = 0;
                        tv_textnum.setText("0");
                        app.getAg0().put(type, "0");
                        app.getFanxuan().put(type, "0");

                        app.getAllxuan().put(type, "0");

                        sidrbar.setVisibility(View.GONE);

                        im_all.setImageResource(R.drawable.select_outfocus);
                        match_gridview.setVisibility(View.VISIBLE);
                        rl_view1.setVisibility(View.GONE);
                        tabsviews_all.setVisibility(View.GONE);
                        tabsviews_jy.setVisibility(View.VISIBLE);
                        tabsviews_jy.setTitles(initTitles1(), false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2(), (int) (4 * DeviceUtil.getScreenDensity()));
                        tabsviews_jy.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
                        // Each time the index menu is chosen, a fresh listener replaces the one
                        // set in initview, and tab 0 is marked to match lottery 0.
                        tabsviews_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
                            @Override
                            public void onClick(int index) {
                                switch (index) {
                                    case 0:
                                        lottery = 0;
                                        tv_textnum.setText("0");
                                        app.getAg0().put(type, "0");
                                        app.getFanxuan().put(type, "0");
                                        app.getAllxuan().put(type, "0");
                                        im_all.setImageResource(R.drawable.select_outfocus);
                                        getDataTask();

                                        break;
                                    case 1:
                                        lottery = 1;
                                        tv_textnum.setText("0");
                                        app.getAg0().put(type, "0");
                                        app.getFanxuan().put(type, "0");

                                        app.getAllxuan().put(type, "0");
                                        im_all.setImageResource(R.drawable.select_outfocus);
                                        getDataTask();
                                        break;
                                    case 2:
                                        lottery = 2;
                                        tv_textnum.setText("0");
                                        app.getAg0().put(type, "0");
                                        app.getFanxuan().put(type, "0");

                                        app.getAllxuan().put(type, "0");
                                        im_all.setImageResource(R.drawable.select_outfocus);
                                        getDataTask();
                                        break;

                                }
                            }
                        });
                        // Loads the index data for tab 0 right after the tab row is set up.
                        getDataTask();
                        break;
                    default:
                        break;

                }

            }
        });

    }

    // 点击 重试、全选、反选、右上角完成
    @Override
    public void onClick(View v) {
        if (v == loadingview1 || v == loadingview2) {
            // 重试获取数据
            getDataTask();

        } else if (v == ll_allchoose) {
            // The select-all state lives in im_all's tag. When it is on, a tap clears the tag and
            // flips app.getAll() between 1 and 0; any other value, such as the -1 the handler
            // sets, just shows the box unchecked. It then calls the adapter's contrary() and
            // records fanxuan "1". When it is off, the adapter selects all and allxuan becomes
            // "1".
            if ((im_all.getTag() != null) && ((Integer) im_all.getTag()) == R.drawable.select_infocus) {
                im_all.setTag(R.drawable.select_outfocus);

                if (app.getAll() == 1) {
                    im_all.setImageResource(R.drawable.select_outfocus);
                    app.setAll(0);
                } else if (app.getAll() == 0) {
                    app.setAll(1);
                    im_all.setImageResource(R.drawable.select_infocus);

                } else {
                    im_all.setImageResource(R.drawable.select_outfocus);
                }
                scoreScreenAdapter.contrary();
                app.getFanxuan().put(type, "1");

                app.getAllxuan().put(type, "0");
            } else {
                im_all.setImageResource(R.drawable.select_infocus);
                im_all.setTag(R.drawable.select_infocus);
                app.setAll(1);

                scoreScreenAdapter.setAlltrue();

                app.getFanxuan().put(type, "0");
                app.getAllxuan().put(type, "1");

            }
        } else if (v == ll_fanchoose) {
            // Only flips this row's tag and image, and nothing is saved here. The tag is read on
            // confirm to decide whether the choice is remembered.
            if ((ll_fanchoose.getTag() != null) && ((Integer) ll_fanchoose.getTag()) == R.drawable.select_infocus) {

                im_fan.setImageResource(R.drawable.select_outfocus);
                ll_fanchoose.setTag(R.drawable.select_outfocus);
            } else {
                im_fan.setImageResource(R.drawable.select_infocus);
                ll_fanchoose.setTag(R.drawable.select_infocus);
            }
        } else if (v == topview.getRightTextView()) {//完成按钮
            // Reads the adapter's chosen ids before saving. ss is stored as league ids unless menu
            // is 3, where it is stored as match ids; matchids1 comes from getMatchIdString.
            String ss = scoreScreenAdapter.getString();// 得到几个选中的
            String matchids1 = scoreScreenAdapter.getMatchIdString();
            scoreScreenAdapter.saveXuanze();
            Logger.i("info", "=======tt=====" + ss);

            // The lottery written back matches what initHead reads. Country stores an empty
            // string. Index stores 1 and 2 swapped, so lottery 2 is stored as "1". Competition
            // stores the value unchanged, so lottery 5 is stored as "5".
            if (menu != 2) {// 不是国家
                if (menu != 3) {
                    app.getLottery().put(type, lottery + "");
                } else {
                    if (lottery == 2) {
                        app.getLottery().put(type, "1");
                    } else if (lottery == 1) {
                        app.getLottery().put(type, "2");
                    } else {
                        app.getLottery().put(type, lottery + "");
                    }
                }
            } else {
                app.getLottery().put(type, "");
            }

            app.getMenu().put(type, menu + "");
            app.setType(type + "");

            Logger.i("ssssssssssssss", "ssssssssssssapp.getMenu()=====app.getMenu()" + app.getMenu() + "ssapp.getLottery()" + app.getLottery());
            // Only one id map carries ss. It goes to league ids for competition and country, and
            // to match ids for index. Competition tabs with lottery 3, 4 or 5 also store the
            // chosen match ids from matchids1.
            if (menu != 3) {
                app.getSxleague_id().put(type, ss);
                if (menu == 1) {
                    if (3 == lottery || 4 == lottery || 5 == lottery) {
                        app.getGsm_match_ids().put(type, matchids1);

                    } else {
                        app.getGsm_match_ids().put(type, "");

                    }

                } else {
                    app.getGsm_match_ids().put(type, "");
                }
            } else {
                app.getGsm_match_ids().put(type, ss);
                app.getSxleague_id().put(type, "");
            }

            // The choice is persisted only when the ll_fanchoose row is ticked and menu is not 3;
            // the bean then keeps menu, lottery and league ids, and the change time is recorded.
            // Otherwise, outside menu 3, the stored bean is cleared and the other two screen types
            // are reset to menu "1" with empty lottery and league ids. Under menu 3, no preference
            // is touched.
            if ((ll_fanchoose.getTag() != null) && ((Integer) ll_fanchoose.getTag()) == R.drawable.select_infocus && menu != 3) {
                Logger.i("info", "===添加了啊啊==menu=" + menu + ";lottery=" + lottery);
                PersonSharePreference.saveScreenScoreBean(menu + "", lottery + "", ss);
                PersonSharePreference.saveLong(PersonSharePreference.long_time_change_game_day, System.currentTimeMillis());
            } else {
                if (menu != 3) {
                    Logger.i("info", "===清除数据了啊===");
                    PersonSharePreference.cleanScreenBean();
                    for (int i = 1; i <= 3; i++) {
                        if (type != i) {
                            app.getLottery().put(i, "");
                            app.getMenu().put(i, "1");
                            app.getSxleague_id().put(i, "");
                        }
                    }
                    PersonSharePreference.saveLong(PersonSharePreference.long_time_change_game_day, System.currentTimeMillis());
                }
            }

            finish();
        }
        // Runs after every click and re-syncs the 反选 row with the current menu.
        setChageSome(menu);

    }

    /**
     * 菜单变化时的处理
     *
     * @param menu
     */
    private void setChageSome(int menu) {
        // The 反选 row is not offered under the index menu.
        if (menu == 3) {
            ll_fanchoose.setVisibility(View.GONE);

        } else {
            ll_fanchoose.setVisibility(View.VISIBLE);

        }


    }

    /**
     * 匹配“反选”状态
     */
    private void changeIvFanSel() {
        // Ticks the remember row only when the saved bean's remember is "1". It also sets the
        // row's tag, so confirming without touching the row keeps the choice persisted. A missing
        // bean or any other value shows the row unticked and leaves the tag unset.
        if (scoreScreenBean == null) {
            im_fan.setImageResource(R.drawable.select_outfocus);
            return;
        }
        if (scoreScreenBean.getRemember() == null) {
            im_fan.setImageResource(R.drawable.select_outfocus);
            return;
        }
        if ("1".equals(scoreScreenBean.getRemember())) {
            im_fan.setImageResource(R.drawable.select_infocus);
            ll_fanchoose.setTag(R.drawable.select_infocus);
            return;
        }
        im_fan.setImageResource(R.drawable.select_outfocus);
    }

    /**
     * 先查询是否有热门赛事，再决定默认选中的标签
     */
    private void getScoreBefore() {
        // Asks whether hot competitions exist for this type, always with menu "1". Types 2 and 3
        // add their own dates when those are set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("menu", 1 + "");
            if (type == 2) {
                String date = AppMain.getApp().getScore_date();
                if (!TextUtils.isEmpty(date)) {
                    jsonObject.put("date", date);
                }
            }
            if (type == 3) {
                String date = AppMain.getApp().getNotStartScoreDate();
                if (!TextUtils.isEmpty(date)) {
                    jsonObject.put("date", date);
                }
            }
        } catch (Exception e) {
        }

        // With hot competitions, lottery becomes 2 and tab 0 is marked. Otherwise tab 1 is marked
        // and lottery keeps its current value. Either way the list is then loaded. Parse errors
        // are swallowed and a failed request only prints, so in those cases no list is loaded.
        new VolleyTask(this, AppIntefaceUrlConfig.SCORE_LEAGUE_BEFORE).initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(final String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    JSONObject jObj = resultObj.getJSONObject("data");
                    String has_hot = jObj.getString("has_hot");//是否有热门   0没热门   1有热门

                    if (has_hot.equals("1")) {
                        lottery = 2;
                        sidrbar.setVisibility(View.GONE);
                        tabsviews_all.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
                    } else {
                        sidrbar.setVisibility(View.GONE);
                        tabsviews_all.setActionTab(1, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor2());
                    }
                    getDataTask();
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 处理数据显示列表被选中的
     *
     * @param data
     */
    private void getDataShowSel(ArrayList<ScoreScreenBean.ScoreScreenBeandata> data) {
        // Resets the running count that the handler also updates, then ticks each item whose id is
        // in the stored comma-separated list for this type. For example, stored league ids "12,34"
        // against items with league ids 12, 56 and 34 tick the first and third items and show 2.
        // Ids are matched as exact strings. With no stored ids the method returns early, leaving
        // the items as parsed and the count label unchanged.
        select_count = 0;
        if (data == null && data.size() <= 0) {
            return;
        }

        // Under the index menu the selection is kept as match ids and elsewhere as league ids,
        // matching what onClick writes on confirm.
        if (menu == 3) {
            String gsm_match_ids = app.getGsm_match_ids().get(type);
            if (TextUtils.isEmpty(gsm_match_ids)) {

                return;
            }
            List<String> list = Arrays.asList(gsm_match_ids.split(","));
            for (int i = 0; i < data.size(); i++) {
                if (list.contains(data.get(i).getGsm_match_ids())) {
                    data.get(i).setIs_check(true);
                    select_count++;
                } else {
                    data.get(i).setIs_check(false);
                }

            }

        } else {
            String league_ids = app.getSxleague_id().get(type);
            Logger.i("info", "========league_ids=" + league_ids);
            if (TextUtils.isEmpty(league_ids)) {
                return;
            }
            List<String> list = Arrays.asList(league_ids.split(","));
            for (int i = 0; i < data.size(); i++) {
                if (list.contains(data.get(i).getLeague_id())) {
                    data.get(i).setIs_check(true);
                    select_count++;
                } else {
                    data.get(i).setIs_check(false);
                }

            }

        }

        tv_textnum.setText(select_count + "");


    }

    // 具体赛事国家的数据
    private void getDataTask() {
        // The waiting tip is hidden on success, on a parse error and on failure.
        Tips.showWaitingTips(this);

        // type 2 adds the score date and type 3 the not-started date, each only when it is
        // non-empty.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("type", type);

            jsonObject.put("menu", menu);
            jsonObject.put("lottery", lottery);

            if (type == 2) {
                String date = AppMain.getApp().getScore_date();
                if (!TextUtils.isEmpty(date)) {
                    jsonObject.put("date", date);
                }
            }
            if (type == 3) {
                String date = AppMain.getApp().getNotStartScoreDate();
                if (!TextUtils.isEmpty(date)) {
                    jsonObject.put("date", date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.SCORE_LEAGUE_SELECTION).initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    Tips.hiddenWaitingTips(ScoreScreenActivity2.this);

                    loadingview1.setVisibility(View.GONE);
                    loadingview2.setVisibility(View.GONE);

                    ObjectMapper mapper = new ObjectMapper();
                    ArrayList<ScoreScreenBean2> data2 = new ArrayList<ScoreScreenBean2>();

                    ScoreScreenBean2 scoreScreenBean2 = new ScoreScreenBean2();


                    // Empty data shows 暂无数据 in the loading view of the current list (loadingview2
                    // for index, loadingview1 otherwise). Processing continues, so the adapter is
                    // still given the empty list.
                    ScoreScreenBean resultBean = mapper.readValue(result, ScoreScreenBean.class);
                    if (!(resultBean.getData().size() >= 1)) {
                        if (menu != 3) {
                            loadingview1.setVisibility(View.VISIBLE);
                            loadingview1.setResultText("暂无数据");
                        } else {
                            loadingview2.setVisibility(View.VISIBLE);
                            loadingview2.setResultText("暂无数据");
                        }

                    }
                    // Set before marking, so the handler's select-all check compares against this
                    // load.
                    allnum = resultBean.getData().size();
                    getDataShowSel(resultBean.getData());

                    // Index results, and competition tabs with lottery 2 to 5, go to the flat list
                    // as one group without a letter; other results are grouped by first letter in
                    // changeBeans. A saved position in ag0 scrolls the list back.
                    if (menu == 3) {
                        scoreScreenBean2.setBeandata(resultBean.getData());
                        data2.add(scoreScreenBean2);
                        scoreScreenAdapter.updateListView(data2, type);
                        if (!TextUtils.isEmpty(app.getAg0().get(type))) {//之前有选中的 先移动位置
                            match_gridview.setSelection(StrUtil.toInt(app.getAg0().get(type)));
                        }

                    } else {
                        if (menu == 1 && (lottery == 2 || lottery == 3 || lottery == 4 || lottery == 5)) {
                            scoreScreenBean2.setBeandata(resultBean.getData());
                            data2.add(scoreScreenBean2);
                            scoreScreenAdapter.updateListView(data2, type);
                            if (!TextUtils.isEmpty(app.getAg0().get(type))) {//之前有选中的 先移动位置
                                match_gridview.setSelection(StrUtil.toInt(app.getAg0().get(type)));
                            }
                        } else {
                            changeBeans(resultBean.getData());
                        }

                    }

                    // The letter bar is visible only when menu is not 3 and lottery is outside 2
                    // to 5, for example the country menu or competition tabs 1 and 2.
                    if (menu == 3 || lottery == 2) {
                        sidrbar.setVisibility(View.GONE);
                    } else if (lottery == 3 || lottery == 4 || lottery == 5) {
                        sidrbar.setVisibility(View.GONE);

                    } else {
                        sidrbar.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(ScoreScreenActivity2.this);


                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                // On failure the error text is written to both loading views without changing
                // their visibility.
                Tips.hiddenWaitingTips(ScoreScreenActivity2.this);


                loadingview1.setResultText(e.getMessage());
                loadingview2.setResultText(e.getMessage());
                e.printStackTrace();
            }
        });

    }

    /**
     * Running count of ticked items. getDataShowSel resets and sets it after each load, and the
     * handler updates it from adapter messages.
     */
    int select_count = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 66 adds arg2 to the count. For example, allnum 5, count 4 and arg2 1 give 5,
            // which calls app.setAll(1) and shows the select-all mark; any other total calls
            // app.setAll(-1) and clears the mark. arg1 67 replaces the count with arg2 without
            // touching the mark.
            if (msg.arg1 == 66) {
                select_count += msg.arg2;
                tv_textnum.setText(select_count + "");
                if (allnum == select_count) {
                    app.setAll(1);
                    im_all.setImageResource(R.drawable.select_infocus);
                } else {
                    app.setAll(-1);
                    im_all.setImageResource(R.drawable.select_outfocus);
                }
            } else if (msg.arg1 == 67) {
                select_count = msg.arg2;
                tv_textnum.setText(select_count + "");
            }
        }
    };

    /**
     * 新的 变字符的
     */
    public void changeBeans(ArrayList<ScoreScreenBean.ScoreScreenBeandata> list) {


        // Groups items by first letter. The LinkedHashMap keeps each distinct letter once, and
        // each letter's items are then gathered in their original order, so letters B, A, B give
        // group B with two items and group A with one. Groups are then sorted with
        // String.compareTo, which orders by character code, so A comes before B and uppercase
        // letters before lowercase.
        ArrayList<ScoreScreenBean2> newList = new ArrayList<ScoreScreenBean2>();
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < list.size(); i++) {
            ScoreScreenBean.ScoreScreenBeandata sb = list.get(i);
            String s = sb.getF_char();
            map.put(s, s);
        }


        //循环数组A-Z
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {//开始循环
            ScoreScreenBean2 groupBean = new ScoreScreenBean2();
            String key = null;
            ArrayList<ScoreScreenBean.ScoreScreenBeandata> beandata = new ArrayList<ScoreScreenBean.ScoreScreenBeandata>();

            key = iter.next();

            // Scans the whole list once per letter, so the cost grows with letters times items.
            for (int i = 0; i < list.size(); i++) {
                ScoreScreenBean.ScoreScreenBeandata sb = list.get(i);
                if (key.equals(sb.getF_char())) {
                    beandata.add(sb);
                }
            }
            groupBean.setF_char(map.get(key));
            groupBean.setBeandata(beandata);
            newList.add(groupBean);

        }

        /* 排序A-Z*/
        Collections.sort(newList, new Comparator<ScoreScreenBean2>() {

            @Override
            public int compare(ScoreScreenBean2 entity_a, ScoreScreenBean2 entity_b) {
                String pinyin_a = entity_a.getF_char();
                String pinyin_b = entity_b.getF_char();
                return pinyin_a.compareTo(pinyin_b);//A-Z
            }
        });
        //把数据和标签加入集合中
        scoreScreenAdapter.updateListView(newList, type);

        // Restores the saved scroll position on the country list. The tab and menu handlers set
        // ag0 to "0", which scrolls to the top.
        if (!TextUtils.isEmpty(app.getAg0().get(type))) {//之前有选中的 先移动位置
            ListView_lvcountry.setSelection(StrUtil.toInt(app.getAg0().get(type)));

        }
    }

    @Override
    protected void onInitParams(Bundle params) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and resume to the analytics agent under the simple class name;
        // onPause ends the same page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through gobackButtonClick so that the refresh flag is cleared before leaving,
        // and the key is then reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gobackButtonClick();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Listener for the competition tab row. Tabs map to lottery as 0 to 2, 1 to 0, 2 to 1, 3 to 3,
     * 4 to 5 and 5 to 4; initview's restore mapping is the exact inverse.
     */
    private class Menu1AllTab implements TabsView.TabsViewOnClickLinstener {

        @Override
        public void onClick(int index) {
            // 每个标签对应一种 lottery 取值，切换后清空选择并重新加载
            sidrbar.setVisibility(View.GONE);
            switch (index) {

                case 0: {
                    lottery = 2;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();

                    break;
                }
                case 1: {
                    lottery = 0;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();

                    break;
                }
                case 2: {
                    lottery = 1;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();

                    break;
                }
                case 3: {
                    lottery = 3;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();
                    break;
                }
                case 4: {
                    lottery = 5;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();

                    break;
                }
                case 5: {
                    lottery = 4;
                    tv_textnum.setText("0");
                    app.getAg0().put(type, "0");
                    app.getFanxuan().put(type, "0");

                    app.getAllxuan().put(type, "0");
                    im_all.setImageResource(R.drawable.select_outfocus);

                    getDataTask();
                    break;

                }
                // Any other index leaves the filter and the list unchanged.
                default:
                    break;
            }

        }
    }
}
