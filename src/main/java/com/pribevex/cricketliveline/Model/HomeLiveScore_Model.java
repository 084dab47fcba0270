/*
 * Holds one live score entry, with every value kept as a String. The constructor's fourteen
 * parameters follow the field order: series and match data first, then name, image, score and
 * overs for team 1, then the same four for team 2.
 */
package com.pribevex.cricketliveline.Model;

/**
 * One match of the live score list. timestamp is the raw start time in epoch seconds, matchDate
 * its formatted form.
 */
public class HomeLiveScore_Model {
    public String seriesName, matchId, matchDate, timestamp, status, note;
    public String team1Name, team1Img, team1Score, team1Over;
    public String team2Name, team2Img, team2Score, team2Over;

    /**
     * All arguments are Strings, so two values swapped at a call site still compile; check the
     * order against the fields.
     */
    public HomeLiveScore_Model(String seriesName, String matchId, String matchDate, String timestamp, String status, String note,
                               String team1Name, String team1Img, String team1Score, String team1Over,
                               String team2Name, String team2Img, String team2Score, String team2Over) {
        this.seriesName = seriesName;
        this.matchId = matchId;
        this.matchDate = matchDate;
        // Being seconds, the value must be parsed and multiplied by 1000 before use as a
        // java.util.Date millisecond time.
        this.timestamp = timestamp;
        this.status = status;
        this.note = note;
        this.team1Name = team1Name;
        this.team1Img = team1Img;
        this.team1Score = team1Score;
        this.team1Over = team1Over;
        this.team2Name = team2Name;
        this.team2Img = team2Img;
        this.team2Score = team2Score;
        this.team2Over = team2Over;
    }
}
