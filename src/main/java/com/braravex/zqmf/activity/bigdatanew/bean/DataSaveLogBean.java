/*
 * Maps a save-log JSON response into Java objects. The outer bean's data holds a SaveLogBean whose
 * log_info list contains Log_infoBean entries, each pairing a model id with a type, a value and a
 * new_time String. Keys the JSON omits leave their fields or list null.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSaveLogBean extends BaseBean {

    private SaveLogBean data;
    private static final long serialVersionUID = 1L;

    public SaveLogBean getData() {
        return data;
    }

    public void setData(SaveLogBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static class SaveLogBean  implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Null rather than empty when log_info is absent, so callers must check before iterating.
         */
        private ArrayList<Log_infoBean> log_info;

        public ArrayList<Log_infoBean> getLog_info() {
            return log_info;
        }

        public void setLog_info(ArrayList<Log_infoBean> log_info) {
            this.log_info = log_info;
        }
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static class Log_infoBean  implements Serializable {
        private static final long serialVersionUID = 1L;

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        //模型id
        private String model_id;
        /**
         * type, value and new_time are kept as the raw Strings sent, with no parsing of new_time
         * into a date.
         */
        private String type;
        private String value;
        private String new_time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getNew_time() {
            return new_time;
        }

        public void setNew_time(String new_time) {
            this.new_time = new_time;
        }
    }
}
