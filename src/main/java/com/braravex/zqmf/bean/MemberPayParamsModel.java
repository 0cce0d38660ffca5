/*
 * Collects the parameters for a purchase: the private constructor forces creation through Builder,
 * which sets the four core values and can then attach a SuperMember or a description before
 * handing back the same instance. isEmpty reports the model as unusable when targetId, shopId or
 * price is empty; type is never checked.
 */
package com.braravex.zqmf.bean;

import com.braravex.zqmf.branch.util.StrUtil;

import java.io.Serializable;

public class MemberPayParamsModel implements Serializable{

    private String targetId;//订单ID（member这里传方案ID）
    private String shopId;//商品ID
    private int type;//订单类型
    private String price;//价格

    private SuperMember mSuperMember;//用于保存超级会员信息
    private String recommend_desc;

    public String getTargetId() {
        return targetId;
    }

    public String getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public SuperMember getSuperMember() {
        return mSuperMember;
    }

    public String getRecommend_desc() {
        return recommend_desc;
    }

    public void setRecommend_desc(String recommend_desc) {
        this.recommend_desc = recommend_desc;
    }

    private MemberPayParamsModel(String targetId, String shopId, int type, String price) {
        this.targetId = targetId;
        this.shopId = shopId;
        this.type = type;
        this.price = price;
    }

    /**
     * Returns false only when all three strings pass StrUtil.isNotEmpty; a single missing value,
     * for example price null with both ids set, gives true.
     */
    public boolean isEmpty() {
        if (StrUtil.isNotEmpty(targetId) && StrUtil.isNotEmpty(shopId) && StrUtil.isNotEmpty(price)) {
            return false;
        }
        return true;
    }

    public static class Builder {

        /**
         * Created once in the constructor and returned by every build method, so one builder never
         * yields two distinct models.
         */
        private final MemberPayParamsModel mMemberPayParamsModel;

        public Builder(String targetId, String shopId, int type, String price) {
            mMemberPayParamsModel = new MemberPayParamsModel(targetId, shopId, type, price);
        }

        /**
         * Fixes type at 2, so new Builder(t, s, p) gives the same model as new Builder(t, s, 2,
         * p).
         */
        public Builder(String targetId, String shopId, String price) {
            mMemberPayParamsModel = new MemberPayParamsModel(targetId, shopId, 2, price);
        }

        //创建基本参数
        public MemberPayParamsModel buildBaseParams() {
            return mMemberPayParamsModel;
        }

        //创建超级会员参数
        public MemberPayParamsModel buildParamsBySuperMember(SuperMember superMember) {
            // Writes the private field directly, which the nested class may do; because the same
            // instance is returned, calling a build method again changes a model already handed
            // out.
            this.mMemberPayParamsModel.mSuperMember = superMember;
            return this.mMemberPayParamsModel;
        }

        //创建SuperMember
        public Builder buildParams(SuperMember superMember) {
            this.mMemberPayParamsModel.mSuperMember = superMember;
            return this;
        }

        //创建超级会员描述字段参数
        public MemberPayParamsModel buildParamsBoxDesc(String recommend_desc) {
            this.mMemberPayParamsModel.recommend_desc = recommend_desc;
            return mMemberPayParamsModel;
        }
    }
}
