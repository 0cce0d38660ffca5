/*
 * Supplies one PhotoView per image path to a ViewPager: instantiateItem builds each page and loads
 * it with Glide, and the returned view also serves as the page key, so isViewFromObject compares
 * by identity and destroyItem removes that same view. setPrimaryItem records the page the pager
 * currently shows, which ViewPagerActivity reads through getPrimaryItem when saving.
 */
package com.braravex.zqmf.views.photoviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;
    private String[] images = new String[]{};
    private PhotoView mCurrentView;


    public MyPagerAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }


    @Override
    public int getCount() {
        // A null array, which the constructor accepts, counts as zero pages.
        return images != null ? images.length : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem only returns PhotoView objects.
        mCurrentView = (PhotoView) object;
    }

    public PhotoView getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(context);
        // Text after the last dot, compared ignoring case: "dir/pic.GIF" gives "GIF"; with no dot,
        // lastIndexOf yields -1 and the whole path is kept.
        String type = images[position].substring(images[position].lastIndexOf(".") + 1);
        Logger.i("-----pic---->" + type);
        if (type != null && type.equalsIgnoreCase("gif")) {
            Glide.with(context).load(images[position]).asGif().into(photoView);

            // Cache the raw GIF bytes so the download button can save it later
            Glide.with(context).load(images[position]).asGif().toBytes().into(new SimpleTarget<byte[]>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(byte[] bytes, GlideAnimation anim) {
                    // Written under the "zqmf" folder name with the file name after the last
                    // slash, e.g. "dir/pic.gif" becomes "pic.gif", which is the name the
                    // activity's download button later looks for.
                    FSManager.writeFile(bytes, "zqmf", images[position].substring(images[position].lastIndexOf("/") + 1));
                }
            });

        } else {
            Glide.with(context).load(images[position]).asBitmap().into(new BitmapImageViewTarget(photoView) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    super.setResource(bitmap);
                    this.view.setImageBitmap(bitmap);
                }
            });
        }

        // The cast needs context to be a ViewPagerActivity; any other Context throws
        // ClassCastException on tap.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewPagerActivity) context).finish();
            }
        });

        photoView.enable();
        container.addView(photoView);

        return photoView;
    }



}
