package com.braravex.commonlib.net.okgo;

/**
 * Description:请求是否成功的接口
 */

public interface DataTaskListener1 {
    /** 成功 */
    void success(byte[] result);

    /** 失败 */
    void fail(TaskError taskError);
}
