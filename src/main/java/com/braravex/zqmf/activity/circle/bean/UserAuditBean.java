/*
 * Parses a list of audit records under "info", read as getInfo(), then Info items. Each record
 * holds its ids, a status, user display fields and a reason text, all Strings. Jackson skips
 * unknown keys at both levels, and info is null when the key is absent.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAuditBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<UserAuditBean.Info> info;

	public List<UserAuditBean.Info> getInfo() {
		return info;
	}

	public void setInfo(List<UserAuditBean.Info> info) {
		this.info = info;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		/**
		 * Bound through setResaon, so this field reads the JSON key "resaon". Renaming the
		 * accessors would make Jackson stop filling it.
		 */
		private String resaon;
		private String station_id;
		private String status;
		private String user_id;
		private String user_img;
		private String user_name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getResaon() {
			return resaon;
		}

		public void setResaon(String resaon) {
			this.resaon = resaon;
		}

		public String getStation_id() {
			return station_id;
		}

		public void setStation_id(String station_id) {
			this.station_id = station_id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
