/*
 * Shows the user's VIP plans as rows grouped under section headers, and drives purchase from each
 * row's button. getView styles a row from its bean and shows the header block on the first row
 * with status "1" and on the first with status "0". The row button routes by type: type 3 checks
 * the account and real-name state, type 2 loads the day options into a dialog through getVipDays,
 * and other types open the detail screen. In that dialog the confirm button calls Setvipbuy, which
 * on success closes the same dialog held in dialogs. One last_time value is shared by the row
 * buttons and the confirm button to throttle clicks.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.PublishInfoBox;
import com.braravex.zqmf.activity.circle.CirclemyVip2DetailsActivity;
import com.braravex.zqmf.activity.circle.bean.MypageVipBean;
import com.braravex.zqmf.activity.circle.bean.MypageVipDialogBean;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyShoopdailog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @des vip适配器
 */
public class MyVipAdapter extends BaseAdapter {
    /**
     * Account dialog shown from a type 3 row when verify_account is not "1".
     */
    private LoginNewAccountdailog createdialog;
    /**
     * Account info last parsed in initUserInfoData and handed to the real-name check.
     */
    private UserInfoAccountBean userInfoBean;
    private ArrayList<MypageVipBean.vipDataBean> list = new ArrayList<MypageVipBean.vipDataBean>();

    private int selectedLable = -1;
    /**
     * Time of the last tap on any row button or dialog confirm, in epoch milliseconds. Both
     * branches of each click handler overwrite it.
     */
    private long last_time = 0 ;
    /**
     * Index of the first row with status "1" and of the first row with status "0". Both are
     * recomputed at the start of each getView and compared with the row position to decide whether
     * the section header shows.
     */
    int i_kt = -1 ;
    int i_nokt = -1 ;

    /**
     * Replaces the list by reference; a null list gives a count of zero.
     */
    public void setData(ArrayList<MypageVipBean.vipDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLableStr(int lable) {
        this.selectedLable = lable;
        notifyDataSetChanged();
    }

    public MyVipAdapter (Activity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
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

    private Activity context;
    private LayoutInflater inflater;
    /**
     * Day option chosen in the dialog. getVipDays resets it to null, so confirm falls back to the
     * last option until a grid item is tapped.
     */
    private MypageVipDialogBean.dialogDataBean dialogBean = new MypageVipDialogBean.dialogDataBean();
    /**
     * Current purchase dialog. It is created in getVipDays and dismissed by its close button or by
     * a successful Setvipbuy.
     */
    private MyShoopdailog dialogs;
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Example: statuses 1, 1, 0, 0 give i_kt 0 and i_nokt 2, so rows 0 and 2 show the header.
        // If no row has a given status, that index keeps its earlier value, which starts at -1.
        for (int s = 0 ; s <list.size() ; s++) {
            if (list.get(s).getStatus().equals("1")){
                i_kt = s;
                 break;
            }
        }
        for (int s = 0 ; s <list.size() ; s++) {
            if (list.get(s).getStatus().equals("0")){
                i_nokt = s;
                break;
            }
        }

        final MypageVipBean.vipDataBean bean = list.get(i);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_myvip_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_title.setText( bean.getStatus_message() );
        holder.tv_xtitle.setText( bean.getTitle() );
        // Type 1 rows take their colours from the bean. colour_1 tints the title and colour_2 the
        // badge text, while colour_3 both fills the badge and draws its 1px edge, with a 20dp
        // corner radius. If a colour fails to parse, the styling stops at that step and the
        // exception is only printed.
        if ("1".equals(bean.getType())) {
            try {
                int top_line = StrUtil.getStrToColor(bean.getColour_1());
                holder.tv_xtitle.setTextColor(top_line);

                holder.tv_icon_t.setVisibility(View.VISIBLE);
                holder.tv_icon_t.setText(bean.getIcon_t());
                int bottom_line = StrUtil.getStrToColor(bean.getColour_2());
                holder.tv_icon_t.setTextColor(bottom_line);
                int radius = DeviceUtil.dip2px(20f);

                int bottom_line2 = StrUtil.getStrToColor(bean.getColour_3());
                int left_bg = StrUtil.getStrToColor(bean.getColour_3());
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(left_bg);
                bg.setCornerRadius(radius);
                bg.setStroke(1, bottom_line2);
                holder.tv_icon_t.setBackgroundDrawable(bg);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        } else {
            // Other types reset the title colour and hide the badge, so a recycled view does not
            // keep type 1 styling.
            holder.tv_xtitle.setTextColor( context.getResources().getColor(R.color.day_content_font1) );
            holder.tv_icon_t.setVisibility(View.GONE);
        }


        holder.tv_time.setText(bean.getVip_endtime());
        holder.tv_vip_slogan.setText(bean.getVip_slogan());
        GlideImageUtil.getInstance().glideLoadImage(context, bean.getImage() , holder.im_icon_write, R.drawable.alerts_new_jingh);
        // 是否显示购买续订按钮
        if (bean.getExtension().equals("1")){
            holder.ll_status.setVisibility(View.GONE);
        }else{
            holder.ll_status.setVisibility(View.VISIBLE);
        }
        // Extension "1" or type "1" hides the button. Otherwise status "1" shows it as 续订 and any
        // other status shows it as 开通, each with its own background.
        if (bean.getExtension().equals("1")){
            holder.ll_status.setVisibility(View.GONE);
        }else{
            if (bean.getType().equals("1")){
                holder.ll_status.setVisibility(View.GONE);
            }else{
                if (bean.getStatus().equals("1")){
                    holder.ll_status.setVisibility(View.VISIBLE);
                    holder.ll_status.setText("续订");
                    holder.ll_status.setBackgroundResource(R.drawable.icon_xuding);
                }else{
                    holder.ll_status.setVisibility(View.VISIBLE);
                    holder.ll_status.setText("开通");
                    holder.ll_status.setBackgroundResource(R.drawable.icon_goumai);
                }
            }
        }

        // A new listener is set on each bind, so the click acts on the bean of the row now shown.
        holder.ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Tools.LongSpace accepts the gap since last_time. last_time is
                // reset either way, so a run of fast taps keeps being refused.
                if ( Tools.LongSpace( System.currentTimeMillis() , last_time ) ) {
                    last_time = System.currentTimeMillis();
                    if (bean.getType().equals("3")){
                        // verify_account "1" goes on to the server check of the account; any other
                        // value opens the account dialog instead.
                        if (PersonSharePreference.getverify_account().equals("1")){
                            initUserInfoData();// 判断实名
                        }else{
                            createdialog=new LoginNewAccountdailog(context);
                            createdialog.showDialog(context,0,0);
                        }

                    }else if (bean.getType().equals("2")){
                        getVipDays(bean.getType());
                    }else{
                        CirclemyVip2DetailsActivity.show(context, bean.getType(),bean.getExtension());
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        // Only the first row of each status shows ll_title, giving one header per group.
        if (i == i_kt) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else if ( i == i_nokt ) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }


        return convertView;
    }

    // 获取vip天数与类型
    public void getVipDays(final String type){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId() );
            object.put("type", type );
        }catch (Exception e){}
        new VolleyTask(context ,  AppIntefaceUrlConfig.USER_GETVIPDAYS   ).initPOST( object, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    MypageVipDialogBean  vipDialogBean = mapper.readValue(content, MypageVipDialogBean.class);
                    if (vipDialogBean.getMsg_code().equals("9004")){
                        dialogBean=null;

                        final MyVipDialogAdapter adpter = new MyVipDialogAdapter(context );
                        dialogs = new MyShoopdailog(context);
                        dialogs.showDialog(R.layout.circle_mybyvip_dialog, 0, 0);
                        MyGridView gridview = (MyGridView) dialogs.findViewById(R.id.gridview_myday) ;
                        ImageView right_colse_img = (ImageView) dialogs.findViewById(R.id.right_colse_img) ;
                        ImageView im_relt = (ImageView) dialogs.findViewById(R.id.im_relt) ;
                        Button ensure_btn = (Button) dialogs.findViewById(R.id.ensure_btn1) ;
                        TextView tv_name = (TextView) dialogs.findViewById(R.id.tv_name) ;
                        RelativeLayout rr_rlt = (RelativeLayout) dialogs.findViewById(R.id.rr_rlt) ;
                        TextView tv_status_message= (TextView) dialogs.findViewById(R.id.tv_status_message) ;
                        LinearLayout ll_kaitong= (LinearLayout) dialogs.findViewById(R.id.ll_kaitong) ;
                        TextView tv_vipmany = (TextView) dialogs.findViewById(R.id.tv_vipmany) ;
                        // Status "1" shows the purchase block ll_kaitong; otherwise the server's
                        // status message is shown in its place.
                        if (vipDialogBean.getData().getStatus().equals("1")){
                            ll_kaitong.setVisibility(View.VISIBLE);
                            tv_status_message.setVisibility(View.GONE);
                        }else{
                            tv_status_message.setText(vipDialogBean.getData().getStatus_message());
                            tv_status_message.setVisibility(View.VISIBLE);
                            ll_kaitong.setVisibility(View.GONE);
                        }

                        rr_rlt.setBackgroundColor(StrUtil.strToColor(vipDialogBean.getData().getBg_color()));
                        GlideImageUtil.getInstance().glideLoadImage(context, vipDialogBean.getData().getImage(), im_relt, R.drawable.vip_url);
                        tv_name.setText("魔方ID:\n"+PersonSharePreference.getNickName());

                        gridview.setAdapter(adpter);
                        // Highlights the last option by default. With an empty option list the
                        // label becomes -1, and setData and the price text are skipped.
                        adpter.setLableStr(vipDialogBean.getData().getData().size()-1);
                        if (vipDialogBean.getData().getData().size()>0){
                            adpter.setData(vipDialogBean.getData().getData());
                            // Example: with options priced 30, 80 and 150, the dialog shows "150
                            // 魔币" until another option is tapped.
                            tv_vipmany.setText(vipDialogBean.getData().getData().get(vipDialogBean.getData().getData().size()-1).getMoney()+" 魔币");
                        }
                        right_colse_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });

                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,int positon, long id) {
                                // Stores the tapped option so that confirm buys it, and moves the
                                // highlight and the price text to it.
                                dialogBean=vipDialogBean.getData().getData().get(positon);
                                adpter.setLableStr(positon);
                                tv_vipmany.setText(vipDialogBean.getData().getData().get(positon).getMoney()+" 魔币");

                            }
                        });

                        ensure_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ( Tools.LongSpace( System.currentTimeMillis() , last_time ) ) {
                                    last_time = System.currentTimeMillis();
                                    // If nothing was tapped since the dialog opened, dialogBean is
                                    // null and the last option's id, money and days are sent,
                                    // matching the default highlight.
                                    if (dialogBean!=null){
                                        Setvipbuy(dialogBean.getV_id(),dialogBean.getMoney(),dialogBean.getDays());
                                    }else{
                                        Setvipbuy(vipDialogBean.getData().getData().get(vipDialogBean.getData().getData().size()-1).getV_id(),
                                                vipDialogBean.getData().getData().get(vipDialogBean.getData().getData().size()-1).getMoney(),
                                                vipDialogBean.getData().getData().get(vipDialogBean.getData().getData().size()-1).getDays());
                                    }
                                }else{
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    Tips.showTips(context,"数据解析错误");
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(context,error.getMessage());
            }
        }  );
    }

    /**
     * @des Setvipbuy(vip购买)
     * @param   v_id   vip id
     * @param   money  vip价钱
     * @param   days   vip天数
     */
    public void  Setvipbuy(String v_id,String money,String days){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId() );
            object.put("v_id", v_id );
            object.put("money", money );
            object.put("days", days );
        }catch (Exception e){}
        new VolleyTask(context ,  AppIntefaceUrlConfig.USER_SETVIPBUY   ).initPOST( object, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    JSONObject res = new JSONObject(content);
                    String msg_code = res.getString("msg_code");
                    if (msg_code.equals("9004")){
                        Tips.showTips(context,"购买成功");
                        dialogs.dismiss();
                    }
                } catch ( Exception e ) {
                    Tips.showTips(context,"数据解析错误");
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(context,error.getMessage());
                if (error.getMsg_code().equals("0012")){
                    RechargeActivity.show(context);
                }

            }
        }  );
    }

    /**
     * @des initUserInfoData(获取用户信息并判断实名状态)
     */
    private void initUserInfoData() {
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject object = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(context)){
                object.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    userInfoBean =mapper.readValue( content,UserInfoAccountBean.class);

                    if (userInfoBean.getData().isIs_black()) {
                        Tips.showAlert(context, userInfoBean.getData().getIs_black_msg() );
                    } else {
                        PublishInfoBox.realNameJudge(context , userInfoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                error.getMsg_code();
            }
        });
    }



    /**
     * Looks up each row view once per inflated view. ll_status is the TextView used as the 开通 or
     * 续订 button.
     */
    class ViewHolder {
        LinearLayout ll_title ;
        TextView tv_title;
        TextView tv_xtitle; //名字
        TextView tv_time;  //时间
        TextView tv_vip_slogan;  //描述
        TextView ll_status;  //开通购买
        ImageView im_icon_write;  //图片
        TextView tv_icon_t;
        public ViewHolder(View view) {
            ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_xtitle = (TextView) view.findViewById(R.id.tv_xtitle);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_vip_slogan = (TextView) view.findViewById(R.id.tv_vip_slogan);
            ll_status = (TextView) view.findViewById(R.id.ll_status);
            im_icon_write = (ImageView) view.findViewById(R.id.im_icon_write);
            tv_icon_t = (TextView) view.findViewById(R.id.tv_icon_t);

        }
    }





}
