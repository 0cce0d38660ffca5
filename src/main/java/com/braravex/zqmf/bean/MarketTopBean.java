/*
 * Models a reply whose data holds three groups, essence, jcylv and yp, each split into days30,
 * days14 and days7 lists of per-user ItemBean rows, plus a boxcount map of string pairs. A list of
 * strings bound from fansId sits beside data. Jackson builds the tree through the setters and
 * skips keys that no class declares. Jcylv declares its lists as List while Essence and Yp declare
 * ArrayList; Jackson fills all of them with ArrayList, so the difference matters only to code
 * calling the setters directly. Missing lists stay null rather than empty.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketTopBean extends BaseBean {


    private static final long serialVersionUID = 1L;
    private DataBean data;
    /**
     * Sits at the top level next to data, not inside it, so the fansId key is expected beside data
     * in the reply; null when absent.
     */
    private List<String> fansId;

    public List<String> getFansId() {
        return fansId;
    }

    public void setFansId(List<String> fansId) {
        this.fansId = fansId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Each group is null when its key is missing, and any of its three period lists can be
         * null on its own, so readers must check at both levels.
         */
        private Essence essence;
        /**
         * Keys and values are both held as strings, so a count sent as a JSON number arrives here
         * as text and must be parsed; Jackson builds the map as a LinkedHashMap that keeps the
         * reply's key order.
         */
        private Map<String, String> boxcount;
        private Jcylv jcylv;
        private Yp yp;
        public Jcylv getJcylv() {
            return jcylv;
        }

        public void setJcylv(Jcylv jcylv) {
            this.jcylv = jcylv;
        }

        public Yp getYp() {
            return yp;
        }

        public void setYp(Yp yp) {
            this.yp = yp;
        }

        public Essence getEssence() {
            return essence;
        }

        public void setEssence(Essence essence) {
            this.essence = essence;
        }

        public Map<String, String> getBoxcount() {
            return boxcount;
        }

        public void setBoxcount(Map<String, String> boxcount) {
            this.boxcount = boxcount;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Jcylv implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The three windows bind from separate keys, days30, days14 and days7; nothing here links
         * them or checks that a user appears in more than one.
         */
        private List<ItemBean> days30;
        private List<ItemBean> days14;
        private List<ItemBean> days7;

        public List<ItemBean> getDays30() {
            return days30;
        }

        public void setDays30(List<ItemBean> days30) {
            this.days30 = days30;
        }

        public List<ItemBean> getDays14() {
            return days14;
        }

        public void setDays14(List<ItemBean> days14) {
            this.days14 = days14;
        }

        public List<ItemBean> getDays7() {
            return days7;
        }

        public void setDays7(List<ItemBean> days7) {
            this.days7 = days7;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Yp implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Typed as ArrayList rather than List, so a caller holding another List implementation
         * must copy it into an ArrayList before calling the setter.
         */
        private ArrayList<ItemBean> days30;
        private ArrayList<ItemBean> days14;
        private ArrayList<ItemBean> days7;

        public ArrayList<ItemBean> getDays30() {
            return days30;
        }

        public void setDays30(ArrayList<ItemBean> days30) {
            this.days30 = days30;
        }

        public ArrayList<ItemBean> getDays14() {
            return days14;
        }

        public void setDays14(ArrayList<ItemBean> days14) {
            this.days14 = days14;
        }

        public ArrayList<ItemBean> getDays7() {
            return days7;
        }

        public void setDays7(ArrayList<ItemBean> days7) {
            this.days7 = days7;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Essence implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Same shape as Yp but bound from the essence key; the three group classes match in
         * structure, not in type, so code written for one cannot take another without conversion.
         */
        private ArrayList<ItemBean> days30;
        private ArrayList<ItemBean> days14;
        private ArrayList<ItemBean> days7;

        public ArrayList<ItemBean> getDays30() {
            return days30;
        }

        public void setDays30(ArrayList<ItemBean> days30) {
            this.days30 = days30;
        }

        public ArrayList<ItemBean> getDays14() {
            return days14;
        }

        public void setDays14(ArrayList<ItemBean> days14) {
            this.days14 = days14;
        }

        public ArrayList<ItemBean> getDays7() {
            return days7;
        }

        public void setDays7(ArrayList<ItemBean> days7) {
            this.days7 = days7;
        }
    }

    /**
     * gzs : string|关注数
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * cnt, ylv, zs, sl, gzs and the other non-int values are strings, so comparing them
         * numerically requires parsing; text order differs from number order, and "9" sorts after
         * "10".
         */
        private String cnt;
        private String head_url;
        private String ylv; //命中率
        private String remark;
        private String name;
        /**
         * talent, expert, steady, longred and longwin are ints, each 0 when its key is absent;
         * MarketUserInfoBean.UserBadgeTyepBean keeps the same names as strings, so values must be
         * converted when moving between them.
         */
        private int talent;
        private int expert;
        private int steady;
        private int longred;
        private int longwin;
        private String zs;
        private String star;
        private String role;
        private String user_id;
        private String top_title;
        private String sl;
        private String gzs;
        private String top_label;
        private String top_values;

        public String getTop_values() {
            return top_values;
        }

        public void setTop_values(String top_values) {
            this.top_values = top_values;
        }

        public String getTop_label() {
            return top_label;
        }

        public void setTop_label(String top_label) {
            this.top_label = top_label;
        }

        public String getGzs() {
            return gzs;
        }

        public void setGzs(String gzs) {
            this.gzs = gzs;
        }

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getYlv() {
            return ylv;
        }

        public void setYlv(String ylv) {
            this.ylv = ylv;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZs() {
            return zs;
        }

        public void setZs(String zs) {
            this.zs = zs;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public int getTalent() {
            return talent;
        }

        public void setTalent(int talent) {
            this.talent = talent;
        }

        public int getExpert() {
            return expert;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public int getSteady() {
            return steady;
        }

        public void setSteady(int steady) {
            this.steady = steady;
        }

        public int getLongred() {
            return longred;
        }

        public void setLongred(int longred) {
            this.longred = longred;
        }

        public int getLongwin() {
            return longwin;
        }

        public void setLongwin(int longwin) {
            this.longwin = longwin;
        }
    }
}
