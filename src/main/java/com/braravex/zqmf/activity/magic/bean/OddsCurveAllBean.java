package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.AsianMaxBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.bean.SizeMaxBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsCurveAllBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<EuropeBean> data;
	private OddsCurveAllBean.DxqBean dxq;
	private ScoreBean.GaussianBean gaussian_index;
	private EuropeMaxBean largemaxarr;
	private long match_time;
	private OddsCurveAllBean.YpBean yp;

	public ArrayList<EuropeBean> getData() {
		return data;
	}

	public void setData(ArrayList<EuropeBean> data) {
		this.data = data;
	}

	public OddsCurveAllBean.DxqBean getDxq() {
		return dxq;
	}

	public void setDxq(OddsCurveAllBean.DxqBean dxq) {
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

	public OddsCurveAllBean.YpBean getYp() {
		return yp;
	}

	public void setYp(OddsCurveAllBean.YpBean yp) {
		this.yp = yp;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DxqBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String analyze_count;
		private ArrayList<SizeBean> data;
		private SizeMaxBean largemaxarr;
		private long match_time;

		public String getAnalyze_count() {
			return analyze_count;
		}

		public void setAnalyze_count(String analyze_count) {
			this.analyze_count = analyze_count;
		}

		public ArrayList<SizeBean> getData() {
			return data;
		}

		public void setData(ArrayList<SizeBean> data) {
			this.data = data;
		}

		public SizeMaxBean getLargemaxarr() {
			return largemaxarr;
		}

		public void setLargemaxarr(SizeMaxBean largemaxarr) {
			this.largemaxarr = largemaxarr;
		}

		public long getMatch_time() {
			return match_time;
		}

		public void setMatch_time(long match_time) {
			this.match_time = match_time;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class YpBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String analyze_count;
		private ArrayList<AsianBean> data;
		private AsianMaxBean largemaxarr;
		private long match_time;

		public String getAnalyze_count() {
			return analyze_count;
		}

		public void setAnalyze_count(String analyze_count) {
			this.analyze_count = analyze_count;
		}

		public ArrayList<AsianBean> getData() {
			return data;
		}

		public void setData(ArrayList<AsianBean> data) {
			this.data = data;
		}

		public AsianMaxBean getLargemaxarr() {
			return largemaxarr;
		}

		public void setLargemaxarr(AsianMaxBean largemaxarr) {
			this.largemaxarr = largemaxarr;
		}

		public long getMatch_time() {
			return match_time;
		}

		public void setMatch_time(long match_time) {
			this.match_time = match_time;
		}
	}
}
