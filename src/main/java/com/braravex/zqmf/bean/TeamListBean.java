/*
 * Holds one ranking table: a list of team entries plus league id, name, assist and ranking fields,
 * all strings except the list. Jackson fills it and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamListBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null when absent. The list is stored by reference, so edits through getTeam change this
     * object's list.
     */
    private ArrayList<TeamBean> team; //每一个球队的积分列表
    private String assists;  //助攻
    private String score_rank; //积分排名
    /**
     * Kept as text, so ordering by it compares strings unless parsed first; for example "10" sorts
     * before "9".
     */
    private String sort_id;
    private String cn_name;
    private String league_id;

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public ArrayList<TeamBean> getTeam() {
        return team;
    }

    public void setTeam(ArrayList<TeamBean> team) {
        this.team = team;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getScore_rank() {
        return score_rank;
    }

    public void setScore_rank(String score_rank) {
        this.score_rank = score_rank;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }
}
