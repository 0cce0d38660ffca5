/*
 * Shows a football plan's video panel and its detail panel, with an arrow that switches between
 * them. setDataForView must run before any click, because onClick reuses the epBasicBean and
 * detail it stores. setDataForView shows the video panel only when the bean has a video list, and
 * fills the detail panel from the "zqmf_detail"."data" JSON parsed with Jackson into a DetailBean.
 * Each click on the arrow flips isExpand. Expanding pauses a playing video, hides the video panel,
 * shows the divider and opens the details; collapsing does the reverse.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicDetailView2;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.ImageViewturnsView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 魔法视频 方案 包括详情
 */
public class MagicVideoMfDetailView extends LinearLayout implements View.OnClickListener {

    private ImageViewturnsView iv_event_point;
    private View view_line;
    private Context context;
    private MagicVideoView mvv_item;
    EPBasicBean epBasicBean;
    /**
     * Starts false, matching the collapsed detail that setDataForView sets up when a video exists;
     * onClick flips it on every click.
     */
    private boolean isExpand;
    private MagicDetailView2 mdv_item;
    /**
     * Set only by a successful parse in setDataForView; otherwise it stays null or keeps its last
     * value, and onClick passes it on as it is.
     */
    DetailBean detail;

    public MagicVideoMfDetailView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MagicVideoMfDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.expand_video_mf_info_view, this, true);
        mvv_item = (MagicVideoView) view.findViewById(R.id.mvv_item);
        mdv_item = (MagicDetailView2) view.findViewById(R.id.mdv_item);
        iv_event_point = (ImageViewturnsView) view.findViewById(R.id.iv_event_point);
        view_line = view.findViewById(R.id.view_line);
        // The arrow starts pointing down; setTurns later rotates it according to isExpand over 300
        // ms.
        iv_event_point.setImage(R.drawable.cube_down);

        iv_event_point.setOnClickListener(this);

    }

    /**
     * 事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Flipped before the id is checked; only iv_event_point registers this listener in the
        // code shown.
        isExpand = !isExpand;
        switch (v.getId()) {
            case R.id.iv_event_point:
                if (isExpand) {
                    iv_event_point.setTurns(isExpand, 300);
                    // The lookup chain through the video view sits in a try, so any exception is
                    // only printed and the panel switch below still runs.
                    try {
                        final JCVideoPlayerStandard jcVideoPlayerStandard = mvv_item.getMagicDetailVideoView().getJcVideoPlayerStandard();
                        if (jcVideoPlayerStandard != null) {
                            // 正在播放时暂停视频
                            if (jcVideoPlayerStandard.CURRENT_STATE == 2) {
                                JCMediaManager.intance().mediaPlayer.pause();
                                jcVideoPlayerStandard.setStateAndUi(1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The collapse flag is !isExpand, here false, so the details open while the
                    // video panel is hidden.
                    mdv_item.initDetailFun(detail, !isExpand, epBasicBean.getLeague_room_list());
                    view_line.setVisibility(VISIBLE);
                    mvv_item.setVisibility(GONE);
                } else {
                    iv_event_point.setTurns(isExpand, 300);
                    // Here !isExpand is true, so the details collapse again while the video panel
                    // returns.
                    mdv_item.initDetailFun(detail, !isExpand, epBasicBean.getLeague_room_list());
                    view_line.setVisibility(GONE);
                    mvv_item.setVisibility(VISIBLE);
                }

                break;
        }
    }

    /**
     * 是否有标签
     *
     * @param jsonObject
     * @param epBasicBean
     */
    public void setDataForView(org.json.JSONObject jsonObject, EPBasicBean epBasicBean, EPInternalPriceBean ePInternalPriceBean) {
        this.epBasicBean = epBasicBean;

        // A video list, even an empty one, counts as having a video: the arrow and video panel are
        // shown and their text is prepared.
        if (epBasicBean.getZqmf_video() != null) {
            String contenttuj = "";
            try {
                iv_event_point.setVisibility(VISIBLE);
                view_line.setVisibility(GONE);
                mvv_item.setVisibility(VISIBLE);
                // Each level is checked because optJSONObject returns null for a missing or
                // non-object key; share.show_content is the fallback text.
                if (jsonObject.optJSONObject("zqmf_detail") != null && jsonObject.optJSONObject("zqmf_detail").optJSONObject("data") != null &&
                        jsonObject.optJSONObject("zqmf_detail").optJSONObject("data").optJSONObject("share") != null) {
                    contenttuj = jsonObject.optJSONObject("zqmf_detail").optJSONObject("data").optJSONObject("share").optString("show_content");
                }
                // When the bean carries detail data, its expert reason replaces the JSON text,
                // with whatever value getExpert_reason returns.
                if (epBasicBean.getZqmf_detail() != null && epBasicBean.getZqmf_detail().getData() != null) {
                    contenttuj = epBasicBean.getZqmf_detail().getData().getExpert_reason();
                }
            } catch (Exception e) {
                e.printStackTrace();
                contenttuj = "";
            }
            // Outside the try, so the view must have been created with an Activity context or this
            // cast throws ClassCastException.
            mvv_item.setDataForView((Activity) context, epBasicBean.getZqmf_video(), contenttuj, ePInternalPriceBean);
        } else {
            //无标签
            iv_event_point.setVisibility(GONE);
            view_line.setVisibility(GONE);
            mvv_item.setVisibility(GONE);
        }

        try {
            // isNull is true both for a missing key and for a JSON null, and either case hides the
            // detail panel.
            if (!jsonObject.isNull("zqmf_detail")) {
                mdv_item.setVisibility(View.VISIBLE);
                // Any exception from here on is caught below and only printed, leaving the panel
                // visible with whatever state was set before it.
                org.json.JSONObject jdata = jsonObject.optJSONObject("zqmf_detail").optJSONObject("data");
                // The mapper is lenient: unknown fields are ignored, empty strings and empty
                // arrays become null objects, and unknown enum values become null.
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                detail = objectMapper.readValue(jdata.toString(), DetailBean.class);
                Logger.i("--------zqmf-detail--11111111-->" + detail.getHome_fav());
                // Details start collapsed when a video exists and expanded otherwise, which
                // matches isExpand starting false.
                boolean isCollapse = false;
                if (epBasicBean.getZqmf_video() != null) {
                    isCollapse = true;
                }
                mdv_item.initDetailFun(detail, isCollapse, epBasicBean.getLeague_room_list());
                if (!jdata.isNull("info")) {
                    // The "info" value is read back as a string and reparsed into a JSONArray for
                    // setSLZYFun.
                    JSONArray info_array = new JSONArray(jdata.optString("info"));
                    mdv_item.setSLZYFun(info_array);
                }
            } else {
                Logger.i("--------zqmf-detail--00000000000000-->");
                mdv_item.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
