/*
 * Draws the line-ups of two teams as badges, each a shirt number on top of the team crest, so the
 * home side fills the left half of the view and the away side is mirrored into the right half.
 * setFormats stores the per-line player lists and setLocationValue sets the drawing box. setQyImg
 * starts the crest downloads, whose Glide targets store the drawable and request a redraw. onDraw
 * then runs drawLeft and drawRight, which turn each player into a bitmap through getTextView and
 * place it by the line-spacing and vertical-slot arithmetic in getLeftPy and getRightPy. Until
 * setFormats has supplied lists, each draw method throws inside its own try and draws nothing.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MatchView extends View {
	
	private Context mContext;
	private Bitmap bitmap;
	private Paint paint = new Paint();
	/**
	 * Defaults used until setLocationValue supplies the real box; the worked examples below use
	 * width 700, height 316 and marginLeft 10.
	 */
	private int height = 316; // 阵位图标的最大高度
	private int width = 700; // 阵位图标的最大宽度
	private int marginLeft = 10; // 阵位图标的margin
	private ArrayList<ArrayList<FormatBean>> leftList , rightList;
	/**
	 * Badge edge in pixels, used both for bitmap size and for centring; it must be initialised
	 * before the Glide targets further down, which it is because field initialisers run in
	 * declaration order.
	 */
	private int circle_width = DeviceUtil.dip2px(30f);//图标的宽
	private String[] home_postion,away_postion;
	View player_view ;
	private int last_d1_dis = 0;
	public MatchView(Context context){
		super(context);
		mContext = context ;
		initview(context);
	}
	
	public MatchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context ;
		initview(context);
	}
	
	private void initview(Context context){
		paint.setColor(Color.WHITE);
	}	
	
	/**
	 * Inflates a fresh badge layout on every call and overwrites player_view, so each returned
	 * view belongs to one player. The background is the downloaded crest when one has arrived,
	 * otherwise the bundled home or away drawable.
	 */
	private View getTextView(boolean is_home,String text){
    	player_view = LayoutInflater.from(mContext).inflate(R.layout.player_penalty_item, null,false);
    	ImageView iv = (ImageView)player_view.findViewById(R.id.iv_player_qy);
    	TextView tv = (TextView)player_view.findViewById(R.id.tv_player_number);
    	tv.setTextColor(getContext().getResources().getColor(R.color.white));
    	tv.setText(text);
    	if(is_home){
    		if(home_drawable!=null){
    			iv.setBackgroundDrawable(home_drawable);
    		}else{
    			iv.setBackgroundResource(R.drawable.format_home_bg_1);
    		}
    	}else{
    		if(away_drawable!=null){
    			iv.setBackgroundDrawable(away_drawable);
    		}else{
    			iv.setBackgroundResource(R.drawable.format_away_bg_1);
    		}
    	}
    	return player_view;
	}
	
	/**
	 * Top y of the badge at index in one line, where p_y is the slot spacing chosen by drawLeft.
	 * In an even-sized line the position_y code picks one of four fixed slots (L=0, CL=1, CR=2,
	 * R=3), so a two-man line tagged CL and CR sits in the middle two slots instead of the top
	 * two. Example: p_y 63 and a 90-pixel badge put CL at 63+63-45=81. Odd-sized lines and unknown
	 * codes fall back to index order.
	 */
	private int getLeftPy(ArrayList<FormatBean> list,int p_y,int index){
		int py = 0;
		int size = list.size();
		if(size%2==0){
			py = index*p_y+p_y-circle_width/2;
			String post = list.get(index).getPosition_y();
			if(post!=null&&post.equals("L")){
				py = 0*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("CL")){
				py = 1*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("CR")){
				py = 2*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("R")){
				py = 3*p_y+p_y-circle_width/2;
			}
		}else{
			py = index*p_y+p_y-circle_width/2;
		}
		return py;
	}
	
	/**
	 * Mirror of getLeftPy with the slot order reversed (R=0 … L=3), so a player tagged L is drawn
	 * at the top for the left team and at the bottom for the right team, as if both sides were
	 * facing each other.
	 */
	private int getRightPy(ArrayList<FormatBean> list,int p_y,int index){
		int py = 0;
		int size = list.size();
		if(size%2==0){
			py = index*p_y+p_y-circle_width/2;
			String post = list.get(index).getPosition_y();
			if(post!=null&&post.equals("R")){
				py = 0*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("CR")){
				py = 1*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("CL")){
				py = 2*p_y+p_y-circle_width/2;
			}else if(post!=null&&post.equals("L")){
				py = 3*p_y+p_y-circle_width/2;
			}
		}else{
			py = index*p_y+p_y-circle_width/2;
		}
		return py;
	}
	
	private Drawable home_drawable,away_drawable;
	private String s_home_img,s_away_img;
	/**
	 * Square circle_width request, so Glide delivers the crest at badge size; postInvalidate makes
	 * onDraw run again so every badge picks up the new home_drawable.
	 */
	private SimpleTarget target = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
		@Override
		public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
			try {
				home_drawable = resource;
				Logger.i("info", "=====SimpleTarget=执行到了啊 啊==");
				postInvalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private SimpleTarget target2 = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
		@Override
		public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
			try {
				away_drawable = resource;
				postInvalidate();
				Logger.i("info", "=====SimpleTarget=target2=执行到了啊 啊==");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
    /**
     * For each team, a non-empty URL is loaded through Glide with the bundled crest as placeholder
     * and error image, and an empty URL sets the bundled crest directly.
     */
    private void setImageView(boolean isHome){
		if(!TextUtils.isEmpty(s_home_img)){
			GlideImageUtil.getInstance().getGlide(mContext).load(s_home_img)
					.placeholder(R.drawable.format_home_bg_1)
					.error(R.drawable.format_home_bg_1)
					.into(target);
		}else{
			try {
				home_drawable = getResources().getDrawable(R.drawable.format_home_bg_1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(!TextUtils.isEmpty(s_away_img)){
			GlideImageUtil.getInstance().getGlide(mContext).load(s_away_img)
					.placeholder(R.drawable.format_away_bg_1)
					.error(R.drawable.format_away_bg_1)
					.into(target2);
		}else{
			away_drawable = getResources().getDrawable(R.drawable.format_away_bg_1);
		}
	}
	
	public void setFormats(ArrayList<ArrayList<FormatBean>> left_list,
			ArrayList<ArrayList<FormatBean>> right_list, 
			String[] home_postion,String[] away_postion){
		this.leftList = left_list;
		this.rightList = right_list;
		this.home_postion = home_postion;
		this.away_postion = away_postion;
	}
	
	/**
	 * Storing both URLs and then starting the loads at once means a later call replaces the crests
	 * once the new downloads finish.
	 */
	public void setQyImg(String s_home_img,String s_away_img){
		this.s_home_img = s_home_img;
		this.s_away_img = s_away_img;
		setImageView(false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		drawLeft(canvas, leftList);
		drawRight(canvas, rightList);
	}
	
	/**
	 * Entry 0 of the list is taken as the goalkeeper line, and only its first player is drawn.
	 * With width 700 and a 90-pixel badge, the keeper goes at x=10+45-30=25 and y=158-45=113.
	 */
	private void drawLeft(Canvas canvas, ArrayList<ArrayList<FormatBean>> list) {
		try {
			bitmap = Tools.textview2bitmap(getTextView(true, list.get(0).get(0).getShirtnumber()),circle_width);
			Logger.i("info", "======drawLeft=marginLeft="+marginLeft+";width="+width+";;;===circle_width="+circle_width);
			Logger.i("info", "======drawLeft=width="+(marginLeft+width*46/710 - circle_width / 3) +";;;===height="+(height / 2 - circle_width / 2));
			canvas.drawBitmap(bitmap, marginLeft+width*46/710 - circle_width / 3, height / 2 - circle_width / 2,paint);
			// The first outfield line starts at 118/710 of the width (116 for width 700), and the
			// remaining lines share the space up to the halfway line. With four entries, line_dis
			// is (350-116)/3=78, giving x 116, 194 and 272. With only one entry the divisor is
			// zero; the exception is caught and only the keeper stays drawn.
			last_d1_dis = 118*width/710;
			int line_dis = (width / 2 - last_d1_dis) / (list.size() - 1);
			Logger.i("info", "==最后一个后卫后=="+last_d1_dis+"=line_dis="+line_dis);
			for(int i =1 ; i < list.size(); i++) {
				ArrayList<FormatBean> temp = list.get(i);
				int p_x = last_d1_dis + (i - 1) * line_dis;
				int p_y = 0;
				// Even-sized lines always use a five-way split (316/5=63) so that the four named
				// slots in getLeftPy exist. Odd-sized lines are spread evenly, e.g. three players
				// give spacing 316/4=79.
				if(temp.size()%2 == 0){
					p_y = height / 5;
				}else{
					p_y = height / (temp.size() + 1);
				}
				for(int y = 0; y < temp.size(); y++) {
					int py = getLeftPy(temp, p_y, y);
					Logger.i("info", "====getShirtnumber="+temp.get(y).getShirtnumber()+";p_x="+p_x+";p_y="+py);
					bitmap = Tools.textview2bitmap(getTextView(true, temp.get(y).getShirtnumber()),circle_width);
					canvas.drawBitmap(bitmap, p_x, py, paint);
				}
			}
			if(bitmap!=null){
				bitmap.recycle();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same layout as drawLeft reflected about the vertical centre line. For the keeper, width 700
	 * and a 90-pixel badge give x=700-10-45-45=600.
	 */
	private void drawRight(Canvas canvas, ArrayList<ArrayList<FormatBean>> list) {
		try {
			bitmap = Tools.textview2bitmap(getTextView(false, list.get(0).get(0).getShirtnumber()),circle_width);
			Logger.i("info", "======drawright=width="+(width-marginLeft+width * 46 / 710 - circle_width / 3) +";;;===height="+(height / 2 - circle_width / 2));
			canvas.drawBitmap(bitmap, width-marginLeft-width * 46 / 710 - circle_width / 2, height / 2 - circle_width / 2,paint);
			last_d1_dis = 118*width/710;
			int line_dis = (width / 2 - last_d1_dis) / (list.size() - 1);
			Logger.i("info", "==最后一个后卫后=="+last_d1_dis+"=line_dis="+line_dis);
			for(int i =1 ; i < list.size(); i++) {
				ArrayList<FormatBean> temp = list.get(i);
				// Subtracting circle_width puts the badge's right edge, not its left, at the
				// mirrored distance from the right border. The first line therefore lands at
				// 700-116-90=494.
				int p_x = width - (last_d1_dis + (i - 1) * line_dis) - circle_width;
				int p_y = 0;
				if(temp.size()%2 == 0) {
					p_y = height / 5;
				} else {
					p_y = height / (temp.size() + 1);
				}
				for(int y = 0; y < temp.size(); y++) {
					int py = getRightPy(temp, p_y, y);
					bitmap = Tools.textview2bitmap(getTextView(false, temp.get(y).getShirtnumber()),circle_width);
					Logger.i("info", "====getShirtnumber="+list.get(i).get(y).getShirtnumber()+";p_x="+p_x+";p_y="+py);
					canvas.drawBitmap(bitmap, p_x, py, paint);
				}
			}
			if(bitmap!=null){
				bitmap.recycle();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**按门将加三条线绘制的阵位图*/
	public void drawLeft3(Canvas canvas,ArrayList<FormatBean> goal_list,
			ArrayList<FormatBean> f_list,
			ArrayList<FormatBean> m_list,
			ArrayList<FormatBean> b_list) {
		try {
			String text = goal_list.get(0).getShirtnumber();
			bitmap = Tools.textview2bitmap(getTextView(true, text));
			canvas.drawBitmap(bitmap, (int) (marginLeft + width / 2 * 0.12) - 14 - 19, height / 2 - 17,paint);
			// ///////划前锋
			int p_y = height / (b_list.size() + 1);
			for(int i = 0; i < b_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(true, b_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - 17, p_y * (i + 1) - 17, paint);
			}
			// ///////划中场
			int p_x = (int) (marginLeft + width / 2 * 0.26);
			// The middle and back lines step back from the front line by one and two thirds of the
			// distance between p_x and halfway. For width 700, p_x=101, d1_temp=83 and
			// d2_temp=166, so they sit at x 197 and 114.
			int d1_temp = 1 * (width / 2 - p_x) / 3;
			int d2_temp = 2 * ((width / 2 - p_x) / 3);
			p_y = height / (m_list.size() + 1);
			for(int i = 0; i < m_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(true, m_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - d1_temp - 17,p_y * (i + 1) - 17, paint);
			}
			// ///////划后卫
			p_y = height / (f_list.size() + 1);
			for(int i = 0; i < f_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(true, f_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - d2_temp - 17,p_y * (i + 1) - 17, paint);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Right-hand counterpart of drawLeft3. Offsets are added to the half-width instead of
	 * subtracted, and p_x uses 24% rather than 26%.
	 */
	public void drawRight3(Canvas canvas,ArrayList<FormatBean> goal_list,
			ArrayList<FormatBean> f_list,
			ArrayList<FormatBean> m_list,
			ArrayList<FormatBean> b_list) {
		try {
			// ///////划门将
			bitmap = Tools.textview2bitmap(getTextView(false, goal_list.get(0).getShirtnumber()));
			canvas.drawBitmap(bitmap, width - marginLeft - (int) (width / 2 * 0.18) + 10, height / 2 - 17,paint);
			// ///////划前锋
			int p_y = height / (b_list.size() + 1);
			for(int i = 0; i < b_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(false, b_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) - 17, p_y * (i + 1) - 17, paint);
			}
			// ///////划后卫
			int p_x = (int) (marginLeft + width / 2 * 0.24);
			int d1_temp = 1 * (width / 2 - p_x) / 3;
			int d2_temp = 2 * ((width / 2 - p_x) / 3);
			p_y = height / (f_list.size() + 1);
			for(int i = 0; i < f_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(false, f_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) + d2_temp - 17,p_y * (i + 1) - 17, paint);
			}
			// ///////划中场
			p_y = height / (m_list.size() + 1);
			for(int i = 0; i < m_list.size(); i++) {
				bitmap = Tools.textview2bitmap(getTextView(false, m_list.get(i).getShirtnumber()));
				canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) + d1_temp - 17,p_y * (i + 1) - 17, paint);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void removeAllView(){
	}

	/**
	 * Sets the drawing box read by every draw method. It triggers no redraw, so it has to be
	 * called before the view is next drawn.
	 */
	public void setLocationValue(int padding_top, int margin_left,int p_height, int p_width) {
		this.marginLeft = margin_left;
		this.height = p_height;
		this.width = p_width;
		Logger.i("info", "=====marginLeft="+marginLeft+"====height="+p_height+"==width="+p_width);
	}
}
