/*
 * Pager adapter that builds one zoomable PhotoView per page and loads that page's URL into it
 * through the GlideImageUtil helper. With more than one URL it reports Integer.MAX_VALUE pages and
 * maps each position back with a modulo, giving endless swiping. In album mode it also loads the
 * photo at the static index pos, which the activity's page listener sets, into a bitmap target
 * that writes ImageBrowserActivity.bitMap for the download button. Tapping an image finishes the
 * hosting activity.
 */
package com.braravex.zqmf.views.photoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.SDKUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {

    private Activity context;// 显示图片的Activity

    private List<String> mPhotos = new ArrayList<String>();

    private String mType;// 当前图片预览模式
    /**
     * -1 means no page has been selected yet; until then no bitmap is fetched for saving.
     */
    public static int pos = -1;


    // 构造函数
    public ImageBrowserAdapter(Activity context, List<String> photos, String type) {
        this.context = context;
        if (photos != null) {
            mPhotos = photos;
        }
        mType = type;
    }

    @Override
    public int getCount() {
        // With zero or one URL the real size is returned, so an empty list yields an empty pager.
        if (mPhotos.size() > 1) {
            // 多张图片时无限循环滑动
            return Integer.MAX_VALUE;
        } else {

            mPhotos.size();
            return mPhotos.size();
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnViewTapListener(new OnViewTagListener());
        String uri;
        // Each new page drops a non-recycled shared bitmap and resets the GIF flag, so a download
        // tapped before the next load completes gets the "later" tip.
        if (ImageBrowserActivity.bitMap!=null){
            if (!ImageBrowserActivity.bitMap.isRecycled()){
                ImageBrowserActivity.bitMap=null;
            }
        }
        ImageBrowserActivity.isGif=false;
        // pos is the selected index, not this page's position, because the pager also builds
        // neighbouring pages.
        if (pos!=-1&&ImageBrowserActivity.TYPE_ALBUM.equals(mType)){

            uri = mPhotos.get(pos);
            String suffix = uri.substring(uri.lastIndexOf(".")+1);
            ImageBrowserActivity.fileName=null;
            GlideImageUtil.getInstance().getGlide(context).load(uri).into(mySimpleTarget);

        }
        if (ImageBrowserActivity.TYPE_ALBUM.equals(mType)) {
            // The modulo maps a virtual position back to a list index, e.g. position 5003 with 5
            // URLs reads index 3.
            uri = mPhotos.get(position%mPhotos.size());
            Logger.i("----url---------->--->"+uri+"---positon-->"+position+"---size--->"+mPhotos.size()+"--->"+ SDKUtil.hasLollipop());
            String suffix = uri.substring(uri.lastIndexOf(".")+1);
            ImageView gifImageView = new ImageView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            GlideImageUtil.getInstance().glideLoadImage(context,uri,photoView);
        } else if (ImageBrowserActivity.TYPE_PHOTO.equals(mType)) {
            uri = mPhotos.get(position%mPhotos.size());
            String suffix = uri.substring(uri.lastIndexOf(".")+1);
            ImageView gifImageView = new ImageView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            GlideImageUtil.getInstance().glideLoadImage(context,uri,photoView);
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the waiting tip on the hosting activity, then removes the view that
        // instantiateItem returned for this page.
        Tips.hiddenWaitingTips(context);
        container.removeView((View) object);
    }

    class OnViewTagListener implements PhotoViewAttacher.OnViewTapListener {

        @Override
        public void onViewTap(View view, float x, float y) {
            context.finish();
        }
    }

    /**
     * One target instance serves every load, so bitMap holds whichever bitmap finished loading
     * last.
     */
    private SimpleTarget mySimpleTarget=new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ImageBrowserActivity.bitMap= resource;
        }
    };
}
