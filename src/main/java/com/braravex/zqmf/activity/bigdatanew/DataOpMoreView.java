/*
 * Shows two rows of six cells for picking a position in the gv_first and gv_end lists of the app's
 * init data, paired with a company chosen in DataSelectLotteryActivity, and publishes the current
 * choice after every change. setData must run first: it restores the choice from a prior search
 * (searchBean), or else from the app's selection bean or its defaults, then draws both rows and
 * publishes. Clicks on the check icons turn a row and its touch handling on or off, and touches
 * pick a cell from the x position. Each pick goes through moreBeginningcalculateXY or
 * moreFinalcalculateXY, which redraw the row and call saveMore. saveMore stores the choice in the
 * app's selection bean when there is no searchBean, builds a JSON payload, and hands both to
 * myhandler synchronously in one Message.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both listeners itself, and onClick and onTouch compare the source view by identity to
 * tell the sources apart.
 */
public class DataOpMoreView extends LinearLayout implements View.OnClickListener, View.OnTouchListener
{
    /**
     * Used only to launch the company picker in onClick; null until setData runs.
     */
    private Activity Myactivity;

    /**
     * Process-wide app object; its init bean supplies every option list, and its select-init bean
     * holds the selection used when there is no searchBean.
     */
    private AppMain app = AppMain.getApp();
    /**
     * Last payload built by setmorejsonData, or an empty object when no company is chosen;
     * saveMore sends it as a string under "dgsjson".
     */
    private JSONObject json;//返回json
    private JSONObject jsonmore;

    /**
     * Non-null means the view edits the terms of an existing search: setvaluemrore restores from
     * it, and saveMore puts the ids into the sent opBean instead of the app bean.
     */
    private DataSearchBean searchBean;
    /**
     * Receives every saveMore message. It is set only by setData and used without a check, so
     * setData must run before any path reaches saveMore.
     */
    private Handler myhandler;// 接受消息

    /**
     * Replaced in setData with the app's init data; until then this placeholder only keeps the
     * field non-null.
     */
    private DataInitBean.InitBean initBean = new DataInitBean.InitBean();//所有数据
    /**
     * Choice that setData reads back after setvaluemrore fills or replaces it; its dgs_bg carries
     * the company list, both on flags and both 1-based positions.
     */
    private DataInitBean.BigdataBean selectInitBean = new DataInitBean.BigdataBean();//选中的数据

    /**
     * Main company, passed to the picker and named on the row labels by setMainCompany_bgBean.
     */
    DataInitBean.Company_bgBean mainCompany_bgBean = new DataInitBean.Company_bgBean();
    /**
     * Reused holder for the choice; setvaluemrore and saveMore fill it and hand it on, and clear
     * swaps in a fresh one.
     */
    private DataInitBean.Op_bgBean dgs_bgBean = new DataInitBean.Op_bgBean();//整体取值
    /**
     * Chosen company. An empty cn_name means no choice, which leaves vsbid empty in the JSON.
     */
    private DataInitBean.Company_bgBean morecompany_bgBean = new DataInitBean.Company_bgBean();//选中的直投数据机构
    /**
     * 1-based position in gv_first; stays 0 until the first row render sets it.
     */
    private int choosbeginkNum;//第几个数字是被选中状态
    /**
     * 1-based position in gv_end, set by moreFinalcalculateXY.
     */
    private int choosfinalkNum;//第几个数字是被选中状态
    /**
     * When 1, a restored search value turns its row on whatever flag was saved with it.
     */
    private int moretype;
    /**
     * True once a company is chosen. While it is false, the check icons ignore clicks and saveMore
     * publishes an empty choice.
     */
    private boolean allselect = false;
    /**
     * Whether the first row is on. It sets the highlight style, decides whether touches reach the
     * row, and decides whether first_winper goes into the JSON.
     */
    private boolean iselect1 = false;
    /**
     * Same role as iselect1, for the second row and end_winper.
     */
    private boolean iselect2 = false;

    //更多
    private RelativeLayout rl_firmname2;
    private TextView tv_firmname2;
    private TextView tv_close2;

    //更多

    private TextView tv_dounname;
    private TextView tv_upname;
    private TextView tv_dounname2;
    private TextView tv_upname2;
    private RelativeLayout rl_more_choose;
    private RelativeLayout rl_more2_choose;
    private ImageView im_choolse1;
    private ImageView im_choolse2;
    private TextView tv_more_choose1;
    private TextView tv_more_choose2;
    private TextView tv_more_choose3;
    private TextView tv_more_choose4;
    private TextView tv_more_choose5;
    private TextView tv_more_choose6;
    private TextView tv_more_text1;
    private TextView tv_more_text2;
    private TextView tv_more_text3;
    private TextView tv_more_text4;
    private TextView tv_more_text5;

    private TextView tv_more2_choose1;
    private TextView tv_more2_choose2;
    private TextView tv_more2_choose3;
    private TextView tv_more2_choose4;
    private TextView tv_more2_choose5;
    private TextView tv_more2_choose6;
    private TextView tv_more2_text1;
    private TextView tv_more2_text2;
    private TextView tv_more2_text3;
    private TextView tv_more2_text4;
    private TextView tv_more2_text5;
    private LinearLayout ll_more1;
    private LinearLayout ll_more2;

    /**
     * Only its size is read, as the number of touch cells in the first row.
     */
    List<String> beginninglistodds = new ArrayList<>();//起始赔率
    /**
     * Only its size is read, as the number of touch cells in the second row.
     */
    List<String> finallistodds = new ArrayList<>();//最终赔率

    /**
     * All three constructors inflate the same layout; the data arrives later through setData.
     */
    public DataOpMoreView(Context context)
    {
        super(context);
        initview();
    }

    public DataOpMoreView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initview();

    }

    public DataOpMoreView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initview();
    }

    private void initview()
    {
        // Inflates into this view, so the findViewById calls below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.bigdatanew_createmodel_parameter_op2_layout, this, true);
        //更多
        rl_firmname2 = (RelativeLayout) findViewById(R.id.rl_firmname2);
        tv_firmname2 = (TextView) findViewById(R.id.tv_file_name2);
        tv_close2 = (TextView) findViewById(R.id.tv_close2);
        rl_firmname2.setOnClickListener(this);
        tv_close2.setOnClickListener(this);

        tv_dounname = (TextView) findViewById(R.id.tv_dounname);
        tv_upname = (TextView) findViewById(R.id.tv_upname);

        tv_dounname2 = (TextView) findViewById(R.id.tv_dounname2);
        tv_upname2 = (TextView) findViewById(R.id.tv_upname2);

        rl_more_choose = (RelativeLayout) findViewById(R.id.rl_more_choose);
        rl_more2_choose = (RelativeLayout) findViewById(R.id.rl_more2_choose);
        im_choolse1 = (ImageView) findViewById(R.id.im_choolse1);
        im_choolse2 = (ImageView) findViewById(R.id.im_choolse2);

        tv_more_choose1 = (TextView) findViewById(R.id.tv_more_choose1);
        tv_more_choose2 = (TextView) findViewById(R.id.tv_more_choose2);
        tv_more_choose3 = (TextView) findViewById(R.id.tv_more_choose3);
        tv_more_choose4 = (TextView) findViewById(R.id.tv_more_choose4);
        tv_more_choose5 = (TextView) findViewById(R.id.tv_more_choose5);
        tv_more_choose6 = (TextView) findViewById(R.id.tv_more_choose6);

        tv_more_text1 = (TextView) findViewById(R.id.tv_more_text1);
        tv_more_text2 = (TextView) findViewById(R.id.tv_more_text2);
        tv_more_text3 = (TextView) findViewById(R.id.tv_more_text3);
        tv_more_text4 = (TextView) findViewById(R.id.tv_more_text4);
        tv_more_text5 = (TextView) findViewById(R.id.tv_more_text5);

        tv_more2_choose1 = (TextView) findViewById(R.id.tv_more2_choose1);
        tv_more2_choose2 = (TextView) findViewById(R.id.tv_more2_choose2);
        tv_more2_choose3 = (TextView) findViewById(R.id.tv_more2_choose3);
        tv_more2_choose4 = (TextView) findViewById(R.id.tv_more2_choose4);
        tv_more2_choose5 = (TextView) findViewById(R.id.tv_more2_choose5);
        tv_more2_choose6 = (TextView) findViewById(R.id.tv_more2_choose6);

        tv_more2_text1 = (TextView) findViewById(R.id.tv_more2_text1);
        tv_more2_text2 = (TextView) findViewById(R.id.tv_more2_text2);
        tv_more2_text3 = (TextView) findViewById(R.id.tv_more2_text3);
        tv_more2_text4 = (TextView) findViewById(R.id.tv_more2_text4);
        tv_more2_text5 = (TextView) findViewById(R.id.tv_more2_text5);

        ll_more1 = (LinearLayout) findViewById(R.id.ll_more1);
        ll_more2 = (LinearLayout) findViewById(R.id.ll_more2);

        // Both row backgrounds must be GradientDrawable shapes for these casts; each gets the
        // colour resource chosen by ThemeSwitchUtils.
        GradientDrawable drawablemore1 = (GradientDrawable) ll_more1.getBackground();
        drawablemore1.setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        GradientDrawable drawablemore2 = (GradientDrawable) ll_more2.getBackground();
        drawablemore2.setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

        // Only the check icons, the company row and the close button get click listeners here. Row
        // touch listeners are attached later, and only when a row is on.
        im_choolse1.setOnClickListener(this);
        im_choolse2.setOnClickListener(this);
    }

    /**
     * Each row render ends in saveMore, so this publishes three times: once from each of the two
     * renders and once from the final saveMore.
     */
    public void setData(Activity activity, DataSearchBean searchBean, Handler myhandler, int moretype)
    {
        this.Myactivity = activity;
        this.searchBean = searchBean;
        this.myhandler = myhandler;
        this.moretype = moretype;
        initBean = app.getInitBean().getData();
        // Fills selectInitBean from the search terms, or else from the app's selection or its
        // defaults.
        setvaluemrore();
        // A position of 0 counts as unset and leaves the stored position as it is; the row renders
        // below set both positions anyway.
        if(selectInitBean.getDgs_bg().getSelenum()!=0){
            choosbeginkNum = selectInitBean.getDgs_bg().getSelenum();
        }
        if(selectInitBean.getDgs_bg().getSelenum2()!=0){
            choosfinalkNum = selectInitBean.getDgs_bg().getSelenum2();
        }
        // Restores the company from the first entry of dgs_bg's company list. A missing list, an
        // empty list or an empty name all fall back to the placeholder text with every flag off.
        try {
            if (selectInitBean.getDgs_bg() != null) {
                if(!TextUtils.isEmpty(selectInitBean.getDgs_bg().getCompany().get(0).getCn_name())) {
                    morecompany_bgBean = selectInitBean.getDgs_bg().getCompany().get(0);
                    tv_firmname2.setText(morecompany_bgBean.getCn_name());
                    tv_close2.setVisibility(VISIBLE);
                    allselect = true;
                }else{
                    tv_close2.setVisibility(GONE);
                    tv_firmname2.setText("请选择指数机构");
                    allselect = false;
                    iselect1 = false;
                    iselect2 = false;
                }
            } else {
                tv_close2.setVisibility(GONE);
                tv_firmname2.setText("请选择指数机构");
                allselect=false;
                iselect1 = false;
                iselect2 = false;
            }
        }catch (Exception e){
            tv_firmname2.setText("请选择指数机构");
            allselect = false;
            iselect1 = false;
            iselect2 = false;
        }
        // With a company, each row is turned on or off from its saved flag, and only a row that is
        // on gets the touch listener. Without a company, both rows are off and ignore touches.
        if(allselect) {
            if (selectInitBean.getDgs_bg().isSelecleck()) {
                im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                rl_more_choose.setOnTouchListener(this);
                iselect1 = true;
            } else {
                im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                rl_more_choose.setOnTouchListener(null);
                iselect1 = false;
            }
            if (selectInitBean.getDgs_bg().isSelecleck2()) {
                im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                rl_more2_choose.setOnTouchListener(this);
                iselect2 = true;
            } else {
                im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                rl_more2_choose.setOnTouchListener(null);
                iselect2 = false;
            }
        }else {
            im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
            rl_more_choose.setOnTouchListener(null);

            im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
            rl_more2_choose.setOnTouchListener(null);
        }
        // Both renders and the final saveMore publish the restored choice through myhandler.
        setMoreChooseview();
        setMoreChooseview2();
        saveMore();

    }

    /**
     * Turns the saved choice into 1-based positions. With searchBean, the ids in its dgs terms are
     * matched against the init lists. Without it, the app's selection is used if it has dgs_bg,
     * otherwise the defaults from bigdata_selected. Positions start at 1, so an id with no match
     * selects the first cell.
     */
    private void setvaluemrore()
    {
        int i;
        int beginNum = 1;
        int finalNum = 1;
        if(searchBean != null){
            // Each getter result along this chain is dereferenced without a check, so searchBean
            // must carry data, search terms and dgs.
            DataSearchBean.opBean dgs = searchBean.getData().getSearch_terms().getDgs();
            if (dgs.getVsbid() != null) {
                // Linear search with no break, so with duplicate ids the last match wins; with no
                // match, the company held before is kept.
                for (i = 0; i < initBean.getBigdata().getCompany_bg().size(); i++) {
                    if (dgs.getVsbid().getId() == initBean.getBigdata().getCompany_bg().get(i).getId()) {
                        morecompany_bgBean = initBean.getBigdata().getCompany_bg().get(i);
                    }
                }
            }
            // The company list always gets exactly one element, the current morecompany_bgBean.
            ArrayList<DataInitBean.Company_bgBean> companylist = new ArrayList<>();
            companylist.add(morecompany_bgBean);
            // An id of 0 counts as no saved value. For example, with gv_first ids 7, 8, 9 and a
            // saved id of 8, the match is at index 1 and beginNum becomes 2.
            if (dgs.getFirst_winper() != null&&dgs.getFirst_winper().getId()!=0) {
                for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_first().size(); i++) {
                    if (dgs.getFirst_winper().getId() == initBean.getBigdata().getDgs_bg().getGv_first().get(i).getId()) {
                        beginNum = i + 1;
                        if(moretype==1) {
                            iselect1 = true;
                        }else {
                            iselect1 = dgs.isSelecleck();
                        }
                    }
                }
            } else {
                // With no saved value the row is off, but its position is taken from where the
                // first default in bigdata_selected sits in gv_first.
                iselect1 = false;
                if (initBean.getBigdata_selected().getDgs_bg().getGv_first().size() > 0) {
                    for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_first().size(); i++) {
                        if (initBean.getBigdata_selected().getDgs_bg().getGv_first().get(0).getId() == initBean.getBigdata().getDgs_bg().getGv_first().get(i).getId()) {
                            beginNum = i + 1;
                        }
                    }
                }
            }
            // Same matching for the second row, against gv_end.
            if (dgs.getEnd_winper() != null&&dgs.getEnd_winper().getId()!=0) {
                for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_end().size(); i++) {
                    if (dgs.getEnd_winper().getId() == initBean.getBigdata().getDgs_bg().getGv_end().get(i).getId()) {
                        finalNum = i + 1;
                        if(moretype==1) {
                            iselect2 = true;
                        }else {
                            iselect2 = dgs.isSelecleck2();
                        }
                    }
                }
            } else {
                iselect2 = false;
                if (initBean.getBigdata_selected().getDgs_bg().getGv_end().size() > 0) {
                    for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_end().size(); i++) {
                        if (initBean.getBigdata_selected().getDgs_bg().getGv_end().get(0).getId() == initBean.getBigdata().getDgs_bg().getGv_end().get(i).getId()) {
                            finalNum = i + 1;
                        }
                    }
                }
            }

            // Writes the results into the reused holder and makes it the dgs_bg of selectInitBean.
            dgs_bgBean.setCompany(companylist);
            dgs_bgBean.setSelecleck(iselect1);
            dgs_bgBean.setSelecleck2(iselect2);
            dgs_bgBean.setSelenum(beginNum);
            dgs_bgBean.setSelenum2(finalNum);
            selectInitBean.setDgs_bg(dgs_bgBean);
        }else {
            // Without a search, a selection the app already holds is reused as is, flags and
            // positions included.
            if (app.getSelectInitBean().getDgs_bg() != null) {
                Logger.i("sssssss", "ssssssss22222222");
                selectInitBean = app.getSelectInitBean();
            } else {
                Logger.i("sssssss", "ssssssss11111");
                // Otherwise the defaults are used. A row is turned on only when its default list
                // is non-empty, and both positions are written back onto that default bean.
                selectInitBean = initBean.getBigdata_selected();
                if (selectInitBean.getDgs_bg().getGv_first().size() > 0) {
                    for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_first().size(); i++) {
                        if (selectInitBean.getDgs_bg().getGv_first().get(0).getId() == initBean.getBigdata().getDgs_bg().getGv_first().get(i).getId()) {
                            beginNum = i + 1;
                        }
                    }
                    selectInitBean.getDgs_bg().setSelecleck(true);
                }
                if (selectInitBean.getDgs_bg().getGv_end().size() > 0) {
                    for (i = 0; i < initBean.getBigdata().getDgs_bg().getGv_end().size(); i++) {
                        if (selectInitBean.getDgs_bg().getGv_end().get(0).getId() == initBean.getBigdata().getDgs_bg().getGv_end().get(i).getId()) {
                            finalNum = i + 1;
                        }
                    }
                    selectInitBean.getDgs_bg().setSelecleck2(true);
                }
                selectInitBean.getDgs_bg().setSelenum(beginNum);
                selectInitBean.getDgs_bg().setSelenum2(finalNum);
            }
        }
    }

    /**
     * Builds the five boundary labels of the first row, then draws its selected cell. For N
     * entries the list has N+1 items: v1 of entries 0 to N/2-1, then "0%", then v2 of entries N/2
     * to N-1. With N = 6 the labels show v1 of entries 1 and 2, "0%", then v2 of entries 3 and 4;
     * items 0 and 6 are not shown.
     */
    public void setMoreChooseview()
    {
        // One blank per entry; only the count matters, for the touch cell width.
        beginninglistodds.clear();
        for(int i=0;i<initBean.getBigdata().getDgs_bg().getGv_first().size();i++){
            beginninglistodds.add(" ");
        }
        List<String> list = new ArrayList<>();
        for(int i=0 ; i<initBean.getBigdata().getDgs_bg().getGv_first().size()+1;i++){
            if(i<initBean.getBigdata().getDgs_bg().getGv_first().size()/2) {
                list.add(initBean.getBigdata().getDgs_bg().getGv_first().get(i).getV1()+"%");
            }else if(i==initBean.getBigdata().getDgs_bg().getGv_first().size()/2){
                list.add("0%");
            }else {
                list.add(initBean.getBigdata().getDgs_bg().getGv_first().get(i-1).getV2()+"%");
            }
        }

        // gv_first needs at least five entries, since index 5 is read here, outside the try block.
        tv_more_text1.setText(list.get(1));
        tv_more_text2.setText(list.get(2));
        tv_more_text3.setText(list.get(3));
        tv_more_text4.setText(list.get(4));
        tv_more_text5.setText(list.get(5));
        // A saved position of 0 falls back to cell 1. Any exception thrown while drawing the row
        // or publishing through saveMore is swallowed here.
        try {
            if (selectInitBean.getDgs_bg().getSelenum() == 0) {
                moreBeginningcalculateXY(1);
            } else {
                moreBeginningcalculateXY(selectInitBean.getDgs_bg().getSelenum());
            }
        }catch (Exception e){

        }

    }

    /**
     * Same as setMoreChooseview for the second row, built from gv_end with the same N+1 label
     * layout and the same need for at least five entries.
     */
    public void setMoreChooseview2()
    {
        finallistodds.clear();
        for(int i=0;i<initBean.getBigdata().getDgs_bg().getGv_end().size();i++){
            finallistodds.add(" ");
        }
        List<String> list2 = new ArrayList<>();
        for(int i=0 ; i<initBean.getBigdata().getDgs_bg().getGv_end().size()+1;i++){
            if(i<initBean.getBigdata().getDgs_bg().getGv_end().size()/2) {
                list2.add(initBean.getBigdata().getDgs_bg().getGv_end().get(i).getV1()+"%");
            }else if(i==initBean.getBigdata().getDgs_bg().getGv_end().size()/2){
                list2.add("0%");
            }else {
                list2.add(initBean.getBigdata().getDgs_bg().getGv_end().get(i-1).getV2()+"%");
            }
        }
        tv_more2_text1.setText(list2.get(1));
        tv_more2_text2.setText(list2.get(2));
        tv_more2_text3.setText(list2.get(3));
        tv_more2_text4.setText(list2.get(4));
        tv_more2_text5.setText(list2.get(5));
        try {
            if (selectInitBean.getDgs_bg().getSelenum2() == 0) {
                moreFinalcalculateXY(1);
            } else {
                moreFinalcalculateXY(selectInitBean.getDgs_bg().getSelenum2());
            }
        }catch (Exception e){

        }

    }
    /**
     * Builds json as vsbid {id, cn_name} plus first_winper and end_winper {id, v1, v2}, read at
     * the current positions. Both row objects are built even for a row that is off, so a position
     * outside its list stops the rest of the filling.
     */
    private void setmorejsonData(){
        json = new JSONObject();
        try {

            JSONObject vsbid = new JSONObject();
            // Without a company name, vsbid stays an empty object.
            if(!TextUtils.isEmpty(morecompany_bgBean.getCn_name())) {
                vsbid.put("id", morecompany_bgBean.getId());
                vsbid.put("cn_name", morecompany_bgBean.getCn_name());
            }

            JSONObject gv_first = new JSONObject();
            // choosbeginkNum is a 1-based position, so it is shifted by one here. A value of 0
            // makes get(-1) throw. That exception is
            // caught below, and json is left partly filled.
            gv_first.put("id",initBean.getBigdata().getDgs_bg().getGv_first().get(choosbeginkNum-1).getId());
            gv_first.put("v1",initBean.getBigdata().getDgs_bg().getGv_first().get(choosbeginkNum-1).getV1());
            gv_first.put("v2",initBean.getBigdata().getDgs_bg().getGv_first().get(choosbeginkNum-1).getV2());

            // Reads the gv_end entry at choosfinalkNum - 1, with the same 1-based rule as gv_first
            // above.
            JSONObject gv_final = new JSONObject();
            gv_final.put("id",initBean.getBigdata().getDgs_bg().getGv_end().get(choosfinalkNum-1).getId());
            gv_final.put("v1",initBean.getBigdata().getDgs_bg().getGv_end().get(choosfinalkNum-1).getV1());
            gv_final.put("v2",initBean.getBigdata().getDgs_bg().getGv_end().get(choosfinalkNum-1).getV2());

            json.put("vsbid", vsbid);
            // org.json removes the key when the value is null, so a row that is off is left out of
            // the payload rather than written as null.
            if(iselect1) {
                json.put("first_winper", gv_first);
            }else {
                json.put("first_winper",null);
            }

            if(iselect2) {
                json.put("end_winper", gv_final);
            }else {
                json.put("end_winper", null);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Publishes the current choice. With a company and a searchBean, the ids go into the opBean
     * sent as "dgsbean". With a company and no searchBean, the choice goes into the app's
     * selection and the sent opBean stays empty. With no company, the app's dgs_bg is cleared and
     * json is empty.
     */
    private void saveMore()
    {
        DataSearchBean.opBean dgsbean=new DataSearchBean.opBean();
        if(allselect) {
            if (searchBean != null) {
                DataSearchBean.mixtureBean vsbid = new DataSearchBean.mixtureBean();
                DataSearchBean.mixtureBean first_winper = new DataSearchBean.mixtureBean();
                DataSearchBean.mixtureBean end_winper = new DataSearchBean.mixtureBean();
                if (!TextUtils.isEmpty(morecompany_bgBean.getId() + "")) {
                    vsbid.setId(morecompany_bgBean.getId());
                }
                // choosbeginkNum and choosfinalkNum must lie between 1 and their list sizes here.
                // This method catches nothing, so an index error reaches the caller.
                first_winper.setId(initBean.getBigdata().getDgs_bg().getGv_first()
                        .get(choosbeginkNum -1).getId());
                end_winper.setId(initBean.getBigdata().getDgs_bg().getGv_end()
                        .get(choosfinalkNum -1).getId());
                dgsbean.setSelecleck(iselect1);
                dgsbean.setSelecleck2(iselect2);
                dgsbean.setVsbid(vsbid);
                dgsbean.setFirst_winper(first_winper);
                dgsbean.setEnd_winper(end_winper);
            }else {
                // The app's dgs_bg is first reset, then replaced by the refilled holder carrying
                // the company, both flags and both positions.
                app.getSelectInitBean().setDgs_bg(new DataInitBean.Op_bgBean());
                ArrayList<DataInitBean.Company_bgBean> companylist = new ArrayList<>();
                companylist.add(morecompany_bgBean);
                dgs_bgBean.setCompany(companylist);
                dgs_bgBean.setSelecleck(iselect1);
                dgs_bgBean.setSelecleck2(iselect2);
                dgs_bgBean.setSelenum(choosbeginkNum);
                dgs_bgBean.setSelenum2(choosfinalkNum);
                app.getSelectInitBean().setDgs_bg(dgs_bgBean);
            }
            setmorejsonData();
        }else {
            // With no company the shared selection is cleared, so a later setData without
            // searchBean falls back to the defaults.
            app.getSelectInitBean().setDgs_bg(null);
            json = new JSONObject();
        }
        // dispatchMessage runs the handler's handling code at once on this thread instead of
        // queuing it, so the receiver sees each change in order before this method returns.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("dgsjson", json + "");
        bundle.putSerializable("dgsbean", dgsbean);
        message.setData(bundle);
        myhandler.dispatchMessage(message);
    }

    /**
     * The check icons act only when a company is chosen. Each toggle flips the row's flag, icon
     * and touch listener, then redraws the row at its stored position, which also publishes.
     */
    @Override
    public void onClick(View view)
    {
        if (view == rl_firmname2)
        {
            // Opens the company picker with the current company and the main company. This view
            // changes only when setMorecompany_bgBean is later called.
            DataSelectLotteryActivity.show(Myactivity, morecompany_bgBean, mainCompany_bgBean, true);
        } else if (view == im_choolse1)
        {
            if (allselect)
            {
                if (iselect1)
                {
                    im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                    rl_more_choose.setOnTouchListener(null);
                    iselect1 = false;
                } else
                {
                    im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                    rl_more_choose.setOnTouchListener(this);
                    iselect1 = true;
                }
                // Redrawing at the same position switches the cell between its chosen and greyed
                // style and publishes the new flag.
                int i = choosbeginkNum;
                moreBeginningcalculateXY(i);
            }
        } else if (view == im_choolse2)
        {
            if (allselect)
            {
                if (iselect2)
                {
                    im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
                    rl_more2_choose.setOnTouchListener(null);
                    iselect2 = false;
                } else
                {
                    im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
                    rl_more2_choose.setOnTouchListener(this);
                    iselect2 = true;
                }
                int i = choosfinalkNum;
                moreFinalcalculateXY(i);
            }
        } else if (view == tv_close2)
        {
            clear();
        }

    }

    /**
     * Drops the company and turns both rows off but keeps their positions, then redraws. With
     * allselect false, the saveMore calls that follow clear the app's dgs_bg and send an empty
     * JSON.
     */
    public void clear()
    {
        // dgs_bgBean is replaced with a fresh bean here, so a later saveMore starts from an empty
        // selection.
        dgs_bgBean=new DataInitBean.Op_bgBean();
        morecompany_bgBean = new DataInitBean.Company_bgBean();
        tv_close2.setVisibility(GONE);
        tv_firmname2.setText("请选择指数机构");
        allselect = false;
        iselect1 = false;
        iselect2 = false;
        im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
        im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_genera_2x));
        rl_more_choose.setOnTouchListener(null);
        rl_more2_choose.setOnTouchListener(null);
        moreBeginningcalculateXY(choosbeginkNum);
        moreFinalcalculateXY(choosfinalkNum);
    }

    /**
     * Returns true for every event, so the row consumes all its touches; only ACTION_DOWN changes
     * the position.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // The touched column is derived from the x position over equally wide cells
        if (view == rl_more_choose)
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                int i = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(20);
                // Touch x is bucketed into equal-width cells across the screen width minus 20dp,
                // then rounded up, so the cell number is 1-based. For example, with a 1080 px
                // content width and 6 entries each cell is 180 px, and x = 200 gives ceil(200 /
                // 180) = 2. The divisor is integer division, so it is zero when the content width
                // is smaller than the list size. A touch at x = 0 is counted as cell 1.
                moreBeginningcalculateXY(Math.max(1, (int) Math.ceil(motionEvent.getX() / (i / beginninglistodds.size()))));
            }
        } else if (view == rl_more2_choose)
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Same cell mapping as the first row, counted over the gv_end entries.
                int i = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(20);
                moreFinalcalculateXY(Math.max(1, (int) Math.ceil(motionEvent.getX() / (i / finallistodds.size()))));
            }
        }
        return true;
    }

    /**
     * Stores the position, resets all six cells to their plain backgrounds, then marks one cell:
     * the chosen style when the row is on, a greyed style when it is off, so the stored position
     * stays visible. Values of 1 or less mark the first cell and 6 or more the sixth, but the raw
     * value is what gets stored. Ends with saveMore.
     */
    public void moreBeginningcalculateXY(int choosenum)
    {
        choosbeginkNum = choosenum;
        tv_more_choose1.setBackgroundResource(R.drawable.big_down_waters3);
        tv_more_choose2.setBackgroundResource(R.drawable.big_down_waters2);
        tv_more_choose3.setBackgroundResource(R.drawable.big_down_waters1);
        tv_more_choose4.setBackgroundResource(R.drawable.big_up_waters1);
        tv_more_choose5.setBackgroundResource(R.drawable.big_up_waters2);
        tv_more_choose6.setBackgroundResource(R.drawable.big_up_waters3);

        if (iselect1)
        {
            if (choosenum <= 1)
            {
                tv_more_choose1.setBackgroundResource(R.drawable.big_choose_down_waters3);
            } else if (choosenum == 2)
            {
                tv_more_choose2.setBackgroundResource(R.drawable.big_choose_down_waters2);
            } else if (choosenum == 3)
            {
                tv_more_choose3.setBackgroundResource(R.drawable.big_choose_down_waters1);
            } else if (choosenum == 4)
            {
                tv_more_choose4.setBackgroundResource(R.drawable.big_choose_up_waters1);
            } else if (choosenum == 5)
            {
                tv_more_choose5.setBackgroundResource(R.drawable.big_choose_up_waters2);
            } else if (choosenum >= 6)
            {
                tv_more_choose6.setBackgroundResource(R.drawable.big_choose_up_waters3);
            }
        } else
        {
            if (choosenum <= 1)
            {
                tv_more_choose1.setBackgroundResource(R.drawable.big_nochoose_down_waters3);
            } else if (choosenum == 2)
            {
                tv_more_choose2.setBackgroundResource(R.drawable.big_nochoose_down_waters2);
            } else if (choosenum == 3)
            {
                tv_more_choose3.setBackgroundResource(R.drawable.big_nochoose_down_waters1);
            } else if (choosenum == 4)
            {
                tv_more_choose4.setBackgroundResource(R.drawable.big_nochoose_up_waters1);
            } else if (choosenum == 5)
            {
                tv_more_choose5.setBackgroundResource(R.drawable.big_nochoose_up_waters2);
            } else if (choosenum >= 6)
            {
                tv_more_choose6.setBackgroundResource(R.drawable.big_nochoose_up_waters3);
            }
        }
        saveMore();
    }

    /**
     * Same as moreBeginningcalculateXY for the second row; it stores into choosfinalkNum and picks
     * the style from iselect2.
     */
    public void moreFinalcalculateXY(int choosenum)
    {
        choosfinalkNum = choosenum;
        tv_more2_choose1.setBackgroundResource(R.drawable.big_down_waters3);
        tv_more2_choose2.setBackgroundResource(R.drawable.big_down_waters2);
        tv_more2_choose3.setBackgroundResource(R.drawable.big_down_waters1);
        tv_more2_choose4.setBackgroundResource(R.drawable.big_up_waters1);
        tv_more2_choose5.setBackgroundResource(R.drawable.big_up_waters2);
        tv_more2_choose6.setBackgroundResource(R.drawable.big_up_waters3);
        if (iselect2)
        {
            if (choosenum <= 1)
            {
                tv_more2_choose1.setBackgroundResource(R.drawable.big_choose_down_waters3);
            } else if (choosenum == 2)
            {
                tv_more2_choose2.setBackgroundResource(R.drawable.big_choose_down_waters2);
            } else if (choosenum == 3)
            {
                tv_more2_choose3.setBackgroundResource(R.drawable.big_choose_down_waters1);
            } else if (choosenum == 4)
            {
                tv_more2_choose4.setBackgroundResource(R.drawable.big_choose_up_waters1);
            } else if (choosenum == 5)
            {
                tv_more2_choose5.setBackgroundResource(R.drawable.big_choose_up_waters2);
            } else if (choosenum >= 6)
            {
                tv_more2_choose6.setBackgroundResource(R.drawable.big_choose_up_waters3);
            }
        } else
        {
            if (choosenum <= 1)
            {
                tv_more2_choose1.setBackgroundResource(R.drawable.big_nochoose_down_waters3);
            } else if (choosenum == 2)
            {
                tv_more2_choose2.setBackgroundResource(R.drawable.big_nochoose_down_waters2);
            } else if (choosenum == 3)
            {
                tv_more2_choose3.setBackgroundResource(R.drawable.big_nochoose_down_waters1);
            } else if (choosenum == 4)
            {
                tv_more2_choose4.setBackgroundResource(R.drawable.big_nochoose_up_waters1);
            } else if (choosenum == 5)
            {
                tv_more2_choose5.setBackgroundResource(R.drawable.big_nochoose_up_waters2);
            } else if (choosenum >= 6)
            {
                tv_more2_choose6.setBackgroundResource(R.drawable.big_nochoose_up_waters3);
            }
        }
        saveMore();
    }

    /**
     * Keeps the main company for the picker and shows its name on the four name labels of the two
     * rows; nothing is published.
     */
    public void setMainCompany_bgBean(DataInitBean.Company_bgBean mainCompany_bgBean)
    {
        this.mainCompany_bgBean = mainCompany_bgBean;
        tv_dounname.setText(mainCompany_bgBean.getCn_name());
        tv_upname.setText(mainCompany_bgBean.getCn_name());
        tv_dounname2.setText(mainCompany_bgBean.getCn_name());
        tv_upname2.setText(mainCompany_bgBean.getCn_name());
    }

    public DataInitBean.Company_bgBean getMorecompany_bgBean()
    {
        return morecompany_bgBean;
    }

    /**
     * Takes a picked company and turns on the company and both rows, with their touch listeners.
     * It then redraws both rows at their stored positions, which publishes twice.
     */
    public void setMorecompany_bgBean(DataInitBean.Company_bgBean morecompany_bgBean)
    {
        this.morecompany_bgBean = morecompany_bgBean;
        tv_firmname2.setText(morecompany_bgBean.getCn_name());
        tv_close2.setVisibility(VISIBLE);
        allselect = true;
        iselect1 = true;
        iselect2 = true;
        im_choolse1.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
        im_choolse2.setImageDrawable(getResources().getDrawable(R.drawable.select_grayon_2x));
        rl_more_choose.setOnTouchListener(this);
        rl_more2_choose.setOnTouchListener(this);
        moreBeginningcalculateXY(choosbeginkNum);
        moreFinalcalculateXY(choosfinalkNum);
    }
}
