/*
 * Holds a context and a flag that turn on a full-screen LoadingBar overlay, which
 * startLoadingProgress places on top of the activity's content view and dismissLoadingprogress
 * removes again.
 */
package com.braravex.zqmf.branch.task;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.braravex.zqmf.views.LoadingBar;

public class VolleyRequestBase {
	private Context context;
	private boolean showLoadingProgress = false;
	private LoadingBar loadingBar;

	public VolleyRequestBase() {
	}

	public VolleyRequestBase(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public boolean isShowLoadingProgress() {
		return showLoadingProgress;
	}

	public void setShowLoadingProgress(boolean showLoadingProgress) {
		this.showLoadingProgress = showLoadingProgress;
	}

	public void startLoadingProgress() {
		// The context must be an Activity here, because it is cast to reach the window.
		if (showLoadingProgress && context != null) {
			ViewGroup group = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
			// If the topmost child of the content view is already a LoadingBar, no second overlay
			// is stacked.
			if (group.getChildAt(group.getChildCount() - 1) instanceof LoadingBar) {
				return;
			}
			loadingBar = new LoadingBar(context);
			// An alpha of 204 out of 255 makes the background about 80 percent opaque.
			loadingBar.getBackground().setAlpha(204);
			group.addView(loadingBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void dismissLoadingprogress() {
		// Does nothing if no bar was ever added by this instance.
		if (showLoadingProgress && context != null && loadingBar != null) {
			ViewGroup group = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
			loadingBar.dismiss();
			group.removeView(loadingBar);
		}
	}
}
