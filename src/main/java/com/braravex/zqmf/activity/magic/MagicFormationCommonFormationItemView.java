/*
 * Renders one ranked row of a team's common-formation statistics: the formation label, a win rate,
 * win, draw and loss counts, and a two-segment progress bar. The type given at construction picks
 * a left or right layout, and setDataForView fills the row from a SeasonPosition.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.SeasonFormationBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

public class MagicFormationCommonFormationItemView extends LinearLayout {
    private TextView tv_common_formation_number, tv_common_formation_tag, tv_common_formation_proportion,tv_formation_win,tv_formation_tied,tv_formation_lost;
    private TextView ltText1;
    private ProgressBar pb_common_proportion;

    /**
     * 0 selects the left layout and any other value the right one. It must be set before initview
     * runs, and only the (Context, int) constructor does that.
     */
    int type=0;

    public MagicFormationCommonFormationItemView(Context context) {
        super(context);
        initview(context);
    }

    public MagicFormationCommonFormationItemView(Context context, int type) {
        super(context);
        this.type=type;
        initview(context);
    }

    public MagicFormationCommonFormationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view =null;
        if (type==0) {
            view = LayoutInflater.from(context).inflate(R.layout.magic_formation_common_formation_left, this);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.magic_formation_common_formation_right, this);
        }
        tv_common_formation_number = (TextView) view.findViewById(R.id.tv_common_formation_number);
        tv_common_formation_tag = (TextView) view.findViewById(R.id.tv_common_formation_tag);
        tv_common_formation_proportion= (TextView) view.findViewById(R.id.tv_common_formation_proportion);


        pb_common_proportion = (ProgressBar) view.findViewById(R.id.pb_common_proportion);

        tv_formation_win= (TextView) view.findViewById(R.id.tv_formation_win);
        tv_formation_tied= (TextView) view.findViewById(R.id.tv_formation_tied);
        tv_formation_lost= (TextView) view.findViewById(R.id.tv_formation_lost);
    }

    /**
     * Fills the row with placeholder values: empty texts and a bar at fixed progress 50 and
     * secondary progress 30 out of its current maximum.
     */
    public void setValue() {
        tv_common_formation_number.setText("");
        tv_common_formation_tag.setText("");
        tv_common_formation_proportion.setText("");

        tv_formation_win.setText("");
        tv_formation_tied.setText("");
        tv_formation_lost.setText("");

        pb_common_proportion.setProgress(50);
        pb_common_proportion.setSecondaryProgress(30);
    }

    /**
     * The counts under result keys "4", "2" and "1" feed the win, draw and loss labels and the
     * bar. i is the 1-based rank shown in the number field.
     */
    public void setDataForView(SeasonFormationBean.SeasonPosition bean, int i) {
        if (bean!=null){
            String sp=bean.getPosition();
            int w_num=bean.getResult().get("4");
            int p_num=bean.getResult().get("2");
            int l_num=bean.getResult().get("1");
            int total_num=bean.getNum();
            Logger.i("info","=====常用阵型统计数据=="+"setDataForView==sp="+sp+"\nw_num="+w_num+"\np_num="+p_num+"\ntotal_num="+total_num);
            tv_common_formation_number.setText(""+i);//排名
            tv_common_formation_tag.setText(sp);//阵型类型
            tv_common_formation_proportion.setText(getProPortion(w_num,total_num));

            tv_formation_win.setText("胜"+w_num);
            tv_formation_tied.setText("平"+p_num);
            tv_formation_lost.setText("负"+l_num);
            // The bar's maximum is the total, its primary part is the wins and its secondary part
            // is wins plus draws, so draws show as the band after the wins. For 10 games with 5
            // wins and 2 draws, the bar shows 5 and 7 out of 10.
            pb_common_proportion.setMax(total_num);
            pb_common_proportion.setProgress(w_num);
            pb_common_proportion.setSecondaryProgress(w_num+p_num);
        }
    }

    //获取胜率
    private String getProPortion(int w_num, int total_num) {
        // Returns an empty string when either count is zero; otherwise the ratio, such as 5/10 =
        // 0.5, is formatted by Tools.reserve2fPor.
        if (total_num>0&&w_num>0){
            return Tools.reserve2fPor((double) w_num/ (double) total_num);
        }
        return "";
    }
}
