/*
 * Failure exception whose message, msg_code and content are filled in through setters after
 * construction rather than through the constructor.
 */
package com.braravex.commonlib.net.okgo;

/**
 * 请求失败信息
 */
public class TaskError extends Exception {
    private String message;
    private String msg_code;
    private String content;

    /**
     * Returns the field set by setMessage, not the message Exception keeps, so it is null until
     * that setter runs.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
