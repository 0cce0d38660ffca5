/*
 * Shows a side-by-side standings comparison for a home and an away team, filling an overall row
 * and a venue row for each side from either score standings (AnalysisScore) or odds records
 * (AnalysisOdds). Callers may store team names with setHomeAway(EPTeamNameBean), choose the data
 * kind with setLostVisible, and then pass data to a setValue overload whose tab argument picks the
 * form list (1) or the total list (2). The last data of each kind is kept in a field, so the
 * ChooseView tab switch can redraw it for the other tab without the caller. Each team section is
 * hidden or shown depending on which of its overall values are null or zero, and that visibility
 * carries over between calls.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

public class EventPointRankChildView extends RelativeLayout{
	/**
	 * Header cells; setY, setZ, setS and setRate write into some of these, and setLostVisible
	 * toggles tv_analysis_lose.
	 */
	private TextView tv_analysis_zk,tv_analysis_pm,tv_analysis_s,tv_analysis_p,tv_analysis_f
	,tv_analysis_d,tv_analysis_lose;
	/**
	 * Home rows, written by the setHomeTeam methods: suffix 1 is the overall row and suffix 2 the
	 * venue row. The tv_f_ sets below are the matching away rows. In each row the cells hold the
	 * label, the rank, won/draw/lost (or win/draw/fail), goals for (or win percent) and goals
	 * against.
	 */
	private TextView tv_z_z1,tv_z_pm1,tv_z_s1,tv_z_p1,tv_z_f1,tv_z_d1,tv_z_lose1;
	private TextView tv_z_z2,tv_z_pm2,tv_z_s2,tv_z_p2,tv_z_f2,tv_z_d2,tv_z_lose2;
	private TextView tv_f_z1,tv_f_pm1,tv_f_s1,tv_f_p1,tv_f_f1,tv_f_d1,tv_f_lose1;
	private TextView tv_f_z2,tv_f_pm2,tv_f_s2,tv_f_p2,tv_f_f2,tv_f_d2,tv_f_lose2;
	private ChooseView evp_radio;
	private TextView tv_analysis_home;
	private TextView tv_analysis_away;
	/**
	 * Inflating with attachToRoot true returns the root, so this refers to the same object as this
	 * view.
	 */
	private View view;
	/**
	 * Set only by setHomeAway(EPTeamNameBean); its names reach the screen on the next setValue
	 * call, not at once.
	 */
	private EPTeamNameBean team;
	private Context context;
	/**
	 * Read by the tab listener: 1 redraws the cached odds data, and any other value redraws the
	 * cached score data. Only setLostVisible changes it.
	 */
	private int type=0;
	private RelativeLayout rl_analysis_rank_home;
	private RelativeLayout rl_analysis_rank_away;
	/**
	 * The last data passed to setValue, reused by the tab listener. It stays null until the first
	 * setValue of that kind, so tab clicks before then do nothing.
	 */
	private AnalysisMatch.AnalysisOdds analysisOdd;
	private AnalysisMatch.AnalysisScore analysisScore;
	
	public EventPointRankChildView(Context context) {
		super(context);
		this.context=context;
		init(context);
	}
	
	public EventPointRankChildView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		init(context);
	}
	
	/**
	 * Inflates the layout into this view, wires the two-tab chooser and then caches every cell.
	 * The listener uses the cells only on later clicks, by which time init has finished finding
	 * them.
	 */
	private void init(final Context context) {
		LayoutInflater inflater=LayoutInflater.from(context);
		view = inflater.inflate(R.layout.score_new_league_rank_child,this,true);
		
		evp_radio=(ChooseView)view.findViewById(R.id.evp_radio);
		ArrayList<String> chooseList=new ArrayList<>();
		chooseList.add("近6场");
		chooseList.add("全部");
		evp_radio.setTitles(chooseList);
		// Position 0 redraws with tab 1 (the form list) and position 1 with tab 2 (the total
		// list). The two-argument overloads are used, so no outer view is shown or hidden on a
		// click.
		evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
			
			@Override
			public void onClick(int position) {
				switch (position) {
				case 0:
					if (type==1) {
						if (analysisOdd!=null) {
							setValue(analysisOdd, 1);
						}
					}else {
						if (analysisScore!=null) {
							setValue(analysisScore, 1);
						}
					}
					break;
					
				case 1:
					if (type==1) {
						if (analysisOdd!=null) {
							setValue(analysisOdd, 2);
						}
					}else {
						if (analysisScore!=null) {
							setValue(analysisScore, 2);
						}
					}
					break;

				default:
					break;
				}
			}
		});
		
		tv_analysis_zk=(TextView)view.findViewById(R.id.tv_analysis_zk);
		tv_analysis_pm=(TextView)view.findViewById(R.id.tv_analysis_pm);
		tv_analysis_s=(TextView)view.findViewById(R.id.tv_analysis_s);
		tv_analysis_p=(TextView)view.findViewById(R.id.tv_analysis_p);
		tv_analysis_f=(TextView)view.findViewById(R.id.tv_analysis_f);
		tv_analysis_d=(TextView)view.findViewById(R.id.tv_analysis_d);
		tv_analysis_lose=(TextView)view.findViewById(R.id.tv_analysis_lose);

		tv_z_z1=(TextView)view.findViewById(R.id.tv_z_z1);
		tv_z_pm1=(TextView)view.findViewById(R.id.tv_z_pm1);
		tv_z_s1=(TextView)view.findViewById(R.id.tv_z_s1);
		tv_z_p1=(TextView)view.findViewById(R.id.tv_z_p1);
		tv_z_f1=(TextView)view.findViewById(R.id.tv_z_f1);
		tv_z_d1=(TextView)view.findViewById(R.id.tv_z_d1);
		tv_z_lose1=(TextView)view.findViewById(R.id.tv_z_lose1);

		tv_z_z2=(TextView)view.findViewById(R.id.tv_z_z2);
		tv_z_pm2=(TextView)view.findViewById(R.id.tv_z_pm2);
		tv_z_s2=(TextView)view.findViewById(R.id.tv_z_s2);
		tv_z_p2=(TextView)view.findViewById(R.id.tv_z_p2);
		tv_z_f2=(TextView)view.findViewById(R.id.tv_z_f2);
		tv_z_d2=(TextView)view.findViewById(R.id.tv_z_d2);
		tv_z_lose2=(TextView)view.findViewById(R.id.tv_z_lose2);

		tv_f_z1=(TextView)view.findViewById(R.id.tv_f_z1);
		tv_f_pm1=(TextView)view.findViewById(R.id.tv_f_pm1);
		tv_f_s1=(TextView)view.findViewById(R.id.tv_f_s1);
		tv_f_p1=(TextView)view.findViewById(R.id.tv_f_p1);
		tv_f_f1=(TextView)view.findViewById(R.id.tv_f_f1);
		tv_f_d1=(TextView)view.findViewById(R.id.tv_f_d1);
		tv_f_lose1=(TextView)view.findViewById(R.id.tv_f_lose1);

		tv_f_z2=(TextView)view.findViewById(R.id.tv_f_z2);
		tv_f_pm2=(TextView)view.findViewById(R.id.tv_f_pm2);
		tv_f_s2=(TextView)view.findViewById(R.id.tv_f_s2);
		tv_f_p2=(TextView)view.findViewById(R.id.tv_f_p2);
		tv_f_f2=(TextView)view.findViewById(R.id.tv_f_f2);
		tv_f_d2=(TextView)view.findViewById(R.id.tv_f_d2);
		tv_f_lose2=(TextView)view.findViewById(R.id.tv_f_lose2);
		
		tv_analysis_home=(TextView)view.findViewById(R.id.tv_analysis_home);
		tv_analysis_away=(TextView)view.findViewById(R.id.tv_analysis_away);
		
		rl_analysis_rank_home=(RelativeLayout)view.findViewById(R.id.rl_analysis_rank_home);
		rl_analysis_rank_away=(RelativeLayout)view.findViewById(R.id.rl_analysis_rank_away);
	}
	
	/**
	 * These four setters each write one header cell directly: setY fills tv_analysis_s, setZ
	 * tv_analysis_p, setS tv_analysis_f and setRate tv_analysis_d.
	 */
	public void setY(String value) {
		tv_analysis_s.setText(value);
	}
	public void setZ(String value) {
		tv_analysis_p.setText(value);
	}
	public void setS(String value) {
		tv_analysis_f.setText(value);
	}
	public void setRate(String value) {
		tv_analysis_d.setText(value);
	}
	/**
	 * Applies one visibility to the goals-against column in the header and in all four rows. It
	 * also records which cached data tab clicks redraw, so call it before the user can switch
	 * tabs.
	 */
	public void setLostVisible(int visibility,int type) {
		this.type=type;
		tv_analysis_lose.setVisibility(visibility);
		tv_z_lose1.setVisibility(visibility);
		tv_z_lose2.setVisibility(visibility);
		tv_f_lose1.setVisibility(visibility);
		tv_f_lose2.setVisibility(visibility);
	}
	/**
	 * analysisScore must be non-null, because getTotal is called on it at once. Tab 1 reads the
	 * form lists and tab 2 the total lists. Each side is filled only when its list holds exactly
	 * two rows: index 0 is the overall row and index 1 the venue row. Any other size leaves that
	 * side's cells as they were. The optional outer view is made visible; for tab 1 only when form
	 * exists, for tab 2 before total is checked.
	 */
	public void setValue(AnalysisMatch.AnalysisScore analysisScore,int tab,EventPointRankChildView view) {
		this.analysisScore=analysisScore;
		AnalysisMatch.AnalysisScoreChild total=analysisScore.getTotal();
		AnalysisMatch.AnalysisScoreChild form=analysisScore.getForm();
		analysisScore.getTips();
		switch (tab) {
		case 1:
			if (form!=null) {
				if (view!=null) {
					view.setVisibility(View.VISIBLE);
				}
				List<AnalysisMatch.AnalysisScoreTeam> home=form.getHome();
				List<AnalysisMatch.AnalysisScoreTeam> away=form.getAway();
				AnalysisMatch.AnalysisScoreTeam homeAll=null;
				AnalysisMatch.AnalysisScoreTeam awayAll=null;
				if (home!=null&&home.size()==2) {
					homeAll=home.get(0);
					AnalysisMatch.AnalysisScoreTeam homeAtHome=home.get(1);
					// Hides the whole home section when the overall row has no rank, no losses and
					// no goals against. Nothing in this method shows it again, so it stays hidden
					// on later score calls unless setRelativeHome is called.
					if (homeAll!=null&&homeAll.getRank()==null&&homeAll.getMatches_lost()==null&&homeAll.getGoals_against()==null) {
						setRelativeHome(View.GONE);
					}
					setHomeTeam1(homeAll);
					setHomeTeam2(homeAtHome);
				}
				
				if (away!=null&&away.size()==2) {
					awayAll=away.get(0);
					AnalysisMatch.AnalysisScoreTeam awayAtAway=away.get(1);
					// The away test for the form list checks only rank and goals against, not
					// losses.
					if (awayAll!=null&&awayAll.getRank()==null&&awayAll.getGoals_against()==null) {
						setRelativeAway(View.GONE);
					}
					setAwayTeam1(awayAll);
					setAwayTeam2(awayAtAway);
				}
				if (homeAll!=null&&awayAll!=null) {
					setTextColor(tv_z_pm1, tv_f_pm1, homeAll.getRank(), awayAll.getRank());
					setTextColor(tv_z_s1, tv_f_s1, homeAll.getMatches_won(), awayAll.getMatches_won());
					setTextColor(tv_z_p1, tv_f_p1, homeAll.getMatches_draw(), awayAll.getMatches_draw());
					setTextColor(tv_z_f1, tv_f_f1, homeAll.getMatches_lost(), awayAll.getMatches_lost());
					setTextColor(tv_z_d1, tv_f_d1, homeAll.getGoals_pro(), awayAll.getGoals_pro());
					setTextColor(tv_z_lose1, tv_f_lose1, homeAll.getGoals_against(), awayAll.getGoals_against());
				}
			}
			break;
		case 2:
			if (view!=null) {
				view.setVisibility(View.VISIBLE);
			}
			if (total!=null) {
				List<AnalysisMatch.AnalysisScoreTeam> home=total.getHome();
				List<AnalysisMatch.AnalysisScoreTeam> away=total.getAway();
				AnalysisMatch.AnalysisScoreTeam homeAll=null;
				AnalysisMatch.AnalysisScoreTeam awayAll=null;
				if (home!=null&&home.size()==2) {
					homeAll=home.get(0);
					AnalysisMatch.AnalysisScoreTeam homeAtHome=home.get(1);
					// For the total list, the home section is hidden when rank and losses are both
					// null; goals against is not checked.
					if (homeAll!=null&&homeAll.getRank()==null&&homeAll.getMatches_lost()==null) {
						setRelativeHome(View.GONE);
					}
					setHomeTeam1(homeAll);
					setHomeTeam2(homeAtHome);
				}
				if (away!=null&&away.size()==2) {
					awayAll=away.get(0);
					AnalysisMatch.AnalysisScoreTeam awayAtAway=away.get(1);
					if (awayAll!=null&&awayAll.getRank()==null&&awayAll.getMatches_lost()==null) {
						setRelativeAway(View.GONE);
					}
					setAwayTeam1(awayAll);
					setAwayTeam2(awayAtAway);
				}
				if (homeAll!=null&&awayAll!=null) {
					setTextColor(tv_z_pm1, tv_f_pm1, homeAll.getRank(), awayAll.getRank());
					setTextColor(tv_z_s1, tv_f_s1, homeAll.getMatches_won(), awayAll.getMatches_won());
					setTextColor(tv_z_p1, tv_f_p1, homeAll.getMatches_draw(), awayAll.getMatches_draw());
					setTextColor(tv_z_f1, tv_f_f1, homeAll.getMatches_lost(), awayAll.getMatches_lost());
					setTextColor(tv_z_d1, tv_f_d1, homeAll.getGoals_pro(), awayAll.getGoals_pro());
					setTextColor(tv_z_lose1, tv_f_lose1, homeAll.getGoals_against(), awayAll.getGoals_against());
				}		
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Fills the cells first and then applies the stored team names. Tab clicks go through here, so
	 * the names set by setHomeAway(EPTeamNameBean) are rewritten on every score redraw.
	 */
	public void setValue(AnalysisMatch.AnalysisScore analysisScore,int tab) {
		setValue(analysisScore, tab, null);
		if (team!=null) {
			setHomeAway(team.getHome_name(), team.getAway_name());
		}
	}
	private void setTextColor(TextView home,TextView away,String value1,String value2) {
	}
	private void setTextColorDouble(TextView home,TextView away,String value1,String value2) {
		try {
			if (!TextUtils.isEmpty(value1)&&!TextUtils.isEmpty(value2)) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A null name leaves the current text in place, while an empty string clears it.
	 */
	public void setHomeAway(String home,String away) {
		if (home!=null) {
			tv_analysis_home.setText(home);
		}
		if (away!=null) {
			tv_analysis_away.setText(away);
		}
	}
	
	/**
	 * Unlike the score overload, this one writes the team names before the data. Numbers are ints
	 * turned into text with +"", and a null row is drawn as zeros instead of keeping the old text.
	 */
	public void setValue(AnalysisMatch.AnalysisOdds analysisOdd,int tab,EventPointRankChildView view) {
		this.analysisOdd=analysisOdd;
		if (team!=null) {
			setHomeAway(team.getHome_name(), team.getAway_name());
		}
		AnalysisMatch.AnalysisOddsList total=analysisOdd.getTotal();
		AnalysisMatch.AnalysisOddsList form=analysisOdd.getForm();
		
		switch (tab) {
		case 1:
			if (form!=null) {
				List<AnalysisMatch.AnalysisOddsChild> home2=form.getHome();
				List<AnalysisMatch.AnalysisOddsChild> away2=form.getAway();
				AnalysisMatch.AnalysisOddsChild homeAll=null;
				AnalysisMatch.AnalysisOddsChild awayAll=null;
				if (view!=null) {
					view.setVisibility(View.VISIBLE);
				}
				if (home2!=null&&home2.size()==2) {
					homeAll=home2.get(0);
					AnalysisMatch.AnalysisOddsChild homeAtHome=home2.get(1);
					int homeAllFail=-1;
					if (homeAll!=null&&homeAll.getRank()==0) {
						homeAllFail=homeAll.getFail();
					}
					// Shows the home section only when rank, fail and team id are all 0. For
					// example, 0/0/0 makes it VISIBLE, and any nonzero value leaves the section as
					// it was.
					if (homeAll!=null&&homeAll.getRank()==0&&homeAll.getFail()==0&&homeAll.getTeam_id()==0) {
						setRelativeHome(View.VISIBLE);
					}
					setHomeTeam1(homeAll);
					setHomeTeam2(homeAtHome);
					
				}
				
				if (away2!=null&&away2.size()==2) {
					awayAll=away2.get(0);
					AnalysisMatch.AnalysisOddsChild awayAtAway=away2.get(1);
					int awayAllFail=-1;
					if (awayAll!=null&&awayAll.getRank()==0) {
						awayAllFail=awayAll.getFail();
					}
					if (awayAll!=null&&awayAll.getRank()==0&&awayAll.getFail()==0&&awayAll.getTeam_id()==0) {
						setRelativeAway(View.VISIBLE);
					}
					setAwayTeam1(awayAll);
					setAwayTeam2(awayAtAway);
				}
				// Hides the optional outer view when both team sections are already gone, for
				// example after an earlier score call hid them. The test reads the current
				// visibility, so the result depends on earlier calls.
				if (rl_analysis_rank_home.getVisibility()==View.GONE&&rl_analysis_rank_away.getVisibility()==View.GONE) {
					if (view!=null) {
						view.setVisibility(View.GONE);
					}
				}
				if (homeAll!=null&&awayAll!=null) {
					setTextColor(tv_z_pm1, tv_f_pm1, homeAll.getRank()+"", awayAll.getRank()+"");
					setTextColor(tv_z_s1, tv_f_s1, homeAll.getWin()+"", awayAll.getWin()+"");
					setTextColor(tv_z_p1, tv_f_p1, homeAll.getDraw()+"", awayAll.getDraw()+"");
					setTextColor(tv_z_f1, tv_f_f1, homeAll.getFail()+"", awayAll.getFail()+"");
					setTextColorDouble(tv_z_d1, tv_f_d1, homeAll.getWin_percent(), awayAll.getWin_percent());
					
				}
			}
			break;
		case 2:
			// The total list only fills the rows; it never changes the team sections' visibility,
			// only the outer view's.
			if (total!=null) {
				if (view!=null) {
					view.setVisibility(View.VISIBLE);
				}
				List<AnalysisMatch.AnalysisOddsChild> home=total.getHome();
				List<AnalysisMatch.AnalysisOddsChild> away=total.getAway();
				AnalysisMatch.AnalysisOddsChild homeAll=null;
				AnalysisMatch.AnalysisOddsChild awayAll=null;
				if (home!=null&&home.size()==2) {
					homeAll=home.get(0);
					AnalysisMatch.AnalysisOddsChild homeAtHome=home.get(1);
					setHomeTeam1(homeAll);
					setHomeTeam2(homeAtHome);
					
				}
				
				if (away!=null&&away.size()==2) {
					awayAll=away.get(0);
					AnalysisMatch.AnalysisOddsChild awayAtAway=away.get(1);
					setAwayTeam1(awayAll);
					setAwayTeam2(awayAtAway);
				}
				if (rl_analysis_rank_home.getVisibility()==View.GONE&&rl_analysis_rank_away.getVisibility()==View.GONE) {
					if (view!=null) {
						view.setVisibility(View.GONE);
					}
				}
				if (homeAll!=null&&awayAll!=null) {
					setTextColor(tv_z_pm1, tv_f_pm1, homeAll.getRank()+"", awayAll.getRank()+"");
					setTextColor(tv_z_s1, tv_f_s1, homeAll.getWin()+"", awayAll.getWin()+"");
					setTextColor(tv_z_p1, tv_f_p1, homeAll.getDraw()+"", awayAll.getDraw()+"");
					setTextColor(tv_z_f1, tv_f_f1, homeAll.getFail()+"", awayAll.getFail()+"");
					setTextColorDouble(tv_z_d1, tv_f_d1, homeAll.getWin_percent(), awayAll.getWin_percent());
					
				}
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Odds counterpart without an outer view; the names are still applied inside the
	 * three-argument overload.
	 */
	public void setValue(AnalysisMatch.AnalysisOdds analysisOdd,int tab) {
		setValue(analysisOdd, tab, null);
	}
	/**
	 * Only stores the bean. To write names at once, use setHomeAway(String, String).
	 */
	public void setHomeAway(EPTeamNameBean team) {
		this.team=team;
	}
	
	/**
	 * Score rows carry their values as text and set them directly; the rank is concatenated with
	 * "". A null row leaves the previous text untouched.
	 */
	private void setHomeTeam1(AnalysisMatch.AnalysisScoreTeam row) {
		if (row!=null) {
			tv_z_z1.setText("全");
			tv_z_pm1.setText(row.getRank()+"");
			tv_z_s1.setText(row.getMatches_won());
			tv_z_p1.setText(row.getMatches_draw());
			tv_z_f1.setText(row.getMatches_lost());
			tv_z_d1.setText(row.getGoals_pro());
			tv_z_lose1.setText(row.getGoals_against());
		}
	}
	/**
	 * The win percent gets a "%" suffix, so "45" becomes "45%", and a null or empty value shows
	 * "0%". The goals-against cell is cleared because odds rows carry no such value, and a null
	 * row falls back to the zero defaults.
	 */
	private void setHomeTeam1(AnalysisMatch.AnalysisOddsChild row) {
		if (row!=null) {
			tv_z_z1.setText("全");
			tv_z_pm1.setText(row.getRank()+"");
			tv_z_s1.setText(row.getWin()+"");
			tv_z_p1.setText(row.getDraw()+"");
			tv_z_f1.setText(row.getFail()+"");
			if (!TextUtils.isEmpty(row.getWin_percent())) {
				tv_z_d1.setText(row.getWin_percent()+"%");	
			}else {
				tv_z_d1.setText("0%");	
			}
			tv_z_lose1.setText("");
		}else {
			setHomeZeroValue1();
		}
	}
	/**
	 * Zero defaults keep the row label, so the row still reads as the overall row, with every
	 * count at 0.
	 */
	private void setHomeZeroValue1() {
		tv_z_z1.setText("全");
		tv_z_pm1.setText("0");
		tv_z_s1.setText("0");
		tv_z_p1.setText("0");
		tv_z_f1.setText("0");
		tv_z_d1.setText("0%");
		tv_z_lose1.setText("");
	}
	/**
	 * Same as the score setHomeTeam1, for the home venue row labelled 主.
	 */
	private void setHomeTeam2(AnalysisMatch.AnalysisScoreTeam row) {
		if (row!=null) {
			tv_z_z2.setText("主");
			tv_z_pm2.setText(row.getRank()+"");
			tv_z_s2.setText(row.getMatches_won());
			tv_z_p2.setText(row.getMatches_draw());
			tv_z_f2.setText(row.getMatches_lost());
			tv_z_d2.setText(row.getGoals_pro());
			tv_z_lose2.setText(row.getGoals_against());
		}
	}
	/**
	 * Same as the odds setHomeTeam1, for the home venue row, falling back to setHomeZeroValue2.
	 */
	private void setHomeTeam2(AnalysisMatch.AnalysisOddsChild row) {
		if (row!=null) {
			tv_z_z2.setText("主");
			tv_z_pm2.setText(row.getRank()+"");
			tv_z_s2.setText(row.getWin()+"");
			tv_z_p2.setText(row.getDraw()+"");
			tv_z_f2.setText(row.getFail()+"");
			if (!TextUtils.isEmpty(row.getWin_percent())) {
				tv_z_d2.setText(row.getWin_percent()+"%");	
			}else {
				tv_z_d2.setText("0%");	
			}
			tv_z_lose2.setText("");
		}else {
			setHomeZeroValue2();
		}
	}
	/**
	 * Zero defaults for the home venue row, keeping its 主 label.
	 */
	private void setHomeZeroValue2() {
		tv_z_z2.setText("主");
		tv_z_pm2.setText("0");
		tv_z_s2.setText("0");
		tv_z_p2.setText("0");
		tv_z_f2.setText("0");
		tv_z_d2.setText("0%");
		tv_z_lose2.setText("");
	}
	/**
	 * Away overall row from score data; a null row leaves the old text.
	 */
	private void setAwayTeam1(AnalysisMatch.AnalysisScoreTeam row) {
		if (row!=null) {
			tv_f_z1.setText("全");
			tv_f_pm1.setText(row.getRank()+"");
			tv_f_s1.setText(row.getMatches_won());
			tv_f_p1.setText(row.getMatches_draw());
			tv_f_f1.setText(row.getMatches_lost());
			tv_f_d1.setText(row.getGoals_pro());
			tv_f_lose1.setText(row.getGoals_against());
		}
	}
	/**
	 * Away overall row from odds data, with the same "%" and zero rules as the home row.
	 */
	private void setAwayTeam1(AnalysisMatch.AnalysisOddsChild row) {
		if (row!=null) {
			tv_f_z1.setText("全");
			tv_f_pm1.setText(row.getRank()+"");
			tv_f_s1.setText(row.getWin()+"");
			tv_f_p1.setText(row.getDraw()+"");
			tv_f_f1.setText(row.getFail()+"");
			if (!TextUtils.isEmpty(row.getWin_percent())) {
				tv_f_d1.setText(row.getWin_percent()+"%");	
			}else {
				tv_f_d1.setText("0%");	
			}
			tv_f_lose1.setText("");
		}else {
			setAwayZeroValue1();
		}
	}
	/**
	 * Zero defaults for the away overall row.
	 */
	private void setAwayZeroValue1() {
		tv_f_z1.setText("全");
		tv_f_pm1.setText("0");
		tv_f_s1.setText("0");
		tv_f_p1.setText("0");
		tv_f_f1.setText("0");
		tv_f_d1.setText("0%");
		tv_f_lose1.setText("");
	}
	/**
	 * Away venue row from score data, labelled 客.
	 */
	private void setAwayTeam2(AnalysisMatch.AnalysisScoreTeam row) {
		if (row!=null) {
			tv_f_z2.setText("客");
			tv_f_pm2.setText(row.getRank()+"");
			tv_f_s2.setText(row.getMatches_won());
			tv_f_p2.setText(row.getMatches_draw());
			tv_f_f2.setText(row.getMatches_lost());
			tv_f_d2.setText(row.getGoals_pro());
			tv_f_lose2.setText(row.getGoals_against());
		}
	}
	/**
	 * Away venue row from odds data, falling back to setAwayZeroValue2.
	 */
	private void setAwayTeam2(AnalysisMatch.AnalysisOddsChild row) {
		if (row!=null) {
			tv_f_z2.setText("客");
			tv_f_pm2.setText(row.getRank()+"");
			tv_f_s2.setText(row.getWin()+"");
			tv_f_p2.setText(row.getDraw()+"");
			tv_f_f2.setText(row.getFail()+"");
			if (!TextUtils.isEmpty(row.getWin_percent())) {
				tv_f_d2.setText(row.getWin_percent()+"%");	
			}else {
				tv_f_d2.setText("0%");	
			}
			tv_f_lose2.setText("");
		}else {
			setAwayZeroValue2();
		}
	}
	/**
	 * Zero defaults for the away venue row, keeping its 客 label.
	 */
	private void setAwayZeroValue2() {
		tv_f_z2.setText("客");
		tv_f_pm2.setText("0");
		tv_f_s2.setText("0");
		tv_f_p2.setText("0");
		tv_f_f2.setText("0");
		tv_f_d2.setText("0%");
		tv_f_lose2.setText("");
	}
	/**
	 * The argument is a View visibility constant (VISIBLE, INVISIBLE or GONE).
	 */
	public void setRelativeHome(int visibility) {
		rl_analysis_rank_home.setVisibility(visibility);
	}
	/**
	 * Away counterpart of setRelativeHome. Both setValue overloads call it to hide or show the
	 * away block, and their outer-view checks read its state.
	 */
	public void setRelativeAway(int visibility) {
		rl_analysis_rank_away.setVisibility(visibility);
	}

}
