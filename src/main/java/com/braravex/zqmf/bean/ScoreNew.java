package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreNew implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Score implements Serializable {
		private static final long serialVersionUID = 1L;
		private int msgCode;

		public int getMsgCode() {
			return msgCode;
		}

		public void setMsgCode(int msgCode) {
			this.msgCode = msgCode;
		}
	}
}
