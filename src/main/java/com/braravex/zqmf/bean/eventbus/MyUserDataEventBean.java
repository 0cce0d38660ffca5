/*
 * Carries a login type, a login flag and an optional UserInfoBean as one event payload.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.UserInfoBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyUserDataEventBean {
    /**
     * Neither constructor sets this field, so it stays null until setUserInfoBean is called.
     */
    private UserInfoBean userInfoBean;
    private String loginType;
    private boolean isLogin;

    /**
     * The one-argument form always marks the event as logged in; for example, new
     * MyUserDataEventBean(type).isLogin() returns true.
     */
    public MyUserDataEventBean(String loginType) {
        this.loginType = loginType;
        isLogin = true;
    }

    public MyUserDataEventBean(String loginType, boolean isLogin) {
        this.loginType = loginType;
        this.isLogin = isLogin;
    }


    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
