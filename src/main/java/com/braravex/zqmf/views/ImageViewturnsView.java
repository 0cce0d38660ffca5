/*
 * Wraps a single ImageView, inflated from image_turns_view, that can be given a drawable and
 * flipped half a turn about its centre. setTurns(true) rotates it from 0 to -180 degrees and
 * setTurns(false) rotates it back from -180 to 0. Each turn runs over the given time in
 * milliseconds and holds its end angle.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;

/**
 * 改造图标旋转方向
 */

public class ImageViewturnsView extends LinearLayout {
    private ImageView imageview;


    public ImageViewturnsView(Context context) {
        super(context);
        initview();
    }

    public ImageViewturnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }


    public  void  initview(){
        // With a non-null root and no attach flag, inflate adds the layout to this view, so
        // initNeckView finds the image among its children.
        initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.image_turns_view, this));
    }
    private void initNeckView(View view) {
        imageview= (ImageView) view.findViewById(R.id.imageview);

    }
    public void  setImage( int  imageid){
        imageview.setImageResource(imageid);

    }
    public  void  setTurns(boolean flag, int  time){
        // Stops any rotation still running so the new one starts from its fixed start angle
        // instead of stacking.
        imageview.clearAnimation();
        if(flag){
            // Pivot 0.5, 0.5 relative to the view is its centre; fillAfter keeps the image at -180
            // after the animation ends instead of snapping back.
            RotateAnimation rotate = new RotateAnimation(0, -180,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(time);
            rotate.setFillAfter(true);
            imageview.startAnimation(rotate);
        }else{
            RotateAnimation rotate = new RotateAnimation(-180, 0f,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(time);
            rotate.setFillAfter(true);
            imageview.startAnimation(rotate);
        }

    }
}
