/*
 * Builds a formation section: a header view above a container that receives one child view per
 * configuration entry. setDataForView asks GetChildViewUtil for each entry's view by its key and
 * name and adds the non-null ones. It then hands the filled container and the title to the header,
 * along with the number of children added.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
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
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;

import java.util.List;

public class MagicFormationView2 extends LinearLayout {
    private Context mContext;
    private EventPointHeadView eph_formation;
    private LinearLayout ll_formation_chlid;
    public MagicFormationView2(Context context) {
        super(context);
        mContext = context;
        initview(mContext);
    }
    public MagicFormationView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(mContext);
    }
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_main2, this);
        eph_formation = (EventPointHeadView) view.findViewById(R.id.eph_formation);
        ll_formation_chlid = (LinearLayout) view.findViewById(R.id.ll_formation_chlid);
    }

    /**设置阵容数据，返回添加的子项数量*/
    public int setDataForView(String titleStr, EPBasicBean basicBean, List<EPConfigBean.EventPointBasic> configList, String datasource){
        // Counts only the child views actually added; for example, three entries where one builder
        // call returns null give 2, which is also the number the header shows.
        int case_count = 0;
        // With no configuration the header is never set and 0 is returned.
        if(configList==null||configList.size()<=0)return case_count;
        try {
            for(EPConfigBean.EventPointBasic epBasic:configList){
                String key = epBasic.getKey();
                String itemName = epBasic.getName();
                // The stored context is cast to Activity, so this view must be created from an
                // Activity; a ClassCastException on the first entry is caught below and leaves the
                // count at 0. Every entry gets the same basicBean and datasource.
                View magicItemView  = GetChildViewUtil.getMagicItemView((Activity)mContext,key,itemName,basicBean,null,datasource);
                if (magicItemView!=null){
                    case_count++;
                    // Children are appended without clearing earlier ones, so a second call adds
                    // to what the first call left.
                    ll_formation_chlid.addView(magicItemView);
                }
            }
            // Runs after the loop so the header receives the container already holding every added
            // child.
            eph_formation.setValue(ll_formation_chlid, titleStr);
            eph_formation.setCount(case_count);
        }catch (Exception e){
            // An exception mid-loop skips the header update but still returns the number of views
            // added before it.
            e.printStackTrace();
        }
        return case_count;
    }

    public void setDataForView(String titleStr, SeasonFormationBean seasonBean,String datasource, BigNameListBean bigNameBean,
                               FirstFormationBean firstFormationBean, InjuryFormationBean injuryFormationBean) {
    }
}
