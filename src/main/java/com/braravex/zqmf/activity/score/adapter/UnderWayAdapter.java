/*
 * Binds football match rows to a list view, showing league, kick-off time, Asian and European
 * odds, team names, red and yellow card counts, a bracketed extra score and a status-dependent
 * state and score label. The `strs` list holds the match ids the user follows and decides which
 * star icon each row shows. Tapping the star goes through `LoginActivity` first when the user is
 * logged out, then `favMatch` toggles the id in `strs` and `FocusMatch` posts the change to the
 * server. The server reply is turned into a `handler` message that shows a tip, so the context
 * passed in must be an `Activity`.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnderWayAdapter extends BaseAdapter {

    /**
     * Starts empty and `setData` ignores null, so `getCount` and `getView` never see a null list.
     */
    private ArrayList<ScoreBean> list = new ArrayList<ScoreBean>() ;
    private LayoutInflater inflater ;
    private Context context ;
    /**
     * Match ids the user follows; `favMatch` adds and removes ids here before the server confirms,
     * so the star icon changes at once.
     */
    private List<String> strs = new ArrayList<>() ;

    public UnderWayAdapter(Context context) {
        inflater = LayoutInflater.from(context) ;
        this.context = context ;
    }

    /**
     * A null list is ignored and the rows already shown stay in place.
     */
    public void setData(ArrayList<ScoreBean> list) {
        if (list == null) {
           return ;
        }
        this.list = list ;
        notifyDataSetChanged();
    }

    /**
     * `strs` is assigned before `setData(list)` calls `notifyDataSetChanged`, so the redraw
     * already uses the new followed ids; a null `strs` keeps the current one.
     */
    public void setData(ArrayList<ScoreBean> list, List<String> strs) {
        if (strs != null) {
            this.strs = strs ;
        }
        setData(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reassigned on every `getView` call, so after binding it refers to the holder of the most
     * recently bound row.
     */
    ViewHolder holder = null ;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ScoreBean bean = list.get(i);
        // A recycled row already carries its `ViewHolder` as its tag, so lookups by id run only
        // when a row is first inflated.
        if (view == null) {
            holder = new ViewHolder() ;
            view = inflater.inflate(R.layout.underway_fragment_item, null);
            holder.favImg = (ImageView) view.findViewById(R.id.fav_img) ;
            holder.cupName = (TextView) view.findViewById(R.id.cup_name) ;
            holder.matchTime = (TextView) view.findViewById(R.id.match_time) ;
            holder.leftTitle = (TextView) view.findViewById(R.id.left_title) ;
            holder.rightTitle = (TextView) view.findViewById(R.id.right_title) ;
            holder.leftName = (TextView) view.findViewById(R.id.left_name) ;
            holder.rightName = (TextView) view.findViewById(R.id.right_name) ;
            holder.leftRedCard = (TextView) view.findViewById(R.id.left_red_card) ;
            holder.rightRedCard = (TextView) view.findViewById(R.id.right_red_card) ;
            holder.leftYellowCard = (TextView) view.findViewById(R.id.left_yellow_card) ;
            holder.rightYellowCard = (TextView) view.findViewById(R.id.right_yellow_card) ;
            holder.matchState = (TextView) view.findViewById(R.id.match_state) ;
            holder.matchResult = (TextView) view.findViewById(R.id.match_result) ;
            holder.unknowText = (TextView) view.findViewById(R.id.unkonw_text) ;
            holder.tv_minute_tag = (TextView) view.findViewById(R.id.tv_minute_tag);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final String gsm_match_id = bean.getGsm_match_id();
        // Both branches set an icon because a recycled row may still show the previous match's
        // star.
        if (strs.contains(gsm_match_id)) {
            holder.favImg.setImageResource(R.drawable.fav_focus);
        } else {
            holder.favImg.setImageResource(R.drawable.fav_02);
        }
        holder.cupName.setText(bean.getLeague_name());
        // Given the full timestamp pattern and "HH:mm", so only the hour and minute of the match
        // time are shown.
        String matchTime = Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm") ;
        holder.matchTime.setText(matchTime);
        // A missing odds object, Asian entry or O3 value shows "--/--". The right title then drops
        // its "欧:" prefix and shows only "--/--".
        if (bean.getOdds() != null) {
            if (bean.getOdds().getYp() != null) {
                if (!TextUtils.isEmpty(bean.getOdds().getYp().getO3())) {
                    holder.leftTitle.setText("亚:" + bean.getOdds().getYp().getO3());
                } else {
                    holder.leftTitle.setText("亚:" + "--/--");
                }
            } else {
                holder.leftTitle.setText("亚:" + "--/--");
            }
            if (bean.getOdds().getOp() != null) {
                // Each European odd goes through `resultStr` with "#.00". For example "1.5"
                // becomes "1.50", while an empty or non-numeric value becomes "0.00".
                String odds1 = resultStr(bean.getOdds().getOp().getO1(), "#.00");
                String odds2 = resultStr(bean.getOdds().getOp().getO2(), "#.00");
                String odds3 = resultStr(bean.getOdds().getOp().getO3(), "#.00");
                holder.rightTitle.setText("欧:" + odds1 + " " + odds2 + " " + odds3);
            } else {
                holder.rightTitle.setText("--/--");
            }
        } else {
            holder.leftTitle.setText("亚:" + "--/--");
            holder.rightTitle.setText("--/--");
        }
        holder.leftName.setText(bean.getHome_name());
        holder.rightName.setText(bean.getAway_name());
        // Card counts of "0" or empty leave the view invisible, so the layout keeps its space.
        setTextView(holder.leftRedCard, bean.getHome_team_rc());
        setTextView(holder.leftYellowCard, bean.getHome_team_yc());
        setTextView(holder.rightRedCard, bean.getAway_team_rc());
        setTextView(holder.rightYellowCard, bean.getAway_team_yc());
        // Score_2 is shown in brackets, for example "1-0" becomes "(1-0)", and is hidden when
        // empty or "0".
        setScoreTextView(holder.unknowText, bean.getScore_2());

        // Status "1" hides the state label and shows a grey "VS". Status "3" shows a green score
        // with the minute or "半场". Status "2" shows "(完)", and any other status shows
        // `status_txt`; both of these use a red score.
        if ("1".equals(bean.getStatus())) {
            holder.matchState.setVisibility(View.INVISIBLE);
            holder.matchResult.setTextColor(0xff4d4d4d);
            holder.matchResult.setText("VS");
        } else {
            holder.matchState.setVisibility(View.VISIBLE);
            if ("3".equals(bean.getStatus())) {
                if ("HT".equals(bean.getMatch_period())) {
                    holder.matchState.setText("半场");
                } else {
                    // An empty or "0" extra-minute value shows the minute alone; otherwise a "+"
                    // is appended, so minute "45" with extra "2" shows "45+".
                    if (TextUtils.isEmpty(bean.getMinute_extra()) || "0".equals(bean.getMinute_extra())) {
                        holder.matchState.setText(bean.getMinute());
                    } else {
                        holder.matchState.setText(bean.getMinute()+"+");
                    }
                }
                holder.matchResult.setTextColor(0xff439a22);

                holder.matchResult.setText(bean.getScore());
            } else if ("2".equals(bean.getStatus())) {
                holder.matchState.setText("(完)");
                holder.matchResult.setTextColor(Color.RED);
                holder.matchResult.setText(bean.getScore());

            } else {
                holder.matchState.setText(bean.getStatus_txt());
                holder.matchResult.setTextColor(Color.RED);
                holder.matchResult.setText(bean.getScore());
            }
        }
        // The blinking minute tag runs only for status "3" when the state is not half-time.
        // Clearing the animation stops one left over on a recycled row.
        if (!"3".equals(bean.getStatus()) || "半场".equals(holder.matchState.getText())) {
            holder.tv_minute_tag.setAnimation(null);
            holder.tv_minute_tag.setVisibility(View.GONE);
        } else {
            holder.tv_minute_tag.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
            holder.tv_minute_tag.startAnimation(animation);
        }

        // The listener is attached again on each bind so that it captures this row's `bean` and
        // not a recycled row's match.
        holder.favImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonSharePreference.isLogInState(context)) {
                    favMatch(bean);
                } else {
                    // After a successful login the toggle is run on the UI thread, because
                    // `favMatch` touches views and `strs`; a failed login does nothing.
                    LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    favMatch(bean);
                                }
                            });
                        }

                        @Override
                        public void onFail() {
                        }
                    });

                }

            }
        });
        return view ;
    }

    /**
     * Type is always 1. Method 2 unfollows and removes the id; method 1 follows and adds it. The
     * local list and icon change before the request finishes.
     */
    private void favMatch(ScoreBean bean) {
        if (strs.contains(bean.getGsm_match_id())) {
            FocusMatch(1, 2, bean.getGsm_match_id());
            int i = strs.indexOf(bean.getGsm_match_id());
            strs.remove(i);
            holder.favImg.setImageResource(R.drawable.fav_02);
        } else {
            FocusMatch(1, 1, bean.getGsm_match_id());
            strs.add(bean.getGsm_match_id());
            holder.favImg.setImageResource(R.drawable.fav_focus);
        }
    }

    private String resultStr(String result) {
        if (TextUtils.isEmpty(result)) {
            return "" ;
        }
        return result ;
    }

    /**
     * Parses the value as a double and formats it with `pattern`. With "#.00", "0.85" gives ".85",
     * since "#" drops the leading zero. An empty input or a parse failure returns "0.00".
     */
    private String resultStr(String str, String pattern) {

        if (TextUtils.isEmpty(str)) {
            return "0.00" ;
        }

        double d;
        try {
            d = Double.parseDouble(str) ;
            return new DecimalFormat(pattern).format(d) ;
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00" ;
        }

    }

    /**
     * Shows `value` as-is, but treats empty and "0" alike by hiding the view.
     */
    private void setTextView(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            if ("0".equals(value)) {
                textView.setVisibility(View.INVISIBLE);
                return ;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same visibility rules as `setTextView`, but wraps the shown value in brackets.
     */
    private void setScoreTextView(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            if ("0".equals(value)) {
                textView.setVisibility(View.INVISIBLE);
                return ;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText("(" + value + ")");
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches a row's child views so `getView` can rebind without searching the view tree again.
     */
    class ViewHolder {
        ImageView favImg ;
        TextView cupName ;
        TextView matchTime ;
        TextView leftTitle ;
        TextView rightTitle ;
        TextView leftName ;
        TextView rightName ;
        TextView leftRedCard ;
        TextView rightRedCard ;
        TextView leftYellowCard ;
        TextView rightYellowCard ;
        TextView matchState ;
        TextView matchResult ;
        TextView unknowText ;
        View nullView ;
        TextView tv_minute_tag;
    }

    /**
     * Builds the request JSON, leaving out `type` and `method` when they are not positive and
     * `match_id` when it is empty. It then posts the JSON to `SCORE_INTEREST_URL` and maps the
     * reply to a `handler` message.
     */
    private void FocusMatch(int type, int method, String match_id) {

        final JSONObject object = new JSONObject() ;

        try {
            if (type > 0) {
                object.put("type", type);
            }
            if (method > 0) {
                object.put("method", method);
            }
            if (!TextUtils.isEmpty(match_id)) {
                object.put("match_id", match_id);
            }
            // `user_id` is always put, whatever the login value, because there is no empty check
            // here.
            String user_id = PersonSharePreference.getUserLogInId();
            object.put("user_id", user_id);

            String pushTimeText = PersonSharePreference.getPushTimeText();
            // expiry in days; anything else (including "永久") means permanent
            int expires;
            if ("1天".equals(pushTimeText)) {
                expires = 1 ;
            } else if ("3天".equals(pushTimeText)) {
                expires = 3 ;
            } else if ("1周".equals(pushTimeText)) {
                expires = 7 ;
            } else if ("1个月".equals(pushTimeText)) {
                expires = 30 ;
            } else {
                expires = -1 ;
            }
            // `expires` is sent only when a push-time choice is stored, for example "1周" sends 7;
            // an empty choice sends no `expires` field at all.
            if (!TextUtils.isEmpty(pushTimeText)) {
                object.put("expires", expires);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception while building the JSON is only printed, and the request is still sent
        // with the fields put so far.
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL) ;
        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    BaseBean baseBean = objectMapper.readValue(result, BaseBean.class);
                    String msg_code = baseBean.getMsg_code();
                    // A `msg_code` of "9004" leads to the success tip for the follow or unfollow
                    // action, and any other code leads to the matching failure tip. A parse error
                    // or a null code is caught and shows no tip.
                    if (msg_code.equals("9004")) {
                        if (method == 1) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        if (method == 1) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
        // Runs right after the request starts, so rows redraw from the already-updated `strs`
        // without waiting for the reply.
        notifyDataSetChanged();
    }

    /**
     * Created without a `Looper` argument, so it runs on the looper of the thread that built the
     * adapter. Messages 1 and 2 show the success tips and 3 and 4 the failure tips; returning
     * false lets `Handler.handleMessage` run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Logger.i("info", "handler=" + msg.what);
            switch (msg.what) {
                case 1:
                    Tips.showTips((Activity) context, "已关注成功");
                    break;
                case 2:
                    Tips.showTips((Activity) context, "已取消关注");
                    break;
                case 3:
                    Tips.showTips((Activity) context, "关注失败");
                    break;
                case 4:
                    Tips.showTips((Activity) context, "取消关注失败");
                    break;
            }
            return false;

        }
    });
}
