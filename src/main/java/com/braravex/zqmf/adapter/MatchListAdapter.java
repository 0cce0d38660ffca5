/*
 * Binds an expandable list of football matches. Each group is a ScoreGroupBean shown as a date
 * header, and its children are the ScoreBean rows returned by getData(). getChildView fills one
 * row with odds, cards, score, status and, for finished matches, the result panel. Tapping a row's
 * follow icon goes through favMatch, asking for login first when needed. favMatch flips the match
 * id in strs, and FocusMatch posts that change to the server. The holder field is shared state:
 * each getChildView call sets it, and isWangchang and favMatch act on whichever row it points to
 * at that moment.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MatchListAdapter extends BaseExpandableListAdapter {
	/**
	 * Group data for the list. Both constructors and setList replace null with an empty list, so
	 * getGroupCount returns 0 instead of throwing.
	 */
	private ArrayList<ScoreGroupBean> list = new ArrayList<ScoreGroupBean>();
	/**
	 * Ids of followed matches, matched against getGsm_match_id() when a row is bound. favMatch
	 * adds and removes ids here directly, so a list passed to setList changes along with it.
	 */
	private List<String> strs = new ArrayList<String>();
	private Context context;
	private Activity activity;
	/**
	 * Display mode set by the caller. For status "2" rows, 1 shows the "(完)" state text and 4
	 * keeps the follow icon visible. Other values take neither path.
	 */
	private int _type;
	private LayoutInflater inflater;
	/**
	 * Holder of the most recently bound child row. isWangchang and favMatch read this field rather
	 * than the view that was clicked.
	 */
	ViewHolder holder;
	private AnimationDrawable animationDrawable;

	/**
	 * The context is used for inflating, colours and animations. Click and result handlers later
	 * cast it to Activity, so it has to be one for those paths to work.
	 */
	public MatchListAdapter(ArrayList<ScoreGroupBean> list, Context context,
			int type) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<ScoreGroupBean>();
		}
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_type = type;
	}

	/**
	 * Same as the three-argument constructor, and also keeps the given Activity.
	 */
	public MatchListAdapter(ArrayList<ScoreGroupBean> list, Context context,
			Activity a, int type) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<ScoreGroupBean>();
		}
		this.context = context;
		this.activity = a;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_type = type;
	}

	/**
	 * A null strs keeps the current follow set and replaces only the group data. Both lists are
	 * stored by reference, not copied.
	 */
	public void setList(ArrayList<ScoreGroupBean> list, List<String> strs) {
		if (strs != null)
			this.strs = strs;
		setList(list);
	}

	/**
	 * Stores the new groups and calls notifyDataSetChanged so every visible header and row is
	 * bound again from the new data.
	 */
	public void setList(ArrayList<ScoreGroupBean> list) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<ScoreGroupBean>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	/**
	 * Has no range guard, unlike getGroup and getChild. getGroupView uses it for the header count
	 * and getChildView uses it to find the last row.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getData().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// An index out of range returns a new empty bean instead of throwing.
		try {
			return list.get(groupPosition);
		} catch (Exception e) {
			return new ScoreGroupBean();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Same fallback as getGroup: a bad index returns a new empty ScoreBean.
		try {
			return list.get(groupPosition).getData().get(childPosition);
		} catch (Exception e) {
			return new ScoreBean();
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Reuses the GroupViewHolder stored as the view's tag when Android hands back a recycled
		// header view.
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.match_group_item, parent,
					false);
			holder.tv_group_name=(TextView)convertView.findViewById(R.id.tv_match_group_name);
			convertView.setTag(holder);
		} else {
			try {
				holder = (GroupViewHolder) convertView.getTag();
			} catch (Exception ex) {
				ex.printStackTrace();
				holder = null;
			}
		}
		// Parses str_date as yyyy-MM-dd and builds the month text, a space, the weekday text and
		// the child count. For example, a group of 12 matches gets "(12)" appended. A date that
		// fails to parse, or a null holder, is printed in the catch and leaves the view's old
		// text.
		try {
			long timeLong=Tools.getStringToLong(list.get(groupPosition).getStr_date(), "yyyy-MM-dd");
			String strMonth=Tools.mathTimeToWeekdays(timeLong);
			String strWeek=Tools.getWeekStr(timeLong);
			String name=strMonth +" "+strWeek;
			holder.tv_group_name.setText(name+"("+getChildrenCount(groupPosition)+")");
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Looks up every subview once per inflated row and stores them in a ViewHolder tag, so
		// recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.underway_fragment_item,
					null);
			holder.favImg = (ImageView) convertView.findViewById(R.id.fav_img);
			holder.cupName = (TextView) convertView.findViewById(R.id.cup_name);
			holder.matchTime = (TextView) convertView
					.findViewById(R.id.match_time);
			holder.leftTitle = (TextView) convertView
					.findViewById(R.id.left_title);
			holder.rightTitle = (TextView) convertView
					.findViewById(R.id.right_title);
			holder.leftName = (TextView) convertView
					.findViewById(R.id.left_name);
			holder.rightName = (TextView) convertView
					.findViewById(R.id.right_name);
			holder.leftRedCard = (TextView) convertView
					.findViewById(R.id.left_red_card);
			holder.rightRedCard = (TextView) convertView
					.findViewById(R.id.right_red_card);
			holder.leftYellowCard = (TextView) convertView
					.findViewById(R.id.left_yellow_card);
			holder.rightYellowCard = (TextView) convertView
					.findViewById(R.id.right_yellow_card);
			holder.matchState = (TextView) convertView
					.findViewById(R.id.match_state);
			holder.matchResult = (TextView) convertView
					.findViewById(R.id.match_result);
			holder.unknowText = (TextView) convertView
					.findViewById(R.id.unkonw_text);
			holder.tv_minute_tag = (TextView) convertView
					.findViewById(R.id.tv_minute_tag);
			holder.tv_score2_3 = (TextView) convertView
					.findViewById(R.id.tv_score2_3);
			holder.bottom_null_view = convertView
					.findViewById(R.id.bottom_null_view);

			holder.tv_score_o1 = (TextView) convertView
					.findViewById(R.id.tv_score_o1);
			holder.tv_score_o2 = (TextView) convertView
					.findViewById(R.id.tv_score_o2);
			holder.tv_score_o3 = (TextView) convertView
					.findViewById(R.id.tv_score_o3);
			holder.tv_score_o4 = (TextView) convertView
					.findViewById(R.id.tv_score_o4);
			holder.tv_score_o5 = (TextView) convertView
					.findViewById(R.id.tv_score_o5);
			holder.tv_score_o6 = (TextView) convertView
					.findViewById(R.id.tv_score_o6);
			holder.tv_score_o7 = (TextView) convertView
					.findViewById(R.id.tv_score_o7);

			holder.tv_score_y1 = (TextView) convertView
					.findViewById(R.id.tv_score_y1);
			holder.tv_score_y2 = (TextView) convertView
					.findViewById(R.id.tv_score_y2);
			holder.tv_score_y2_1 = (TextView) convertView
					.findViewById(R.id.tv_score_y2_1);
			holder.tv_score_y3 = (TextView) convertView
					.findViewById(R.id.tv_score_y3);
			holder.tv_score_y4 = (TextView) convertView
					.findViewById(R.id.tv_score_y4);
			holder.tv_score_y5 = (TextView) convertView
					.findViewById(R.id.tv_score_y5);
			holder.tv_score_y6 = (TextView) convertView
					.findViewById(R.id.tv_score_y6);
			holder.tv_score_y7 = (TextView) convertView
					.findViewById(R.id.tv_score_y7);
			holder.ll_caiguo = (LinearLayout) convertView
					.findViewById(R.id.ll_caiguo);
			holder.iv_pptv=(ImageView)convertView.findViewById(R.id.iv_pptv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All binding runs in one try. An exception stops binding partway, and views not yet set
		// keep whatever a recycled row last showed.
		try {
			// The bottom spacer is hidden only under the last child of a group.
			if (childPosition == getChildrenCount(groupPosition) - 1) {
				holder.bottom_null_view.setVisibility(View.GONE);
			} else {
				holder.bottom_null_view.setVisibility(View.VISIBLE);
			}
			final ScoreBean bean = (ScoreBean) list.get(groupPosition).getData()
					.get(childPosition);
			// The video icon shows only for a non-null bean with a non-empty getPptv_video().
			if(bean!=null && !TextUtils.isEmpty(bean.getPptv_video())){
				holder.iv_pptv.setVisibility(View.VISIBLE);
			}else {
				holder.iv_pptv.setVisibility(View.GONE);
			}
			// Chooses the follow icon by whether this match id is in strs.
			if (strs.contains(bean.getGsm_match_id())) {
				holder.favImg.setImageResource(R.drawable.fav_focus);
			} else {
				holder.favImg.setImageResource(R.drawable.fav_02);
			}
			holder.cupName.setText(bean.getLeague_name());

			// Colour precedence: a red-league flag of 1 wins, then a non-empty lottery id gives
			// blue, and otherwise the default league colour applies.
			if (bean.getRed_league_txt() == 1) {
				holder.cupName.setTextColor(context.getResources().getColor(
						R.color.score_liansai_name_color_red));
			} else {
				if (!TextUtils.isEmpty(bean.getLottery_id())) {
					holder.cupName.setTextColor(context.getResources()
							.getColor(R.color.score_liansai_name_color_blue));
				} else {
					holder.cupName.setTextColor(context.getResources().getColor(
							R.color.score_list_liansai));
				}
			}
			// Reformats the full timestamp down to hours and minutes.
			holder.matchTime.setText(Tools.getStringToStr(
					bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
			if (bean.getOdds() != null) {
				if (bean.getOdds().getYp() != null) {
					// The left title shows the raw O3 text after the 亚 prefix, or the placeholder
					// when O3, the yp block or the whole odds block is missing.
					if (!TextUtils.isEmpty(bean.getOdds().getYp().getO3())) {
						holder.leftTitle.setText("亚:"
								+ (bean.getOdds().getYp().getO3()));
					} else {
						holder.leftTitle.setText("亚:--/--");
					}
				} else {
					holder.leftTitle.setText("亚:--/--");
				}

				if (bean.getOdds().getOp() != null) {
					// Each value goes through "#.00": "2.5" becomes "2.50" and "0.85" becomes
					// ".85", because # drops a leading zero. The placeholder replaces all three
					// only when every value is missing or not numeric, so a mixed row can show
					// "--/--" next to numbers.
					String str1 = (resultStr2(bean.getOdds().getOp().getO1(),
							"#.00"));
					String str2 = (resultStr2(bean.getOdds().getOp().getO2(),
							"#.00"));
					String str3 = (resultStr2(bean.getOdds().getOp().getO3(),
							"#.00"));
					if (str1.equals("--/--") && str2.equals("--/--")
							&& str3.equals("--/--")) {
						holder.rightTitle.setText("欧:--/--");
					} else {
						holder.rightTitle.setText("欧:" + str1 + " " + str2
								+ " " + str3);
					}
				} else {
					holder.rightTitle.setText("欧:--/--");
				}

			} else {
				holder.leftTitle.setText( "亚:--/--");
				holder.rightTitle.setText( "欧:--/--");
			}
			holder.leftName.setText(bean.getHome_name());
			holder.rightName.setText(bean.getAway_name());
			setTextView(holder.leftRedCard, bean.getHome_team_rc());
			setTextView(holder.leftYellowCard, bean.getHome_team_yc());
			setTextView(holder.rightRedCard, bean.getAway_team_rc());
			setTextView(holder.rightYellowCard, bean.getAway_team_yc());
			// Shows score_2 in parentheses, for example "(2-1)". An empty value or "0" hides the
			// view.
			setScoreTextView(holder.unknowText, bean.getScore_2());

			// Extra-time and penalty text are combined into one line. Extra time "1-1" with
			// penalties "4-3" gives "加时:[1-1]  点球:[4-3]". With penalties only, the text starts
			// with the two spaces.
			String add_time = bean.getScore_3();
			String dian_time = bean.getScore_4();
			String add_time_text = "";
			if (!TextUtils.isEmpty(add_time)) {
				add_time_text = "加时:[" + add_time + "]";
			}
			if (!TextUtils.isEmpty(dian_time)) {
				add_time_text = add_time_text + "  点球:[" + dian_time + "]";
			}
			if (!TextUtils.isEmpty(add_time_text)) {
				holder.tv_score2_3.setVisibility(View.VISIBLE);
				holder.tv_score2_3.setText(add_time_text);
			} else {
				holder.tv_score2_3.setVisibility(View.GONE);
			}
			// Status "1" shows a grey 14sp "VS" with no state text. Every other status shows the
			// score at 18sp. Both sizes are set each time because a recycled row may still carry
			// the other one.
			if ("1".equals(bean.getStatus())) {
				holder.matchState.setVisibility(View.GONE);
				holder.matchResult.setTextColor(Color.LTGRAY);
				holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				holder.matchResult.setText("VS");
				isWangchang(false);
			} else {
				holder.matchState.setVisibility(View.VISIBLE);
				if ("3".equals(bean.getStatus())) {
					if ("HT".equals(bean.getMatch_period())) {
						holder.matchState.setText("半场");
					} else {
						// A non-empty minute_extra other than "0" appends "+": minute "45" with
						// extra "2" shows "45+". The extra amount itself is not shown.
						if (!TextUtils.isEmpty(bean.getMinute_extra())
								&& !"0".equals(bean.getMinute_extra())) {
							holder.matchState.setText(bean.getMinute() + "+");
						} else {
							holder.matchState.setText(bean.getMinute());
						}
					}
					holder.matchResult.setTextColor(0xFF69982E);
					isWangchang(false);
				} else if ("2".equals(bean.getStatus())) {
					// Status "2" switches to the result-panel layout through isWangchang(true).
					// The state text shows only in mode 1.
					isWangchang(true);
					holder.matchResult.setTextColor(Color.RED);
					if(_type==1){
						holder.matchState.setVisibility(View.VISIBLE);
						holder.matchState.setText("(完)");
					}else {
						holder.matchState.setVisibility(View.GONE);
					}
				} else {
					holder.matchResult.setTextColor(0xFF69982E);
					isWangchang(false);
					holder.matchState.setText(bean.getStatus_txt());
				}
				// The top margin is changed on the existing params and then set again so the
				// layout picks up the change. The cast requires matchResult's parent to be a
				// LinearLayout.
				LinearLayout.LayoutParams matchResultParam=(LinearLayout.LayoutParams) holder.matchResult.getLayoutParams();
				matchResultParam.setMargins(0,-4,0,0);
				holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				holder.matchResult.setText(bean.getScore());
				holder.matchResult.setLayoutParams(matchResultParam);
			}
			// The blinking minute tag runs only for live rows not at half time. It checks the
			// state text set just above, so this block has to stay after the status branch.
			// Clearing the animation stops a recycled row from blinking.
			if ("3".equals(bean.getStatus())
					&& !"半场".equals(holder.matchState.getText())) {
				holder.tv_minute_tag.setVisibility(View.VISIBLE);
				Animation tag_minute_ani = AnimationUtils.loadAnimation(context,R.anim.alpha_minute);
				holder.tv_minute_tag.startAnimation(tag_minute_ani);
			} else {
				holder.tv_minute_tag.setAnimation(null);
				holder.tv_minute_tag.setVisibility(View.GONE);
			}

			// A new listener is set on every bind and holds this row's bean. Without a login,
			// LoginActivity opens first, and on success favMatch runs on the UI thread.
			holder.favImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						favMatch(bean);
					} else {
						LoginActivity.show(((Activity) context),
								new LoginActivity.LoginCallback() {

									@Override
									public void success() {
										((Activity) context)
												.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														favMatch(bean);
													}
												});
									}

									@Override
									public void onFail() {
									}
								});
					}
				}
			});

			// Fills the result panel. The panel is visible only after isWangchang(true), that is,
			// for status "2". Cells whose block is null are not touched and keep recycled text.
			ScoreBean.CaiGuosBean caiguo = bean.getCaiguo();
			if (caiguo != null) {
				if (caiguo.getOp() != null) {
					holder.tv_score_o1
							.setText(resultStr2(caiguo.getOp().getO1(), "#.00"));
					holder.tv_score_o2
							.setText(resultStr2(caiguo.getOp().getO2(), "#.00"));
					holder.tv_score_o3
							.setText(resultStr2(caiguo.getOp().getO3(), "#.00"));
				} else {
					holder.tv_score_o1.setText("--/--");
					holder.tv_score_o2.setText("--/--");
					holder.tv_score_o3.setText("--/--");
				}
				if (caiguo.getJc() != null) {
					// getJc, getJc_rq and similar arrays are read at indexes 0 to 2. A shorter
					// array throws, and the catch ends binding for this row.
					holder.tv_score_o5
							.setText((resultStr2(caiguo.getJc()[0], "#.00")));
					holder.tv_score_o6
							.setText((resultStr2(caiguo.getJc()[1], "#.00")));
					holder.tv_score_o7
							.setText((resultStr2(caiguo.getJc()[2], "#.00")));
				}
				if (caiguo.getYp() != null) {
					holder.tv_score_y1
							.setText((resultStr2(caiguo.getYp().getO1(), "#.00")));
					holder.tv_score_y2
							.setText((resultStr(caiguo.getYp().getO9())));
					holder.tv_score_y3
							.setText((resultStr2(caiguo.getYp().getO2(), "#.00")));
				}
				// The handicap label becomes, for example, "竞(-1)", or "竞(-)" when the total is
				// empty.
				String caiguo_jc_rq_total = caiguo.getJc_rq_total();
				if (TextUtils.isEmpty(caiguo_jc_rq_total)) {
					caiguo_jc_rq_total = "-";
				}
				holder.tv_score_y4.setText("竞("
						+ (caiguo_jc_rq_total + ")"));
				if (caiguo.getJc_rq() != null) {
					holder.tv_score_y5.setText(resultStr2(
							caiguo.getJc_rq()[0], "#.00"));
					holder.tv_score_y6.setText(resultStr2(
							caiguo.getJc_rq()[1], "#.00"));
					holder.tv_score_y7.setText(resultStr2(
							caiguo.getJc_rq()[2], "#.00"));
				}
				// For each odds triple, "3" marks the first cell, "1" the second and "0" the third
				// in bold red. A cell showing the placeholder is never marked. Every branch resets
				// the other two cells to black and not bold, because recycled rows may still carry
				// an earlier highlight.
				ScoreBean.CaiGuoBean caiguoben = caiguo.getCaiguo();
				if ("3".equals(caiguoben.getOp())
						&& !"--/--".equals(holder.tv_score_o1.getText())) {
					holder.tv_score_o1.setTextColor(Color.RED);
					holder.tv_score_o1.getPaint().setFakeBoldText(true);
					holder.tv_score_o2.setTextColor(Color.BLACK);
					holder.tv_score_o2.getPaint().setFakeBoldText(false);
					holder.tv_score_o3.setTextColor(Color.BLACK);
					holder.tv_score_o3.getPaint().setFakeBoldText(false);
				} else if ("1".equals(caiguoben.getOp())
						&& !"--/--".equals(holder.tv_score_o2.getText())) {
					holder.tv_score_o2.setTextColor(Color.RED);
					holder.tv_score_o2.getPaint().setFakeBoldText(true);
					holder.tv_score_o1.setTextColor(Color.BLACK);
					holder.tv_score_o1.getPaint().setFakeBoldText(false);
					holder.tv_score_o3.setTextColor(Color.BLACK);
					holder.tv_score_o3.getPaint().setFakeBoldText(false);
				} else if ("0".equals(caiguoben.getOp())
						&& !"--/--".equals(holder.tv_score_o3.getText())) {
					holder.tv_score_o3.setTextColor(Color.RED);
					holder.tv_score_o3.getPaint().setFakeBoldText(true);
					holder.tv_score_o1.setTextColor(Color.BLACK);
					holder.tv_score_o1.getPaint().setFakeBoldText(false);
					holder.tv_score_o2.setTextColor(Color.BLACK);
					holder.tv_score_o2.getPaint().setFakeBoldText(false);
				} else {
					holder.tv_score_o1.setTextColor(Color.BLACK);
					holder.tv_score_o1.getPaint().setFakeBoldText(false);
					holder.tv_score_o2.setTextColor(Color.BLACK);
					holder.tv_score_o2.getPaint().setFakeBoldText(false);
					holder.tv_score_o3.setTextColor(Color.BLACK);
					holder.tv_score_o3.getPaint().setFakeBoldText(false);
				}

				if ("3".equals(caiguoben.getJc())
						&& !"--/--".equals(holder.tv_score_o5.getText())) {
					holder.tv_score_o5.setTextColor(Color.RED);
					holder.tv_score_o5.getPaint().setFakeBoldText(true);
					holder.tv_score_o6.setTextColor(Color.BLACK);
					holder.tv_score_o6.getPaint().setFakeBoldText(false);
					holder.tv_score_o7.setTextColor(Color.BLACK);
					holder.tv_score_o7.getPaint().setFakeBoldText(false);
				} else if ("1".equals(caiguoben.getJc())
						&& !"--/--".equals(holder.tv_score_o6.getText())) {
					holder.tv_score_o6.setTextColor(Color.RED);
					holder.tv_score_o6.getPaint().setFakeBoldText(true);
					holder.tv_score_o5.setTextColor(Color.BLACK);
					holder.tv_score_o5.getPaint().setFakeBoldText(false);
					holder.tv_score_o7.setTextColor(Color.BLACK);
					holder.tv_score_o7.getPaint().setFakeBoldText(false);
				} else if ("0".equals(caiguoben.getJc())
						&& !"--/--".equals(holder.tv_score_o7.getText())) {
					holder.tv_score_o7.setTextColor(Color.RED);
					holder.tv_score_o7.getPaint().setFakeBoldText(true);
					holder.tv_score_o5.setTextColor(Color.BLACK);
					holder.tv_score_o5.getPaint().setFakeBoldText(false);
					holder.tv_score_o6.setTextColor(Color.BLACK);
					holder.tv_score_o6.getPaint().setFakeBoldText(false);
				} else {
					holder.tv_score_o5.setTextColor(Color.BLACK);
					holder.tv_score_o5.getPaint().setFakeBoldText(false);
					holder.tv_score_o6.setTextColor(Color.BLACK);
					holder.tv_score_o6.getPaint().setFakeBoldText(false);
					holder.tv_score_o7.setTextColor(Color.BLACK);
					holder.tv_score_o7.getPaint().setFakeBoldText(false);
				}

				if ("3".equals(caiguoben.getJc_rq())
						&& !"--/--".equals(holder.tv_score_y5.getText())) {
					holder.tv_score_y5.setTextColor(Color.RED);
					holder.tv_score_y5.getPaint().setFakeBoldText(true);
					holder.tv_score_y6.setTextColor(Color.BLACK);
					holder.tv_score_y6.getPaint().setFakeBoldText(false);
					holder.tv_score_y7.setTextColor(Color.BLACK);
					holder.tv_score_y7.getPaint().setFakeBoldText(false);
				} else if ("1".equals(caiguoben.getJc_rq())
						&& !"--/--".equals(holder.tv_score_y6.getText())) {
					holder.tv_score_y6.setTextColor(Color.RED);
					holder.tv_score_y6.getPaint().setFakeBoldText(true);
					holder.tv_score_y5.setTextColor(Color.BLACK);
					holder.tv_score_y5.getPaint().setFakeBoldText(false);
					holder.tv_score_y7.setTextColor(Color.BLACK);
					holder.tv_score_y7.getPaint().setFakeBoldText(false);
				} else if ("0".equals(caiguoben.getJc_rq())
						&& !"--/--".equals(holder.tv_score_y7.getText())) {
					holder.tv_score_y7.setTextColor(Color.RED);
					holder.tv_score_y7.getPaint().setFakeBoldText(true);
					holder.tv_score_y5.setTextColor(Color.BLACK);
					holder.tv_score_y5.getPaint().setFakeBoldText(false);
					holder.tv_score_y6.setTextColor(Color.BLACK);
					holder.tv_score_y6.getPaint().setFakeBoldText(false);
				} else {
					holder.tv_score_y5.setTextColor(Color.BLACK);
					holder.tv_score_y5.getPaint().setFakeBoldText(false);
					holder.tv_score_y6.setTextColor(Color.BLACK);
					holder.tv_score_y6.getPaint().setFakeBoldText(false);
					holder.tv_score_y7.setTextColor(Color.BLACK);
					holder.tv_score_y7.getPaint().setFakeBoldText(false);
				}

				// "主赢" marks the first yp cell and "客赢" the third, and both hide the middle text.
				// "走盘" shows the middle view without setting its text. Any other non-empty value
				// is shown there as text, and an empty value hides it.
				if ("主赢".equals(caiguoben.getYp())
						&& !"--/--".equals(holder.tv_score_y1.getText())) {
					holder.tv_score_y1.setTextColor(Color.RED);
					holder.tv_score_y1.getPaint().setFakeBoldText(true);
					holder.tv_score_y2_1.setVisibility(View.GONE);
					holder.tv_score_y3.setTextColor(Color.BLACK);
					holder.tv_score_y3.getPaint().setFakeBoldText(false);
				} else if ("客赢".equals(caiguoben.getYp())
						&& !"--/--".equals(holder.tv_score_y3.getText())) {
					holder.tv_score_y1.setTextColor(Color.BLACK);
					holder.tv_score_y1.getPaint().setFakeBoldText(false);
					holder.tv_score_y2_1.setVisibility(View.GONE);
					holder.tv_score_y3.setTextColor(Color.RED);
					holder.tv_score_y3.getPaint().setFakeBoldText(true);
				} else if ("走盘".equals(caiguoben.getYp())) {
					holder.tv_score_y1.setTextColor(Color.BLACK);
					holder.tv_score_y1.getPaint().setFakeBoldText(false);
					holder.tv_score_y2_1.setVisibility(View.VISIBLE);
					holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
					holder.tv_score_y3.setTextColor(Color.BLACK);
					holder.tv_score_y3.getPaint().setFakeBoldText(false);
				} else {
					holder.tv_score_y1.setTextColor(Color.BLACK);
					holder.tv_score_y1.getPaint().setFakeBoldText(false);
					holder.tv_score_y3.setTextColor(Color.BLACK);
					holder.tv_score_y3.getPaint().setFakeBoldText(false);
					if (!TextUtils.isEmpty(caiguoben.getYp())) {

						holder.tv_score_y2_1.getPaint().setFakeBoldText(
								true);
						holder.tv_score_y2_1.setVisibility(View.VISIBLE);
						holder.tv_score_y2_1.setText(caiguoben.getYp());
					} else {
						holder.tv_score_y2_1.setVisibility(View.GONE);
					}

				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Toggles the follow state. If the match is followed, it sends method 2 and removes the id;
	 * otherwise it sends method 1 and adds it. strs and the icon change at once, before the server
	 * replies, and a failure reply only shows a tip. The icon set here belongs to the holder
	 * field's row.
	 */
	private void favMatch(final ScoreBean bean){
		if (strs.contains(bean.getGsm_match_id())) {
			FocusMatch(2, 2, bean.getGsm_match_id());
			int index = strs.indexOf(bean.getGsm_match_id());
			strs.remove(index);
			holder.favImg.setImageResource(R.drawable.fav_02);
		} else {
			FocusMatch(2, 1, bean.getGsm_match_id());
			strs.add(bean.getGsm_match_id());
			holder.favImg.setImageResource(R.drawable.fav_focus);
		}
	}

	// Switches the row between the finished-match layout and the normal odds layout
	private void isWangchang(boolean is) {
		// Reads the shared holder field, so it has to run after getChildView has assigned the row
		// being bound. Both branches set every view they touch, so recycled rows are reset.
		if (is) {
			if (_type == 4) {
				holder.favImg.setVisibility(View.VISIBLE);
			} else {
				holder.favImg.setVisibility(View.GONE);
			}
			holder.ll_caiguo.setVisibility(View.VISIBLE);
			holder.leftTitle.setVisibility(View.GONE);
			holder.rightTitle.setVisibility(View.GONE);
		} else {
			holder.ll_caiguo.setVisibility(View.GONE);
			holder.favImg.setVisibility(View.VISIBLE);
			holder.leftTitle.setVisibility(View.VISIBLE);
			holder.rightTitle.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Null or empty becomes the placeholder; any other text passes through unchanged.
	 */
	private String resultStr(String str) {
		if (TextUtils.isEmpty(str)) {
			return "--/--";
		} else {
			return str;
		}
	}

	/**
	 * Parses a number and formats it with the given pattern, for example "1.9" with "#.00" gives
	 * "1.90". Empty or non-numeric input returns "--/--", which the highlight checks in
	 * getChildView read as a missing value.
	 */
	private String resultStr2(String str, String fomat) {
		if (TextUtils.isEmpty(str)) {
			return "--/--";
		} else {
			try {
				double dd = Double.parseDouble(str);
				DecimalFormat df = new DecimalFormat(fomat);
				return df.format(dd);
			} catch (Exception ex) {
				ex.printStackTrace();
				return "--/--";
			}
		}
	}

	/**
	 * Uses GONE, which collapses the view. setTextView below uses INVISIBLE, which keeps the card
	 * views' space in the layout.
	 */
	private void setScoreTextView(TextView textView, String str) {
		if (!TextUtils.isEmpty(str)) {
			if ("0".equals(str)) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setVisibility(View.VISIBLE);
				textView.setText("(" + str + ")");
			}
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	/**
	 * Empty text and "0" hide the card count but keep its space, so rows with and without cards
	 * take the same width.
	 */
	private void setTextView(TextView textView, String str) {
		if (!TextUtils.isEmpty(str)) {
			if ("0".equals(str)) {
				textView.setVisibility(View.INVISIBLE);
			} else {
				textView.setVisibility(View.VISIBLE);
				textView.setText(str);
			}
		} else {
			textView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * One instance per inflated child view, kept as that view's tag and also referenced by the
	 * adapter's holder field.
	 */
	class ViewHolder {
		public TextView cupName;
		public TextView matchTime;
		public TextView leftTitle;
		public TextView rightTitle;
		public TextView unknowText;
		public TextView leftName;
		public TextView rightName;
		public TextView leftRedCard;
		public TextView rightRedCard;
		public TextView matchState;
		public TextView matchResult;
		public TextView rightYellowCard;
		public TextView leftYellowCard;
		public View nullView;
		public ImageView favImg;
		private TextView tv_minute_tag;
		private TextView tv_score2_3;

		public TextView tv_score_o1;
		public TextView tv_score_o2;
		public TextView tv_score_o3;
		public TextView tv_score_o4;
		public TextView tv_score_o5;
		public TextView tv_score_o6;
		public TextView tv_score_o7;

		public TextView tv_score_y1;
		public TextView tv_score_y2;
		public TextView tv_score_y2_1;
		public TextView tv_score_y3;
		public TextView tv_score_y4;
		public TextView tv_score_y5;
		public TextView tv_score_y6;
		public TextView tv_score_y7;
		private View bottom_null_view;
		private LinearLayout ll_caiguo;
		private ImageView iv_pptv;
	}

	/**
	 * Adds type, method and match_id only when they are positive or non-empty. The push-time text
	 * maps to expires: "1天" gives 1, "3天" gives 3, "1周" gives 7, "1个月" gives 30, and "永久" or any
	 * other non-empty text gives -1. Empty text leaves out expires entirely.
	 */
	private void FocusMatch(int match_type, int match_method,
			String match_id) {
		JSONObject data = new JSONObject();
		final int method = match_method;
		try {
			if (match_type > 0) {
				data.put("type", match_type);
			}
			if (match_method > 0) {
				data.put("method", match_method);
			}
			if (!TextUtils.isEmpty(match_id)) {
				data.put("match_id", match_id);
			}
			data.put("user_id", PersonSharePreference.getUserLogInId());
			String expire_time = PersonSharePreference.getPushTimeText();
			int expire_date = -1;
			if ("1天".equals(expire_time)) {
				expire_date = 1;
			} else if ("3天".equals(expire_time)) {
				expire_date = 3;
			} else if ("1周".equals(expire_time)) {
				expire_date = 7;
			} else if ("1个月".equals(expire_time)) {
				expire_date = 30;
			} else if ("永久".equals(expire_time)) {
			}
			if (!TextUtils.isEmpty(expire_time)) {
				data.put("expires", expire_date);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sends the request as a POST. On success, msg_code "9004" shows the follow or unfollow
		// tip and posts "focus_mothod_" plus the method on EventBus. Any other code shows the
		// matching failure tip, and a parse error or network failure is only printed.
		new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL)
				.initPOST(data, true, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							ObjectMapper om = new ObjectMapper();
							BaseBean bb = om.readValue(result, BaseBean.class);
							if (bb.getMsg_code().equals("9004")) {
								if (method == 1) {
									Tips.showTips(((Activity) context),
											"已关注成功");
								} else {
									Tips.showTips(((Activity) context),
											"已取消关注");
								}
								EventBus.getDefault().post(
										"focus_mothod_" + method);
							} else {
								if (method == 1) {
									Tips.showTips(((Activity) context),
											"关注失败");
								} else {
									Tips.showTips(((Activity) context),
											"取消关注失败");
								}

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
					}
				});
		// Runs right after the request is queued, without waiting for a reply, so rows rebind
		// straight away from the updated strs.
		notifyDataSetChanged();
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child is selectable, so the list's child click events fire for all rows.
		return true;
	}

	/**
	 * Tag object for a recycled group header view, holding its title TextView.
	 */
	class GroupViewHolder {
		public TextView tv_group_name;
	}

}
