/*
 * Horizontal, scrollable toolbar of face icons, inflated from intelligenceface_view by the
 * two-argument constructor. setBuilder adds one item per bean from the builder's list, loads its
 * image, and wires each icon to report its index to every registered listener. setToolBtnSelect
 * highlights one icon and scrolls the bar to it after layout. addFixedView pins an extra view to
 * the left or right edge and places the scroll bar beside it.
 */
package com.braravex.zqmf.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.nineoldandroids.view.ViewHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 智能聚合列表
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IntelligenceDetailView  extends RelativeLayout {
    private Context mContext;
    private HorizontalScrollView hsv_toolbar;
    private LinearLayout ly_tool;
    private LayoutInflater inflater;
    private ArrayList<ImageView> mToolBtnList = new ArrayList<>(); //存放表情按钮
    private List<OnToolBarItemClickListener> mItemClickListeners;
    /** 头像宽度 */
    private int mBtnWidth = 40;
    private List<FaceBean.faceDataBean> faceDataBeanlist;
    /**
     * This constructor does not inflate the layout, so the toolbar views stay null; only a view
     * built with attributes has them.
     */
    public IntelligenceDetailView(Context context) {
        super(context);
        mContext = context;
    }

    public IntelligenceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.intelligenceface_view, this);
        mContext = context;
        findView();

    }

    private void findView() {

        hsv_toolbar = (HorizontalScrollView) this.findViewById(R.id.hsv_toolbar);
        ly_tool = (LinearLayout) this.findViewById(R.id.ly_tool);
    }


    /**
     * 滚动到按钮位置
     *
     */
    private void scrollToBtnPosition(final int position) {
        // Positions at or past the child count are ignored. The work is posted so it runs after
        // layout, when x and width are known.
        if (position < ly_tool.getChildCount()) {
            // 移动到指定item
            hsv_toolbar.post(new Runnable() {
                @Override
                public void run() {
                    int scrollX = hsv_toolbar.getScrollX(); //当前ScrollX
                    int btnX = (int) ViewHelper.getX(ly_tool.getChildAt(position));
                    // A button left of the visible area is scrolled to the left edge. A button
                    // past the right edge is scrolled in just far enough: scrollX 100, bar 300
                    // wide, button at 350 with width 60 gives right edge 410 > 400, so the bar
                    // scrolls to 110.
                    if (btnX < scrollX) {
                        hsv_toolbar.scrollTo(btnX, 0);
                    } else {
                        final int btnWidth = ly_tool.getChildAt(position).getWidth();
                        final int barWidth = hsv_toolbar.getWidth();
                        final int btnRightX = btnX + btnWidth;
                        final int barRightX = scrollX + barWidth;
                        if (btnRightX > barRightX) {
                            hsv_toolbar.scrollTo(btnRightX - barWidth, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置表情按钮被选中
     *
     */
    public void setToolBtnSelect(int selectPosition) {

        scrollToBtnPosition(selectPosition);
        // The selected icon gets the circle_common_line colour and all others white; an index
        // outside the list leaves every icon white.
        for (int i = 0; i < mToolBtnList.size(); i++) {
            if (selectPosition == i) {
                mToolBtnList.get(i).setBackgroundColor(getResources().getColor(R.color.circle_common_line));
            } else {
                mToolBtnList.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
    /**
     * Returns 1 when there are no children. Otherwise returns a random 1–99 not used by any direct
     * child, retrying until one is free.
     */
    private int getIdValue(){
        int childCount = this.getChildCount();
        if(childCount==0){
            return 1;
        }
        boolean isExists = true;
        int idValue = 1;
        while (isExists){
            // nextInt(99) + 1 gives 1 to 99. Only direct children of this layout are checked for a
            // clash.
            idValue = new Random().nextInt(99) + 1;
            isExists = false;
            for(int i=0;i<childCount;i++){
                int id = this.getChildAt(i).getId();
                if(id == idValue){
                    isExists = true;
                    break;
                }
            }
        }
        return idValue;
    }
    /**
     * 添加自定义布局
     * @param v
     * @param alignRight
     */
    public void addFixedView(View v,boolean alignRight){
        LayoutParams tiRL = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The bar's own params object is changed and then set again below, so the new rule takes
        // effect on the next layout.
        LayoutParams layoutParams = (LayoutParams) hsv_toolbar.getLayoutParams();
        // A view without a positive id gets one, because the LEFT_OF or RIGHT_OF rule needs an id
        // to refer to.
        if(v.getId() <= 0){
            v.setId(getIdValue());
        }
        if (alignRight) {
            tiRL.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.addRule(LEFT_OF,v.getId());
        } else {
            tiRL.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(RIGHT_OF,v.getId());
        }
        this.addView(v, tiRL);
        hsv_toolbar.setLayoutParams(layoutParams);
    }

    public void setBuilder(IntellFaseKeyboardBuilder builder) throws IOException {
        // A null Builder or a null list leaves the toolbar unchanged.
        faceDataBeanlist = builder.builder == null ? null : builder.builder.getEmoticonSetBeanList();;
        if (faceDataBeanlist == null) {
            return;
        }
       int i=0;
        for ( final  FaceBean.faceDataBean bean:faceDataBeanlist){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final  View viewitem = inflater.inflate(R.layout.intelligenceface_view_item, null);
            // Final copy of the loop index so each click listener reports its own position.
            final  int  itemIndex=i;
            ImageView iv_icon= (ImageView) viewitem.findViewById(R.id.iv_icon);
            GlideImageUtil.getInstance().glideLoadImage(mContext, bean.getImg(), iv_icon);
            // Each icon is (mBtnWidth + 20) by mBtnWidth dp, 60 by 40 dp with the default width,
            // converted to pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.dip2px(mBtnWidth+20) , DeviceUtil.dip2px(mBtnWidth));
            iv_icon.setLayoutParams(layoutParams);
            ly_tool.addView(viewitem);
            mToolBtnList.add(iv_icon);
            iv_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each registered listener is called in the order it was added.
                    if (mItemClickListeners != null && !mItemClickListeners.isEmpty()) {
                        for (OnToolBarItemClickListener listener : mItemClickListeners) {
                            listener.onToolBarItemClick(itemIndex);
                        }
                    }
                }
            });
            i++;
        }
        // Highlights the first icon and scrolls the bar to it once the items are added.
        setToolBtnSelect(0);

    }



    /**
     * 设置工具栏项按钮点击监听器.
     *
     */
    public void addOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        // The list is created on first use; adding the same listener twice means it is called
        // twice per click.
        if (mItemClickListeners == null) {
            mItemClickListeners = new ArrayList<>();
        }
        mItemClickListeners.add(listener);
    }

    /**
     * 设置工具栏项按钮点击监听器.
     *
     */
    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        // Adds rather than replaces, so listeners registered earlier keep receiving clicks.
        this.addOnToolBarItemClickListener(listener);
    }


    /**
     * 工具栏项目按钮点击监听器.
     *

     */
    public static interface OnToolBarItemClickListener {
        public void onToolBarItemClick(int position);
    }
}
