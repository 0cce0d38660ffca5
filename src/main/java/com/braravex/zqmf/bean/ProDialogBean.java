/*
 * The outer class has no properties of its own. Only the nested DialogContent carries data,
 * through three public fields that Jackson binds directly.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProDialogBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DialogContent implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;
		/**
		 * is_ling and popups_type are ints, so each reads 0 when its key is missing.
		 */
		public int is_ling;
		public int popups_type;
	}
}
