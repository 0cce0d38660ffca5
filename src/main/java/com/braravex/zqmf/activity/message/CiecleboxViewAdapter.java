/*
 * Pages a ViewPager through match cards built from a list of Match_infoBean, and wraps around the
 * list so that swiping past the last match shows the first one again. instantiateItem inflates
 * each card and fills it from the match at the page number modulo the list size. It wires two
 * taps: the card sends that list index to the caller's Handler, and the follow icon, after a login
 * if one is needed, posts a follow or unfollow request. On a successful reply the match bean's
 * follow flag is flipped and notifyDataSetChanged is called. Because getItemPosition answers
 * POSITION_NONE, the pager then rebuilds its pages from the updated beans.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LoginActivity.LoginCallback;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.CircleHomeBean.MatchInfoBean;
import com.braravex.zqmf.bean.CircleHomeBean.MatchInfoNumBean;
import com.braravex.zqmf.bean.CircleHomeBean.Match_infoBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CiecleBoxNumView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CiecleboxViewAdapter extends PagerAdapter
{
    private Context context;
    /**
     * Receives a Message whose what is the tapped match's list index. dispatchMessage runs its
     * handleMessage at once, on the thread that handled the click.
     */
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * The matches shown. The constructor replaces this default with the caller's list itself, not
     * a copy, so the caller's later changes to that list appear after notifyDataSetChanged.
     */
    private ArrayList<Match_infoBean> list = new ArrayList<>();
    public CiecleboxViewAdapter(Context context, ArrayList<Match_infoBean> list, Handler handler)
    {
        this.context = context;
        this.handler = handler;
        this.list = list;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    /**
     * With 500 pages and modulo indexing in instantiateItem, a list of 3 matches repeats as pages
     * 0,1,2,0,1,2 and so on, so page 499 shows match 1.
     */
    @Override
    public int getCount()
    {
        // Zero or one match gives the list size, so no wrapping. Any larger size reports
        // 500 pages.
        return list.size() <= 1 ? list.size() : 500;
    }

    /**
     * instantiateItem returns the page view itself as the key, so a view matches only its own key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * Undoes the addView done in instantiateItem; the key object is that same view.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Views of the most recently instantiated page. Each instantiateItem call replaces it, and the
     * follow reply callback sets the icon found in it.
     */
    ViewHolder holder;
boolean isIndex=true;
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Inflated without a parent; the view joins the pager only at the addView near the end of
        // this method.
        View view = inflater.inflate(R.layout.circle_scole_item, null);

        holder = new ViewHolder();

        holder.ll_right = view.findViewById(R.id.ll_right);
        holder.ll_left = view.findViewById(R.id.ll_left);
        holder.ll_score = view.findViewById(R.id.ll_score);

        holder.mCiecleBoxNumView = (CiecleBoxNumView) view.findViewById(R.id.ll_msg);
        holder.im_guanzhu = (ImageView) view.findViewById(R.id.im_guanzhu);
        holder.img_home = (ImageView) view.findViewById(R.id.img_home);
        holder.img_away = (ImageView) view.findViewById(R.id.img_away);
        holder.ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        holder.tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_time_2 = (TextView) view.findViewById(R.id.tv_time_2);
        holder.tv_vs = (TextView) view.findViewById(R.id.tv_vs);
        holder.tv_score_home = (TextView) view.findViewById(R.id.tv_score_home);
        holder.tv_score_away = (TextView) view.findViewById(R.id.tv_score_away);
        holder.tv_o1 = (TextView) view.findViewById(R.id.tv_o1);
        holder.tv_o3 = (TextView) view.findViewById(R.id.tv_o3);
        holder.tv_o2 = (TextView) view.findViewById(R.id.tv_o2);
        holder.tv_home_group = (TextView) view.findViewById(R.id.tv_home_group);
        holder.tv_away_group = (TextView) view.findViewById(R.id.tv_away_group);
        holder.tv_home_name = (TextView) view.findViewById(R.id.tv_home_name);
        holder.tv_away_name = (TextView) view.findViewById(R.id.tv_away_name);
        holder.tv_expert_reason = (TextView) view.findViewById(R.id.tv_expert_reason);

        // Maps the page to a match: with 5 matches, page 12 gives 12 % 5 = 2, which is the third
        // match.
        final Match_infoBean info = list.get(position == 0 ? position : (position % list.size()));

        if (info != null)
        {
            // This local list shadows the field and collects only the counters to show. A counter
            // is left out when its bean is null or its num is exactly "0". A null num is not "0",
            // so that counter is kept.
            List<MatchInfoNumBean> list = new ArrayList<>();
            if (info.getBet() != null && !"0".equals(info.getBet().getNum()))
                list.add(info.getBet());//晒单
            if (info.getBox() != null && !"0".equals(info.getBox().getNum()))
                list.add(info.getBox());//神盒
            if (info.getOverses() != null && !"0".equals(info.getOverses().getNum()))
                list.add(info.getOverses());//海外动态
            if (info.getTraining() != null && !"0".equals(info.getTraining().getNum()))
                list.add(info.getTraining());//训练动态
            holder.mCiecleBoxNumView.setData(list);
            // Only an is_guanzhu of "1" shows the followed icon; an empty, null or any other value
            // shows the unfollowed one.
            if (!TextUtils.isEmpty(info.getIs_guanzhu()) && info.getIs_guanzhu().equals("1"))
            {
                holder.im_guanzhu.setImageResource(R.drawable.score_in);
            } else
            {
                holder.im_guanzhu.setImageResource(R.drawable.score_out);
            }

            if (info.getMatchInfo() != null)
            {
                MatchInfoBean matchInfo = info.getMatchInfo();
                GlideImageUtil.getInstance().glideLoadImage(context,matchInfo.getHome_img(),holder.img_home);
                GlideImageUtil.getInstance().glideLoadImage(context,matchInfo.getAway_img(),holder.img_away);

                holder.tv_home_group.setText(matchInfo.getHome_team_rank());
                holder.tv_away_group.setText(matchInfo.getAway_team_rank());

                holder.tv_league_name.setText(info.getMatchInfo().getLeague_name());
                // The weekday text, if there is any, decides the layout of the time row below.
                String day = "";
                if (!TextUtils.isEmpty(info.getMatchInfo().getJc_weekday()))
                {
                    day = "" + info.getMatchInfo().getJc_weekday();
                }

                // When there is a match time, tv_time_2 gets it cut from the full yyyy-MM-dd
                // HH:mm:ss form down to HH:mm. tv_time then shows the weekday, or is hidden when
                // there is no weekday. When there is no match time, neither view is set here.
                if (!TextUtils.isEmpty(info.getMatchInfo().getMatch_time()))
                {
                    if (!TextUtils.isEmpty(day))
                    {
                        holder.tv_time_2.setText(Tools.getStringToStr(info.getMatchInfo().getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        holder.tv_time.setText(day);
                        holder.tv_time.setVisibility(View.VISIBLE);
                    } else
                    {
                        holder.tv_time.setVisibility(View.GONE);
                        holder.tv_time_2.setText(Tools.getStringToStr(info.getMatchInfo().getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    }
                }

                // Status "1" shows "vs" in place of a score; any other status tries to show the
                // score first.
                if (info.getMatchInfo().getStatus().equals("1"))
                {
                    holder.tv_vs.setText("vs");
                    holder.tv_vs.setVisibility(View.VISIBLE);
                    holder.ll_score.setVisibility(View.GONE);
                } else
                {
                    String[] goal = Tools.getScores(info.getMatchInfo().getScore());
                    // Two or more parts fill the home score and then the away score. Fewer parts,
                    // or a null result, fall back to the "vs" layout.
                    if (goal != null && goal.length > 1)
                    {
                        holder.tv_score_home.setText(goal[0]);
                        holder.tv_score_away.setText(goal[1]);
                        holder.tv_vs.setVisibility(View.GONE);
                        holder.ll_score.setVisibility(View.VISIBLE);
                    } else
                    {
                        holder.tv_vs.setText("vs");
                        holder.tv_vs.setVisibility(View.VISIBLE);
                        holder.ll_score.setVisibility(View.GONE);
                    }
                }

                // This runs after the vs/score choice above because the width depends on whether
                // tv_vs ended up visible on this page, along with the rank text. The last argument
                // tells the home side (false) from the away side (true).
                holder.tv_home_name.setMaxWidth(Tools.getIndexNameWidth(matchInfo.getHome_team_rank(), holder.tv_vs.getVisibility() == View.VISIBLE, false));
                holder.tv_away_name.setMaxWidth(Tools.getIndexNameWidth(matchInfo.getAway_team_rank(), holder.tv_vs.getVisibility() == View.VISIBLE, true));

                holder.tv_home_name.setText(info.getMatchInfo().getHome_name());
                holder.tv_away_name.setText(info.getMatchInfo().getAway_name());
            }

            // The odds are shown only when both the odds and their yp part are present.
            if (info.getOdds() != null && info.getOdds().getYp() != null)
            {
                // Without yp odds, these three views keep the text they had in the freshly
                // inflated layout.
                holder.tv_o1.setText(info.getOdds().getYp().getO1());
                holder.tv_o2.setText(info.getOdds().getYp().getO2());
                holder.tv_o3.setText(info.getOdds().getYp().getO3());
            }

            holder.tv_expert_reason.setText(info.getExpert_reason());

            // The tap sends the list index, not the page number: with 3 matches, page 7 reports 1.
            // The same modulo as above keeps the index in range.
            holder.ll_all.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Message msg = new Message();
                    msg.what = position == 0 ? position : (position % CiecleboxViewAdapter.this.list.size());
                    // dispatchMessage calls the handler's handleMessage directly on this thread
                    // instead of queuing the message.
                    handler.dispatchMessage(msg);
                }
            });

            holder.im_guanzhu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A logged-in user toggles the follow state at once. Otherwise the login
                    // screen is shown, and the toggle runs on the UI thread only after its success
                    // callback; a failed login does nothing. The casts require context to be an
                    // Activity.
                    if (PersonSharePreference.isLogInState(context))
                    {
                        favMatch(info);
                    } else
                    {
                        LoginActivity.show((Activity) context, new LoginCallback()
                        {
                            @Override
                            public void success()
                            {
                                ((Activity) context).runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        favMatch(info);
                                    }
                                });
                            }

                            @Override
                            public void onFail()
                            {
                            }

                        });
                    }
                }
            });

        }

        container.addView(view);
        return view;
    }

    /**
     * Toggles the follow state: a match already followed ("1") is sent with method 2 (unfollow),
     * any other value, including null, with method 1 (follow).
     */
    private void favMatch(Match_infoBean info)
    {
        if ("1".equals(info.getIs_guanzhu()))
        {
            FocusMatch(MESSAGE_ACTION, MESSAGE_ACTION_UNFOLLOW, info);
        } else
        {
            //关注比赛
            FocusMatch(MESSAGE_ACTION, MESSAGE_ACTION_FOLLOW, info);
        }
    }

    // 比赛关注/取消关注
    private final static int MESSAGE_ACTION = 2;
    /**
     * The method values for follow (1) and unfollow (2); the success callback tells the two
     * apart by these values.
     */
    private final static int MESSAGE_ACTION_FOLLOW = 1;
    private final static int MESSAGE_ACTION_UNFOLLOW = 2;

    /**
     * Builds the request body. type and method go in only when positive, match_id only when it is
     * non-empty, user_id always, and expires from the saved push-time setting. If building fails,
     * the error is printed and the request is still sent with the fields put so far.
     */
    private void FocusMatch(final int type, final int method, final Match_infoBean info)
    {

        JSONObject json = new JSONObject();
        try
        {
            if (type > 0)
                json.put("type", type);
            if (method > 0)
                json.put("method", method);
            if (!TextUtils.isEmpty(info.getMatch_id()))
                json.put("match_id", info.getMatch_id());
            json.put("user_id", PersonSharePreference.getUserLogInId());

            // Each of the five recognized setting texts maps to 1, 3, 7 or 30 days, or to -1. An
            // unrecognized non-empty text also sends -1, and an empty or null setting leaves
            // expires out.
            int day = -1;
            String time = PersonSharePreference.getPushTimeText();
            if ("1天".equals(time))
            {
                day = 1;
            } else if ("3天".equals(time))
            {
                day = 3;
            } else if ("1周".equals(time))
            {
                day = 7;
            } else if ("1个月".equals(time))
            {
                day = 30;
            } else if ("永久".equals(time))
            {
                day = -1;
            }
            if (!TextUtils.isEmpty(time))
                json.put("expires", day);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL).initPOST(json, true, new DataTaskListener()
        {
            @Override
            public void success(String response)
            {
                try
                {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(response, BaseBean.class);
                    // Only msg_code 9004 counts as success. Then the bean's flag is flipped, so
                    // the next tap sends the opposite method, and the icon in holder is updated.
                    // Any other code shows a failure tip and leaves the flag as it was.
                    if (baseBean.getMsg_code().equals("9004"))
                    {
                        if (method == MESSAGE_ACTION_FOLLOW)
                        {
                            Tips.showTips((Activity) context, "已关注成功");
                            info.setIs_guanzhu("1");
                            holder.im_guanzhu.setImageResource(R.drawable.score_in);
                        } else if (method == MESSAGE_ACTION_UNFOLLOW)
                        {
                            Tips.showTips((Activity) context, "已取消关注");
                            holder.im_guanzhu.setImageResource(R.drawable.score_out);
                            info.setIs_guanzhu("0");
                        }

                    } else
                    {
                        if (method == MESSAGE_ACTION_FOLLOW)
                        {
                            Tips.showTips((Activity) context, "关注失败");

                        } else if (method == MESSAGE_ACTION_UNFOLLOW)
                        {
                            Tips.showTips((Activity) context, "取消关注失败");
                        }
                    }
                    // Runs for either code. Since getItemPosition returns POSITION_NONE, every
                    // page is rebuilt and reads is_guanzhu again.
                    notifyDataSetChanged();
                } catch (Exception e)
                {
                    // A reply that does not parse, or that has a null msg_code, ends here with no
                    // tip and no change to the flag.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error)
            {
                // A failed request only prints the error; the flag and the icon stay unchanged.
                error.printStackTrace();
            }

        });
    }

    /**
     * Groups the views found in one inflated page; a new instance is made for each instantiateItem
     * call.
     */
    class ViewHolder
    {
        View ll_right, ll_left, ll_score;
        CiecleBoxNumView mCiecleBoxNumView;
        ImageView im_guanzhu, img_home, img_away;
        LinearLayout ll_all;

        TextView tv_away_name, tv_home_name, tv_vs, tv_time, tv_time_2, tv_score_home, tv_score_away, tv_league_name, tv_o1, tv_o2, tv_o3, tv_expert_reason, tv_home_group, tv_away_group;
    }

    /**
     * Answering POSITION_NONE for every page makes each notifyDataSetChanged destroy and re-create
     * all live pages, so changed match data is redrawn.
     */
    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
}
