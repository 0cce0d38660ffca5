/*
 * Wraps a String-to-String map in a Serializable holder that Jackson can fill. The map is stored
 * and returned by reference and never copied, and JSON keys other than map are ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializableMap implements Serializable {

	private static final long serialVersionUID = 1L;
	private Map<String, String> map;

	public SerializableMap() {
	}

	public SerializableMap(Map<String, String> map) {
		this.map = map;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}
}
