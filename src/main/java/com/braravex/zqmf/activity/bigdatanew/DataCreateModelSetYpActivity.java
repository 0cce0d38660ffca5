/*
 * Shows a settings screen for one set of filter parameters and returns the choice to the caller as
 * a JSON string and a DataSearchBean.opBean under result code 20. The parameters are an
 * institution (company), a type chosen from ChooseView tabs, a pv option chosen from paged grids,
 * and an optional one-of-five "shui" band. initview seeds the current choice either from the
 * caller's searchBean or from the app-wide selection, then builds the tabs, the pages and the band
 * row. Each click and each company event from EventBus rebuilds those three views. allselect (a
 * company is set) and iselect (band in use) control what can be touched.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataYpGridView;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ScrollPoints1;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the confirm, toggle, company and clear controls, and
 * View.OnTouchListener for presses on the band row ll_choose; that listener is attached only while
 * the band is in use.
 */
public class DataCreateModelSetYpActivity extends BasicActivity implements View.OnClickListener, View.OnTouchListener {

    private String title;
    private CommonTopView topview;
    private DataSearchBean searchBean;
    private LinearLayout ll_null;
    private ChooseView choose_view;
    private ViewPager v_viewpager2;
    private ScrollPoints1 s_scrollpoint2;
    private long last_time = 0;
    private AppMain app = AppMain.getApp();
    /**
     * Result payload built by setjsonData on confirm, or left as an empty object when no company
     * is set.
     */
    private JSONObject json;
    /**
     * These beans start empty and are replaced in setvalue/initview. A selection counts as made
     * only when its name or cn_name is non-empty, which is what the TextUtils.isEmpty checks
     * elsewhere test.
     */
    private DataInitBean.InitBean initBean=new DataInitBean.InitBean();
    private ArrayList<DataInitBean.Pv_Bean> pv_Beans=new ArrayList<DataInitBean.Pv_Bean>();
    /**
     * Current selection in the same shape as the app-wide selection; its getYp_bg() holds
     * single-element company, pv and type lists plus the band number (selenum) and the band-on
     * flag (selecleck).
     */
    private DataInitBean.BigdataBean selectInitBean=new DataInitBean.BigdataBean();
    /**
     * Reused container that setvalue and the confirm branch fill and attach to a selection.
     */
    private DataInitBean.Op_bgBean  yp_bgBean=new DataInitBean.Op_bgBean();
    private DataInitBean.Company_bgBean company_bgBean=new DataInitBean.Company_bgBean();
    private DataInitBean.Type_Bean type_bgBean=new DataInitBean.Type_Bean();
    private DataInitBean.Pv_Bean selectpv_bean=new DataInitBean.Pv_Bean();
    BigDataYpGridView bigDataypGridView=null;
    /**
     * True when a company with a name is set; until then the tabs, the pv grids and the band
     * toggle are shown as disabled.
     */
    private boolean allselect=false;
    /**
     * True when the band choice is part of the result; it decides the band drawables and whether
     * "trend" goes into the output.
     */
    private boolean iselect=false;
    /**
     * Index in the full pv list of the option currently marked selected; initodds uses it to open
     * the right page.
     */
    private int selectnum;

    /**
     * Opens the screen with an empty bundle, so onInitParams finds no title or searchBean and
     * setvalue takes the app-wide selection path.
     */
    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataCreateModelSetYpActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for a result with request code 20; passing a searchBean makes setvalue
     * rebuild the selection from its yp search terms instead of the app-wide selection.
     */
    public static void showResutfor(Activity activity, String title, DataSearchBean searchBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataCreateModelSetYpActivity.class);
        bundle.putString("title", title);
        bundle.putSerializable("searchBean", searchBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected void onInitParams(Bundle parms) {
        title = parms.getString("title");
        searchBean = (DataSearchBean) parms.getSerializable("searchBean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdatanew_createmodel_parameter_yp_layout);
        // Registration is undone in onDestroy; it lets onEvent receive the company picked in
        // DataSelectLotteryActivity.
        EventBus.getDefault().register(this);
        initview();
    }


    private ImageView im_choolse;
    private TextView tv_choose1;
    private TextView tv_choose2;
    private TextView tv_choose3;
    private TextView tv_choose4;
    private TextView tv_choose5;

    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private TextView tv_text4;
    private TextView tv_text5;
    private TextView tv_text6;
    private LinearLayout ll_choose;

    private RelativeLayout rl_firmname;
    private TextView tv_firmname;
    private TextView tv_close;


    /**
     * Builds the selection and all views. The order matters: setvalue must run before company and
     * type are read from selectInitBean, and the toggle state must be set before setChooseview,
     * because setChooseview calls calculateXY, which reads iselect.
     */
    private void initview() {
        initBean=app.getInitBean().getData();
       setvalue();
        // Company comes from the selection only when its list is non-empty; otherwise the value
        // left by setvalue or the empty default stays, which leaves allselect false below.
        if(selectInitBean.getYp_bg().getCompany().size()>0){
            company_bgBean= selectInitBean.getYp_bg().getCompany().get(0);
        }
        type_bgBean=selectInitBean.getYp_bg().getType().get(0);

        topview=(CommonTopView)findViewById(R.id.topview);
        topview.setAppTitle(title);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("  确定");
        topview.getRightTextView().setOnClickListener(this);
        rl_firmname=(RelativeLayout)findViewById(R.id.rl_firmname);
        tv_close=(TextView)findViewById(R.id.tv_close);
        rl_firmname.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_firmname=(TextView)findViewById(R.id.tv_firmname);
        // Having a company name is the single switch that enables the rest of the screen; without
        // one both flags are forced false.
        if(!TextUtils.isEmpty(company_bgBean.getCn_name())){
            tv_firmname.setText(company_bgBean.getCn_name());
            tv_close.setVisibility(View.VISIBLE);
            allselect=true;
            iselect=true;
        }else{
            tv_close.setVisibility(View.GONE);
            tv_firmname.setText("请选择指数机构");
            allselect=false;
            iselect=false;
        }

        ll_null=(LinearLayout)findViewById(R.id.ll_null);
        choose_view=(ChooseView)findViewById(R.id.choose_view);
        // The rounded background of ll_null is recoloured for the current theme; the cast assumes
        // the layout gives it a shape drawable.
        GradientDrawable bgShape1 = (GradientDrawable) ll_null.getBackground();
        bgShape1.setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        v_viewpager2=(ViewPager)findViewById(R.id.v_viewpager2);
        s_scrollpoint2=(ScrollPoints1)findViewById(R.id.s_scrollpoint2);
        tv_choose1=(TextView)findViewById(R.id.tv_choose1);
        tv_choose2=(TextView)findViewById(R.id.tv_choose2);
        tv_choose3=(TextView)findViewById(R.id.tv_choose3);
        tv_choose4=(TextView)findViewById(R.id.tv_choose4);
        tv_choose5=(TextView)findViewById(R.id.tv_choose5);
        tv_text1=(TextView)findViewById(R.id.tv_text1);
        tv_text2=(TextView)findViewById(R.id.tv_text2);
        tv_text3=(TextView)findViewById(R.id.tv_text3);
        tv_text4=(TextView)findViewById(R.id.tv_text4);
        tv_text5=(TextView)findViewById(R.id.tv_text5);
        tv_text6=(TextView)findViewById(R.id.tv_text6);

        im_choolse=(ImageView)findViewById(R.id.im_choolse);
        ll_choose=(LinearLayout)findViewById(R.id.ll_choose);
        im_choolse.setOnClickListener(this);
       // The band toggle follows the saved selecleck flag only when a company is set; otherwise it
       // is shown off with no touch handling, and iselect keeps the false set above.
       if(allselect) {

            if (selectInitBean.getYp_bg().isSelecleck()) {
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                ll_choose.setOnTouchListener(this);
                iselect=true;
            } else {
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                ll_choose.setOnTouchListener(null);
                iselect=false;
            }
        }else{
            im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
            ll_choose.setOnTouchListener(null);
        }
        setBeginView();
        initodds();
        setChooseview();
    }

    /**
     * Fills selectInitBean. With a searchBean, each id in its yp terms (bid, odd, type) is looked
     * up in the full lists, and the trend id is turned into a 1-based band number. Without one, it
     * reuses the app-wide selection if that already holds yp data, otherwise it takes the defaults
     * from getBigdata_selected.
     */
    private void setvalue() {
        if(searchBean!=null){
            DataSearchBean.opBean op = searchBean.getData().getSearch_terms().getYp();
            for (int i=0;i< initBean.getBigdata().getCompany_bg().size();i++){
                // Ids are compared with ==, so this presumes primitive ids; a later match
                // overwrites an earlier one, and with no match the empty default bean is kept.
                if(op.getBid().getId()==initBean.getBigdata().getCompany_bg().get(i).getId()){
                    company_bgBean=initBean.getBigdata().getCompany_bg().get(i);
                }
            }
            ArrayList<DataInitBean.Company_bgBean>  company_bg = new ArrayList<DataInitBean.Company_bgBean>();
            company_bg.add(company_bgBean);

            for (int i=0;i< initBean.getBigdata().getYp_bg().getPv().size();i++){
                if(op.getOdd().getId()==initBean.getBigdata().getYp_bg().getPv().get(i).getId()){
                    selectpv_bean=initBean.getBigdata().getYp_bg().getPv().get(i);
                }
            }
            ArrayList<DataInitBean.Pv_Bean> pv = new ArrayList<DataInitBean.Pv_Bean>();
            pv.add(selectpv_bean);
            for (int i=0;i< initBean.getBigdata().getYp_bg().getType().size();i++){
                if(op.getType().getId()==initBean.getBigdata().getYp_bg().getType().get(i).getId()){
                    type_bgBean=initBean.getBigdata().getYp_bg().getType().get(i);
                }
            }
            ArrayList<DataInitBean.Type_Bean> type = new ArrayList<DataInitBean.Type_Bean>();
            type.add(type_bgBean);
            int selenum=1;

            // The band number is the 1-based position in the full shui list. For example, a trend
            // id matching the entry at index 2 gives selenum 3, and calculateXY(3) later
            // highlights the third band. A trend present in the search turns the band on.
            if(op.getTrend()!=null){
                for (int i=0;i< initBean.getBigdata().getYp_bg().getShui().size();i++){
                    if(op.getTrend().getId()==initBean.getBigdata().getYp_bg().getShui().get(i).getId()){
                        selenum=i+1;
                        iselect=true;
                    }
                }
            }else{
                // With no trend in the search the band is off, but its position still comes from
                // the default selected band so the highlight has somewhere to sit; with no default
                // it stays 1.
                iselect=false;
                if(initBean.getBigdata_selected().getYp_bg().getShui().size()>0){
                    for (int i=0;i< initBean.getBigdata().getYp_bg().getShui().size();i++){
                        if(initBean.getBigdata_selected().getYp_bg().getShui().get(0).getId()==initBean.getBigdata().getYp_bg().getShui().get(i).getId()){
                            selenum=i+1;
                        }
                    }
                }

            }

            yp_bgBean.setCompany(company_bg);
            yp_bgBean.setSelecleck(iselect);
            yp_bgBean.setPv(pv);
            yp_bgBean.setType(type);
            yp_bgBean.setSelenum(selenum);
            selectInitBean.setYp_bg(yp_bgBean);
        }else{
            // A yp selection stored by an earlier confirm (the no-searchBean branch of onClick)
            // takes priority over the defaults.
            if(app.getSelectInitBean().getYp_bg()!=null){
                selectInitBean= app.getSelectInitBean();
            }else{
                selectInitBean=initBean.getBigdata_selected();
                int selenum =1;
                // Defaults turn the band on only when they include a shui entry, and the band
                // number is found the same way as above.
                if(selectInitBean.getYp_bg().getShui().size()>0){
                    for (int i=0;i< initBean.getBigdata().getYp_bg().getShui().size();i++){
                        if(selectInitBean.getYp_bg().getShui().get(0).getId()==initBean.getBigdata().getYp_bg().getShui().get(i).getId()){
                            selenum=i+1;
                        }
                    }
                    selectInitBean.getYp_bg().setSelecleck(true);
                }
                selectInitBean.getYp_bg().setSelenum(selenum);
            }
        }
    }



    /**
     * Fills the ChooseView tabs with every type name and passes i, the index of the entry whose
     * name equals type_bgBean's name, defaulting to 0. The tabs take clicks only when a company is
     * set, and the drawables differ for the two states.
     */
    private void setBeginView() {
        ArrayList<String> listodds = new ArrayList<String>();
        listodds.clear();
        int i = 0;
        for (int j = 0; j < initBean.getBigdata().getYp_bg().getType().size(); j++) {
            listodds.add(initBean.getBigdata().getYp_bg().getType().get(j).getName());
            // Matching is by name, not id; an empty current type never matches, so the index stays
            // 0.
            if (initBean.getBigdata().getYp_bg().getType().get(j).getName().equals(type_bgBean.getName())) {
                i = j;
            }
        }
        if (allselect) {
            choose_view.setTitles(listodds, 0, i, R.drawable.big_in_choose
                    , R.drawable.big_choose, R.color.white, ThemeSwitchUtils.getFontColor3(), 12F);
            choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
                @Override
                public void onClick(int pos) {
                    // Only tab positions 0 and 1 change the type; a click on any later tab leaves
                    // type_bgBean as it was.
                    switch (pos) {
                        case 0:
                            type_bgBean=initBean.getBigdata().getYp_bg().getType().get(pos);
                            break;
                        case 1:
                            type_bgBean=initBean.getBigdata().getYp_bg().getType().get(pos);
                            break;
                    }
                }

            });
        } else {
            choose_view.setTitles(listodds, 0, i, R.drawable.big_no_choose
                    , R.drawable.big_choose, R.color.white, ThemeSwitchUtils.getFontColor3(), 12F);
            choose_view.setTabsOnClickLinstener(null);
        }

    }



    /**
     * Marks the selected pv option in the full list by id ("1" selected, "0" otherwise), splits
     * the list into grid pages of four, and opens the page holding the selection. It is called
     * again after each click, so the pages always reflect the current selectpv_bean and allselect.
     */
    private void initodds(){
        pv_Beans.clear();
        // 未选赔付时取已选配置中的第一项
        if(TextUtils.isEmpty(selectpv_bean.getName())){
            selectpv_bean=selectInitBean.getYp_bg().getPv().get(0);
        }
        // The flags are written into the shared list from initBean, and the grid views read them
        // from there.
        for(int i=0;i<initBean.getBigdata().getYp_bg().getPv().size();i++){
            if(initBean.getBigdata().getYp_bg().getPv().get(i).getId()==selectpv_bean.getId()){
                initBean.getBigdata().getYp_bg().getPv().get(i).setIsselect("1");
                selectnum=i;
            }else{
                initBean.getBigdata().getYp_bg().getPv().get(i).setIsselect("0");
            }
        }
        pv_Beans.addAll(initBean.getBigdata().getYp_bg().getPv());

        // Sizes for a two-by-two grid. If the screen is 1080 px wide and dip2px(20), dip2px(15)
        // and dip2px(50) return 60, 45 and 150, then gdviewwidth = 1020, each cell is (1020 - 135)
        // / 2 = 442 px wide, and the page is 150 * 2 + 135 = 435 px high.
        int gap = DeviceUtil.dip2px(15);
        final int gdviewwidth = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(20);
        int perPage = 4;
        int mgvwidth = (gdviewwidth - gap * 3) / 2;
        int glheight = DeviceUtil.dip2px(50) * 2 + gap * 3;//item高度
        ArrayList<DataInitBean.Pv_Bean> list = new ArrayList<>();
        List<View> mPagerViews = new ArrayList<>();
        int pages = 0;
        // Pages are filled four at a time, and any remainder forms a last short page; 10 options
        // give pages of 4, 4 and 2, so pages = 3.
        for (DataInitBean.Pv_Bean data : pv_Beans) {
            list.add(data);
            if (list.size() == perPage) {
                View view = createoddsGridView(list, gdviewwidth, gap, mgvwidth, glheight,allselect);
                mPagerViews.add(view);
                pages++;
                list = new ArrayList<>();
            }
        }
        if (list.size() > 0) {
            View view = createoddsGridView(list, gdviewwidth, gap, mgvwidth, glheight,allselect);
            mPagerViews.add(view);
            pages++;
        }

        // selectnum / 4 is integer division, so ceil receives a whole number and the result is the
        // 0-based page: selectnum 5 gives 1, the second page, and selectnum 3 gives page 0.
        double currentitem=Math.ceil(selectnum / 4);
        s_scrollpoint2.initPoints(this, pages, 0);
        s_scrollpoint2.changeSelectedPoint((int) currentitem);
        EmotionPagerAdapter mAdapter = new EmotionPagerAdapter(mPagerViews);
        v_viewpager2.setAdapter(mAdapter);

        v_viewpager2.setCurrentItem((int) currentitem);
        v_viewpager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                s_scrollpoint2.changeSelectedPoint(position);
                // Keeps a reference to the grid now shown so the handler can clear its flags;
                // until the first page change this field stays null.
                bigDataypGridView=  (BigDataYpGridView)((EmotionPagerAdapter)v_viewpager2.getAdapter()).getPrimaryItem();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // Gives the pager the exact size of one grid page, because its pages are built with fixed
        // pixel sizes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gdviewwidth, glheight);
        v_viewpager2.setLayoutParams(params);
    }

    /**
     * Each page grid gets the handler for reporting a tapped option, the full pv list and its own
     * slice of up to four items, plus whether taps are enabled.
     */
    private View createoddsGridView(ArrayList<DataInitBean.Pv_Bean> list, int width, int gap, int mginwidth, int mgvheight, boolean isall) {
        BigDataYpGridView gv = new BigDataYpGridView(this);
        gv.createEmotionGridView(handler,pv_Beans,list, width, gap, mginwidth, mgvheight,isall);
        return gv;
    }



    /**
     * Builds the result object. bid, odd and type are each filled only when their selection has a
     * name, otherwise they stay empty objects. trend is always built from shui entry choosClickNum
     * - 1, so choosClickNum must be a valid 1-based band. Any exception is printed, and json keeps
     * whatever was put before it.
     */
    private void setjsonData(){
        json=new JSONObject();
        try {
            JSONObject bid = new JSONObject();
            if(!TextUtils.isEmpty(company_bgBean.getCn_name())) {
                bid.put("id", company_bgBean.getId());
                bid.put("cn_name", company_bgBean.getCn_name());
            }

            JSONObject  odd = new JSONObject();
            if(!TextUtils.isEmpty(selectpv_bean.getName())) {
                odd.put("id", selectpv_bean.getId());
                odd.put("v", selectpv_bean.getV());
                odd.put("name", selectpv_bean.getName());
            }
            JSONObject  type = new JSONObject();
            if(!TextUtils.isEmpty(type_bgBean.getName())) {
                type.put("id", type_bgBean.getId());
                type.put("v", type_bgBean.getV());
                type.put("name", type_bgBean.getName());
            }

            JSONObject  trend = new JSONObject();
            // The band number is 1-based while the list is 0-based: choosClickNum 3 reads
            // shui.get(2).
            trend.put("id", initBean.getBigdata().getYp_bg().getShui().get(choosClickNum-1).getId());
            trend.put("v1", initBean.getBigdata().getYp_bg().getShui().get(choosClickNum-1).getV1());
            trend.put("v2", initBean.getBigdata().getYp_bg().getShui().get(choosClickNum-1).getV2());
            trend.put("name", initBean.getBigdata().getYp_bg().getShui().get(choosClickNum-1).getName());

            json.put("bid",bid );
            json.put("odd",odd );
            json.put("type",type );
            if(iselect){
                json.put("trend",trend );
            }else{
                // In org.json, putting a null value removes the key, so "trend" is absent from the
                // result when the band is off.
                json.put("trend",null );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles confirm, the band toggle, opening the company picker and clearing the company.
     * Whatever branch runs, the tabs, pages and band highlight are rebuilt at the end.
     */
    @Override
    public void onClick(View v) {
        if(v==topview.getRightTextView()){
            // Confirm is refused until a company is named; the screen stays open and only the tip
            // is shown.
            if(TextUtils.isEmpty(company_bgBean.getCn_name())){//没选公司
                Tips.showTips(this,"请选择指数机构");
            }else {
                DataSearchBean.opBean opBean = new DataSearchBean.opBean();
                if (allselect) {
                    // Called with a searchBean: the answer is returned as an opBean of ids, and
                    // trend is set only when the band is on. Without one, the choice is instead
                    // stored as the app-wide yp selection, which setvalue picks up the next time
                    // the screen opens.
                    if(searchBean!=null) {
                        DataSearchBean.mixtureBean bid =new DataSearchBean.mixtureBean();
                        DataSearchBean.mixtureBean type =new DataSearchBean.mixtureBean();
                        DataSearchBean.mixtureBean odd =new DataSearchBean.mixtureBean();
                        DataSearchBean.mixtureBean trend =new DataSearchBean.mixtureBean();
                        bid.setId(company_bgBean.getId());
                        type.setId(type_bgBean.getId());
                        odd.setId(selectpv_bean.getId());
                        trend.setId(initBean.getBigdata().getYp_bg().getShui().get(choosClickNum-1).getId());//水位
                        opBean.setBid(bid);
                        opBean.setType(type);
                        opBean.setOdd(odd);
                        if (iselect) {
                            opBean.setTrend(trend);
                        }
                    }else{
                        app.getSelectInitBean().setYp_bg(new DataInitBean.Op_bgBean());
                        ArrayList<DataInitBean.Company_bgBean> company_bg = new ArrayList<DataInitBean.Company_bgBean>();
                        company_bg.add(company_bgBean);
                        ArrayList<DataInitBean.Pv_Bean> pv = new ArrayList<DataInitBean.Pv_Bean>();
                        pv.add(selectpv_bean);
                        ArrayList<DataInitBean.Type_Bean> type = new ArrayList<DataInitBean.Type_Bean>();
                        type.add(type_bgBean);
                        yp_bgBean.setCompany(company_bg);
                        yp_bgBean.setSelecleck(iselect);
                        yp_bgBean.setPv(pv);
                        yp_bgBean.setType(type);
                        // The stored band number is the one last passed to calculateXY, so
                        // reopening highlights the same band.
                        yp_bgBean.setSelenum(choosClickNum);
                        app.getSelectInitBean().setYp_bg(yp_bgBean);
                        Logger.i("sssssss","sssssssyppv" + selectpv_bean.getId());
                        Logger.i("sssssss","sssssssypnumber" + choosClickNum);
                        Logger.i("sssssss","sssssssyptype" + type_bgBean.getName());
                    }
                    setjsonData();

                } else {
                    // With no company nothing is filled in, so the caller receives "{}" and an
                    // empty opBean.
                    json=new JSONObject();
                }
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                // String concatenation yields the JSON text of the object.
                bundle.putString("yp", "" + json);
                bundle.putSerializable("ypbean", opBean);
                intent1.putExtras(bundle);
                intent1.setClass(this, DataCreateModelActivity.class);
                // Result code 20 is the same value showResutfor uses as its request code.
                setResult(20, intent1);
                finish();
            }
        }else if (v==im_choolse){
            // The toggle works only while a company is set; switching it also attaches or detaches
            // the touch handling of the band row.
            if (allselect) {
                //选择或不选
                if (iselect) {//选择了，不选状态
                    im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                        ll_choose.setOnTouchListener(null);

                    iselect=false;
                } else {//没选择，选状态
                    im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                    ll_choose.setOnTouchListener(this);

                    iselect=true;
                }
            }
        }else if(v==rl_firmname){//选择公司
            // The picked company comes back through onEvent, not through an activity result.
            DataSelectLotteryActivity.show(this,company_bgBean,false);
         }else if(v==tv_close){//清除已选公司

            // Clearing the company disables the tabs, the grids and the band together, matching
            // the no-company state in initview.
            tv_close.setVisibility(View.GONE);
            company_bgBean=new DataInitBean.Company_bgBean();
            tv_firmname.setText("请选择指数机构");
            allselect=false;
            iselect=false;
            im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));

            ll_choose.setOnTouchListener(null);
        }
        // The rebuild also runs after the tip and after finish() on confirm; re-applying
        // choosClickNum keeps the band highlight after the band drawables change with iselect.
        setBeginView();
        initodds();
        calculateXY(choosClickNum);
       }



    /**
     * EventBus calls onEvent with the company picked on the selection screen. Choosing a company
     * enables everything and turns the band on, then rebuilds the views as a click does. EventBus
     * delivers this on the thread that posted the event, and any exception is only printed.
     */
    public void onEvent(DataInitBean.Company_bgBean Company_bg) {
        if (Company_bg != null) {
            try {
                tv_close.setVisibility(View.VISIBLE);
                company_bgBean = Company_bg;
                tv_firmname.setText(company_bgBean.getCn_name());
                allselect=true;
                iselect=true;
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                ll_choose.setOnTouchListener(this);
                setBeginView();
                initodds();
               calculateXY(choosClickNum);
           } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews, so this activity stops receiving company
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shui band names, filled by setChooseview; its size gives the number of equal-width bands
     * used in onTouch.
     */
    List<String> listodds=new ArrayList<String>();
    /**
     * Turns a press on the band row into a band number. Returning true takes the whole gesture,
     * but only ACTION_DOWN changes anything.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            float downX = event.getX();
            // 按水位项数平分宽度，取按下位置所在的档位
            final int gdviewwidth = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(60);
            // The row width is split evenly by band count. For example, with a 1080 px screen and
            // dip2px(60) = 180, 900 px shared by 5 bands gives 180 px each, so downX 400 gives
            // ceil(2.22) = 3.
            final int mgvwidth = gdviewwidth / listodds.size();
            final float pwidth = mgvwidth;

            // Bands count from 1, so a press in the first band, e.g. downX 50 with pwidth 120,
            // gives ceil(0.42) = 1; a press exactly at x 0 gives 0, which is raised to band 1.
            int level=Math.max(1, (int) Math.ceil((downX / pwidth)));
            calculateXY(level);


        }

        return true;
    }

    /**
     * Labels the five band views with shui names and the six value views with the boundaries
     * between bands: the v1 of each entry, then the v2 of the last. Each value is multiplied by
     * 0.01 before Tools.reserve2f, so a v1 of 95 becomes 0.95. The fixed indexes need at least
     * five shui entries. The saved band number is then highlighted, with 0 taken as band 1, and
     * exceptions here are ignored.
     */
    public void setChooseview() {
        for (int i = 0; i < initBean.getBigdata().getYp_bg().getShui().size(); i++) {
            String s = initBean.getBigdata().getYp_bg().getShui().get(i).getName();
            listodds.add(s);
        }
        List<String> listvalue = new ArrayList<String>();
        for (int i = 0; i < initBean.getBigdata().getYp_bg().getShui().size()+1; i++) {
            String s;
            if (i == initBean.getBigdata().getYp_bg().getShui().size()) {
                s = "" + Tools.reserve2f(initBean.getBigdata().getYp_bg().getShui().get(i - 1).getV2() * 0.01);
            } else {
                s = "" + Tools.reserve2f(initBean.getBigdata().getYp_bg().getShui().get(i).getV1() * 0.01);
            }
            listvalue.add(s);
        }


        tv_choose1.setText(listodds.get(0));
        tv_choose2.setText(listodds.get(1));
        tv_choose3.setText(listodds.get(2));
        tv_choose4.setText(listodds.get(3));
        tv_choose5.setText(listodds.get(4));

        tv_text1.setText(listvalue.get(0));
        tv_text2.setText(listvalue.get(1));
        tv_text3.setText(listvalue.get(2));
        tv_text4.setText(listvalue.get(3));
        tv_text5.setText(listvalue.get(4));
        tv_text6.setText(listvalue.get(5));
        try {
            if(selectInitBean.getYp_bg().getSelenum()==0){
                calculateXY(1);
            }else{
                calculateXY(selectInitBean.getYp_bg().getSelenum());
            }
        }catch (Exception e){
        }
    }
    private int choosClickNum;
    /**
     * Records the band in choosClickNum, which setjsonData and onClick read as a 1-based index. It
     * then resets all five backgrounds and highlights just one, using the active drawables when
     * the band is on and the inactive ones when it is off. Levels below 1 map to the first band
     * and levels above 5 to the fifth, but the raw level is still stored.
     */
    public void calculateXY(int level) {
        choosClickNum=level;
        tv_choose1.setBackgroundResource(R.drawable.big_up_waters1);
        tv_choose2.setBackgroundResource(R.drawable.big_up_waters2);
        tv_choose3.setBackgroundResource(R.drawable.big_up_waters3);
        tv_choose4.setBackgroundResource(R.drawable.big_up_waters4);
        tv_choose5.setBackgroundResource(R.drawable.big_up_waters5);

            if(iselect){
                if (level <= 1) {
                    tv_choose1.setBackgroundResource(R.drawable.big_choose_up_waters1);
                } else if (level == 2) {
                    tv_choose2.setBackgroundResource(R.drawable.big_choose_up_waters2);
                } else if (level == 3) {
                    tv_choose3.setBackgroundResource(R.drawable.big_choose_up_waters3);
                } else if (level == 4) {
                    tv_choose4.setBackgroundResource(R.drawable.big_choose_up_waters4);
                } else if (level >= 5) {
                    tv_choose5.setBackgroundResource(R.drawable.big_choose_up_waters5);
                }
            }else{
                if (level <= 1) {
                    tv_choose1.setBackgroundResource(R.drawable.big_nochoose_up_waters1);
                } else if (level == 2) {
                    tv_choose2.setBackgroundResource(R.drawable.big_nochoose_up_waters2);
                } else if (level == 3) {
                    tv_choose3.setBackgroundResource(R.drawable.big_nochoose_up_waters3);
                } else if (level == 4) {
                    tv_choose4.setBackgroundResource(R.drawable.big_nochoose_up_waters4);
                } else if (level >= 5) {
                    tv_choose5.setBackgroundResource(R.drawable.big_nochoose_up_waters5);
                }
            }

    }



    /**
     * Created on the thread that builds the activity, so messages from the grids are handled
     * there. A message carries the tapped pv option as msg.obj and makes it the current selection.
     * The flags on the grid last cached by onPageSelected are then reset, and initodds re-marks
     * the selection on the next rebuild.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            selectpv_bean = (DataInitBean.Pv_Bean) msg.obj;
              if(bigDataypGridView!=null) {
                  for (DataInitBean.Pv_Bean list : bigDataypGridView.list) {
                      Logger.i("-------list>" + list.getName()+"---select--->"+list.getIsselect());
                      list.setIsselect("0");
                  }
                  bigDataypGridView.oddsapter.setList(bigDataypGridView.list);//只更新页面的list
              }
            }
    };



}
