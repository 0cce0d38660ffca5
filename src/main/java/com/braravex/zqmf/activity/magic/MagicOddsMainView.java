/*
 * Inflates the odds layout into this LinearLayout and keeps references to its header, its child
 * container and its two indicator sections, ready to be filled.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.OddsBean;
import com.braravex.zqmf.activity.score.EventPointHeadView;

import java.util.ArrayList;

/**
 * MagicOddsView
 */
public class MagicOddsMainView extends LinearLayout {

    private EventPointHeadView eph_odds_main;
    private LinearLayout ll_odds_chlid;

    private IndicatorContentDataView icd_odds_change;
    private IndicatorContentDataView icd_odds_read;

    public MagicOddsMainView(Context context) {
        super(context);
        initview(context);
    }

    public MagicOddsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Both constructors route here, so the child lookups happen whether the view is created in
     * code or from XML.
     */
    private void initview(Context context){
        // Attaching to this as root makes contentView this control itself, so findViewById
        // searches its own inflated children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.magic_odds_main,this);
        eph_odds_main = contentView.findViewById(R.id.eph_odds_main);
        ll_odds_chlid = contentView.findViewById(R.id.ll_odds_chlid);
        icd_odds_change = contentView.findViewById(R.id.icd_odds_change);
        icd_odds_read = contentView.findViewById(R.id.icd_odds_read);
    }

    public void  setValue(ArrayList<OddsBean> oddsBeans){

    }

}
