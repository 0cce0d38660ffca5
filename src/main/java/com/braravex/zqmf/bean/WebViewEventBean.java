/*
 * Carries a payload of any type labelled with the class names it comes from and goes to. Both
 * names are fixed at construction and the payload is set afterwards; it can only be serialized if
 * the payload itself is serializable at run time.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

public class WebViewEventBean<T> implements Serializable{
    private String fromClassName;
    private String toClassName;
    private T mData;

    public WebViewEventBean(String fromClassName, String toClassName) {
        this.fromClassName = fromClassName;
        this.toClassName = toClassName;
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    /**
     * Prints only the two names and never the payload.
     */
    @Override
    public String toString() {
        return "WebViewEventBean{" +
                ", fromClassName='" + fromClassName + '\'' +
                ", toClassName='" + toClassName + '\'' +
                '}';
    }
}
