/*
 * Process-wide singleton that holds at most one ChatViewCommentCallBack and forwards view-and-bean
 * events to it. Registering a callback replaces any earlier one, and events that arrive while none
 * is set are dropped.
 */
package com.braravex.zqmf.receiver;

import android.view.View;

import com.braravex.zqmf.activity.message.bean.ADetailListBean;

public class ChatViewCommentListener {
	private static ChatViewCommentListener mInst;
	private static Object mLock = new Object(); // 内部锁
	
	private ChatViewCommentCallBack mChatViewCommentCallBack;
	
	private ChatViewCommentListener () {
	}
	
	/**
	 * Double-checked locking on mLock means concurrent first calls create only one instance.
	 */
	public static ChatViewCommentListener getInst() {
		if (mInst == null) {
			synchronized(mLock) {
				if (mInst == null) {
					mInst = new ChatViewCommentListener();
				}
			}
		}
		
		return mInst;
	}
	
	/**
	 * 添加监听
	 * @param mCallBack
	 */
	public void addAction(ChatViewCommentCallBack mCallBack) {
		mChatViewCommentCallBack = mCallBack;
	}
	
	/**
	 * 移除监听lis
	 */
	public void removeAction() {
		mChatViewCommentCallBack = null;
	}
	
	/**
	 * 回调
	 * @param v
	 * @param bean
	 */
	public void onChatViewCommentAction(View v, ADetailListBean bean) {
		if (mChatViewCommentCallBack != null) {
			mChatViewCommentCallBack.onViewCallBack(v, bean);
		}
	}
	
	public interface ChatViewCommentCallBack {
		public void onViewCallBack(View v, ADetailListBean bean);
	}

}
