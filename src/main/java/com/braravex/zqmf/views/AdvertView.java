/*
 * Shows one banner ad inside an inflated RelativeLayout and hides itself when the ad should not
 * appear. setImageUrl sizes the image by banner type, sets up the close button and requests the
 * banner from the server. getTopBanner parses the reply and, when its show flag is "1", hands the
 * data to setImageSrc, which applies the app-wide gates and the per-type closed flag in AppMain's
 * guanggao_show map. setImageBean and setImageScore work from a BanBean the caller already holds,
 * with no request. Closing an ad stores false for its type in that shared map, so other views for
 * the same type stay hidden.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BannerBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

public class AdvertView extends RelativeLayout implements View.OnClickListener {
    /**
     * Receives the ids of clicked child views through onClick, but only while the children still
     * use this view as their click listener. The setup methods replace those listeners.
     */
    private MyViewOnClickLinstener mListener;
    private Context mContext;
    private RelativeLayout layout;
    private ImageView iv_advertising;
    private ImageView iv_adv_close;
    /**
     * Time of the most recent tap on a child, used by onClick to drop taps that come too close
     * together.
     */
    private long last_time;
    /**
     * Set only through the four-argument setImageUrl. When it starts with "_" it is appended to
     * the logged advertise id.
     */
    private String adIndex;

    private boolean isRun = true;

    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    public AdvertView(Context context) {
        super(context);
        mContext = context;
        initview();

    }

    /**
     * Both children start with this view as their listener. setImageUrl, setImageBean, setImageSrc
     * and setImageScore later install their own listeners in place of it.
     */
    private void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.advert_view,
                this, true);
        layout = (RelativeLayout) view.findViewById(R.id.rl_advert_bg);
        iv_advertising = (ImageView) view.findViewById(R.id.iv_advertising);
        iv_adv_close = (ImageView) view.findViewById(R.id.iv_adv_close);
        iv_advertising.setOnClickListener(this);
        iv_adv_close.setOnClickListener(this);
    }


    /*获取topBanner*/
    public void getTopBanner(final Activity activity, final int tag, final int jumpTag) {

        // The request body is {"type": tag}, so the server chooses the banner by the same type
        // number that setViewHeight and guanggao_show use.
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("type", tag);
            VolleyTask task = new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_TOP_BANNER);
            task.initPOST(postObj, true, new DataTaskListener() {
                @Override
                public void success(String obj) {
                    try {
                        Logger.i("====AdvertView=getTopBanner==");
                        ObjectMapper mapper = new ObjectMapper();
                        BannerBean bean = mapper.readValue(obj, BannerBean.class);

                        // A missing bean or a missing data object leaves visibility untouched.
                        // Parse errors are caught below and have the same result.
                        if (bean == null || bean.getData() == null) {

                        } else {
                            // Only a show value of exactly "1" continues to setImageSrc. An empty
                            // value or any other value hides the view.
                            if (!TextUtils.isEmpty(bean.getData().getShow())) {
                                if ("1".equals(bean.getData().getShow())) {
                                    setImageSrc(activity, bean.getData(), tag, jumpTag);
                                } else {
                                    setVisibility(View.GONE);
                                }
                            } else {
                                setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed request changes nothing, so the view keeps whatever visibility it had
                // before.
                @Override
                public void fail(VolleyTaskError arg0) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setImageBean(final Activity activity, final int tag, final int jumpTag, final BanBean bean) {
        try {
            // Closing records false for this tag in the shared map, and setImageSrc then refuses
            // to show this type again until the map changes.
            iv_adv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMain.getApp().getGuanggao_show().put(tag, false);
                    setVisibility(View.GONE);
                }
            });
            // Uses the same show-flag rules as the getTopBanner reply, but on a bean the caller
            // supplies, without a request.
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getShow())) {
                    if ("1".equals(bean.getShow())) {
                        setImageSrc(activity, bean, tag, jumpTag);
                    } else {
                        setVisibility(View.GONE);
                    }
                } else {
                    setVisibility(View.GONE);
                }

            } else {
                setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setImageSrc(final Activity activity, final BanBean banBean, final int tag, final int jumpTag) {
        // A stored android show value of "0" hides the banner, whatever the server sent.
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            setVisibility(View.GONE);
        } else {
            // When the base bean is missing, or its is_show_android_adv is not 1, visibility is
            // left as it was, not set to GONE.
            if (AppMain.getApp().getBase1Bean() != null) {
                if (AppMain.getApp().getBase1Bean().getIs_show_android_adv() == 1) {
                    Logger.i("====AdvertView=setImageSrc==" + AppMain.getApp().getGuanggao_show().get(tag));

                    // A type with no entry counts as allowed. Only an explicit false from the
                    // close button blocks it.
                    if (AppMain.getApp().getGuanggao_show().get(tag) == null || AppMain.getApp().getGuanggao_show().get(tag) == true) {
                        setVisibility(View.VISIBLE);
                        final String image = banBean.getImage();
                        GlideImageUtil.getInstance().glideLoadImage(mContext, image, iv_advertising, R.drawable.guangao, R.drawable.guangao);

                        iv_advertising.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String href = banBean.getHref();
                                // Example: tag 30 with adIndex "_2" logs id "banner_30_2" and
                                // index "2". With adIndex "3" it logs "banner_30" and "3". With no
                                // adIndex it logs "banner_30" and "".
                                String advertise_id = "banner_" + tag;
                                if (!TextUtils.isEmpty(adIndex)) {
                                    if (adIndex.startsWith("_")) {
                                        advertise_id = advertise_id + adIndex;
                                    }
                                    AdLogUtil.getInstance().addAdLog(activity, advertise_id, "", "", adIndex.replace("_", ""));
                                } else {
                                    AdLogUtil.getInstance().addAdLog(activity, advertise_id, "", "", "");
                                }
                                // An empty href logs the click but opens nothing.
                                if (!TextUtils.isEmpty(href)) {
                                    if (href.startsWith("http://") || href.startsWith("https://")) {
                                        ClutterFunction.pageShow(activity, href, banBean.getTitle(), jumpTag, PersonSharePreference.getUserLogInId());
                                    } else {   //解析广告的位置比较特殊：    "link_type": 280,     "link_url":""

                                        // An href that is not an http or https URL is parsed as
                                        // JSON link data. If it does not parse, the stack trace is
                                        // printed and no page opens.
                                        ObjectMapper mapper = new ObjectMapper();
                                        try {
                                            AdvertJTBean advertBean = mapper.readValue(href, AdvertJTBean.class);
                                            // Link type "280" passes the advertise id in the title
                                            // slot of pageShow. Other types pass the banner title.
                                            if ("280".equals(advertBean.getLink_type())) {
                                                ClutterFunction.pageShow(activity, href, advertise_id, jumpTag, PersonSharePreference.getUserLogInId());
                                            } else {
                                                ClutterFunction.pageShow(activity, href, banBean.getTitle(), jumpTag, PersonSharePreference.getUserLogInId());
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                // Each tap on the image replaces mListener with a listener that
                                // does nothing, so later child clicks that still reach onClick are
                                // forwarded to a no-op.
                                setTabsOnClickLinstener(new MyViewOnClickLinstener() {
                                    @Override
                                    public void onMyClick(int tagNumber) {
                                    }

                                });
                            }
                        });
                    }
                }
            } else {
                Logger.i("====AdvertView=getBase1Bean= 是null =====");
            }
        }
    }


    /**
     * Chooses the image ratio from the banner type, e.g. types 11, 12, 13, 29 and 35 use 0.32 and
     * type 27 uses 0.19. Unlisted types keep the size from the layout.
     */
    private void setViewHeight(int type) {
        switch (type) {
            case 1:
                Tools.setViewToImageRatio(iv_advertising, 0.1F);
                break;
            case 30:
                Tools.setViewToImageRatio(iv_advertising, 0.16F);
                break;
            case 23:
                Tools.setViewToImageRatio(iv_advertising, 0.1F);
                break;
            case 35:
                Tools.setViewToImageRatio(iv_advertising, 0.32F);
                break;
            case 11:
            case 12:
            case 13:
                Tools.setViewToImageRatio(iv_advertising, 0.32F);
                break;
            case 18:
                Tools.setViewToImageRatio(iv_advertising, 0.10F);
                break;
            case 17:
                Tools.setViewToImageRatio(iv_advertising, 0.1F);
                break;
            case 7:
            case 8:
            case 3:
            case 2:
            case 9:
            case 5:
            case 14:
                Tools.setViewToImageRatio(iv_advertising, 0.10F);
                break;
            case 19:
                Tools.setViewToImageRatio(iv_advertising, 0.10F);
                break;
            case 27:
                Tools.setViewToImageRatio(iv_advertising, 0.19f);
                break;
            case 29:
                Tools.setViewToImageRatio(iv_advertising, 0.32F);
                break;
            default:
                break;

        }
    }


    /**
     * @param default_static  占位图
     * @param default_loadimg 加载图
     * @param tag             广告的type
     * @param is_cache        是否缓存（仅输出日志）
     * @param is_show_close   是否要关闭按钮；tag为12时始终隐藏
     */
    public void setImageUrl(final Activity activity, final int default_static, int default_loadimg, final int tag, final int jumpTag, boolean is_cache, boolean is_show_close) {
        // The height is fixed before the request, so the space is already sized when the image
        // arrives.
        setViewHeight(tag);
        boolean canCloseAdv = is_show_close;
        // Type 12 never gets a close button, whatever the caller passes.
        if (tag == 12) {
            canCloseAdv = false;
        }
        iv_adv_close.setVisibility(canCloseAdv ? View.VISIBLE : View.GONE);
        // This listener replaces the one set in initview, so taps on the close button no longer
        // reach onClick.
        iv_adv_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                AppMain.getApp().getGuanggao_show().put(tag, false);
                setVisibility(View.GONE);
            }
        });

        Logger.i("=====AdvertView=is_cache=" + is_cache + "====tag=" + tag);

        Logger.i("=====AdvertView=重新请求 广告数据了==");

        // Runs on every call, so each setImageUrl triggers a new network request for this type.
        getTopBanner(activity, tag, jumpTag);/*再发起请求*/
    }

    public void setImageUrl(final Activity activity, final int tag, final int jumpTag, boolean is_cache, boolean is_show_close) {
        setImageUrl(activity, R.drawable.guangao, R.drawable.guangao, tag, jumpTag, is_cache, is_show_close);
    }

    public void setImageUrl(final Activity activity, final int tag, final int jumpTag, boolean is_cache) {
        setImageUrl(activity, R.drawable.guangao, R.drawable.guangao, tag, jumpTag, is_cache, true);
    }

    public void setImageUrl(final Activity activity, final int tag, final int jumpTag) {
        setImageUrl(activity, R.drawable.guangao, R.drawable.guangao, tag, jumpTag, true, true);
    }

    //广告点击
    public void setImageUrl(final Activity activity, final int tag, final int jumpTag, String adIndex) {
        // The index stays on the view and affects the ids logged by later setImageUrl calls on it,
        // including calls through the other overloads.
        this.adIndex = adIndex;//广告点击index
        setImageUrl(activity, R.drawable.guangao, R.drawable.guangao, tag, jumpTag, true, true);
    }

    public void setImageScore(final Activity activity, final BanBean banBean, final int tag, final int jumpTag, final String match_id) {
        setViewHeight(tag);
        iv_advertising.setScaleType(ImageView.ScaleType.FIT_XY);

        // Here the close flag comes from the bean. Only "0" hides the button, and any other value
        // shows it.
        if (banBean.getIs_close().equals(  "0")) {
            iv_adv_close.setVisibility(View.GONE);
        } else {
            iv_adv_close.setVisibility(View.VISIBLE);
        }
        final String image = banBean.getImage();
        Logger.i("info", "=====img_url=" + image + "======width" + iv_advertising.getWidth() + "====height" + iv_advertising.getHeight());
        // FIT_XY stretches the loaded image to the bounds set by setViewHeight instead of cropping
        // it.
        GlideImageUtil.getInstance().glideLoadImage(mContext, image, iv_advertising, R.drawable.guangao, false);

        iv_advertising.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String href = banBean.getHref();
                // Opens the page first and then logs the click with the bean's own advertise id
                // and type and the caller's match id. Unlike setImageSrc, it does not check for an
                // empty href.
                ClutterFunction.pageShow(activity,href, banBean.getTitle(), jumpTag, PersonSharePreference.getUserLogInId());
                //广告点击，上报
                String advertise_id = banBean.getAdvertise_id();
                String advertise_type = banBean.getType();
                AdLogUtil.getInstance().addAdLog(activity, advertise_id, advertise_type, "", match_id);
            }
        });
    }


    public RelativeLayout getLayout() {
        return layout;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // last_time is refreshed in both branches, so each tap is compared with the previous
            // tap, not with the last forwarded one.
            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                mListener.onMyClick(v.getId());
                last_time = System.currentTimeMillis();
            } else {
                last_time = System.currentTimeMillis();
            }
        }
    }

    public ImageView getIv_advertising() {
        return iv_advertising;
    }

    public ImageView getIv_adv_close() {
        return iv_adv_close;
    }

    public interface MyViewOnClickLinstener {
        void onMyClick(int tagNumber);
    }

    public void setTabsOnClickLinstener(MyViewOnClickLinstener listener) {
        mListener = listener;
    }
}
