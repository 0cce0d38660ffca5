/*
 * Summarises a team's recent form. It keeps at most the first six past matches and scores each one
 * from the team's side, using its home/away flag and an "a:b" score string. It then writes the
 * kept list and a wins/draws/losses label into static fields that every caller shares. A null or
 * empty list leaves both fields as they were.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

public class AnalysisUtils {
	public static List<AnalysisMatch.AnalysisLastChild> analysisLast_6;
	public static String analysis_6;

	public void initAnalysisLast_6(Context ctx,
			List<AnalysisMatch.AnalysisLastChild> analysisLast) {
		if (analysisLast != null && analysisLast.size() > 0) {
			if (analysisLast.size() > 6) {
				// subList is a view over the caller's list, not a copy, so later changes to that
				// list show through here.
				analysisLast_6 = analysisLast.subList(0, 6);
			} else {
				analysisLast_6 = analysisLast;
			}
			int wincount = 0;
			int drawcount = 0;
			int loseCount = 0;
			for (int i = 0; i < analysisLast_6.size(); i++) {
				AnalysisMatch.AnalysisLastChild child = analysisLast_6.get(i);
				int result = -1;
				String homeaway = child.getHomeaway();
				// A row with an empty or unrecognised flag keeps result -1 and adds to none of the
				// three totals.
				if (!TextUtils.isEmpty(homeaway))
					if (homeaway.equals("away")) {
						result = scoreMatch(ctx, child.getScore(), null, 2);
					} else if (homeaway.equals("home")) {
						result = scoreMatch(ctx, child.getScore(), null, 1);
					}
				switch (result) {
				case 3:
					wincount += 1;
					break;
				case 1:
					drawcount += 1;
					break;
				case 0:
					loseCount += 1;
					break;
				}

			}
			analysis_6 = "近6场" + wincount + "胜"
					+ drawcount + "平" + loseCount + "负";
		}
	}

	// homeaway: 1 主队, 2 客队; 返回 3 胜, 1 平, 0 负, -1 无效
	private int scoreMatch(Context context, String score, TextView tv,
			int homeaway) {
		if (score != null)
			if (score.split(":") != null) {
				// Only a score with exactly one colon is read, and the left number is the home
				// side's. For example, "2:1" with homeaway 2 has the larger number on the home
				// side, so the away team lost and 0 is returned.
				if (score.split(":").length == 2) {
					String scoreTemp[] = score.split(":");
					if (scoreTemp != null) {
						switch (homeaway) {
						case 1:
							if (StrUtil.toInt(scoreTemp[0]) > StrUtil
									.toInt(scoreTemp[1])) {
								return 3;
							} else if (StrUtil.toInt(scoreTemp[0]) < StrUtil
									.toInt(scoreTemp[1])) {
								return 0;
							} else {
								return 1;
							}
						case 2:
							if (StrUtil.toInt(scoreTemp[0]) > StrUtil
									.toInt(scoreTemp[1])) {
								return 0;
							} else if (StrUtil.toInt(scoreTemp[0]) < StrUtil
									.toInt(scoreTemp[1])) {
								return 3;
							} else {
								return 1;
							}
						}
					}
				}
			}
		return -1;
	}
}
