/*
 * An empty subclass of the commonlib BaseBean, adding no fields or methods.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class MemberPayBean extends BaseBean {
}
