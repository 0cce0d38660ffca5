/*
 * Binds model recommendation rows in one of three display modes set through setList, and sends
 * follow and on/off requests from each row's buttons. getView resets the mode-dependent
 * visibilities, applies the mode, then fills text, images, tag labels and click listeners from the
 * bean. The follow icon passes through login if needed; then favMatch picks add or remove and
 * FocusMatch posts it. In mode 1 the switch icon runs openMatch and OpenMatch the same way. Both
 * callbacks update the bean's flag and call notifyDataSetChanged, so the rebind shows the new
 * state.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.bigdatanew.view.Bigmodellabel;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DataModelAdapter extends MyBaseAdapter<DataModelBean.Model_recommendBean> implements ListAdapter {

    private long last_time = 0;
    /**
     * Display mode set by setList: 0 shows the follow icon, 1 shows the on/off switch and hides
     * the author, popularity and run-days views, and 2 shows the follow icon plus a rank number.
     */
    private int type = 0;
    /**
     * App singleton taken once at construction; getView reads the ROI description from its init
     * data.
     */
    private AppMain app = AppMain.getApp();
    /**
     * Reassigned on every getView call, so it refers to the row bound last; setStyle, setBigTag
     * and the request callbacks all work through this field.
     */
    private ViewHolder holder = null;

    private Context context;

    public DataModelAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Returns the adapter's own list, not a copy, so changes the caller makes to it show up at the
     * next bind.
     */
    public List<DataModelBean.Model_recommendBean> getchoobeans() {
        return mList;
    }


    /**
     * Copies the given items into a new list so later changes to the caller's list don't reach the
     * adapter, stores the mode, then redraws. A null argument makes addAll throw
     * NullPointerException.
     */
    public void setList(List<DataModelBean.Model_recommendBean> mList, int type) {
        this.mList = new ArrayList<>();
        this.type = type;
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdatanew_model_item, null);

            holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_roi_text = (TextView) convertView.findViewById(R.id.tv_roi_text);
            holder.tv_model_title = (TextView) convertView.findViewById(R.id.tv_model_title);
            holder.im_icon = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_popularity = (TextView) convertView.findViewById(R.id.tv_popularity);
            holder.tv_popularity1 = (TextView) convertView.findViewById(R.id.tv_popularity1);
            holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            holder.im_open = (ImageView) convertView.findViewById(R.id.im_open);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.im_guanzhu = (ImageView) convertView.findViewById(R.id.im_guanzhu);
            holder.ll_label = (LinearLayout) convertView.findViewById(R.id.ll_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DataModelBean.Model_recommendBean m_rBean = mList.get(positon);

        // Background and title colours follow the current theme and are reapplied on every bind.
        holder.ll_all.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));//列表背景
        holder.tv_model_title.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
        // Every mode-dependent view is first put back to the mode-0 layout, because a recycled row
        // may still carry the visibilities of an earlier mode.
        holder.tv_popularity1.setVisibility(View.GONE);
        holder.tv_popularity.setVisibility(View.VISIBLE);
        holder.tv_day.setVisibility(View.VISIBLE);
        holder.im_icon.setVisibility(View.VISIBLE);
        holder.tv_name.setVisibility(View.VISIBLE);
        holder.tv_number.setVisibility(View.GONE);
        holder.im_open.setVisibility(View.GONE);
        if (type == 0) {
            holder.im_guanzhu.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            holder.im_guanzhu.setVisibility(View.INVISIBLE);
            holder.im_open.setVisibility(View.VISIBLE);
            holder.im_icon.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_popularity.setVisibility(View.GONE);
            holder.tv_day.setVisibility(View.GONE);
            holder.tv_popularity1.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            holder.im_guanzhu.setVisibility(View.VISIBLE);
            holder.tv_number.setVisibility(View.VISIBLE);
        }

        if (m_rBean != null) {
            // In mode 1, setStyle below overrides this ROI colour with the on/off colour, so the
            // order of these two steps matters.
            holder.tv_roi.setTextColor(StrUtil.strToColor(m_rBean.getRoi_color()));
            holder.tv_roi.setText(m_rBean.getRoi());
            // The same description from the app's init data appears on every row.
            holder.tv_roi_text.setText( app.getInitBean().getData().getUse_text().getRoi_desc() ); //使用说明里的字面

            holder.tv_model_title.setText(m_rBean.getModel_title());

            GlideImageUtil.getInstance().glideCircleLoadImage(context, m_rBean.getUser_img(), holder.im_icon, 2, R.drawable.error_heard);
            holder.tv_name.setText(m_rBean.getUser_name());
            holder.tv_popularity.setText(m_rBean.getPopularity());
            holder.tv_popularity1.setText(m_rBean.getPopularity());
            holder.tv_day.setText(m_rBean.getRun_days());

            // Cleared here so that a mode-1 row with an empty run_flag, which skips setStyle,
            // shows no labels instead of those left by the recycled row.
            holder.ll_label.removeAllViews();
            if (type == 1) {
                if (!TextUtils.isEmpty(m_rBean.getRun_flag())) {
                    setStyle(m_rBean, m_rBean.getRun_flag());
                }
                // Set on every mode-1 bind and capturing this row's bean, so a recycled view
                // always toggles the bean it currently shows.
                holder.im_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openMatch(m_rBean);
                    }
                });



            } else {
                // An empty colour makes setBigTag use each tag's own colour.
                setBigTag("", m_rBean);
                if (type == 2) {
                    holder.tv_number.setBackgroundColor(StrUtil.strToColor(m_rBean.getRank_color()));
                    // The rank is the zero-based position plus one: position 0 shows "1" and
                    // position 4 shows "5".
                    holder.tv_number.setText(positon + 1+"");
                }
            }

            // Only "1" counts as followed; null, empty or any other value shows the unfollowed
            // icon.
            if(!TextUtils.isEmpty( m_rBean.getIs_collect())  && m_rBean.getIs_collect().equals("1")){
                holder.im_guanzhu.setImageResource(R.drawable.big_in);
            }else{
                holder.im_guanzhu.setImageResource(R.drawable.big_guanzhu);
            }
            holder.im_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PersonSharePreference.isLogInState(context)) {
                        favMatch(m_rBean);
                    } else {
                        // Without login, the follow request waits for LoginActivity's success
                        // callback, which posts favMatch to the UI thread; a failed login does
                        // nothing. These casts need the adapter's context to be an Activity.
                        LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        favMatch(m_rBean);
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


        }


        return convertView;
    }


    /**
     * Adds one Bigmodellabel per tag of the bean, in list order. A non-empty li_color overrides
     * every tag's own colour, as setStyle does for switched-off models. getTag() must be non-null.
     */
    private void setBigTag(String li_color, DataModelBean.Model_recommendBean m_rBean) {
        holder.ll_label.removeAllViews();
        for (int i = 0; i < m_rBean.getTag().size(); i++) {
            Bigmodellabel bigmodellabel = new Bigmodellabel(context);
            if( !TextUtils.isEmpty( li_color)){
                bigmodellabel.setValue(li_color, m_rBean.getTag().get(i).getValue());
            }else {
                bigmodellabel.setValue((m_rBean.getTag().get(i).getColor()), m_rBean.getTag().get(i).getValue());
            }
            holder.ll_label.addView(bigmodellabel);
        }
    }

    /**
     * Toggles the current state: already followed ("1") sends type 2 (remove), anything else sends
     * type 1 (add). A null getIs_collect() counts as not followed.
     */
    private void favMatch(DataModelBean.Model_recommendBean m_rBean) {
        if ("1".equals(m_rBean.getIs_collect())) {
            FocusMatch(2, m_rBean);
        } else {
            FocusMatch(1, m_rBean);
        }
    }

    /**
     * Posts a follow (type 1) or unfollow (type 2) request to BIGDATA2_ADDREMOVE with the
     * logged-in user id. A JSON error is only printed, and the request is still sent with whatever
     * fields were put before it.
     */
    private void FocusMatch(int type, final DataModelBean.Model_recommendBean m_rBean) { //关注模型
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("type", type);
            if (!TextUtils.isEmpty(m_rBean.getId())) {
                jobj.put("model_id", m_rBean.getId());
            }
            // A non-empty getModel_id() overwrites the value from getId(): for id "5" and model_id
            // "9" the body carries "9".
            if (!TextUtils.isEmpty(m_rBean.getModel_id())) {
                jobj.put("model_id", m_rBean.getModel_id());
            }

            jobj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.BIGDATA2_ADDREMOVE);
        task.initPOST(jobj, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(response, BaseBean.class);
                    // type here is this method's parameter, which shadows the adapter's display
                    // mode. Only msg_code "9004" counts as success; any other code shows a failure
                    // tip and leaves the bean unchanged.
                    if (baseBean.getMsg_code().equals("9004")) { //成功
                        if (type == 1) {
                            Tips.showTips((Activity) context, "已收藏成功");
                            m_rBean.setIs_collect("1");
                            // The icon is set through the holder field, which points at the row
                            // bound last. notifyDataSetChanged below rebinds all rows from
                            // is_collect, so the icon each row ends with follows the bean's flag.
                            holder.im_guanzhu.setImageResource(R.drawable.big_in);
                        } else {
                            Tips.showTips((Activity) context, "已取消收藏");
                            holder.im_guanzhu.setImageResource(R.drawable.big_out);
                            m_rBean.setIs_collect("0");
                        }
                    } else {
                        if (type == 1) {
                            Tips.showTips((Activity) context, "收藏失败");
                        } else {

                            Tips.showTips((Activity) context, "取消收藏失败");
                        }
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {
                    // A response Jackson cannot map to BaseBean, or a null msg_code, ends here
                    // with only a printed stack trace and no tip.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Network or server errors show the error's message as a tip, and the bean keeps
                // its old state.
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }


    /**
     * Toggles the state: run_flag "1" (on) sends 0 to switch off, anything else sends 1 to switch
     * on. A null run_flag counts as off.
     */
    private void openMatch(DataModelBean.Model_recommendBean m_rBean) {  //模型开启
        if ("1".equals(m_rBean.getRun_flag())) {
            OpenMatch(0, m_rBean);
        } else {
            OpenMatch(1, m_rBean);
        }
    }

    /**
     * Posts an on (1) or off (0) request to BIGDATA2_MODELSTATUS. Unlike FocusMatch, model_id
     * comes only from getId() and is left out when that is empty. On msg_code "9004" the bean's
     * run_flag is updated, and setStyle restyles the holder's row before notifyDataSetChanged
     * rebinds all rows.
     */
    private void OpenMatch(int type, final DataModelBean.Model_recommendBean m_rBean) {  //模型开启 run_flag:0=关闭；1=开启
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("type", type);
            if (!TextUtils.isEmpty(m_rBean.getId())) {
                jobj.put("model_id", m_rBean.getId());
            }

            jobj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.BIGDATA2_MODELSTATUS);
        task.initPOST(jobj, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(response, BaseBean.class);
                    if (baseBean.getMsg_code().equals("9004")) { //成功
                        if (type == 1) {
                            Tips.showTips((Activity) context, "已开启");
                            m_rBean.setRun_flag("1");
                        } else {
                            Tips.showTips((Activity) context, "已关闭");
                            m_rBean.setRun_flag("0");
                        }
                        setStyle(m_rBean, m_rBean.getRun_flag());
                    } else {
                        if (type == 1) {
                            Tips.showTips((Activity) context, "开启失败");
                        } else {
                            Tips.showTips((Activity) context, "关闭失败");
                        }
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }

    /**
     * run_flag "1" draws the on icon, the ROI in score_num and the title in the primary theme font
     * colour, with each tag in its own colour. Any other value draws the off icon, colours the ROI
     * and title with the third font colour, and forces every tag to the gray colour string.
     * run_flag must be non-null.
     */
    private void setStyle(DataModelBean.Model_recommendBean m_rBean, String run_flag) {
        if (run_flag.equals("1")) { //开启
            holder.im_open.setImageResource(R.drawable.join_open);
            holder.tv_roi.setTextColor(context.getResources().getColor(R.color.score_num));
            holder.tv_model_title.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            setBigTag("", m_rBean);

        } else {//关闭
            holder.im_open.setImageResource(R.drawable.join_cloos);
            holder.tv_roi.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_model_title.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            setBigTag(StrUtil.getResoucesStr(context, R.color.data_btn_bg_gray), m_rBean);

        }
    }


    /**
     * Holds the row's views, stored as the row view's tag, so findViewById runs only when a new
     * row view is inflated.
     */
    class ViewHolder {

        LinearLayout ll_all;
        TextView tv_roi;
        TextView tv_roi_text;
        TextView tv_model_title;
        ImageView im_icon;
        TextView tv_name;
        TextView tv_popularity;
        TextView tv_popularity1;
        TextView tv_day;
        ImageView im_open;
        TextView tv_number;
        ImageView im_guanzhu;
        LinearLayout ll_label;
    }
}
