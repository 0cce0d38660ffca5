/*
 * Adapter contract: onItemMove gets both drag positions, onItemDismiss the swiped one.
 */
package com.braravex.zqmf.activity.magic;

/**
 * 拖动排序、滑动删除的回调（由列表的 Adapter 实现）
 */
public interface onMoveAndSwipedListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
