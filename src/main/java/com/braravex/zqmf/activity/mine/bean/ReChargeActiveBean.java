/*
 * Bundles three lists: active, holding ReChargeActivityBean entries, and product and
 * recharge_lottery, both holding ReChargePriceActivtyBean entries.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.util.List;

public class ReChargeActiveBean extends BaseNullBean {
    private List<ReChargeActivityBean> active;

    /**
     * recharge_lottery is set only through its setter; the two-argument constructor leaves it
     * null, and toString does not print it.
     */
    private List<ReChargePriceActivtyBean> recharge_lottery;

    public List<ReChargePriceActivtyBean> getRecharge_lottery() {
        return recharge_lottery;
    }

    public void setRecharge_lottery(List<ReChargePriceActivtyBean> recharge_lottery) {
        this.recharge_lottery = recharge_lottery;
    }

    @Override
    public String toString() {
        return "ReChargeActiveBean{" +
                "active=" + active +
                ", product=" + product +
                '}';
    }

    public List<ReChargeActivityBean> getActive() {
        return active;
    }

    public void setActive(List<ReChargeActivityBean> active) {
        this.active = active;
    }

    public List<ReChargePriceActivtyBean> getProduct() {
        return product;
    }

    public void setProduct(List<ReChargePriceActivtyBean> product) {
        this.product = product;
    }

    /**
     * product and recharge_lottery share an element type but are separate lists; nothing here
     * keeps them in step.
     */
    private List<ReChargePriceActivtyBean> product;

    public ReChargeActiveBean() {
        super();
    }

    /**
     * A null for either list is accepted and stored as is.
     */
    public ReChargeActiveBean(List<ReChargeActivityBean> active, List<ReChargePriceActivtyBean> product) {
        this.active = active;
        this.product = product;
    }
}
