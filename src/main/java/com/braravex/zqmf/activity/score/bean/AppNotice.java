/*
 * Holds a notice payload as Jackson binds it: one nested UserData of nine int counters, eight
 * Map<String, Integer> fields and two int counts. Each field is reached through a getter/setter
 * pair whose name Jackson maps back to the snake_case key. Data comes in through the setters
 * during parsing and goes out through the getters, with nothing checked or copied on the way. Both
 * classes are Serializable with no declared serialVersionUID, so the JVM computes one from the
 * class shape, and any field change alters it.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Keys with no matching property are skipped instead of raising an error. This applies to
 * AppNotice's own level only, not to the nested UserData object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppNotice implements Serializable {
	/**
	 * Stays null when the key is absent, so callers must check it before reading its counters.
	 */
	private UserData user_data;

	/**
	 * Each map keeps the JSON object's string keys with Integer values, and a missing key leaves
	 * the field null. A JSON null inside a map arrives as a null Integer, which throws
	 * NullPointerException if unboxed to int.
	 */
	private Map<String, Integer> notice_zqmf_list_status;
	private Map<String, Integer> notice_user_mofang;
	/**
	 * Primitive counts default to 0, so an absent key and an explicit 0 read the same.
	 */
	private int notice_qb_count;
	private Map<String, Integer> notice_qb_user;
	private Map<String, Integer> notice_qbx_user;
	private int notice_qbx_count;
	/**
	 * These four maps share stems with four int fields in UserData, which lack the trailing 1.
	 * They are separate properties, and nothing keeps them in step.
	 */
	private Map<String, Integer> notice_gz_fxs_qb1;
	private Map<String, Integer> notice_jr_qbz_qb1;
	private Map<String, Integer> notice_gl_qbz_qb1;
	private Map<String, Integer> notice_sc_dylb1;

	/**
	 * Jackson drops get and lowercases the leading capital, so getUser_data binds the key
	 * user_data. Renaming an accessor renames the JSON key.
	 */
	public UserData getUser_data() {
		return user_data;
	}

	public void setUser_data(UserData user_data) {
		this.user_data = user_data;
	}

	public Map<String, Integer> getNotice_zqmf_list_status() {
		return notice_zqmf_list_status;
	}

	/**
	 * Stores the caller's map reference as is, so later changes to that map show through the
	 * getter.
	 */
	public void setNotice_zqmf_list_status(
			Map<String, Integer> notice_zqmf_list_status) {
		this.notice_zqmf_list_status = notice_zqmf_list_status;
	}

	public Map<String, Integer> getNotice_user_mofang() {
		return notice_user_mofang;
	}

	public void setNotice_user_mofang(Map<String, Integer> notice_user_mofang) {
		this.notice_user_mofang = notice_user_mofang;
	}

	public int getNotice_qb_count() {
		return notice_qb_count;
	}

	public void setNotice_qb_count(int notice_qb_count) {
		this.notice_qb_count = notice_qb_count;
	}

	public Map<String, Integer> getNotice_qb_user() {
		return notice_qb_user;
	}

	public void setNotice_qb_user(Map<String, Integer> notice_qb_user) {
		this.notice_qb_user = notice_qb_user;
	}

	public Map<String, Integer> getNotice_qbx_user() {
		return notice_qbx_user;
	}

	public void setNotice_qbx_user(Map<String, Integer> notice_qbx_user) {
		this.notice_qbx_user = notice_qbx_user;
	}

	public int getNotice_qbx_count() {
		return notice_qbx_count;
	}

	public void setNotice_qbx_count(int notice_qbx_count) {
		this.notice_qbx_count = notice_qbx_count;
	}

	public Map<String, Integer> getNotice_gz_fxs_qb1() {
		return notice_gz_fxs_qb1;
	}

	public void setNotice_gz_fxs_qb1(Map<String, Integer> notice_gz_fxs_qb1) {
		this.notice_gz_fxs_qb1 = notice_gz_fxs_qb1;
	}

	public Map<String, Integer> getNotice_jr_qbz_qb1() {
		return notice_jr_qbz_qb1;
	}

	public void setNotice_jr_qbz_qb1(Map<String, Integer> notice_jr_qbz_qb1) {
		this.notice_jr_qbz_qb1 = notice_jr_qbz_qb1;
	}

	public Map<String, Integer> getNotice_gl_qbz_qb1() {
		return notice_gl_qbz_qb1;
	}

	public void setNotice_gl_qbz_qb1(Map<String, Integer> notice_gl_qbz_qb1) {
		this.notice_gl_qbz_qb1 = notice_gl_qbz_qb1;
	}

	public Map<String, Integer> getNotice_sc_dylb1() {
		return notice_sc_dylb1;
	}

	public void setNotice_sc_dylb1(Map<String, Integer> notice_sc_dylb1) {
		this.notice_sc_dylb1 = notice_sc_dylb1;
	}

	public static class UserData implements Serializable {
		/**
		 * All nine counters are primitive ints, so each reads 0 when its key is absent.
		 */
		private int notice_gz_fxs_qb;
		private int notice_jr_qbz_qb;
		private int notice_gl_qbz_qb;
		private int notice_sc_dylb;
		private int notice_user_sc;
		private int notice_user_yy;
		private int notice_user_me;
		private int notice_user_bjjt;
		private int notice_user_pl;

		public int getNotice_gz_fxs_qb() {
			return notice_gz_fxs_qb;
		}

		public void setNotice_gz_fxs_qb(int notice_gz_fxs_qb) {
			this.notice_gz_fxs_qb = notice_gz_fxs_qb;
		}

		public int getNotice_jr_qbz_qb() {
			return notice_jr_qbz_qb;
		}

		public void setNotice_jr_qbz_qb(int notice_jr_qbz_qb) {
			this.notice_jr_qbz_qb = notice_jr_qbz_qb;
		}

		public int getNotice_gl_qbz_qb() {
			return notice_gl_qbz_qb;
		}

		public void setNotice_gl_qbz_qb(int notice_gl_qbz_qb) {
			this.notice_gl_qbz_qb = notice_gl_qbz_qb;
		}

		public int getNotice_sc_dylb() {
			return notice_sc_dylb;
		}

		public void setNotice_sc_dylb(int notice_sc_dylb) {
			this.notice_sc_dylb = notice_sc_dylb;
		}

		public int getNotice_user_sc() {
			return notice_user_sc;
		}

		public void setNotice_user_sc(int notice_user_sc) {
			this.notice_user_sc = notice_user_sc;
		}

		public int getNotice_user_yy() {
			return notice_user_yy;
		}

		public void setNotice_user_yy(int notice_user_yy) {
			this.notice_user_yy = notice_user_yy;
		}

		public int getNotice_user_me() {
			return notice_user_me;
		}

		public void setNotice_user_me(int notice_user_me) {
			this.notice_user_me = notice_user_me;
		}

		public int getNotice_user_bjjt() {
			return notice_user_bjjt;
		}

		public void setNotice_user_bjjt(int notice_user_bjjt) {
			this.notice_user_bjjt = notice_user_bjjt;
		}

		public int getNotice_user_pl() {
			return notice_user_pl;
		}

		public void setNotice_user_pl(int notice_user_pl) {
			this.notice_user_pl = notice_user_pl;
		}

	}

}
