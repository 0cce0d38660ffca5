/*
 * Declares an empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.braravex.zqmf.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
