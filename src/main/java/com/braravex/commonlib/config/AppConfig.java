/*
 * Static settings shared across the app: a debug switch, the current version type picked from int
 * constants, response code strings and channel name lists.
 */
package com.braravex.commonlib.config;

public class AppConfig {
    public static boolean isDebug=true;
    public static int  ANDROID_VERSON_TYPE_0=0;//默认的，线上
    /**
     * This copies the value 0 when the class loads, so reassigning the type 0 field later does not
     * change it.
     */
    public static int  ANDROID_VERSON_TYPE_NOW=ANDROID_VERSON_TYPE_0;

    public static int  ANDROID_VERSON_TYPE_1=1;//审核版本
    public static int  ANDROID_VERSON_TYPE_2=2;
    public static int  ANDROID_VERSON_TYPE_3=3;//仿iubb


    public final static String requestSuccess="9004";
    public final static String tokenError="6001";
    public final static String tokenErrorMsg="token_error";
    public final static String tokenErrorMsg2="change_pwd";


    //不显示爬虫数据的渠道
    public static String[] strs_not_qtz_mes = {"baidu","vivo"};
    //不显示plmm新功能的渠道
    public static String[] strs_not_plmm_msg = {"vivo"};
}
