/*
 * Models the match-analysis JSON as a tree of Jackson-bound beans: the outer object holds two team
 * names and one section each for basic, score, odds, odd, last_match, next_match and
 * history_match, and each section nests the static classes below. Jackson fills the tree by
 * matching each JSON key to the setter of the same snake_case name and drops keys no class
 * declares. No method computes or checks anything, so any section or list absent from the JSON
 * stays null and callers must null-check each level before going deeper. Every class is
 * Serializable, so a filled tree can be written out and restored whole.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 比赛分析,详细内容
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisMatch implements Serializable {
    /**
     * Null whenever the JSON has no basic key; Jackson does not create empty sections, so
     * getBasic().getHome_name() on {"score":{}} throws NullPointerException.
     */
    private AnalysisBasic basic;
    private AnalysisScore score;
    /**
     * odds and odd share the AnalysisOdds type but bind to the separate keys "odds" and "odd";
     * each is filled only when its own key appears, and nothing copies one into the other.
     */
    private AnalysisOdds odds;
    private AnalysisOdds odd;
    private AnalysisLast last_match;
    private AnalysisNext next_match;
    private AnalysisHistory history_match;
    /**
     * These bind to top-level keys and are filled independently of the same-named fields inside
     * basic, so the two pairs can differ or one can be null while the other is set.
     */
    private String home_name;
    private String away_name;

    public AnalysisOdds getOdd() {
        return odd;
    }

    /**
     * Jackson calls this only when the key is present; an explicit JSON null calls it with null
     * and clears any earlier value.
     */
    public void setOdd(AnalysisOdds odd) {
        this.odd = odd;
    }

    public AnalysisBasic getBasic() {
        return basic;
    }

    public void setBasic(AnalysisBasic basic) {
        this.basic = basic;
    }

    /**
     * Getters here return the stored reference, not a copy, so a caller that changes the returned
     * object changes this bean's tree.
     */
    public AnalysisHistory getHistory_match() {
        return history_match;
    }

    public void setHistory_match(AnalysisHistory history_match) {
        this.history_match = history_match;
    }

    public AnalysisScore getScore() {
        return score;
    }

    public void setScore(AnalysisScore score) {
        this.score = score;
    }

    public AnalysisOdds getOdds() {
        return odds;
    }

    public void setOdds(AnalysisOdds odds) {
        this.odds = odds;
    }

    public AnalysisLast getLast_match() {
        return last_match;
    }

    public void setLast_match(AnalysisLast last_match) {
        this.last_match = last_match;
    }

    public AnalysisNext getNext_match() {
        return next_match;
    }

    public void setNext_match(AnalysisNext next_match) {
        this.next_match = next_match;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    /**
     * One past meeting inside the history lists; scores, team ids and the time arrive as strings,
     * while competition_id is an Integer that stays null when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryMatchChild implements Serializable {
        private String time;
        /**
         * Kept as the raw strings the JSON sends; parse them before any numeric comparison, as a
         * null or empty value makes Integer.parseInt throw.
         */
        private String fs_A;
        private String fs_B;
        private String home_name;
        private String away_name;
        private String team_A_id; /*主队ID*/
        private String team_B_id; /*客队ID*/
        private Integer competition_id; /*赛事ID*/
        private String competition_title;
        private String score;

        /**
         * Holds whatever array the JSON carries; the class fixes no length, so check length before
         * indexing, since reading [0] of an empty array throws ArrayIndexOutOfBoundsException.
         */
        private String[] odd_result;

        public Integer getCompetition_id() {
            return competition_id;
        }

        public void setCompetition_id(Integer competition_id) {
            this.competition_id = competition_id;
        }

        public String getCompetition_title() {
            return competition_title;
        }

        public void setCompetition_title(String competition_title) {
            this.competition_title = competition_title;
        }

        public String getFs_A() {
            return fs_A;
        }

        public void setFs_A(String fs_A) {
            this.fs_A = fs_A;
        }

        public String getFs_B() {
            return fs_B;
        }

        public void setFs_B(String fs_B) {
            this.fs_B = fs_B;
        }



        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getTeam_A_id() {
            return team_A_id;
        }

        public void setTeam_A_id(String team_A_id) {
            this.team_A_id = team_A_id;
        }

        public String getTeam_B_id() {
            return team_B_id;
        }

        public void setTeam_B_id(String team_B_id) {
            this.team_B_id = team_B_id;
        }

        /**
         * Returns the array itself, so writing into it changes this bean's data.
         */
        public String[] getOdd_result() {
            return odd_result;
        }

        public void setOdd_result(String[] odd_result) {
            this.odd_result = odd_result;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }


    }



    /**
     * Counts for one split of results; the Integer fields stay null when a key is absent, so
     * {"win":3} leaves draw null and int d = getDraw() throws NullPointerException on unboxing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFromChild implements Serializable{
        private Integer win;
        private Integer lose;
        private Integer draw;
        private Integer goals_pro;
        private Integer goals_against;

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        public Integer getLose() {
            return lose;
        }

        public void setLose(Integer lose) {
            this.lose = lose;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public Integer getGoals_pro() {
            return goals_pro;
        }

        public void setGoals_pro(Integer goals_pro) {
            this.goals_pro = goals_pro;
        }

        public Integer getGoals_against() {
            return goals_against;
        }

        public void setGoals_against(Integer goals_against) {
            this.goals_against = goals_against;
        }
    }


    /**
     * Four summaries keyed all, league, homeaway and league_homeaway, the same four split names
     * that AnalysisHistoryMatch and AnalysisLastList use for their lists; each is bound separately
     * and may be null on its own.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFromMore implements Serializable{
        private AnalysisHistoryFromChild all;
        private AnalysisHistoryFromChild league;
        private AnalysisHistoryFromChild homeaway;
        private AnalysisHistoryFromChild league_homeaway;

        public AnalysisHistoryFromChild getAll() {
            return all;
        }

        public void setAll(AnalysisHistoryFromChild all) {
            this.all = all;
        }

        public AnalysisHistoryFromChild getLeague() {
            return league;
        }

        public void setLeague(AnalysisHistoryFromChild league) {
            this.league = league;
        }

        public AnalysisHistoryFromChild getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(AnalysisHistoryFromChild homeaway) {
            this.homeaway = homeaway;
        }

        public AnalysisHistoryFromChild getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(AnalysisHistoryFromChild league_homeaway) {
            this.league_homeaway = league_homeaway;
        }
    }

    /**
     * Joins per-side summaries in home and away with the meeting lists in match; the same type
     * serves both the from and total keys of AnalysisHistory.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFrom implements Serializable{
        private AnalysisHistoryFromMore home;
        private AnalysisHistoryFromMore away;
        private AnalysisHistoryMatch match;

        public AnalysisHistoryFromMore getHome() {
            return home;
        }

        public void setHome(AnalysisHistoryFromMore home) {
            this.home = home;
        }

        public AnalysisHistoryFromMore getAway() {
            return away;
        }

        public void setAway(AnalysisHistoryFromMore away) {
            this.away = away;
        }

        public AnalysisHistoryMatch getMatch() {
            return match;
        }

        public void setMatch(AnalysisHistoryMatch match) {
            this.match = match;
        }
    }

    /**
     * A list may be null when its key is absent or empty when the JSON gives [], and both reach
     * callers, so a loop over getAll() needs a null check first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryMatch implements Serializable{
        private List<AnalysisHistoryMatchChild> all;
        private List<AnalysisHistoryMatchChild> league;
        private List<AnalysisHistoryMatchChild> homeaway;
        private List<AnalysisHistoryMatchChild> league_homeaway;

        public List<AnalysisHistoryMatchChild> getAll() {
            return all;
        }

        public void setAll(List<AnalysisHistoryMatchChild> all) {
            this.all = all;
        }

        public List<AnalysisHistoryMatchChild> getLeague() {
            return league;
        }

        public void setLeague(List<AnalysisHistoryMatchChild> league) {
            this.league = league;
        }

        public List<AnalysisHistoryMatchChild> getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(List<AnalysisHistoryMatchChild> homeaway) {
            this.homeaway = homeaway;
        }

        public List<AnalysisHistoryMatchChild> getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(List<AnalysisHistoryMatchChild> league_homeaway) {
            this.league_homeaway = league_homeaway;
        }
    }

    /**
     * The field is named from and binds to the JSON key "from", while AnalysisOdds and
     * AnalysisScore use "form"; a rename on either side stops binding without any error because
     * unknown keys are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistory implements Serializable{
        private AnalysisHistoryFrom from;
        private AnalysisHistoryFrom total;
        /**
         * Binds only the tips key of the history object itself; the tips arrays in other sections
         * are separate fields filled from their own objects.
         */
        private String[] tips;

        public AnalysisHistoryFrom getFrom() {
            return from;
        }

        public void setFrom(AnalysisHistoryFrom from) {
            this.from = from;
        }

        public AnalysisHistoryFrom getTotal() {
            return total;
        }

        public void setTotal(AnalysisHistoryFrom total) {
            this.total = total;
        }

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }



    /**
     * One row per team; the int fields read 0 when their key is missing, so a missing count and a
     * real zero of wins, draws or fails look the same.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOddsChild implements Serializable {
        /**
         * Jackson needs this no-arg constructor to create instances, because declaring the String
         * constructor below removes the implicit default one.
         */
        public AnalysisOddsChild() {
        }

        /*构造一条各项均为0的空数据*/
        public AnalysisOddsChild(String fail)
        {
            // The argument is never read, so any value, null included, gives team_name and
            // win_percent "0" and every int field 0.
            this.team_name = "0";
            this.team_id = 0;
            this.win = 0;
            this.win_percent = "0";
            this.draw = 0;
            this.fail = 0;
            this.rank = 0;
        }

        private String team_name;
        private int team_id;
        private int win;
        /**
         * Kept as a String exactly as the JSON sends it, unlike the int counts beside it, so it
         * must be parsed before any arithmetic.
         */
        private String win_percent;
        private int draw;
        private int fail;
        private int rank;

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public String getWin_percent() {
            return win_percent;
        }

        public void setWin_percent(String win_percent) {
            this.win_percent = win_percent;
        }

        public int getDraw() {
            return draw;
        }

        public void setDraw(int draw) {
            this.draw = draw;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }


    /**
     * home and away are separate lists, so each side can carry any number of rows and their
     * lengths need not match.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOddsList implements Serializable{
        private List<AnalysisOddsChild> home;
        private List<AnalysisOddsChild> away;

        public List<AnalysisOddsChild> getHome() {
            return home;
        }

        public void setHome(List<AnalysisOddsChild> home) {
            this.home = home;
        }

        public List<AnalysisOddsChild> getAway() {
            return away;
        }

        public void setAway(List<AnalysisOddsChild> away) {
            this.away = away;
        }
    }

    /**
     * total and form hold lists of the same shape, bound from separate keys, and either may be
     * null on its own.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOdds implements Serializable{
        private AnalysisOddsList total;
        private AnalysisOddsList form;
        private String[] tips;

        public AnalysisOddsList getTotal() {
            return total;
        }

        public void setTotal(AnalysisOddsList total) {
            this.total = total;
        }

        public AnalysisOddsList getForm() {
            return form;
        }

        public void setForm(AnalysisOddsList form) {
            this.form = form;
        }

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }


    /**
     * One upcoming fixture; gap is a primitive int, so a missing key reads as 0 rather than null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisNextChild implements Serializable{
        private String time;
        private String league_name;
        private int gap;
        private String vs_name;
        /**
         * homeaway here is a single string, while the homeaway fields in AnalysisHistoryMatch,
         * AnalysisHistoryFromMore and AnalysisLastList hold a list or a summary object, so the
         * same key name carries a different JSON type at each level.
         */
        private String homeaway;

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getVs_name() {
            return vs_name;
        }

        public void setVs_name(String vs_name) {
            this.vs_name = vs_name;
        }

        public String getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(String homeaway) {
            this.homeaway = homeaway;
        }

        public int getGap() {
            return gap;
        }

        public void setGap(int gap) {
            this.gap = gap;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Upcoming fixtures per side, as two independent lists that may each be null or empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisNext implements Serializable{
        private List<AnalysisNextChild> home;
        private List<AnalysisNextChild> away;

        public List<AnalysisNextChild> getHome() {
            return home;
        }

        public void setHome(List<AnalysisNextChild> home) {
            this.home = home;
        }

        public List<AnalysisNextChild> getAway() {
            return away;
        }

        public void setAway(List<AnalysisNextChild> away) {
            this.away = away;
        }
    }

    /**
     * One past match of a team; score, time and the odd_result array are kept raw, with no parsing
     * or checks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLastChild implements Serializable{
        private String time;
        private String league_name;
        private String[] odd_result;
        private String vs_name;
        private String homeaway;
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getVs_name() {
            return vs_name;
        }

        public void setVs_name(String vs_name) {
            this.vs_name = vs_name;
        }

        public String getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(String homeaway) {
            this.homeaway = homeaway;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String[] getOdd_result() {
            return odd_result;
        }

        public void setOdd_result(String[] odd_result) {
            this.odd_result = odd_result;
        }
    }

    /**
     * Per-team container with the same four splits as AnalysisHistoryMatch plus its own keywords
     * and tips arrays; each split binds separately, so league can be present while homeaway is
     * null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLastList implements Serializable{
        private String[] keywords;
        private List<AnalysisLastChild> all;
        private List<AnalysisLastChild> league;
        private List<AnalysisLastChild> homeaway;
        private List<AnalysisLastChild> league_homeaway;
        /**
         * Distinct from AnalysisLast.tips one level up; each binds the tips key of its own JSON
         * object.
         */
        private String[] tips;

        public String[] getKeywords() {
            return keywords;
        }

        public void setKeywords(String[] keywords) {
            this.keywords = keywords;
        }

        public List<AnalysisLastChild> getAll() {
            return all;
        }

        public void setAll(List<AnalysisLastChild> all) {
            this.all = all;
        }

        public List<AnalysisLastChild> getLeague() {
            return league;
        }

        public void setLeague(List<AnalysisLastChild> league) {
            this.league = league;
        }

        public List<AnalysisLastChild> getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(List<AnalysisLastChild> homeaway) {
            this.homeaway = homeaway;
        }

        public List<AnalysisLastChild> getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(List<AnalysisLastChild> league_homeaway) {
            this.league_homeaway = league_homeaway;
        }

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }

    /**
     * percent is a String taken as sent, so comparing two sides needs parsing; as text, "9" sorts
     * after "10".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Analyze implements Serializable{
        private String percent;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }

    /**
     * Pairs one Analyze for each side; either may be null if the JSON omits it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalyzeObj implements Serializable{
        private Analyze home;
        private Analyze away;

        public Analyze getHome() {
            return home;
        }

        public void setHome(Analyze home) {
            this.home = home;
        }

        public Analyze getAway() {
            return away;
        }

        public void setAway(Analyze away) {
            this.away = away;
        }
    }



    /**
     * Holds analyze plus one AnalysisLastList per side; home and away here are container objects,
     * not lists, so the matches sit one level deeper, under getHome().getAll() and the other split
     * getters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLast implements Serializable{
        private AnalyzeObj analyze;   /*对阵实力*/
        private AnalysisLastList home;
        private AnalysisLastList away;
        private String[] tips;

        public String[] getTips() {
            return tips;
        }
        public void setTips(String[] tips) {
            this.tips = tips;
        }

        public AnalyzeObj getAnalyze() {
            return analyze;
        }

        public void setAnalyze(AnalyzeObj analyze) {
            this.analyze = analyze;
        }

        public AnalysisLastList getHome() {
            return home;
        }

        public void setHome(AnalysisLastList home) {
            this.home = home;
        }

        public AnalysisLastList getAway() {
            return away;
        }

        public void setAway(AnalysisLastList away) {
            this.away = away;
        }
    }


    /**
     * Every field, numeric ones included, is a String, so rank, points or match counts must be
     * parsed before sorting or adding: as text "10" sorts before "9", and parsing null or ""
     * throws NumberFormatException.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScoreTeam implements Serializable{
        private String goals_pro;
        private String goals_against;
        private String area_id;
        private String matches_total;
        private String countrycode;
        private String club_name;
        private String team_id;
        private String rank;
        private String points;
        private String ow_team_id;
        private String rank_total;
        private String matches_won;
        private String matches_lost;
        private String matches_draw;


        public String getMatches_won() {
            return matches_won;
        }

        public void setMatches_won(String matches_won) {
            this.matches_won = matches_won;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getMatches_total() {
            return matches_total;
        }

        public void setMatches_total(String matches_total) {
            this.matches_total = matches_total;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public String getClub_name() {
            return club_name;
        }

        public void setClub_name(String club_name) {
            this.club_name = club_name;
        }

        public String getMatches_lost() {
            return matches_lost;
        }

        public void setMatches_lost(String matches_lost) {
            this.matches_lost = matches_lost;
        }

        public String getGoals_pro() {
            return goals_pro;
        }

        public void setGoals_pro(String goals_pro) {
            this.goals_pro = goals_pro;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getGoals_against() {
            return goals_against;
        }

        public void setGoals_against(String goals_against) {
            this.goals_against = goals_against;
        }

        public String getOw_team_id() {
            return ow_team_id;
        }

        public void setOw_team_id(String ow_team_id) {
            this.ow_team_id = ow_team_id;
        }

        public String getRank_total() {
            return rank_total;
        }

        public void setRank_total(String rank_total) {
            this.rank_total = rank_total;
        }

        public String getMatches_draw() {
            return matches_draw;
        }

        public void setMatches_draw(String matches_draw) {
            this.matches_draw = matches_draw;
        }
    }

    /**
     * home and away are lists of AnalysisScoreTeam rows, bound separately and each possibly null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScoreChild implements Serializable{
        private List<AnalysisScoreTeam> home;
        private List<AnalysisScoreTeam> away;

        public List<AnalysisScoreTeam> getHome() {
            return home;
        }

        public void setHome(List<AnalysisScoreTeam> home) {
            this.home = home;
        }

        public List<AnalysisScoreTeam> getAway() {
            return away;
        }

        public void setAway(List<AnalysisScoreTeam> away) {
            this.away = away;
        }
    }

    /**
     * Team ids here are strings, while AnalysisOddsChild.team_id is an int, so matching a team
     * across sections needs a conversion on one side.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisBasic implements Serializable{
        private String home_name;
        private String away_name;
        private String home_id;
        private String away_id;

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getHome_id() {
            return home_id;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public String getAway_id() {
            return away_id;
        }

        public void setAway_id(String away_id) {
            this.away_id = away_id;
        }
    }


    /**
     * form and total share the AnalysisScoreChild type and bind to separate keys; tips binds only
     * this object's own tips key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScore implements Serializable{
        private AnalysisScoreChild form;
        private AnalysisScoreChild total;
        private String[] tips;

        public AnalysisScoreChild getForm() {
            return form;
        }

        public void setForm(AnalysisScoreChild form) {
            this.form = form;
        }

        public AnalysisScoreChild getTotal() {
            return total;
        }

        public void setTotal(AnalysisScoreChild total) {
            this.total = total;
        }

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }


}
