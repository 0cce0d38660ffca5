/*
 * Shows one match's league and team names above two rows of three tappable cells, one row filled
 * from the bean's jc_spf array and one from jc_rqspf, and lets the user toggle cells to build a
 * selection. setData fills the labels and values, then builds mapFlag. mapFlag is the shared
 * selection state, keyed by a row prefix ("jc" or "jc_rang") plus "3", "1" or "0". A tap on a cell
 * goes through MyJCItemClieck to setKeyDownSet, which flips both the map entry and the cell's
 * highlight. getOption reads mapFlag back into arrays keyed by the bean's getSpf and getRqspf
 * values, so setData must run before any tap or getOption call.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchMostBaseBean;
import com.braravex.zqmf.bean.YpOptionBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JingCaiCenterView extends LinearLayout {
    private LinearLayout ll_bg;
    private TextView tv_match_name;
    private TextView tv_league_name;
    private TextView tv_title_jc;
    private TextView tv_title_jcrq;

    private JingCaiItemView tv_jc_3;
    private JingCaiItemView tv_jc_1;
    private JingCaiItemView tv_jc_0;
    private JingCaiItemView tv_jcrq_3;
    private JingCaiItemView tv_jcrq_1;
    private JingCaiItemView tv_jcrq_0;
    /**
     * Kept because getOption casts it to Activity to show its tip, so the view must be built with
     * an Activity context.
     */
    private Context mContext;

    private TabsViewOnClickLinstener mListener;
    private YpOptionBean ypOptionBean;
    /**
     * Row prefixes for mapFlag keys; the option arrays in the bean's map are looked up with the
     * same literal strings.
     */
    private static String JcKey = "jc";
    private static String JcRqKey = "jc_rang";

    public JingCaiCenterView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    public JingCaiCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }


    /**
     * Inflates the layout into this view and wires the six cells; every cell gets its own
     * MyJCItemClieck, which tells the cells apart by view id.
     */
    private void initview() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.yp_save_cart_layout, this, true);
        ll_bg = (LinearLayout) mView.findViewById(R.id.ll_bg);
        tv_league_name = (TextView) mView.findViewById(R.id.tv_league_name);
        tv_match_name = (TextView) mView.findViewById(R.id.tv_match_name);
        tv_title_jc = (TextView) mView.findViewById(R.id.tv_title_jc);
        tv_title_jcrq = (TextView) mView.findViewById(R.id.tv_title_jcrq);
        tv_jc_3 = (JingCaiItemView) mView.findViewById(R.id.tv_jc_3);
        tv_jc_1 = (JingCaiItemView) mView.findViewById(R.id.tv_jc_1);
        tv_jc_0 = (JingCaiItemView) mView.findViewById(R.id.tv_jc_0);
        tv_jcrq_3 = (JingCaiItemView) mView.findViewById(R.id.tv_jcrq_3);
        tv_jcrq_1 = (JingCaiItemView) mView.findViewById(R.id.tv_jcrq_1);
        tv_jcrq_0 = (JingCaiItemView) mView.findViewById(R.id.tv_jcrq_0);
        tv_jc_3.setOnClickListener(new MyJCItemClieck());
        tv_jc_1.setOnClickListener(new MyJCItemClieck());
        tv_jc_0.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_3.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_1.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_0.setOnClickListener(new MyJCItemClieck());
    }

    public interface TabsViewOnClickLinstener {
        void onClick(int position);
    }

    public void setData(YpOptionBean ypOptionBean) {
        Logger.i("info", "====" + ypOptionBean.toString());
        this.ypOptionBean = ypOptionBean;
        // A new map on every call drops any toggles made for the previous bean; the two flag
        // setters below then fill all six keys.
        mapFlag = new HashMap<>();
        // Any exception, such as an option value of the wrong type, is caught and
        // printed, leaving the rows partly filled.
        try {
            MatchMostBaseBean match = ypOptionBean.getMatch();
            if (match != null) {
                tv_league_name.setText(match.getLeague_name());
                tv_match_name.setText(match.getHome_name() + "\t\tVS\t\t" + match.getAway_name());
            }
            tv_title_jc.setText(ypOptionBean.getSpf_txt());
            tv_title_jcrq.setText(ypOptionBean.getRqspf_txt());
            String[] jc_spf = ypOptionBean.getJc_spf();
            String[] jcrqSpf = ypOptionBean.getJc_rqspf();
            // Values are shown only when exactly three arrive: index 0 goes to the "胜" cell, 1 to
            // "平" and 2 to "负". Null or any other length shows "-" in all three, and setKeyDownSet
            // treats "-" as not selectable.
            if (jc_spf != null && jc_spf.length == 3) {
                tv_jc_3.setData("胜", jc_spf[0]);
                tv_jc_1.setData("平", jc_spf[1]);
                tv_jc_0.setData("负", jc_spf[2]);
            } else {
                tv_jc_3.setData("胜", "-");
                tv_jc_1.setData("平", "-");
                tv_jc_0.setData("负", "-");
            }
            if (jcrqSpf != null && jcrqSpf.length == 3) {
                tv_jcrq_3.setData("胜", jcrqSpf[0]);
                tv_jcrq_1.setData("平", jcrqSpf[1]);
                tv_jcrq_0.setData("负", jcrqSpf[2]);
            } else {
                tv_jcrq_3.setData("胜", "-");
                tv_jcrq_1.setData("平", "-");
                tv_jcrq_0.setData("负", "-");
            }
            Map optionMap = ypOptionBean.getOptions();
            // A null options map or a missing array leaves that row all unselected.
            setjcViewFlage(JcKey, optionMap == null ? null : (String[]) optionMap.get("jc"));
            setjcrqViewFlage(JcRqKey, optionMap == null ? null : (String[]) optionMap.get("jc_rang"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取期指数
     */
    public Map<Integer, Integer[]> getOption() {
        // Returns null, after a tip, when setData hasn't run or no cell is selected; otherwise
        // both rows are reported, and a row with nothing picked gets an empty array.
        if (mapFlag == null) {
            Tips.showTips((Activity) mContext, "请选择指数！");
            return null;
        }
        if (!mapFlag.containsValue(true)) {
            Tips.showTips((Activity) mContext, "请选择指数！");
            return null;
        }
        List<Integer> jcList = new ArrayList<Integer>();
        List<Integer> jcRqList = new ArrayList<Integer>();
        // Each true key is turned back into its outcome code; HashMap iteration order isn't fixed,
        // so codes within a row may come out in any order.
        for (String key : mapFlag.keySet()) {
            if (mapFlag.get(key)) {
                if ((JcKey + "3").equals(key)) {
                    jcList.add(3);
                } else if ((JcKey + "1").equals(key)) {
                    jcList.add(1);
                } else if ((JcKey + "0").equals(key)) {
                    jcList.add(0);
                } else if ((JcRqKey + "3").equals(key)) {
                    jcRqList.add(3);
                } else if ((JcRqKey + "1").equals(key)) {
                    jcRqList.add(1);
                } else if ((JcRqKey + "0").equals(key)) {
                    jcRqList.add(0);
                }
            }
        }
        // Example: with jc3 and jc_rang1 selected, the result maps getSpf() to [3] and getRqspf()
        // to [1].
        Map<Integer, Integer[]> optionMap = new HashMap<>();
        optionMap.put(ypOptionBean.getSpf(), jcList.toArray(new Integer[jcList.size()]));
        optionMap.put(ypOptionBean.getRqspf(), jcRqList.toArray(new Integer[jcRqList.size()]));
        return optionMap;
    }

    /**
     * Selection state, null until setData runs; every key is a prefix plus an outcome code, such
     * as "jc3" or "jc_rang0".
     */
    Map<String, Boolean> mapFlag;

    /**
     * Toggles one cell; a cell showing "-" has no value and stays unselected. The key must already
     * be in mapFlag, which setData ensures for all six keys.
     */
    private void setKeyDownSet(JingCaiItemView view, String key) {
        if ("-".equals(view.getTag2Data())) {
            return;
        }
        boolean isDown = mapFlag.get(key);
        view.setViewflag(!isDown);
        mapFlag.put(key, !isDown);
    }

    /**
     * Clears the jc row, then marks each code listed in flag; codes other than "3", "1" and "0"
     * are ignored, and repeats are harmless. Only the map keys use jcKey; the views touched are
     * always the jc row's. Example: {"3","0"} selects the first and last cells and leaves the
     * middle one off.
     */
    private void setjcViewFlage(String jcKey, String[] flag) {
        tv_jc_3.setViewflag(false);
        tv_jc_1.setViewflag(false);
        tv_jc_0.setViewflag(false);
        mapFlag.put(jcKey + "3", false);
        mapFlag.put(jcKey + "1", false);
        mapFlag.put(jcKey + "0", false);

        for (int i = 0; flag != null && i < flag.length; i++) {
            if ("3".equals(flag[i])) {
                mapFlag.put(jcKey + "3", true);
                tv_jc_3.setViewflag(true);
            } else if ("1".equals(flag[i])) {
                tv_jc_1.setViewflag(true);
                mapFlag.put(jcKey + "1", true);
            } else if ("0".equals(flag[i])) {
                mapFlag.put(jcKey + "0", true);
                tv_jc_0.setViewflag(true);
            }
        }
    }

    /**
     * Same reset-then-mark pass, applied to the jc_rang row's cells.
     */
    private void setjcrqViewFlage(String jcrqKey, String[] strings) {
        tv_jcrq_3.setViewflag(false);
        tv_jcrq_1.setViewflag(false);
        tv_jcrq_0.setViewflag(false);
        mapFlag.put(jcrqKey + "3", false);
        mapFlag.put(jcrqKey + "1", false);
        mapFlag.put(jcrqKey + "0", false);

        for (int i = 0; strings != null && i < strings.length; i++) {
            if ("3".equals(strings[i])) {
                mapFlag.put(jcrqKey + "3", true);
                tv_jcrq_3.setViewflag(true);
            } else if ("1".equals(strings[i])) {
                mapFlag.put(jcrqKey + "1", true);
                tv_jcrq_1.setViewflag(true);
            } else if ("0".equals(strings[i])) {
                mapFlag.put(jcrqKey + "0", true);
                tv_jcrq_0.setViewflag(true);
            }
        }
    }


    public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
        this.mListener = listener;
    }

    public class MyJCItemClieck implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Maps the tapped cell's id to its mapFlag key; ids not listed here do nothing.
            switch (v.getId()) {
                case R.id.tv_jc_3:
                    setKeyDownSet((JingCaiItemView) v, JcKey + "3");
                    break;
                case R.id.tv_jc_1:
                    setKeyDownSet((JingCaiItemView) v, JcKey + "1");
                    break;
                case R.id.tv_jc_0:
                    setKeyDownSet((JingCaiItemView) v, JcKey + "0");
                    break;
                case R.id.tv_jcrq_3:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey + "3");
                    break;
                case R.id.tv_jcrq_1:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey + "1");
                    break;
                case R.id.tv_jcrq_0:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey + "0");
                    break;
            }
        }
    }

}
