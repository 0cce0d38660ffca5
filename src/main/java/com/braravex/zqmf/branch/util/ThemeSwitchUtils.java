/*
 * Picks the color or drawable resource id for each themed UI element, choosing a night variant or
 * a day variant. Every getter reads PersonSharePreference.getNightDay() on each call and caches
 * nothing, so a theme switch shows up the next time a caller asks for an id. The values are
 * resource ids, not resolved colors, so callers still have to resolve them through the Android
 * Resources of a Context. Several getters return the same day/night pair, so editing one shared
 * color resource changes every element that uses it.
 */
package com.braravex.zqmf.branch.util;

import com.braravex.zqmf.R;

public class ThemeSwitchUtils {
    /**
     * Private constructor, because the class only offers static lookups and is never instantiated.
     */
    private ThemeSwitchUtils(){
        //no instance
    }

    /**
     * A true preference selects the night resource. Every getter below follows this same branch
     * shape.
     */
    public static int getScoreWeeksUnFocus(){
        if (PersonSharePreference.getNightDay()){
            return R.color.night_weeks_unfocus;
        }else{
            return R.color.day_weeks_unfocus;
        }
    }

    /**
     * In day mode this returns day_content_font1, the main font color, instead of a separate focus
     * color, so changing that color also changes the focused weeks color.
     */
    public static int getScoreWeeksFocus(){
        if (PersonSharePreference.getNightDay()){
            return R.color.night_weeks_focus;
        }else{
            return R.color.day_content_font1;
        }
    }

    /**
     * Returns the same pair as getFontColor1, getpush and getNored, so all four stay in step with
     * night_content_font1 and day_content_font1.
     */
    public static int getMainFont(){
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font1;
        }else{
            return R.color.day_content_font1;
        }
    }

    /**
     * Shares the bg3 pair with getodds.
     */
    public static int getBgColor3() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_bg3;
        }else{
            return R.color.day_bg3;
        }
    }

    public static int getBgColor2() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_bg2;
        }else{
            return R.color.day_bg2;
        }
    }

    public static int getBgColor1() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_bg1;
        }else{
            return R.color.day_bg1;
        }
    }

    public static int getFontColor3() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font3;
        }else{
            return R.color.day_content_font3;
        }
    }

    public static int getFontColor2() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font2;
        }else{
            return R.color.day_content_font2;
        }
    }

    public static int getFontColor1() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font1;
        }else{
            return R.color.day_content_font1;
        }
    }

    /**
     * Each drawable getter like this one returns the night-named resource when the preference is
     * true and the plain resource otherwise. The callers must use these values as drawables, not
     * colors.
     */
    public static int getim_open0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.im_open00;
        }else{
            return R.drawable.im_open0;
        }
    }

    public static int getvip_icon0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.vip_icon00;
        }else{
            return R.drawable.vip_icon0;
        }
    }

    public static int getjinccai_icon0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.jinccai_icon00;
        }else{
            return R.drawable.jinccai_icon0;
        }
    }

    public static int gettrain_teacher0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.train_teacher00;
        }else{
            return R.drawable.train_teacher0;
        }
    }

    public static int gettouzhu_icon0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.touzhu_icon00;
        }else{
            return R.drawable.touzhu_icon0;
        }
    }
    public static int getorigin_0() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_0night;
        }else{
            return R.drawable.origin_0;
        }
    }

    public static int getorigin_1left() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_1leftnight;
        }else{
            return R.drawable.origin_1left;
        }
    }

    public static int getorigin_1right() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_1rightnight;
        }else{
            return R.drawable.origin_1right;
        }
    }

    /**
     * Both branches return origin_centre, so the result is the same in either mode.
     */
    public static int getorigin_centre() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_centre;
        }else{
            return R.drawable.origin_centre;
        }
    }

    public static int getorigin_left() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_leftnight;
        }else{
            return R.drawable.origin_left;
        }
    }

    public static int getorigin_right() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.origin_rightnight;
        }else{
            return R.drawable.origin_right;
        }
    }

    public static int getpush() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font1;
        }else{
            return R.color.day_content_font1;
        }
    }

    /**
     * Returns a shape drawable id, not a color, so it must be applied as a background drawable.
     */
    public static int getold() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.shape_nightbuten;
        }else{
            return R.drawable.shape_buten;
        }
    }

    public static int getNored() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font1;
        }else{
            return R.color.day_content_font1;
        }
    }

    /**
     * Uses the content_font2 pair, the same ids as getFontColor2.
     */
    public static int getred() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_content_font2;
        }else{
            return R.color.day_content_font2;
        }
    }

    public static int getodds() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_bg3;
        }else{
            return R.color.day_bg3;
        }
    }

    /**
     * Item background comes from the white pair, not from any of the bg1–bg3 colors.
     */
    public static int getscore_item_bg() {
        if (PersonSharePreference.getNightDay()){
            return R.color.night_white;
        }else{
            return R.color.day_white;
        }
    }

    public static int getqiushi_icon() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.icon_huatong0;
        }else{
            return R.drawable.icon_huatong;
        }
    }

    public static int getRadioSegment() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.radio_unchecked_night;
        }else{
            return R.drawable.radio_unchecked;
        }
    }

    public static int getcube_choose_out() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.cube_choose_out_night;
        }else{
            return R.drawable.cube_choose_out;
        }
    }

    public static int getbig_chooseout() {
        if (PersonSharePreference.getNightDay()){
            return R.drawable.big_chooseoutnight;
        }else{
            return R.drawable.big_chooseout;
        }
    }

    /**
     * Does not read the night preference and always yields the night unchecked radio drawable,
     * unlike getRadioSegment, which switches.
     */
    public static int getDefaultRadioBackground(){
        return R.drawable.radio_unchecked_night;
    }
}
