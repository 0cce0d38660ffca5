/*
 * Combines odds entries into one row. setFirstBean copies the four odds values and the type from a
 * SelectOddBean. setOneDataBean also fills both name/link slots and both side beans from that same
 * entry. The plain setters can overwrite any slot afterwards, and all fields are ordinary mutable
 * state.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 筛选的合并bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectOddMargeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String o1;
    private String o2;
    private String o3;
    private String o4;
    private String bname;
    private String type;
    private String link;
    private String bname2;
    private String link2;
    /**
     * 左右分别处理后的bean
     */
    private SelectOddBean leftBean, rightBean;

    private String o1Change;
    private String o2Change;

    /**
     * 设置第一个bean
     *
     * @param bean
     */
    public void setFirstBean(SelectOddBean bean) {
        this.o1 = bean.getO1();
        this.o2 = bean.getO2();
        this.o3 = bean.getO3();
        this.o4 = bean.getO4();
        this.type = bean.getType();
    }

    /**
     * Calls setFirstBean first, then copies the same name and link into both the plain and the
     * 2-suffixed slots, so after this call both slots hold equal values.
     */
    public void setOneDataBean(SelectOddBean info) {
        setFirstBean(info);
        bname = info.getBname();
        bname2 = info.getBname();
        link = info.getLink();
        link2 = info.getLink();
        o1Change = info.getO1Change();
        o2Change = info.getO2Change();

        // Both sides point to the same object, so a change made through getLeftBean is also seen
        // through getRightBean until one of them is replaced.
        leftBean = info;
        rightBean = info;
    }

    public String getO1Change() {
        return o1Change;
    }

    public void setO1Change(String o1Change) {
        this.o1Change = o1Change;
    }

    public String getO2Change() {
        return o2Change;
    }

    public void setO2Change(String o2Change) {
        this.o2Change = o2Change;
    }

    public String getO1() {
        return o1;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public String getO2() {
        return o2;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getO4() {
        return o4;
    }

    public void setO4(String o4) {
        this.o4 = o4;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBname2() {
        return bname2;
    }

    public void setBname2(String bname2) {
        this.bname2 = bname2;
    }

    public String getLink2() {
        return link2;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public SelectOddBean getLeftBean() {
        return leftBean;
    }

    public void setLeftBean(SelectOddBean leftBean) {
        this.leftBean = leftBean;
    }

    public SelectOddBean getRightBean() {
        return rightBean;
    }

    public void setRightBean(SelectOddBean rightBean) {
        this.rightBean = rightBean;
    }
}
