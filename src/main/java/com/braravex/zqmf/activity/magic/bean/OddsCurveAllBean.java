package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsCurveAllBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<EuropeBean> data;
	private SizeBean dxq;
	private ScoreBean.GaussianBean gaussian_index;
	private EuropeMaxBean largemaxarr;
	private long match_time;
	private AsianBean yp;

	public ArrayList<EuropeBean> getData() {
		return data;
	}

	public void setData(ArrayList<EuropeBean> data) {
		this.data = data;
	}

	public SizeBean getDxq() {
		return dxq;
	}

	public void setDxq(SizeBean dxq) {
		this.dxq = dxq;
	}

	public ScoreBean.GaussianBean getGaussian_index() {
		return gaussian_index;
	}

	public void setGaussian_index(ScoreBean.GaussianBean gaussian_index) {
		this.gaussian_index = gaussian_index;
	}

	public EuropeMaxBean getLargemaxarr() {
		return largemaxarr;
	}

	public void setLargemaxarr(EuropeMaxBean largemaxarr) {
		this.largemaxarr = largemaxarr;
	}

	public long getMatch_time() {
		return match_time;
	}

	public void setMatch_time(long match_time) {
		this.match_time = match_time;
	}

	public AsianBean getYp() {
		return yp;
	}

	public void setYp(AsianBean yp) {
		this.yp = yp;
	}
}
