/*
 * Shows a full-window advertising dialog that holds an image loaded with Glide and a rounded label
 * that closes it. Callers use showDialog(href, title, img). The first call inflates the layout,
 * binds the views, sizes the window and shows it. Later calls made while it is showing only
 * replace the stored link data and reload the image. Tapping the image logs an ad event, then
 * opens the stored href through ClutterFunction.pageShow on the UI thread and dismisses. The
 * constructor's context is cast to Activity in several places, so it must be an Activity.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;

public class AdvDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView tv_daotime;
    private ImageView ads_img;

    private String adsHref;
    private String adsTitle;
    private String adsImg;

    public AdvDialog(Context context) {
        super( context ,R.style.adv_dialog);
        this.context = context;

    }
    /**
     * The layout must be inflated and initView run before the window attributes are changed and
     * before any image load, because ads_img and tv_daotime are only bound in initView.
     */
    public void showDialog(int res, int goodleft, int goodtop) {
        setContentView(R.layout.dialog_count_ad);
        initView();
        WindowManager.LayoutParams c = getWindow().getAttributes();
        setParams(c);
        show();
    }

    public Context getmCoutext() {
        return context;
    }

    public  void  showDialog(String href,String title,String img){
        this.adsHref=href;
        this.adsTitle=title;
        this.adsImg=img;

        // When the dialog is already visible, the fields set above are enough to redirect the next
        // image tap, so only the image is reloaded below.
        if(isShowing()){
            Log.i("android_xw","修改dialog" ) ;
        }else {
            Log.i("android_xw","显示dialog" ) ;
            showDialog(0,0,0);
        }
        // On a first call this runs after showDialog(0,0,0), which binds ads_img, so the target
        // view is never null here.
        glideLoadImage(context,img,ads_img,0,0 );

    }
    public void glideLoadImage(Context context, String url, ImageView imageView, int loadingFaildId, int errorImgId) {

        // centerCrop fills the image view, dontAnimate skips the fade-in, and
        // DiskCacheStrategy.SOURCE keeps the downloaded source data in the disk cache.
        Glide.with(context)
                .load(url)
                .placeholder(loadingFaildId)
                .error(errorImgId)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);

    }
    private void initView() {
        ads_img= (ImageView) findViewById(R.id.ads_img);
        tv_daotime = (TextView) findViewById(R.id.tv_daotime);
        int viewRoundColor = StrUtil.getResoucesColor(context, R.color.color_b3000000); // 背景颜色
        // The 6dp corner radius is converted to pixels, which gives the label a rounded background
        // in the color set above.
        int radius = DeviceUtil.dip2px( 6);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(viewRoundColor);
        gradientDrawable.setCornerRadius(radius);
        tv_daotime.setBackgroundDrawable(gradientDrawable);
        ads_img.setOnClickListener(this);
        tv_daotime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdvDialog.this.dismiss();


            }
        });

    }


    private void firstEnters() {
        Activity activity= (Activity) context;
        // adsHref and adsTitle are read when the runnable runs, not when it is posted, so a
        // showDialog call made in between changes where the tap leads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClutterFunction.pageShow((Activity) context, adsHref, adsTitle, 0, "");
                AdvDialog.this.dismiss();

            }
        });
    }

    private void setParams(android.view.WindowManager.LayoutParams c) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // The height is the display height minus the top of the visible frame, so the window
        // starts below that strip, e.g. 1920 - 63 = 1857 px; the width spans the whole display.
        c.height = dm.heightPixels - rect.top;
        c.width = dm.widthPixels;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ads_img:
                // The click is logged under the fixed id "launcher" before navigation starts.
                AdLogUtil.getInstance().addAdLog((Activity) context, "launcher", "", "", "");

                firstEnters();
                break;

        }
    }

}
