/*
 * Writes the signed-in user's profile and tokens from a login response JSON object into
 * PersonSharePreference, and blanks the same keys again on logout. saveUserData and
 * cleanUserDataNoPwd touch one matching set of keys, so a key added to one must be added to the
 * other or its value outlives logout. The login name is never cleared here, and the password is
 * cleared only by cleanUserData.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 登录用户信息的保存与清除
 */
public class LoginUtil {

	/** 保存登录接口返回的用户信息; name/pwd 为空时不覆盖已存的 */
	public static void saveUserData(Activity activity, JSONObject data, String name, String pwd) {
		// optString returns an empty string for a missing key, so an absent field overwrites any
		// stored value with empty text.
		PersonSharePreference.setLogInState(true);
		PersonSharePreference.saveUserLogInId(data.optString("user_id"));
		PersonSharePreference.saveNickName(data.optString("nick_name"));
		PersonSharePreference.saveUserImgURL(data.optString("avater"));
		PersonSharePreference.saveUserRole(data.optString("role_name"));
		PersonSharePreference.saveUserMoney(data.optString("money"));
		PersonSharePreference.saveUserPhone(data.optString("mobile"));
		PersonSharePreference.setverify_account(data.optString("verify_account"));
		PersonSharePreference.setWinytoken(data.optString("winy_token"));
		PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, data.optString("mf_token"));
		if (!TextUtils.isEmpty(name)) {
			PersonSharePreference.saveLoginName(name);
		}
		if (!TextUtils.isEmpty(pwd)) {
			PersonSharePreference.saveUserPwd(pwd);
		}
	}

	/** 退出登录: 清除用户信息和密码 */
	public static void cleanUserData(Activity activity) {
		// Profile fields are cleared first, then the password; the stored login name is left as it
		// was.
		cleanUserDataNoPwd(activity);
		PersonSharePreference.saveUserPwd("");
	}

	/** 清除用户信息, 保留登录名和密码 */
	public static void cleanUserDataNoPwd(Activity activity) {
		PersonSharePreference.setLogInState(false);
		PersonSharePreference.saveUserLogInId("");
		PersonSharePreference.saveNickName("");
		PersonSharePreference.saveUserImgURL("");
		PersonSharePreference.saveUserRole("");
		PersonSharePreference.saveUserMoney("");
		PersonSharePreference.saveUserPhone("");
		PersonSharePreference.setverify_account("");
		PersonSharePreference.setWinytoken("");
		PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, "");
	}
}
