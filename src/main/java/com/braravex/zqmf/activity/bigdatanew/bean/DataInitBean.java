/*
 * Models a nested JSON response: DataInitBean.data holds an InitBean, which carries two
 * BigdataBean option sets and one Use_textBean of display strings. Each BigdataBean groups four
 * Op_bgBean blocks plus company, start-time and league lists. Each Op_bgBean holds lists of small
 * option records (Pv_Bean, Gv_Bean, Type_Bean, Type_sectionBean, Company_bgBean) with selection
 * counters and flags. The Jackson annotation on every class makes unknown JSON keys be skipped at
 * each level. Every getter returns the stored object itself and no method computes or checks
 * anything, so callers share and change one tree.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With ignoreUnknown set, keys in the JSON that match no property are dropped instead of failing
 * the whole read, so new server fields do not break parsing but misspelled ones go unnoticed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataInitBean extends BaseBean {
    /**
     * Fixed serialization id; each nested class also implements Serializable and declares its own
     * id of 1L, so changing fields while keeping these ids is what lets older serialized forms
     * still load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Root of the tree; stays null when the JSON has no data key, so callers must check it before
     * going deeper.
     */
    private InitBean data;

    public InitBean getData() {
        return data;
    }

    public void setData(InitBean data) {
        this.data = data;
    }

    /**
     * One selectable company entry. Like every class here it is static, so Jackson can create it
     * without an enclosing DataInitBean and it serializes without one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Company_bgBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;//id
        private String color;//颜色
        /**
         * Text selection marker, separate from the boolean iSelect below; nothing in this class
         * keeps the two in step.
         */
        private String isselected;//是否选中
        private String cn_name;
        private String intro;//影响力
        private String f_char;//首字符
        /**
         * The flag, delete and flag booleans start false and only change through their setters.
         */
        private boolean iSelect;//是否选中
        private boolean isDelete;//是否删除
        private boolean flag;//是否更改

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Under JavaBeans naming, Jackson by default reads this getter and setter pair as the
         * property delete, not isDelete, so a JSON key named isDelete would match nothing and be
         * skipped.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean aDelete) {
            isDelete = aDelete;
        }

        /**
         * This method lacks a get or is prefix, so by default Jackson does not see it as a getter;
         * only setiSelect maps a property, named iSelect.
         */
        public boolean iSelect() {
            return iSelect;
        }

        public void setiSelect(boolean iSelect) {
            this.iSelect = iSelect;
        }

        public String getF_char() {
            return f_char;
        }

        public void setF_char(String f_char) {
            this.f_char = f_char;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIsselected() {
            return isselected;
        }

        public void setIsselected(String isselected) {
            this.isselected = isselected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * A small option record with an id, a text name, two int values and a text selection marker.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Gv_Bean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private String name;//-1 不限，2-亚赔：1-初盘，2-即时
        /**
         * v1 and v2 are ints, so when the JSON omits them they read as 0.
         */
        private int v1;//初盘全场、上半场、下半场
        private int v2;//初盘全场、上半场、下半场
        /**
         * Unlike Type_Bean, this marker has no default and is null until set, so string
         * comparisons on it must handle null.
         */
        private String isselect;//是否选中

        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getV1() {
            return v1;
        }

        public void setV1(int v1) {
            this.v1 = v1;
        }

        public int getV2() {
            return v2;
        }

        public void setV2(int v2) {
            this.v2 = v2;
        }
    }

    /**
     * An option record with a single value v next to two more ints v1 and v2 and a text selection
     * marker.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pv_Bean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;//1-初盘，2-即时
        private String name;//盘口变化：-1 不限，0-降盘，1-升盘，2-变盘
        /**
         * v is an int, so when the JSON omits it the field stays 0, not -1; a missing value and an
         * explicit 0 cannot be told apart.
         */
        private int v;//-1 不限，0-降盘，1-升盘，2-变盘
        private int v1;//符合中数据库的值则是 选中
        private int v2;//数据库中的值
        /**
         * No default here either; null until the JSON or a setter supplies it.
         */
        private String isselect;//是否选中

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getV1() {
            return v1;
        }

        public void setV1(int v1) {
            this.v1 = v1;
        }

        public int getV2() {
            return v2;
        }

        public void setV2(int v2) {
            this.v2 = v2;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }
    }
    /**
     * League entry; league_id is kept as text, so comparing ids needs equals, not numeric checks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class League_matchBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String league_name;
        private String league_id;

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }
    }

    /**
     * One option block reused for every group in BigdataBean. The lists stay null when the JSON
     * omits them, so a block may carry only some of them. The counters and flags are plain fields
     * that no list operation updates.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Op_bgBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * ArrayList rather than List is needed here only because the getters and setters use that
         * concrete type; any list set through them is stored as given.
         */
        private ArrayList<Pv_Bean> pv;//即时

        private ArrayList<Gv_Bean> gv;//即时

        private ArrayList<Type_Bean> guess_result;//上半结果、全场结果。下半场结果

        private ArrayList<Type_Bean> guess_time_bg;

        private ArrayList<Type_Bean> type;

        private ArrayList<Type_sectionBean> type_section;

        private ArrayList<Type_Bean> section;

        /**
         * shui, gv_end and gv_first reuse Gv_Bean, so each entry has the same id, name, v1, v2 and
         * isselect shape as gv.
         */
        private ArrayList<Gv_Bean> shui;

        private ArrayList<Company_bgBean> company;

        /**
         * selenum and selenum2 are not derived from the isselect markers in the lists; whoever
         * changes a selection must also update these counters or they drift.
         */
        private int selenum;//选中的个数

        private int selenum2;//选中的个数

        /**
         * Both flags start false and change only through their setters.
         */
        private boolean selecleck;//是否选中

        private boolean selecleck2;//是否选中

        private ArrayList<Gv_Bean> gv_end;

        private ArrayList<Gv_Bean> gv_first;

        /**
         * Getters hand out the live lists, so adding to or removing from a returned list changes
         * this block directly.
         */
        public ArrayList<Type_Bean> getType() {
            return type;
        }

        public void setType(ArrayList<Type_Bean> type) {
            this.type = type;
        }

        public ArrayList<Type_Bean> getSection() {
            return section;
        }

        public void setSection(ArrayList<Type_Bean> section) {
            this.section = section;
        }

        public ArrayList<Type_sectionBean> getType_section() {
            return type_section;
        }

        public void setType_section(ArrayList<Type_sectionBean> type_section) {
            this.type_section = type_section;
        }

        public int getSelenum2() {
            return selenum2;
        }

        public void setSelenum2(int selenum2) {
            this.selenum2 = selenum2;
        }

        public boolean isSelecleck2() {
            return selecleck2;
        }

        public void setSelecleck2(boolean selecleck2) {
            this.selecleck2 = selecleck2;
        }

        public int getSelenum() {
            return selenum;
        }

        public void setSelenum(int selenum) {
            this.selenum = selenum;
        }

        public boolean isSelecleck() {
            return selecleck;
        }

        public void setSelecleck(boolean selecleck) {
            this.selecleck = selecleck;
        }

        public ArrayList<Gv_Bean> getGv() {
            return gv;
        }

        public void setGv(ArrayList<Gv_Bean> gv) {
            this.gv = gv;
        }

        public ArrayList<Pv_Bean> getPv() {
            return pv;
        }

        public void setPv(ArrayList<Pv_Bean> pv) {
            this.pv = pv;
        }

        public ArrayList<Type_Bean> getGuess_result() {
            return guess_result;
        }

        public void setGuess_result(ArrayList<Type_Bean> guess_result) {
            this.guess_result = guess_result;
        }

        public ArrayList<Type_Bean> getGuess_time_bg() {
            return guess_time_bg;
        }

        public void setGuess_time_bg(ArrayList<Type_Bean> guess_time_bg) {
            this.guess_time_bg = guess_time_bg;
        }

        public ArrayList<Gv_Bean> getShui() {
            return shui;
        }

        public void setShui(ArrayList<Gv_Bean> shui) {
            this.shui = shui;
        }

        public ArrayList<Company_bgBean> getCompany() {
            return company;
        }

        public void setCompany(ArrayList<Company_bgBean> company) {
            this.company = company;
        }

        public ArrayList<Gv_Bean> getGv_end() {
            return gv_end;
        }

        public void setGv_end(ArrayList<Gv_Bean> gv_end) {
            this.gv_end = gv_end;
        }

        public ArrayList<Gv_Bean> getGv_first() {
            return gv_first;
        }

        public void setGv_first(ArrayList<Gv_Bean> gv_first) {
            this.gv_first = gv_first;
        }
    }

    /**
     * The most common option record, used for results, times, types and sections, and inside
     * ValuesBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Type_Bean implements Serializable {

        private static final long serialVersionUID = 1L;
        private int id;
        private int v;
        private String name;//比较类型
        /**
         * The only field initializer among these classes: a Type_Bean built without this key in
         * the JSON reads "0" rather than null, so "0" and an absent value look the same.
         */
        private String isselect = "0";//是否选中


        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



    }

    /**
     * Pairs a text id and a name with a ValuesBean holding one type and one section record.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Type_sectionBean implements Serializable{

        private static final long serialVersionUID = 1L;

        /**
         * idd is a String, unlike the int id of Type_Bean, so matching it against those ids needs
         * a conversion.
         */
        private String idd;
        private String name;

        public String getIdd() {
            return idd;
        }

        public void setIdd(String idd) {
            this.idd = idd;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Declared below the accessors; field placement does not change how the object is read or
         * written.
         */
        private ValuesBean values;

        public ValuesBean getValues() {
            return values;
        }

        public void setValues(ValuesBean values) {
            this.values = values;
        }
    }

    /**
     * Holds two Type_Bean records, each of which starts with isselect at "0" when created from
     * JSON that lacks that key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ValuesBean implements Serializable{

        private static final long serialVersionUID = 1L;

        private Type_Bean type;
        private Type_Bean section;

        public Type_Bean getType() {
            return type;
        }

        public void setType(Type_Bean type) {
            this.type = type;
        }

        public Type_Bean getSection() {
            return section;
        }

        public void setSection(Type_Bean section) {
            this.section = section;
        }
    }

    /**
     * A detail line of id, name and value, all kept as Strings, so numbers arrive here as text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class model_detailBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        private String v;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * A flat set of display strings plus one list of detail entries. None has a default, so each
     * is null when absent from the JSON and must be checked before showing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Use_textBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String is_square;//是否为广场
        private String search_text;//搜索文案
        private String rank_text;//排行文案
        private String model_title;//模型比较标题
        private String guess_result;
        private String model_price;
        private String roi_text;
        private String recommed_text;//  ROI 或者 长期ROI 推荐 文案
        private String model_rating_text;//模型评级文案
        //发布状态字段
        private String  all_status;
        private String  look_info_text;
        private String  model_remark;
        private String model_log;
        private String model_league;
        private String model_roi_text;
        private String model_rating;
        private String  model_roi;
        private String match_distributed;
        private String popularity_text;
        private String user_name_text;
        private String roi_desc;
        private String   analyze_result_1;//变化走势
        private String  analyze_result_2;//基本面
        private String   analyze_result_3;//盘赔异动
        private String   analyze_result_4;//临场检验


        /**
         * Stored and returned as the same list object, so edits through the getter change this
         * bean.
         */
        private   ArrayList<model_detailBean> model_detail_text;

        public String getAnalyze_result_1() {
            return analyze_result_1;
        }

        public void setAnalyze_result_1(String analyze_result_1) {
            this.analyze_result_1 = analyze_result_1;
        }

        public String getAnalyze_result_2() {
            return analyze_result_2;
        }

        public void setAnalyze_result_2(String analyze_result_2) {
            this.analyze_result_2 = analyze_result_2;
        }

        public String getAnalyze_result_3() {
            return analyze_result_3;
        }

        public void setAnalyze_result_3(String analyze_result_3) {
            this.analyze_result_3 = analyze_result_3;
        }

        public String getAnalyze_result_4() {
            return analyze_result_4;
        }

        public void setAnalyze_result_4(String analyze_result_4) {
            this.analyze_result_4 = analyze_result_4;
        }

        public String getAll_status() {
            return all_status;
        }

        public void setAll_status(String all_status) {
            this.all_status = all_status;
        }

        public String getLook_info_text() {
            return look_info_text;
        }

        public void setLook_info_text(String look_info_text) {
            this.look_info_text = look_info_text;
        }

        public String getModel_remark() {
            return model_remark;
        }

        public void setModel_remark(String model_remark) {
            this.model_remark = model_remark;
        }

        public String getIs_square() {
            return is_square;
        }

        public void setIs_square(String is_square) {
            this.is_square = is_square;
        }

        public String getSearch_text() {
            return search_text;
        }

        public void setSearch_text(String search_text) {
            this.search_text = search_text;
        }

        public String getRank_text() {
            return rank_text;
        }

        public void setRank_text(String rank_text) {
            this.rank_text = rank_text;
        }

        public String getModel_title() {
            return model_title;
        }

        public void setModel_title(String model_title) {
            this.model_title = model_title;
        }

        public String getRecommed_text() {
            return recommed_text;
        }

        public void setRecommed_text(String recommed_text) {
            this.recommed_text = recommed_text;
        }


        public String getGuess_result() {
            return guess_result;
        }

        public void setGuess_result(String guess_result) {
            this.guess_result = guess_result;
        }

        public String getRoi_text() {
            return roi_text;
        }

        public void setRoi_text(String roi_text) {
            this.roi_text = roi_text;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public ArrayList<model_detailBean> getModel_detail_text() {
            return model_detail_text;
        }

        public void setModel_detail_text(ArrayList<model_detailBean> model_detail_text) {
            this.model_detail_text = model_detail_text;
        }

        public String getRoi_desc() {
            return roi_desc;
        }

        public void setRoi_desc(String roi_desc) {
            this.roi_desc = roi_desc;
        }

        public String getPopularity_text() {
            return popularity_text;
        }

        public void setPopularity_text(String popularity_text) {
            this.popularity_text = popularity_text;
        }

        public String getMatch_distributed() {
            return match_distributed;
        }

        public void setMatch_distributed(String match_distributed) {
            this.match_distributed = match_distributed;
        }

        public String getModel_roi() {
            return model_roi;
        }

        public void setModel_roi(String model_roi) {
            this.model_roi = model_roi;
        }

        public String getModel_rating() {
            return model_rating;
        }

        public void setModel_rating(String model_rating) {
            this.model_rating = model_rating;
        }

        public String getModel_league() {
            return model_league;
        }

        public void setModel_league(String model_league) {
            this.model_league = model_league;
        }

        public String getModel_log() {
            return model_log;
        }

        public void setModel_log(String model_log) {
            this.model_log = model_log;
        }

        public String getModel_roi_text() {
            return model_roi_text;
        }

        public void setModel_roi_text(String model_roi_text) {
            this.model_roi_text = model_roi_text;
        }

        public String getModel_rating_text() {
            return model_rating_text;
        }

        public void setModel_rating_text(String model_rating_text) {
            this.model_rating_text = model_rating_text;
        }

        public String getUser_name_text() {
            return user_name_text;
        }

        public void setUser_name_text(String user_name_text) {
            this.user_name_text = user_name_text;
        }
    }





    /**
     * Middle level of the tree: two option sets of the same type and one text block, each null
     * when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InitBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private BigdataBean bigdata;
        /**
         * A separate instance from bigdata, even though both have the same type; changing one
         * leaves the other as it was.
         */
        private BigdataBean bigdata_selected;
        private Use_textBean use_text;

        public BigdataBean getBigdata() {
            return bigdata;
        }

        public void setBigdata(BigdataBean bigdata) {
            this.bigdata = bigdata;
        }

        public BigdataBean getBigdata_selected() {
            return bigdata_selected;
        }

        public void setBigdata_selected(BigdataBean bigdata_selected) {
            this.bigdata_selected = bigdata_selected;
        }

        public Use_textBean getUse_text() {
            return use_text;
        }

        public void setUse_text(Use_textBean use_text) {
            this.use_text = use_text;
        }

    }

    /**
     * Groups the option blocks of one option set: four Op_bgBean blocks, a company list, a
     * start-time list and a league list. The bigdata and bigdata_selected fields of InitBean each
     * hold their own copy.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigdataBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * All four blocks share the Op_bgBean type, so any of them may hold any of its lists;
         * which ones are filled depends only on the JSON.
         */
        private Op_bgBean op_bg;//欧赔
        private Op_bgBean gs_bg;//初赔
        private Op_bgBean yp_bg;//上盘筛选
        private Op_bgBean dgs_bg;//大小盘
        private ArrayList<Company_bgBean> company_bg;//公司选中态

        /**
         * This list is separate from the guess_time_bg list inside each Op_bgBean; filling one
         * does not fill the other.
         */
        private ArrayList<Type_Bean> guess_time_bg; //比赛开始时间

        /**
         * Null when the JSON has no league_match key, so callers must check before looping over
         * it.
         */
        private ArrayList<League_matchBean> league_match;


        public ArrayList<League_matchBean> getLeague_match() {
            return league_match;
        }

        public void setLeague_match(ArrayList<League_matchBean> league_match) {
            this.league_match = league_match;
        }

        public ArrayList<Type_Bean> getGuess_time_bg() {
            return guess_time_bg;
        }

        public void setGuess_time_bg(ArrayList<Type_Bean> guess_time_bg) {
            this.guess_time_bg = guess_time_bg;
        }

        public ArrayList<Company_bgBean> getCompany_bg() {
            return company_bg;
        }

        public void setCompany_bg(ArrayList<Company_bgBean> company_bg) {
            this.company_bg = company_bg;
        }


        public Op_bgBean getOp_bg() {
            return op_bg;
        }

        /**
         * Each setter replaces the whole block reference; the old block is not merged into the new
         * one.
         */
        public void setOp_bg(Op_bgBean op_bg) {
            this.op_bg = op_bg;
        }

        public Op_bgBean getGs_bg() {
            return gs_bg;
        }

        public void setGs_bg(Op_bgBean gs_bg) {
            this.gs_bg = gs_bg;
        }

        public Op_bgBean getYp_bg() {
            return yp_bg;
        }

        public void setYp_bg(Op_bgBean yp_bg) {
            this.yp_bg = yp_bg;
        }

        public Op_bgBean getDgs_bg() {
            return dgs_bg;
        }

        public void setDgs_bg(Op_bgBean dgs_bg) {
            this.dgs_bg = dgs_bg;
        }
    }

}
