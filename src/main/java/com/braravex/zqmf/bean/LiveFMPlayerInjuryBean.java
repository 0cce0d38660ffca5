/*
 * Extends LiveFMPlayerBean with three extra string properties read from JSON: injury_type,
 * injury_type_txt and performance. Inherited properties are bound through the parent's accessors,
 * and unknown keys are ignored. The explicit serialVersionUID keeps serialized instances readable
 * as long as later field changes stay compatible.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveFMPlayerInjuryBean extends LiveFMPlayerBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String injury_type;
	private String injury_type_txt;
	private String performance;
	public String getInjury_type() {
		return injury_type;
	}
	public void setInjury_type(String injury_type) {
		this.injury_type = injury_type;
	}
	public String getInjury_type_txt() {
		return injury_type_txt;
	}
	public void setInjury_type_txt(String injury_type_txt) {
		this.injury_type_txt = injury_type_txt;
	}
	public String getPerformance() {
		return performance;
	}
	public void setPerformance(String performance) {
		this.performance = performance;
	}


}
