/*
 * Compound view that builds one search condition from four choices: an index company, a
 * type/section tab, an odds option picked from paged two-by-two grids, and a trend slot on a
 * six-segment bar. setData must run first: it loads the shared init data from the app, rebuilds
 * the current selection from a passed search bean or from the selection kept on the app, then
 * draws tabs, grid pages and the trend bar. Each later change ends in saveMain, which builds a
 * JSON copy of the selection and dispatches it to the caller's handler. The fields allselect,
 * iselect and choosClickNum are shared state that all these paths read and write.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataOpGridView;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.ScrollPoints1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 大数据
 */
public class DataOpMainView extends LinearLayout implements View.OnClickListener,View.OnTouchListener{
    /**
     * Shared application object; it supplies the init data and holds the selection that saveMain
     * writes back when there is no search bean.
     */
    private AppMain app = AppMain.getApp();
    private Activity Myactivity;
    private TextView tv_firmname1,tv_close1,tv_main_choose1,tv_main_choose2,tv_main_choose3,tv_main_choose4,tv_main_choose5,
    tv_main_choose6,tv_main_text,tv_main_text1,tv_main_text2,tv_main_text3,tv_main_text4;
    private ChooseView choose_view;
    private ViewPager v_viewpager;
    private ScrollPoints1 s_scrollpoint;
    private ImageView im_main_op,im_choolse;
    private  Handler myhandler;
    private RelativeLayout rl_firmname1,rl_main_choose;
    private LinearLayout ll_main1;
    /**
     * Full option catalogue from the app, reloaded in setData; the tabs, grid pages and trend
     * labels are all built from its bigdata part.
     */
    private DataInitBean.InitBean initBean = new DataInitBean.InitBean();
    /**
     * Current selection; its op_bg holds single-element lists whose first entries become the
     * working choices in setData.
     */
    private DataInitBean.BigdataBean selectInitBean = new DataInitBean.BigdataBean();
    private ArrayList<DataInitBean.Pv_Bean> pv_Beans = new ArrayList<DataInitBean.Pv_Bean>();
    private DataSearchBean searchBean;
    /**
     * Reused as the op_bg written into selectInitBean by setvalue and into the app selection by
     * saveMain; the close button replaces it with an empty bean.
     */
    private DataInitBean.Op_bgBean op_bgBean = new DataInitBean.Op_bgBean();
    private DataInitBean.Company_bgBean company_bgBean = new DataInitBean.Company_bgBean();
    private DataInitBean.Pv_Bean selectpv_bean = new DataInitBean.Pv_Bean();
    /**
     * choosClickNum is the 1-based trend slot last passed to maincalculateXY and indexes the trend
     * list as choosClickNum - 1; maintype is sent to the caller as maintype + 1; selectnum is the
     * index of the selected odds option in the full list.
     */
    private int choosClickNum,maintype,selectnum;
    private DataInitBean.Type_sectionBean type_bgBean = new DataInitBean.Type_sectionBean();
    private JSONObject json ;
    private BigDataOpGridView bigDataopGridView = null;
    private DataOpMoreView mDataOpMoreView;
    /**
     * All three constructors run initview, so the view inflates the same layout whether it is
     * created in code or from XML.
     */
    public DataOpMainView(Context context) {
        super(context);
        initview();
    }
    public DataOpMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public DataOpMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview();
    }
    /**
     * allselect is true while a company is chosen and enables the tabs, grids and trend toggle;
     * iselect is true when the trend slot is part of the condition and can only be switched on
     * from the toggle while allselect holds.
     */
    private boolean iselect=false,allselect = false;//是否选中
    private boolean untocelct  = iselect;//未选择
    /**
     * Holds one blank entry per trend option; only its size is used, as the slot count in onTouch.
     */
    List<String> listodds = new ArrayList<>();
    /**
     * 初始化View
     */
    private void initview(){
        // Attaches the layout to this view itself, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.bigdatanew_createmodel_parameter_op1_layout,this, true);
        im_main_op = (ImageView)findViewById(R.id.im_main_op);
        rl_firmname1 = (RelativeLayout)findViewById(R.id.rl_firmname1);
        tv_firmname1 = (TextView)findViewById(R.id.tv_file_name1);
        tv_close1 = (TextView)findViewById(R.id.tv_close1);
        rl_firmname1.setOnClickListener(this);
        tv_close1.setOnClickListener(this);
        im_main_op.setOnClickListener(this);
        choose_view = (ChooseView)findViewById(R.id.choose_view);
        v_viewpager = (ViewPager)findViewById(R.id.v_viewpager);
        s_scrollpoint = (ScrollPoints1)findViewById(R.id.s_scrollpoint);
        im_choolse = (ImageView)findViewById(R.id.im_choolse);
        im_choolse.setOnClickListener(this);
        tv_main_choose1 = (TextView)findViewById(R.id.tv_main_choose1);
        tv_main_choose2 = (TextView)findViewById(R.id.tv_main_choose2);
        tv_main_choose3 = (TextView)findViewById(R.id.tv_main_choose3);
        tv_main_choose4 = (TextView)findViewById(R.id.tv_main_choose4);
        tv_main_choose5 = (TextView)findViewById(R.id.tv_main_choose5);
        tv_main_choose6 = (TextView)findViewById(R.id.tv_main_choose6);
        tv_main_text = (TextView)findViewById(R.id.tv_main_text);
        tv_main_text1 = (TextView)findViewById(R.id.tv_main_text1);
        tv_main_text2 = (TextView)findViewById(R.id.tv_main_text2);
        tv_main_text3 = (TextView)findViewById(R.id.tv_main_text3);
        tv_main_text4 = (TextView)findViewById(R.id.tv_main_text4);
        rl_main_choose = (RelativeLayout)findViewById(R.id.rl_main_choose);
        ll_main1 = (LinearLayout)findViewById(R.id.ll_main1);
        // The ll_main1 background must be a shape drawable for this cast to succeed; its fill is
        // recoloured for the current theme.
        GradientDrawable gradientDrawable = (GradientDrawable) ll_main1.getBackground();
        gradientDrawable.setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
    }
    /**
     * Receives odds picks from the grid pages, which get this handler in createoddsGridView.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
             // The message object must be the picked odds option; it becomes the working choice
             // before the selection is saved.
             selectpv_bean = (DataInitBean.Pv_Bean) msg.obj;
            if(bigDataopGridView!=null){
                // bigDataopGridView is only set once onPageSelected has run, so before any page
                // change this flag reset is skipped.
                for (DataInitBean.Pv_Bean bean:bigDataopGridView.list) {
                    Logger.i("-------list>"+bean.getName()+"---select--->"+bean.getIsselect());
                    bean.setIsselect("0");
                }
                bigDataopGridView.oddsapter.setList(bigDataopGridView.list);
            }
            // Saves at once so the caller sees the new odds choice.
            saveMain();
        };
    };
    /**
     * 初始化数据设置
     */
    @SuppressLint("SimpleDateFormat")
    public void setData(Activity myactivity,DataSearchBean searchBean, Handler handler, int maintype){
        // All four arguments are kept for later use; myhandler must be non-null, because every
        // saveMain dispatches to it.
        Myactivity = myactivity;
        this.searchBean = searchBean;
        myhandler = handler;
        this.maintype = maintype;
        initBean = app.getInitBean().getData();
        // setvalue must run before the lines below, which read the first type section and odds
        // option from the selection it builds.
        setvalue(); //设置值
        // Both op_bg lists must be non-empty here; these reads are outside the try block.
        type_bgBean = selectInitBean.getOp_bg().getType_section().get(0);
        selectpv_bean = selectInitBean.getOp_bg().getPv().get(0);
       // A company counts as chosen only when the first company has a non-empty name; a missing
       // op_bg or empty company list throws and lands in the catch, which also shows the prompt
       // and clears both flags.
       try {
           if(selectInitBean.getOp_bg()!=null&&
                   !TextUtils.isEmpty(selectInitBean.getOp_bg().getCompany().get(0).getCn_name())) {
               company_bgBean = selectInitBean.getOp_bg().getCompany().get(0);
               tv_firmname1.setText(company_bgBean.getCn_name());
               tv_close1.setVisibility(View.VISIBLE);
               allselect = true;
           }else{
               tv_close1.setVisibility(View.GONE);
               tv_firmname1.setText("请选择指数机构");
               allselect = false;
               iselect = false;
           }
       }catch (Exception e){
           tv_firmname1.setText("请选择指数机构");
           allselect = false;
           iselect = false;
       }
        // With a company and the stored trend flag set, the trend bar becomes touchable; otherwise
        // touch is detached and the unselected icon shown.
        if(allselect){
            if(selectInitBean.getOp_bg().isSelecleck()){
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                rl_main_choose.setOnTouchListener(this);
                iselect =true;
            }else {
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                rl_main_choose.setOnTouchListener(null);
                iselect = false;
            }
        }else{
            im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
            rl_main_choose.setOnTouchListener(null);
        }
        // Tabs and grid pages depend on allselect, so they are built after it is settled;
        // setChooseview then saves through maincalculateXY, and the last saveMain sends the result
        // once more.
        setBeginView();
        initodds();
        setChooseview();
        saveMain();
    }
    private void setvalue() {
        // Default trend slot is 1, the first segment, when no trend option matches.
        int selenum= 1;
        // With a search bean, each choice is looked up by id in the catalogue; the loops do not
        // stop early, so the last match wins, and with no match the field keeps its earlier value.
        if(searchBean!=null){
            DataSearchBean.opBean opbean = searchBean.getData().getSearch_terms().getOp();

            for (int i = 0; i < initBean.getBigdata().getCompany_bg().size(); i++) {
                if(opbean.getBid().getId()==initBean.getBigdata().getCompany_bg().get(i).getId()){
                    company_bgBean = initBean.getBigdata().getCompany_bg().get(i);
                }
            }
            ArrayList<DataInitBean.Company_bgBean> companylist = new ArrayList<>();
            companylist.add(company_bgBean);

            for (int i = 0; i < initBean.getBigdata().getOp_bg().getPv().size(); i++) {
                if(opbean.getOdd().getId()==initBean.getBigdata().getOp_bg().getPv().get(i).getId()){
                    selectpv_bean = initBean.getBigdata().getOp_bg().getPv().get(i);
                }
            }
            ArrayList<DataInitBean.Pv_Bean> pvlist = new ArrayList<>();
            pvlist.add(selectpv_bean);
            // A type section matches only when both its type id and its section id equal the
            // search terms' type and match-result-type ids.
            for (int i = 0; i < initBean.getBigdata().getOp_bg().getType_section().size(); i++) {
                if(opbean.getType().getId()==initBean.getBigdata().getOp_bg().getType_section().get(i).getValues().getType().getId()
                 &&opbean.getMatch_result_type().getId()==initBean.getBigdata().getOp_bg().getType_section().get(i).getValues().getSection().getId()){
                    type_bgBean = initBean.getBigdata().getOp_bg().getType_section().get(i);
                }
            }
            ArrayList<DataInitBean.Type_sectionBean> type_sectionlist = new ArrayList<>();
            type_sectionlist.add(type_bgBean);
            ArrayList<DataInitBean.Type_Bean> typelist = new ArrayList<>();
            typelist.add(type_bgBean.getValues().getType());
            ArrayList<DataInitBean.Type_Bean> sectionlist = new ArrayList<>();
            sectionlist.add(type_bgBean.getValues().getSection());
            // A non-zero trend id gives selenum as its 1-based position in the trend list; for
            // example, a match at index 3 gives 4. The trend flag is forced on when maintype is 1,
            // otherwise taken from the search terms.
            if(opbean.getTrend()!=null&&opbean.getTrend().getId()!=0) {
                selenum = 1;
                for (int i = 0; i < initBean.getBigdata().getOp_bg().getGv().size(); i++) {
                    if(opbean.getTrend().getId()==initBean.getBigdata().getOp_bg().getGv().get(i).getId()){
                        selenum =i+1;
                        if(maintype==1) {
                            iselect = true;
                        }else{
                            iselect = opbean.isSelecleck();
                        }
                    }
                }
            }else {
                // Without a trend in the search terms, the trend stays off and the slot falls back
                // to the position of the catalogue's default trend.
                iselect = false;
                if (initBean.getBigdata_selected().getOp_bg().getGv().size() > 0) {
                    for (int i = 0; i < initBean.getBigdata().getOp_bg().getGv().size(); i++) {
                        if (initBean.getBigdata_selected().getOp_bg().getGv().get(0).getId() == initBean.getBigdata().getOp_bg().getGv().get(i).getId()) {
                            selenum = i+1;
                        }
                    }
                }
            }
            op_bgBean.setCompany(companylist);
            op_bgBean.setSelecleck(iselect);
            op_bgBean.setPv(pvlist);
            op_bgBean.setType(typelist);
            op_bgBean.setSection(sectionlist);
            op_bgBean.setType_section(type_sectionlist);
            op_bgBean.setSelenum(selenum);
            // The working choices are wrapped in single-element lists so selectInitBean has the
            // same shape as a selection loaded from the app.
            selectInitBean.setOp_bg(op_bgBean);
        }else{
            // Without a search bean, a selection already kept on the app is reused as the same
            // object, so later changes through it touch the app's copy.
            if(app.getSelectInitBean().getOp_bg()!=null){
                selectInitBean =  app.getSelectInitBean();
            }else{
                // Otherwise the catalogue's default selection object is used directly; when it
                // names a default trend, its slot is looked up and the trend flag is set on that
                // object.
                selectInitBean = initBean.getBigdata_selected();
                if(selectInitBean.getOp_bg().getGv().size()>0){
                    selenum =1;
                    for (int i = 0; i < initBean.getBigdata().getOp_bg().getGv().size(); i++) {
                        if(selectInitBean.getOp_bg().getGv().get(0).getId()==initBean.getBigdata().getOp_bg().getGv().get(i).getId()){
                            selenum =i+1;
                        }
                    }
                    selectInitBean.getOp_bg().setSelecleck(true);
                }
                selectInitBean.getOp_bg().setSelenum(selenum);
            }
        }
    }

    /**
     * 初始化设置
     */
    private void setBeginView() {
        //初始话筛选条件
        List<String> setlist = new ArrayList<>();
        setlist.clear();
        // Tab titles are the type-section names in catalogue order, so tab index i maps back to
        // type section i.
        for (int i = 0; i < initBean.getBigdata().getOp_bg().getType_section().size(); i++) {
            setlist.add(initBean.getBigdata().getOp_bg().getType_section().get(i).getName());
        }
        int seltypenum=0;
        // Picks the last tab whose name equals the current type section's name, or tab 0 when none
        // does.
        for(int j=0;j<setlist.size();j++){
            if(setlist.get(j).equals(type_bgBean.getName()))
                seltypenum = j;
        }
        // With a company chosen the tabs use the active background and listen for clicks;
        // otherwise they use the disabled background with no listener.
        if(allselect) {
            choose_view.setTitles(setlist, 0, seltypenum, R.drawable.big_in_choose, R.drawable.big_choose, R.color.white,
                    ThemeSwitchUtils.getFontColor3(), 12);
            choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
                @Override
                public void onClick(int index) {
                    // Only tab indices 0 to 3 are handled; any further tab is ignored.
                    switch (index) {
                        case 0:
                            type_bgBean = initBean.getBigdata().getOp_bg().getType_section().get(index);
                            saveMain();
                            break;
                        case 1:
                            type_bgBean = initBean.getBigdata().getOp_bg().getType_section().get(index);
                            saveMain();
                            break;
                        case 2:
                            type_bgBean = initBean.getBigdata().getOp_bg().getType_section().get(index);
                            saveMain();
                            break;
                        case 3:
                            type_bgBean = initBean.getBigdata().getOp_bg().getType_section().get(index);
                            saveMain();
                            break;
                    }
                }
            });
        }else{
            choose_view.setTitles(setlist, 0, seltypenum, R.drawable.big_no_choose, R.drawable.big_choose, R.color.white,
                    ThemeSwitchUtils.getFontColor3(), 12);
            choose_view.setTabsOnClickLinstener(null);
        }

    }
    public void setChooseview() {
        // Rebuilt on each call so its size always equals the number of trend options.
        listodds.clear();
        for (int i = 0; i < initBean.getBigdata().getOp_bg().getGv().size(); i++) {
            listodds.add(" ");
        }
        List<String> listchoosetext = new ArrayList<>();
            // Builds trend-count + 1 labels: below the middle index they come from v1 divided by
            // ten, the middle one is 0%, and above it from v2 of the previous entry. With six
            // trend options, labels 0 to 2 use v1 of entries 0 to 2, label 3 is 0%, and labels 4
            // to 6 use v2 of entries 3 to 5.
            for (int i = 0; i < initBean.getBigdata().getOp_bg().getGv().size()+1; i++) {
                listchoosetext.add(i<initBean.getBigdata().getOp_bg().getGv().size()/2?(initBean.getBigdata().getOp_bg().getGv().get(i).getV1()/10+"%"):(i==initBean.getBigdata().getOp_bg().getGv().size()/2?"0%":(initBean.getBigdata().getOp_bg().getGv().get(i-1).getV2()/10+"%")));
            }

            // Only labels 1 to 5 are shown, with label 3 in the middle text view, so at least five
            // trend options are required.
            tv_main_text1.setText(listchoosetext.get(1));
            tv_main_text2.setText(listchoosetext.get(2));
            tv_main_text.setText(listchoosetext.get(3));
            tv_main_text3.setText(listchoosetext.get(4));
            tv_main_text4.setText(listchoosetext.get(5));
        try {
            // A stored slot of 0 means none was recorded and is drawn as slot 1; any exception
            // from this lookup is swallowed, leaving the bar as it was.
            if (selectInitBean.getOp_bg().getSelenum() == 0) {
                maincalculateXY(1);
            } else {
                maincalculateXY(selectInitBean.getOp_bg().getSelenum());
            }
        }catch (Exception e){

        }
    }
    /**
     * 初始化盘口选项分页
     */
    private void initodds() {
        // Flags the odds option whose id equals the current choice as 1 and the rest as 0,
        // recording its index; with no match selectnum keeps its previous value.
        pv_Beans.clear();
        for(int k =0;k<initBean.getBigdata().getOp_bg().getPv().size();k++){
            if(initBean.getBigdata().getOp_bg().getPv().get(k).getId()==selectpv_bean.getId()){
                initBean.getBigdata().getOp_bg().getPv().get(k).setIsselect("1");
                selectnum = k;//记录选中项的位置
            }else{
                initBean.getBigdata().getOp_bg().getPv().get(k).setIsselect("0");
            }
        }
        pv_Beans.addAll(initBean.getBigdata().getOp_bg().getPv());
        // Page width is the screen minus 20dp; two columns share it after three 15dp gaps, and the
        // height fits two 70dp rows plus three gaps, so each page shows four options.
        int vwidth = DeviceUtil.getScreenPixelsWidth()-DeviceUtil.dip2px(20);
        int Spcaing = DeviceUtil.dip2px(15);
        int columnWidth = (vwidth-Spcaing*3)/2;
        int vpheight = Spcaing*3+DeviceUtil.dip2px(70)*2;

        List<View> pageViews = new ArrayList<>();
        ArrayList<DataInitBean.Pv_Bean> datainit1 = new ArrayList<>();
        int pages = 0;
        // Options are cut into pages of four, with a shorter last page; ten options give pages of
        // 4, 4 and 2, so pages is 3.
        for (DataInitBean.Pv_Bean pv_NameBean : pv_Beans) {
            datainit1.add(pv_NameBean);//每4个数据为一组
            if (datainit1.size() == 4) {//每4个数据加一次分页
                pageViews.add(createoddsGridView(datainit1, vwidth,Spcaing,columnWidth,vpheight,allselect));
                datainit1 = new ArrayList<>();
                pages++;
            }

        }
        if(datainit1.size()>0){//最后不足4个的数据
            pages++;
            pageViews.add(createoddsGridView(datainit1, vwidth,Spcaing,columnWidth,vpheight,allselect));
        }
        // selectnum / 4 is integer division, so the ceil has no effect and the page is
        // floor(selectnum / 4); index 5 gives page 1, the second page, which holds indices 4 to 7.
        double selectedPage = Math.ceil(selectnum/4);//计算选中项所在的页
        // The page dots are created with dot 0 selected and then moved to the selected option's
        // page.
        s_scrollpoint.initPoints(Myactivity, pages, 0);
        s_scrollpoint.changeSelectedPoint((int) selectedPage);//设置点
        EmotionPagerAdapter emotionPagerAdapter = new EmotionPagerAdapter(pageViews);
        v_viewpager.setAdapter(emotionPagerAdapter);
        v_viewpager.setCurrentItem((int) selectedPage);//设置当前显示的页面
        v_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Keeps the dots in step with the visible page and remembers that page's grid, which
            // handleMessage clears before saving.
            public void onPageSelected(int arg0) {
                s_scrollpoint.changeSelectedPoint(arg0);
                bigDataopGridView = (BigDataOpGridView)((EmotionPagerAdapter) v_viewpager.getAdapter()).getPrimaryItem();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(vwidth, vpheight);
        v_viewpager.setLayoutParams(params);
    }

    /**
     * Each page gets the internal handler, the full option list and its own four-or-fewer slice;
     * allcelect controls whether the grid is drawn as selectable.
     */
    private View createoddsGridView(ArrayList<DataInitBean.Pv_Bean> datas, int vwidth, int Spcaing, int columnWidth, int vpheight, boolean allcelect) {
        BigDataOpGridView emotionGridView = new BigDataOpGridView(Myactivity);
        emotionGridView.createEmotionGridView(handler,pv_Beans,datas,vwidth,Spcaing,columnWidth,vpheight,allcelect);
        return emotionGridView;
    }
    /**
     * 保存所选项并回调
     */
    private  void saveMain(){
        DataSearchBean.opBean opbean = new DataSearchBean.opBean();
        DataSearchBean.mixtureBean bid = new DataSearchBean.mixtureBean();
        DataSearchBean.mixtureBean type = new DataSearchBean.mixtureBean();
        DataSearchBean.mixtureBean match_result_type = new DataSearchBean.mixtureBean();
        DataSearchBean.mixtureBean odd = new DataSearchBean.mixtureBean();
        DataSearchBean.mixtureBean trend = new DataSearchBean.mixtureBean();
        // A full condition is only built while a company is chosen; otherwise the app selection is
        // cleared and an empty JSON object is sent.
        if(allselect){
            // With a search bean only the returned opbean is filled; without one, the selection is
            // written back to the app instead and opbean stays empty.
            if(searchBean!=null) {

                bid.setId(company_bgBean.getId());
                bid.setCn_name(company_bgBean.getCn_name());
                type.setId(type_bgBean.getValues().getType().getId());
                match_result_type.setId(type_bgBean.getValues().getSection().getId());
                odd.setId(selectpv_bean.getId());
                // choosClickNum must lie in 1..trend count here, or this read throws.
                trend.setId(initBean.getBigdata().getOp_bg().getGv().get(choosClickNum - 1).getId());

                opbean.setSelecleck(iselect);
                opbean.setBid(bid);
                opbean.setType(type);
                opbean.setMatch_result_type(match_result_type);
                opbean.setOdd(odd);
                opbean.setTrend(trend);
            }else{
                app.getSelectInitBean().setOp_bg(new DataInitBean.Op_bgBean());
                ArrayList<DataInitBean.Company_bgBean> companylist = new ArrayList<>();
                companylist.add(company_bgBean);
                ArrayList<DataInitBean.Pv_Bean> pvlist = new ArrayList<>();
                pvlist.add(selectpv_bean);
                ArrayList<DataInitBean.Type_Bean> typelist = new ArrayList<>();
                typelist.add(type_bgBean.getValues().getType());
                ArrayList<DataInitBean.Type_Bean> sectionlist = new ArrayList<>();
                sectionlist.add(type_bgBean.getValues().getSection());
                ArrayList<DataInitBean.Type_sectionBean> type_sectionlist= new ArrayList<>();
                type_sectionlist.add(type_bgBean);
                op_bgBean.setCompany(companylist);
                op_bgBean.setSelecleck(iselect);
                op_bgBean.setPv(pvlist);
                op_bgBean.setType(typelist);
                op_bgBean.setSection(sectionlist);
                op_bgBean.setType_section(type_sectionlist);
                // The current trend slot is saved so setvalue can restore it when the view is set
                // up again without a search bean.
                op_bgBean.setSelenum(choosClickNum);

                app.getSelectInitBean().setOp_bg(op_bgBean);
            }
            // Builds the JSON copy from the same working choices.
            setjsonData();
        }else{
            app.getSelectInitBean().setOp_bg(null);
            json = new JSONObject();
        }


        Message msg = new Message();
        Bundle mbundle = new Bundle();
        // The JSON is sent as its string form together with maintype + 1 and the opbean.
        mbundle.putString("opjson", "" + json);
        mbundle.putInt("maintype", maintype + 1);
        mbundle.putSerializable("opbean",opbean);
        msg.setData(mbundle);
            // dispatchMessage runs the caller's handler directly on the calling thread rather than
            // queueing the message, so the caller sees each change before this method returns.
            myhandler.dispatchMessage(msg);//传达给接口
    }

    private void setjsonData() {
         // A fresh object on each call, so keys left out below never linger from an earlier call.
         json = new JSONObject();
        try {
            JSONObject bidjsono = new JSONObject();
            // A company with id 0 counts as none and produces no bid entry.
            if(company_bgBean.getId()!=0) {

                bidjsono.put("id", company_bgBean.getId());
                bidjsono.put("cn_name", company_bgBean.getCn_name());
            }

            JSONObject oddsjsono = new JSONObject();
            oddsjsono.put("id", selectpv_bean.getId());
            oddsjsono.put("v1", selectpv_bean.getV1());
            oddsjsono.put("v2", selectpv_bean.getV2());
            oddsjsono.put("name", selectpv_bean.getName());

            JSONObject typejsono = new JSONObject();
            typejsono.put("id", type_bgBean.getValues().getType().getId());
            typejsono.put("v", type_bgBean.getValues().getType().getV());
            typejsono.put("name", type_bgBean.getValues().getType().getName());

            JSONObject match_result_typejsono = new JSONObject();
            match_result_typejsono.put("id", type_bgBean.getValues().getSection().getId());
            match_result_typejsono.put("v", type_bgBean.getValues().getSection().getV());
            match_result_typejsono.put("name", type_bgBean.getValues().getSection().getName());

            JSONObject trendjsono = new JSONObject();
            // The trend entry is read even when the trend is excluded, so choosClickNum must be a
            // valid 1-based slot; a failure is caught and leaves json with only the keys put so
            // far.
            trendjsono.put("id", initBean.getBigdata().getOp_bg().getGv().get(choosClickNum - 1).getId());
            trendjsono.put("v1", initBean.getBigdata().getOp_bg().getGv().get(choosClickNum - 1).getV1());
            trendjsono.put("v2", initBean.getBigdata().getOp_bg().getGv().get(choosClickNum - 1).getV2());
            if(company_bgBean.getId()!=0) {
                json.put("bid", bidjsono);
            }else{
                // org.json's put with a null value removes the key, so bid is absent rather than
                // null.
                json.put("bid", null);
            }
            json.put("odd", oddsjsono);
            json.put("type", typejsono);
            json.put("match_result_type", match_result_typejsono);
            // Trend is included only while the trend flag is on; otherwise its key is removed in
            // the same way.
            if(iselect) {
                json.put("trend", trendjsono);
            }else{
                json.put("trend", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            // The trend toggle only switches while a company is chosen, swapping the icon and
            // attaching or detaching touch on the bar; the bar is then redrawn in the matching
            // style, which also saves.
            case R.id.im_choolse://点击是否选中走势
                   if(allselect) {
                       if (iselect) {
                           im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                           rl_main_choose.setOnTouchListener(null);
                           iselect = false;
                       } else {
                           im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                           rl_main_choose.setOnTouchListener(this);
                           iselect = true;
                       }
                   }
                maincalculateXY(choosClickNum);
                break;
            case R.id.rl_firmname1:
                // Opens the company selection screen, passing the current company.
                DataSelectLotteryActivity.show(Myactivity,company_bgBean,false);
                break;
            // Clearing the company resets to the unselected state, rebuilds tabs and grid pages as
            // disabled, and redraws the bar; the save that follows clears the app selection and
            // sends an empty JSON object.
            case R.id.tv_close1:
                if(mDataOpMoreView!=null)
                mDataOpMoreView.clear();
                tv_close1.setVisibility(View.GONE);
                op_bgBean = new DataInitBean.Op_bgBean();
                company_bgBean = new DataInitBean.Company_bgBean();
                    tv_firmname1.setText("请选择指数机构");
                    allselect = false;
                iselect = false;
                im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                rl_main_choose.setOnTouchListener(null);
                setBeginView();
                initodds();
                maincalculateXY(choosClickNum);
                break;
        }
    }
    /**
     * Kept only so the close button can clear that view too.
     */
    public void setTargetMoreView(DataOpMoreView dataOpMoreView){
        mDataOpMoreView = dataOpMoreView;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the press starts a slot choice; returning true consumes every event on the bar.
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            int clickpx = DeviceUtil.getScreenPixelsWidth() -DeviceUtil.dip2px(20);
            // Each trend slot is clickpx / listodds.size() pixels wide, using integer division.
            // With 1000 px and 6 slots each slot is 166 px, so a touch at x = 400 gives ceil(2.41)
            // = 3, the third slot. Results outside 1..listodds.size() are clamped to the nearest
            // slot.
            int k = (int) Math.ceil((event.getX())/(clickpx/listodds.size()));
            k = Math.max(1, Math.min(k, listodds.size()));
            maincalculateXY(k);
        }
        return true;
    }

    /**
     * 当前选择XY
     */
    public void maincalculateXY(int k){

        // The raw value is stored, so saveMain and setjsonData read trend entry k - 1.
        choosClickNum = k;
        // All six segments are reset to plain backgrounds first, so at most one segment is
        // highlighted after each call.
        tv_main_choose1.setBackgroundResource(R.drawable.big_down_waters3);
        tv_main_choose2.setBackgroundResource(R.drawable.big_down_waters2);
        tv_main_choose3.setBackgroundResource(R.drawable.big_down_waters1);
        tv_main_choose4.setBackgroundResource(R.drawable.big_up_waters1);
        tv_main_choose5.setBackgroundResource(R.drawable.big_up_waters2);
        tv_main_choose6.setBackgroundResource(R.drawable.big_up_waters3);
        // The chosen segment uses the selected style when the trend is on and the muted style when
        // off; values at or below 1 map to the first segment and values at or above 6 to the
        // sixth.
        if(iselect) {

            if (k <= 1) {
                tv_main_choose1.setBackgroundResource(R.drawable.big_choose_down_waters3);

            } else if (k == 2) {
                tv_main_choose2.setBackgroundResource(R.drawable.big_choose_down_waters2);

            } else if (k == 3) {
                tv_main_choose3.setBackgroundResource(R.drawable.big_choose_down_waters1);

            } else if (k == 4) {
                tv_main_choose4.setBackgroundResource(R.drawable.big_choose_up_waters1);

            } else if (k == 5) {
                tv_main_choose5.setBackgroundResource(R.drawable.big_choose_up_waters2);

            } else if (k >= 6) {
                tv_main_choose6.setBackgroundResource(R.drawable.big_choose_up_waters3);

            }

        }else{
            if (k <= 1) {
                tv_main_choose1.setBackgroundResource(R.drawable.big_nochoose_down_waters3);

            } else if (k == 2) {
                tv_main_choose2.setBackgroundResource(R.drawable.big_nochoose_down_waters2);

            } else if (k == 3) {
                tv_main_choose3.setBackgroundResource(R.drawable.big_nochoose_down_waters1);

            } else if (k == 4) {
                tv_main_choose4.setBackgroundResource(R.drawable.big_nochoose_up_waters1);

            } else if (k == 5) {
                tv_main_choose5.setBackgroundResource(R.drawable.big_nochoose_up_waters2);

            } else if (k >= 6) {
                tv_main_choose6.setBackgroundResource(R.drawable.big_nochoose_up_waters3);

            }
        }
        // Each slot change is saved and sent to the caller at once.
        saveMain();

    }

    public DataInitBean.Company_bgBean getCompany_bgBean() {
        return company_bgBean;
    }

    /**
     * Setting a company turns both flags on, enables the bar and rebuilds tabs and grid pages in
     * the active state; the redraw of the current slot then saves.
     */
    public void setCompany_bgBean(DataInitBean.Company_bgBean bean) {
        company_bgBean = bean;
        tv_firmname1.setText(company_bgBean.getCn_name());
        tv_close1.setVisibility(View.VISIBLE);
        allselect = true;
        iselect = true;
        im_choolse.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
        rl_main_choose.setOnTouchListener(this);
        setBeginView();
        initodds();
        maincalculateXY(choosClickNum);
    }
}
