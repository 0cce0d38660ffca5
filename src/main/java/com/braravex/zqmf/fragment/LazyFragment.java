/*
 * Defers building a fragment's real view until setUserVisibleHint reports it visible, returning an
 * empty FrameLayout placeholder until then. Subclasses build their UI in onCreateViewLazy by
 * calling setContentView, which fills the placeholder or, when the fragment is created already
 * visible, becomes the returned view itself. The isInit flag gates every lazy hook, so resume,
 * pause, start, stop and destroy callbacks run only after the lazy view exists, and onDestroyView
 * resets everything for the next creation.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 懒加载Fragment: 对用户可见时才调用 onCreateViewLazy; 之前先放一个空的 FrameLayout(getLayout)
 */
public class LazyFragment extends Fragment {

	protected LayoutInflater inflater;
	private ViewGroup container;
	private View contentView;
	private FrameLayout layout;
	private boolean isInit = false;
	private Bundle savedInstanceState;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		this.savedInstanceState = savedInstanceState;
		// When already visible, onCreateViewLazy must call setContentView before this returns, or
		// the fragment gets a null view.
		if (getUserVisibleHint()) {
			isInit = true;
			onCreateViewLazy(savedInstanceState);
		} else {
			layout = new FrameLayout(getActivity());
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			contentView = layout;
		}
		return contentView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A hint arriving before onCreateView finds contentView null and does nothing, leaving
		// onCreateView to check the hint itself; onResumeLazy is invoked directly after lazy
		// creation because onResume only forwards once isInit is true.
		if (isVisibleToUser && !isInit && contentView != null) {
			isInit = true;
			onCreateViewLazy(savedInstanceState);
			onResumeLazy();
		}
		// After initialization every visibility change maps to start or stop, including the change
		// that just triggered lazy creation; a fragment created visible in onCreateView gets no
		// start call from there.
		if (isInit && contentView != null) {
			if (isVisibleToUser) {
				onFragmentStartLazy();
			} else {
				onFragmentStopLazy();
			}
		}
	}

	public void setContentView(int layoutResID) {
		if (layout != null) {
			layout.removeAllViews();
			// Inflating with the placeholder as parent but attachToRoot false gives the view the
			// placeholder's layout params before it is added.
			layout.addView(inflater.inflate(layoutResID, layout, false));
		} else {
			contentView = inflater.inflate(layoutResID, container, false);
		}
	}

	public void setContentView(View view) {
		if (layout != null) {
			layout.removeAllViews();
			layout.addView(view);
		} else {
			contentView = view;
		}
	}

	public View getContentView() {
		return contentView;
	}

	/** 懒加载时的外层布局, 直接显示时为 null */
	public FrameLayout getLayout() {
		return layout;
	}

	public View findViewById(int id) {
		return contentView == null ? null : contentView.findViewById(id);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isInit) {
			onResumeLazy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isInit) {
			onPauseLazy();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (isInit) {
			onDestroyViewLazy();
		}
		// Resetting isInit and dropping the views lets the next onCreateView run the lazy path
		// again from scratch.
		isInit = false;
		contentView = null;
		layout = null;
		container = null;
	}

	protected void onCreateViewLazy(Bundle savedInstanceState) {
	}

	protected void onResumeLazy() {
	}

	protected void onPauseLazy() {
	}

	protected void onFragmentStartLazy() {
	}

	protected void onFragmentStopLazy() {
	}

	protected void onDestroyViewLazy() {
	}
}
