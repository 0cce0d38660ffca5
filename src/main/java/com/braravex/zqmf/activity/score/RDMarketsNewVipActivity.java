/*
 * Shows a server-provided list of VIP listings that the user can re-sort by sales, time, price or
 * return, and is opened through show() with a title in the extras. setupViews binds the views,
 * registers with EventBus and starts getvip(), whose POST callback parses the reply, fills
 * dataBeans and hands it to the adapter. Each sort header flips a direction flag stored as its
 * arrow image's tag in setTabTextStatus. sortVipBuyListings then reads that flag and reorders
 * dataBeans in place. EventBus refresh events and the loading view's retry call getvip() again,
 * and onDestroy unregisters from EventBus.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.score.adapter.VipAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

//推荐Vip
public class RDMarketsNewVipActivity extends BasicActivity implements View.OnClickListener{
    private CommonTopView topview;
    private LoadingView loadingView;
    private ListView listview;
    private VipAdapter vipadapter;
    private TextView tv_xiaoliang;
    private TextView tv_time;
    private TextView tv_jiage;
    private TextView tv_huibao;

    private LinearLayout ll_xiaoliang;
    private LinearLayout ll_time;
    private LinearLayout ll_jiage;
    private LinearLayout ll_huibao;

    /**
     * Title passed in by show() under the "titlename" extra and shown in the top bar.
     */
    private String titlename;
    /**
     * Each arrow image's tag holds a Boolean sort direction that setTabTextStatus flips and
     * onClick passes on to sortVipBuyListings.
     */
    private ImageView im_xiaoliang;
    private ImageView im_time;
    private ImageView im_jiage;
    private ImageView im_huibao;

    /**
     * Overlay shown over the list until the current user taps it, after which a stored preference
     * keeps it hidden for that user.
     */
    private ImageView img_mask;
    /**
     * Time of the last accepted or ignored list-item tap in milliseconds, starting at 0, used to
     * ignore taps that come too close together.
     */
    private long last_time = 0;

    private String href;
    /**
     * Appended to the logged-in user id to form the per-user preference key that records that the
     * overlay was dismissed.
     */
    private static final String STR_MASK = "STR_MASK_VIP";

    /**
     * Starts this screen with the title in the extras; onInitParams reads it back under the same
     * key.
     */
    public static void show(Activity activity,String titlename){
        Bundle b = new Bundle();
        Intent i = new Intent(activity,RDMarketsNewVipActivity.class);
        b.putString("titlename", titlename);
        i.putExtras(b);
        activity.startActivity(i);
    }
    /**
     * setupViews uses titlename for the title bar, so this must have run before it.
     */
    protected void onInitParams(Bundle parms) {
        titlename = parms.getString("titlename");
    }

    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_vip_layout);
        // Registering here is what lets the two onEvent methods receive refresh events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(titlename);

        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.money_2x);
        topview.getRightTextView().setOnClickListener(this);

        ll_xiaoliang = ((LinearLayout)findViewById(R.id.ll_xiaoliang));
        ll_xiaoliang.setOnClickListener(this);
        tv_xiaoliang = ((TextView)findViewById(R.id.tv_xiaoliang));
        im_xiaoliang = (ImageView) findViewById(R.id.im_xiaoliang);

        loadingView = ((LoadingView)findViewById(R.id.loadingview));
        loadingView.setNoDataText(R.string.no_data);
        // Tapping the loading view in its failed state simply repeats the request.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            public void onClick(View v) {
                getvip();
            }
        });

        ll_time = ((LinearLayout)findViewById(R.id.ll_time));
        ll_time.setOnClickListener(this);
        tv_time = ((TextView)findViewById(R.id.tv_time));
        im_time = (ImageView) findViewById(R.id.im_time);

        img_mask = (ImageView) findViewById(R.id.img_mask);
        img_mask.setOnClickListener(this);

        ll_jiage = ((LinearLayout)findViewById(R.id.ll_jiage));
        ll_jiage.setOnClickListener(this);
        tv_jiage = ((TextView)findViewById(R.id.tv_jiage));
        im_jiage = (ImageView) findViewById(R.id.im_jiage);

        ll_huibao = ((LinearLayout)findViewById(R.id.ll_huibao));
        ll_huibao.setOnClickListener(this);
        tv_huibao = ((TextView)findViewById(R.id.tv_huibao));
        im_huibao = (ImageView) findViewById(R.id.im_huibao);

        vipadapter = new VipAdapter(this);
        listview = ((ListView)findViewById(R.id.listview));
        listview.setAdapter(vipadapter);

        // Every tag starts at true, so the first tap on any header flips it to false, and the
        // first sort on any column is descending.
        im_xiaoliang.setTag(true);
        im_time.setTag(true);
        im_jiage.setTag(true);
        im_huibao.setTag(true);

        initAdvertising();
        getvip();

        //各专家详情跳转
       listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // position is used directly as an index into dataBeans, so the adapter's rows must
              // follow the same order as that list.
              datavipBean = dataBeans.get(position);
               // The detail screen opens only when Tools.LongSpace accepts the gap since
               // last_time; last_time is reset in both branches, so a burst of quick taps keeps
               // being ignored.
               if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                   last_time =System.currentTimeMillis();
                   if(datavipBean !=null){
                       RDMarketsVipDetailsActivity.show(RDMarketsNewVipActivity.this,datavipBean.getId(),false);
                   }
               }else{
                   last_time =System.currentTimeMillis();
               }
           }
       });
    }

    /**
     * Last tapped entry; dataBeans holds the current listing and is replaced on each successful
     * fetch, then sorted in place by the header taps.
     */
    private VipListBean.DataBean datavipBean =null;
    ArrayList<VipListBean.DataBean> dataBeans =new ArrayList<>();
    public void getvip(){
        JSONObject param = new JSONObject();
        // The request sends an empty JSON body to the VIP index endpoint.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.VIP_INDEX);
        task.initPOST(param,true,new DataTaskListener() {
            @Override
            public void success(String result) {
                try{
                    VipListBean vipBean = new ObjectMapper().readValue(result, VipListBean.class);
                    // Only a reply whose msg_code is "9004" updates the screen; any other code
                    // leaves the list and the loading view as they were.
                    if ("9004".equals(vipBean.getMsg_code())) {
                        Tips.hiddenWaitingTips(RDMarketsNewVipActivity.this);
                        dataBeans = vipBean.getData();
                        // Swapping a missing list for an empty one keeps the sort, the loop below
                        // and the adapter from seeing null.
                        if(dataBeans == null){
                            dataBeans = new ArrayList<>();
                        }
                        // An empty or missing list shows the no-data view.
                        if(dataBeans!=null && dataBeans.size() == 0){
                            loadingView.showNoData();
                        }else{
                            loadingView.hiddenLoadingView();
                        }

                        // Type 4 matches no branch in the comparator, so every pair compares
                        // equal. Because Collections.sort is stable, the server order is kept and
                        // the call only notifies the adapter; the tag value read here has no
                        // effect.
                        sortVipBuyListings(4, (Boolean) im_huibao.getTag());
                        if(vipBean.getAd()!=null){
                            vipBean.getAd().getImage();
                            href = vipBean.getAd().getHref();
                        }

                        // The overlay appears only if this user has not dismissed it and at least
                        // one entry's first blockprice item has type 1; the loop stops at the
                        // first such entry.
                        if(!"1".equals(PersonSharePreference.getStringMes(PersonSharePreference.getUserLogInId()+STR_MASK))){
                            for(int i=0;i<dataBeans.size();i++){
                                VipListBean.DataBean dataBean = dataBeans.get(i);
                                List<VipListBean.DataBean.blockpriceBean> blockprice = dataBean.getBlockprice();
                                if(blockprice!=null && blockprice.size()>0 && blockprice.get(0).getType() ==1){
                                    img_mask.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                        // The adapter receives the list only after the sort and the mask check
                        // have run.
                        vipadapter.setList(dataBeans);
                    }
                }catch (Exception e){
                    // A parse failure, like a network failure below, switches the loading view to
                    // its failed state, from which a tap calls getvip() again.
                    e.printStackTrace();
                    loadingView.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                loadingView.loadingFail();
            }
        });
    }

    public void onClick(View v) {
        // The top-right button opens recharge directly when the user is logged in. Otherwise it
        // opens login first and reaches recharge only from the login success callback, doing
        // nothing if login fails.
        if(v == topview.getRightTextView()){
            if(PersonSharePreference.isLogInState(this)){
                RechargeActivity.show(this);
            } else {
                LoginActivity.show(this, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        RechargeActivity.show(RDMarketsNewVipActivity.this);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        }

        // Each header first updates its colours and flips its arrow tag, then sorts with the new
        // tag, so the direction used is the one the arrow image now shows.
        if(v ==ll_xiaoliang ){
            setTabTextStatus(tv_xiaoliang,im_xiaoliang);
            sortVipBuyListings(0, (Boolean) im_xiaoliang.getTag());
        }

        if(v ==ll_time ){
            setTabTextStatus(tv_time,im_time);
            sortVipBuyListings(1, (Boolean) im_time.getTag());
        }

        if(v ==ll_jiage ){
            setTabTextStatus(tv_jiage,im_jiage);
            sortVipBuyListings(2, (Boolean) im_jiage.getTag());
        }

        if(v ==ll_huibao ){
            setTabTextStatus(tv_huibao,im_huibao);
            sortVipBuyListings(3, (Boolean) im_huibao.getTag());
        }

        if(v == img_mask){
            // Storing "1" under the user-specific key makes the check in getvip skip the overlay
            // for this user from then on.
            PersonSharePreference.setStringMes(PersonSharePreference.getUserLogInId()+STR_MASK,"1");
            img_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the header whose TextView id matches name red and the others greadDark, and shows
     * only that header's arrow. It then flips ig's tag: true becomes false with the down image,
     * false becomes true with the up image.
     */
    private void setTabTextStatus(TextView name,ImageView ig){
        ColorStateList red = getResources().getColorStateList(R.color.red);
        ColorStateList greadDark = getResources().getColorStateList(R.color.greadDark);
        tv_xiaoliang.setTextColor(name.getId() == R.id.tv_xiaoliang ? red :greadDark);
        tv_time.setTextColor(name.getId() == R.id.tv_time?  red :greadDark);
        tv_jiage.setTextColor(name.getId() == R.id.tv_jiage?  red :greadDark);
        tv_huibao.setTextColor(name.getId() == R.id.tv_huibao?  red :greadDark);

        im_xiaoliang.setVisibility(name.getId() == R.id.tv_xiaoliang? View.VISIBLE:View.GONE);
        im_time.setVisibility(name.getId() == R.id.tv_time? View.VISIBLE:View.GONE);
        im_jiage.setVisibility(name.getId() == R.id.tv_jiage? View.VISIBLE:View.GONE);
        im_huibao.setVisibility(name.getId() == R.id.tv_huibao? View.VISIBLE:View.GONE);

        boolean direction = (boolean) ig.getTag();
        if(direction){//向下
            ig.setImageResource(R.drawable.recommend_down);
            ig.setTag(false);
        } else {//向上
            ig.setImageResource(R.drawable.recommend_on);
            ig.setTag(true);
        }
    }

    private void sortVipBuyListings(final int type,final boolean is_up) {
        Collections.sort(dataBeans, new Comparator<VipListBean.DataBean>() {
            @Override
            public int compare(VipListBean.DataBean o1, VipListBean.DataBean o2) {
                // Each key stays 0 when its entry has no value for the chosen field, so a
                // missing value sorts as 0.
                double first = 0;
                double two = 0;
                if(type== 0){//销量
                    if(!TextUtils.isEmpty(o1.getBuy_listings())){
                        first = StrUtil.toDouble(o1.getBuy_listings());
                    }
                    if(!TextUtils.isEmpty(o2.getBuy_listings())){
                        two = StrUtil.toDouble(o2.getBuy_listings());
                    }
                }else if(type== 1){//时间
                    if(!TextUtils.isEmpty(o1.getCreate_time())){
                        first = StrUtil.toDouble(o1.getCreate_time());
                    }
                    if(!TextUtils.isEmpty(o2.getCreate_time())){
                        two = StrUtil.toDouble(o2.getCreate_time());
                    }
                }else if(type== 2){//价格
                    if(!TextUtils.isEmpty(o1.getDefault_price())){
                        first = StrUtil.toDouble(o1.getDefault_price());
                    }
                    if(!TextUtils.isEmpty(o2.getDefault_price())){
                        two = StrUtil.toDouble(o2.getDefault_price());
                    }
                }else if(type== 3){//回报
                    if(!TextUtils.isEmpty(o1.getReplyrate())){
                        first = StrUtil.toDouble(o1.getReplyrate());
                    }
                    if(!TextUtils.isEmpty(o2.getReplyrate())){
                        two = StrUtil.toDouble(o2.getReplyrate());
                    }
                }
              // is_up true gives ascending order and false descending. With first 5 and two 3,
              // is_up true returns 1, so 3 comes first; is_up false returns -1, so 5 comes first.
              int result = 0;
                    if (first == two) {
                        result = 0;
                    } else {
                        if(first > two ){
                            result = is_up ? 1 : -1;
                        }else{
                            result = is_up ? -1 : 1;
                        }
                    }
                return result;
            }
        });
        vipadapter.notifyDataSetChanged();
    }


    /**
     * EventBus calls this for posted Strings; only the value "vip_refresh" re-fetches the list.
     */
    public void onEvent(String refresh) {
        if (refresh != null && refresh.equals("vip_refresh")) {
            getvip();
        }
    }

    /**
     * Re-fetches the list only when the purchase event reports success; other purchase events are
     * ignored.
     */
    public void onEvent(BuyVipStatusEventBean eventbean) {
        if(eventbean.isSuccess()){
            getvip();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity and from
        // keeping a reference to it.
        EventBus.getDefault().unregister(this);
    }

    /** 初始化广告控件 */
    private AdvertView adv_view;
    /**
     * Binds the advert view and has it load its image; setupViews calls this before the first
     * fetch.
     */
    private void initAdvertising(){
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this,6,0);
    }
}
