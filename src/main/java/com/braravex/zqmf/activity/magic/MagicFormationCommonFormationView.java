/*
 * Builds the formation panel for a match: the head-to-head formation labels, a pitch drawing of
 * both lineups and, below it, lists of each team's common formations. setDataForView drives
 * everything from a SeasonFormationBean. drawTeam sizes the pitch container and hands ordered
 * player lines to a MatchView, while initFormatBean, getList and sortFormatList turn a team's
 * positional groups into those lines. Home rows use the left item layout and away rows the right
 * one.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.SeasonFormationBean;
import com.braravex.zqmf.activity.score.MatchView;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.bean.FormatiosLineupBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class MagicFormationCommonFormationView extends LinearLayout {
    private LinearLayout ll_home_common, ll_away_common, matchview_layout;
    private TextView ltText1;
    private RelativeLayout matchLayout;
    private MatchView matchview;
    private TextView nodata_text;

    public MagicFormationCommonFormationView(Context context) {
        super(context);
        initview(context);
    }

    public MagicFormationCommonFormationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_common_formation_group, this);

        matchview_layout = (LinearLayout) view.findViewById(R.id.matchview_layout);
        matchLayout = (RelativeLayout) view.findViewById(R.id.match_layout);
        // The MatchView is created here but is only attached to matchview_layout once drawTeam has
        // lineups for both sides.
        matchview = new MatchView(context);

        // Made visible by drawTeam when either side has no usable player line.
        nodata_text = (TextView) view.findViewById(R.id.nodata_text);
        tv_left_match_mes= (TextView) view.findViewById(R.id.tv_left_match_mes);
        tv_right_match_mes= (TextView) view.findViewById(R.id.tv_right_match_mes);
        left_formation_text= (TextView) view.findViewById(R.id.left_formation_text);
        right_formation_text= (TextView) view.findViewById(R.id.right_formation_text);

        ll_home_common= (LinearLayout) view.findViewById(R.id.ll_home_common);
        ll_away_common= (LinearLayout) view.findViewById(R.id.ll_away_common);

    }

    private String home_id;
    private String away_id;
    private String coach_team_a;
    private String coach_team_b;
    private String referee;
    private TextView left_formation_text;
    private TextView right_formation_text;
    private TextView tv_left_match_mes;
    private TextView tv_right_match_mes;

    //设置数据
    public void setDataForView(final String s, SeasonFormationBean detailBean) {

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // A null bean leaves the panel untouched.
            if (detailBean == null) return;
            // The labels, the pitch and the formation lists each sit in their own try, so a
            // missing part of the bean only skips that section and the rest still fills in.
            try{
                tv_left_match_mes.setText(detailBean.getHome().getVs_position());
                tv_right_match_mes.setText(detailBean.getAway().getVs_position());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{
                drawTeam(detailBean.getHome().getFormation(), detailBean.getAway().getFormation());
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                ///常用阵型列表的数据
                List<SeasonFormationBean.SeasonPosition> homePositions=detailBean.getHome().getPosition();
                List<SeasonFormationBean.SeasonPosition> awayPositions=detailBean.getAway().getPosition();
                // Old rows are removed first, so a repeated call replaces the lists instead of
                // appending to them.
                ll_home_common.removeAllViews();
                ll_away_common.removeAllViews();
                if (homePositions!=null&&homePositions.size()>0){
                    for (int i=0;i<homePositions.size();i++){
                        // Type 0 gives the left-hand layout for home rows; the rank is i + 1, so
                        // the first row shows 1.
                        MagicFormationCommonFormationItemView itemView=new MagicFormationCommonFormationItemView(getContext(),0);
                        SeasonFormationBean.SeasonPosition bean=homePositions.get(i);
                        itemView.setDataForView(bean,i+1);
                        ll_home_common.addView(itemView);
                    }
                }

                if (awayPositions!=null&&awayPositions.size()>0){
                    for (int i=0;i<awayPositions.size();i++){
                        // Away rows use type 1, the right-hand layout.
                        MagicFormationCommonFormationItemView itemView=new MagicFormationCommonFormationItemView(getContext(),1);
                        SeasonFormationBean.SeasonPosition bean=awayPositions.get(i);
                        itemView.setDataForView(bean,i+1);
                        ll_away_common.addView(itemView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //绘制阵型
    private void drawTeam(FormatiosLineupBean.HomeTeamBean homeTeamBean,
                          FormatiosLineupBean.HomeTeamBean awayTeamBean) {
        // The pitch is the screen width less 46dp, and its height keeps the aspect ratio of the
        // pitch image. For example, a width of 1000px and a 500x300 bitmap give a height of
        // 1000*300/500 = 600; multiplying before dividing keeps integer precision.
        int screenW = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(46);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.score_2x);
        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        int screenH = screenW * bmpH / bmpW;
        ViewGroup.LayoutParams layoutParams = matchLayout.getLayoutParams();
        layoutParams.height = screenH;
        layoutParams.width = screenW;
        matchLayout.setLayoutParams(layoutParams);

        int[] location = new int[2];
        // Only the container's on-screen top is used; the left offset is a fixed 10dp.
        matchLayout.getLocationOnScreen(location);
        int matchLeft_X = DeviceUtil.dip2px(10);
        int matchTop_Y = location[1];
        ArrayList<ArrayList<FormatBean>> homeFormatList = initFormatBean(homeTeamBean, true);
        ArrayList<ArrayList<FormatBean>> awayFormatList = initFormatBean(awayTeamBean, false);
        // Both sides need at least one non-empty line; otherwise nothing is drawn and the no-data
        // text appears.
        if (homeFormatList.size() >= 1 && awayFormatList.size() >= 1) {
            matchview.setLocationValue(matchTop_Y,
                    matchLeft_X, screenH, screenW);
            // No shirt colours are passed on this path, so both colour arguments are null.
            matchview.setFormats(homeFormatList, awayFormatList, null, null);
            matchview.setQyImg(home_qy_img, away_qy_img);
            matchview_layout.addView(matchview);
        } else {
            nodata_text.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 画出阵型
     *
     * @param lineupBean
     * @param home_corlor
     * @param away_color
     */
    private void drawTeam(FormatiosLineupBean lineupBean, String[]
            home_corlor, String[] away_color) {
        int screenW = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(40);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.score_2x);
        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        int screenH = screenW * bmpH / bmpW;
        ViewGroup.LayoutParams layoutParams = matchLayout.getLayoutParams();
        layoutParams.height = screenH;
        layoutParams.width = screenW;
        matchLayout.setLayoutParams(layoutParams);

        int[] location = new int[2];
        matchLayout.getLocationOnScreen(location);
        int matchLeft_X = location[0];
        int matchTop_Y = location[1];

        ArrayList<ArrayList<FormatBean>> homeFormatList = initFormatBean(lineupBean.getHome(), true);
        ArrayList<ArrayList<FormatBean>> awayFormatList = initFormatBean(lineupBean.getAway(), false);
        if (homeFormatList.size() >= 1 && awayFormatList.size() >= 1) {
            matchview.setLocationValue(matchTop_Y,
                    matchLeft_X, screenH, screenW);
            matchview.setFormats(homeFormatList, awayFormatList, home_corlor, away_color);
            matchview.setQyImg(home_qy_img, away_qy_img);
            matchview_layout.addView(matchview);
        } else {
            nodata_text.setVisibility(View.VISIBLE);
        }
    }

    private String away_qy_img;
    private String home_qy_img;

    /**
     * 格式化比赛阵型数据
     *
     * @param homeTeamBean
     * @param is_left      是否是左边比赛阵型
     * @return
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean homeTeamBean, boolean is_left) {
        // Lines are added in the fixed order GK, D1, DM, M, AM, A, and null or empty groups are
        // skipped, so a team with only GK, D1, M and A filled yields four lines in that order. The
        // goalkeeper group is used as given; every other group is reordered across the pitch by
        // getList.
        ArrayList<ArrayList<FormatBean>> formatList = new ArrayList<>();

        if (homeTeamBean != null) {
            if (homeTeamBean.getGK() != null && homeTeamBean.getGK().size() > 0) {
                formatList.add(homeTeamBean.getGK());
            }

            if (homeTeamBean.getD1() != null && homeTeamBean.getD1().size() > 0) {
                formatList.add(getList(is_left, homeTeamBean.getD1()));
            }

            if (homeTeamBean.getDM() != null && homeTeamBean.getDM().size() > 0) {
                formatList.add(getList(is_left, homeTeamBean.getDM()));
            }

            if (homeTeamBean.getM() != null && homeTeamBean.getM().size() > 0) {
                formatList.add(getList(is_left, homeTeamBean.getM()));
            }

            if (homeTeamBean.getAM() != null && homeTeamBean.getAM().size() > 0) {
                formatList.add(getList(is_left, homeTeamBean.getAM()));
            }

            if (homeTeamBean.getA() != null && homeTeamBean.getA().size() > 0) {
                formatList.add(getList(is_left, homeTeamBean.getA()));
            }
        }
        return formatList;
    }

    /**
     * The left team is ordered L, CL, C, CR, R, and the right team in the reverse order.
     */
    private ArrayList<FormatBean> getList(boolean is_left, ArrayList<FormatBean> list) {
        if (is_left) {
            String[] formarts = {"L", "CL", "C", "CR", "R"};
            return sortFormatList(list, formarts);
        } else {
            String[] formarts = {"R", "CR", "C", "CL", "L"};
            return sortFormatList(list, formarts);
        }
    }

    /**
     * 根据位置排序
     *
     * @param list
     * @param formarts
     * @return
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> list, String[] formarts) {
        // Walks the slot names in the given order and, for each one, takes the first player whose
        // upper-cased position_y matches. The break stops a second player in the same slot from
        // being added, and players whose position_y is not in the list are dropped. For example,
        // left-side players "r", "c" and "l" come out ordered l, c, r.
        ArrayList<FormatBean> newList = new ArrayList<>();
        for (int i = 0; i < formarts.length; i++) {
            String position = formarts[i];
            for (int j = 0; j < list.size(); j++) {
                if (position.equals(list.get(j).getPosition_y().toUpperCase())) {
                    newList.add(list.get(j));
                    break;
                }
            }
        }
        return newList;
    }
}
