/*
 * Empty subclass; all share-callback handling is inherited from WBShareCallBackActivity.
 */
package com.braravex.zqmf.lite;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
