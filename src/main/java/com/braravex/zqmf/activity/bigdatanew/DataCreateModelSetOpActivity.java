/*
 * Lets the user choose a main index company and a comparison company, each in its own child view,
 * and returns both to the caller. showResutfor starts it for a result with request code 10,
 * passing the type bean, the search bean and the starting main and more types, and onInitParams
 * reads them before setupViews runs. Company picks arrive as EventBus events and go to the main or
 * the more view depending on the bean's flag. Messages sent to mainHandler and moreHandler, which
 * are handed to the views, overwrite the activity's JSON, type and op-bean fields. tv_away
 * switches which view is visible, and the confirm button validates and returns those fields with
 * result code 10.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

/**
 * Description:生成模型-参数设置-机构
 * 
 */
public class DataCreateModelSetOpActivity extends BasicActivity implements View.OnClickListener{
	private AppMain app=AppMain.getApp();
	private CommonTopView topview;
	private DataSearchBean searchBean;
	private DataOpMainView main_view;
	private DataOpMoreView more_view;
	private TextView tv_home,tv_home1,tv_away;
	private DataSearchBean.SearchTypeBean typeBean;
	
	public static void show(Activity activity) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, DataCreateModelSetOpActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	public static void showResutfor(Activity activity,DataSearchBean.SearchTypeBean bean,DataSearchBean searchBean, int mainty, int morety) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, DataCreateModelSetOpActivity.class);
		bundle.putSerializable("bean", bean);
		bundle.putSerializable("searchBean", searchBean);
		bundle.putInt("mainty", mainty);
		bundle.putInt("morety", morety);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,10);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// The bundle may lack "bean": show() passes an empty bundle, so typeBean is null there
		// and its users check for that.
		typeBean = (DataSearchBean.SearchTypeBean)bundle.getSerializable("bean");
		searchBean = (DataSearchBean)bundle.getSerializable("searchBean");
		// getInt returns 0 for a missing key, so when launched through show() both types start at
		// 0.
		maintype=bundle.getInt("mainty");
		moretype=bundle.getInt("morety");
	}

	@Override
	protected void setupViews(Bundle bundle) {
		super.setContentView(R.layout.bigdatanew_createmodel_parameter_op_layout);
		// Registration here is paired with unregister in onDestroy, so the bus stops delivering
		// onEvent to this activity once it is destroyed.
		EventBus.getDefault().register(this);
		initview();
	}
	private void initview(){
		topview = (CommonTopView) super.findViewById(R.id.topview);
		if (typeBean != null) topview.setAppTitle(typeBean.getName());
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("  确定");
		topview.getRightTextView().setOnClickListener(this);
	
		tv_home=(TextView) findViewById(R.id.tv_home);
		tv_home1=(TextView) findViewById(R.id.tv_home1);
		tv_away=(TextView) findViewById(R.id.tv_away);
		tv_away.setOnClickListener(this);
		
		
		
		main_view=(DataOpMainView) findViewById(R.id.main_view);
		more_view=(DataOpMoreView) findViewById(R.id.more_view);
		
		main_view.setVisibility(View.VISIBLE);
		more_view.setVisibility(View.GONE);
		
		
		
		
		// Each view gets its own Handler and its starting type, so replies from the two views land
		// in separate fields.
		main_view.setData(this,searchBean,mainHandler,maintype);
		more_view.setData(this,searchBean,moreHandler,moretype);
		
		
		
		// Links the main view to the more view so the main view can act on it directly.
		main_view.setTargetMoreView(more_view);
	}
	
	@SuppressWarnings("unused")
	public void onEvent(DataInitBean.Company_bgBean bean){
		try {
			Logger.i("sssssssss", "ssssssopbean.getId()"+bean.getId()+"bean.getName"+bean.getCn_name()+"bean.getflag"+bean.isFlag());
			// The event's flag chooses the target: false updates the main company, true updates
			// the comparison company.
			if(!bean.isFlag()){
				main_view.setCompany_bgBean(bean);
			}else{
				more_view.setMorecompany_bgBean(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
		
	@Override
	public void onResume() {
		super.onResume();
	}

	private long last_time = 0;
	private boolean ishome=true;
	@Override
	public void onClick(View v) {
		if(v==tv_away){
			
			// ishome true means the main view is showing. Switching to the comparison side needs a
			// main company name first, which is copied into the more view before the labels and
			// visibility are swapped.
			if(ishome){
				if (TextUtils.isEmpty(main_view.getCompany_bgBean().getCn_name())) {
					Tips.showTips(this, "请先选择主机构指数");
				} else {
					more_view.setMainCompany_bgBean(main_view.getCompany_bgBean());
					tv_home1.setVisibility(View.VISIBLE);
					tv_home.setVisibility(View.GONE);
					tv_home1.setText("对比机构");
					
					tv_away.setText("主机构");
					
					main_view.setVisibility(View.GONE);
					more_view.setVisibility(View.VISIBLE);
					
					// Next tap on tv_away takes the else branch and restores the main view and its
					// labels.
					ishome=false;
				}
			}else{
				tv_home.setVisibility(View.VISIBLE);
				tv_home1.setVisibility(View.GONE);
				
				tv_home.setText("主机构");
				tv_away.setText("对比机构");
				
				main_view.setVisibility(View.VISIBLE);
				more_view.setVisibility(View.GONE);
				
				ishome=true;
			}
		}else if (v == topview.getRightTextView()) {
			Logger.i("sssssss","ssssssss--main"+mainjson);
			Logger.i("sssssss","ssssssss--more"+morejson);
			if (TextUtils.isEmpty(main_view.getCompany_bgBean().getCn_name())) {
				Tips.showTips(this, "请选择指数机构");
			} else  {
				// The duplicate check runs only when a comparison company has a name; equal names
				// are refused and the activity stays open.
				if(!TextUtils.isEmpty(more_view.getMorecompany_bgBean().getCn_name())&&more_view.getMorecompany_bgBean().getCn_name().equals(main_view.getCompany_bgBean().getCn_name())){
					Tips.showTips(this, "主机构不能与对比机构相同！");
					return;
				}
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The result carries the fields last set by the handlers; if a handler never
				// received a message, its JSON and bean stay null and its type keeps the launch
				// value.
				bundle.putString("op", mainjson);
				bundle.putString("dgs", morejson);
				bundle.putInt("maintype", maintype);
				bundle.putInt("moretype", moretype);
				bundle.putSerializable("opbean", op_bgBean);
				bundle.putSerializable("dgsbean", dgs_bgBean);
				intent.putExtras(bundle);
				// setClass only names a component on the result intent; nothing is started, and
				// the caller gets it through setResult with code 10.
				intent.setClass(DataCreateModelSetOpActivity.this, DataCreateModelActivity.class);
				DataCreateModelSetOpActivity.this.setResult(10, intent);
				finish();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * maintype and moretype start from the launch bundle and are replaced by each handler message.
	 */
	private int maintype;
	private int moretype;
	private String mainjson;
	private String morejson;
	/**
	 * Overriding dispatchMessage treats every message, whatever its what value, as a main-view
	 * update and skips handleMessage and any message callback.
	 */
	private Handler mainHandler = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			Bundle bundle = msg.getData();
			mainjson =bundle.getString("opjson");
			maintype =bundle.getInt("maintype");
			op_bgBean = (DataSearchBean.opBean)bundle.getSerializable("opbean");
		};
	};
	private DataSearchBean.opBean op_bgBean=null;
	/**
	 * Same pattern as mainHandler but reads the "dgsjson", "moretype" and "dgsbean" keys for the
	 * comparison side.
	 */
	private Handler moreHandler = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			Bundle bundle = msg.getData();
			morejson =bundle.getString("dgsjson");
			moretype =bundle.getInt("moretype");
			dgs_bgBean = (DataSearchBean.opBean)bundle.getSerializable("dgsbean");
		};
	};
	DataSearchBean.opBean dgs_bgBean=null;
	@Override
	protected void gobackButtonClick() {
		// When the type bean's open value is "0", leaving clears both the op and dgs selections
		// stored on the app-wide select-init bean before the normal back action.
		if(typeBean != null && typeBean.getOpen().equals("0")){
			app.getSelectInitBean().setOp_bg(null);
			app.getSelectInitBean().setDgs_bg(null);
		}
		super.gobackButtonClick();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackButtonClick();
			return false;
		}else{
			return true;
		}
	}
}
