/*
 * Shows one odds reading (author, title, opening and live odds, text, counts) as a list header,
 * with a paged list of comments underneath, and lets the user like it, step on it or add a
 * comment. show() packs the reading into the launch extras, onInitParams reads it back, and
 * setupViews builds the views and fetches page 1. Pull-down and pull-up call getOddsReadComment,
 * which appends each page to listOddsReadDetailbeans using pageNO and isCanLoading as shared
 * paging state. Every click on the like, step and comment controls first passes a login gate in
 * onClick before onClickLogic acts on it.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.adapter.OddsReadDetailAdapter;
import com.braravex.zqmf.activity.score.bean.OddsReadBean;
import com.braravex.zqmf.activity.score.bean.OddsReadDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OddsReadDetailsActivity extends BasicActivity implements View.OnClickListener{
	
	
	/**
	 * Pull-to-refresh wrapper; the real ListView, from getRefreshableView(), holds the header
	 * built in setHeaderView.
	 */
	private PullToRefreshListView listview;
	private LoadingView loadingview;
	private CommonTopView  topview;
	
	/**
	 * Bottom comment input bar; it is shown by the comment icon and hidden by scrolling, item
	 * taps, cancel, a successful post or Back.
	 */
	private LinearLayout ll_null1;
	private LinearLayout  ll_null2;
	private TextView tv_cancel;
	private TextView tv_submet;
	private TextView tv_nametiele;
	private  EditText content_edit;
	private ImageView im_zan;
	private ImageView im_pen;
	private ImageView im_pinglun;
	
	/**
	 * 评论列表适配器
	 */
	private OddsReadDetailAdapter oddsReadDetailAdapter;
	
	
	
	
	/**
	 * 用户图像
	 */
	private ImageView im_head;
	/**
	 * 用户昵称
	 */
	private TextView tv_name;
	/**
	 * 添加时间
	 */
	private TextView tv_time;
	/**
	 * 解读标题
	 */
	private TextView tv_title;
	/**
	 * 初始赔率
	 */
	private TextView tv_up_o1;
	/**
	 * 初始赔率
	 */
	private TextView tv_up_o2;
	/**
	 * 初始赔率
	 */
	private TextView tv_up_o3;
	
	/**
	 * 即时赔率
	 */
	private TextView tv_d_o1;
	
	/**
	 * 即时赔率
	 */
	private TextView tv_d_o2;
	
	/**
	 * 即时赔率
	 */
	private TextView tv_d_o3;
	
	/**
	 * 点赞数
	 */
	private TextView tv_zannum;
	/**
	 * 踩数
	 */
	private TextView tv_pen;
	/**
	 * 评论数
	 */
	private TextView tv_pinglun;
	/**
	 * 评论总数
	 */
	private TextView  tv_pl_number;
	
	private  LinearLayout  ll_num0;
	
	
	private  TextView tv_content;
	
	
	
	
	/**
	 * The reading on display; its id is the analyze_id in every request, so it must be set before
	 * initview and any request runs.
	 */
	private  OddsReadBean.ListOddsReadbean  oddsBean;
	
	
	private  View   view0;
	
	
	/**
	 * 弹出的界面
	 */
	private RelativeLayout   plus_layout;
	/**
	 * 全部
	 */
	RelativeLayout  rl_all;
	
	
	
	
	
	/**
	 * Every comment loaded so far across all pages; it is cleared only when paging restarts at
	 * page 1, and the adapter gets this same list after each load.
	 */
	private  List<OddsReadDetailBean.ListOddsReadDetailbean>   listOddsReadDetailbeans=new ArrayList<>();
	
	
	/**
	 * 页码
	 */
	private int pageNO=1;
	
	/**
	 * 能否加载更多
	 */
	private boolean  isCanLoading=true;
	
	
	
	/**
	 * Time of the last tap on the title, the avatar or submit; the three handlers share it, so a
	 * tap on one can block a quick tap on another.
	 */
	private long   last_time=0L;
	
	
	
	
	/**
	 * Opens the details screen for one reading, which travels as a Serializable under the key
	 * "oddsBean".
	 */
	public  static void show(Activity  context,OddsReadBean.ListOddsReadbean ListOddsReadbean)
	{
		Bundle  bundle=new Bundle();
		Intent intent=new Intent(context,OddsReadDetailsActivity.class);
		bundle.putSerializable("oddsBean",ListOddsReadbean);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	
	
	
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		 
		// Reads the key written by show(); it returns null if the bundle lacks it, and initview
		// dereferences oddsBean without a null check.
		oddsBean=(OddsReadBean.ListOddsReadbean)savedInstanceState.getSerializable("oddsBean");
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		
		// The order matters: initview needs oddsBean and the layout, and the first fetch needs the
		// list and the header count view that initview creates.
		setContentView(R.layout.odds_readdetail_listview);
		
		initview();
		
		         getOddsReadComment();
		
		         
		         
		         listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
    		     {

			    @Override
			    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			    {

				    // A refresh starts paging again: page 1, an empty list and loading enabled, so
				    // the results replace what was shown.
				    pageNO=1;
    			    listOddsReadDetailbeans.clear();
    			    listview.setSelection(0);
    			    isCanLoading=true;
				             getOddsReadComment();
				
			    }

			   @Override
			   public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			   {
				    // Once the end is reached, pageNO stays where it is and the same page is
				    // requested again rather than a later one.
				    if (isCanLoading)
				   {
					pageNO++;

				    }
				          getOddsReadComment();
				
			   }
		
		   });
		
		
		
	}
	
	
	private void initview(){
		
		topview=(CommonTopView) findViewById(R.id.topview);
		listview=(PullToRefreshListView) findViewById(R.id.lv_oddsread_listview);
		loadingview=(LoadingView)findViewById(R.id.loadingview);
		
		oddsReadDetailAdapter=new	OddsReadDetailAdapter(this);
		
		topview.setAppTitle("解读详情");
		
		listview.setAdapter(oddsReadDetailAdapter);
		
		// These listeners use ll_null1, which is assigned further down in this method, before any
		// scroll or click can arrive.
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				// Only scrolls the user drives (finger drag or fling) close the input bar; the
				// idle state returns without doing anything.
				if(!(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING)
						&&!(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL))
				{
					return;
				}
				/** 开始滚动事件，使编辑框消失 */
				ll_null1.setVisibility(View.GONE);
				closeInput();
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
				
			}
		});
		
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ll_null1.setVisibility(View.GONE);
				closeInput();
			}

			
		
		});
		
		  ll_null1=(LinearLayout) findViewById(R.id.ll_null1);
		  
		  ll_null2=(LinearLayout)findViewById(R.id.ll_null2);
		 
		   im_zan=(ImageView)findViewById(R.id.im_zan);
		   im_pen=(ImageView)findViewById(R.id.im_pen);
		   im_pinglun=(ImageView)findViewById(R.id.im_pinglun);
		   
		   im_zan.setOnClickListener(this);
		   im_pen.setOnClickListener(this);
		   im_pinglun.setOnClickListener(this);
		   
		   
		   content_edit=(EditText)findViewById(R.id.content_edit);
		   tv_cancel=(TextView)findViewById(R.id.tv_cancel);
		   tv_nametiele=(TextView)findViewById(R.id.tv_nametiele);
		   tv_submet=(TextView)findViewById(R.id.tv_submet);
		  
		   
		   
		   
		   
		   tv_nametiele.setText(oddsBean.getBname());
			// The cast needs the layout to give this view a shape (GradientDrawable) background;
			// recolouring it follows the theme colour from ThemeSwitchUtils.
			GradientDrawable  grd_type=(GradientDrawable)tv_nametiele.getBackground();
			grd_type.setColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
		   
	   
			plus_layout=(RelativeLayout)findViewById(R.id.plus_layouts);
			// Passing null still makes the platform View clickable, so taps on this overlay are
			// consumed instead of reaching the views beneath.
			plus_layout.setOnClickListener(null);
			
		  
		   
		   tv_cancel.setOnClickListener(this);
		   tv_submet.setOnClickListener(this);
		   
		   
		   
		   setHeaderView();
	}
	
	
	private void setHeaderView(){
		
		AbsListView.LayoutParams  params=  new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		// The header reuses the same item layout as a reading row in a list; view0 and the comment
		// total are shown, and ll_num0 is hidden, to fit the detail view.
		View view=LayoutInflater.from(this).inflate(R.layout.odds_read_item, listview,false);
		view.setLayoutParams(params);
		
		
		    im_head=(ImageView)view.findViewById(R.id.im_head);
		    tv_name=(TextView)view.findViewById(R.id.tv_name);
		    tv_time=(TextView)view.findViewById(R.id.tv_time);
		    tv_title=(TextView)view.findViewById(R.id.tv_title);
		    tv_up_o1=(TextView)view.findViewById(R.id.tv_up_o1);
		    tv_up_o2=(TextView)view.findViewById(R.id.tv_up_o2);
		    tv_up_o3=(TextView)view.findViewById(R.id.tv_up_o3);
		    tv_d_o1=(TextView)view.findViewById(R.id.tv_d_o1);
		    tv_d_o2=(TextView)view.findViewById(R.id.tv_d_o2);
		    tv_d_o3=(TextView)view.findViewById(R.id.tv_d_o3);
		    tv_zannum=(TextView)view.findViewById(R.id.tv_zannum);
		    tv_pen=(TextView)view.findViewById(R.id.tv_pen);
		    rl_all=(RelativeLayout)view.findViewById(R.id.rl_all);
		    tv_pinglun=(TextView)view.findViewById(R.id.tv_pinglun);
		    tv_content=(TextView)view.findViewById(R.id.tv_content);
		    view0=view.findViewById(R.id.view0);
		    view0.setVisibility(View.VISIBLE);
		    
		    tv_pl_number=(TextView)view.findViewById(R.id.tv_pl_number);
		    tv_pl_number.setVisibility(View.VISIBLE);
		    
		    ll_num0=(LinearLayout)view.findViewById(R.id.ll_num0);
		    ll_num0.setVisibility(View.GONE);
		    
		    
		    
		    
		    if(oddsBean!=null){
		    	
		    	tv_name.setText(oddsBean.getNick_name());
		    	
		    	GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this, oddsBean.getUser_img_url(), im_head);
		    	
		    	// add_time holds seconds, so it is scaled to milliseconds, e.g. 1500000000 becomes
		    	// 1500000000000; a non-numeric value makes parseLong throw here.
		    	tv_time.setText(Tools.CountTime(Long.parseLong(oddsBean.getAdd_time())*1000));
		    	
		    	tv_title.setText(oddsBean.getBname());
		    	
		    	if (!TextUtils.isEmpty(oddsBean.getColor())) {
					GradientDrawable drawable=	(GradientDrawable)tv_title.getBackground();
					drawable.setColor(StrUtil.strToColor(oddsBean.getColor()));
				}

		    	tv_title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// last_time is refreshed on both branches, so the gap that Tools.LongSpace
						// checks is measured from the latest tap, whether or not that tap was
						// accepted.
						if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
							last_time=System.currentTimeMillis();
							if (!TextUtils.isEmpty(oddsBean.getHref())) {
					    		ClutterFunction.pageShow(OddsReadDetailsActivity.this, oddsBean.getHref(),"",0,"");}
						}else{
							last_time=System.currentTimeMillis();
						}
					}
				});
		    	
		    	
		    	
		    	
		    	GradientDrawable  grd=(GradientDrawable)rl_all.getBackground();
		    	grd.setColor(getResources().getColor(ThemeSwitchUtils.getodds()));
		    	
		    	tv_content.setText(oddsBean.getContent());
		    	tv_zannum.setText(oddsBean.getPraise_num());
		    	tv_pen.setText(oddsBean.getStep_num());
		    	tv_pinglun.setText(oddsBean.getComment_num());
		    	
		    	
		    	// The odds come as a JSON string with keys o1, o2, o3; o1 is written last, so a
		    	// missing key throws before o1 is set and the catch leaves the rest of the row as
		    	// it was.
		    	if(!TextUtils.isEmpty(oddsBean.getOdds_initial())){
                 try {

					JSONObject  object=new JSONObject(oddsBean.getOdds_initial());
					// Type "0" swaps the last two columns: with o1=1.8, o2=3.2, o3=4.0 the row
					// shows 1.8, 4.0, 3.2, while any other type shows 1.8, 3.2, 4.0. A null
					// ot_type also ends in the catch.
					if(oddsBean.getOt_type().equals("0"))
					{
						tv_up_o2.setText(object.getString("o3"));
						tv_up_o3.setText(object.getString("o2"));
					}else{
						tv_up_o2.setText(object.getString("o2"));
						tv_up_o3.setText(object.getString("o3"));
					}
					
					tv_up_o1.setText(object.getString("o1"));
					
					
				} catch (Exception e) {
				 
				}
		    	}
		    	
		    	
		    	
		    	if(!TextUtils.isEmpty(oddsBean.getOdds_immediate())){
                     try {

    					JSONObject  object=new JSONObject(oddsBean.getOdds_immediate());
    					// Same column rule as the opening odds above, applied to the live odds
    					// row.
    					if(oddsBean.getOt_type().equals("0"))
    					{
    						tv_d_o2.setText(object.getString("o3"));
    						tv_d_o3.setText(object.getString("o2"));
    					}else{
    						tv_d_o2.setText(object.getString("o2"));
    						tv_d_o3.setText(object.getString("o3"));
    					}
    					
    					tv_d_o1.setText(object.getString("o1"));
    					
    					
    				} catch (Exception e) {
    				 
    				}
    		    	}
		    	
		    	
		    

		    	
		    }
		    
		    
		im_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time=System.currentTimeMillis();
				MinemypageActivity.show(OddsReadDetailsActivity.this,2, oddsBean.getUser_id());
				}else{
					last_time=System.currentTimeMillis();
				}
				
			}
		});	
		
			
		    // Added after the adapter was set in initview, so the header sits at position 0, above
		    // the comments.
		    listview.getRefreshableView().addHeaderView(view);
		
	}

	
	
	/**
	 * 评论列表
	 */
	public void getOddsReadComment(){
		
		
		Tips.showWaitingTips(this);
		
		JSONObject  object=new JSONObject();
		
		try{
			object.put("user_id",  PersonSharePreference.getUserLogInId());
			object.put("analyze_id", oddsBean.getId());
			object.put("page", pageNO);
			object.put("row_count","10");
			
		}catch (Exception e){
			
			e.printStackTrace();
		}
		
		
		VolleyTask task=new VolleyTask(this,AppIntefaceUrlConfig.ODDS_GETANALYZECOMMENT);
		task.initPOST(object, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
               try{
				 
				ObjectMapper  mapper=new ObjectMapper();
				
				OddsReadDetailBean  bean=mapper.readValue(data, OddsReadDetailBean.class);
				// The total comes from the server's count, not from the number of rows loaded so
				// far.
				tv_pl_number.setText("评论："+bean.getData().getCount());
				
				// An empty first page is just an empty list; only an empty later page marks the
				// end and stops pageNO from advancing.
				if(bean.getData().getList().size()<1&& pageNO !=1)
				{
					Tips.showTips(OddsReadDetailsActivity.this, R.string.common_nomore_data);
					listview.onRefreshComplete();
				 	isCanLoading=false;
				}
				listOddsReadDetailbeans.addAll(bean.getData().getList());
				oddsReadDetailAdapter.setList(listOddsReadDetailbeans);
				
				// The refresh indicator is stopped on success and on fail. If parsing throws, the
				// catch stops it and hides the waiting tip.
				listview.onRefreshComplete();
				
				Tips.hiddenWaitingTips(OddsReadDetailsActivity.this);
				
				
				
			   } catch (Exception e) {
				   
				e.printStackTrace();
				listview.onRefreshComplete();
				Tips.hiddenWaitingTips(OddsReadDetailsActivity.this);
			   }
			
			
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				error.printStackTrace();
				// Undoes the pull-up increment so the failed page is asked for again, e.g. a
				// failed page 3 puts pageNO back to 2, and the next pull-up asks for 3. When
				// isCanLoading is false, pageNO was never raised, so it is left alone.
				if (pageNO > 1 && isCanLoading) {
					pageNO--;
				}
				Tips.hiddenWaitingTips(OddsReadDetailsActivity.this);
				Tips.showTips(OddsReadDetailsActivity.this, error.getMessage());
				listview.onRefreshComplete();
			}
		});
		
	
	}
	
	
	/**
	 * 增加评论解读
	 */
	public  void   AddOddsRead(){
		
		
		Tips.showWaitingTips(this);
		
		JSONObject   object=new JSONObject();
		
		try {
			
			object.put("user_id", PersonSharePreference.getUserLogInId());
			object.put("analyze_id", oddsBean.getId());
			// The single-argument URLEncoder.encode uses the platform default charset, so the
			// server must decode the text with that same encoding.
			object.put("content",  URLEncoder.encode(content_edit.getText().toString()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		VolleyTask task=new VolleyTask(this,AppIntefaceUrlConfig.ODDS_ADDANALYZECOMMENT);
		
		task.initPOST(object, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				
				try {
					
					JSONObject object=new JSONObject(data);
					 // Paging is reset before the reload, as in pull-down, so the reloaded first
					 // page replaces the old list instead of being added to it.
					 pageNO=1;
				     isCanLoading=true;
					listOddsReadDetailbeans.clear();
					ll_null1.setVisibility(View.GONE);
					content_edit.setText("");
					closeInput();
					     
					 getOddsReadComment();
					 
					 
					 Tips.hiddenWaitingTips(OddsReadDetailsActivity.this);
					// Shows the server's msg field as-is; optString gives an empty string when it
					// is absent.
					Tips.showTips(OddsReadDetailsActivity.this, object.optString("msg"));
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				error.printStackTrace();
				Tips.hiddenWaitingTips(OddsReadDetailsActivity.this);
				
				Tips.showTips(OddsReadDetailsActivity.this, error.getMessage());
				
			}
		});
		
	}
	
	
	
	/**
	 * 增加点赞
	 */
	public  void  getAddPraise(){
		
		JSONObject  object=new JSONObject();
		
		try {
			
			String  useid=PersonSharePreference.getUserLogInId();
			object.put("good_user_id", useid);
			object.put("analyze_user_id", useid);
			object.put("analyze_id",  oddsBean.getId());
			
		} catch (Exception e) {
		  
			e.printStackTrace();
		}
		
		
		
		VolleyTask  task=new VolleyTask(this,AppIntefaceUrlConfig.ODDS_ADDPRAISE);
		
		task.initPOST(object, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				
				
				try {
					
					JSONObject object=new JSONObject(data);
					Tips.showTips(OddsReadDetailsActivity.this, object.optString("msg"));
					
				} catch (Exception e) {
				 e.printStackTrace();
				}

			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				error.printStackTrace();
				Tips.showTips(OddsReadDetailsActivity.this, error.getMessage());
			}
		});
		

		
	}
	
	
	
	/**
	 * 增加点踩
	 */
	public void getAddStep(){
		
JSONObject  object=new JSONObject();
		
		try {
			
			
			String  useid=PersonSharePreference.getUserLogInId();
			object.put("good_user_id", useid);
			object.put("analyze_user_id", useid);
			object.put("analyze_id",  oddsBean.getId());
			
		} catch (Exception e) {
		  
			e.printStackTrace();
		}
		
		
		
		VolleyTask  task=new VolleyTask(this,AppIntefaceUrlConfig.ODDS_ADDSTEP);
		
		task.initPOST(object, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				
				
				try {
					
					JSONObject object=new JSONObject(data);
					Tips.showTips(OddsReadDetailsActivity.this, object.optString("msg"));
					
				} catch (Exception e) {
				 e.printStackTrace();
				}

			}
			
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(OddsReadDetailsActivity.this, error.getMessage());
				
			}
		});
		
		
		
		
	}

	

	@Override
	public void onClick(final View v) {
		 // Every registered click, cancel included, needs a logged-in user; when there is none,
		 // the click is replayed after login succeeds and dropped if login fails.
		 if (!PersonSharePreference.isLogInState(OddsReadDetailsActivity.this)) {

             LoginActivity.show(OddsReadDetailsActivity.this, new LoginActivity.LoginCallback() {
                 @Override
                 public void success() {
                     // The login callback is not assumed to run on the UI thread, so the view work
                     // is posted there.
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             onClickLogic(v);
                         }
                     });
                 }

                 @Override
                 public void onFail() {

                 }
             });






		} else {
			onClickLogic(v);

		}
   	}

	public void onClickLogic(View v){
		switch (v.getId()) {
			case R.id.im_zan:
				

				getAddPraise();

				break;

			case R.id.im_pen:


				getAddStep();

				break;


			case R.id.im_pinglun:

				ll_null1.setVisibility(View.VISIBLE);
				// The edit text is made focusable before focus is requested, because requestFocus
				// does nothing on a view that cannot take focus.
				content_edit.setFocusable(true);
	            content_edit.setFocusableInTouchMode(true);
	            content_edit.requestFocus();
	            content_edit.requestFocusFromTouch();
	            openInput();


				break;

			case R.id.tv_cancel:
				ll_null1.setVisibility(View.GONE);
				content_edit.setText("");
				closeInput();
				break;

			case R.id.tv_submet:
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time=System.currentTimeMillis();
					// Only an empty string is refused; text made of spaces has a length above zero
					// and is posted.
					if(content_edit.getText().toString().length()>0){
						AddOddsRead();

					}else{
						Tips.showTips(OddsReadDetailsActivity.this, "请输入评论内容！");
					}
				}else{
					last_time=System.currentTimeMillis();
				}
				break;
			default:
				break;
		}

    
   	}
	
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    /** 返回键先收起输入法，再收起评论输入框 */
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        // This tests the soft input mode stored in the window's attributes, which is the
	        // requested keyboard state, not whether the keyboard is really on screen.
	        WindowManager.LayoutParams lp = getWindow().getAttributes();
	        if (lp.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
	            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	            // lp is the window's own attribute object, so this keeps the stored mode at
	            // HIDDEN, and the next Back press moves on to closing the input bar.
	            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

	            return true;
	        }else if(ll_null1.getVisibility()==View.VISIBLE){
	        	 ll_null1.setVisibility(View.GONE);
	             
	            return true;
	        }
	    }
	    // When neither the keyboard mode nor the input bar needs closing, Back gets its default
	    // handling.
	    return super.onKeyDown(keyCode, event);
	}
	
	

}
