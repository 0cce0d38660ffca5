/*
 * Full-screen image browser: the static show method turns a JSON array of image paths into intent
 * extras, asks for storage read permission on Marshmallow and later, and starts the activity. The
 * pager is built from those values with MyPagerAdapter and starts at the requested index, and page
 * changes keep currentIndex and the "n/total" counter in step. The download button saves the
 * current image, reading a GIF from the file the adapter cached and any other image from the
 * bitmap of the adapter's primary PhotoView.
 */
package com.braravex.zqmf.views.photoviews;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;

import java.io.File;

import org.json.JSONArray;

public class ViewPagerActivity extends BasicActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private ImageView imagebrowser_iv_download;
    private ViewPager view_pager;
    private TextView tv_view_pager;

    private String[] images = new String[]{};
    private int currentIndex = 0;

    public MyPagerAdapter pagerAdapter;


    /**
     * Nothing happens when isClickAllowed returns false or data is empty.
     */
    public static void show(final Activity activity, String data, int index) {
        if (!Tools.isClickAllowed()) return;
        if (TextUtils.isEmpty(data)) return;

        final Intent intent = new Intent(activity, ViewPagerActivity.class);
        Bundle bundle = new Bundle();
        try {
            // Each element is read with getString, so numbers in the array become their text;
            // extras are attached only for a non-empty array.
            JSONArray jsonArray = new JSONArray(data);
            String[] images = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                images[i] = jsonArray.getString(i);
            }
            if (images != null && images.length > 0) {
                bundle.putStringArray("images", images);
                bundle.putInt("currentIndex", index);
                intent.putExtras(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On Marshmallow and later the activity starts only after READ_EXTERNAL_STORAGE is
        // granted; a denial shows an alert with the save_space string instead.
        if (SDKUtil.hasMarshmallow()) {
            XPermissionUtils.requestPermissions(activity, 10001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {

                @Override
                public void onPermissionGranted() {
                    activity.startActivity(intent);
                }

                @Override
                public void onPermissionDenied() {
                    XPermissionUtils.showAlertDialog(activity, activity.getString(R.string.save_space));
                }
            });
        } else {
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Uses the key names that show writes.
        images = savedInstanceState.getStringArray("images");
        currentIndex = savedInstanceState.getInt("currentIndex");
        Logger.i("-----images---->" + images + "---index--->" + currentIndex);
    }


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_pager);
        initView();
        initData();
    }

    public void initView() {
        imagebrowser_iv_download = (ImageView) findViewById(R.id.imagebrowser_iv_download);
        imagebrowser_iv_download.setOnClickListener(this);
        view_pager = (ViewPager) findViewById(R.id.pager);
        // A 15dp gap between pages, converted to pixels by screen density, e.g. 45px at density
        // 3.0.
        view_pager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        tv_view_pager = (TextView) findViewById(R.id.tv_view_pager);
        // The adapter gets the array onInitParams stored, so that must have run first or the pager
        // is empty.
        pagerAdapter = new MyPagerAdapter(this, images);
        view_pager.setAdapter(pagerAdapter);
    }

    public void initData() {
        view_pager.setOnPageChangeListener(this);
        view_pager.setCurrentItem(currentIndex);
        // The counter is index plus one over the total, e.g. index 2 of 5 images shows "3/5".
        tv_view_pager.setText((currentIndex + 1) + "/" + images.length);
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is what the download button saves, so it must follow every page change.
        currentIndex = position;
        View viewItem = view_pager.getChildAt(position);
        Logger.i("----positon--->" + position + "----viewItem--->" + viewItem);
        if (viewItem != null) {
            viewItem.setTag("my" + position);
        }

        // With a single image the counter stays as initData wrote it.
        if (images != null && images.length > 1) {
            if (tv_view_pager != null) {
                tv_view_pager.setText((position + 1) + "/" + images.length);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        // Any exception in either branch is caught and printed.
        if (view.getId() == R.id.imagebrowser_iv_download) {
            try {
                Logger.i("----positon--->" + currentIndex);
                // Same extension test as MyPagerAdapter, so both agree on which paths are GIFs.
                String type = images[currentIndex].substring(images[currentIndex].lastIndexOf(".") + 1);
                if (type != null && type.equalsIgnoreCase("gif")) {
                    // Looks under the SD path for the "zqmf" folder and file name that
                    // MyPagerAdapter passes to FSManager.writeFile; if the GIF bytes haven't
                    // arrived yet, a different tip is shown.
                    File file = new File(DeviceUtil.getSDPath(), "zqmf/" + images[currentIndex].substring(images[currentIndex].lastIndexOf("/") + 1));
                    if (file.exists()) {
                        FSManager.noticeImage(this, file);
                        Tips.showTips("保存成功");
                    } else {
                        Tips.showTips("稍后加载，请先浏览后续图片");
                    }
                } else {
                    // The primary item is the page last passed to setPrimaryItem, and it is null
                    // until the pager first calls that method.
                    PhotoView photoView = ((MyPagerAdapter) view_pager.getAdapter()).getPrimaryItem();
                    if (photoView != null) {
                        Bitmap bitmap = null;
                        Drawable drawable = photoView.getDrawable();
                        // Only BitmapDrawable and GlideBitmapDrawable yield a bitmap; any other
                        // drawable leaves it null, and saveImageToGallery's result picks which tip
                        // is shown.
                        if (BitmapDrawable.class.isAssignableFrom(drawable.getClass())) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else if (GlideBitmapDrawable.class.isAssignableFrom(drawable.getClass())) {
                            bitmap = ((GlideBitmapDrawable) drawable.getCurrent()).getBitmap();
                        }
                        if (FSManager.saveImageToGallery(this, bitmap)) {
                            Tips.showTips("保存成功");
                        } else {
                            Tips.showTips("保存失败");
                        }

                    } else {
                        Tips.showTips("稍后加载，请先浏览后续图片");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads an image source to a local file on a background thread through Glide.
     */
    public class SaveImageTask extends AsyncTask<String, Void, File> {

        final Context context;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String source = params[0];
            try {
                // downloadOnly at original size returns a future; get blocks this worker thread
                // until Glide has the file, and any failure, including interruption, returns null.
                FutureTarget<File> futureTarget = Glide.with(context).load(source).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                return futureTarget.get();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if (result == null) return;
            result.getPath();
        }
    }

}
