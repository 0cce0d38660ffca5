/*
 * Renders a RecyclerView list of popup items of six kinds and handles taps on them. Each list
 * entry (DialogContent) carries only its kind, id and claimed flag. The data shown for row N is
 * element N of a JSONArray passed to setList, and Jackson parses it into a kind-specific bean on
 * every bind and again on every click. getItemViewType maps popups_type to a view type,
 * onCreateView inflates the matching layout and holder, and onBindData fills the holder and
 * attaches a click listener. The listener may ask for login before it opens a detail screen or
 * claims a coupon through getCoupon, and several outcomes post a ProDialogBean on EventBus.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.ProDialogCouponBean;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mBeans and mContext come from BaseRecyclerAdapter. mBeans.get(position) and jsonArray element
 * position are read at the same index, so both must hold the same rows in the same order.
 */
public class DialogIndexAdapter extends BaseRecyclerAdapter<ProDialogBean.DialogContent> {

    /**
     * These constants double as popups_type values and view types. getItemViewType returns the
     * constant equal to the item's popups_type, so the switches in onCreateView and onBindData see
     * the same number and each holder cast matches.
     */
    public static final int COUPON_REL = 1;
    public static final int NOTE_REL = 2;
    public static final int TRAIN_REL = 3;
    public static final int FINANCE_REL = 4;
    public static final int BOX_REL = 5;
    /**
     * KX_REL rows share the note layout and ViewNoteHolder with NOTE_REL. onBindData tells the two
     * apart by popups_type == 6.
     */
    public static final int KX_REL = 6;
    /**
     * Set by the three-argument setList. The two-argument form stores an empty string.
     */
    private String mofang_fee = "";
    /**
     * Raw row data, index-aligned with mBeans. It stays null until setList runs, and every bind of
     * the six known kinds reads it, so setList must be called before rows are bound.
     */
    private JSONArray jsonArray;
    /**
     * Sent as the "type" field of the coupon claim in getCoupon. It is 1 until setList replaces
     * it.
     */
    private int current_type = 1;

    public DialogIndexAdapter (Context context, List<ProDialogBean.DialogContent> dataList) {
        super(context, dataList);
    }

    /**
     * Same as the three-argument form with an empty mofang_fee.
     */
    public void setList(JSONArray array, int tpye) {
        setList(array, tpye, "");
    }

    /**
     * Only stores the three values and triggers no redraw. Rows already bound keep their views
     * until they are bound again, and each later bind or click reads the new array.
     */
    public void setList(JSONArray array, int tpye, String mofang_fee) {
        this.jsonArray = array;
        this.current_type = tpye;
        this.mofang_fee = mofang_fee;
    }

    /**
     * Inflates one layout per view type with a null parent, so the layout_* attributes on the XML
     * root are not applied. KX_REL gets the same note layout and holder as NOTE_REL. Any other
     * view type leaves holder null, and that null is returned as is.
     */
    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Logs each view type as its holder is created.
        Logger.i("-----viewType------>" + viewType);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case COUPON_REL:
                holder = new ViewCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_coupon_item, null));
                break;
            case NOTE_REL:
                holder = new ViewNoteHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_note_item, null));
                break;
            case TRAIN_REL:
                holder = new ViewTrainHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_train_item, null));
                break;
            case FINANCE_REL:
                holder = new ViewFinaceHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_finace_item, null));
                break;
            case BOX_REL:
                holder = new ViewBoxHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_box_item, null));
                break;
            case KX_REL:
                // KX_REL rows reuse the note layout. onBindData hides the pay block and match name
                // they do not use.
                holder = new ViewNoteHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_note_item, null));
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Branches on the item's popups_type rather than on viewType. Both carry the same number, so
     * each cast below fits the holder onCreateView built. Holders are recycled, so most branches
     * first reset the visibility, colours and paint flags they may change for another row. A
     * Jackson IOException is printed and leaves the holder partly filled. A popups_type outside 1
     * to 6 matches no case, and the row gets only the click listener.
     */
    @Override
    public void onBindData(RecyclerView.ViewHolder holders, int position, int viewType) {
        final ProDialogBean.DialogContent content = mBeans.get(position);
        switch (content.popups_type) {
            case COUPON_REL:
                final ViewCouponHolder holder = (ViewCouponHolder) holders;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // optString returns an empty string when position is past the end of
                    // jsonArray, so the parsed bean depends on the array being at least as long as
                    // mBeans.
                    final ProDialogCouponBean mCouponBean = mapper.readValue(jsonArray.optString(position), ProDialogCouponBean.class);
                    // Types "102" and "101" show a fixed text label in tvTk and hide tvMoney and
                    // tvMb. Any other type, including null, hides the label and shows the money
                    // amount.
                    if (mCouponBean.getType() != null && mCouponBean.getType().equals("102")) {
                        holder.tvTk.setVisibility(View.VISIBLE);
                        holder.tvTk.setText("通卡");
                        holder.tvMoney.setVisibility(View.GONE);
                        holder.tvMb.setVisibility(View.GONE);
                    } else if (mCouponBean.getType() != null && mCouponBean.getType().equals("101")) {
                        holder.tvTk.setVisibility(View.VISIBLE);
                        holder.tvTk.setText("满减");
                        holder.tvMoney.setVisibility(View.GONE);
                        holder.tvMb.setVisibility(View.GONE);
                    } else {
                        holder.tvTk.setVisibility(View.GONE);
                        holder.tvMoney.setVisibility(View.VISIBLE);
                        holder.tvMb.setVisibility(View.VISIBLE);
                        holder.tvMoney.setText(mCouponBean.getMoney());
                    }
                    holder.tvTitle.setText(mCouponBean.getTitle());
                    // The duration is inserted as returned. For example, a duration of 3 gives
                    // "剩余3天".
                    holder.tvDay.setText("剩余" + mCouponBean.getDuration() + "天");
                    // is_ling comes from the list entry, not from the parsed coupon. The click
                    // handler uses the same flag: 1 opens the coupon list, anything else claims
                    // the coupon.
                    if (content.is_ling == 1) {
                        holder.tvMake.setText("已经领取");
                    } else {
                        holder.tvMake.setText("立即使用");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case NOTE_REL:
            case KX_REL:
                final ViewNoteHolder notHolder = (ViewNoteHolder) holders;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // NOTE_REL and KX_REL rows both parse into CircleIntelligenceMsgBean. The null
                    // check below skips all filling when Jackson yields no object.
                    final CircleIntelligenceMsgBean bean = mapper.readValue(jsonArray.optString(position), CircleIntelligenceMsgBean.class);
                    if (bean != null) {
                        notHolder.vipMemberView.setData(bean.getMgr_super());
                        // popups_type 6 is KX_REL. It shows the author and a relative publish time
                        // in tvName in place of the match line, pay block and member view.
                        if (content.popups_type == 6) {
                            notHolder.llPay.setVisibility(View.GONE);
                            notHolder.tvMatchName.setVisibility(View.GONE);
                            notHolder.tvName.setVisibility(View.VISIBLE);
                            // create_time is turned into a number string by date2TimeStamp using
                            // the pattern below. That number is multiplied by 1000 before
                            // CountTime formats it, and "发布" is appended after the user name and
                            // two spaces.
                            notHolder.tvName.setText(bean.getUser_name() + "  "
                                    + Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(bean.getCreate_time(),
                                    "yyyy-MM-dd HH:mm:ss")) * 1000) + "发布");
                            notHolder.vipMemberView.setVisibility(View.GONE);
                        } else {
                            // INVISIBLE rather than GONE keeps tvName's space in the layout on
                            // note rows.
                            notHolder.tvName.setVisibility(View.INVISIBLE);
                            notHolder.llPay.setVisibility(View.VISIBLE);
                            notHolder.tvMatchName.setVisibility(View.VISIBLE);
                            notHolder.tvMatchName.setText(bean.getHome_name() + " VS " + bean.getAway_name());

                            // These three lines undo state a recycled holder may carry from an
                            // earlier row. The consume badge is hidden, the price block is shown
                            // and the price colour goes back to score_num.
                            notHolder.img_vip_consume.setVisibility(View.GONE);
                            notHolder.rlPrice.setVisibility(View.VISIBLE);
                            notHolder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                            
                            // Price is compared with the exact string "0". A value such as "0.00"
                            // or a null price counts as paid.
                            boolean isFree = "0".equals(bean.getPrice());
                            if (isFree){ //免费文章
                                notHolder.rlPrice.setVisibility(View.GONE);
                                // On a free item the pay row stays visible only when the item
                                // carries a mgr_super object.
                                boolean show = bean.getMgr_super() != null;
                                notHolder.llPay.setVisibility(show ? View.VISIBLE : View.GONE);
                                
                            } else if ("1".equals(bean.getIs_look())) {
                                notHolder.viewLine.setVisibility(View.VISIBLE);
                                
                            } else  if ("2".equals(bean.getStatus())) {
                                notHolder.viewLine.setVisibility(View.VISIBLE);
                                
                            } else {
                                VipConsumeBean mgr_user_member = bean.getMgr_user_member();
                                // When a super-member free object is present, viewLine stays
                                // visible and the price is drawn in the free colour. Otherwise the
                                // line is hidden and the price keeps score_num.
                                if (bean.getMgr_super() != null && bean.getMgr_super().free != null) {
                                    notHolder.viewLine.setVisibility(View.VISIBLE); //加一条横线
                                    notHolder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_market_intell_free));
                                } else {
                                    notHolder.viewLine.setVisibility(View.GONE);  //没有横线
                                }
                            }
                            // Runs after the branches, so every NOTE_REL row gets the raw price
                            // text, including a free one whose price block is hidden.
                            notHolder.tvPrice.setText(bean.getPrice());
                        }

                        notHolder.tvTitle.setText(bean.getTitle());
                        // Image source order: video_pic first, with the imgVideoNew overlay shown.
                        // Next comes the first entry of img, parsed as a JSON array of strings.
                        // Otherwise the row has no image.
                        if (!TextUtils.isEmpty(bean.getVideo_pic())) {
                            notHolder.imgNews.setVisibility(View.VISIBLE);
                            GlideImageUtil.getInstance().
                                    glideCircleLoadImageCenterCrop(mContext, bean.getVideo_pic(), notHolder.imgNews,
                                            2, R.drawable.alerts_default_index);
                            notHolder.imgVideoNew.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(bean.getImg())) {
                            notHolder.imgVideoNew.setVisibility(View.GONE);
                            try {
                                ObjectMapper imgMapper = new ObjectMapper();
                                // img holds the text of a JSON array. An unparsable value falls
                                // into the catch below and hides the image, the same as an empty
                                // array.
                                ArrayList<String> arrayList = imgMapper.readValue(bean.getImg(), ArrayList.class);
                                if (arrayList != null && arrayList.size() > 0) {
                                    int size = arrayList.size();
                                    notHolder.imgNews.setVisibility(View.VISIBLE);
                                    GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, arrayList.get(0), notHolder.imgNews,
                                            2, R.drawable.alerts_default_index);
                                    // hideMatchName hides tvMatchName only for KX_REL. A NOTE_REL
                                    // row with an image keeps its match line.
                                    hideMatchName(notHolder, content.popups_type);
                                } else {
                                    hideImgView(notHolder, content.popups_type);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                hideImgView(notHolder, content.popups_type);
                            }
                        } else {
                            notHolder.imgVideoNew.setVisibility(View.GONE);
                            // With neither a video picture nor img, the news image is hidden, and
                            // so is the match name on KX_REL rows.
                            hideImgView(notHolder, content.popups_type);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case TRAIN_REL:
                final ViewTrainHolder trainHolder = (ViewTrainHolder) holders;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Train rows parse into TrainListBean.traonListBean. The progress bar, labels
                    // and prices below are all reset or rewritten for this row.
                    final TrainListBean.traonListBean trainBean = mapper.readValue(jsonArray.optString(position), TrainListBean.traonListBean.class);

                    // Reset for recycling. Both progress tracks go back to 0, so only the track
                    // that join_lv picks below is non-zero.
                    trainHolder.ll_number.setVisibility(View.VISIBLE);
                    trainHolder.tv_train_dealer.setVisibility(View.VISIBLE);
                    trainHolder.progressbar_updown.setProgress(0);
                    trainHolder.progressbar_updown.setSecondaryProgress(0);

                    // The tag shows only when both its text and its colour are non-empty.
                    // Otherwise it is hidden.
                    if (StrUtil.isNotEmpty(trainBean.getType_txt()) && StrUtil.isNotEmpty(trainBean.getType_color())) {//显示标签
                        trainHolder.tv_alerts_new_enter.setVisibility(View.VISIBLE);
                        trainHolder.tv_alerts_new_enter.setText(trainBean.getType_txt());
                        trainHolder.tv_alerts_new_enter.setTextColor(StrUtil.strToColor(trainBean.getType_color()));
                        // The cast requires the tag's background to be a GradientDrawable. Its 1px
                        // stroke is recoloured to match the tag text.
                        GradientDrawable drawable = (GradientDrawable) trainHolder.tv_alerts_new_enter.getBackground();
                        drawable.setStroke(1, StrUtil.strToColor(trainBean.getType_color()));
                    } else {
                        trainHolder.tv_alerts_new_enter.setVisibility(View.GONE);
                    }

                    trainHolder.tv_username1.setText(trainBean.getNick_name());
                    // Loads the avatar with a rounding value of 5 and error_heard as the fallback
                    // image.
                    GlideImageUtil.getInstance().glideCircleLoadImage(mContext, trainBean.getUser_img(), trainHolder.im_userico1,
                            5, R.drawable.error_heard);
                    //点击进入用户主页
                    if (!TextUtils.isEmpty(trainBean.getUser_id())) {
                        // The avatar listener is set only when user_id is non-empty. It opens the
                        // user page, passing 2 and that id.
                        trainHolder.im_userico1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MinemypageActivity.show((Activity) mContext, 2, trainBean.getUser_id());
                            }
                        });
                    }
                    // getPattern() must be non-null, since equals is called on it. Pattern "2"
                    // hides the left price block, labels the dealer field "门票:" and lists
                    // other_dealer instead.
                    if (trainBean.getPattern().equals("2")) {
                        trainHolder.tv_other_dealer.setVisibility(View.VISIBLE);
                        trainHolder.ll_left.setVisibility(View.GONE);
                        trainHolder.tv_train_dealer.setText("门票:");
                        String ddealerStr = trainBean.getOther_text();
                        // Each dealer is appended with "、", then substring drops the final
                        // character, which is the trailing separator. For example, other_text ""
                        // with ["A","B"] builds "A、B、" and shows "A、B". With no dealers,
                        // tv_other_dealer keeps its previous text.
                        if (trainBean.getOther_dealer() != null && trainBean.getOther_dealer().size() > 0) {
                            for (int i = 0; i < trainBean.getOther_dealer().size(); i++) {
                                ddealerStr += trainBean.getOther_dealer().get(i) + "、";
                            }
                            ddealerStr = ddealerStr.substring(0, ddealerStr.length() - 1);
                            trainHolder.tv_other_dealer.setText(ddealerStr);
                        }
                        trainHolder.tv_player_num2.setVisibility(View.VISIBLE);
                        trainHolder.tv_player_num.setVisibility(View.GONE);
                        // Pattern "2" shows the player count in tv_player_num2. The other pattern
                        // uses tv_player_num, so exactly one of the two is visible.
                        trainHolder.tv_player_num2.setText(trainBean.getInteract_player());
                    } else {
                        trainHolder.tv_other_dealer.setVisibility(View.GONE);
                        trainHolder.ll_left.setVisibility(View.VISIBLE);

                        // z, c and r from player_cost fill the three price views, and rl_zk is
                        // hidden first. When zk is numerically below c, rl_zk appears with c in
                        // tv_zk and tv_c switches to zk. For example, c "10" and zk "8" put "10"
                        // in tv_zk and "8" in tv_c.
                        if (trainBean.getPlayer_cost() != null) {
                            trainHolder.tv_z.setText(trainBean.getPlayer_cost().getZ());
                            trainHolder.tv_c.setText(trainBean.getPlayer_cost().getC());
                            trainHolder.tv_r.setText(trainBean.getPlayer_cost().getR());
                            trainHolder.rl_zk.setVisibility(View.GONE);
                            if (StrUtil.toDouble(trainBean.getPlayer_cost().getZk()) < StrUtil.toDouble(trainBean.getPlayer_cost().getC())) {
                                trainHolder.rl_zk.setVisibility(View.VISIBLE);
                                trainHolder.tv_zk.setText(trainBean.getPlayer_cost().getC());
                                trainHolder.tv_c.setText(trainBean.getPlayer_cost().getZk());
                            }
                        }

                        //最后一次发布时间
                        if (trainBean.getLast_comment() != null && !TextUtils.isEmpty(trainBean.getLast_comment().getCreate_time())) {
                            // last_comment's create_time is parsed directly as a number. The
                            // fallback create_time first goes through date2TimeStamp with the
                            // pattern. Both results are multiplied by 1000 before CountTime. With
                            // neither field, tv_train_time keeps its earlier text.
                            trainHolder.tv_train_time.setText(Tools.CountTime(Long.parseLong(trainBean.getLast_comment().getCreate_time()) * 1000));
                        } else if (!TextUtils.isEmpty(trainBean.getCreate_time())) {
                            String timeLong = Tools.date2TimeStamp(trainBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
                            trainHolder.tv_train_time.setText(Tools.CountTime(Long.parseLong(timeLong) * 1000));
                        }

                        // The test is on dealer_num, but the text shown is dealer_num_text. When
                        // dealer_num is empty, tv_train_dealer keeps its previous text.
                        if (!TextUtils.isEmpty(trainBean.getDealer_num())) {
                            trainHolder.tv_train_dealer.setText(trainBean.getDealer_num_text());
                        }

                        trainHolder.tv_player_num.setVisibility(View.VISIBLE);
                        trainHolder.tv_player_num2.setVisibility(View.GONE);
                        trainHolder.tv_player_num.setText(trainBean.getInteract_player());
                    }

                    // Exactly "100" fills the primary progress, and any other value goes to the
                    // secondary track. For example, "45" shows "45%" with secondary progress 45.
                    // Both tracks were reset to 0 above.
                    if (!TextUtils.isEmpty(trainBean.getJoin_lv())) {
                        trainHolder.tv_player_join_num.setText(trainBean.getJoin_lv() + "%");
                        if (trainBean.getJoin_lv().equals("100")) {
                            trainHolder.progressbar_updown.setProgress(StrUtil.toInt(trainBean.getJoin_lv()));
                        } else {
                            trainHolder.progressbar_updown.setSecondaryProgress(StrUtil.toInt(trainBean.getJoin_lv()));
                        }
                    }
                    // The coupon icon shows only when is_exit_coupon is 1.
                    trainHolder.iv_quan_icon.setVisibility(trainBean.getIs_exit_coupon() == 1 ? View.VISIBLE : View.GONE);
                    trainHolder.vipMemberView.setData(trainBean.getMgr_super());
                    // getJoin_type() must be non-null. Type "3" hides the consume badge and clears
                    // tv_c's strike-through. Other types strike tv_c only when mgr_super.free is
                    // present. setFlags replaces the whole paint flag set, so 0 also removes a
                    // strike left by an earlier row.
                    if (trainBean.getJoin_type().equals("3")) {
                        trainHolder.img_vip_consume.setVisibility(View.GONE);
                        trainHolder.tv_c.getPaint().setFlags(0);
                    } else {
                        VipConsumeBean mgr_user_member = trainBean.getMgr_user_member();

                        if (trainBean.getMgr_super() != null && trainBean.getMgr_super().free != null) {
                            trainHolder.tv_c.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            trainHolder.tv_c.getPaint().setFlags(0);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case FINANCE_REL:
                final ViewFinaceHolder finaceHolder = (ViewFinaceHolder) holders;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Finance rows parse into VipListBean.DataBean. This outer try catches only
                    // the Jackson IOException; the price section below has its own catch-all.
                    VipListBean.DataBean mDataBean = mapper.readValue(jsonArray.optString(position), VipListBean.DataBean.class);

                    finaceHolder.tv_expert_director.setText(mDataBean.getExpert_director());//头衔

                    //类型
                    String typeStr = mDataBean.getType();
                    finaceHolder.tv_type.setText(typeStr);

                    String replyrateStr = mDataBean.getReplyrate();//红单率
                    // An empty or null reply rate is shown as "0".
                    finaceHolder.tv_replyrate.setText(TextUtils.isEmpty(replyrateStr) ? "0" : replyrateStr);

                    String reply_desc = mDataBean.getReply_desc();
                    finaceHolder.tv_reply_desc.setText(reply_desc);

                    // The price label is reset to "促销：" on every bind and switched to "会员：" below
                    // for members, because holders are reused.
                    finaceHolder.tv_price1_title.setText("促销：");
                    try {
                        // With at least one block price, the first one feeds setDataForView. With
                        // none, empty strings make setDataForView show "无" and hide the block
                        // count.
                        if (mDataBean.getBlockprice() != null && mDataBean.getBlockprice().size() > 0) {
                            String defaultPrice = mDataBean.getDefault_price();//默认价格

                            VipListBean.DataBean.blockpriceBean blockpriceBean = mDataBean.getBlockprice().get(0);
                            String status = mDataBean.getStatus(); //状态
                            String id = mDataBean.getId(); //id
                            String expert_name = mDataBean.getExpert_name(); //姓名
                            setDataForView(finaceHolder, defaultPrice, blockpriceBean, status, id, expert_name, false);
                        } else {
                            String defaultPrice = mDataBean.getDefault_price();//默认价格
                            String status = mDataBean.getStatus(); //状态
                            String id = mDataBean.getId(); //id
                            String expert_name = mDataBean.getExpert_name(); //姓名
                            setDataForView(finaceHolder, defaultPrice, "", "", status, id, expert_name, false);
                        }

                        //是否vip有效
                        VipConsumeBean mgr_user_member = mDataBean.getMgr_user_member();
                        finaceHolder.vipMemberView.setData(mDataBean.getMgr_super());
                        // A member whose type is 1 or more gets the "会员：" label, and the block
                        // count, promotional price and tv_vip_new are hidden.
                        if (mgr_user_member != null && mgr_user_member.getType() >= 1) {
                            finaceHolder.tv_price1_title.setText("会员：");
                            finaceHolder.tv_block_num1.setVisibility(View.GONE);
                            finaceHolder.tv_price1.setVisibility(View.GONE);
                            finaceHolder.tv_vip_new.setVisibility(View.GONE);
                        } else {
                            List<VipListBean.DataBean.blockpriceBean> blockpriceList = mDataBean.getBlockprice();
                            try {
                                // Non-members re-read the first block price. A null or empty list
                                // throws here, and the empty catch leaves the views as
                                // setDataForView set them. If the price is non-empty, tv_price1
                                // shows default_price, replacing the block price setDataForView
                                // wrote, and the suffix is rebuilt. For example, block_num "3"
                                // gives "/3期".
                                VipListBean.DataBean.blockpriceBean blockpriceBean = blockpriceList.get(0);
                                if (!TextUtils.isEmpty(blockpriceBean.getPrice())) {
                                    finaceHolder.tv_block_num1.setVisibility(View.VISIBLE);
                                    finaceHolder.tv_price1.setText(mDataBean.getDefault_price());
                                    if (blockpriceBean.getBlock_num().equals("1")) {
                                        finaceHolder.tv_block_num1.setText("/期");
                                    } else {
                                        finaceHolder.tv_block_num1.setText("/" + blockpriceBean.getBlock_num() + "期");
                                    }
                                } else {
                                    finaceHolder.tv_price1.setText("无");
                                    finaceHolder.tv_block_num1.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {

                    }

// 头像
                    String expert_img = mDataBean.getExpert_img();
                    // Runs outside the inner try, so the avatar loads even when the price section
                    // throws.
                    GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,
                            expert_img, finaceHolder.im_expert_img);

                    // The coupon icon shows only when is_exit_coupon is 1.
                    finaceHolder.iv_quan_icon.setVisibility(mDataBean.getIs_exit_coupon() == 1 ? View.VISIBLE : View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case BOX_REL:
                final ViewBoxHolder boxHolder = (ViewBoxHolder) holders;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Box rows parse into MyMarketBean.BoxBean and are filled only when the bean
                    // is non-null.
                    final MyMarketBean.BoxBean boxBean = mapper.readValue(jsonArray.optString(position), MyMarketBean.BoxBean.class);
                    if (boxBean != null) {
                        // The avatar is hidden when there is no user_item or its image URL is
                        // empty.
                        if (boxBean.getUser_item() != null && StrUtil.isNotEmpty(boxBean.getUser_item().getProfile_image_url())) {
                            boxHolder.im_userico1.setVisibility(View.VISIBLE);
                            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, boxBean.getUser_item().getProfile_image_url(), boxHolder.im_userico1);
                        } else {
                            boxHolder.im_userico1.setVisibility(View.GONE);
                        }
                        boxHolder.tv_league_name.setText(boxBean.getLeague_name());
                        if (StrUtil.isNotEmpty(boxBean.getJc_weekday())) {
                            boxHolder.tv_jc_weekday.setVisibility(View.VISIBLE);
                            boxHolder.tv_jc_weekday.setText(boxBean.getJc_weekday());
                        } else {
                            boxHolder.tv_jc_weekday.setVisibility(View.GONE);
                        }
                        // match_time is read with the full date-time pattern twice: once to show
                        // the date part as MM-dd and once to show the time part as HH:mm.
                        String str = Tools.getStringToStr(boxBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        boxHolder.tv_jc_date.setText(str);
                        boxHolder.tv_match_time.setText(Tools.getStringToStr(boxBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                        // On both branches vs ends as " VS ", so the team line never carries the
                        // score. An exception in the status check leaves it empty.
                        String vs = "";
                        try {
                            if (1 == boxBean.getMatch_status()) {
                                vs = " VS ";
                            } else {
                                vs = TextUtils.isEmpty(boxBean.getMatch_score()) ? "0:0" : "  " + boxBean.getMatch_score() + "  ";
                                vs = " VS ";
                            }
                        } catch (Exception ex) {
                        }

                        // Both names must be non-null. When their lengths add up to 12 or more,
                        // each name longer than 6 characters is cut to 6 plus "...". For example,
                        // an 8-character home name and a 4-character away name total 12, so only
                        // the home name is shortened.
                        if (boxBean.getHome_name().length() + boxBean.getAway_name().length() >= 12) {
                            String homename = boxBean.getHome_name().length() > 6 ? boxBean.getHome_name().substring(0, 6) + "..." : boxBean.getHome_name();
                            String awaryname = boxBean.getAway_name().length() > 6 ? boxBean.getAway_name().substring(0, 6) + "..." : boxBean.getAway_name();

                            boxHolder.tv_team_name.setText(homename + vs + awaryname);
                        } else {
                            boxHolder.tv_team_name.setText(boxBean.getHome_name() + vs + boxBean.getAway_name());
                        }

                        boxHolder.tv_keyword.setText(boxBean.getKeyword());

                        // Colour, visibility and paint flags are reset first because the member
                        // branch below may change all three. The price is visible unless money is
                        // null or exactly "0".
                        boxHolder.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                        if (boxBean.getMoney() != null && !boxBean.getMoney().equals("0")) {
                            boxHolder.tv_recommend_price.setVisibility(View.VISIBLE);
                        } else {
                            boxHolder.tv_recommend_price.setVisibility(View.GONE);
                        }
                        boxHolder.tv_recommend_price.getPaint().setFlags(0);
                        boxHolder.tv_recommend_price.setText(boxBean.getMoney() + "");
                        if (boxBean.getMatch_status() == 2) {//原价格上加中划线
                            boxHolder.tv_recommend_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        // Each of these labels shows only for its exact flag value: no_reason 1,
                        // box_white 1, box_type 2 and is_exit_coupon 1.
                        boxHolder.tv_no_reason_2.setVisibility(boxBean.getNo_reason() == 1 ? View.VISIBLE : View.GONE);

                        boxHolder.tv_no_refund.setVisibility(boxBean.getBox_white() == 1 ? View.VISIBLE : View.GONE);

                        boxHolder.tv_double_choose_2.setVisibility(boxBean.getBox_type() == 2 ? View.VISIBLE : View.GONE);//双选

                        boxHolder.iv_quan_icon.setVisibility(boxBean.getIs_exit_coupon() == 1 ? View.VISIBLE : View.GONE);
                        boxHolder.vipMemberView.setData(boxBean.getMgr_super());

                        // Member pricing applies only to a box with a price (both "0" and "0.00"
                        // count as none), match_status other than 2, and not yet read. getMoney()
                        // must be non-null here. Every other box hides the consume badge.
                        if (!boxBean.getMoney().equals("0.00") && !boxBean.getMoney().equals("0") &&
                                boxBean.getMatch_status() != 2 && !boxBean.isIs_read()) {
                            VipConsumeBean mgr_user_member = boxBean.getMgr_user_member();
                            if (boxBean.getMgr_super() != null && boxBean.getMgr_super().free != null) {
                                // For a non-official box the member price from mgr_user_member,
                                // when present, replaces the list price, unstruck. An official box
                                // keeps the list price, greyed and struck.
                                if (boxBean.getIs_official() != 1) {//当前盒子不是官方
                                    boxHolder.tv_recommend_price.getPaint().setFlags(0);
                                    if (mgr_user_member != null) {
                                        boxHolder.tv_recommend_price.setText(mgr_user_member.getMoney());
                                    }
                                    boxHolder.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_e44d4d));
                                } else {
                                    boxHolder.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext, R.color.tabs_unfocus_color));
                                    boxHolder.tv_recommend_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        } else {
                            boxHolder.img_vip_consume.setVisibility(View.GONE);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
        }

        // A new listener replaces the old one on every bind. It captures content and position from
        // this binding and parses the row's JSON again at click time. Any exception while handling
        // the click is printed and ends it.
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Tools.isClickAllowed() returns true. Every other
                // click is dropped here, before any parsing or navigation.
                if (!Tools.isClickAllowed()) {
                    return;
                }
                ObjectMapper mapper;
                try {
                    mapper = new ObjectMapper();
                    Logger.i("-----position------>" + content.popups_type);
                    // When the user is logged out, the login screen opens. After login, two events
                    // are posted on the UI thread and no page opens.
                    if (content.popups_type == TRAIN_REL) {
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Posted from runOnUiThread because the login callback
                                            // is not assumed to arrive on the main thread.
                                            EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                            EventBus.getDefault().post(new ProDialogBean());
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        } else {
                            // A logged-in user opens the forum web page built from the stored
                            // forum_h5_url, this train id, "1" and the logged-in user id.
                            final TrainListBean.traonListBean trainBean = mapper.readValue(jsonArray.optString(position), TrainListBean.traonListBean.class);
                            MyWebViewForumActivity.show((Activity) mContext, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
                                    MyWebViewForumActivity.h5_type_forum_intro, "", "", trainBean.getId(), "1", PersonSharePreference.getUserLogInId());
                        }

                    } else if (content.popups_type == NOTE_REL) {
                        // Parsed before the login check so the login callback can use it. Access
                        // test, whether already logged in or after login: a super-member free
                        // object or the stored vip_member_show equal to 1 opens the detail screen
                        // directly. Otherwise the member pay flow runs and opens the screen on
                        // payment success.
                        final CircleIntelligenceMsgBean mMsgBean = mapper.readValue(jsonArray.optString(position), CircleIntelligenceMsgBean.class);
                        if (mMsgBean != null) {
                            if (!PersonSharePreference.isLogInState(mContext)) {
                                LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        // After login, the ProDialogBean event is posted before
                                        // the access test runs.
                                        EventBus.getDefault().post(new ProDialogBean());
                                        if ((mMsgBean.getMgr_super() != null && mMsgBean.getMgr_super().free != null) ||
                                                PersonSharePreference.getIntmes("vip_member_show") == 1) {
                                            IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                        } else {
                                            // Builds the payment parameters from the author id,
                                            // item id and price, then adds the super-member data.
                                            MemberPayParamsModel model = new MemberPayParamsModel.Builder(mMsgBean.getUser_id(),
                                                    mMsgBean.getId(), mMsgBean.getPrice()).buildParamsBySuperMember(mMsgBean.getMgr_super());
                                            Tools.clickVipMember((Activity)mContext, model , new MemberClickDialog.PayBackListener() {
                                                @Override
                                                public void success() {
                                                    IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            } else {
                                if ((mMsgBean.getMgr_super() != null && mMsgBean.getMgr_super().free != null) ||
                                        PersonSharePreference.getIntmes("vip_member_show") == 1) {
                                    IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                } else {
                                    MemberPayParamsModel model = new MemberPayParamsModel.Builder(mMsgBean.getUser_id(),
                                            mMsgBean.getId(), mMsgBean.getPrice()).buildParamsBySuperMember(mMsgBean.getMgr_super());
                                    Tools.clickVipMember((Activity)mContext, model , new MemberClickDialog.PayBackListener() {
                                        @Override
                                        public void success() {
                                            IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                        }
                                    });
                                }
                            }
                        }
                    } else if (content.popups_type == KX_REL) {
                        // KX_REL opens its detail screen without any login check, passing the item
                        // id and true.
                        final CircleIntelligenceMsgBean circleBean = mapper.readValue(jsonArray.optString(position), CircleIntelligenceMsgBean.class);
                        if (circleBean != null) {
                            IntelligenceDetailActivity.show((Activity) mContext, circleBean.getId(), true);
                        }
                    } else if (content.popups_type == FINANCE_REL) {
                        // Parsed before the login check. After login it posts the event and opens
                        // the details screen, but only when the bean is non-null.
                        final VipListBean.DataBean mDataBean = mapper.readValue(jsonArray.optString(position), VipListBean.DataBean.class);
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    if (mDataBean != null) {
                                        EventBus.getDefault().post(new ProDialogBean());
                                        RDMarketsVipDetailsActivity.show((Activity) mContext, mDataBean.getId(), false);
                                    }
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        } else {
                            if (mDataBean != null) {
                                RDMarketsVipDetailsActivity.show((Activity) mContext, mDataBean.getId(), false);
                            }
                        }
                    } else if (content.popups_type == COUPON_REL) {
                        // Uses only the list entry, with no JSON. A claimed coupon (is_ling 1)
                        // opens the coupon list; otherwise getCoupon claims it by content.id,
                        // after login if needed.
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    if (content.is_ling == 1) {
                                        AccountCouponActivity.show((Activity) mContext);
                                    } else {
                                        getCoupon(content.id);
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {
                            if (content.is_ling == 1) {
                                AccountCouponActivity.show((Activity) mContext);
                            } else {
                                getCoupon(content.id);
                            }
                        }

                    } else if (content.popups_type == BOX_REL) {
                        // After login, only the event is posted and no box screen opens. A
                        // logged-in user is routed by box_types and pre_box_status.
                        final MyMarketBean.BoxBean boxBean = mapper.readValue(jsonArray.optString(position), MyMarketBean.BoxBean.class);
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    EventBus.getDefault().post(new ProDialogBean());
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        } else {
                            // The pre-box route needs box_types "4" and a non-null pre_box_status
                            // of "1". The page argument is ceil(position × 0.1): position 0 gives
                            // 0, positions 1 to 10 give 1, and 15 gives 2. money goes through
                            // StrUtil.toInt.
                            if (!TextUtils.isEmpty(boxBean.getBox_types()) && boxBean.getBox_types().equals("4") && boxBean.getPre_box_status().equals("1")) {
                                SendMesBoxStep2Activity.show((Activity) mContext, (int) Math.ceil(position * 0.1), boxBean.getMatch_id()
                                        , boxBean.getBox_id(), StrUtil.toInt(boxBean.getMoney()), boxBean.getBox_type(), 1);
                            } else {
                                // All other boxes go through BoxItemClickListener with the same
                                // page number.
                                new BoxItemClickListener(boxBean, (int) Math.ceil(position * 0.1), (Activity) mContext).checkItem();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the default price (empty becomes "0") followed by "/期". An empty block price shows "无"
     * and hides the suffix. Otherwise the block count picks the suffix: "1" gives "/期" and "3"
     * gives "/3期". blockNumStr must be non-null whenever the block price is non-empty.
     */
    public void setDataForView(ViewFinaceHolder holder, String defaultPriceStr, String blockpriceStr,
                               String blockNumStr, String statusStr, String IDStr, String nameStr, boolean isBlockPrice) {
        String defaultPrice = defaultPriceStr;
        defaultPrice = TextUtils.isEmpty(defaultPrice) ? "0" : defaultPrice;

        holder.tv_default_price.setText(defaultPrice);
        holder.tv_default_qishu.setText("/期");

        // tv_price_dw is shown on every call, whatever the prices.
        holder.tv_price_dw.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(blockpriceStr)) {
            holder.tv_block_num1.setVisibility(View.VISIBLE);
            holder.tv_price1.setText(blockpriceStr);
            if (blockNumStr.equals("1")) {
                holder.tv_block_num1.setText("/期");
            } else {
                holder.tv_block_num1.setText("/" + blockNumStr + "期");
            }
        } else {
            holder.tv_price1.setText("无");
            holder.tv_block_num1.setVisibility(View.GONE);
        }
    }

    /**
     * Claims a coupon by POSTing {"type": current_type, "coupon_id": id}. On success it shows a
     * tip, posts a ProDialogBean and opens the coupon list. mContext must be an Activity, because
     * both callbacks cast it.
     */
    public void getCoupon(String id) {
        JSONObject jsonTask = new JSONObject();
        try {
            // A JSONException from put is swallowed, and the request is still sent with whatever
            // fields were added.
            jsonTask.put("type", current_type);
            jsonTask.put("coupon_id", id);
        } catch (Exception e) {

        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.INDEX_COUPON).initPOST(jsonTask, new DataTaskListener() {
            @Override
            public void success(String str) {
                Tips.showTips((Activity) mContext, "领取成功");
                EventBus.getDefault().post(new ProDialogBean());
                AccountCouponActivity.show((Activity) mContext);
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips((Activity) mContext, error.getMessage());
                // The error message is always shown. msg_code "9005" then gets the same follow-up
                // as success: the event is posted and the coupon list opens. Other errors only
                // show the tip.
                if (error.getMsg_code() != null && error.getMsg_code().equals("9005")) {
                    EventBus.getDefault().post(new ProDialogBean());
                    AccountCouponActivity.show((Activity) mContext);
                }
            }
        });
    }

    /**
     * Unpacks the bean's price and block_num into the string overload. With a null bean nothing is
     * written, so the views keep their earlier values.
     */
    public void setDataForView(ViewFinaceHolder holder, String defaultPriceStr, VipListBean.DataBean.blockpriceBean blockpriceBean,
                               String statusStr, String IDStr, String nameStr, boolean isBlockPrice) {
        if (blockpriceBean != null) {
            setDataForView(holder, defaultPriceStr, blockpriceBean.getPrice(),
                    blockpriceBean.getBlock_num(), statusStr, IDStr, nameStr, isBlockPrice);
        }
    }

    /**
     * Bare holder with no view lookups. onCreateView in this class never creates it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the box layout's views once per inflation, so each bind reuses them instead of
     * calling findViewById.
     */
    class ViewBoxHolder extends RecyclerView.ViewHolder {
        private ImageView im_userico1;
        private TextView tv_league_name, tv_jc_weekday, tv_jc_date, tv_match_time, tv_team_name, tv_tuiguanyu, tv_keyword, tv_recommend_price;
        private TextView tv_no_reason_2, tv_double_choose_2, tv_good_luck_2, tv_no_refund;
        private VipConsumeImageView img_vip_consume;
        private ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewBoxHolder(View view) {
            super(view);
            img_vip_consume = (VipConsumeImageView) view.findViewById(R.id.img_vip_consume);
            im_userico1 = (ImageView) view.findViewById(R.id.im_userico1);
            tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
            tv_jc_weekday = (TextView) view.findViewById(R.id.tv_jc_weekday);
            tv_jc_date = (TextView) view.findViewById(R.id.tv_jc_date);
            tv_match_time = (TextView) view.findViewById(R.id.tv_match_time);
            tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
            tv_tuiguanyu = (TextView) view.findViewById(R.id.tv_tuiguanyu);
            tv_keyword = (TextView) view.findViewById(R.id.tv_keyword);
            tv_recommend_price = (TextView) view.findViewById(R.id.tv_recommend_price);
            tv_no_reason_2 = (TextView) view.findViewById(R.id.tv_no_reason_2);
            tv_double_choose_2 = (TextView) view.findViewById(R.id.tv_double_choose_2);
            tv_good_luck_2 = (TextView) view.findViewById(R.id.tv_good_luck_2);
            tv_no_refund = (TextView) view.findViewById(R.id.tv_no_refund);
            iv_quan_icon = (ImageView)view.findViewById(R.id.iv_quan_icon);
            // The member view is found under id vip_member in every holder layout.
            vipMemberView = (VipMemberView)view.findViewById(R.id.vip_member);
        }
    }

    /**
     * Holds the finance layout's views. im_status is looked up by the same id as each other field.
     */
    class ViewFinaceHolder extends RecyclerView.ViewHolder {
        ImageView im_expert_img,im_status;
        TextView tv_expert_director, tv_type, tv_price1_title, tv_replyrate, tv_reply_desc;
        private TextView tv_default_price, tv_default_qishu, tv_price_dw, tv_price1, tv_block_num1, tv_vip_new;
        private VipConsumeImageView img_vip_consume;
        private ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewFinaceHolder(View view) {
            super(view);
            img_vip_consume = (VipConsumeImageView) view.findViewById(R.id.img_vip_consume);

            im_expert_img = (ImageView) view.findViewById(R.id.im_expert_img);
            im_status = (ImageView) view.findViewById(R.id.im_status);

            tv_expert_director = (TextView) view.findViewById(R.id.tv_expert_director);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_price1_title = (TextView) view.findViewById(R.id.tv_price1_title);
            tv_replyrate = (TextView) view.findViewById(R.id.tv_replyrate);
            tv_reply_desc = (TextView) view.findViewById(R.id.tv_reply_desc);
            tv_default_price = (TextView) view.findViewById(R.id.tv_default_price);
            tv_default_qishu = (TextView) view.findViewById(R.id.tv_default_qishu);
            tv_price_dw = (TextView) view.findViewById(R.id.tv_price_dw);
            tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
            tv_block_num1 = (TextView) view.findViewById(R.id.tv_block_num1);

            im_status = (ImageView) view.findViewById(R.id.im_status);
            tv_vip_new = (TextView) view.findViewById(R.id.tv_vip_new);
            iv_quan_icon = (ImageView)view.findViewById(R.id.iv_quan_icon);

            vipMemberView = (VipMemberView)view.findViewById(R.id.vip_member);
        }
    }

    /**
     * tv_train_dealer is bound to the view with id tv_train_suffer.
     */
    class ViewTrainHolder extends RecyclerView.ViewHolder {
        VipConsumeImageView img_vip_consume;
        TextView tv_username1;
        ImageView im_userico1;
        LinearLayout ll_left;
        TextView tv_train_dealer;
        TextView tv_train_time;
        TextView tv_other_dealer;
        TextView tv_z;
        TextView tv_c;
        TextView tv_r;
        TextView tv_zk;
        RelativeLayout rl_zk;
        TextView tv_player_num;
        TextView tv_player_num2;
        TextView tv_player_join_num;
        LinearLayout ll_number;
        ProgressBar progressbar_updown;
        TextView tv_price;
        TextView tv_alerts_new_enter;
        ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewTrainHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            tv_username1 = (TextView) itemView.findViewById(R.id.tv_username1);
            im_userico1 = (ImageView) itemView.findViewById(R.id.im_userico1);
            ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
            tv_train_dealer = (TextView) itemView.findViewById(R.id.tv_train_suffer);
            tv_train_time = (TextView) itemView.findViewById(R.id.tv_train_time);
            tv_other_dealer = (TextView) itemView.findViewById(R.id.tv_other_dealer);
            tv_z = (TextView) itemView.findViewById(R.id.tv_z);
            tv_c = (TextView) itemView.findViewById(R.id.tv_c);
            tv_r = (TextView) itemView.findViewById(R.id.tv_r);
            tv_zk = (TextView) itemView.findViewById(R.id.tv_zk);
            rl_zk = (RelativeLayout) itemView.findViewById(R.id.rl_zk);
            tv_player_num = (TextView) itemView.findViewById(R.id.tv_player_num);
            tv_player_num2 = (TextView) itemView.findViewById(R.id.tv_player_num2);
            tv_player_join_num = (TextView) itemView.findViewById(R.id.tv_player_join_num);
            ll_number = (LinearLayout) itemView.findViewById(R.id.ll_number);
            progressbar_updown = (ProgressBar) itemView.findViewById(R.id.progressbar_updown);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            // tv_price is hidden once at construction, and binding never shows it again.
            tv_price.setVisibility(View.GONE);
            tv_alerts_new_enter = (TextView) itemView.findViewById(R.id.tv_alerts_new_enter);

            iv_quan_icon = (ImageView)itemView.findViewById(R.id.iv_quan_icon);
            vipMemberView = (VipMemberView)itemView.findViewById(R.id.vip_member);
        }
    }

    /**
     * Serves both NOTE_REL and KX_REL rows. tvName holds the author and time line that only KX_REL
     * shows.
     */
    class ViewNoteHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvName;
        public TextView tvPrice;
        public ImageView imgNews;
        public TextView tvNewsNumber;
        public TextView tvNewsIsstart;
        public View llPay;
        public TextView tvMatchName;
        public ImageView imgVideoNew;
        public ImageView imgPrice;
        public View viewLine;
        private VipConsumeImageView img_vip_consume;
        private RelativeLayout rlPrice;
        private TextView tv_cube_info_orgin;
        private RelativeLayout rl_pro_dialog_fee;
        private TextView tv_cube_info_one;
        private VipMemberView vipMemberView;

        public ViewNoteHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_news_title);
            tvNewsIsstart = (TextView) itemView.findViewById(R.id.tv_news_isstart);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_news_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_news_time);
            tvMatchName = (TextView) itemView.findViewById(R.id.tv_news_score);//比赛名称
            tvNewsNumber = (TextView) itemView.findViewById(R.id.tv_news_numer);
            imgNews = (ImageView) itemView.findViewById(R.id.img_news);
            imgVideoNew = (ImageView) itemView.findViewById(R.id.img_video_new);
            imgPrice = (ImageView) itemView.findViewById(R.id.img_price);
            llPay = itemView.findViewById(R.id.ll_news_pay);
            viewLine = itemView.findViewById(R.id.view_line);
            rlPrice = (RelativeLayout) itemView.findViewById(R.id.rl_price);
            tv_cube_info_orgin = (TextView) itemView.findViewById(R.id.tv_cube_info_orgin);
            rl_pro_dialog_fee = (RelativeLayout) itemView.findViewById(R.id.rl_pro_dialog_fee);
            tv_cube_info_one = (TextView) itemView.findViewById(R.id.tv_cube_info_one);
            vipMemberView = (VipMemberView)itemView.findViewById(R.id.vip_member);
        }
    }

    /**
     * tvTk shows the type label, and tvMoney with tvMb show the amount; binding shows one group or
     * the other.
     */
    class ViewCouponHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney, tvTitle, tvDay, tvMake, tvTk, tvMb;

        public ViewCouponHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_money);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_title);
            tvDay = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_day);
            tvMake = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_make);
            tvTk = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_tk);
            tvMb = (TextView) itemView.findViewById(R.id.tv_dialog_coupon_mb);
        }
    }

    /**
     * Hides the news image, then hides the match name when the row is KX_REL.
     */
    private void hideImgView(ViewNoteHolder holder, int popupsType) {
        holder.imgNews.setVisibility(View.GONE);
        hideMatchName(holder, popupsType);
    }

    /**
     * Acts only on KX_REL. NOTE_REL rows keep their match name.
     */
    private void hideMatchName(ViewNoteHolder holder, int popupsType) {
        if (popupsType == KX_REL) {
            holder.tvMatchName.setVisibility(View.GONE);
        }
    }

    /**
     * Values of 1000 or more from super are returned unchanged without reading mBeans. Below that,
     * popups_type 1 to 6 maps to the constant with the same value, and any other popups_type keeps
     * super's value.
     */
    @Override
    public int getItemViewType(int position) {
        int originType = super.getItemViewType(position);
        if (originType < 1000) {
            ProDialogBean.DialogContent content = mBeans.get(position);
            if (content.popups_type == 5) {

                return BOX_REL;
            } else if (content.popups_type == 1) {

                return COUPON_REL;
            } else if (content.popups_type == 4) {
                return FINANCE_REL;
            } else if (content.popups_type == 2) {
                return NOTE_REL;
            } else if (content.popups_type == 3) {
                return TRAIN_REL;
            } else if (content.popups_type == 6) {
                return KX_REL;
            }
        }
        return originType;
    }
}
