/*
 * Drives a two-level expandable list for the advrecyclerview library: each entry of the config
 * list given to setData is a group, and each of that entry's modules is a child. Group view types
 * are the config ids; ids 999, 9998 and 9999 get custom full-content views, and any other id gets
 * an inflated header with title, item count and expand arrow. Child view types come from each
 * module key through ExpandableRecyclerItem, which also builds the child views, and binding picks
 * which section of the shared basic bean each view shows by type and key. Nothing appears until
 * setData supplies the config list, and setData replaces all bound state at once. Some child binds
 * report their flat list position to MagicExpandCallBack, and the paid-plan child stores it for
 * getCurrentPosition.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.IndicatorContentDataView;
import com.braravex.zqmf.activity.magic.MatchInteractionLiveView;
import com.braravex.zqmf.activity.magic.bean.RecyclerExpandGroupData;
import com.braravex.zqmf.activity.score.EventPointFutureView;
import com.braravex.zqmf.activity.score.EventPointGsBasicView;
import com.braravex.zqmf.activity.score.EventPointHistoryView;
import com.braravex.zqmf.activity.score.EventPointJudgeView;
import com.braravex.zqmf.activity.score.EventPointOddView;
import com.braravex.zqmf.activity.score.EventPointRankView;
import com.braravex.zqmf.activity.score.EventPointRateView;
import com.braravex.zqmf.activity.score.EventPointShotView;
import com.braravex.zqmf.activity.score.EventPointStatisticView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeOpinionView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_bigView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_forceView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_guestsView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vipView;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;
import com.braravex.zqmf.activity.score.view.OrderRecommondView;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.receiver.MagicExpandCallBack;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * tablelist展开的adapter.
 */
class ExpandableExampleAdapter_bf
        extends AbstractExpandableItemAdapter<ExpandableExampleAdapter_bf.MyGroupViewHolder, ExpandableExampleAdapter_bf.MyChildViewHolder> {
    private static final String TAG = "MyExpandableItemAdapter";

    /**
     * Payload every group and child binder reads from; only setData assigns it.
     */
    private EPBasicBean epBasicBean;
    /**
     * Passed only to the type-999 group view.
     */
    private JSONObject jsonObject;
    private MatchBaseAllBean match_bean;
    private List<EPConfigBean> epConfigBeans;
    /**
     * Group list; while null, getGroupCount and getChildCount report 0.
     */
    private List<EPConfigBean> now_configs;
    /**
     * Set from the constructor; binding only compares it with 0 to pick a flag for two of the
     * type-26 keys.
     */
    private int myType;
    /**
     * Set by setData and used as the lookup argument to StrUtil.getMagicDetail when titles are
     * built.
     */
    private int mPosition;

    /**
     * Price data handed through unchanged to the views that need it.
     */
    private EPInternalPriceBean mEPInternalPriceBean;
    /**
     * Several child binds cast this to Activity, so those children only bind when it is one;
     * otherwise the cast throws and the catch in onBindChildViewHolder ends the bind.
     */
    private Context mContext;

    /**
     * 付费方案条目在列表中的位置
     */
    private int currentPosition;

    /**
     * Starts with no groups; content arrives later through setData.
     */
    public ExpandableExampleAdapter_bf(Context context, List<RecyclerExpandGroupData> group_list_data, int type) {
        mContext = context;
        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupId()/getChildId() methods appropriately.
        myType = type;
        setHasStableIds(true);
    }

    /**
     * One group per config entry.
     */
    @Override
    public int getGroupCount() {

        if (now_configs == null) {
            return 0;
        }
        return now_configs.size();

    }

    @Override
    public int getChildCount(int groupPosition) {
        if (now_configs == null) {
            return 0;
        }
        // Out-of-range positions are clamped to the nearest valid group, e.g. with 3 groups a
        // position of 5 reads group 2 and -1 reads group 0.
        if (groupPosition < 0) {
            groupPosition = 0;
        } else if (groupPosition >= now_configs.size()) {
            groupPosition = now_configs.size() - 1;
        }
        return now_configs.get(groupPosition).getModules().size();
    }

    /**
     * The config id is used directly as the view type, so it decides both which holder is created
     * and which bind branch runs.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (now_configs == null) {
            return 0;
        }
        return now_configs.get(groupPosition).getId();
    }

    /**
     * Any failure while resolving the module key, such as a bad index or null entry, is printed
     * and yields type 0.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (now_configs == null) {
            return 0;
        }
        try {
            return ExpandableRecyclerItem.getViewType(now_configs.get(groupPosition).getModules().get(childPosition).getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // These three types use the two-argument holder constructor, which looks up no header
        // widgets; onBindGroupViewHolder returns before touching those widgets for them.
        if (999 == viewType) {
            MagicVideoMfDetailView mMagicVideoMfDetailView = new MagicVideoMfDetailView(mContext);
            return new MyGroupViewHolder(mMagicVideoMfDetailView, viewType);
        } else if (9998 == viewType) {
            MatchInteractionLiveView mMatchInteractionLiveView = new MatchInteractionLiveView(mContext);
            return new MyGroupViewHolder(mMatchInteractionLiveView, viewType);
        } else if (9999 == viewType) {
            EvenCubeVoteView even = new EvenCubeVoteView(mContext);
            return new MyGroupViewHolder(even, viewType);
        }
        // Any other id shares the header layout, whose title, fee tag and arrow the one-argument
        // constructor finds.
        View rtn = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.score_new_rank_head, parent, false);
        return new MyGroupViewHolder(rtn);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext());
        // ExpandableRecyclerItem decides which view class backs each type; onBindChildViewHolder
        // casts itemView to that class, so the two mappings must agree.
        View rtn = ExpandableRecyclerItem.getChildView(viewType, mContext);

        return new MyChildViewHolder(rtn);
    }

    /**
     * Counts the items a group shows: the trainer, new_info, news and big_data_model modules
     * contribute the length of their list in the basic bean, and every other module counts as 1.
     * For modules [news, odd, trainer] with 4 news and 2 trainer entries the result is 4 + 1 + 2 =
     * 7.
     */
    private int getchildSize(List<EPConfigBean.EventPointBasic> data) {
        int number = 0;
        for (int i = 0; i < data.size(); i++) {
            if ("trainer".equals(data.get(i).getKey())) {
                number += epBasicBean.getTrainer().getData().size();
            } else if ("new_info".equals(data.get(i).getKey())) {
                number += epBasicBean.getNew_info().getData().size();
            } else if ("news".equals(data.get(i).getKey())) {
                number += epBasicBean.getNews().getData().size();
            } else if ("big_data_model".equals(data.get(i).getKey())) {
                number += epBasicBean.getBig_data_model().getData().size();
            } else {
                number += 1;
            }
        }

        return number;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        try {
            // Custom group views bind their whole content here and return before the header logic.
            if (999 == viewType) {
                ((MagicVideoMfDetailView) holder.itemView).setDataForView(jsonObject, epBasicBean, mEPInternalPriceBean);
                return;
            } else if (9998 == viewType) {
                ((MatchInteractionLiveView) holder.itemView).setDetail(epBasicBean.getLeague_room_list());
                return;
            } else if (9999 == viewType) {
                EvenCubeVoteView eveView = ((EvenCubeVoteView) holder.itemView);
                long time = 0;
                if (!(TextUtils.isEmpty("" + epBasicBean.getServer_time()))) {
                    // The server time is parsed through its string form; a value that does not
                    // parse throws and the catch leaves the vote view unbound.
                    time = Long.parseLong("" + epBasicBean.getServer_time());
                }
                eveView.setDataForView(epBasicBean.getZqmf_vote(), time);
                return;
            }
            String group_title = now_configs.get(groupPosition).getTitle();
            // Appends the count, so a group titled "Stats" with 7 items reads "Stats(7)".
            group_title += "(" + getchildSize(now_configs.get(groupPosition).getModules()) + ")";


            holder.tv_score_new_name.setText(group_title);
            // The fee tag shows only when the config marks the group as paid with a value above 0.
            holder.tv_cube_info_cxt.setVisibility(now_configs.get(groupPosition).getIs_fee() > 0 ? View.VISIBLE : View.GONE);
            // onCheckCanExpandOrCollapseGroup requires a clickable header, so this is what lets
            // header groups toggle.
            holder.itemView.setClickable(true);
            // check is get expanded
            final int expandState = holder.getExpandStateFlags();
            Log.i("info", "=====expandState==" + expandState + ";ExpandableItemConstants.STATE_FLAG_IS_UPDATED==" + ExpandableItemConstants.STATE_FLAG_IS_UPDATED);
            Log.i("info", "=====expandState=& & & =" + (expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED));
            // set indicator icon
            if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
                boolean isExpanded;
                boolean animateIndicator = ((expandState & ExpandableItemConstants.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
                if (((expandState & ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0)) {
                    isExpanded = true;
                    holder.iv_event_point.setImageResource(R.drawable.cube_double_up);
                } else {
                    isExpanded = false;

                    holder.iv_event_point.setImageResource(R.drawable.cube_double_down);
                }
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        try {
            Logger.i("info", "========viewType=" + viewType);
            EPConfigBean group = now_configs.get(groupPosition);
            EPConfigBean.EventPointBasic itemInfo = group.getModules().get(childPosition);

            String title = itemInfo.getName();
            String key = itemInfo.getKey();

            // Per-key counts for this position; if the module's key has a count above 0, a marker
            // is appended to the title that the child view receives. With key "odd" and map
            // {"odd": 2}, a title "Odds" becomes "Odds-|-".
            Map<String, Integer> pushdetail = StrUtil.getMagicDetail(mPosition);
            if (pushdetail != null && pushdetail.size() > 0) {
                Iterator<Map.Entry<String, Integer>> iter = pushdetail.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Integer> entry = iter.next();

                    Logger.i("Key = " + entry.getKey() + ", Value = " + entry.getValue());

                    if (key.equals(entry.getKey()) && entry.getValue() > 0) {
                        title = title + "-|-";
                        break;
                    }
                }

            }
            {


                // Type 0 children, including the fallback from getChildItemViewType, are hidden.
                if (ExpandableRecyclerItem.Child_VIEW_0 == viewType) {
                    holder.itemView.setVisibility(View.GONE);
                } else if (ExpandableRecyclerItem.Child_VIEW_1 == viewType) {
                    EventPointShotView viewHelpers = ((EventPointShotView) holder.itemView);
                    // The shooter module uses mode 1; every other key of this type is treated as
                    // assists with mode 2.
                    if ("match_shooter".equals(key)) {
                        viewHelpers.setDataForView(1, title, epBasicBean.getMatch_shooter(), epBasicBean.getBasic(), match_bean.getData());
                    } else {
                        viewHelpers.setDataForView(2, title, epBasicBean.getMatch_assist(), epBasicBean.getBasic(), match_bean.getData());
                    }
                } else if (ExpandableRecyclerItem.Child_VIEW_2 == viewType) {
                    EventPointRateView viewHelpers = ((EventPointRateView) holder.itemView);
                    // Reports this child's flat position, as computed by getCurrentIndex; it runs
                    // on every bind, so it repeats whenever the view is rebound.
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    // Coach, odd and last_match map to modes 1, 2 and 3; any other key leaves the
                    // view as it was last bound.
                    if ("match_coach".equals(key)) {
                        viewHelpers.setDataForView(1, title, epBasicBean.getBasic(), epBasicBean.getMatch_coach(), match_bean.getData());
                    } else if ("odd".equals(key)) {
                        viewHelpers.setDataForView(2, title, epBasicBean.getBasic(), epBasicBean.getOdd(), match_bean.getData());
                    } else if ("last_match".equals(key)) {
                        viewHelpers.setDataForView(3, title, epBasicBean.getBasic(), epBasicBean.getLast_match(), match_bean.getData());
                    }

                } else if (ExpandableRecyclerItem.Child_VIEW_3 == viewType) {
                    EventPointGsBasicView  viewHelpers = ((EventPointGsBasicView) holder.itemView);
                    viewHelpers.setData( epBasicBean.getGs_basic());
                } else if (ExpandableRecyclerItem.Child_VIEW_4 == viewType) {
                    EventPointRankView viewHelpers = ((EventPointRankView) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    viewHelpers.setData(title, epBasicBean.getScore(), epBasicBean.getBasic(), match_bean.getData());
                } else if (ExpandableRecyclerItem.Child_VIEW_6 == viewType) {
                    EventPointHistoryView viewHelpers = ((EventPointHistoryView) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    viewHelpers.setDataForView(title, epBasicBean.getHistory_match(), epBasicBean.getBasic());
                } else if (ExpandableRecyclerItem.Child_VIEW_8 == viewType) {
                    EventPointFutureView viewHelpers = ((EventPointFutureView) holder.itemView);
                    viewHelpers.setDataForView(title, epBasicBean.getNext_match(), epBasicBean.getBasic());
                } else if (ExpandableRecyclerItem.Child_VIEW_9 == viewType) {
                    EventPointStatisticView viewHelpers = ((EventPointStatisticView) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    // Each statistics key selects its own mode and bean section; tech_point goes
                    // through a separate setter that also takes the basic info.
                    if ("stats".equals(key)) {
                        viewHelpers.setDataForView(2, title, epBasicBean.getStats());
                    } else if ("tech_goal".equals(key)) {
                        viewHelpers.setDataForView(3, title, epBasicBean.getTech_goal());
                    } else if ("tech_diff_team".equals(key)) {
                        viewHelpers.setDataForView(4, title, epBasicBean.getTech_diff_team());
                    } else if ("tech_point".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getBasic(), epBasicBean.getTech_point());
                    } else if ("tech_compare".equals(key)) {
                        viewHelpers.setDataForView(6, title, epBasicBean.getTech_compare());
                    } else if ("tech_mining".equals(key)) {
                        viewHelpers.setDataForView(7, title, epBasicBean.getTech_mining());
                    }

                } else if (ExpandableRecyclerItem.Child_VIEW_11 == viewType) {
                    IndicatorContentDataExpandViewMore viewHelpers = ((IndicatorContentDataExpandViewMore) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    // Formation, injury and season formation map to modes 1 to 3 over the whole
                    // basic bean.
                    if ("first_formation".equals(key)) {
                        viewHelpers.setDataForView(1, title, 0, epBasicBean);
                    } else if ("injury".equals(key)) {
                        viewHelpers.setDataForView(2, title, 0, epBasicBean);
                    } else if ("season_formation".equals(key)) {
                        viewHelpers.setDataForView(3, title, 0, epBasicBean);
                    }

                } else if (ExpandableRecyclerItem.Child_VIEW_17 == viewType) {
                    OddCurveView viewHelpers = ((OddCurveView) holder.itemView);
                    viewHelpers.setDataForView(title, epBasicBean.getOdd_warp(), match_bean.getData());
                } else if (ExpandableRecyclerItem.Child_VIEW_18 == viewType) {
                    EvenCubeN_vaneView viewHelpers = ((EvenCubeN_vaneView) holder.itemView);
                    viewHelpers.setData((Activity) mContext, title, epBasicBean.getMatch_wind());
                } else if (ExpandableRecyclerItem.Child_VIEW_19 == viewType) {
                    EvenCubeR_forceView viewHelpers = ((EvenCubeR_forceView) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    viewHelpers.setllData((Activity) mContext, title, epBasicBean.getNews().getData());
                } else if (ExpandableRecyclerItem.Child_VIEW_20 == viewType) {
                    EvenCubeR_vaneView viewHelpers = ((EvenCubeR_vaneView) holder.itemView);
                    viewHelpers.setData((Activity) mContext, title, epBasicBean.getBox_stats(), match_bean);
                } else if (ExpandableRecyclerItem.Child_VIEW_21 == viewType) {
                    EvenCubeR_guestsView viewHelpers = ((EvenCubeR_guestsView) holder.itemView);
                    viewHelpers.setDatalinear((Activity) mContext, title, epBasicBean.getProgram_guest());
                } else if (ExpandableRecyclerItem.Child_VIEW_22 == viewType) {
                    // The paid-plan child records its flat position so callers can reach it
                    // through getCurrentPosition.
                    currentPosition = getCurrentIndex(groupPosition, childPosition);
                    EvenCubeR_vipView viewHelpers = ((EvenCubeR_vipView) holder.itemView);
                    viewHelpers.setData((Activity) mContext, title, epBasicBean.getMoney_plan().getData(), epBasicBean.getMoney_plan().getNew_status());
                } else if (ExpandableRecyclerItem.Child_VIEW_23 == viewType) {
                    MagicNewsItems viewHelpers = ((MagicNewsItems) holder.itemView);
                    viewHelpers.setDataForView(epBasicBean.getNew_info().getData(), mEPInternalPriceBean);
                } else if (ExpandableRecyclerItem.Child_VIEW_24 == viewType) {
                    MagicTrainItemsView viewHelpers = ((MagicTrainItemsView) holder.itemView);
                    viewHelpers.setDataForView((Activity) mContext, epBasicBean.getTrainer(), match_bean);
                } else if (ExpandableRecyclerItem.Child_VIEW_25 == viewType) {
                    EventPointJudgeView viewHelpers = ((EventPointJudgeView) holder.itemView);
                    viewHelpers.setData(title, epBasicBean.getMatch_judge());
                } else if (ExpandableRecyclerItem.Child_VIEW_26 == viewType) {
                    MagicHomeAwayNeutralView viewHelpers = ((MagicHomeAwayNeutralView) holder.itemView);
                    // Member and login state is applied before content; recent_news and
                    // stats_manual pass myType == 0 as a flag, while match_manual always passes
                    // false.
                    viewHelpers.setLoginStatusAndMemberState(epBasicBean.isMember(), mEPInternalPriceBean, "" + group.getId(), epBasicBean.getNc_info());
                    if ("recent_news".equals(key)) {
                        viewHelpers.setDataForView(-1, title, epBasicBean.getRecent_news().getHatips(), mEPInternalPriceBean, myType == 0, key, epBasicBean.getNc_info());
                    } else if ("match_manual".equals(key)) {
                        viewHelpers.setDataForView(-1, title, epBasicBean.getMatch_manual().getHatips(), mEPInternalPriceBean, false, key, epBasicBean.getNc_info());
                    } else if ("stats_manual".equals(key)) {
                        viewHelpers.setDataForView(-1, title, epBasicBean.getStats_manual().getHatips(), mEPInternalPriceBean, myType == 0, key, epBasicBean.getNc_info());
                    }
                } else if (ExpandableRecyclerItem.Child_VIEW_27 == viewType) {
                    EventPointOddView viewHelpers = ((EventPointOddView) holder.itemView);
                    viewHelpers.setData(title, epBasicBean.getOdd_change(), epBasicBean.getBasic(), match_bean.getData());
                } else if (ExpandableRecyclerItem.Child_VIEW_28 == viewType) {
                    EventPointOddDivergentView viewHelpers = ((EventPointOddDivergentView) holder.itemView);
                    viewHelpers.setData(title, epBasicBean.getOdd_divergent(), epBasicBean.getBasic(), match_bean.getData());
                } else if (ExpandableRecyclerItem.Child_VIEW_F1 == viewType) {
                    // Most keys pass only the section's tips; odd_read instead passes the whole
                    // odd_read section with mode 2 and the match data.
                    IndicatorContentDataView viewHelpers = ((IndicatorContentDataView) holder.itemView);
                    if ("match_player_status".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getMatch_player_status().getTips());
                    } else if ("tech_manual".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getTech_manual().getTips());
                    } else if ("big_name_list".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getBig_name_list().getTips());
                    } else if ("formation_manual".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getFormation_manual().getTips());
                    } else if ("odd_read".equals(key)) {
                        viewHelpers.setData(2, title, epBasicBean.getOdd_read(), match_bean.getData());
                    } else if ("odd_manual".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getOdd_manual().getTips());
                    } else if ("analyst".equals(key)) {
                        viewHelpers.setData(title, epBasicBean.getAnalyst().getTips());
                    }
                } else if (ExpandableRecyclerItem.Child_VIEW_29 == viewType) {
                    EvenCubeR_bigView viewHelpers = ((EvenCubeR_bigView) holder.itemView);
                    MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));
                    viewHelpers.setData((Activity) mContext, epBasicBean.getBig_data_model());
                } else if (ExpandableRecyclerItem.Child_VIEW_30 == viewType) {
                    OrderRecommondView viewHelpers = ((OrderRecommondView) holder.itemView);
                    viewHelpers.setData((Activity) mContext, title, epBasicBean.getOrder_recommond(), match_bean);
                } else if (ExpandableRecyclerItem.Child_VIEW_31 == viewType) {
                    EvenCubeOpinionView viewHelpers = ((EvenCubeOpinionView) holder.itemView);
                    viewHelpers.setData((Activity) mContext, title, epBasicBean.getConsensus_exponent());
                } else {
                    holder.itemView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure in binding, such as a missing bean section or a mismatched cast, is
            // printed and leaves the child as far as it got.
            e.printStackTrace();
        }
    }

    // 子项在整个列表中的位置（含前面的各组头部）
    private int getCurrentIndex(int position, int child) {
        int index = 0;
        if (position > 0) {
            for (int i = position - 1; i >= 0; i--) {
                index += getChildCount(i);
            }
        }
        return (position + 1 + child + index);
    }

    /**
     * Last flat position stored by a paid-plan child bind; 0 until one has been bound.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The library asks this before toggling a group; only an enabled and clickable header may
     * expand or collapse.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return (holder.itemView.isEnabled() && holder.itemView.isClickable());
    }

    /**
     * Replaces every bound reference at once and redraws the whole list; the list and beans are
     * kept by reference, so later changes to them show on the next bind.
     */
    public void setData(JSONObject jsonObject,EPBasicBean epBasicBean, List<EPConfigBean> now_configs, MatchBaseAllBean match_bean
            , int position, EPInternalPriceBean mEPInternalPriceBean) {
        this.jsonObject = jsonObject;
        this.epBasicBean = epBasicBean;
        this.now_configs = now_configs;
        this.match_bean = match_bean;
        mPosition = position;
        this.mEPInternalPriceBean = mEPInternalPriceBean;
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so after setData an item's identity follows its position rather than
     * its content.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Group ids likewise equal positions, as the stable-id setting in the constructor expects.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Shared base so both holder kinds carry the library's expand-state flags that header binding
     * reads.
     */
    public static abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public MyBaseViewHolder(View child) {
            super(child);
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        TextView tv_score_new_name, tv_cube_info_cxt;
        ImageView iv_event_point;

        /**
         * Finds the title, fee tag and arrow inside the inflated header layout.
         */
        public MyGroupViewHolder(View child) {
            super(child);
            tv_score_new_name = (TextView) child.findViewById(R.id.tv_score_new_name);
            tv_cube_info_cxt = (TextView) child.findViewById(R.id.tv_cube_info_cxt);
            iv_event_point = (ImageView) child.findViewById(R.id.iv_event_point);
        }

        /**
         * Used for the custom group views; the widget fields stay null.
         */
        public MyGroupViewHolder(View child, int viewType) {
            super(child);
        }
    }

    /**
     * Plain wrapper; binding works directly on itemView after casting it.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        public MyChildViewHolder(View child) {
            super(child);
        }
    }

    private interface Expandable extends ExpandableItemConstants {
    }
}
