/*
 * Page indicator built in code: a row of small static dots with one larger image laid over the
 * selected dot. initPoints builds the row and the overlay, then a layout listener waits for the
 * first dot to get a screen position, places the overlay there and hides that dot.
 * changeSelectedPoint then moves the overlay to another dot, animating a slide with a full turn,
 * or jumping without animation when going straight between the two end dots. animX, nextX and
 * defualtIndex carry the overlay's position and selected dot between these calls.
 */
package com.braravex.zqmf.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;

/**
 * 指示器圆点
 */

public class IndexAnimPointView extends RelativeLayout {
    private ImageView animImg;//移动的布局
    /**
     * Current x of the overlay; updated as soon as a move starts, so the next move begins from the
     * target.
     */
    private float animX;
    private float  nextX;//点击之后的
    /**
     * Index of the dot the overlay currently covers.
     */
    private  int  defualtIndex;
    private LinearLayout pointBox;//静态的布局
    private int focusImageID;// 背景图片
    private int unfocusImageID;// 背景图片
    private  int  marginWidth=20;
    /**
     * True from initPoints until the first layout places the overlay; changeSelectedPoint ignores
     * calls while it is set.
     */
    private  boolean  isIndex=true;//是否是初始化
    /**
     * Set only by the no-animation jump; a slide that ends afterwards re-snaps the overlay to
     * animX.
     */
    private  boolean  isNoAnim=false;//是否移动布局
    public IndexAnimPointView(Context context) {
        super(context);
    }

    public IndexAnimPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexAnimPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param context
     * @param pointCount ：点的个数；
     */
    public void initPoints(Context context, int pointCount, int margin) {
        //init
        initPoints(context, pointCount, margin, R.drawable.point_blu0_focus, R.drawable.point_blu1_focus);
    }


    /**
     * @param context
     * @param pointCount ：点的个数；
     */
    public void initPoints(Context context, int pointCount, int margin, int unfocusImageID, int focusImageID) {
        pointBox = new LinearLayout(context);
        // LayoutParams here resolves to RelativeLayout.LayoutParams because this class extends
        // RelativeLayout; the rule added below still applies because the same object was set on
        // the row.
        LayoutParams pointBoxParmas = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pointBox.setLayoutParams(pointBoxParmas);
        pointBox.setGravity(Gravity.CENTER);
        pointBoxParmas.addRule(RelativeLayout.CENTER_VERTICAL);
        this.unfocusImageID = unfocusImageID;
        this.focusImageID = focusImageID;
        isIndex=true;
        defualtIndex=0;
        for (int i = 0; i < pointCount; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams pointParmas = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            pointParmas.setMargins(marginWidth, 0, marginWidth, 0);
            // Fixed 20 px dots with 20 px margins on each side, overriding WRAP_CONTENT.
            pointParmas.width=20;
            pointParmas.height=20;
            point.setLayoutParams(pointParmas);
            point.setBackgroundResource(unfocusImageID);
            pointBox.addView(point);
        }
        // Clears any earlier row and overlay so calling initPoints again replaces rather than
        // duplicates them.
        removeAllViews();
        animImg = new ImageView(context);
        LayoutParams animImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        animImgParams.setMargins(marginWidth, 0, marginWidth, 0);
        // The overlay is 30 px against 20 px dots, which is why its x is taken as a dot's x minus
        // 5: (30 - 20) / 2 = 5 centres it.
        animImgParams.width=30;
        animImgParams.height=30;
        animImg.setImageResource(focusImageID);
        animImg.setLayoutParams(animImgParams);
        animImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(pointBox);
        // Added after the row so the overlay is drawn above the dots.
        addView(animImg);
        addLisnter();
    }

    /**
     *监听view 加载完成，知道每个小圆点的X坐标
     */
    private  void  addLisnter(){
        // The first dot must exist, so pointCount must be at least 1. The listener fires on every
        // layout pass but acts only while isIndex is set.
        pointBox.getChildAt(0).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
           if(isIndex){
               int[] redlocation = new int[2];
               pointBox.getChildAt(0).getLocationOnScreen(redlocation);
               animX = redlocation[0]-5;
               // A position of 0 or less means the dot is not placed yet; the listener waits for a
               // later layout pass.
               if(animX>0){
                   animImg.setX(animX);
                   // The overlay now covers this dot, so the dot is hidden to avoid showing both.
                   pointBox.getChildAt(0).setVisibility(INVISIBLE);
                   isIndex=false;
               }

           }
            }
        });
    }
    /**
     * 每次切换图片的时候改变点的位置
     * @param index：圆点的下标；
     */
    public void changeSelectedPoint(int index) {
        //防止首次进来数据为0
        if(isIndex||index==defualtIndex){//index ==0 和原来位置一样
            return;
        }
        isNoAnim=false;
        boolean isBetwixtAnim=false;//是点在一半以上的小圆点
        int  moveMaxCount=Math.abs(defualtIndex-index);
        boolean  moveRight= defualtIndex<index?true:false;//true ：向右移动，false 向左移动

        // A slide is used with exactly two dots, or when the old or new index is not an end dot.
        // The only case left is a jump between index 0 and the last index with more than two dots;
        // with 4 dots, going 0 to 3 or 3 to 0 takes the no-animation branch.
        if(pointBox.getChildCount()==2||((defualtIndex != 0 && defualtIndex != pointBox.getChildCount() - 1)||(index != 0 && index != pointBox.getChildCount() - 1))){
            //此处做个人中心的小圆点处理
            isBetwixtAnim=true;
        }
        // Target x is read from the target dot's screen position, minus 5 to centre the larger
        // overlay.
        nextX = getScreenX((ImageView) pointBox.getChildAt(index)).intValue()-5;
        // The dot being left is shown again before defualtIndex moves on.
        pointBox.getChildAt(defualtIndex).setVisibility(VISIBLE);
        defualtIndex=index;//记录默认位置
        if(isBetwixtAnim){//点在中间部位
            anim(moveRight);
        }else{
            // In the branch that reaches here the move always spans from one end to the other, so
            // this test holds. Moving right to the last dot shows the first and hides the last;
            // moving left does the reverse.
            if(moveMaxCount==pointBox.getChildCount()-1){//滑动跨度大，无动画需要处理特例
                animX=nextX;
                if(!moveRight){
                    pointBox.getChildAt(pointBox.getChildCount() - 1).setVisibility(VISIBLE);//消失偏移位置点，显示原始点
                    pointBox.getChildAt(0).setVisibility(INVISIBLE);
                }else {
                    pointBox.getChildAt(pointBox.getChildCount() - 1).setVisibility(INVISIBLE);//消失偏移位置点，显示原始点
                    pointBox.getChildAt(0).setVisibility(VISIBLE);
                }
                isNoAnim=true;

                animImg.setX(animX);
            }
        }
    }

    /**
     * moveRight  true ：向右移动 false  向左移动
     */
    private void  anim(boolean moveRight ){
        // Starts from animX, the last target, so a new move begins where the previous one was
        // heading.
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(animImg, "x", animX, nextX);
        animX=nextX;
        // Moving right turns 0 to 360 degrees and moving left 360 to 0, so the overlay rolls in
        // the direction of travel while both run together for 800 ms.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(animImg, "rotation", moveRight?0:360,  !moveRight?0:360);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(moveAnimator).with(rotateAnimator);
        animSet.setDuration(800);
        animSet.start();
        // defualtIndex already holds the new index, so this shows the point beside it: the one
        // before it when moving right, the one after it when moving left. The origin itself was
        // shown in changeSelectedPoint.
        pointBox.getChildAt(moveRight ? defualtIndex - 1 : defualtIndex + 1).setVisibility(VISIBLE);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // defualtIndex is read when the animation ends, so the dot hidden is the latest
                // selection, even if another change came in while this one ran.
                pointBox.getChildAt(defualtIndex).setVisibility(INVISIBLE);//消失偏移位置点，显示原始点
                if (isNoAnim) {
                    //此处做重新定位
                    animImg.setX(animX);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    //在手机上的坐标
    private Integer getScreenX(View layout) {
        int[] redlocation = new int[2];
        ///getLocationInWindow方法则是获取View相对于Window的坐标。
        // getLocationOnScreen方法则是获取View相对于整个手机屏幕的坐标
        layout.getLocationOnScreen(redlocation);
        return redlocation[0];
    }
}
