/*
 * Inflates a header, a child container and four section views, then fills or hides each section
 * from the optional data given to setDataForView. Each of the four sections runs in its own try
 * block. An exception in one section, such as a null nested bean, hides only that section and
 * leaves the others to render. Sections that have data build a child view (common formation,
 * expected lineup or injury list) and pass it, with a title and the bean's tips, to the expandable
 * section.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.BigNameListBean;
import com.braravex.zqmf.activity.magic.bean.FirstFormationBean;
import com.braravex.zqmf.activity.magic.bean.InjuryFormationBean;
import com.braravex.zqmf.activity.magic.bean.SeasonFormationBean;
import com.braravex.zqmf.activity.score.EventPointHeadView;

/**
 * Magic系列球队阵容UI控件
 */

public class MagicFormationView extends LinearLayout {

    private EventPointHeadView eph_formation;
    private LinearLayout ll_formation_chlid;

    private IndicatorContentDataView icd_big_name_list;

    private IndicatorContentDataExpandView iced_expect_first;
    private IndicatorContentDataExpandView iced_injury;
    private IndicatorContentDataExpandView iced_usual_formation;

    public MagicFormationView(Context context) {
        super(context);
        initview(context);
    }

    public MagicFormationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        // Passing this as the root attaches the inflated layout to this LinearLayout and returns
        // this view, so the lookups below search this control's own children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.magic_formation_main,this);
        eph_formation = contentView.findViewById(R.id.eph_formation);
        ll_formation_chlid = contentView.findViewById(R.id.ll_formation_chlid);
        icd_big_name_list = contentView.findViewById(R.id.icd_big_name_list);
        iced_expect_first = contentView.findViewById(R.id.iced_expect_first);
        iced_injury = contentView.findViewById(R.id.iced_injury);
        iced_usual_formation = contentView.findViewById(R.id.iced_usual_formation);
    }

    /**
     * Null beans or an empty formation string hide the related section instead of failing. Each
     * section's visibility is set on every call, so calling this again with less data hides
     * sections that were shown before.
     */
    public void setDataForView(String forMation, SeasonFormationBean seasonFormationBean, String publicDate, BigNameListBean bigNameListBean, FirstFormationBean firstFormationBean, InjuryFormationBean injuryFormationBean ){
        //default common formation
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the
            // common-formation section.
            if(!TextUtils.isEmpty(forMation)){
                iced_usual_formation.setVisibility(View.VISIBLE);
                // The header is filled only on this branch, so it is left unset when the formation
                // string is empty.
                eph_formation.setValue(ll_formation_chlid,"阵容");
                MagicFormationCommonFormationView formationView = new MagicFormationCommonFormationView(getContext());
                formationView.setDataForView(forMation,seasonFormationBean);
                // A missing season bean still shows the formation view, just with null tips.
                if(seasonFormationBean != null)
                    iced_usual_formation.setDataForView("球队阵型胜率统计",seasonFormationBean.getTips(),formationView);
                else
                    iced_usual_formation.setDataForView("球队阵型胜率统计",null,formationView);
            }else
                iced_usual_formation.setVisibility(View.GONE);
        }catch (Exception e){
            // Any exception from building or filling the section hides it, so a half-filled
            // section is never left visible.
            e.printStackTrace();
            iced_usual_formation.setVisibility(View.GONE);
        }
        try {
            //big Name List
            if(bigNameListBean != null) {
                icd_big_name_list.setVisibility(View.VISIBLE);
                icd_big_name_list.setData("大名单", bigNameListBean.getTips());
            }else
                icd_big_name_list.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
            icd_big_name_list.setVisibility(View.GONE);
        }
        try {
            //first time expected formation
            if(firstFormationBean != null) {
                iced_expect_first.setVisibility(View.VISIBLE);
                TeamFormationListView formationListView = new TeamFormationListView(getContext());
                formationListView.setValue(firstFormationBean.getFormations());
                iced_expect_first.setDataForView("预计首发", firstFormationBean.getTips(), formationListView);
            }else
                iced_expect_first.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
            iced_expect_first.setVisibility(View.GONE);
        }
        try {
            //injury formation
            if(injuryFormationBean != null) {
                iced_injury.setVisibility(View.VISIBLE);
                InjuryListView injuryListView = new InjuryListView(getContext());
                // A null injury_stop object throws here, and the catch below then hides the injury
                // section.
                injuryListView.setValue(injuryFormationBean.getInjury_stop().getPlayer());
                iced_injury.setDataForView("伤停汇总", injuryFormationBean.getTips(),injuryListView);
            }else
                iced_injury.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
            iced_injury.setVisibility(View.GONE);
        }
    }

}
