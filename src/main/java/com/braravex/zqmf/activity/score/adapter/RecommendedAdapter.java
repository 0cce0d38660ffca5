/*
 * Binds recommendation entries into list rows. Each row shows the author, a record line, promo
 * text, an optional team matchup, like and dislike counts, a play label, and a price that is
 * struck through once the match start is no later than the supplied current time. setList supplies
 * rows, a list of followed user ids and that time; setData alone only swaps rows. The followed-id
 * list is changed in place by setStrsValues, which FocusMatch calls after a successful follow or
 * unfollow request, and isFocus reads it. Every row's binding sits in one try/catch, so an
 * exception stops that row part way instead of escaping getView.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.bean.NewRecommListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendedAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount works before any data arrives. setData ignores null, so this list
     * is never null.
     */
    private ArrayList<NewRecommListBean.NewRecommBean> list = new ArrayList<>();
    /**
     * Followed user ids. setStrsValues adds and removes in place, so a list passed into setList is
     * itself modified.
     */
    private List<String> strs = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Treated as seconds: it is multiplied by 1000 before being compared with the parsed match
     * time.
     */
    private int now_time;
    private boolean isshow_team;

    public RecommendedAdapter(Context context, boolean isshow_team) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.isshow_team = isshow_team;
    }

    /**
     * A null argument keeps the current rows but still triggers a redraw.
     */
    public void setData(ArrayList<NewRecommListBean.NewRecommBean> listData) {
        if (listData != null) {
            this.list = listData;
        }
        notifyDataSetChanged();
    }

    /**
     * The ids and the time are stored before setData, so the redraw it triggers already sees them.
     */
    public void setList(ArrayList<NewRecommListBean.NewRecommBean> listData, List<String> strGz, int now_time) {
        if (strGz != null) {
            this.strs = strGz;
        }
        this.now_time = now_time;
        setData(listData);
    }

    private MatchBean matchBean;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.recommend_item, null);
            holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tv_user_msg = (TextView) convertView.findViewById(R.id.tv_user_msg);
            holder.tv_user_content = (TextView) convertView.findViewById(R.id.tv_user_content);
            holder.tv_match_mes = (TextView) convertView.findViewById(R.id.tv_match_mes);
            holder.tv_match_ls = (TextView) convertView.findViewById(R.id.tv_match_ls);
            holder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);
            holder.tv_recommend_name = (TextView) convertView.findViewById(R.id.tv_recommend_name);
            holder.tv_recommend_price = (TextView) convertView.findViewById(R.id.tv_recommend_price);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_price_dw = (TextView) convertView.findViewById(R.id.tv_price_dw);
            holder.tv_type_screen = (TextView) convertView.findViewById(R.id.tv_type_screen);
            holder.tv_price_time_over = (TextView) convertView.findViewById(R.id.tv_price_time_over);
            holder.praise_text = (TextView) convertView.findViewById(R.id.praise_text);
            holder.disdain_text = (TextView) convertView.findViewById(R.id.disdain_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            final NewRecommListBean.NewRecommBean bean = list.get(position);
            holder.tv_user_name.setText(bean.getNick_name());
            holder.tv_user_content.setText("推广语：" + bean.getKwdstr());
            if (isshow_team) {
                holder.tv_team_name.setVisibility(View.VISIBLE);
                holder.tv_team_name.setText(bean.getJc_home_team_name() + " VS " + bean.getJc_away_team_name());
            } else {
                holder.tv_team_name.setVisibility(View.GONE);
            }

            holder.praise_text.setText(bean.getTop_nums());
            holder.disdain_text.setText(bean.getStep_nums());

            // A null box type throws here. The catch below then skips the rest of this row, so
            // those views keep whatever the recycled row last showed.
            if (bean.getBox_type().equals("1")) {
                holder.tv_recommend_name.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp));
                String last5daywin = bean.getLast5daywin();
                holder.tv_user_msg.setText("战绩：" + last5daywin);
            } else {
                String last3gameylv = bean.getLast3gameylv();
                holder.tv_user_msg.setText("战绩：" + last3gameylv);
                // Sums the six preview pick counts. For example, win "1" plus draw "1" gives 2,
                // which yields the "双选" suffix; exactly 1 gives "单选"; 0 or less leaves the plain
                // label.
                int count = 0;
                if (!TextUtils.isEmpty(bean.getPreview_jc_rq_win())) {
                    count += StrUtil.toInt(bean.getPreview_jc_rq_win());
                }
                if (!TextUtils.isEmpty(bean.getPreview_jc_rq_draw())) {
                    count += StrUtil.toInt(bean.getPreview_jc_rq_draw());
                }
                if (!TextUtils.isEmpty(bean.getPreview_jc_rq_lose())) {
                    count += StrUtil.toInt(bean.getPreview_jc_rq_lose());
                }
                if (!TextUtils.isEmpty(bean.getPreview_jc_win())) {
                    count += StrUtil.toInt(bean.getPreview_jc_win());
                }
                if (!TextUtils.isEmpty(bean.getPreview_jc_draw())) {
                    count += StrUtil.toInt(bean.getPreview_jc_draw());
                }
                if (!TextUtils.isEmpty(bean.getPreview_jc_lose())) {
                    count += StrUtil.toInt(bean.getPreview_jc_lose());
                }
                // This initial value is overwritten in every branch below.
                String jc = PersonSharePreference.getStringMes(PersonSharePreference.jc);
                if (count > 1) {
                    jc = PersonSharePreference.getStringMes(PersonSharePreference.jc) + "双选";
                } else if (count == 1) {
                    jc = PersonSharePreference.getStringMes(PersonSharePreference.jc) + "单选";
                } else {
                    jc = PersonSharePreference.getStringMes(PersonSharePreference.jc);
                }
                holder.tv_recommend_name.setText(jc);
            }

            // A price shows only when it is present and not "0"; otherwise the row reads "免费" and
            // the unit, overdue label and strike-through are all cleared.
            if (!TextUtils.isEmpty(bean.getTemp_price()) && !"0".equals(bean.getTemp_price())) {
                holder.tv_recommend_price.setText(bean.getTemp_price());
                holder.tv_price_dw.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.getMatch_time())) {//开赛时间
                    Logger.i("info", "=====" + now_time*1000L + ";=matchtime=" + Tools.getStringToLong(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss"));
                    // A match that starts after the current time keeps the normal price; at or
                    // before it, the overdue label shows and the price is struck through. For
                    // example, now_time 1000 becomes 1000000 ms, and a match parsed as 1000000
                    // counts as started.
                    if (Tools.getStringToLong(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss") > now_time * 1000L) {
                        holder.tv_price_time_over.setVisibility(View.GONE);
                        // setFlags(0) clears every paint flag, not only strike-through, so a
                        // recycled row never keeps the strike.
                        holder.tv_recommend_price.getPaint().setFlags(0);
                    } else {
                        holder.tv_price_time_over.setVisibility(View.VISIBLE);
                        holder.tv_recommend_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }

            } else {
                holder.tv_recommend_price.setText("免费");
                holder.tv_price_dw.setVisibility(View.GONE);
                holder.tv_price_time_over.setVisibility(View.GONE);
                holder.tv_recommend_price.getPaint().setFlags(0);
            }
            holder.tv_time.setText(Tools.CountTime(bean.getCreate_time()));
            // 竞彩场次、赛事

            if (TextUtils.isEmpty(bean.getJc_weekday())) {
                holder.tv_match_mes.setVisibility(View.GONE);
            } else {
                holder.tv_match_mes.setVisibility(View.VISIBLE);
                holder.tv_match_mes.setText(bean.getJc_weekday());
            }
            if (TextUtils.isEmpty(bean.getJc_league_name())) {
                holder.tv_match_ls.setVisibility(View.GONE);
            } else {
                holder.tv_match_ls.setVisibility(View.VISIBLE);
                holder.tv_match_ls.setText(bean.getJc_league_name());
            }
            // Only the value "2" shows the screen-type marker.
            if ("2".equals(bean.getIs_screen())) {
                holder.tv_type_screen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_type_screen.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * A null or empty id list means nothing is followed.
     */
    private boolean isFocus(String string) {
        if (strs == null || strs.size() == 0) {
            return false;
        } else {
            return strs.contains(string);
        }
    }

    /**
     * Unchecking needs the id to be present: indexOf returns -1 otherwise, and remove(-1) throws.
     * Only the first match is removed, while checking can add duplicates.
     */
    public void setStrsValues(String string, boolean isChecked) {
        if (isChecked) {
            strs.add(string);
        } else {
            int i = strs.indexOf(string);
            strs.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the request body from only the non-empty values, taking fans_id from the logged-in
     * user. A status of "del" means unfollow; any other value means follow.
     */
    private void FocusMatch(final String gz_user_id, final String status) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id))
                json.put("gz_user_id", gz_user_id);
            String userId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userId))
                json.put("fans_id", userId);
            if (!TextUtils.isEmpty(status))
                json.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(context,
                AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(json,
                true, new DataTaskListener() {

                    @Override
                    public void success(String resultStr) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            BaseBean baseBean = objectMapper.readValue(resultStr, BaseBean.class);
                            // "9004" is the only code treated as success. Only then is the local
                            // id list updated, so the list follows the server's answer. A null
                            // code throws and is caught below without a tip.
                            if (baseBean.getMsg_code().equals("9004")) {
                                if ("del".equals(status)) {
                                    setStrsValues(gz_user_id, false);
                                    Tips.showTips("已取消关注");
                                } else {
                                    setStrsValues(gz_user_id, true);
                                    Tips.showTips("已关注成功");
                                }
                            } else {
                                if ("del".equals(status)) {
                                    Tips.showTips("取消关注失败");
                                } else {
                                    Tips.showTips("关注失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError volleyTaskError) {
                        // On failure the error is only printed; the id list stays as it was and no
                        // tip is shown.
                        volleyTaskError.printStackTrace();
                    }
                });
        // This runs once initPOST returns, which need not be after the response; on success
        // setStrsValues triggers another redraw.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across data changes.
        return position;
    }

    class ViewHolder {
        TextView tv_user_name;
        TextView tv_user_msg;
        TextView tv_user_content;
        TextView tv_match_mes;
        TextView tv_match_ls;
        TextView tv_team_name;
        TextView tv_recommend_name;
        TextView tv_recommend_price;
        TextView tv_time;
        TextView tv_price_dw;//单位
        TextView tv_type_screen;//红黑屏
        TextView tv_price_time_over;
        TextView praise_text;
        TextView disdain_text;
    }
}
