/*
 * Event carrying a page class's simple name, set once in the constructor and never changed
 * afterwards.
 */
package com.braravex.commonlib.event;

/**
 * 关闭指定页面的事件, className 为页面类的简单类名
 */
public class EventTypeFinishActivity {
    private String className;

    public EventTypeFinishActivity(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
