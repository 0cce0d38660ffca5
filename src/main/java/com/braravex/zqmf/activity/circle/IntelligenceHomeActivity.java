/*
 * Shows one circle's home screen: a header with the circle's picture, name, owner, managers, up to
 * three tags, description and counts, followed by a pull-to-refresh list of its posts in one of
 * four sort orders. setupViews wires the views and makes the first getStationShow call. Each
 * response fills the header, decides which join and publish controls appear, and replaces or
 * extends posts, which the adapter renders. A popup under the title picks the sort order and
 * reloads from page 1. Joining goes through JoinInClick, which either calls station_join or opens
 * the reason panel whose button calls submitApply; both read the stationshow field set by the last
 * load.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.CircleStationShow;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.adapter.AlertsNewAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are view references looked up once in setupViews. The rest (pageNO, posts, type,
 * popw_type, stationshow) carry the paging, sort and membership state that the list callbacks, the
 * sort popup and the join handlers share.
 */
public class IntelligenceHomeActivity extends BasicActivity {

    private PullToRefreshListView lv_intell_home_list;
    private ListView listview;
    private View header;
    /**
     * Next page number to request. It is reset to 1 before every replacing load and incremented
     * after each response that is handled without an exception.
     */
    private int pageNO = 1;
    private AppMain app = AppMain.getApp();
    /**
     * Accumulated posts across pages. The same list instance is handed to homeAdapter through
     * setData, so clearing or appending here changes what the list shows after the next setData
     * call.
     */
    private ArrayList<IntelligenceHomeBean.IntelligenceBean> posts = new ArrayList<IntelligenceHomeBean.IntelligenceBean>();
    private TextView tv_circle_name, tv_circle_managers,
            tv_alerts_circle_item_label_3, tv_alerts_circle_item_label_2,
            tv_alerts_circle_item_label_1, tv_alerts_circle_item_des, tv_join_in, tv_head_join_in;
    private ImageView iv_alerts_circle_item_head;
    private LinearLayout ll_alerts_circle_item_label_3, ll_alerts_circle_item_label_2,
            ll_alerts_circle_item_label_1;
    private RelativeLayout rl_tag_layout, rl_submint_reason;
    private int type = 1; //1 最后回复，2 最新发布，3 24小时最热，4 精华内容
    /**
     * Sent with every getStationShow request; it is only ever set from the launch bundle.
     */
    private int station_id;
    private TextView tv_alerts_circle_item_name, tv_alerts_circle_people_count, tv_alerts_circle_msg_count;
    private EditText et_join_reason;
    private Button btn_join_reason;
    private CommonTopView topview;
    /**
     * Filled from the loaded circle's title and shown in the header name view; the top bar shows
     * the sort label from getTitles instead.
     */
    private String top_title = "";
    private AlertsNewAdapter homeAdapter;
    private ImageView iv_reason_close;
    private AdvertView adv_view;
    private ImageView im_fabu;

    /**
     * Builds the launch intent with "type" and "station_id" extras; onInitParams reads station_id
     * back from this bundle.
     */
    public static void show(Activity activity, int type, int station_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, IntelligenceHomeActivity.class);
        bundle.putInt("type", type);
        bundle.putInt("station_id", station_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // getInt returns 0 when the extra is missing, and that 0 would then be sent to the server
        // as the circle id.
        station_id = bundle.getInt("station_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Header views are looked up here, before the first request is sent, because the success
        // callback of getStationShow writes into them directly.
        setContentView(R.layout.activity_intelligence_home_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        im_fabu = (ImageView) findViewById(R.id.im_fabu);
        im_fabu.setVisibility(View.GONE);
        topview.setAppTitleImg(getTitles());
        topview.getAppTitleImg().setOnClickListener(new myContentOnclicklister());
        lv_intell_home_list = (PullToRefreshListView) findViewById(R.id.lv_intell_home_list);
        // Inflated with no parent because the ListView takes ownership of it through addHeaderView
        // below.
        header = LayoutInflater.from(this).inflate(R.layout.circle_home_top_heard, null);
        iv_alerts_circle_item_head = (ImageView) header.findViewById(R.id.iv_alerts_circle_item_head);
        tv_alerts_circle_item_name = (TextView) header.findViewById(R.id.tv_alerts_circle_item_name);
        tv_circle_name = (TextView) header.findViewById(R.id.tv_circle_name);
        tv_alerts_circle_people_count = (TextView) header.findViewById(R.id.tv_alerts_circle_people_count);
        tv_alerts_circle_msg_count = (TextView) header.findViewById(R.id.tv_alerts_circle_msg_count);
        tv_alerts_circle_item_des = (TextView) header.findViewById(R.id.tv_alerts_circle_item_des);
        rl_tag_layout = (RelativeLayout) header.findViewById(R.id.rl_tag_layout);
        tv_circle_managers = (TextView) header.findViewById(R.id.tv_circle_managers);
        tv_alerts_circle_item_label_3 = (TextView) header.findViewById(R.id.tv_alerts_circle_item_label_3);
        tv_alerts_circle_item_label_2 = (TextView) header.findViewById(R.id.tv_alerts_circle_item_label_2);
        tv_alerts_circle_item_label_1 = (TextView) header.findViewById(R.id.tv_alerts_circle_item_label_1);
        ll_alerts_circle_item_label_1 = (LinearLayout) header.findViewById(R.id.ll_alerts_circle_item_label_1);
        ll_alerts_circle_item_label_2 = (LinearLayout) header.findViewById(R.id.ll_alerts_circle_item_label_2);
        ll_alerts_circle_item_label_3 = (LinearLayout) header.findViewById(R.id.ll_alerts_circle_item_label_3);
        tv_head_join_in = (TextView) header.findViewById(R.id.tv_head_join_in);

        // The advert view lives in the activity layout, not in the list header, so it is found
        // with findViewById on the activity.
        initAdvertising();

        listview = lv_intell_home_list.getRefreshableView();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("-------home----->" + position);
                if (position != 1) {
                    // Positions count the header rows, so the code treats position 1 as the circle
                    // header and maps position 2 to posts index 0. For example, tapping position 5
                    // opens posts.get(3).
                    IntelligenceHomeBean.IntelligenceBean bean = posts.get(position - 2);
                    ClutterFunction.jumpToIntellDetail(IntelligenceHomeActivity.this, bean.getIs_live(), bean.getMatch_id(), bean.getId(), false);
                }
            }
        });
        // Added before setAdapter is called further down, which older ListView versions require
        // for header views.
        listview.addHeaderView(header);

        tv_join_in = (TextView) findViewById(R.id.tv_join_in);
        rl_submint_reason = (RelativeLayout) findViewById(R.id.rl_submint_reason);
        et_join_reason = (EditText) findViewById(R.id.et_join_reason);
        btn_join_reason = (Button) findViewById(R.id.btn_join_reason);
        iv_reason_close = (ImageView) findViewById(R.id.iv_reason_close);

        // The reason panel's submit button. Logged-in users submit at once; otherwise the login
        // screen is shown first. Either login callback outcome calls submitApply, which stops on
        // its own if no reason was entered.
        btn_join_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(IntelligenceHomeActivity.this)) {
                    submitApply();
                } else {
                    LoginActivity.show(IntelligenceHomeActivity.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            submitApply();
                        }

                        @Override
                        public void onFail() {
                            submitApply();
                        }
                    });
                }
            }
        });
        iv_reason_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; any reason already typed stays in the EditText for the
                // next time the panel opens.
                rl_submint_reason.setVisibility(View.GONE);
            }
        });

        // Created before the first getStationShow call because that call's success callback passes
        // posts to this adapter.
        homeAdapter = new AlertsNewAdapter(this);
        lv_intell_home_list.setAdapter(homeAdapter);
        lv_intell_home_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts paging. posts itself is cleared only when the response
                // arrives, so the old rows stay visible until the new page replaces them.
                pageNO = 1;
                getStationShow(false, type, "down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up keeps the current pageNO, which the previous successful load already
                // advanced. For example, after page 1 loads, pageNO is 2 and this requests page 2
                // and appends it.
                getStationShow(false, type, "up");
            }
        });
        // The popup must exist before the title is tapped, since myContentOnclicklister shows it
        // without a null check.
        initPopWindow();
        getStationShow(false, type, "down");
    }

    /**
     * Maps the current sort type to the label shown in the top bar. Any type outside 1 to 4 yields
     * an empty string.
     */
    private String getTitles() {
        String top_tool = "";
        if (type == 1) {
            top_tool = "最后回复";
        } else if (type == 2) {
            top_tool = "最新发布";
        } else if (type == 3) {
            top_tool = "24小时最热";
        } else if (type == 4) {
            top_tool = "精华内容";
        }
        return top_tool;
    }

    private PopupWindow popupWindow;
    private TextView tv_tab1, tv_tab2, tv_tab3, tv_tab4;
    /**
     * Remembers the view id of the selected tab so the highlight can be restored when the popup
     * reopens. tv_tab1 matches the initial type of 1.
     */
    private int popw_type = R.id.tv_tab1;

    private void initPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.intelligence_home_popwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with setOutsideTouchable so that a tap outside the
        // popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        tv_tab1 = (TextView) view.findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) view.findViewById(R.id.tv_tab2);
        tv_tab3 = (TextView) view.findViewById(R.id.tv_tab3);
        tv_tab4 = (TextView) view.findViewById(R.id.tv_tab4);

        // All four tabs share one listener class, which tells them apart by view id.
        tv_tab1.setOnClickListener(new myPopWOnclicklister());
        tv_tab2.setOnClickListener(new myPopWOnclicklister());
        tv_tab3.setOnClickListener(new myPopWOnclicklister());
        tv_tab4.setOnClickListener(new myPopWOnclicklister());

    }

    private class myContentOnclicklister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Anchored below the top bar's title image with no offset. The remembered tab is
            // highlighted each time the popup opens.
            popupWindow.showAsDropDown(topview.getAppTitleImg(), 0, 0);
            setTvColor(popw_type);

        }
    }

    private class myPopWOnclicklister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The highlight is updated before popw_type so the clicked tab shows as selected right
            // away.
            setTvColor(v.getId());
            popw_type = v.getId();
            if (posts != null) {
                posts.clear();
            }
            // Any other id leaves type unchanged, but the list is still cleared and reloaded from
            // page 1 below.
            switch (v.getId()) {
                case R.id.tv_tab1://最后回复
                    type = 1;
                    break;
                case R.id.tv_tab2://最新发布
                    type = 2;
                    break;
                case R.id.tv_tab3://24小时最热
                    type = 3;
                    break;
                case R.id.tv_tab4://精华
                    type = 4;
                    break;
            }
            pageNO = 1;
            topview.setAppTitleImg(getTitles());//刷新topview子标题
            posts.clear();
            // Pushing the empty list right away removes the old sort order's rows before the new
            // page arrives.
            homeAdapter.setData(posts, 2);

            // A "down" load, so the response replaces rather than appends to posts.
            getStationShow(false, type, "down");
            popupWindow.dismiss();
        }
    }

    /**
     * Exactly one tab, the one whose id equals index, gets white text on the score_time
     * background. The other three get day_content_font2 text on a white background. An id matching
     * no tab leaves all four unselected.
     */
    private void setTvColor(int index) {
        int seledcolor = getResources().getColor(R.color.day_content_font2);
        int whiteclor = getResources().getColor(R.color.white);
        tv_tab1.setTextColor(index == R.id.tv_tab1 ? whiteclor : seledcolor);
        tv_tab1.setBackgroundResource(index == R.id.tv_tab1 ? R.color.score_time : R.color.white);
        tv_tab2.setTextColor(index == R.id.tv_tab2 ? whiteclor : seledcolor);
        tv_tab2.setBackgroundResource(index == R.id.tv_tab2 ? R.color.score_time : R.color.white);
        tv_tab3.setTextColor(index == R.id.tv_tab3 ? whiteclor : seledcolor);
        tv_tab3.setBackgroundResource(index == R.id.tv_tab3 ? R.color.score_time : R.color.white);
        tv_tab4.setTextColor(index == R.id.tv_tab4 ? whiteclor : seledcolor);
        tv_tab4.setBackgroundResource(index == R.id.tv_tab4 ? R.color.score_time : R.color.white);
    }

    /**
     * Last parsed load response, or null before the first successful load. The join handlers, the
     * settings button and the publish button all read the circle id and flags from it.
     */
    CircleStationShow stationshow;

    /**
     * Loads the circle info and one page of posts for the given sort type; direction is "down" to
     * replace the list or "up" to append, and isContinue is not read here.
     */
    private void getStationShow(boolean isContinue, int type, String direction) {

        // The request body carries the sort type, the page, the circle id and the stored login
        // user id.
        JSONObject ob = new JSONObject();
        Logger.i("---station_id---->" + station_id);
        try {
            ob.put("type", type);
            ob.put("page", pageNO);
            ob.put("station_id", station_id);
            ob.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_STATIONSHOW).initPOST(ob, false, new DataTaskListener() {
            @Override
            public void success(String object) {
                try {
                    // Jackson maps the whole response into CircleStationShow. A parse failure
                    // falls through to the catch below, which leaves pageNO unchanged.
                    ObjectMapper mapper = new ObjectMapper();
                    stationshow = mapper.readValue(object, CircleStationShow.class);
                    // Clearing happens here, inside the callback, so a failed request leaves the
                    // current list untouched.
                    if ("down".equals(direction)) {
                        posts.clear();

                    }
                    if (stationshow != null) {
                        CircleStationShow.StationInfo info = stationshow.getStation_info();
                        if (info != null) {
                            // Header filling only happens when station_info is present. Posts
                            // below are handled even when it is absent.
                            top_title = info.getTitle();

                            topview.setAppTitleImg(getTitles());//topview标题显示
                            tv_alerts_circle_item_name.setText(top_title);
                            // A flag equal to 1 for any of the three roles counts as managing the
                            // circle. The join buttons are hidden and the top-right settings entry
                            // and the publish button are shown.
                            if (stationshow.getIs_mgr_user() == 1 || 1 == stationshow.getIs_sp_user() || 1 == stationshow.getIs_station_head()) {
                                tv_head_join_in.setVisibility(View.GONE);
                                tv_join_in.setVisibility(View.GONE);
                                topview.getRightTextView().setVisibility(View.VISIBLE);
                                topview.setRightTextImg("", R.drawable.icon_21_2x);
                                topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // stationshow is read again at click time, so the settings
                                        // screen opens for whatever circle the latest load
                                        // returned. A missing or empty id makes the tap do
                                        // nothing.
                                        if (stationshow.getStation_info() != null && !TextUtils.isEmpty(stationshow.getStation_info().getId())) {
                                            MyCircleSetingActivity.show(IntelligenceHomeActivity.this, StrUtil.toInt(stationshow.getStation_info().getId()));
                                        }
                                    }
                                });

                                // The publish listener captures info from this response, so it
                                // keeps that response's circle id and title.
                                im_fabu.setVisibility(View.VISIBLE);
                                im_fabu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //发布帖子
                                        CirclefabuActivity.show(IntelligenceHomeActivity.this, info.getId(), info.getTitle());
                                    }
                                });

                            } else {
                                // Non-managers who are allowed to post get the publish button and
                                // no join buttons. The membership check below can still show the
                                // header join button again.
                                if (1 == stationshow.getIs_write_post()) {

                                    tv_head_join_in.setVisibility(View.GONE);
                                    tv_join_in.setVisibility(View.GONE);

                                    im_fabu.setVisibility(View.VISIBLE);
                                    im_fabu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //发布帖子
                                            CirclefabuActivity.show(IntelligenceHomeActivity.this, info.getId(), info.getTitle());
                                        }
                                    });

                                }
                                // Members never see the join buttons. Non-members get the header
                                // button made visible. For tv_join_in only its text and listener
                                // change here, not its visibility.
                                if (1 == stationshow.getIs_station_user()) {
                                    //是圈子用户----已经是圈子的
                                    tv_head_join_in.setVisibility(View.GONE);
                                    tv_join_in.setVisibility(View.GONE);
                                } else {
                                    tv_head_join_in.setVisibility(View.VISIBLE);
                                    tv_head_join_in.setOnClickListener(new JoinInClick());
                                    tv_join_in.setOnClickListener(new JoinInClick());

                                    // An apply flag of 1 means a request is already pending, and
                                    // both buttons show the waiting text instead of the join
                                    // prompt.
                                    if (stationshow.getIs_apply_user() == 1) {
                                        tv_head_join_in.setText("加入申请中...");
                                        tv_join_in.setText("加入申请中...");
                                    } else {
                                        tv_head_join_in.setText("立即加入");
                                        tv_join_in.setText("立即加入");
                                    }
                                }
                            }
                            tv_circle_name.setText(info.getUser_name());
                            List<CircleStationShow.StationUsers> users = stationshow.getStation_users();
                            String names = "";
                            if (users != null && users.size() > 0) {
                                int size = users.size();
                                for (int i = 0; i < users.size(); i++) {
                                    // Spaces inside each nickname are removed and two spaces
                                    // follow every name. For example, "A B" and "C" become "AB  C
                                    // ".
                                    names = names + users.get(i).getNick_name().replace(" ", "") + "  ";
                                }
                                tv_circle_managers.setText(names);
                            } else {
                                tv_circle_managers.setText("暂无管理员");
                            }

                            ArrayList<LableBean> tag = info.getTag();
                            // Only the first three tags are shown, one per label slot. Tags beyond
                            // index 2 are ignored.
                            if (tag != null && tag.size() > 0) {
                                for (int i = 0; i < tag.size(); i++) {
                                    if (i == 0) {
                                        ll_alerts_circle_item_label_1.setVisibility(View.VISIBLE);
                                        tv_alerts_circle_item_label_1.setText(tag.get(i).getTag_name());
                                    } else if (i == 1) {
                                        ll_alerts_circle_item_label_2.setVisibility(View.VISIBLE);
                                        tv_alerts_circle_item_label_2.setText(tag.get(i).getTag_name());
                                    } else if (i == 2) {
                                        ll_alerts_circle_item_label_3.setVisibility(View.VISIBLE);
                                        tv_alerts_circle_item_label_3.setText(tag.get(i).getTag_name());
                                    }
                                }
                            }
                            Logger.i("------info----posts_num------->" + info.getStation_posts_num());
                            Logger.i("------info-----station_num------>" + info.getStation_number());

                            // An empty or null introduction hides the description, but its text is
                            // still set on the next line.
                            if (TextUtils.isEmpty(info.getIntroduction())) {
                                tv_alerts_circle_item_des.setVisibility(View.GONE);
                            }
                            tv_alerts_circle_item_des.setText(info.getIntroduction());
                            // setText is given the values as returned by the getters, so they must
                            // be text rather than an int, which TextView would treat as a resource
                            // id.
                            tv_alerts_circle_msg_count.setText(info.getStation_posts_num());
                            tv_alerts_circle_people_count.setText(info.getStation_number());
                            // Loads the circle picture into the header image, with the helper's
                            // default head image behaviour.
                            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(IntelligenceHomeActivity.this, info.getImg(), iv_alerts_circle_item_head);

                        }
                        // A null post list adds nothing, so a pull-up that returns no posts leaves
                        // the list as it was.
                        List<IntelligenceHomeBean.IntelligenceBean> station_posts = stationshow.getStation_posts();
                        if (station_posts != null) {
                            posts.addAll(station_posts);
                            homeAdapter.setData(posts, 2);
                        }
                        // When page 1 has no posts, the now empty list is still pushed so that
                        // rows left over from an earlier sort disappear.
                        if (pageNO == 1 && stationshow.getStation_posts() == null) {
                            homeAdapter.setData(posts, 2);
                            Logger.i("--------testtest------->" + stationshow.getStation_posts());
                        }
                    }
                    // Advanced even when stationshow or its posts are null, so the next pull-up
                    // asks for the following page regardless.
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on both the success and the exception path so the pull-to-refresh
                    // indicator always stops.
                    lv_intell_home_list.onRefreshComplete();
                }

            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                lv_intell_home_list.onRefreshComplete();
                // Any failed load closes the screen; the error message is then shown through Tips
                // after finish.
                finish();
                Tips.showTips(IntelligenceHomeActivity.this, volleyTaskError.getMessage());
            }
        });
    }

    /**
     * Shared by the header join button and tv_join_in. It decides between the reason panel and a
     * direct join using flags from the last load.
     */
    public class JoinInClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (PersonSharePreference.isLogInState(IntelligenceHomeActivity.this)) {
                Logger.i("info", "=====sdfsdf==你点击了啊啊啊啊啊啊=====");
                // Before the first successful load stationshow is null and the tap does nothing.
                if (stationshow != null) {
                    if (stationshow.getIs_apply_user() == 1) {
                        Tips.showTips(IntelligenceHomeActivity.this, "您已经提交申请，请耐心等待管理员审核！");
                    } else {
                        // Circles whose is_apply equals "1" require a written reason, so the panel
                        // is shown instead of joining directly.
                        if ("1".equals(stationshow.getStation_info().getIs_apply())) {
                            rl_submint_reason.setVisibility(View.VISIBLE);
                        } else {
                            station_join();
                        }
                    }
                }
            } else {
                // Logged-out users log in first. On success the same checks run against the
                // stationshow from before login, since nothing here reloads it.
                LoginActivity.show(IntelligenceHomeActivity.this, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {

                        if (stationshow != null) {
                            if (stationshow.getIs_apply_user() == 1) {
                                Tips.showTips(IntelligenceHomeActivity.this, "您已经提交申请，请耐心等待管理员审核！");
                            } else {
                                if ("1".equals(stationshow.getStation_info().getIs_apply())) {
                                    rl_submint_reason.setVisibility(View.VISIBLE);
                                } else {
                                    station_join();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail() {
                        submitApply();
                    }
                });
            }

        }
    }

    /**
     * 圈子加入
     */
    private void station_join() {
        // The waiting tip is hidden in both callbacks, including the finally block of success.
        Tips.showWaitingTips(this);

        JSONObject ob = new JSONObject();
        try {
            // Needs stationshow and its station_info to be loaded. The error handler around this
            // is empty, so nothing stops the request from being sent.
            ob.put("station_id", stationshow.getStation_info().getId());
            ob.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {

        }

        new VolleyTask(IntelligenceHomeActivity.this, AppIntefaceUrlConfig.CIRCLE_Station_joinStation).
                initPOST(ob, true, new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        try {

                            JSONObject ob = new JSONObject(result);
                            // Only this msg_code switches the screen into the joined state. Any
                            // other code just shows the server message below.
                            if ("9004".equals(ob.optString("msg_code"))) {
                                //说明加入圈子成功
                                tv_join_in.setVisibility(View.GONE);
                                tv_head_join_in.setVisibility(View.GONE);
                                im_fabu.setVisibility(View.VISIBLE);
                                // Publishing reads stationshow at tap time, so it uses the latest
                                // loaded circle.
                                im_fabu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //发布帖子
                                        CirclefabuActivity.show(IntelligenceHomeActivity.this, stationshow.getStation_info().getId(), stationshow.getStation_info().getTitle());
                                    }
                                });
                                // Posts a plain BaseBean on the default EventBus; any subscriber
                                // for that type elsewhere is notified that the membership changed.
                                EventBus.getDefault().post(new BaseBean());
                            }
                            // The server's msg is shown for every response, whether or not the
                            // join took effect.
                            Tips.showTips(IntelligenceHomeActivity.this, ob.optString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            Tips.hiddenWaitingTips(IntelligenceHomeActivity.this);
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError volleyTaskError) {
                        // The error message is shown before the waiting tip is dismissed.
                        volleyTaskError.printStackTrace();
                        Tips.showTips(IntelligenceHomeActivity.this, volleyTaskError.getMessage());
                        Tips.hiddenWaitingTips(IntelligenceHomeActivity.this);
                    }
                });
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        // The reason is trimmed, so input made only of spaces counts as empty and stops here
        // before any request or waiting tip.
        String reason = et_join_reason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            Tips.showTips(IntelligenceHomeActivity.this, "请输入申请理由！");
            return;
        }
        Tips.showWaitingTips(this);

        // The body carries the circle id, the stored user id, nickname and image URL, and the
        // reason text.
        JSONObject ob = new JSONObject();
        try {
            ob.put("station_id", stationshow.getStation_info().getId());
            ob.put("user_id", PersonSharePreference.getUserLogInId());
            ob.put("user_name", PersonSharePreference.getNickName());
            ob.put("user_img", PersonSharePreference.getUserImgURL());
            ob.put("resaon", reason);
            ob.put("station_id", stationshow.getStation_info().getId());
        } catch (Exception e) {

        }

        // The panel is closed only after a response is parsed. An exception while parsing leaves
        // it open but still hides the waiting tip.
        new VolleyTask(IntelligenceHomeActivity.this, AppIntefaceUrlConfig.CIRCLE_Station_submitApply).initPOST(ob, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {

                    JSONObject ob = new JSONObject(result);
                    rl_submint_reason.setVisibility(View.GONE);
                    Tips.showTips(IntelligenceHomeActivity.this, ob.optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(IntelligenceHomeActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                // On failure the waiting tip is hidden with no message shown, and the reason panel
                // stays open for another try.
                volleyTaskError.printStackTrace();
                Tips.hiddenWaitingTips(IntelligenceHomeActivity.this);
            }
        });
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        // The numeric arguments are passed through to AdvertView unchanged.
        adv_view.setImageUrl(this, 19, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
