/*
 * Describes update info for two platforms. The response's data object holds an android entry and
 * an ios entry, each with version, version time, update content, a force flag and a download URL.
 * Jackson fills the nested types and skips unknown keys at every level, and nothing here compares
 * against the installed version.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateVerBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Null if the response has no data key, and getAndroid or getIos can each be null too, so
     * check each level before reading.
     */
    private VersBean data;

    public VersBean getData() {
        return data;
    }

    public void setData(VersBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VerBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String update_content;
        private String version;
        private String version_time;
        /**
         * Kept as text rather than boolean, so the caller compares the string value.
         */
        private String force;
        private String downurl;

        public String getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        /**
         * Versions are strings, and comparing them as text misorders multi-digit parts; for
         * example "1.10" sorts below "1.9".
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion_time() {
            return version_time;
        }

        public void setVersion_time(String version_time) {
            this.version_time = version_time;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VersBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private VerBean android;
        private VerBean ios;

        public VerBean getAndroid() {
            return android;
        }

        public void setAndroid(VerBean android) {
            this.android = android;
        }

        public VerBean getIos() {
            return ios;
        }

        public void setIos(VerBean ios) {
            this.ios = ios;
        }
    }

}
