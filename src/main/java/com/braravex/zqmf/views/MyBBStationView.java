/*
 * A TextView that shows a configurable message read from PersonSharePreference, choosing one of
 * two stored text/url/jump triples by type. setMyTextByType hides the view for channels listed in
 * AppConfig and otherwise calls setMyText. setMyText substitutes the url into the text, colours
 * the url blue and installs a click handler. A click opens jump_url through
 * ClutterFunction.pageShow when it is set, and otherwise opens the url itself if
 * Tools.isTrueHttpUrl accepts it.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;

public class MyBBStationView extends TextView {
	private Context mContext;

	public MyBBStationView(Context context) {
		super(context);
		mContext = context;
	}

	public MyBBStationView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		mContext = context;
	}

	public void setMyTextByType(Context mainActivity, int page_type, String type) {
		// The channel comes from the app's manifest meta-data; a listed channel gets no message at
		// all.
		String channel = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
		if (StrUtil.contains(AppConfig.strs_not_plmm_msg, channel)) {
			setVisibility(View.GONE);
		}else{
			// Type "0" uses the qutouzhu values, and any other type uses the oddsstar values.
			if ("0".equals(type)) {
				String qutouzhu_text = PersonSharePreference.getStringMes(PersonSharePreference.qutouzhu_text);
				String qutouzhu_url = PersonSharePreference.getStringMes(PersonSharePreference.qutouzhu_url);;
				String qutouzhu_jump =PersonSharePreference.getStringMes(PersonSharePreference.qutouzhu_jump);
				setMyText(mainActivity, qutouzhu_text,qutouzhu_url, "qutouzhu_url", qutouzhu_jump, page_type);
				String channel2 = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
				// Visibility is decided after setMyText, so a channel listed in strs_not_qtz_mes
				// overrides the VISIBLE that setMyText sets.
				if (!StrUtil.contains(AppConfig.strs_not_qtz_mes, channel2)) {
					setVisibility(View.VISIBLE);
				}else{
					setVisibility(View.GONE);
				}
			}else{
				String oddsstar_text = PersonSharePreference.getStringMes(PersonSharePreference.oddsstar_text);
				String oddsstar_url = PersonSharePreference.getStringMes(PersonSharePreference.oddsstar_url);;
				String oddsstar_jump = PersonSharePreference.getStringMes(PersonSharePreference.oddsstar_jump);;
				// The oddsstar message is shown only when its url is non-empty.
				if (StrUtil.isNotEmpty(oddsstar_url)) {
					setMyText(mainActivity, oddsstar_text ,oddsstar_url, "oddsstar_url", oddsstar_jump, page_type);
					setVisibility(View.VISIBLE);
				}else{
					setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * url_name is the placeholder token inside text. For example, text "go: oddsstar_url" with
	 * odds_url "X" becomes "go: X".
	 */
	private void setMyText(Context mainActivity, String text, final String odds_url,
			String url_name, final String jump_url, final int page_type) {
		try {
			// Replaces the constructor context, because the click handler casts mContext to
			// Activity.
			mContext = mainActivity;
			if (!TextUtils.isEmpty(text)){
				setVisibility(View.VISIBLE);
				String odds_text = text.replace(url_name, odds_url);
				if (!TextUtils.isEmpty(odds_url)) {
					SpannableStringBuilder style = new SpannableStringBuilder(
							odds_text);
					// The span covers the first occurrence of the url. If the url does not appear,
					// indexOf gives -1, setSpan throws into the catch below, and the text is left
					// unchanged.
					int start = odds_text.indexOf(odds_url);
					int end = start + odds_url.length();
					style.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.blue)), start, end,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					Logger.i("info", "=========sdfsdf==" + "odds_text=" + odds_text
							+ "==odds_ur=" + odds_url + "===" + jump_url);
					setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if (!TextUtils.isEmpty(jump_url)) {
								Logger.i("info",
										"=========sdfsdf====" + "odds_ur="
												+ odds_url + "==jump_url="
												+ jump_url);
								ClutterFunction.pageShow((Activity) mContext, jump_url, "", page_type, "");
							}else{
								Logger.i("info",
										"=========sdfsdf====" + "odds_ur="
												+ odds_url + "==jump_url="
												+ jump_url);
								if (!Tools.isTrueHttpUrl(odds_url)) {
									return;
								}
								Tools.actionViewActivity((Activity) mContext, odds_url, null);
							}
						}
					});
					setText(style);
				} else {
					setText(odds_text);
				}
			}else{
				// An empty text still leaves the view visible with whatever text it already had.
				setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}
}
