package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;

public class MagicViewGroup extends ViewGroup {
    /**
     * 子 view 之间的间隙，为 0 时子 view 紧挨着
     */
    private static final int VIEW_MARGIN = 0;

    public MagicViewGroup(Context context) {
        super(context);
    }

    public MagicViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 子 view 个数不定，按行依次排列，超出宽度时换行，据此计算总高度；
     * 宽度固定为屏幕宽度的一半
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This width is only logged; rows wrap at the reported width, which is always half the
        // screen, regardless of the spec.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);// 获取这个父容器能传过来的最大的宽度
        Logger.i("MagicViewGroup-------onMeasure----->maxWidth:" + maxWidth);
        int active_width = DeviceUtil.getScreenPixelsWidth() / 2;
        int width = 0;// 当前行中所有子 view 宽度之和
        int height = 0;// 到当前行为止的总高度
        int line = 0;// 当前行的下标
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);// 每一个子类
            // Passing 0 for both specs means UNSPECIFIED mode, so children report their natural
            // size and ignore parent limits.
            child.measure(0, 0);// 以 UNSPECIFIED 模式测量子 view 自身大小
            int customWidth = child.getMeasuredWidth();
            int customHeight = child.getMeasuredHeight();
            width += customWidth + VIEW_MARGIN;
            // Height assumes every row is as tall as the current child; with a 40px child on line
            // 2 (third row) height becomes 3 × 40 = 120.
            height = VIEW_MARGIN + customHeight + line * (VIEW_MARGIN + customHeight);
            // 超出的时候换行操作
            if (width > active_width) {
                width = customWidth + VIEW_MARGIN;
                line++;//换行的时候行数递增
                height = VIEW_MARGIN + customHeight + line * (VIEW_MARGIN + customHeight);
            }
        }
        // With no children, height stays 0 and only the half-screen width is reported.
        setMeasuredDimension(active_width, height);

    }

    /**
     * 对子 view 按行依次排列布局
     * l:容器左边的坐标 r：容器右边的坐标
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.i("MagicViewGroup-------onLayout----->");
        int childCount = getChildCount();
        int left = 0;
        int top = 0;
        int line = 0;
        //firstLine：是否仍在第一行；newLine：是否刚开始新的一行
        boolean firstLine = true;
        boolean newLine = true;
        for (int j = 0; j < childCount; j++) {
            View child = getChildAt(j);
            int customWidth = child.getMeasuredWidth();
            int customHeight = child.getMeasuredHeight();
            if (newLine && firstLine) {
                left += customWidth;
                newLine = false;
            } else {
                left = left + customWidth + VIEW_MARGIN;
            }
            //左部 上部 的偏移定位
            int cleft = left - customWidth;
            if (firstLine) {
                top = customHeight + VIEW_MARGIN;
            } else {
                top = customHeight + VIEW_MARGIN + line * (customHeight + VIEW_MARGIN); //从当前view的上部加上他的高
            }
            int ctop = top - customHeight;
            // Wrapping compares against the view's own width (r - l), matching onMeasure.
            if (left > r - l) { // 换行了
                line++;
                newLine = true;
                firstLine = false;
                // The wrapped child is placed at x = 0, so left becomes just its width for the
                // next child's offset.
                left = customWidth;
                top = customHeight + VIEW_MARGIN + line * (customHeight + VIEW_MARGIN); //从当前view的上部加上他的高
                ctop = top - customHeight;
                cleft = 0;
            }
            child.layout(cleft, ctop, left, top);
        }
    }
}
