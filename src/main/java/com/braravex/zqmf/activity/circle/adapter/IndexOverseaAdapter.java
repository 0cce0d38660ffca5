/*
 * A ViewPager adapter that shows one expert card per OverseaIndexBean and loops through the list
 * by reporting a large page count and mapping each position back to an index with modulo. Each
 * page inflates its own layout and fills in the name, title, fan count, league, avatar and a type
 * icon. It also builds tab labels from up to five count entries on the bean. Taps on the avatar,
 * card, tabs and follow icon open other screens or call FocusMatch, and some of them ask the user
 * to log in first. FocusMatch posts a follow or unfollow request and flips the follow icon's
 * selected state only when the server answers with code "9004".
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.OverseaTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 高手
 */
public class IndexOverseaAdapter extends PagerAdapter {
    /**
     * The list is stored as passed in, so getCount and instantiateItem read whatever it holds at
     * the time they are called.
     */
    private List<OverseaIndexBean> mBeans;
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Maps a bean's rel_id to the image shown in img_type; a null or empty map leaves that icon
     * unloaded.
     */
    private Map<String, String> indexOverseaConfig;

    public IndexOverseaAdapter(List<OverseaIndexBean> beans, Activity context, Map<String, String> indexOverseaConfig) {
        this.mBeans = beans;
        this.mContext = context;
        this.indexOverseaConfig = indexOverseaConfig;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A single bean gives exactly one page; any other size reports 500 pages, so swiping
        // cycles through the beans repeatedly.
        return mBeans.size() == 1 ? mBeans.size() : 500;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes the same View that instantiateItem returned as the page key, which matches the
     * identity check in isViewFromObject.
     */
    @Override
    public void destroyItem(View viewpager, int position, Object object) {
        ((ViewPager) viewpager).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, so changes
        // to the beans or the config map appear without stale pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewpager, int position) {
        // Inflated without a parent and attached to the pager further down with addView; each page
        // gets a fresh view and ViewHolder, and nothing is recycled.
        View view = mInflater.inflate(R.layout.star_oversea_item, null);
        final ViewHolder mViewHolder = new ViewHolder(view);
        // The position wraps onto the list; with 3 beans, position 7 gives 7 % 3 = 1. Position 0
        // gives index 0 either way.
        final OverseaIndexBean mBean = mBeans.get(position == 0 ? position : position % mBeans.size());
        mViewHolder.tv_name.setText(mBean.getNick_name());
        mViewHolder.tv_content.setText(mBean.getTitle());
        // Both lines insert the bean value into a localized format string, so those resources must
        // hold a matching placeholder.
        mViewHolder.tv_fans_num.setText(String.format(mContext.getString(R.string.my_market_new_header_fans), mBean.getFensNum()));
        mViewHolder.tv_good_league.setText(String.format(mContext.getString(R.string.app_league_name), mBean.getGood_league()));
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, mBean.getUser_img(), mViewHolder.img_oversea, 4, R.drawable.error_heard);
        if (indexOverseaConfig != null && indexOverseaConfig.size() > 0) {
            GlideImageUtil.getInstance().glideLoadImage(mContext, indexOverseaConfig.get(mBean.getRel_id()), mViewHolder.img_type);
        }

        // Labels are built in the order training, box, topic, overseas, bet. An entry is added
        // only when it is non-null, its num is non-null and num is not "0". Each label is des
        // followed by num in parentheses, so a num of "12" appends "(12)".
        List list = new ArrayList<String>();
        final CircleHomeBean.MatchInfoNumBean training = mBean.getTraining();//训练
        if (training != null && training.getNum() != null && !"0".equals(training.getNum())) {
            list.add(training.getDes() + "(" + training.getNum() + ")");
        }
        final CircleHomeBean.MatchInfoNumBean box = mBean.getBox();//宝盒
        if (box != null && box.getNum() != null && !"0".equals(box.getNum())) {
            list.add(box.getDes() + "(" + box.getNum() + ")");
        }
        final CircleHomeBean.MatchInfoNumBean topic = mBean.getTopic();//专栏
        if (topic != null && topic.getNum() != null && !"0".equals(topic.getNum())) {
            list.add(topic.getDes() + "(" + topic.getNum() + ")");
        }
        final CircleHomeBean.MatchInfoNumBean overses = mBean.getOverses();//海外
        if (overses != null && overses.getNum() != null && !"0".equals(overses.getNum())) {
            list.add(overses.getDes() + "(" + overses.getNum() + ")");
        }
        final CircleHomeBean.MatchInfoNumBean bet = mBean.getBet();
        if (bet != null && bet.getNum() != null && !"0".equals(bet.getNum())) {
            list.add(bet.getDes() + "(" + bet.getNum() + ")");
        }

        mViewHolder.mTabLayout.setData(list);
        // An avatar tap opens MinemypageActivity for this bean's user, passing the fixed value 2.
        mViewHolder.img_oversea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinemypageActivity.show(mContext, 2, mBean.getUser_id());
            }
        });
        // The tab layout hands back the tapped label, and it is matched against each entry's des
        // with contains, in the same order the labels were built. The first match wins, so if one
        // des is contained in another's label, the earlier entry is chosen. An entry left out of
        // the list can still match here, because only a null entry is skipped.
        mViewHolder.mTabLayout.setOnCallBackLinstener(new OverseaTabLayout.OnCallBackLinstener() {
            @Override
            public void onCallBack(String name) {
                if (training != null && name.contains(training.getDes())) {
                    ClutterFunction.pageShow(mContext, training.getJump_href(), "", 0, "", true);
                } else if (box != null && name.contains(box.getDes())) {
                    // The box tab needs a login. When already logged in, it passes the box's
                    // ot_type; after a successful login it passes an empty string instead.
                    if (PersonSharePreference.isLogInState(mContext)) {
                        PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), box.getOt_type(), 0, false, 0, true);
                    } else {
                        LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), "", 0, false, 0, true);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else if (topic != null && name.contains(topic.getDes())) {
                    ClutterFunction.pageShow(mContext, topic.getJump_href(), "", 0, "", true);
                } else if (overses != null && name.contains(overses.getDes())) {
                    // The overseas tab passes 1 and false in the last two arguments, whereas the
                    // box and bet tabs pass 0 and true.
                    if (PersonSharePreference.isLogInState(mContext)) {
                        PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), "", 0, false, 1, false);
                    } else {
                        LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), "", 0, false, 1, false);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else if (bet != null && name.contains(bet.getDes())) {
                    // The bet tab passes the fixed type "3" whether or not a login was needed
                    // first.
                    if (PersonSharePreference.isLogInState(mContext)) {
                        PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), "3", 0, false, 0, true);
                    } else {
                        LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                PersonalHomePageActivity3.show(mContext, mBean.getUser_id(), "3", 0, false, 0, true);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }
            }
        });
        viewpager.addView(view);
        // A tap anywhere else on the card opens the bean's href through the five-argument pageShow
        // overload, unlike the tab taps, which pass an extra true.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClutterFunction.pageShow(mContext, mBean.getHref(), "", 0, "");
            }
        });
        //关注
        mViewHolder.im_guanzhu.setSelected(mBean.getIs_guanzhu() == 1);
        // The icon's selected state starts from is_guanzhu == 1 and acts as the current follow
        // flag: selected sends "del" and unselected sends "add". The state only changes inside
        // FocusMatch's success handler. Following yourself is refused by comparing the bean's
        // user_id with the logged-in id; this shows a tip when already logged in and an alert
        // after the login callback.
        mViewHolder.im_guanzhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(mContext)) {
                    if (!mBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                        FocusMatch(mBean.getUser_id() + "", mViewHolder.im_guanzhu.isSelected() ? "del" : "add", mViewHolder.im_guanzhu);
                    } else {
                        Tips.showTips(mContext, mContext.getResources().getString(R.string.focus_myself));
                    }
                } else {
                    LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            if (!mBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                FocusMatch(mBean.getUser_id() + "", mViewHolder.im_guanzhu.isSelected() ? "del" : "add", mViewHolder.im_guanzhu);
                            } else {
                                Tips.showAlert(mContext, mContext.getResources().getString(R.string.focus_myself));
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

            }
        });
        return view;

    }


    /**
     * 关注个人
     */
    private void FocusMatch(String user_id, final String status, final ImageView imageView) {
        // Each parameter is added only when it is non-empty, and any exception from put is printed
        // and swallowed, so the request is still sent with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(user_id)) {
                params.put("gz_user_id", user_id);
            }

            String fans_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(fans_id)) {
                params.put("fans_id", fans_id);
            }
            if (TextUtils.isEmpty(status)) {
            } else {
                params.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the JSON body to the follow endpoint; the outcome arrives asynchronously through
        // the listener, which also holds the ImageView to update.
        VolleyTask volleytask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        volleytask.initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // The reply is parsed into BaseBean, and only msg_code "9004" counts as
                    // success and flips the icon. Any other code shows a failure tip for the
                    // attempted action. A parse error is printed with no tip, and the icon stays
                    // unchanged.
                    BaseBean msg = mapper.readValue(result, BaseBean.class);
                    if (msg.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(mContext, mContext.getResources().getString(R.string.hall_attention_cancel));
                            imageView.setSelected(false);
                        } else {
                            Tips.showTips(mContext, mContext.getResources().getString(R.string.hall_attention_success));
                            imageView.setSelected(true);
                        }
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(mContext, mContext.getResources().getString(R.string.hall_attention_fail_cancel));
                        } else {
                            Tips.showTips(mContext, mContext.getResources().getString(R.string.hall_attention_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only printed: no tip is shown and the icon keeps its
                // previous state.
                error.printStackTrace();
            }
        });
    }

    /**
     * Holds the child views of one inflated page, found by ID. One holder is created per
     * instantiateItem call and captured by that page's click listeners.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_fans_num;
        TextView tv_good_league;
        TextView tv_content;
        ImageView img_oversea;
        OverseaTabLayout mTabLayout;
        ImageView img_type;
        ImageView im_guanzhu;


        public ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) view.findViewById(R.id.tv_fans_num);
            tv_good_league = (TextView) view.findViewById(R.id.tv_good_league);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            img_oversea = (ImageView) view.findViewById(R.id.img_oversea);
            img_type = (ImageView) view.findViewById(R.id.img_type);
            im_guanzhu = (ImageView) view.findViewById(R.id.im_guanzhu);
            mTabLayout = (OverseaTabLayout) view.findViewById(R.id.tablayout);
        }
    }

}
