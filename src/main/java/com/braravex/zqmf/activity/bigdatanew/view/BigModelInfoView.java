/*
 * Shows the header card of one data model: title, author with a circular avatar, popularity, run
 * days, ROI figures, three ROI periods, colored tags and a favorite toggle. initview inflates the
 * layout and caches the child views, and setData must run before any click, because it stores the
 * activity and the bean that the click handler later reads. A tap on the favorite icon goes to
 * favMatch, either directly or after login. favMatch picks add or remove from the bean's
 * is_collect flag. FocusMatch posts the request and, on the expected response code, flips both the
 * flag and the icon, so the next tap reverses the action.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

public class BigModelInfoView extends LinearLayout {

    private ImageView im_guanzhu;
    private TextView tv_model_title;
    private TextView tv_nametex;
    private TextView tv_username;
    private TextView tv_moods;
    private TextView tv_day;
    private TextView tv_desc;
    private TextView tv_roi;
    private TextView tv_roitext;
    private TextView tv_about;
    private TextView tv_week;
    private TextView tv_week_v;
    private TextView tv_week_beat;
    private TextView tv_current;
    private TextView tv_current_v;
    private TextView tv_current_beat;
    private TextView tv_month;
    private TextView tv_month_v;
    private TextView tv_month_beat;
    private ImageView im_url;
    /**
     * The model on display. setData replaces it, the favorite click handler reads it at click
     * time, and FocusMatch rewrites its is_collect flag in place after a confirmed change.
     */
    private DataModelDetailBean.Model_infoBean modelBean = new DataModelDetailBean.Model_infoBean();
    /**
     * Set by setData and used for tips, the login screen, the hop to the UI thread and new tag
     * views, so it is null until setData has run.
     */
    private Activity MyActivity;
    private LinearLayout ll_label;
    /**
     * Shared screen text from the detail response; only roi_desc is used in this view.
     */
    private DataInitBean.Use_textBean init_userBean;

    public BigModelInfoView(Context context) {
        super(context);
        initview(context);
    }

    public BigModelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.bigdatanew_model_info_layout, this, true);
        ll_label = (LinearLayout) view.findViewById(R.id.ll_label);
        im_guanzhu = (ImageView) view.findViewById(R.id.im_guanzhu);
        tv_model_title = (TextView) view.findViewById(R.id.tv_model_title);
        tv_nametex = (TextView) view.findViewById(R.id.tv_nametex);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        tv_moods = (TextView) view.findViewById(R.id.tv_moods);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_roi = (TextView) view.findViewById(R.id.tv_roi);
        tv_roitext = (TextView) view.findViewById(R.id.tv_roitext);
        tv_about = (TextView) view.findViewById(R.id.tv_about);
        tv_week = (TextView) view.findViewById(R.id.tv_week);
        tv_week_v = (TextView) view.findViewById(R.id.tv_week_v);
        tv_week_beat = (TextView) view.findViewById(R.id.tv_week_beat);
        tv_current = (TextView) view.findViewById(R.id.tv_current);
        tv_current_v = (TextView) view.findViewById(R.id.tv_current_v);
        tv_current_beat = (TextView) view.findViewById(R.id.tv_current_beat);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_month_v = (TextView) view.findViewById(R.id.tv_month_v);
        tv_month_beat = (TextView) view.findViewById(R.id.tv_month_beat);
        im_url = (ImageView) view.findViewById(R.id.im_url);
    }

    /**
     * Fills every field from one detail response. It dereferences data, model_info, use_text,
     * roi_data with its week, current and month entries, and tag without null checks, so the
     * response must carry all of them.
     */
    public void setData(Activity activity, DataModelDetailBean model_infoBean) {
        MyActivity = activity;
        modelBean = model_infoBean.getData().getModel_info();
        init_userBean = model_infoBean.getData().getUse_text();
        tv_model_title.setText(modelBean.getModel_title());
        tv_nametex.setText(modelBean.getUser_name_text());
        tv_username.setText(modelBean.getUser_name());
        GlideImageUtil.getInstance().glideCircleLoadImage(activity,
                modelBean.getUser_img(), im_url, 2,
                R.drawable.error_heard);
        tv_moods.setText(modelBean.getPopularity());
        tv_day.setText(modelBean.getRun_days());
        tv_desc.setText(init_userBean.getRoi_desc());
        tv_roi.setText(modelBean.getRoi());
        tv_roitext.setText(modelBean.getRoi_beat());
        // An empty remark leaves tv_about with whatever text it already had, which can be a remark
        // from an earlier setData call.
        if (!TextUtils.isEmpty(modelBean.getModel_remark())) {
            tv_about.setText(modelBean.getModel_remark());
        }
        tv_week.setText(modelBean.getRoi_data().getWeek().getK());
        tv_week_v.setText(modelBean.getRoi_data().getWeek().getV());
        // A period value is recolored only when the response names a color; otherwise it keeps its
        // current text color, which may be one set for a previous model.
        if (!TextUtils.isEmpty(modelBean.getRoi_data().getWeek().getColor())) {
            tv_week_v.setTextColor(StrUtil.strToColor(modelBean.getRoi_data()
                    .getWeek().getColor()));
        }
        tv_week_beat.setText(modelBean.getRoi_data().getWeek().getBeat());

        tv_current.setText(modelBean.getRoi_data().getCurrent().getK());
        tv_current_v.setText(modelBean.getRoi_data().getCurrent().getV());
        if (!TextUtils.isEmpty(modelBean.getRoi_data().getCurrent().getColor())) {
            tv_current_v.setTextColor(StrUtil.strToColor(modelBean
                    .getRoi_data().getCurrent().getColor()));
        }
        tv_current_beat.setText(modelBean.getRoi_data().getCurrent().getBeat());

        tv_month.setText(modelBean.getRoi_data().getMonth().getK());
        tv_month_v.setText(modelBean.getRoi_data().getMonth().getV());
        if (!TextUtils.isEmpty(modelBean.getRoi_data().getMonth().getColor())) {
            tv_month_v.setTextColor(StrUtil.strToColor(modelBean.getRoi_data()
                    .getMonth().getColor()));
        }
        tv_month_beat.setText(modelBean.getRoi_data().getMonth().getBeat());

        // Clearing first keeps repeated setData calls from stacking tags. Each tag then becomes
        // one Bigmodellabel, so two tags give two children in response order.
        ll_label.removeAllViews();
        for (int i = 0; i < modelBean.getTag().size(); i++) {
            Bigmodellabel bigmodellabel = new Bigmodellabel(MyActivity);
            bigmodellabel.setValue(modelBean.getTag().get(i).getColor(),
                    modelBean.getTag().get(i).getValue());
            ll_label.addView(bigmodellabel);
        }
        // Only the exact string 1 counts as collected; null, empty or any other value shows the
        // big_guanzhu icon.
        if (!TextUtils.isEmpty(modelBean.getIs_collect())
                && modelBean.getIs_collect().equals("1")) {
            im_guanzhu.setImageResource(R.drawable.big_in);
        } else {
            im_guanzhu.setImageResource(R.drawable.big_guanzhu);
        }
        // The handler reads the modelBean field when tapped, not the bean from this call, so a
        // later setData points it at the new model.
        im_guanzhu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(MyActivity)) {
                    favMatch(modelBean);
                } else {
                    // A logged-out user goes to login first. On success the toggle is posted with
                    // runOnUiThread because it changes the icon, whatever thread invokes success.
                    // A failed login does nothing.
                    LoginActivity.show(MyActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            MyActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    favMatch(modelBean);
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


    // type 2 removes an existing favorite, type 1 adds one
    private void favMatch(DataModelDetailBean.Model_infoBean modelBean) {
        // Decides from the flag at tap time. Since FocusMatch rewrites the flag only after a
        // confirmed change, a failed request leaves the next tap asking for the same action.
        if ("1".equals(modelBean.getIs_collect())) {
            FocusMatch(2, modelBean);
        } else {
            FocusMatch(1, modelBean);
        }
    }

    private void FocusMatch(final int type, final DataModelDetailBean.Model_infoBean bean) {
        JSONObject obj = new JSONObject();
        try {
            if (type > 0) {
                obj.put("type", type);
            }
            // model_id is left out when the bean has no id, and user_id comes from the stored
            // login. If a put throws, the error is printed and the request is still sent with the
            // fields added so far.
            if (!TextUtils.isEmpty(bean.getId())) {
                obj.put("model_id", bean.getId());
            }
            obj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(MyActivity,
                AppIntefaceUrlConfig.BIGDATA2_ADDREMOVE).initPOST(obj, true,
                new DataTaskListener() {

                    @Override
                    public void success(String responseInfo) {
                        BaseBean resObj;
                        try {
                            resObj = new ObjectMapper().readValue(responseInfo,
                                    BaseBean.class);
                            // Only msg_code 9004 is treated as a completed change. Any other code
                            // shows the failure tip for the attempted action and leaves the flag
                            // and icon as they were. A null msg_code or an unparseable body lands
                            // in the catch below, which only prints the error.
                            if (resObj.getMsg_code().equals("9004")) {
                                if (type == 1) {
                                    Tips.showTips(MyActivity, "已收藏成功");
                                    bean.setIs_collect("1");
                                    im_guanzhu.setImageResource(R.drawable.big_in);
                                } else {
                                    Tips.showTips(MyActivity, "已取消收藏");
                                    // After a removal the icon becomes big_out, which is a
                                    // different drawable from the big_guanzhu that setData shows
                                    // for a model that isn't collected.
                                    im_guanzhu.setImageResource(R.drawable.big_out);
                                    bean.setIs_collect("0");
                                }
                            } else {
                                if (type == 1) {
                                    Tips.showTips(MyActivity, "收藏失败");
                                } else {
                                    Tips.showTips(MyActivity, "取消收藏失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError result) {
                        // A request error shows its message as a tip and changes neither flag nor
                        // icon.
                        result.printStackTrace();
                        Tips.showTips(MyActivity, result.getMessage());
                    }
                });
    }
}
