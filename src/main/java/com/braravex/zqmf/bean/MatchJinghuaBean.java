/*
 * Groups a list of CircleIntelligenceMsgBean items under newInfo and one TrainListBean under
 * lotteryDealer on top of what BaseBean holds, filled by Jackson with unknown keys ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.score.bean.TrainListBean;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchJinghuaBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    private List<CircleIntelligenceMsgBean> newInfo;//情报
    private TrainListBean lotteryDealer;

    public List<CircleIntelligenceMsgBean> getNewInfo() {
        return newInfo;
    }

    public void setNewInfo(List<CircleIntelligenceMsgBean> newInfo) {
        this.newInfo = newInfo;
    }

    public TrainListBean getLotteryDealer() {
        return lotteryDealer;
    }

    public void setLotteryDealer(TrainListBean lotteryDealer) {
        this.lotteryDealer = lotteryDealer;
    }

    /**
     * Static, so Jackson does not treat it as a bean property; it only exposes the fixed
     * serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
