/*
 * Shows a row of small badge icons on a personal page and hides the ones that do not apply. Both
 * constructors call initView, which binds the views once. Three setValue overloads then toggle
 * them: one takes a VIP flag string, one a user-info bean with market, member, trainer and betting
 * flags, and one a map of role counts. The bean and map overloads drive the same five ImageViews
 * with different drawables, so whichever of them runs last decides which icons appear.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.VipConsumeBean;

import java.util.Map;

public class PersonalHomeIconView extends LinearLayout {
    private ImageView iv_vip,im_open,im_vip,im_jc,im_tc,im_tz;

    private Context context;
    public PersonalHomeIconView(Context context) {
        super(context);
        this.context=context;
        initView();
    }
    public PersonalHomeIconView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context=context;
        initView();
    }
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.personal_home_page_icons, this);
        this.iv_vip=(ImageView)view.findViewById(R.id.iv_vip);

        im_open = (ImageView) view.findViewById(R.id.im_open);
        im_vip = (ImageView) view.findViewById(R.id.im_vip);
        im_jc = (ImageView) view.findViewById(R.id.im_jc);
        im_tc = (ImageView) view.findViewById(R.id.im_tc);
        im_tz = (ImageView) view.findViewById(R.id.im_tz);
    }

    /**
     * Every branch hides iv_vip, including the empty-string case and the caught exception, so it
     * ends up hidden for any isvip.
     */
    public void setValue(String isvip ){
        if(!TextUtils.isEmpty(isvip)){
            try{
                if ( "1".equals(isvip)){
                    iv_vip.setVisibility(GONE);
                }else{
                    iv_vip.setVisibility(GONE);
                }
            }catch (Exception e){
                iv_vip.setVisibility(GONE);
            }
        }else{
            iv_vip.setVisibility(GONE);
        }
    }

    /**
     * A null bean leaves every icon as it was. getIs_jcd is checked with TextUtils.isEmpty first,
     * but getIs_trainer and getIs_qutouzhu must be non-null, since equals is called on them
     * directly.
     */
    public void setValue( MarketNewUserInfoBean.KetUserInfoBean ketUserInfoBean ){

        if ( ketUserInfoBean !=null ){
            if(!TextUtils.isEmpty(ketUserInfoBean.getIs_jcd()) && ketUserInfoBean.getIs_jcd().equals("1")){
                im_jc.setVisibility(View.VISIBLE);
                im_jc.setImageResource(R.drawable.jinccai_icon1);
            }else{
                im_jc.setVisibility(View.GONE);
            }

            if ( ketUserInfoBean.getMgr_user_member() != null ){
                VipConsumeBean vipConsumeBean = ketUserInfoBean.getMgr_user_member();
                im_vip.setVisibility(View.VISIBLE);

                // Member types 1, 2 and 3 each pick their own drawable. Any other type keeps
                // im_vip visible with whatever image it already had.
                switch (vipConsumeBean.getType()) {
                    case 1:
                        im_vip.setImageResource(R.drawable.vip_member_mf_m);
                        break;
                    case 2:
                        im_vip.setImageResource(R.drawable.vip_member_zx_m);
                        break;
                    case 3:
                        im_vip.setImageResource(R.drawable.vip_member_zs_m);
                        break;
                }
            }else{
                im_vip.setVisibility(View.GONE);
            }
            // is_open_market is compared as the int 1, while the other flags are compared with the
            // string "1".
            if(ketUserInfoBean.getIs_open_market()==1){  // 开放大厅
                im_open.setVisibility(View.VISIBLE);
                im_open.setImageResource(R.drawable.im_open1);
            }else{
                im_open.setVisibility(View.GONE);
            }
            if(ketUserInfoBean.getIs_trainer().equals("1")){  //训练师
                im_tc.setVisibility(View.VISIBLE);
                im_tc.setImageResource(R.drawable.train_teacher1);
            }else{
                im_tc.setVisibility(View.GONE);
            }
            if(ketUserInfoBean.getIs_qutouzhu().equals("1")){
                im_tz.setVisibility(View.VISIBLE);
                im_tz.setImageResource(R.drawable.touzhu_icon1);
            }else{
                im_tz.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each role count above zero turns on one icon, reusing the member-info views: talent uses
     * im_jc, longred im_vip, steady im_open, longwin im_tc and expert im_tz. All five keys must be
     * present, because a missing key yields null and unboxing that into int throws
     * NullPointerException. A null map changes nothing.
     */
    public void setValue(Map<String, Integer> role_data) {
        if ( role_data != null ){
            int expert =  role_data.get("expert");
            int talent = 	role_data.get("talent");
            int steady =	  role_data.get("steady");
            int longred  =	 role_data.get("longred");
            int longwin =	 role_data.get("longwin");

            if(talent > 0 ){
                im_jc.setVisibility(View.VISIBLE);
                im_jc.setImageResource(R.drawable.role_1);
            }else{
                im_jc.setVisibility(View.GONE);
            }
            if(longred > 0){
                im_vip.setVisibility(View.VISIBLE);
                im_vip.setImageResource(R.drawable.role_2);
            }else{
                im_vip.setVisibility(View.GONE);
            }
            if(steady>0){
                im_open.setVisibility(View.VISIBLE);
                im_open.setImageResource(R.drawable.role_3);
            }else{
                im_open.setVisibility(View.GONE);
            }
            if(longwin>0){
                im_tc.setVisibility(View.VISIBLE);
                im_tc.setImageResource(R.drawable.role_4);
            }else{
                im_tc.setVisibility(View.GONE);
            }
            if(expert>0){
                im_tz.setVisibility(View.VISIBLE);
                im_tz.setImageResource(R.drawable.role_5);
            }else{
                im_tz.setVisibility(View.GONE);
            }
        }
    }
}
