/*
 * Jackson-mapped response whose payload sits in data as one large settings object holding dozens
 * of string values, a few int values and several nested objects. The nested types Gaming_nameBean,
 * Dzq, Run_ad and SuperVipItem are plain holders for sub-objects of that payload. Every class
 * ignores unknown JSON keys. Nothing here validates or transforms a value: each accessor only
 * reads or writes its field, so all meaning is applied by the code that reads the bean.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FiexdBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * The whole payload; null when the response has no data key, so a caller must check it before
     * reading any setting.
     */
    private FiexdItemBean data;

    public FiexdItemBean getData() {
        return data;
    }

    public void setData(FiexdItemBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class FiexdItemBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private PayInfoAllBean zfInfo;

        private PayShowAndroidBean pay_show_andriod;

        /**
         * A JSON object or array under this or any other String key makes the parse fail, because
         * Jackson cannot coerce those into a String; a JSON number or boolean is turned into its
         * text.
         */
        private String logout;

        public String getLogout() {
            return logout;
        }

        public void setLogout(String logout) {
            this.logout = logout;
        }

        public PayInfoAllBean getZfInfo() {
            return zfInfo;
        }


        private String buy_agree_des;

        private String buy_faile_des;

        /**
         * Has a getter but no setter; Jackson's default mutator inference still fills this private
         * field, because the getter makes the property visible.
         */
        private List<SuperVipItem> super_vip_item;

        /**
         * An int, so a missing key leaves 0 and a JSON string holding digits is coerced to a
         * number, unlike most switches in this class, which are kept as text.
         */
        private int unionPayIsDiscount;

        private String agreementMobile;

        private String privacyagreement;

        private String counsel;

        private String coupon_sel_info;

        private String mgr_h5_url;

        private Gaming_nameBean gaming_name;

        /**
         * Like most display switches here it is a String, so the raw text reaches the caller and
         * no parsing into a boolean or number happens in this class.
         */
        private String star_league_display;

        private String euro_league_id;
        private String euro_league_name;
        private String euro_display;


        private String pbgz;
        private String vip_rule;
        private String qbzxy;

        /**
         * Nested object that is null when its key is absent, so its txt, zk_left_count and link
         * can be read only after a null check.
         */
        private Dzq dzq;

        public PayShowAndroidBean getPay_show_andriod() {
            return pay_show_andriod;
        }

        public void setPay_show_andriod(PayShowAndroidBean pay_show_andriod) {
            this.pay_show_andriod = pay_show_andriod;
        }


        public List<SuperVipItem> getSuper_vip_item() {
            return super_vip_item;
        }




        public int getUnionPayIsDiscount() {
            return unionPayIsDiscount;
        }

        public void setUnionPayIsDiscount(int unionPayIsDiscount) {
            this.unionPayIsDiscount = unionPayIsDiscount;
        }

        public void setZfInfo(PayInfoAllBean zfInfo) {
            this.zfInfo = zfInfo;
        }

        public String getCounsel() {
            return counsel;
        }

        public void setCounsel(String counsel) {
            this.counsel = counsel;
        }

        public String getAgreementMobile() {
            return agreementMobile;
        }

        public void setAgreementMobile(String agreementMobile) {
            this.agreementMobile = agreementMobile;
        }

        public String getPrivacyagreement() {
            return privacyagreement;
        }

        public void setPrivacyagreement(String privacyagreement) {
            this.privacyagreement = privacyagreement;
        }



        public String getQbzxy() {
            return qbzxy;
        }

        public void setQbzxy(String qbzxy) {
            this.qbzxy = qbzxy;
        }

        private String oddsstar_text;
        private String oddsstar_url;
        private String qutouzhu_text;
        private String qutouzhu_url;
        private String qutouzhu_jump;
        private String oddsstar_jump;
        private String token;

        private String androidIsShowAdv;

        public String getAndroidIsShowAdv() {
            return androidIsShowAdv;
        }

        public void setAndroidIsShowAdv(String androidIsShowAdv) {
            this.androidIsShowAdv = androidIsShowAdv;
        }

        /**
         * The accessors are named getIsFW and getIsPW, so the properties and JSON keys are isFW
         * and isPW; both are ints that default to 0 when the key is missing.
         */
        private int isFW;
        private int isPW;

        public int getIsFW() {
            return isFW;
        }

        public void setIsFW(int isFW) {
            this.isFW = isFW;
        }

        public int getIsPW() {
            return isPW;
        }

        public void setIsPW(int isPW) {
            this.isPW = isPW;
        }

        public String getOddsstar_text() {
            return oddsstar_text;
        }

        public void setOddsstar_text(String oddsstar_text) {
            this.oddsstar_text = oddsstar_text;
        }

        public String getOddsstar_url() {
            return oddsstar_url;
        }

        public void setOddsstar_url(String oddsstar_url) {
            this.oddsstar_url = oddsstar_url;
        }

        public String getQutouzhu_text() {
            return qutouzhu_text;
        }

        public void setQutouzhu_text(String qutouzhu_text) {
            this.qutouzhu_text = qutouzhu_text;
        }

        public String getQutouzhu_url() {
            return qutouzhu_url;
        }

        public void setQutouzhu_url(String qutouzhu_url) {
            this.qutouzhu_url = qutouzhu_url;
        }

        public String getQutouzhu_jump() {
            return qutouzhu_jump;
        }

        public void setQutouzhu_jump(String qutouzhu_jump) {
            this.qutouzhu_jump = qutouzhu_jump;
        }

        public String getOddsstar_jump() {
            return oddsstar_jump;
        }

        public void setOddsstar_jump(String oddsstar_jump) {
            this.oddsstar_jump = oddsstar_jump;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Gaming_nameBean getGaming_name() {
            return gaming_name;
        }

        public void setGaming_name(Gaming_nameBean gaming_name) {
            this.gaming_name = gaming_name;
        }

        public String getTjsc() {
            return tjsc;
        }

        public void setTjsc(String tjsc) {
            this.tjsc = tjsc;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getPbgz() {
            return pbgz;
        }

        public void setPbgz(String pbgz) {
            this.pbgz = pbgz;
        }

        public String getVip_rule() {
            return vip_rule;
        }

        public void setVip_rule(String vip_rule) {
            this.vip_rule = vip_rule;
        }




        public String getMarket_rule() {
            return market_rule;
        }

        public void setMarket_rule(String market_rule) {
            this.market_rule = market_rule;
        }

        public String getTjzn_new() {
            return tjzn_new;
        }

        public void setTjzn_new(String tjzn_new) {
            this.tjzn_new = tjzn_new;
        }

        public String getZcxy() {
            return zcxy;
        }

        public void setZcxy(String zcxy) {
            this.zcxy = zcxy;
        }

        public String getZcxy_new() {
            return zcxy_new;
        }

        public void setZcxy_new(String zcxy_new) {
            this.zcxy_new = zcxy_new;
        }

        /**
         * These fields are declared after their accessors; field order has no effect on binding,
         * which follows the accessor names.
         */
        private String market_rule;
        private String tjsc;
        private String app;
        private String zcxy;
        private String zcxy_new;
        private String tjzn_new;

        private String zqmf_fee_icon;

        public String getZqmf_fee_icon() {
            return zqmf_fee_icon;
        }

        public void setZqmf_fee_icon(String zqmf_fee_icon) {
            this.zqmf_fee_icon = zqmf_fee_icon;
        }

        public Dzq getDzq() {
            return dzq;
        }

        public void setDzq(Dzq dzq) {
            this.dzq = dzq;
        }

        public String getDzp_login() {
            return dzp_login;
        }

        public void setDzp_login(String dzp_login) {
            this.dzp_login = dzp_login;
        }

        private String dzp_login;

        public String getBuy_agree_des() {
            return buy_agree_des;
        }

        public void setBuy_agree_des(String buy_agree_des) {
            this.buy_agree_des = buy_agree_des;
        }

        public String getBuy_faile_des() {
            return buy_faile_des;
        }

        public void setBuy_faile_des(String buy_faile_des) {
            this.buy_faile_des = buy_faile_des;
        }

        /**
         * Three separate strings, each with its own accessors; any of them may be null on its own,
         * so a caller cannot infer one from another.
         */
        private String recommended_market_agreement;
        private String recommended_market_agreement_txt;
        private String recommended_market_agreement_alert_txt;

        public String getRecommended_market_agreement_alert_txt() {
            return recommended_market_agreement_alert_txt;
        }

        public void setRecommended_market_agreement_alert_txt(String recommended_market_agreement_alert_txt) {
            this.recommended_market_agreement_alert_txt = recommended_market_agreement_alert_txt;
        }

        public String getRecommended_market_agreement() {
            return recommended_market_agreement;
        }

        public void setRecommended_market_agreement(String recommended_market_agreement) {
            this.recommended_market_agreement = recommended_market_agreement;
        }

        public String getRecommended_market_agreement_txt() {
            return recommended_market_agreement_txt;
        }

        public void setRecommended_market_agreement_txt(String recommended_market_agreement_txt) {
            this.recommended_market_agreement_txt = recommended_market_agreement_txt;
        }

        /**
         * Nested object with txt, href and image, all text; null when the key is absent.
         */
        private Run_ad run_ad;

        public Run_ad getRun_ad() {
            return run_ad;
        }

        public void setRun_ad(Run_ad run_ad) {
            this.run_ad = run_ad;
        }

        private String live_icon;

        public String getAlipay_callback() {
            return alipay_callback;
        }

        public void setAlipay_callback(String alipay_callback) {
            this.alipay_callback = alipay_callback;
        }

        private String alipay_callback;

        public String getLive_icon() {
            return live_icon;
        }

        public void setLive_icon(String live_icon) {
            this.live_icon = live_icon;
        }

        public String getZqmf_icon() {
            return zqmf_icon;
        }

        public void setZqmf_icon(String zqmf_icon) {
            this.zqmf_icon = zqmf_icon;
        }

        private String zqmf_icon;


        public String getTrain_icon() {
            return train_icon;
        }

        public void setTrain_icon(String train_icon) {
            this.train_icon = train_icon;
        }

        private String train_icon;


        public String getDisclaimer() {
            return disclaimer;
        }

        public void setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
        }

        private String disclaimer;

        public String getUnitary_is_show() {
            return unitary_is_show;
        }

        public void setUnitary_is_show(String unitary_is_show) {
            this.unitary_is_show = unitary_is_show;
        }

        public String getUnitary_href() {
            return unitary_href;
        }

        public void setUnitary_href(String unitary_href) {
            this.unitary_href = unitary_href;
        }

        public String getUnitary() {
            return unitary;
        }

        public void setUnitary(String unitary) {
            this.unitary = unitary;
        }

        private String unitary_is_show;
        private String unitary_href;

        private String unitary;

        public String getEuro_display() {
            return euro_display;
        }

        public void setEuro_display(String euro_display) {
            this.euro_display = euro_display;
        }

        public String getEuro_league_name() {
            return euro_league_name;
        }

        public void setEuro_league_name(String euro_league_name) {
            this.euro_league_name = euro_league_name;
        }

        public String getEuro_league_id() {
            return euro_league_id;
        }

        public void setEuro_league_id(String euro_league_id) {
            this.euro_league_id = euro_league_id;
        }

        public String getStar_league_display() {
            return star_league_display;
        }

        public void setStar_league_display(String star_league_display) {
            this.star_league_display = star_league_display;
        }

        /**
         * Holds whatever the android key carries as text, or null when the key is missing.
         */
        private String android;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getH5_pxb() {
            return h5_pxb;
        }

        public void setH5_pxb(String h5_pxb) {
            this.h5_pxb = h5_pxb;
        }

        private String h5_pxb;

        public String getH5_jump_url() {
            return h5_jump_url;
        }

        public void setH5_jump_url(String h5_jump_url) {
            this.h5_jump_url = h5_jump_url;
        }

        private String h5_jump_url;

        public SpecAdInitCfgBean getSpec_ad_init_cfg() {
            return spec_ad_init_cfg;
        }

        public void setSpec_ad_init_cfg(SpecAdInitCfgBean spec_ad_init_cfg) {
            this.spec_ad_init_cfg = spec_ad_init_cfg;
        }

        /**
         * Nested SpecAdInitCfgBean bound through the accessors above; null when the key is absent.
         */
        private SpecAdInitCfgBean spec_ad_init_cfg;

        public String getCoupon_sel_info() {
            return coupon_sel_info;
        }

        public void setCoupon_sel_info(String coupon_sel_info) {
            this.coupon_sel_info = coupon_sel_info;
        }

        public String getMgr_h5_url() {
            return mgr_h5_url;
        }

        public void setMgr_h5_url(String mgr_h5_url) {
            this.mgr_h5_url = mgr_h5_url;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Gaming_nameBean implements Serializable {
        /**
         * Seven String values and no logic; each is filled only through its accessor pair and
         * stays null when the server omits it.
         */
        private static final long serialVersionUID = 1L;

        private String sd;
        private String jc;
        private String cp;
        private String yp;
        private String dxq;

        public String getDx_fen() {
            return dx_fen;
        }

        public void setDx_fen(String dx_fen) {
            this.dx_fen = dx_fen;
        }

        public String getRang_fen() {
            return rang_fen;
        }

        public void setRang_fen(String rang_fen) {
            this.rang_fen = rang_fen;
        }

        private String rang_fen;
        private String dx_fen;


        public String getJc() {
            return jc;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getYp() {
            return yp;
        }

        public void setYp(String yp) {
            this.yp = yp;
        }

        public String getDxq() {
            return dxq;
        }

        public void setDxq(String dxq) {
            this.dxq = dxq;
        }

        public String getSd() {
            return sd;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dzq implements java.io.Serializable {
        /**
         * zk_left_count is kept as text even when the server sends a JSON number, which Jackson
         * turns into its decimal string, so any arithmetic needs parsing by the caller and a
         * missing key gives null, not 0.
         */
        private String txt;
        private String zk_left_count;
        private String link;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getZk_left_count() {
            return zk_left_count;
        }

        public void setZk_left_count(String zk_left_count) {
            this.zk_left_count = zk_left_count;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Run_ad implements Serializable{

        /**
         * All three values are text with plain accessors; href and image are not checked or parsed
         * here.
         */
        private String txt;
        private String href;
        private String image;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SuperVipItem implements Serializable{

        /**
         * Public fields bound by Jackson directly by name with no accessors; type is an int and
         * stays 0 when the key is absent.
         */
        public String url;

        public int type;
    }

}
