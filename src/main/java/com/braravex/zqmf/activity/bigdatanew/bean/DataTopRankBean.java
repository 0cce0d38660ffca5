/*
 * Jackson maps a ranking response onto these beans. The outer bean extends BaseBean and keeps a
 * single BigdataRanBean under data. That inner bean holds four lists of
 * DataModelBean.Model_recommendBean plus a Count_endBean. Each of the three classes ignores JSON
 * keys it does not declare, and any field whose key is missing stays null.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTopRankBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Null until Jackson or setData fills it; getData passes it back unchanged.
     */
    private BigdataRanBean data;

    public BigdataRanBean getData() {
        return data;
    }

    public void setData(BigdataRanBean data) {
        this.data = data;
    }
    /**
     * Static nested class, so Jackson can build it without an outer DataTopRankBean instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigdataRanBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private Count_endBean count_end;// 总的关注，和创建次数
        /**
         * All four lists share one element type, so a single adapter or view can render entries
         * from any of them.
         */
        private ArrayList<DataModelBean.Model_recommendBean> create_info;
        private ArrayList<DataModelBean.Model_recommendBean> collect_info;
        private ArrayList<DataModelBean.Model_recommendBean> model_info;
        /**
         * Fills from an "info" key, in parallel to the other three lists; the shown code never
         * builds it from them.
         */
        private ArrayList<DataModelBean.Model_recommendBean> info;


        public ArrayList<DataModelBean.Model_recommendBean> getInfo() {
            return info;
        }

        public void setInfo(ArrayList<DataModelBean.Model_recommendBean> info) {
            this.info = info;
        }

        public Count_endBean getCount_end() {
            return count_end;
        }

        public void setCount_end(Count_endBean count_end) {
            this.count_end = count_end;
        }

        public ArrayList<DataModelBean.Model_recommendBean> getCreate_info() {
            return create_info;
        }

        public void setCreate_info(ArrayList<DataModelBean.Model_recommendBean> create_info) {
            this.create_info = create_info;
        }

        public ArrayList<DataModelBean.Model_recommendBean> getCollect_info() {
            return collect_info;
        }

        public void setCollect_info(ArrayList<DataModelBean.Model_recommendBean> collect_info) {
            this.collect_info = collect_info;
        }

        public ArrayList<DataModelBean.Model_recommendBean> getModel_info() {
            return model_info;
        }

        public void setModel_info(ArrayList<DataModelBean.Model_recommendBean> model_info) {
            this.model_info = model_info;
        }
    }

    /**
     * 关注与创建次数
      */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static  class Count_endBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Both counts are kept as strings exactly as received, so a caller must parse them before
         * doing arithmetic.
         */
        private String collect_count;
        private String create_count;

        public String getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(String collect_count) {
            this.collect_count = collect_count;
        }

        public String getCreate_count() {
            return create_count;
        }

        public void setCreate_count(String create_count) {
            this.create_count = create_count;
        }
    }

}
