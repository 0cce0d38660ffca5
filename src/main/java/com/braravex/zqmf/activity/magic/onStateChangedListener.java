/*
 * ViewHolder contract: onItemSelected on drag start, onItemClear on release.
 */
package com.braravex.zqmf.activity.magic;

/**
 * 条目被拖动选中、放开时的回调（由 ViewHolder 实现）
 */
public interface onStateChangedListener {

    void onItemSelected();

    void onItemClear();
}
