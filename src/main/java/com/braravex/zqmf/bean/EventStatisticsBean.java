/*
 * Groups a title, an int type and several related beans in public fields without accessors;
 * Jackson binds such fields directly, and with no serialVersionUID the JVM derives one from the
 * members.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventStatisticsBean implements Serializable{
	public String title;
	public int type;
	public LivePlayerBean playerBean;
	public MatchBean matchBean;
	public StatisticsBean.sticsBean teambean;
	public String zhengrong;
	public ArrayList<EventListBean.EventOjBean> eventPenalty;
	public EventListBean.EventOjBean eventBean;
	public FormatiosLineupBean formations;
}
