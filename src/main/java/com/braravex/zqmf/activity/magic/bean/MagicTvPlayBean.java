package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MagicTvPlayBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private List<MagicTvPlayBean.TvPlayBean> data;

	public List<MagicTvPlayBean.TvPlayBean> getData() {
		return data;
	}

	public void setData(List<MagicTvPlayBean.TvPlayBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TvPlayBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String end_url_rex;
		private String img;
		private String names;
		private String release_time;

		public String getEnd_url_rex() {
			return end_url_rex;
		}

		public void setEnd_url_rex(String end_url_rex) {
			this.end_url_rex = end_url_rex;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getNames() {
			return names;
		}

		public void setNames(String names) {
			this.names = names;
		}

		public String getRelease_time() {
			return release_time;
		}

		public void setRelease_time(String release_time) {
			this.release_time = release_time;
		}
	}
}
