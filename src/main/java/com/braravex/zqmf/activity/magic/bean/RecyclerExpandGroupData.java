/*
 * Serializable data holder for one expandable group: a title string and the list of child strings
 * under it, filled by Jackson, which skips unknown JSON fields.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecyclerExpandGroupData implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> childBeans;
	private String title;

	public List<String> getChildBeans() {
		return childBeans;
	}

	public void setChildBeans(List<String> childBeans) {
		this.childBeans = childBeans;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
