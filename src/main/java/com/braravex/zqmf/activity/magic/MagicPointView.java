/*
 * Shows four odds entries in a two-by-two grid of three text cells each, plus one caption.
 * setValue fills the grid only when it gets exactly four entries, and otherwise hides the whole
 * view.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.OddsBean;

import java.util.ArrayList;

public class MagicPointView extends LinearLayout {

    /**
     * Caption, set from the fourth text of the entry at list index 1.
     */
    private TextView textview;
    /**
     * The prefixes lt, rt, lb and rb name the grid corner. The digits 1 to 3 match getText1 to
     * getText3 of the entry placed there.
     */
    private TextView ltText1,ltText2,ltText3;
    private TextView rtText1,rtText2,rtText3;
    private TextView lbText1,lbText2,lbText3;
    private TextView rbText1,rbText2,rbText3;

    public MagicPointView(Context context) {
        super(context);
        initview(context);
    }

    public MagicPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.magic_point_view,this);
        textview = contentView.findViewById(R.id.textview);
        ltText1 = contentView.findViewById(R.id.lt_text1);
        ltText2 = contentView.findViewById(R.id.lt_text2);
        ltText3 = contentView.findViewById(R.id.lt_text3);
        rtText1 = contentView.findViewById(R.id.rt_text1);
        rtText2 = contentView.findViewById(R.id.rt_text2);
        rtText3 = contentView.findViewById(R.id.rt_text3);
        lbText1 = contentView.findViewById(R.id.lb_text1);
        lbText2 = contentView.findViewById(R.id.lb_text2);
        lbText3 = contentView.findViewById(R.id.lb_text3);
        rbText1 = contentView.findViewById(R.id.rb_text1);
        rbText2 = contentView.findViewById(R.id.rb_text2);
        rbText3 = contentView.findViewById(R.id.rb_text3);
    }

    public void setValue(ArrayList<OddsBean> oddsBeans){
        // A null list, or one with 3 or 5 entries, hides the view and returns early, so the cells
        // keep whatever text they showed before.
        if(oddsBeans == null || oddsBeans.size()!= 4){
            this.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back here so that a view hidden by an earlier bad call shows again.
        this.setVisibility(View.VISIBLE);
        // The list index is not the grid order. Index 3 fills the left-top slots, 0 the right-top,
        // 2 the left-bottom and 1 the right-bottom.
        OddsBean lt = oddsBeans.get(3);
        ltText1.setText(lt.getText1());
        ltText2.setText(lt.getText2());
        ltText3.setText(lt.getText3());

        OddsBean rt = oddsBeans.get(0);
        rtText1.setText(rt.getText1());
        rtText2.setText(rt.getText2());
        rtText3.setText(rt.getText3());

        OddsBean lb = oddsBeans.get(2);
        lbText1.setText(lb.getText1());
        lbText2.setText(lb.getText2());
        lbText3.setText(lb.getText3());

        OddsBean rb = oddsBeans.get(1);
        rbText1.setText(rb.getText1());
        rbText2.setText(rb.getText2());
        rbText3.setText(rb.getText3());

        // With text4 "3" the caption becomes "竞(3)". When text4 is empty, the caption keeps its
        // earlier or layout-default text.
        if(!TextUtils.isEmpty(rb.getText4())){
            textview.setText("竞("+rb.getText4()+")");
        }
    }
}
