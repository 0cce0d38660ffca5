/*
 * Edits the odds for one match and dealer and saves them. The screen loads the current odds, the
 * list of other odds rows and the open/closed switch from the server in one POST. After a
 * successful load, clic() attaches every click handler. Picking a list row or a popup pair
 * rewrites the shared adds map. The save button sends that map back, and the switch icon posts
 * each toggle through its own request, throttled by a server-given interval. All handlers read the
 * static t_d_bean, so nothing can be edited until a load has returned msg_code 9004.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.Traindishdapter;
import com.braravex.zqmf.activity.train.bean.TraindishBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.SelectListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 水位管理
 */

public class TrainDishManageActivity extends BasicActivity{

    private CommonTopView topview;
    private ListViewForScrollView lvsv_recommended;
    private Traindishdapter traindishdapter;
    private TextView tv_type_title,tv_o1,tv_o3,tv_o2,tv_name,tv_time,tv_pan_status,tv_alert_text;
    private String match_id,dealer_id;
    /**
     * Last successfully parsed response; static, so the public static LongSpace2 can read
     * click_time and every instance shares whichever load finished last.
     */
    private static TraindishBean t_d_bean;
    /**
     * Odds row currently chosen: the first row after load, then whichever list row was tapped.
     */
    private TraindishBean.oddsBean oddbean=null;
    /**
     * Odds sent by saveHand under keys o1, o2, o3, o4 and oid; filled from now_odds on load,
     * replaced wholesale on a row tap, and only o1/o2 overwritten by a popup pick.
     */
    private Map<String,String>adds=new HashMap<>();
    /**
     * Wall-clock millis of the last switch tap, accepted or rejected; 0 lets the very first tap
     * through.
     */
    private Long last_time=0L;
    private boolean isUpdate=true;
    /**设置弹框*/
    private SelectListPopupWindow menuWindow;
    /**
     * Popup index preselected for the current odds; it keeps its previous value when no floor
     * entry matches.
     */
    private int dingwei=0;
    /**
     * 1 when the server reported is_switch "1" or the user has opened it, 0 otherwise; decides
     * which status the next tap sends.
     */
    private int is_switch;
    private ImageView im_cha;
    private RelativeLayout rl_choose;

    /**
     * Starts the screen with the two ids as string extras under the same keys onInitParams reads
     * back.
     */
    public static void show(Activity activity,String match_id,String dealer_id) {
        Intent intent = new Intent(activity, TrainDishManageActivity.class);
        Bundle bundle =new Bundle();
        bundle.putString("match_id",match_id);
        bundle.putString("dealer_id",dealer_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Reads match_id and dealer_id, which reportag and saveHand put into their request bodies.
        match_id = savedInstanceState.getString("match_id");
        dealer_id = savedInstanceState.getString("dealer_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.training_dishmanage_layout);

        // initview must run first: reportag's success callback writes into these views and into
        // menuWindow, which initview creates.
        initview();
        reportag();
    }

    private void initview() {
        topview = (CommonTopView)findViewById(R.id.topview);
        topview.setAppTitle("指数管理");
        initPopupwindowDate();
        topview.getRightTextView().setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.drawable.confirm_icon);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topview.getRightTextView().setCompoundDrawables(drawable,null,null,null);
        tv_type_title = (TextView)findViewById(R.id.tv_type_title);
        tv_o1 = (TextView)findViewById(R.id.tv_o1);
        tv_o3 = (TextView)findViewById(R.id.tv_o3);
        tv_o2 = (TextView)findViewById(R.id.tv_o2);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_time = (TextView)findViewById(R.id.tv_time);
        tv_pan_status = (TextView)findViewById(R.id.tv_pan_status);
        tv_alert_text = (TextView)findViewById(R.id.tv_alert_text);
        im_cha = (ImageView)findViewById(R.id.im_cha);
        rl_choose = (RelativeLayout)findViewById(R.id.rl_choose);
        lvsv_recommended= (ListViewForScrollView) findViewById(R.id.lvsv_recommended);
        traindishdapter= new Traindishdapter(this);
        lvsv_recommended.setAdapter(traindishdapter);


    }
    /**两次点击时间超过设定时间*/
    public static boolean LongSpace2(long now, long last) {
        // True when more than click_time seconds separate the two millis values, e.g. click_time 3
        // needs a gap above 3000 ms; needs t_d_bean loaded, which holds because only the switch
        // handler installed by clic() calls it.
        return now - last > t_d_bean.getData().getClick_time() * 1000;
    }

    /**
     * Handles popup buttons: only btn_select_ok applies the chosen pair, and every click,
     * including other buttons, closes the popup.
     */
    private View.OnClickListener menuWindowListen = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_select_ok) {
                String str = menuWindow.getNowSelect();
                // Entries are built as "o1  o2" with two spaces, so this split returns the o1 text
                // first and the o2 text second.
                String[] keyAndValues = str.split("  ");
                // Anything other than exactly two parts is ignored, leaving the labels and adds
                // untouched; o3, o4 and oid are never changed here.
                if(keyAndValues.length==2){
                    tv_o1.setText(keyAndValues[0]);
                    tv_o2.setText(keyAndValues[1]);
                    adds.put("o1",keyAndValues[0]);
                    adds.put("o2",keyAndValues[1]);
                }
            }
            menuWindow.dismiss();
        }

    };

    /**
     * Copy of the response's odds rows; list positions index into it, so it must line up with what
     * the adapter shows.
     */
    private ArrayList<TraindishBean.oddsBean> oddsBeans=new ArrayList<>();

    /**
     * Creates the popup once, with menuWindowListen as its click handler; its entries are filled
     * later by the load and by row taps.
     */
    private void initPopupwindowDate() {
        // 实例化SelectListPopupWindow
        menuWindow = new SelectListPopupWindow(TrainDishManageActivity.this, menuWindowListen, 0);

    }


    //水位管理接口
    public void reportag(){
        // A failing put is swallowed, so the request is still sent with whatever fields were
        // added.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());//用户id
            object.put("match_id", match_id);
            object.put("dealer_id", dealer_id);
        } catch (Exception e) {
        }
        // Loads the match, the current odds, the odds rows and the switch state; on success the
        // whole screen and the popup are filled from the one response.
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_HANDICAPAMIN).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String string) {
                ObjectMapper om=new ObjectMapper();
                try
                {
                    // Any Jackson or later failure inside this block goes to the empty outer
                    // catch, so a bad response leaves the screen as it was.
                    t_d_bean = om.readValue(string, TraindishBean.class);
                    if ("9004".equals(t_d_bean.getMsg_code())){
                        // Handlers are attached only here, so before a 9004 response taps on the
                        // save button, switch, chooser and list do nothing.
                        clic();
                        tv_type_title.setText(t_d_bean.getData().getNow_odds().getType_title());
                        tv_o1.setText(t_d_bean.getData().getNow_odds().getO1());
                        tv_o2.setText(t_d_bean.getData().getNow_odds().getO2());
                        tv_o3.setText(t_d_bean.getData().getNow_odds().getO3());
                        // No score shows "home VS away"; with a score the parts are joined
                        // directly, e.g. A, "2-1", B gives "A2-1B".
                        if(TextUtils.isEmpty(t_d_bean.getData().getMatch().getScore())){
                            tv_name.setText(t_d_bean.getData().getMatch().getHome_name()+"VS"+t_d_bean.getData().getMatch().getAway_name());
                        }else{
                            tv_name.setText(t_d_bean.getData().getMatch().getHome_name()+t_d_bean.getData().getMatch().getScore()+t_d_bean.getData().getMatch().getAway_name());
                        }
                        tv_time.setText(t_d_bean.getData().getMatch().getStatus_time());
                        tv_pan_status.setText(t_d_bean.getData().getPan_status());
                        tv_alert_text.setText(t_d_bean.getData().getAlert_text());
                        // The server's "1" means open; any other value is treated as closed and
                        // sets is_switch to 0.
                        if(t_d_bean.getData().getIs_switch().equals("1")){
                            im_cha.setImageResource(R.drawable.join_open);
                            is_switch=1;
                        }else{
                            im_cha.setImageResource(R.drawable.join_cloos);
                            is_switch=0;
                        }
                        // With an empty odds list, get(0) throws and the outer catch skips the
                        // adds reset and the popup build below.
                        oddsBeans.addAll(t_d_bean.getData().getOdds());
                        traindishdapter.setList(t_d_bean.getData().getOdds());
                        oddbean=oddsBeans.get(0);
                        // Starts the editable odds from now_odds so that saving without changes
                        // sends the loaded values.
                        adds.clear();
                        adds.put("o1",t_d_bean.getData().getNow_odds().getO1());
                        adds.put("o2",t_d_bean.getData().getNow_odds().getO2());
                        adds.put("o3",t_d_bean.getData().getNow_odds().getO3());
                        adds.put("o4",t_d_bean.getData().getNow_odds().getO4());
                        adds.put("oid",t_d_bean.getData().getNow_odds().getOid());
                        try{
                            // Builds the popup's choice list from the current odds: o1 + o2 is
                            // kept as a fixed total, and each floorValue is paired with total -
                            // floorValue. Example: o1 0.95, o2 0.85, floor 0.90 gives the pair 0.90 and
                            // 0.90.
                            double total=Double.parseDouble(t_d_bean.getData().getNow_odds().getO1())+Double.parseDouble(t_d_bean.getData().getNow_odds().getO2());
                            // One popup entry per floor value, in the server's order.
                            String[] names=new String[t_d_bean.getData().getNow_odds().getFloor().size()];
                            for (int c=0;c<t_d_bean.getData().getNow_odds().getFloor().size();c++){
                                String s=null;
                                double floorValue=Double.parseDouble(t_d_bean.getData().getNow_odds().getFloor().get(c).toString());
                                double otherValue=total-floorValue;
                                // The floor value belongs to the selected side: for "o1" it fills
                                // the first column, otherwise the second, so split() still yields
                                // o1 first. Example: selected o2, o1 0.95, o2 0.85, floor 0.80
                                // gives total 1.80 and entry "1.00  0.80".
                                if(t_d_bean.getData().getNow_odds().getSelected().equals("o1")){
                                    s=String.format(Locale.US, "%.2f", floorValue).trim()+"  "+String.format(Locale.US, "%.2f",otherValue).trim();
                                    // Compares the server string with the two-decimal Locale.US
                                    // form, so "0.90" matches floor 0.9 but a server value of
                                    // "0.9" would not.
                                    if(t_d_bean.getData().getNow_odds().getO1().equals(String.format(Locale.US, "%.2f", floorValue))){
                                        dingwei=c;
                                    }

                                }else{
                                    s=String.format(Locale.US, "%.2f", otherValue).trim()+"  "+String.format(Locale.US, "%.2f",floorValue).trim();
                                    if(t_d_bean.getData().getNow_odds().getO2().equals(String.format(Locale.US, "%.2f", floorValue))){
                                        dingwei=c;
                                    }
                                }
                                names[c]=s;

                            }
                            // Replaces the popup entries and then preselects dingwei, which must
                            // be a valid index into the new list.
                            menuWindow.initDataList(names);
                            menuWindow.setSelelectValue(dingwei);
                        }catch (Exception e){

                            // A floor or odds value that does not parse stops the build here, so
                            // the popup keeps its previous entries.
                            e.printStackTrace();
                        }



                    }
                }catch (Exception e){}
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(TrainDishManageActivity.this, error.getMessage());
                // Any failure shows the message; code 0012 also closes the screen.
                if ((error.getMsg_code()).equals("0012")) {
                    finish();
                }
            }
        });
    }

    /**
     * Posts the switch status, "1" to open and "2" to close, for this dealer only, with no match
     * id in the body.
     */
    public void openStatus(String status){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());//用户id
            object.put("dealer_id", dealer_id);
            object.put("status", status);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_OPENSTATUS).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String string) {
                try {
                    JSONObject jsonObject =new JSONObject(string);
                    String msg_code=jsonObject.getString("msg_code");
                    // The icon and is_switch were already changed before this request, and neither
                    // this success handler nor the fail handler changes them back.
                    if(msg_code.equals("9004")){

                    }
                }catch (Exception e){}
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(TrainDishManageActivity.this, error.getMessage());

            }
        });
    }

    /**
     * Posts the adds map for this match and dealer.
     */
    public void saveHand(){
        JSONObject object = new JSONObject();
        try {
            ObjectMapper mapper = new ObjectMapper();
            // The map is serialized to JSON text and put as a string value, so "odds" reaches the
            // server as an encoded string rather than a nested object.
            String value = mapper.writeValueAsString(adds);
            object.put("user_id", PersonSharePreference.getUserLogInId());//用户id
            object.put("match_id", match_id);
            object.put("dealer_id", dealer_id);//陪练经销商id
            object.put("odds", value);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_HANDICAPSAVE).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String string) {
                try {
                    JSONObject jsonObject =new JSONObject(string);
                    String msg_code=jsonObject.getString("msg_code");
                    // Only 9004 shows the server message and closes the screen; any other code
                    // leaves the screen open without a message.
                    if(msg_code.equals("9004")){
                        Tips.showTips(TrainDishManageActivity.this, jsonObject.getString("msg"));
                        finish();
                    }
                }catch (Exception e){}
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(TrainDishManageActivity.this, error.getMessage());

            }
        });
    }

    /**
     * Installs all edit handlers; each one checks can_edit "1" first and otherwise shows
     * can_edit_text instead of acting.
     */
    public void clic(){
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving always asks for confirmation with the server's save_text; only the
                // positive button sends saveHand.
                if(t_d_bean.getData().getCan_edit().equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(TrainDishManageActivity.this);
                    builder.setTitle( "提示" );
                    builder.setMessage(t_d_bean.getData().getSave_text());
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //保存设置
                            saveHand();
                        }
                    }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }else{
                    Tips.showTips(TrainDishManageActivity.this, t_d_bean.getData().getCan_edit_text());
                }
            }
        });

        //水位管理开关
        im_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(t_d_bean.getData().getCan_edit().equals("1")){
                    // A tap within the interval is rejected with click_time_text, and it still
                    // resets last_time, so repeated fast taps keep extending the wait.
                    if(!LongSpace2(System.currentTimeMillis(),last_time)){
                        last_time = System.currentTimeMillis();
                        isUpdate=false;
                        Tips.showTips(TrainDishManageActivity.this, t_d_bean.getData().getClick_time_text());
                        return;
                    }
                    // An accepted tap restarts the interval from now.
                    last_time = System.currentTimeMillis();
                    isUpdate=true;
                    if(isUpdate){
                        String status="2";
                        // Flips the local state and icon first, then posts the new status: an open
                        // switch sends "2" and a closed one sends "1".
                        if(is_switch==1){
                            status="2";
                            is_switch=0;
                            im_cha.setImageResource(R.drawable.join_cloos);
                        }else{
                            status="1";
                            is_switch=1;
                            im_cha.setImageResource(R.drawable.join_open);
                        }
                        openStatus(status);
                    }
                }else{
                    Tips.showTips(TrainDishManageActivity.this, t_d_bean.getData().getCan_edit_text());
                }
            }
        });

        rl_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(t_d_bean.getData().getCan_edit().equals("1")){
                    // Opens the pair chooser at the bottom, centred; its entries come from the
                    // last load or row tap.
                    menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }else{
                    Tips.showTips(TrainDishManageActivity.this, t_d_bean.getData().getCan_edit_text());
                }
            }
        });

        lvsv_recommended.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                if(t_d_bean.getData().getCan_edit().equals("1")){
                    // Uses the tap position on oddsBeans, which matches the adapter rows because
                    // both come from the same odds list.
                    oddbean=oddsBeans.get(position);
                    traindishdapter.setLableStr(position);
                    // A tap discards any earlier popup pick and makes this row's values the ones
                    // saveHand will send.
                    adds.clear();
                    adds.put("o1",(oddbean.getO1()));
                    adds.put("o2",(oddbean.getO2()));
                    adds.put("o3",oddbean.getO3());
                    adds.put("o4",oddbean.getO4());
                    adds.put("oid",(oddbean.getOid()));
                    tv_type_title.setText(oddbean.getType_title());
                    tv_o1.setText(oddbean.getO1());
                    tv_o2.setText(oddbean.getO2());
                    tv_o3.setText(oddbean.getO3());
                    // Same pairing as on load, but without trim.
                    double total=Double.parseDouble(oddbean.getO1())+Double.parseDouble(oddbean.getO2());
                    // Sized to this row's floor list, so the popup's choices change with each
                    // tapped row.
                    String[] names=new String[oddbean.getFloor().size()];
                    for (int c=0;c<oddbean.getFloor().size();c++){
                        String s=null;
                        double floorValue=Double.parseDouble(oddbean.getFloor().get(c).toString());
                        double otherValue=total-floorValue;
                        // Same column rule as on load: the floor value goes on the selected side
                        // and the remainder on the other.
                        if(oddbean.getSelected().equals("o1")){
                            s=String.format(Locale.US, "%.2f", floorValue)+"  "+ String.format(Locale.US, "%.2f",otherValue);
                            // Matches only when the row's o1 text is exactly the two-decimal form
                            // of the floor value.
                            if(oddbean.getO1().equals(String.format(Locale.US, "%.2f", floorValue))){
                                dingwei=c;
                            }

                        }else{
                            s=String.format(Locale.US, "%.2f", otherValue)+"  "+String.format(Locale.US, "%.2f",floorValue);
                            if(oddbean.getO2().equals(String.format(Locale.US, "%.2f", floorValue))){
                                dingwei=c;                            }
                        }
                        names[c]=s;
                    }
                    menuWindow.initDataList(names);
                    // Preselects the matching entry; without a match the index from the last build
                    // stays, and it may lie outside this list.
                    menuWindow.setSelelectValue(dingwei);
                }else{
                    Tips.showTips(TrainDishManageActivity.this, t_d_bean.getData().getCan_edit_text());
                }
            }
        });

    }

}
