/*
 * Binds a list of MagicIndexBean match entries to ListView rows, inflating magic_club_item once
 * per row and reusing it through a ViewHolder stored as the view's tag. Each bind fills in the
 * match title, the team names and a pair of percentages, with a home-side bar sized as a share of
 * the screen width. It also sets up to four colored tags, the video and line-up flags, an optional
 * live link, a voice button and an advert. New data arrives through setData and the highlighted
 * voice row through setSelection. Both act only on the main thread, then call notifyDataSetChanged
 * so the list calls getView again.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.fragment.MagicClubFragment;
import com.braravex.zqmf.views.AdvertView;

import java.util.ArrayList;

/**
 * @Description: 魔方俱乐部列表适配器
 */
public class MagicClubAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    //获取屏幕宽度
    private int screenWidth = 0;

    //数据集合
    private ArrayList<MagicIndexBean> list = new ArrayList<MagicIndexBean>();

    /**
     * Position of the row whose voice icon is left alone on rebinding. The value -1 matches no
     * row, so every row gets the static magic_voice3 icon.
     */
    private int selected = -1;

    public MagicClubAdapter(Context context) {
        // Read once here, then used by setViewWidth for every row's bar.
        screenWidth = DeviceUtil.getScreenPixelsWidth();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<MagicIndexBean> list) {
        // Only a non-empty list passed on the main thread replaces the data. An empty list, or a
        // call from any other thread, is ignored and the old rows stay. The list is kept by
        // reference, not copied.
        if (list.size() > 0 && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item语音
     */
    public void setSelection(int selected) {
        // Off the main thread the call does nothing. On it, the redraw makes getView reset the
        // voice icon of every other visible row to the static drawable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.selected = selected;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hv = null;
        // A null convertView means a new row: the child views are looked up once and cached in a
        // ViewHolder. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.magic_club_item, null);
            hv = new ViewHolder();
            hv.title = (TextView) convertView.findViewById(R.id.title);
            hv.hotText = (TextView) convertView.findViewById(R.id.hot_text);
            hv.expressText = (TextView) convertView.findViewById(R.id.express_text);
            hv.detailText = (TextView) convertView.findViewById(R.id.detail_text);
            hv.peixun_text = (TextView) convertView.findViewById(R.id.peixun_text);
            hv.ll_hot = (LinearLayout) convertView.findViewById(R.id.ll_hot);
            hv.ll_peixun = (LinearLayout) convertView.findViewById(R.id.ll_peixun);
            hv.ll_express = (LinearLayout) convertView.findViewById(R.id.ll_express);
            hv.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            hv.expertText = (TextView) convertView.findViewById(R.id.expert_text);

            hv.winScore = (TextView) convertView.findViewById(R.id.win_score);//主队百分比
            hv.loseScore = (TextView) convertView.findViewById(R.id.lose_score);//客队百分比
            hv.winTeamName = (TextView) convertView.findViewById(R.id.win_name);//主队名
            hv.loseTeamName = (TextView) convertView.findViewById(R.id.lose_name);//客队名
            hv.leftCondition = (TextView) convertView.findViewById(R.id.left_condition);//主队状态
            hv.rightCondition = (TextView) convertView.findViewById(R.id.right_condition);//客队状态
            hv.leftLayout = (RelativeLayout) convertView.findViewById(R.id.left_layout);//主队
            hv.rightLayout = (RelativeLayout) convertView.findViewById(R.id.right_layout);//客队
            hv.tv_gaoshi1 = (TextView) convertView.findViewById(R.id.tv_gaoshi1);//高斯指数
            hv.tv_gaoshi1.setVisibility(View.VISIBLE);
            hv.iv_magic_club_voice = (ImageView) convertView.findViewById(R.id.iv_magic_club_voice);//语音
            hv.iv_magic_play = (ImageView) convertView.findViewById(R.id.iv_magic_play);//视频标识
            hv.tv_zhenrong = (TextView) convertView.findViewById(R.id.tv_zhenrong);//阵容
            hv.ll_magic_club_i_center = (LinearLayout) convertView.findViewById(R.id.ll_magic_club_i_center);//语音点击区域
            hv.rl_advertising = (RelativeLayout) convertView.findViewById(R.id.rl_advertising);//广告布局
            hv.iv_advertising = (ImageView) convertView.findViewById(R.id.iv_advertising);//广告图片
            // 魔方自定义变盘提示
            hv.tv_magic_update = (TextView) convertView.findViewById(R.id.tv_magic_update);
            //焦点广告
            hv.adv_view = (AdvertView) convertView.findViewById(R.id.adv_view);

            hv.tvLiveItem = (TextView) convertView.findViewById(R.id.tvLiveItem);
            hv.rlLiveItem = (RelativeLayout) convertView.findViewById(R.id.rlLiveItem);

            convertView.setTag(hv);
        } else {
            hv = (ViewHolder) convertView.getTag();
        }
        try {
            // Checks the position against the current list; an out-of-range position returns the
            // row without binding it.
            if (position < 0 || position > list.size() - 1)
                return convertView;
            final MagicIndexBean bean = list.get(position);

            // The update notice is shown only when define_count is positive.
            if (bean.getDefine_count() > 0) {
                hv.tv_magic_update.setVisibility(View.VISIBLE);
            } else {
                hv.tv_magic_update.setVisibility(View.GONE);
            }


            // The live section is bound only when the row's layout provides rlLiveItem.
            if (hv.rlLiveItem != null) {
                // The live entry shows only when live_item exists and has a non-empty link.
                // Otherwise INVISIBLE hides it but keeps its space.
                if (bean.getLive_item() != null && !TextUtils.isEmpty(bean.getLive_item().getLink())) {
                    hv.rlLiveItem.setVisibility(View.VISIBLE);
                    hv.tvLiveItem.setText(bean.getLive_item().getTxt());
                    hv.rlLiveItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When Tools.isClickAllowed() returns false the tap does nothing. The
                            // context is cast to Activity here, so the adapter must be built with
                            // an Activity.
                            if (!Tools.isClickAllowed()) {
                                return;
                            }
                            ClutterFunction.pageShow((Activity) context, bean.getLive_item().getLink(), "", 0, "");
                        }
                    });
                } else {
                    hv.rlLiveItem.setVisibility(View.INVISIBLE);
                }
            }

            // The title joins match number, league name and time with two spaces between each.
            String matchInfo = bean.getMatch_number() + "  " + bean.getLeague_name() + "  " + bean.getDistime();
            hv.title.setText(matchInfo);
            hv.winTeamName.setText(bean.getHome_team_name());
            hv.loseTeamName.setText(bean.getAway_team_name());
            //判断数据是否有高斯指数
            if (bean.getIs_gs() != null && bean.getIs_gs().equals("1")) {
                if (bean.getGaussian_index() != null) {
                    if (!TextUtils.isEmpty(bean.getGaussian_index().getAway_title())) {
                        hv.leftCondition.setText(bean.getGaussian_index().getTitle());
                        hv.rightCondition.setText(bean.getGaussian_index().getAway_title());

                        // results holds a fraction string. For example, "0.625" parses to 0.625,
                        // times 100 is 62.5, and the int cast truncates it, so "62%" is shown. A
                        // null or non-numeric value throws and ends in the catch below.
                        hv.winScore.setText(((int) (Double.parseDouble(bean.getGaussian_index().getResults()) * 100) + "%"));
                        hv.loseScore.setText(((int) (Double.parseDouble(bean.getGaussian_index().getAway_results()) * 100) + "%"));

                        hv.tv_gaoshi1.setText(bean.getGaussian_index().getName());

                        // With a screen width of 1080 and results "0.625", home_fav is 62.5,
                        // truncated to 62, giving a bar of 1080 * 62 / 100 = 669 pixels.
                        double home_fav = Double.parseDouble(bean.getGaussian_index().getResults()) * 100;
                        setViewWidth(hv.leftLayout, (int) home_fav);


                    } else {
                        mofang(bean, hv);
                    }
                }
            } else {
                mofang(bean, hv);
            }


            String voice_content = bean.getVoice_content();

            // Only rows other than the selected one are reset to the static icon. The selected row
            // keeps the animated background set by its click, because the redraw from setSelection
            // binds it again with selected == position.
            if (selected != position) {

                hv.iv_magic_club_voice.setBackgroundResource(R.drawable.magic_voice3);
            }

            if (!TextUtils.isEmpty(voice_content)) {
                hv.iv_magic_club_voice.setVisibility(View.VISIBLE);

                final ViewHolder holder = hv;
                // A tap stores the position in MagicClubFragment.markCurrentClick, selects it and
                // then switches this row's icon to anim_voice.
                hv.ll_magic_club_i_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.i("------------------------selected------------>" + position);
                        MagicClubFragment.markCurrentClick = position;
                        setSelection(position);
                        holder.iv_magic_club_voice.setBackgroundResource(R.drawable.anim_voice);

                    }
                });

            } else {
                hv.iv_magic_club_voice.setVisibility(View.GONE);
            }

            // Tags fill the four slots in list order. With five tags only the first four show;
            // with two tags, slots three and four are GONE. Each used slot sets both its container
            // and its text visible, because a recycled row may have hidden them.
            if (bean.getTag_array() != null && bean.getTag_array().size() > 0) {
                Logger.i("info", "====getTag_array=size=" + bean.getTag_array().size());
                if (bean.getTag_array().size() >= 4) {
                    hv.ll_hot.setVisibility(View.VISIBLE);
                    hv.hotText.setVisibility(View.VISIBLE);
                    hv.ll_hot.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(0).getColor()));
                    hv.hotText.setText(bean.getTag_array().get(0).getName());

                    hv.ll_peixun.setVisibility(View.VISIBLE);
                    hv.peixun_text.setVisibility(View.VISIBLE);
                    hv.ll_peixun.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(1).getColor()));
                    hv.peixun_text.setText(bean.getTag_array().get(1).getName());

                    hv.ll_express.setVisibility(View.VISIBLE);
                    hv.expressText.setVisibility(View.VISIBLE);
                    hv.ll_express.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(2).getColor()));
                    hv.expressText.setText(bean.getTag_array().get(2).getName());

                    hv.ll_detail.setVisibility(View.VISIBLE);
                    hv.detailText.setVisibility(View.VISIBLE);
                    hv.ll_detail.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(3).getColor()));
                    hv.detailText.setText(bean.getTag_array().get(3).getName());
                } else if (bean.getTag_array().size() == 3) {


                    hv.ll_hot.setVisibility(View.VISIBLE);
                    hv.hotText.setVisibility(View.VISIBLE);
                    hv.ll_hot.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(0).getColor()));
                    hv.hotText.setText(bean.getTag_array().get(0).getName());

                    hv.ll_peixun.setVisibility(View.VISIBLE);
                    hv.peixun_text.setVisibility(View.VISIBLE);
                    hv.ll_peixun.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(1).getColor()));
                    hv.peixun_text.setText(bean.getTag_array().get(1).getName());

                    hv.ll_express.setVisibility(View.VISIBLE);
                    hv.expressText.setVisibility(View.VISIBLE);
                    hv.ll_express.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(2).getColor()));
                    hv.expressText.setText(bean.getTag_array().get(2).getName());

                    hv.ll_detail.setVisibility(View.GONE);

                } else if (bean.getTag_array().size() == 2) {
                    hv.ll_hot.setVisibility(View.VISIBLE);
                    hv.hotText.setVisibility(View.VISIBLE);
                    hv.ll_hot.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(0).getColor()));
                    hv.hotText.setText(bean.getTag_array().get(0).getName());

                    hv.ll_peixun.setVisibility(View.VISIBLE);
                    hv.peixun_text.setVisibility(View.VISIBLE);
                    hv.ll_peixun.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(1).getColor()));
                    hv.peixun_text.setText(bean.getTag_array().get(1).getName());


                    hv.ll_express.setVisibility(View.GONE);

                    hv.ll_detail.setVisibility(View.GONE);
                } else if (bean.getTag_array().size() == 1) {


                    hv.ll_hot.setVisibility(View.VISIBLE);
                    hv.hotText.setVisibility(View.VISIBLE);
                    hv.ll_hot.setBackgroundColor(StrUtil.strToColor(bean.getTag_array().get(0).getColor()));
                    hv.hotText.setText(bean.getTag_array().get(0).getName());

                    hv.ll_peixun.setVisibility(View.GONE);

                    hv.ll_express.setVisibility(View.GONE);

                    hv.ll_detail.setVisibility(View.GONE);
                }
            } else {
                hv.ll_hot.setVisibility(View.GONE);
                hv.ll_peixun.setVisibility(View.GONE);
                hv.ll_express.setVisibility(View.GONE);
                hv.ll_detail.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the play icon's space; GONE, used for the line-up label below,
            // removes it.
            if ("1".equals(bean.getVideo_flg())) {
                hv.iv_magic_play.setVisibility(View.VISIBLE);
            } else {
                hv.iv_magic_play.setVisibility(View.INVISIBLE);
            }

            if ("1".equals(bean.getIs_line_up())) {
                hv.tv_zhenrong.setVisibility(View.VISIBLE);
            } else {
                hv.tv_zhenrong.setVisibility(View.GONE);
            }


///////////////////////////////广告   start////////////////////////////
            initAdvertising(hv.adv_view, bean.getAdvertise(), bean.getGsm_match_id());


///////////////////////////////广告   end////////////////////////////

        } catch (Exception e) {
            // Any failure while binding is printed, and the partly bound row is still returned.
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Shows the advert view only for a bean with a non-empty advertise_id, and hides it otherwise.
     */
    private void initAdvertising(AdvertView adv_view, final BanBean advertBean, final String gsm_match_id) {
        if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            // Copies img into image and is_close into show before the bean is handed to
            // AdvertView.
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);
            // img_type "1" passes 30 as the third setImageScore argument; any other or empty type
            // passes 23.
            if (!TextUtils.isEmpty(advertBean.getImg_type()) && advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity) context, advertBean, 30, 0, gsm_match_id);
            } else {
                adv_view.setImageScore((Activity) context, advertBean, 23, 0, gsm_match_id);
            }

            adv_view.setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {
                @Override
                public void onMyClick(int viewId) {

                    // Only a click on the close icon acts. It records false for this advert id in
                    // the app-wide map and clears the id. The redraw then takes the hiding branch
                    // for this row.
                    if (viewId == adv_view.getIv_adv_close().getId()) {
                        AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), false);
                        advertBean.setAdvertise_id("");
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            adv_view.setVisibility(View.GONE);
        }
        // Runs after both branches, on every bind.
        StrUtil.hideView(adv_view);
    }

    /**
     * Holds the child views found on first inflation so rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        TextView title, hotText, expressText, expertText, detailText, peixun_text;
        TextView winScore, loseScore, leftCondition, rightCondition;
        RelativeLayout leftLayout, rightLayout;
        LinearLayout ll_hot, ll_peixun, ll_express, ll_detail;
        TextView winTeamName, loseTeamName, tv_gaoshi1, tv_zhenrong;
        ImageView iv_magic_club_voice, iv_magic_play, iv_advertising;
        LinearLayout ll_magic_club_i_center;
        RelativeLayout rl_advertising;
        TextView tv_magic_update;
        AdvertView adv_view;
        TextView tvLiveItem;
        RelativeLayout rlLiveItem;
    }

    /**
     * 魔方查看数据
     *
     * @param bean 比赛数据
     * @param hv   item的ViewHolder
     */
    private void mofang(MagicIndexBean bean, ViewHolder hv) {
        // Writes home_fav and away_fav as given with a "%" suffix, with no scaling, unlike the
        // Gaussian branch, which multiplies fractions by 100. The bar is then sized from home_fav
        // through StrUtil.toInt.
        hv.winScore.setText(bean.getHome_fav() + "%");
        hv.loseScore.setText(bean.getAway_fav() + "%");
        hv.leftCondition.setText(bean.getHome_result());
        hv.rightCondition.setText(bean.getAway_result());

        hv.tv_gaoshi1.setText("魔方指数");
        setViewWidth(hv.leftLayout, StrUtil.toInt(bean.getHome_fav()));
    }

    /**
     * 设置主客队长条宽度
     *
     * @param view       长条布局
     * @param percentage 占屏幕宽度的百分比
     */
    private void setViewWidth(View view, int percentage) {
        // The cast requires the view to sit inside a LinearLayout; with any other parent the
        // ClassCastException is caught by getView's try block.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The width is not clamped: 100 gives the full screen width and 0 gives no width. Integer
        // division truncates, so 1080 * 33 / 100 = 356.
        params.width = screenWidth * percentage / 100;
        view.setLayoutParams(params);
    }
}
