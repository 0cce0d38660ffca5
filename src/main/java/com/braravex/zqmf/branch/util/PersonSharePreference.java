/*
 * Persists one user's login data, profile fields, alert and display switches, first-visit markers,
 * unread counts and cached server strings in a single private SharedPreferences file, reached
 * through AppMain.getApp(). Every method is static and opens the file on each call. Single-value
 * writers put one entry and commit synchronously with no try block, while readers catch any
 * exception, directly or through getStringMes, and fall back to a default. The generic name-based
 * accessors let composite helpers such as the score-screen and tab-item methods write several keys
 * in turn, each committed separately. The static flag is the only other shared state.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braravex.zqmf.bean.SaveScoreScreenBean;
import com.braravex.zqmf.bean.TabItemBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.config.EnumType;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存个人信息
 */
public class PersonSharePreference {
    /**
     * Name of the one preferences file that every method here opens; MODE_PRIVATE keeps it
     * readable only by this app. If the name changes, data written under the old name stays in the
     * old file, and every getter returns its default until the values are saved again.
     */
    private final static String CACHE_TYPE = "person_cache";

    /**
     * Holds a preference key name, not a stored value; no method in this class passes it to the
     * file itself.
     */
    public static final String VIP_MEMBER_SHOW = "vip_member_show";

    /**
     * Unlike the final key constants, this one is a mutable public static, so any code can
     * reassign it and change which entry later lookups by this name reach.
     */
    public static String long_time_change_game_day = "long_time_change_game_day";

    public static final String JUECE_MEMBER = "juece_member";

    /**
     * Written by isLogInState and isShowRDMareketNew, each of which overwrites it with the boolean
     * it has just read, so it holds the result of whichever of the two ran last.
     */
    private static boolean flag;

    /**
     * Stores the login marker under key FlagLogIn; isLogInState reads the same key, so the two
     * strings must stay identical.
     */
    public static void setLogInState(boolean flag) {
        // Within one process Android returns the same SharedPreferences object for a given file
        // name, so fetching it on every call does not reload the file each time.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        // Each edit() starts a fresh Editor, and nothing put on it becomes visible to readers
        // until commit runs.
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("FlagLogIn", flag);
        // commit writes to disk synchronously on the calling thread before it returns, and its
        // boolean success result is discarded. With no try block here, an exception from the
        // lookup or the commit reaches the caller, whereas the readers swallow theirs.
        m_editor.commit();
    }

    /**
     * Reads FlagLogIn and returns false when it was never written. The passed context is not
     * consulted; the lookup uses the application object from AppMain instead.
     */
    public static boolean isLogInState(Context context) {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Side effect: the value read is also copied into the static flag field, which
            // isShowRDMareketNew overwrites too.
            flag = m_preferences.getBoolean("FlagLogIn", false);
            return flag;
        } catch (Exception e) {
        }
        // Reached only when the lookup throws; the exception is swallowed, so a caller cannot tell
        // a failed read from a logged-out state.
        return false;
    }

    //保存用户Id
    public static void saveUserLogInId(String userId) {
        // Writes the id string under LogInId. Passing null to putString removes the entry instead
        // of storing null, so getUserLogInId afterwards returns its empty-string default.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("LogInId", userId);
        m_editor.commit();
    }

    /**
     * Returns the stored LogInId, or an empty string both when none was saved and when the lookup
     * throws, so callers should test for empty rather than null.
     */
    public static String getUserLogInId() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("LogInId", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户loginName
    public static void saveLoginName(String loginName) {
        // The login name goes under key loginName, spelled differently from the LogIn-prefixed
        // keys used for the id and the password; any code reading the file by key has to match
        // each spelling exactly.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("loginName", loginName);
        m_editor.commit();
    }

    /**
     * Same empty-string fallback as getUserLogInId, here for loginName.
     */
    public static String getLoginName() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("loginName", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户密码
    public static void saveUserPwd(String pwd) {
        // Stores the given string under LogInPwd exactly as passed; this method applies no
        // transformation.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("LogInPwd", pwd);
        m_editor.commit();
    }

    /**
     * An empty string means the entry is absent or the read failed, as with the other string
     * getters in this group.
     */
    public static String getUserPwd() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("LogInPwd", "");
        } catch (Exception e) {
        }
        return "";
    }

    // 保存use_str
    public static void saveStr(String use_str) {
        // Stores the value verbatim under key use_str.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("use_str", use_str);
        m_editor.commit();
    }

    /**
     * Reads use_str and falls back to an empty string.
     */
    public static String getstr() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("use_str", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户KeyId
    public static void saveKeyId(String key) {
        // KeyId is a separate entry from LogInId, so writing one never changes the other.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("KeyId", key);
        m_editor.commit();
    }

    public static String getKeyId() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("KeyId", "");
        } catch (Exception e) {
        }
        return "";
    }

    // 保存第三方登录类型
    public static void saveOauthType(String oauthType) {
        // Stores the third-party login type as an arbitrary string; nothing here checks the value,
        // so readers must cope with whatever was saved.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("oauthType", oauthType);
        m_editor.commit();
    }

    public static String getOauthType() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("oauthType", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户登录类型
    public static void saveLoginType(String type) {
        // loginType is a separate key from oauthType and from login_enter_type further down; each
        // setter writes only its own entry.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("loginType", type);
        m_editor.commit();
    }

    public static String getloginType() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("loginType", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户Token
    public static void saveToken(String token) {
        // Because commit completes before returning, a reader called right afterwards sees the new
        // token.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("token", token);
        m_editor.commit();
    }

    /**
     * Returns an empty string, never null, when no token has been saved.
     */
    public static String getToken() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("token", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存性别
    public static void saveGender(String sex) {
        // Writes key gender, the same key saveUserGender writes, so the two setters overwrite each
        // other and getGender and getUserGender always return the same value.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("gender", sex);
        m_editor.commit();
    }

    public static String getGender() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("gender", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存Openid
    public static void saveOpenId(String openid) {
        // Key openid, with no underscore, is distinct from open_id used by saveUserOpenId, so
        // these two pairs store independent values.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("openid", openid);
        m_editor.commit();
    }

    public static String getOpenId() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("openid", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户身份
    public static void saveUserRole(String role) {
        // The role is stored under key rolename.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("rolename", role);
        m_editor.commit();
    }

    public static String getUserRole() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("rolename", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存昵称
    public static void saveNickName(String nickName) {
        // The nickname is stored under key username, so anything that reads username receives this
        // nickname.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("username", nickName);
        m_editor.commit();
    }

    /**
     * Reads username, the key saveNickName writes.
     */
    public static String getNickName() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("username", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存等级
    public static void saveUserLevel(String level) {
        // The level is kept as a string, so any numeric comparison needs parsing by the caller.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("level", level);
        m_editor.commit();
    }

    public static String getUserLevel() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("level", "");
        } catch (Exception e) {
        }
        return "";
    }

    //用户金额
    public static void saveUserMoney(String money) {
        // The amount is stored as a string, keeping whatever formatting the caller passes; no
        // parsing or rounding happens here.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("money", money);
        m_editor.commit();
    }

    /**
     * Returns an empty string when no amount is stored, which a caller parsing it as a number has
     * to guard against.
     */
    public static String getUserMoney() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("money", "");
        } catch (Exception e) {
        }
        return "";
    }
    //保存电话
    public static void saveUserPhone(String phone) {
        // The phone number is stored under key userphone.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("userphone", phone);
        m_editor.commit();
    }

    public static String getUserPhone() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("userphone", "");
        } catch (Exception e) {
        }
        return "";
    }
    //保存我的预警
    public static void saveWarning(String warning) {
        // Stores the warning setting string under key warning.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("warning", warning);
        m_editor.commit();
    }

    public static String getWarning() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("warning", "");
        } catch (Exception e) {
        }
        return "";
    }
    //保存邮箱
    public static void saveUserEmail(String email) {
        // The email is stored under key useremail.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("useremail", email);
        m_editor.commit();
    }

    public static String getUserEmail() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("useremail", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存是否修改过昵称
    public static void saveUserNickStatus(int status) {
        // Stores an int under nickstatus. An entry written with putInt has to be read with getInt,
        // as getUserNickStatus does, because reading it as another type makes SharedPreferences
        // throw a ClassCastException.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("nickstatus", status);
        m_editor.commit();
    }

    /**
     * Returns 0 both when nothing is stored and when the read fails, so an unset status looks the
     * same as a stored 0.
     */
    public static int getUserNickStatus() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("nickstatus", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 保存APP打开Id
     *
     * @param openId
     */
    public static void saveUserOpenId(String openId) {
        // Writes open_id; see saveOpenId for the similarly named but separate openid entry.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("open_id", openId);
        m_editor.commit();
    }

    public static String getUserOpenId() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("open_id", "");
        } catch (Exception e) {
        }
        return "";
    }

    public static void setverify_account(String verify_account) {
        // Stores the value verbatim under verify_account.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("verify_account", verify_account);
        m_editor.commit();
    }

    public static String getverify_account() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("verify_account", "");
        } catch (Exception e) {
        }
        return "";
    }

    public static void setexpert_vest(String expert_vest) {
        // Stores the value verbatim under expert_vest.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("expert_vest", expert_vest);
        m_editor.commit();
    }

    public static String getexpert_vest() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("expert_vest", "");
        } catch (Exception e) {
        }
        return "";
    }

    public static void setlogin_enter_type(String login_enter_type) {
        // login_enter_type is another login-related string key, independent of loginType and
        // oauthType.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("login_enter_type", login_enter_type);
        m_editor.commit();
    }

    /**
     * Reads login_enter_type, with an empty string as the fallback.
     */
    public static String getlogin_enter_type() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("login_enter_type", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 游戏登录token
     */
    public static void setGametoken(String gametoken) {
        // This token is kept under gametoken, separate from the token entry that saveToken writes.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("gametoken", gametoken);
        m_editor.commit();
    }

    public static String getGametoken() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("gametoken", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 游戏登录token
     */
    public static void setWinytoken(String winy_token) {
        // Stored under winy_token. Its Javadoc repeats the gametoken description, but the key
        // differs, so the two tokens never overwrite each other.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("winy_token", winy_token);
        m_editor.commit();
    }

    public static String getWinytoken() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("winy_token", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存头像
    public static void saveUserImgURL(String url) {
        // The avatar URL string is stored under userimgurl.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("userimgurl", url);
        m_editor.commit();
    }

    /**
     * Reads userimgurl and returns an empty string when no URL is stored.
     */
    public static String getUserImgURL() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("userimgurl", "");
        } catch (Exception e) {
        }
        return "";
    }

    //保存用户性别
    public static void saveUserGender(String gender) {
        // Shares key gender with saveGender, so whichever of the two setters ran last decides what
        // both gender getters return.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("gender", gender);
        m_editor.commit();
    }

    public static String getUserGender() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("gender", "");
        } catch (Exception e) {
        }
        return "";
    }
    /*
    * 推送消息数量
    * */
    public static void setIntMessCount(int num) {

        // The push message count is stored as an int under push_message_count.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("push_message_count", num);
        m_editor.commit();
    }

    /**
     * Defaults to 0 when no count exists and when the read fails.
     */
    public static int getIntMessCount() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("push_message_count", 0);
        } catch (Exception e) {
        }
        return 0;

    }

    //    保存推送消息类型
    public static void setPushType(int type) {
        // The push type is stored as an int under push_message_type.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("push_message_type", type);
        m_editor.commit();
    }

    /**
     * Returns 1 when push_message_type has never been written.
     */
    public static int getPushType() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("push_message_type", 1);
        } catch (Exception e) {

        }
        return 0;

    }

    //    保存关注比赛时间
    public static void saveFocusMatchTime(int time) {
        // Stored as an int under focus_match_time.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("focus_match_time", time);
        m_editor.commit();
    }

    /**
     * Returns 1 when focus_match_time has never been written.
     */
    public static int getFocusMatchTime() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("focus_match_time", 1);
        } catch (Exception e) {

        }
        return 0;

    }

    //    保存推送时间文字
    public static void savePushTimeText(String time) {
        // Stores the text label for the push time under pushtimetext, separate from the int stored
        // by saveFocusMatchTime.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("pushtimetext", time);
        m_editor.commit();
    }

    /**
     * Falls back to the text 1天 both when the entry is absent and when the read fails, so a label
     * is always returned.
     */
    public static String getPushTimeText() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("pushtimetext", "1天");
        } catch (Exception e) {

        }
        return "1天";

    }

    //记录广告展示时间
    public static void saveAdsTime(long time) {
        // Stored with putLong, so it has to be read back with getLong as getAdsTime does.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putLong("adstime", time);
        m_editor.commit();
    }

    /**
     * Returns 0 when adstime was never written or the read fails.
     */
    public static long getAdsTime() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getLong("adstime", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    //需要比分提示的按钮状态
    public static void saveScorePrompt(boolean state) {
        // Boolean switch stored under scoreprompt.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("scoreprompt", state);
        m_editor.commit();
    }

    /**
     * Defaults to false, so the switch counts as off until saveScorePrompt(true) has run.
     */
    public static boolean isScorePrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("scoreprompt", false);
        } catch (Exception e) {

        }
        return false;
    }

    //不需要的进球声音
    public static void saveDisallowedGoalVoicePrompt(boolean flag) {
        // The parameter named flag shadows the static flag field inside this method; the static
        // field is not touched.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("dis_goal_voice_prompt", flag);
        m_editor.commit();
    }

    /**
     * Reads dis_goal_voice_prompt and defaults to false.
     */
    public static boolean isDisallowedGoalVoicePrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("dis_goal_voice_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }

    //不需要的进球震动
    public static void saveDisallowedGoalVibrationPrompt(boolean state) {
        // Stored under dis_goal_vibration_prompt, independent of the voice switch above.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("dis_goal_vibration_prompt", state);
        m_editor.commit();
    }

    public static boolean isDisallowedGoalVibrationPrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("dis_goal_vibration_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }
    //需要的进球声音
    public static void saveGoalVoicePrompt(boolean state) {
        // goal_voice_prompt is a different key from dis_goal_voice_prompt; the two are stored
        // independently and neither setter changes the other.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("goal_voice_prompt", state);
        m_editor.commit();
    }

    public static boolean isGoalVoicePrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("goal_voice_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }
    //需要的进球震动
    public static void saveGoalVibrationPrompt(boolean state) {
        // Stored under goal_vibration_prompt.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("goal_vibration_prompt", state);
        m_editor.commit();
    }

    public static boolean isGoalVibrationPrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("goal_vibration_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }
    //需要的红牌声音
    public static void saveRedVoicePrompt(boolean state) {
        // Stored under red_voice_prompt.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("red_voice_prompt", state);
        m_editor.commit();
    }

    public static boolean isRedVoicePrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("red_voice_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }
    //需要的红牌震动
    public static void saveRedVibrationPrompt(boolean state) {
        // Stored under red_vibration_prompt.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("red_vibration_prompt", state);
        m_editor.commit();
    }

    /**
     * Every prompt reader in this run shares the false default, so on a fresh install each of
     * these switches reads as off.
     */
    public static boolean isRedVibrationPrompt() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("red_vibration_prompt", false);
        } catch (Exception e) {

        }
        return false;
    }
    //全部赛事或者关注赛事
    public static void saveAllorFocusMatch(boolean state) {
        // A single boolean under all_focus_match chooses between the two match scopes; false is
        // returned until something has been saved.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("all_focus_match", state);
        m_editor.commit();
    }

    public static boolean isAllorFocusMatch() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("all_focus_match", false);
        } catch (Exception e) {

        }
        return false;
    }
    //保存比赛的赛事id值
    public static void saveMatchRace(int Race)
    {
        // Stores an int id under score_match_race.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("score_match_race", Race);
        m_editor.commit();
    }

    /**
     * Returns 0 when score_match_race is unset or the read fails.
     */
    public static int getMatchRace() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("score_match_race", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    //是否第一次进入设置界面
    public static boolean isFirstSetting() {
        // Reads first_setting as a boolean, false by default. It is a different key and type from
        // first_seting, which firstseting stores as an int further down.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("first_setting", false);
        } catch (Exception e) {

        }
        return false;
    }

    public static void saveFirstSetting(boolean state) {
        // Writes the boolean first_setting that isFirstSetting reads.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("first_setting", state);
        m_editor.commit();
    }
    //保存缓存的时间戳
    public static void savePageCacheTime(EnumType.PAGE_TYPE pageType, int time)
    {

        // The key is pageType's string form followed by the suffix time, giving each page type its
        // own entry; for a constant whose string form is P the key is Ptime.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt(pageType+"time", time);
        m_editor.commit();
    }

    /**
     * Must build exactly the same key as savePageCacheTime; returns 0 for a page type that was
     * never saved.
     */
    public static int getPageCacheTime(EnumType.PAGE_TYPE pageType) {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt(pageType+"time", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    //保存缓存的条数
    public static void savePageCacheCount(EnumType.PAGE_TYPE pageType, int count)
    {

        // Same scheme with the suffix count, so for page type P the count sits under Pcount next
        // to Ptime.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt(pageType+"count", count);
        m_editor.commit();
    }

    /**
     * Returns 0 when no count has been stored for this page type.
     */
    public static int getPageCacheCount(EnumType.PAGE_TYPE pageType) {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt(pageType+"count", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    //是否显示了提示
    public static void saveRecomTipCheck(boolean check)
    {
        // Boolean stored under tipcheck.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("tipcheck", check);
        m_editor.commit();
    }
    public static boolean isRecomTipCheck() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("tipcheck", false);
        } catch (Exception e) {

        }
        return false;
    }
    //保存是否显示无需提示
    public static void saveTemporaryTipCheck(boolean check)
    {
        // tipcheckTemporary is a separate entry from tipcheck; setting one leaves the other
        // unchanged.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("tipcheckTemporary", check);
        m_editor.commit();
    }
    public static boolean isTemporaryTipCheck() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("tipcheckTemporary", false);
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * 是否关闭图片
     */

    public static int isNoimage() {
        // Returns an int read from seting_noimage, not a boolean, and 0 when unset.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("seting_noimage", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void saveNoimage(int state) {
        // Writes an int, so the matching read must use getInt, as isNoimage does.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("seting_noimage", state);
        m_editor.commit();
    }
    //是否第一次进入首页
    public static int firstEnter() {
        // The first-visit markers from here on share one pattern: an int that reads 0 until the
        // matching save method stores another value. This one uses key first_Enter.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("first_Enter", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstEnter(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_Enter", state);
        m_editor.commit();
    }
    //是否第一次进入比分详情
    public static int firstscoredetails279() {
        // Reads key first_bifendetails, a string not derived from the method name.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("first_bifendetails", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    public static void savefirstscoredetails279(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_bifendetails", state);
        m_editor.commit();
    }
    //是否第一次进入比分
    public static int firstscore280() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // The stored key is first_score283 although both method names end in 280, so code that
            // reads the entry by key must use first_score283.
            return m_preferences.getInt("first_score283", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstscore280(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_score283", state);
        m_editor.commit();
    }
    //是否第一次进入行情
    public static int firstmarkets280() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Uses key first_markets281.
            return m_preferences.getInt("first_markets281", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstmarkets280(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_markets281", state);
        m_editor.commit();
    }
    //是否第一次进入论坛
    public static int firstcricle280() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Uses key first_cricle284.
            return m_preferences.getInt("first_cricle284", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstcricle280(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_cricle284", state);
        m_editor.commit();
    }
    //是否第一次进入设置页面
    public static int firstseting() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Int entry first_seting; see isFirstSetting for the separate boolean entry
            // first_setting.
            return m_preferences.getInt("first_seting", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstseting(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_seting", state);
        m_editor.commit();
    }
    //是否第一次进入我主页
    public static int firstwo() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Uses key first_wo.
            return m_preferences.getInt("first_wo", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstwo(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_wo", state);
        m_editor.commit();
    }
    //是否第一次进入选项
    public static int firstmag() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Uses key first_mag281.
            return m_preferences.getInt("first_mag281", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void savefirstmag(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_mag281", state);
        m_editor.commit();
    }




    /**
     * 保存未替换的文字
     * @param msg
     */

    public static void saveAndroidCusMsg(String msg) {
        // Stores the message under is_ad_custom_msg; passing null removes the entry.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("is_ad_custom_msg", msg);
        m_editor.commit();
    }

    /**
     * Unlike most string getters here, this one returns null rather than an empty string when
     * nothing is stored or the read fails, so callers must check for null.
     */
    public static String getAndroidCusMsg() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("is_ad_custom_msg", null);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 标记是否为编辑状态
     * @param isZg
     */

    public static void savePriceZg(boolean isZg) {
        // Boolean stored under isPriceZg, the same text as the getter's name.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("isPriceZg", isZg);
        m_editor.commit();
    }

    public static boolean isPriceZg() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("isPriceZg", false);
        } catch (Exception e) {

        }
        return false;
    }
    //保存搜索记录
    public static void saveSearchHistory(String history) {
        // The whole history is stored as one string under alert_searchhistory; any splitting or
        // joining is left to the caller.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("alert_searchhistory", history);
        m_editor.commit();
    }
    public static String getSearchHistory()
    {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Returns null when no history has been saved.
            return m_preferences.getString("alert_searchhistory", null);
        } catch (Exception e) {

        }
        return null;
    }

    //保存搜索记录
    public static void saveDataSearchHistory(String history) {
        // data_searchhistory is kept apart from alert_searchhistory, although both setters carry
        // the same comment.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("data_searchhistory", history);
        m_editor.commit();
    }
    public static String getDataSearchHistory()
    {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Returns null when no data search history exists.
            return m_preferences.getString("data_searchhistory", null);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Generic string writer: the caller supplies the key, so it can reach any entry in the file,
     * including those the dedicated setters use. The composite helpers below build on it, and each
     * call commits on its own.
     */
    public static void setStringMes(String name,String infoStr)
    {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString(name, infoStr);
        m_editor.commit();
    }
    /**
     * Returns null, not an empty string, when the key is missing or the read fails. If the key
     * holds a value of another type, getString throws ClassCastException, which the catch also
     * turns into null.
     */
    public static String getStringMes(String name)
    {
        try{
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return  m_preferences.getString(name,null);

        }catch (Exception e){}
        return null;
    }
    /**
     * Generic int writer; the caller chooses the key.
     */
    public static void setIntmes(String name,int mes){
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt(name, mes);
        m_editor.commit();
    }
    /**
     * Returns -1 for a missing key or a failed read, so an unset entry can be told apart from a
     * stored 0. A key stored with another type throws inside getInt and also gives -1.
     */
    public static int getIntmes (String name)
    {
        try{
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return  m_preferences.getInt(name,-1);

        }catch (Exception e){}
        return -1;
    }

    /**
     * Generic boolean writer. The parameter flag shadows the static flag field, which stays
     * unchanged.
     */
    public static void setFlag(String name ,boolean flag){
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean(name, flag);
        m_editor.commit();
    }

    /**
     * Returns the stored boolean, or false when the key is missing.
     */
    public static boolean getFlag(String name){
        try{
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean(name,false);
        }catch (Exception e){}
        return true;
    }

    /**
     * Generic long writer; the caller chooses the key.
     */
    public static void saveLong(String name ,long value){
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putLong(name, value);
        m_editor.commit();
    }

    /**
     * Uses -1 as the marker for a missing key or a failed read.
     */
    public static long getLong(String name)
    {
        try{
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getLong(name,-1);
        }catch (Exception e){}
        return -1;
    }

    /**
     * These four non-final fields are the key names the score-screen helpers below use;
     * reassigning one at run time sends later saves and reads to a different entry.
     */
    public static String screen_score_menu = "screen_score_menu";
    public static String screen_score_lottery = "screen_score_lottery";
    public static String screen_score_league_id = "screen_score_league_id";
    public static String screen_remember = "screen_remember";

    /**
     * Saves the score screen filter as three entries plus the marker screen_remember set to 1.
     * Each setStringMes call commits on its own, so if a later call throws, the earlier values
     * stay written and the set can be left mixed.
     */
    public static void saveScreenScoreBean(String menu,String lottery,String league_id)
    {
        try{
            setStringMes(screen_score_menu,menu);
            setStringMes(screen_score_lottery,lottery);
            setStringMes(screen_score_league_id,league_id);
            setStringMes(screen_remember,"1");
        }catch (Exception e){
            // Failures are only printed; the caller gets no sign that the save did not finish.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a SaveScoreScreenBean from the four entries. If nothing was ever saved, every field
     * is null, since getStringMes returns null for missing keys. After cleanScreenBean the three
     * filter fields are empty strings and remember is 0; after saveScreenScoreBean remember is 1.
     */
    public static SaveScoreScreenBean getScreenScoreBean()
    {
        try{
            String menu = getStringMes(screen_score_menu);
            String lottery = getStringMes(screen_score_lottery);
            String league_id = getStringMes(screen_score_league_id);
            String remenmber = getStringMes(screen_remember);
            SaveScoreScreenBean bean = new SaveScoreScreenBean();
            bean.setMenu(menu);
            bean.setLottery(lottery);
            bean.setLeague_id(league_id);
            bean.setRemember(remenmber);
            return bean;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only if building the bean throws, so callers must handle a null result.
        return null;
    }

    /**
     * Resets the entries instead of removing them: the three filter entries become empty strings
     * and screen_remember becomes 0, so getScreenScoreBean afterwards returns empty fields rather
     * than nulls. There is no try block here, so a failure propagates.
     */
    public static void cleanScreenBean()
    {
        setStringMes(screen_score_menu,"");
        setStringMes(screen_score_lottery,"");
        setStringMes(screen_score_league_id,"");
        setStringMes(screen_remember,"0");
    }

    /**
     * 是否是第一次使用
     * @return
     */
    public static int firstUse() {
        // Int entry first_Use, 0 until savefirstUse stores another value.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("first_Use", 0);
        } catch (Exception e) {
        }
        return 0;
    }
    public static void savefirstUse(int state) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("first_Use", state);
        m_editor.commit();
    }
    /**
     * 保存智能新消息数
     * @param num
     */

    public static void saveinter_new_num(int num) {

        // Unread count stored as an int under inter_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("inter_new_num", num);
        m_editor.commit();
    }
    public static int getinter_new_num() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Returns 0 when no count exists or the read fails.
            return m_preferences.getInt("inter_new_num", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * 保存订阅新消息数
     * @param num
     */

    public static void savecite_new_num(int num) {

        // Stored under cite_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("cite_new_num", num);
        m_editor.commit();
    }
    public static int getcite_new_num() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Returns 0 when cite_new_num is absent.
            return m_preferences.getInt("cite_new_num", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 保存追号新消息数
     * @param num
     *
     */

    public static void savetrain_new_num(int num) {

        // Stored under train_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("train_new_num", num);
        m_editor.commit();
    }
    public static int gettrain_new_num() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Returns 0 when train_new_num is absent.
            return m_preferences.getInt("train_new_num", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * 保存抽奖最大id值
     *
     */

    public static void savetrain_reward_max_id(int max_id) {

        // Stores the id under train_reward_max_id. The method does not compare it with the old
        // value, so a smaller id replaces a larger one.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("train_reward_max_id", max_id);
        m_editor.commit();
    }
    public static int gettrain_reward_max_id() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("train_reward_max_id", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 保存收藏新消息数
     * @param num
     */

    public static void savecollect_new_num(int num) {

        // Stored under collect_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("collect_new_num", num);
        m_editor.commit();
    }
    public static int getcollect_new_num() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("collect_new_num", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * 保存评论新消息数
     * @param num
     */

    public static void savecomment_new_num(int num) {

        // Stored under comment_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("comment_new_num", num);
        m_editor.commit();
    }
    public static int getcomment_new_num() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("comment_new_num", 0);
        } catch (Exception e) {

        }
        return 0;
    }




    /**
     * 智能用户最大id值
     * @param max_id
     */

    public static void saveinter_user_max_id(int max_id) {

        // Stores the id under inter_user_max_id exactly as given, without checking that it exceeds
        // the previous value.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("inter_user_max_id", max_id);
        m_editor.commit();
    }
    public static int getinter_user_max_id() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("inter_user_max_id", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * 保存订阅最大id值
     * @param max_id
     */

    public static void savecite_user_max_id(int max_id) {

        // Stored under cite_user_max_id, a separate entry from the cite_new_num count.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("cite_user_max_id", max_id);
        m_editor.commit();
    }
    public static int getcite_user_max_id() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("cite_user_max_id", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 保存收藏最大id值
     *
     * @param max_id
     */

    public static void savecollect_user_max_id(int max_id) {

        // Stored under collect_user_max_id.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("collect_user_max_id", max_id);
        m_editor.commit();
    }

    public static int getcollect_user_max_id() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("collect_user_max_id", 0);
        } catch (Exception e) {

        }
        return 0;
    }
    /**
     * 保存评论最大id值
     * @param num
     */

    public static void savecomment_user_max_id(int num) {

        // The parameter is named num, but the value goes to the max-id entry comment_user_max_id,
        // not to comment_new_num.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("comment_user_max_id", num);
        m_editor.commit();
    }
    public static int getcomment_user_max_id() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("comment_user_max_id", 0);
        } catch (Exception e) {

        }
        return 0;
    }

    public static void saveMarketTime(String time)
    {
        // Stores a time string under matime.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("matime", time);
        m_editor.commit();
    }
    public static String getMarketTime()
    {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // When matime is absent the text 1990-01-1 is returned, so an unset entry reads as
            // that early date string.
            return m_preferences.getString("matime", "1990-01-1");
        } catch (Exception e) {

        }
        return null;
    }

    public static void saveIndexMarketTime(String time)
    {
        // index_matime is a separate entry from matime, so the two times are tracked
        // independently.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("index_matime", time);
        m_editor.commit();
    }
    public static String getIndexMarketTime()
    {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            // Same 1990-01-1 default as getMarketTime, for index_matime.
            return m_preferences.getString("index_matime", "1990-01-1");
        } catch (Exception e) {

        }
        return null;
    }
    public static  void saveVipTitle(String vipTitle)
    {
        // Stored under vipTitle; the getter returns null when the entry is missing.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("vipTitle", vipTitle);
        m_editor.commit();
    }
    public static String getVipTitle(){
                try {
                    SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
                    return m_preferences.getString("vipTitle",null);
                } catch (Exception e) {

                }
                return null;
    }
    public static void setNightDay(boolean isNight)
    {
        // Stores isNight under night_day; getNightDay returns false until true has been saved.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("night_day", isNight);
        m_editor.commit();
    }
    public static boolean getNightDay(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("night_day",false);
        } catch (Exception e) {

        }
        return false;
    }

    public static void setScoreDisplay(boolean isDis)
    {
        // Boolean stored under score_display, false by default.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("score_display", isDis);
        m_editor.commit();
    }
    public static boolean getScoreDisplay(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("score_display",false);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Writes four string entries per tab, keyed by a property prefix plus the list index; for
     * index 2 the title goes under tab_main_item_title_2. Each entry commits separately, so five
     * tabs cost twenty commits. A null list or null bean throws inside the loop; entries already
     * written stay, and the error is only printed.
     */
    public static void setTabItems(List<TabItemBean> beans)
    {
        try{
            // Only indexes below beans.size() are written, so entries left from an earlier, longer
            // list are not cleared.
            for(int i =0;i<beans.size();i++)
            {
                setStringMes("tab_main_item_icon_url_" + i, beans.get(i).getIcon_url());
                setStringMes("tab_main_item_icon_url_press_" + i, beans.get(i).getIcon_url_press());
                setStringMes("tab_main_item_title_" + i, beans.get(i).getTitle());
                setStringMes("tab_main_item_type_" + i, beans.get(i).getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always reads exactly five indexes, 0 through 4, whatever size was saved. With three tabs
     * saved, items 3 and 4 come back with null fields, or with older values if a longer list was
     * saved before. With seven saved, the last two are ignored.
     */
    public static List<TabItemBean> getTabItems()
    {
        try{
            List<TabItemBean> list = new ArrayList<TabItemBean>();
            for(int i=0;i<5;i++){
                String icon_url = getStringMes("tab_main_item_icon_url_"+i);
                String icon_url_press = getStringMes("tab_main_item_icon_url_press_"+i);
                String title = getStringMes("tab_main_item_title_"+i);
                String type = getStringMes("tab_main_item_type_"+i);
                list.add(new TabItemBean(icon_url,icon_url_press,title,type));
            }
            return list;
        }catch(Exception e){
            e.printStackTrace();
        }
        // Returns null only if building the list throws.
        return null;
    }

    /**
     * 保存圈子赛事
     * @param jsonStr
     */
    public static void setCircleMarket(String jsonStr){
        // Stores the JSON text verbatim under circle_market_map; parsing is left to the caller.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("circle_market_map", jsonStr);
        m_editor.commit();
    }

    /**
     * Returns an empty string when nothing is stored, which a JSON parser must be guarded against.
     */
    public static String getCircleMarket(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("circle_market_map","");
        } catch (Exception e) {

        }
        return "";
    }

    public static void setSort(String sort)
    {
        // Stored under sort_score; setSortKey keeps its companion value under sort_score_key.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("sort_score",sort);
        m_editor.commit();
    }
    public static String getSort(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("sort_score","");
        } catch (Exception e) {

        }
        return "";
    }

    public static void setSortKey(String sortKey)
    {
        // Stored under sort_score_key.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("sort_score_key",sortKey);
        m_editor.commit();
    }
    public static String getSortKey(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("sort_score_key","");
        } catch (Exception e) {

        }
        return "";
    }

    public static void setTrainKey(String trainKey)
    {
        // Stored under train_score_key, independent of the two sort entries.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("train_score_key",trainKey);
        m_editor.commit();
    }
    public static String getTrainKey(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("train_score_key","");
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 保存公告界面的Flag
     * @param flag
     */
    public static void setAppNotice(String flag)
    {
        // Notice flag stored as a string under app_notice_flag.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("app_notice_flag",flag);
        m_editor.commit();
    }
    public static String getAppNotice(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("app_notice_flag","");
        } catch (Exception e) {

        }
        return "";
    }
    /**
     * 保存行情公告界面的Flag
     * @param flag
     */
    public static void setMarketAppNotice(String flag)
    {
        // market_app_notice_flag is separate from app_notice_flag, so each notice keeps its own
        // flag.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("market_app_notice_flag",flag);
        m_editor.commit();
    }
    public static String getMarketAppNotice(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("market_app_notice_flag","");
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * 保存40合1公告的Flag
     * @param flag
     */
    public static void setMagic40AppNotice(String flag)
    {
        // Stored under app_notice_40in1.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("app_notice_40in1",flag);
        m_editor.commit();
    }
    public static String getMagic40AppNotice(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("app_notice_40in1","");
        } catch (Exception e) {

        }
        return "";
    }
    /**
     * 保存20合1公告的Flag
     * @param flag
     */
    public static void setMagic20AppNotice(String flag)
    {
        // Stored under app_notice_20in1, separate from the 40in1 entry.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("app_notice_20in1",flag);
        m_editor.commit();
    }
    public static String getMagic20AppNotice(){
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("app_notice_20in1","");
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 保存我的关注弹层状态
     */
    public static String screen_score_setting = "screen_score_setting";
    /**
     * Thin wrapper over setStringMes using the key in screen_score_setting; the try only catches
     * failures and prints them.
     */
    public static void saveScoreSetting(String flag)
    {
        try{
            setStringMes(screen_score_setting,flag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static String getScoreSetting()
    {
        // There is no try block here, but getStringMes already catches, so this returns null for a
        // missing key or a failed read.
        return getStringMes(screen_score_setting);
    }
    /**
     * 保存视频直播弹层状态
     */
    public static String screen_score_setting_v = "screen_score_setting_v";
    /**
     * Same wrapper pattern, using the key in screen_score_setting_v.
     */
    public static void saveScoreSettingV(String flag)
    {
        try{
            setStringMes(screen_score_setting_v,flag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns null when the entry is unset.
     */
    public static String getScoreSettingV()
    {
        return getStringMes(screen_score_setting_v);
    }

    /**
     * 保存我的关注点击标红
     */
    public static String screen_score_setting_red = "screen_score_setting_red";
    /**
     * Same wrapper pattern, using the key in screen_score_setting_red.
     */
    public static void saveScoreSettingRed(String flag)
    {
        try{
            setStringMes(screen_score_setting_red,flag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns null when the entry is unset.
     */
    public static String getScoreSettingRed()
    {
        return getStringMes(screen_score_setting_red);
    }

    /**
     * 是否显示红单行情的小红点
     * @param context
     * @return
     */
    public static boolean isShowRDMareketNew(Context context) {
        // Reads isShoweRDMarket, false by default, and copies the result into the static flag as
        // isLogInState does; the context argument is not used by the lookup.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            flag = m_preferences.getBoolean("isShoweRDMarket", false);
            return flag;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The parameter flag shadows the static field, so only the stored entry changes.
     */
    public static void saveShowRDMareketNew(boolean flag) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("isShoweRDMarket", flag);
        m_editor.commit();
    }
    /**
     * 点击次数
     * @param context
     * @return
     */
    public static Integer getClickNumRDMareketNew(Context context) {
        // Boxes the int from getInt into an Integer, and gives 0 when the entry is unset or the
        // read fails, so the result is never null.
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("isClickNumRDMarket", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Stores an int click count under isClickNumRDMarket.
     */
    public static void saveClickNumRDMareketNew(int num) {
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("isClickNumRDMarket", num);
        m_editor.commit();
    }

    /**
     * 保存是否为手机号登录
     */
    public static void setIs_phone(int isPhone) {
        // Stored as an int under is_phone_account.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putInt("is_phone_account", isPhone);
        m_editor.commit();
    }

    /**
     * Returns 0 when is_phone_account is unset or the read fails.
     */
    public static int getIs_phone() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getInt("is_phone_account", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Turns null into an empty string before storing, because putString with null would remove the
     * entry and getAndroidShow would then return null instead of an empty string.
     */
    public static void saveAndroidShow(String show)
    {
        try{
            String value = show == null ? "" : show;
            // The key comes from check_android_show, declared with the constants at the end of the
            // class; static fields are initialised before any static method runs, so the later
            // declaration is already set.
            setStringMes(check_android_show,value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns null only if saveAndroidShow was never called or the read failed.
     */
    public static String getAndroidShow()
    {
        return getStringMes(check_android_show);
    }

    public static void setCouponShowTime(String time) {
        // Stores the time as a string under coupon_show_time.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putString("coupon_show_time", time);
        m_editor.commit();
    }

    public static String getCouponShowTime() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getString("coupon_show_time", "");
        } catch (Exception e) {
        }
        return "";
    }

    //记录倒计时广告时间
    public static void saveCountAdsTime(long time) {
        // countadstime is a separate long entry from adstime, so the two ad times are tracked
        // independently.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putLong("countadstime", time);
        m_editor.commit();
    }

    /**
     * Returns 0 when countadstime is unset or the read fails.
     */
    public static long getCountAdsTime() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getLong("countadstime", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    //启动页广告开关
    public static void saveShowAd(boolean show) {
        // Key spec_ad_init_cfg is read back by isShowCountAd, whose name differs from this
        // setter's; both must keep the same key string.
        SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor m_editor = m_preferences.edit();
        m_editor.putBoolean("spec_ad_init_cfg", show);
        m_editor.commit();
    }

    /**
     * Defaults to false, so the ad counts as off until saveShowAd(true) has run.
     */
    public static boolean isShowCountAd() {
        try {
            SharedPreferences m_preferences = AppMain.getApp().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            return m_preferences.getBoolean("spec_ad_init_cfg", false);
        } catch (Exception e) {
        }
        return false;
    }

    public static final String VIP_NEW_TIPS="vip_new_tips";






    /**
     * Agreement and logout key names; being final, they cannot be reassigned at run time.
     */
    public static final String USER_ARGEEMENT_BOOLEAN="user_argeement_boolean";
    public static final String USER_AGREEMENT_MOBILE="user_agreement_agreement_mobile";
    public static final String USER_AGREEMENT_PRIVACY="user_agreement_privacy_agreement";
    public static final String USER_LOGOUT="user_logout";
    /**
     * 保存直播图标
     */
    public static String live_icon = "live_icon";
    /**
     * 保存追号图标
     */
    public static String train_icon = "train_icon";
    /**
     * Non-final key names; the field name and the stored key string happen to match for these.
     */
    public static String zqmf_icon = "zqmf_icon";
    public static String zqmf_fee_icon = "zqmf_fee_icon";
    public static String cp = "cp";

    public static String unitary = "unitary";

    /**
     * 欧赔 ，亚盘 ，大小球
     */
    public static String euro_display = "euro_display";

    /**
     * 整点单欧盘id
     */
    public static String euro_league_id = "euro_league_id";

    /**
     * 整点单欧盘name
     */
    public static String euro_league_name = "euro_league_name";

    /**
     * 配置信息接口版本
     */
    public static final String BASE_CONFIG_URL = "base_config_url";

    /*
     * vip链接
     */
    public static final String VIP_URL = "vip_member_url";

    /*
     * vip规则
     */
    public static String vip_rule = "vip_rule";

    public static String dx_fen = "dx_fen";

    public static String rang_fen = "rang_fen";

    public static String jc = "jc";

    /**
     * The field named sd holds the key tab_title_sd, so code searching the file by key has to use
     * the string, not the field name.
     */
    public static String sd = "tab_title_sd";

    public static String yp = "yp";

    /**
     * Final key name, fixed at compile time, unlike the mutable string fields around it.
     */
    public static final String NOTIFICATION_SET_OPEN = "notification_set_open";

    /**
     * 缓存接口的基本参数
     * hall_user_type
     */
    public static final String hall_user_type = "hall_user_type";

    /**
     * 首页弹层信息地址
     */
    public static final String index_layer_href = "index_layer_href";
    /**
     * These share the index_layer_ prefix with index_layer_href and are separate entries.
     */
    public static final String index_layer_time = "index_layer_time";
    public static final String index_layer_count = "index_layer_count";
    public static final String index_layer_txt = "index_layer_txt";

    /**
     * 初始化add全局广告相關信息
     */
    public static final String adv_img = "whole_adb_img";
    public static final String adv_title = "whole_adb_title";
    public static final String adv_href = "whole_adv_href";
    /**
     * Used by saveAndroidShow and getAndroidShow above; being non-final, reassigning it changes
     * the key both use.
     */
    public static String check_android_show = "check_android_show";

    /**
     * 默认支付的icon颜色
     */
    public static final String PAY_INFO_BASE_DESC = "base_pay_info_desc_color";

    public static String dxq = "dxq";


    public static final String market_sort = "market_sort";
    public static final String market_sort_key = "market_sort_key";

    public static String down_version = "down_version";
    public static String unitary_is_show = "unitary_is_show";
    public static String unitary_href = "unitary_href";

    /**
     * 是否显示免责声明
     */
    public static String disclaimer = "disclaimer";

    public static String fiexd_market_open = "fiexd_market_open";
    public static String fiexd_market_open_txt = "fiexd_market_open_txt";
    /**
     * The field fiexd_dzp_login holds the plain key dzp_login, without the field's prefix.
     */
    public static String fiexd_dzp_login = "dzp_login";
    public static String fiexd_market_rule = "fiexd_market_rule";
    /**
     * The field fixed_market_unread holds the key fiexd_market_unread; lookups go by the string
     * value, not the field name.
     */
    public static String fixed_market_unread = "fiexd_market_unread";
    /**
     * fiexd_buy_agree_des and fiexd_buy_faile_des hold keys without the fiexd_ prefix.
     */
    public static String fiexd_buy_agree_des = "buy_agree_des";
    public static String fiexd_buy_faile_des = "buy_faile_des";
    public static String fiexd_zcxy = "fiexd_zcxy";
    public static String fiexd_zcxy_new = "fiexd_zcxy_new";
    public static String fiexd_tjzn_new = "fiexd_tjzn_new";
    public static String fiexd_tjsc = "fiexd_tjsc";
    public static String fiexd_qbzxy = "fiexd_qbzxy";
    public static String fiexd_app = "fiexd_app";
    public static String fiexd_recharge = "fiexd_recharge";
    public static String fiexd_pbgz = "fiexd_pbgz";
    /**
     * oddsstar
     */
    public static String oddsstar_url = "common_oddsstar_url";
    /**
     * Same common_oddsstar_ prefix as oddsstar_url; each is a separate entry.
     */
    public static String oddsstar_jump = "common_oddsstar_jump";
    public static String oddsstar_text = "common_oddsstar_text";

    /**
     * 创建去投注url
     */
    public static String qutouzhu_url = "common_qutouzhu_url";
    /**
     * Same common_qutouzhu_ prefix as qutouzhu_url.
     */
    public static String qutouzhu_jump = "common_qutouzhu_jump";
    public static String qutouzhu_text = "common_qutouzhu_text";

    public static final String PAY_TYPE_ALIPAY = "pay_type_alipay";
    public static final String PAY_TYPE_WEIXIN = "pay_type_weixin";
    public static final String PAY_TYPE_UNION = "pay_type_union";
    public static final String MONEY_WALLET_USE = "money_wallet_use";
    public static String alipay_callback = "alipay_callback";

    /**
     * Two distinct final keys differing only in the trailing digit, so each has its own entry.
     */
    public static final String AUTO_SYNC_TO_CART_1 = "auto_sync_to_cart_1";
    public static final String AUTO_SYNC_TO_CART_0 = "auto_sync_to_cart_0";
    public static final String PAY_UNION_IS_DISCOUNT = "pay_union_is_discount";

    public static String forum_h5_url = "common_forum_h5_url";
    public static String forum_native_h5 = "common_forum_native_h5";
    /**
     * Unlike the other two forum keys, this one has no common_ prefix.
     */
    public static String forum_mf_token = "forum_mf_token";

    //王牌砖家文案
    public static final String EXPERT_NAME = "expert_name";
    //精准大佬文案
    public static final String EXPERT_DESC = "expert_desc";

    public static final String ZHUANJIA_MEMBER = "zhuanjia_member";
    public static final String QINGBAO_MEMBER = "qingbao_member";
    public static String fixed_coupon_sel_info = "coupon_sel_info ";
    //发单白名单key
    public static final String ORDER_PUBLISH＿WHITE = "order_publish_white";
    //跟单白名单key
    public static final String ORDER_FOLLOW_WHITE = "order_follow_white";
    public static String is_wifi_show_dialog = "is_wifi_show_dialog";

    /**
     * The field name BAIDU_CHAT holds the key counsel_chat; lookups use the string.
     */
    public static final String BAIDU_CHAT = "counsel_chat";

    //绑定手机号设置key
    public static final String USER_BIND_PHONE_NUMBER = "user_bind_phone_number";

    /**
     * 保存有无未读消息的key
     */
    public static String customer_mes_un_readnumber = "customer_mes_un_readnumber";


    /**
     * 保存综合赛事筛选条件
     */
    public static String star_league_display = "star_league_display";

}
