/*
 * Jackson-mapped container for one match response that groups the event list, the match record,
 * the tech statistics list and the lineup block. The lineup nests three levels: ZhengRong holds
 * the formation block and two player lists, ZHFormations holds team ids, image strings, position
 * arrays, the per-line layout and the players, and ZHPlayer splits those players into home and
 * away. Every class here ignores unknown JSON keys, so extra server fields are dropped instead of
 * failing the parse. Any key that is absent leaves its field null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明：事件，统计和阵容集合实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventStatisticsLineUpBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EventListBean.EventOjBean> event;

    private MatchBean match;

    private ArrayList<StatisticsBean.sticsBean> tech;

    /**
     * Bound through setZhenrong and getZhenrong, so the JSON key is zhenrong; the Java type name
     * ZhengRong has no effect on the key.
     */
    private ZhengRong zhenrong;

    public ZhengRong getZhenrong() {
        return zhenrong;
    }

    public void setZhenrong(ZhengRong zhenrong) {
        this.zhenrong = zhenrong;
    }

    public List<EventListBean.EventOjBean> getEvent() {
        return event;
    }

    public void setEvent(List<EventListBean.EventOjBean> event) {
        this.event = event;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public ArrayList<StatisticsBean.sticsBean> getTech() {
        return tech;
    }

    public void setTech(ArrayList<StatisticsBean.sticsBean> tech) {
        this.tech = tech;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZhengRong implements Serializable {
        /**
         * The formations key here holds a ZHFormations, which itself has a formations key of type
         * FormatiosLineupBean, so the per-line layout sits at formations.formations in the JSON.
         */
        private ZHFormations formations;

        /**
         * Bound through its accessors under the key suspensions_injury; null when the key is
         * missing, not an empty list.
         */
        private ArrayList<LiveFMBean> suspensions_injury;

        public ZHFormations getFormations() {
            return formations;
        }

        public ArrayList<LiveFMBean> getSuspensions_injury() {
            return suspensions_injury;
        }

        public void setSuspensions_injury(ArrayList<LiveFMBean> suspensions_injury) {
            this.suspensions_injury = suspensions_injury;
        }

        public void setFormations(ZHFormations formations) {
            this.formations = formations;
        }

        private ArrayList<LiveBenchBean> lineups_bench;

        public ArrayList<LiveBenchBean> getLineups_bench() {
            return lineups_bench;
        }

        public void setLineups_bench(ArrayList<LiveBenchBean> lineups_bench) {
            this.lineups_bench = lineups_bench;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZHFormations implements Serializable {

        /**
         * Public fields like these are bound by Jackson directly by field name without accessors,
         * so each name must match its JSON key exactly.
         */
        public String home_id;

        public String away_id;

        public String home_qy_img;

        public String away_qy_img;

        /**
         * Bound through the accessors below, so the JSON key keeps the postion spelling; renaming
         * the getter or setter would change the key Jackson looks for.
         */
        private String[] home_postion;

        private String[] away_postion;

        public String[] getHome_postion() {
            return home_postion;
        }

        public void setHome_postion(String[] home_postion) {
            this.home_postion = home_postion;
        }

        public String[] getAway_postion() {
            return away_postion;
        }

        public void setAway_postion(String[] away_postion) {
            this.away_postion = away_postion;
        }

        private FormatiosLineupBean formations;

        public FormatiosLineupBean getFormations() {
            return formations;
        }

        public void setFormations(FormatiosLineupBean formations) {
            this.formations = formations;
        }

        private ZHPlayer player;

        public ZHPlayer getPlayer() {
            return player;
        }

        public void setPlayer(ZHPlayer player) {
            this.player = player;
        }


        @Override
        public String toString() {
            // Arrays.toString prints the array contents, or null for a missing array, instead of
            // the array identity; formations and player are appended through their own toString.
            return "ZHFormations{" +
                    "home_id='" + home_id + '\'' +
                    ", away_id='" + away_id + '\'' +
                    ", home_qy_img='" + home_qy_img + '\'' +
                    ", away_qy_img='" + away_qy_img + '\'' +
                    ", home_postion=" + Arrays.toString(home_postion) +
                    ", away_postion=" + Arrays.toString(away_postion) +
                    ", formations=" + formations +
                    ", player=" + player +
                    '}';
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZHPlayer implements Serializable {

        /**
         * Both sides share the LiveFMPlayerBean element type, and either list stays null when its
         * key is absent.
         */
        private List<LiveFMPlayerBean> home;

        private List<LiveFMPlayerBean> away;

        public List<LiveFMPlayerBean> getHome() {
            return home;
        }

        public void setHome(List<LiveFMPlayerBean> home) {
            this.home = home;
        }

        public List<LiveFMPlayerBean> getAway() {
            return away;
        }

        public void setAway(List<LiveFMPlayerBean> away) {
            this.away = away;
        }
    }
}
