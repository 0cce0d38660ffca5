package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.LiveFMPlayerInjuryBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InjuryFormationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private InjuryFormationBean.Injury_stopBean injury_stop;
	private List<String> tips;

	public InjuryFormationBean.Injury_stopBean getInjury_stop() {
		return injury_stop;
	}

	public void setInjury_stop(InjuryFormationBean.Injury_stopBean injury_stop) {
		this.injury_stop = injury_stop;
	}

	public List<String> getTips() {
		return tips;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InjuryPlayer implements Serializable {
		private static final long serialVersionUID = 1L;
		private InjuryFormationBean.InjuryTeamBean away;
		private InjuryFormationBean.InjuryTeamBean home;

		public InjuryFormationBean.InjuryTeamBean getAway() {
			return away;
		}

		public void setAway(InjuryFormationBean.InjuryTeamBean away) {
			this.away = away;
		}

		public InjuryFormationBean.InjuryTeamBean getHome() {
			return home;
		}

		public void setHome(InjuryFormationBean.InjuryTeamBean home) {
			this.home = home;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InjuryTeamBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<LiveFMPlayerInjuryBean> injured;
		private List<LiveFMPlayerInjuryBean> other;
		private List<LiveFMPlayerInjuryBean> outbound;
		private List<LiveFMPlayerInjuryBean> stop;

		public List<LiveFMPlayerInjuryBean> getInjured() {
			return injured;
		}

		public void setInjured(List<LiveFMPlayerInjuryBean> injured) {
			this.injured = injured;
		}

		public List<LiveFMPlayerInjuryBean> getOther() {
			return other;
		}

		public void setOther(List<LiveFMPlayerInjuryBean> other) {
			this.other = other;
		}

		public List<LiveFMPlayerInjuryBean> getOutbound() {
			return outbound;
		}

		public void setOutbound(List<LiveFMPlayerInjuryBean> outbound) {
			this.outbound = outbound;
		}

		public List<LiveFMPlayerInjuryBean> getStop() {
			return stop;
		}

		public void setStop(List<LiveFMPlayerInjuryBean> stop) {
			this.stop = stop;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Injury_stopBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private InjuryFormationBean.InjuryPlayer player;

		public InjuryFormationBean.InjuryPlayer getPlayer() {
			return player;
		}

		public void setPlayer(InjuryFormationBean.InjuryPlayer player) {
			this.player = player;
		}
	}
}
