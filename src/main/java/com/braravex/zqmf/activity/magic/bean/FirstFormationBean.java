package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.EventStatisticsLineUpBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirstFormationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private EventStatisticsLineUpBean.ZHFormations formations;
	private List<String> tips;

	public EventStatisticsLineUpBean.ZHFormations getFormations() {
		return formations;
	}

	public void setFormations(EventStatisticsLineUpBean.ZHFormations formations) {
		this.formations = formations;
	}

	public List<String> getTips() {
		return tips;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}
}
