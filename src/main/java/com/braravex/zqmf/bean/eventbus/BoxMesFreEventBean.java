/*
 * Bundles a box_id with two integer sets, jc and jc_rq, and a general_reason string into one
 * mutable event payload. All four values come in through the single constructor, and each can be
 * read or replaced through its getter and setter. Jackson skips unknown JSON properties when
 * reading it.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxMesFreEventBean {
    private String box_id;

    public Set<Integer> getJc() {
        return jc;
    }

    public void setJc(Set<Integer> jc) {
        this.jc = jc;
    }

    public Set<Integer> getJc_rq() {
        return jc_rq;
    }

    public void setJc_rq(Set<Integer> jc_rq) {
        this.jc_rq = jc_rq;
    }

    public String getGeneral_reason() {
        return general_reason;
    }

    public void setGeneral_reason(String general_reason) {
        this.general_reason = general_reason;
    }

    private Set<Integer> jc;
    private Set<Integer> jc_rq;
    private String general_reason;

    /**
     * The two sets are kept by reference, not copied, so the sender and every receiver share the
     * same Set instances.
     */
    public BoxMesFreEventBean(String box_id, Set<Integer> jc, Set<Integer> jc_rq, String general_reason) {
        this.box_id = box_id;
        this.jc = jc;
        this.jc_rq = jc_rq;
        this.general_reason = general_reason;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }
}
