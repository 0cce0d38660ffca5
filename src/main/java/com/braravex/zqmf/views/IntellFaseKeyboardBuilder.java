/*
 * Small builder that carries a list of face items from the caller to
 * IntelligenceDetailView.setBuilder. Builder holds the list, and build wraps that Builder in a new
 * instance, exposed through its public field.
 */
package com.braravex.zqmf.views;

import com.braravex.zqmf.activity.circle.bean.FaceBean;

import java.util.ArrayList;

public class IntellFaseKeyboardBuilder {
    public Builder builder;

    public IntellFaseKeyboardBuilder(Builder builder) {
        this.builder = builder;
    }
    public static class Builder {
        /**
         * Starts as an empty list, so the getter returns a list unless null is set explicitly.
         */
        ArrayList<FaceBean.faceDataBean> faceBeanlist = new ArrayList<>();

        public ArrayList<FaceBean.faceDataBean> getEmoticonSetBeanList() {
            return faceBeanlist;
        }

        /**
         * Stores the given reference and returns this so calls can be chained before build.
         */
        public Builder setEmoticonSetBeanList(ArrayList<FaceBean.faceDataBean> $faceBeanlist) {
            faceBeanlist = $faceBeanlist;
            return this;
        }

        public IntellFaseKeyboardBuilder build() {
            return new IntellFaseKeyboardBuilder(this);
        }


    }
}
