/*
 * A screen for choosing up to two of three match results and one segment of a six-segment bar,
 * which hands the choice back to the calling screen. onInitParams reads the title and an optional
 * searchBean. initview then calls setvalue, which builds guess_resultBeans and picks the starting
 * segment from searchBean, from the selection held by app, or from the init data's defaults.
 * setChooseview labels the bar and highlights that segment through calculateXY, which records
 * choosClickNum. Taps on the result buttons flip the isselect flags and win/flat/loss, and touches
 * on the bar move the segment. The confirm button writes the choice into either an opBean or app's
 * selection, builds json with setjsonData, returns both with result code 40 and finishes.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCreateModelSetGsActivity extends BasicActivity implements View.OnClickListener,View.OnTouchListener{

    /**
     * Shared application object that holds the init data and, between visits, the gs selection
     * stored by the confirm button.
     */
    private AppMain app = AppMain.getApp();
    private DataSearchBean searchBean;
    /**
     * Replaced in initview with the init data held by app before anything reads it.
     */
    private DataInitBean.InitBean initBean = new DataInitBean.InitBean();
    /**
     * Selection the screen starts from: built from searchBean, taken from app, or taken from the
     * init data's bigdata_selected, depending on the branch in setvalue.
     */
    private DataInitBean.BigdataBean selectInitBean = new DataInitBean.BigdataBean();
    /**
     * Filled in setvalue when searchBean is present, and filled and stored into app by the confirm
     * button when it is absent.
     */
    private DataInitBean.Op_bgBean gs_bgBean = new DataInitBean.Op_bgBean();  //初始化对象
    private CommonTopView topview;
    private String title;
    /**
     * Built by setjsonData on confirm and returned as the string extra "gs".
     */
    private JSONObject json ;

    /**
     * 1-based bar segment, set only by calculateXY; readers subtract 1 to index gv, so segment 3
     * reads gv.get(2).
     */
    private int choosClickNum;

    private TextView tv_win,tv_flat,tv_loss;         //胜平负
    private TextView tv_choose1,tv_choose2,tv_choose3,tv_choose4,tv_choose5,tv_choose6;   //拖动条
    private TextView tv_text1,tv_text2,tv_text3,tv_text4,tv_text5,tv_text6,tv_text7;   //拖动的数字
    private LinearLayout ll_choose,ll_null;

    /**
     * One entry per guess_result of the init data, with isselect "1" for chosen and "0" for not
     * chosen; setvalue fills it and the result buttons toggle it.
     */
    private ArrayList<DataInitBean.Type_Bean> guess_resultBeans = new ArrayList<>();
    /**
     * Track whether the entries with v 4, 2 and 1 are chosen, so the click handlers can refuse a
     * third choice.
     */
    private boolean win = false,flat = false,loss = false;

    /**
     * Passes no extras, so onInitParams gets a null title and searchBean, and setvalue falls back
     * to the selection held by app or the defaults.
     */
    public static void show(Activity activity) {

        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(activity, DataCreateModelSetGsActivity.class);
        mIntent.putExtras(bundle);
        activity.startActivity(mIntent);
    }

    /**
     * Request code 40 matches the result code set by the confirm button.
     */
    public static void showResutfor(Activity activity,String title,DataSearchBean searchBean) {

        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(activity, DataCreateModelSetGsActivity.class);
        bundle.putString("title", title);
        bundle.putSerializable("searchBean", searchBean);
        mIntent.putExtras(bundle);
        activity.startActivityForResult(mIntent, 40);
    }

    private long last_time = 0;
     @Override
     protected void onInitParams(Bundle bundle) {
         title =  bundle.getString("title");
         // A null searchBean selects the app-held path in both setvalue and onClick.
         searchBean = (DataSearchBean) bundle.getSerializable("searchBean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.bigdatanew_createmodel_parameter_gs_layout);

        initview();
    }

    private void initview() {

        // Must run before setvalue, which reads the gs_bg data through initBean.
        initBean = app.getInitBean().getData();         //初始化数据

        // Runs before setChooseview and the highlight loop below, because both read selectInitBean
        // and guess_resultBeans.
        setvalue();

        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(title);

        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("  确定");
        topview.getRightTextView().setOnClickListener(this);

        // The background is cast to GradientDrawable, so the layout must give ll_null a shape
        // drawable or this throws ClassCastException.
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        ((GradientDrawable)ll_null.getBackground()).setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

        tv_choose1 = (TextView) findViewById(R.id.tv_choose1);
        tv_choose2 = (TextView) findViewById(R.id.tv_choose2);
        tv_choose3 = (TextView) findViewById(R.id.tv_choose3);
        tv_choose4 = (TextView) findViewById(R.id.tv_choose4);
        tv_choose5 = (TextView) findViewById(R.id.tv_choose5);
        tv_choose6 = (TextView) findViewById(R.id.tv_choose6);

        tv_text1 = (TextView) findViewById(R.id.tv_text1);
        tv_text2 = (TextView) findViewById(R.id.tv_text2);
        tv_text3 = (TextView) findViewById(R.id.tv_text3);
        tv_text4 = (TextView) findViewById(R.id.tv_text4);
        tv_text5 = (TextView) findViewById(R.id.tv_text5);
        tv_text6 = (TextView) findViewById(R.id.tv_text6);
        tv_text7 = (TextView) findViewById(R.id.tv_text7);

        ll_choose = (LinearLayout) findViewById(R.id.ll_choose);
        ll_choose.setOnTouchListener(this);

        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_flat = (TextView) findViewById(R.id.tv_flat);
        tv_loss = (TextView) findViewById(R.id.tv_loss);
        // Labels come from positions 0, 1 and 2 of guess_result, so at least three entries are
        // needed, while the click handlers find entries by v rather than by position.
        tv_win.setText(initBean.getBigdata().getGs_bg().getGuess_result().get(0).getName());
        tv_flat.setText(initBean.getBigdata().getGs_bg().getGuess_result().get(1).getName());
        tv_loss.setText(initBean.getBigdata().getGs_bg().getGuess_result().get(2).getName());

        tv_win.setOnClickListener(this);
        tv_flat.setOnClickListener(this);
        tv_loss.setOnClickListener(this);

        setChooseview();       //拖拽条

        // Paints the buttons already chosen and sets the matching flags; any exception, such as a
        // null isselect, leaves the remaining buttons unpainted.
        try {
            if (guess_resultBeans != null){
                for (int i = 0;i<guess_resultBeans.size();i++){
                    // An entry with v 4 drives tv_win, one with v 2 drives tv_flat and one with v
                    // 1 drives tv_loss.
                    if (guess_resultBeans.get(i).getV() == 4 && guess_resultBeans.get(i).getIsselect().equals("1")){
                        tv_win.setTextColor(getResources().getColor(R.color.white));
                        tv_win.setBackgroundResource(R.drawable.big_choosein);
                        win = true;
                    }else if (guess_resultBeans.get(i).getV() == 2 && guess_resultBeans.get(i).getIsselect().equals("1")){
                        tv_flat.setTextColor(getResources().getColor(R.color.white));
                        tv_flat.setBackgroundResource(R.drawable.big_choosein);
                        flat = true;
                    }else if (guess_resultBeans.get(i).getV() == 1 && guess_resultBeans.get(i).getIsselect().equals("1")){
                        tv_loss.setTextColor(getResources().getColor(R.color.white));
                        tv_loss.setBackgroundResource(R.drawable.big_choosein);
                        loss = true;
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * 有外观新选择的读取有外观选择的值
     */
    private void setvalue() {

        if (searchBean != null){
            // Saved gs search terms; their trend id picks the segment and their guess_result ids
            // pick the chosen results.
            DataSearchBean.opBean opBean = searchBean.getData().getSearch_terms().getGs();

            // selenum is the 1-based position of the gv entry whose id matches the saved trend id. It
            // stays 1 when nothing matches. If several entries match, the last one wins.
            int selenum = 1;
                if (!TextUtils.isEmpty(opBean.getTrend().getId() + "") ) {

                for (int i = 0; i < initBean.getBigdata().getGs_bg().getGv().size(); i++) {
                    if (opBean.getTrend().getId() == initBean.getBigdata().getGs_bg().getGv().get(i).getId()) {
                        selenum = i + 1;
                    }
                }

            }
            // Marks each init entry "1" when any saved entry has the same id, e.g. saved ids
            // matching the first and third entries give "1","0","1".
            ArrayList<DataInitBean.Type_Bean> guess_resultBeans1 = new ArrayList<>();
            for (int j=0;j<initBean.getBigdata().getGs_bg().getGuess_result().size();j++){
                DataInitBean.Type_Bean guess_result1 = new DataInitBean.Type_Bean();
                // The new object is discarded for the list element itself, so setIsselect writes
                // onto the objects inside the init data's guess_result list.
                guess_result1 = initBean.getBigdata().getGs_bg().getGuess_result().get(j);
                guess_result1.setIsselect("0");
                for (int i=0;i<opBean.getGuess_result().size();i++){
                    if (opBean.getGuess_result().get(i).getId() == initBean.getBigdata().getGs_bg().getGuess_result().get(j).getId()){
                        guess_result1.setIsselect("1");
                    }
                }

                guess_resultBeans1.add(guess_result1);
            }

            // Read back by setChooseview through selectInitBean.getGs_bg().getSelenum().
            gs_bgBean.setSelenum(selenum);
            gs_bgBean.setGuess_result(guess_resultBeans1);

            selectInitBean.setGs_bg(gs_bgBean);

            // Replaces the list rather than appending to it, unlike the two branches below.
            guess_resultBeans = guess_resultBeans1;
        }else {
            // A gs selection exists in app after an earlier confirm on the path with no
            // searchBean.
            if (app.getSelectInitBean().getGs_bg() != null){
                Logger.i("sssssss","2222222222gs");

                selectInitBean = app.getSelectInitBean();
                for (int j = 0; j < initBean.getBigdata().getGs_bg().getGuess_result().size(); j++) {
                    DataInitBean.Type_Bean guess_result1 = new DataInitBean.Type_Bean();
                    guess_result1 = initBean.getBigdata().getGs_bg().getGuess_result().get(j);
                    guess_result1.setIsselect("0");
                    for (int i = 0; i < selectInitBean.getGs_bg().getGuess_result().size(); i++) {
                        // Matches on v here, while the other two branches match on id; the stored
                        // copies carry both.
                        if (initBean.getBigdata().getGs_bg().getGuess_result().get(j).getV() == selectInitBean.getGs_bg().getGuess_result().get(i).getV()) {
                            guess_result1.setIsselect("1");
                        }
                    }
                    // Appends to the field list, which is empty on a freshly created screen.
                    guess_resultBeans.add(guess_result1);
                }
            } else {
                // Default selection from the init data; no copy is made, so the setters below
                // change that object.
                selectInitBean = initBean.getBigdata_selected();

                int selenum = 1;
                // With default gv entries, the position of the first default's id in the init gv
                // list picks the segment, and the bar is flagged as selected.
                if (selectInitBean.getGs_bg().getGv().size() > 0) {


                    for (int i = 0; i < initBean.getBigdata().getGs_bg().getGv().size(); i++) {
                        if (selectInitBean.getGs_bg().getGv().get(0).getId() == initBean.getBigdata().getGs_bg().getGv().get(i).getId()) {
                            selenum = i + 1;
                        }
                    }
                    selectInitBean.getGs_bg().setSelecleck(true);
                }

                // Stays 1 when there is no default gv entry, so the first segment is highlighted.
                selectInitBean.getGs_bg().setSelenum(selenum);

                for (int j = 0; j < initBean.getBigdata().getGs_bg().getGuess_result().size(); j++) {
                    DataInitBean.Type_Bean guess_result1 = new DataInitBean.Type_Bean();
                    guess_result1 = initBean.getBigdata().getGs_bg().getGuess_result().get(j);
                    guess_result1.setIsselect("0");
                    for (int i = 0; i < selectInitBean.getGs_bg().getGuess_result().size(); i++) {
                        if (selectInitBean.getGs_bg().getGuess_result().get(i).getId() == initBean.getBigdata().getGs_bg().getGuess_result().get(j).getId()) {
                            guess_result1.setIsselect("1");
                        }
                    }
                    guess_resultBeans.add(guess_result1);
                }
            }
        }
    }

    /**
     * 获取需要传回的json数据
     */
    private void setjsonData() {
        // A new object on each call, so a failure below leaves only the keys already put.
        json = new JSONObject();

        try {

            JSONArray jsonArray = new JSONArray();

            // Only chosen entries go into the array, each as id, v and name.
            for (int i = 0; i < guess_resultBeans.size(); i++) {
                if (guess_resultBeans.get(i).getIsselect().equals("1")) {
                    JSONObject object = new JSONObject();
                    object.put("id", guess_resultBeans.get(i).getId());
                    object.put("v", guess_resultBeans.get(i).getV());
                    object.put("name", guess_resultBeans.get(i).getName());
                    jsonArray.put(object);
                }
            }

            JSONObject object = new JSONObject();
            // The trend comes from the chosen segment, e.g. choosClickNum 2 reads gv.get(1) for
            // v1, v2 and id.
            object.put("v1", initBean.getBigdata().getGs_bg().getGv().get(choosClickNum - 1).getV1());
            object.put("v2", initBean.getBigdata().getGs_bg().getGv().get(choosClickNum - 1).getV2());
            object.put("id", initBean.getBigdata().getGs_bg().getGv().get(choosClickNum - 1).getId());
            json.put("guess_result", jsonArray);        //赛事结果
            json.put("trend", object);                     //赛果变化
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onClick(View v){

        // Confirm button in the top bar.
        if (v == topview.getRightTextView()){

            DataSearchBean.opBean opBean = new DataSearchBean.opBean();
            ArrayList<DataSearchBean.mixtureBean> sfcs = new ArrayList<>();
            // With searchBean present the choice goes only into opBean and the app selection is
            // left unchanged.
            if (searchBean != null){
                DataSearchBean.mixtureBean sfcBean = new DataSearchBean.mixtureBean();
                // Trend id taken from the gv entry of the highlighted segment.
                sfcBean.setId(initBean.getBigdata().getGs_bg().getGv().get(choosClickNum - 1).getId());

                for (int i=0;i<guess_resultBeans.size();i++){
                    if (guess_resultBeans.get(i).getIsselect().equals("1")){
                        DataSearchBean.mixtureBean ms = new DataSearchBean.mixtureBean();
                        ms.setId(guess_resultBeans.get(i).getId());
                        ms.setName(guess_resultBeans.get(i).getName());
                        ms.setV(guess_resultBeans.get(i).getV());
                        sfcs.add(ms);
                    }
                }

                opBean.setTrend(sfcBean);
                opBean.setGuess_result(sfcs);
            }else {
                app.getSelectInitBean().setGs_bg(new DataInitBean.Op_bgBean());

                ArrayList<DataInitBean.Type_Bean> guess_resultBeans1 = new ArrayList<>();

                for (int j=0;j<guess_resultBeans.size();j++){
                    if(guess_resultBeans.get(j).getIsselect().equals("1")){
                        DataInitBean.Type_Bean guess_result = new DataInitBean.Type_Bean();
                        guess_result.setId(guess_resultBeans.get(j).getId());
                        guess_result.setName(guess_resultBeans.get(j).getName());
                        guess_result.setV(guess_resultBeans.get(j).getV());
                        guess_result.setIsselect(guess_resultBeans.get(j).getIsselect());
                        guess_resultBeans1.add(guess_result);
                    }
                }
                // Stored so the app-held path of setvalue restores the same segment next time.
                gs_bgBean.setSelenum(choosClickNum);
                gs_bgBean.setGuess_result(guess_resultBeans1);
                app.getSelectInitBean().setGs_bg(gs_bgBean);
            }
            setjsonData();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Concatenating with "" yields the JSON text; opBean is returned empty when there was
            // no searchBean.
            bundle.putString("gs", json + "");
            bundle.putSerializable("gsbean",opBean);
            intent.putExtras(bundle);
            intent.setClass(this, DataCreateModelActivity.class);
            // Result code 40, the same value used as the request code by showResutfor.
            setResult(40, intent);

            finish();
        }

        switch (v.getId()){
            case R.id.tv_win:
                // Win can be turned on only while flat and loss are not both on, e.g. with flat
                // and loss chosen this shows the tip and changes nothing.
                if (flat && loss){
                    Tips.showTips(this,"高斯赛果不能超过2个!");
                }else {
                    for (int i = 0; i < guess_resultBeans.size(); i++) {
                        if (!win && guess_resultBeans.get(i).getV() == 4) {
                            tv_win.setTextColor(getResources().getColor(R.color.white));
                            tv_win.setBackgroundResource(R.drawable.big_choosein);
                            guess_resultBeans.get(0).setIsselect("1");
                            win = true;
                        } else if (guess_resultBeans.get(i).getV() == 4) {
                            tv_win.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                            tv_win.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
                            guess_resultBeans.get(0).setIsselect("0");
                            win = false;
                        }
                    }
                }
                break;
            case R.id.tv_flat:
                // Same two-choice cap as the win case, checked against win and loss.
                if (win && loss){
                    Tips.showTips(this,"高斯赛果不能超过2个!");
                }else {
                    for (int i = 0; i < guess_resultBeans.size(); i++) {
                        // A second tap on the same button finds the flag already set and turns the
                        // choice off.
                        if (!flat && guess_resultBeans.get(i).getV() == 2) {
                            tv_flat.setTextColor(getResources().getColor(R.color.white));
                            tv_flat.setBackgroundResource(R.drawable.big_choosein);
                            guess_resultBeans.get(i).setIsselect("1");
                            flat = true;
                        } else if (guess_resultBeans.get(i).getV() == 2) {
                            tv_flat.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                            tv_flat.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
                            guess_resultBeans.get(i).setIsselect("0");
                            flat = false;
                        }
                    }
                }
                break;
            case R.id.tv_loss:
                // Same two-choice cap, checked against flat and win.
                if (flat && win){
                    Tips.showTips(this,"高斯赛果不能超过2个!");
                }else {
                    for (int i = 0; i < guess_resultBeans.size(); i++) {
                        // The flag decides the direction: off turns the entry with v 1 on, on
                        // turns it off.
                        if (!loss && guess_resultBeans.get(i).getV() == 1) {
                            tv_loss.setTextColor(getResources().getColor(R.color.white));
                            tv_loss.setBackgroundResource(R.drawable.big_choosein);
                            guess_resultBeans.get(i).setIsselect("1");
                            loss = true;
                        } else if (guess_resultBeans.get(i).getV() == 1) {
                            tv_loss.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                            tv_loss.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
                            guess_resultBeans.get(i).setIsselect("0");
                            loss = false;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Segment width is the screen width less 20dp, shared by the segments, e.g. 1080px
                // minus 60px at 3x density over 6 segments gives 170px.
                int width = (DeviceUtil.getScreenPixelsWidth()-DeviceUtil.dip2px(20))/listodds.size();    //每格宽度
                // Rounding up turns the touch position into a 1-based segment number, so a tap at
                // 200px gives 2. The number is kept between 1 and the number of segments.
                int x = (int) Math.ceil(event.getX() / width);
                x = Math.max(1, Math.min(x, listodds.size()));
                // Highlights the segment and records it as choosClickNum.
                this.calculateXY(x);
                break;
        }
        // Returns true for every event so the bar consumes the whole touch sequence.
        return true;
    }

    /**
     * One empty placeholder per gv entry; only its size is read, as the segment count in onTouch.
     */
    List<String> listodds = new ArrayList<>();
    public void setChooseview() {

        // Appends on each call, so the segment count stays right only while setChooseview runs
        // once.
        for (int i = 0;i< initBean.getBigdata().getGs_bg().getGv().size();i++){
            listodds.add("");
        }

        List<String> list = new ArrayList<>();
        // Makes one label per segment boundary, gv count plus one: label i is gv[i].v1 and the
        // last is the last gv's v2, each followed by "%".
        for (int i=0;i<initBean.getBigdata().getGs_bg().getGv().size()+1;i++){
            String sp ;
            sp = (i==initBean.getBigdata().getGs_bg().getGv().size())?initBean.getBigdata().getGs_bg().getGv().get(i - 1).getV2() + "":initBean.getBigdata().getGs_bg().getGv().get(i).getV1() + "";
            list.add(sp + "%");
        }

        // Reads seven labels, so the init data needs at least six gv entries.
        tv_text1.setText(list.get(0));
        tv_text2.setText(list.get(1));
        tv_text3.setText(list.get(2));
        tv_text4.setText(list.get(3));
        tv_text5.setText(list.get(4));
        tv_text6.setText(list.get(5));
        tv_text7.setText(list.get(6));

        // A selenum of 0 means no saved segment, so the first is highlighted; an exception leaves
        // the bar unhighlighted.
        try {
            if (selectInitBean.getGs_bg().getSelenum() == 0){
                calculateXY(1);
            }else
                calculateXY(selectInitBean.getGs_bg().getSelenum());
        }catch (Exception e){

        }

    }

    /**
     * Resets all six segments to their plain backgrounds, then highlights one; values below 1
     * highlight the first and values above 6 the sixth.
     */
    public void calculateXY(int num) {

        // Stored unclamped before drawing; onTouch clamps its value to the segment count, while
        // setChooseview passes the saved selenum as it is.
        choosClickNum = num;

        tv_choose1.setBackgroundResource(R.drawable.big_up_waters1);
        tv_choose2.setBackgroundResource(R.drawable.big_up_waters2);
        tv_choose3.setBackgroundResource(R.drawable.big_up_waters3);
        tv_choose4.setBackgroundResource(R.drawable.big_up_waters4);
        tv_choose5.setBackgroundResource(R.drawable.big_up_waters5);
        tv_choose6.setBackgroundResource(R.drawable.big_up_waters6);

        if (num <= 1) {
            tv_choose1.setBackgroundResource(R.drawable.big_choose_up_waters1);
        }else if (num == 2) {
            tv_choose2.setBackgroundResource(R.drawable.big_choose_up_waters2);
        }else if (num == 3) {
            tv_choose3.setBackgroundResource(R.drawable.big_choose_up_waters3);
        }else if (num == 4) {
            tv_choose4.setBackgroundResource(R.drawable.big_choose_up_waters4);
        }else if (num == 5) {
            tv_choose5.setBackgroundResource(R.drawable.big_choose_up_waters5);
        }else if (num >= 6) {
            tv_choose6.setBackgroundResource(R.drawable.big_choose_up_waters6);
        }

    }
}
