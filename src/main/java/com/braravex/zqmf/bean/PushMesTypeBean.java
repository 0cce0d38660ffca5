/*
 * Pairs a notification category's display data (an icon int, a colour int and a name) with its
 * push type string and a count holder. Callers build it through the four-argument constructor,
 * which also creates a fresh `PushMesCountBean`, and `toString` reads that holder's content.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMesTypeBean implements Serializable {
    private final static long serialVersionUID = 1L;
    private int n_icon;
    private int n_color;
    private String n_name;
    private String push_type;
    private PushMesCountBean pmc_bean;

    /**
     * This is the only constructor, so every instance starts with its display fields set and a
     * non-null count holder.
     */
    public PushMesTypeBean(int n_icon, int n_color, String n_name, String push_type) {
        this.n_icon = n_icon;
        this.n_color = n_color;
        this.n_name = n_name;
        this.push_type = push_type;
        // Creating the holder here keeps `toString` from hitting a null `pmc_bean` unless
        // `setPmc_bean(null)` is called later.
        this.pmc_bean = new PushMesCountBean();
    }

    public int getN_icon() {
        return n_icon;
    }

    public void setN_icon(int n_icon) {
        this.n_icon = n_icon;
    }

    public int getN_color() {
        return n_color;
    }

    public void setN_color(int n_color) {
        this.n_color = n_color;
    }

    public String getN_name() {
        return n_name;
    }

    public void setN_name(String n_name) {
        this.n_name = n_name;
    }

    public PushMesCountBean getPmc_bean() {
        return pmc_bean;
    }

    public void setPmc_bean(PushMesCountBean pmc_bean) {
        this.pmc_bean = pmc_bean;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    /**
     * The output is the name, the push type and the count holder's content, separated by
     * semicolons. It throws a NullPointerException if `pmc_bean` has been set to null.
     */
    @Override
    public String toString() {

        return  "n_name=" + n_name + ";push_type=" + push_type
                + ";pmc = " + pmc_bean.getContent();
    }
}
