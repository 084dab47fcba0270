/*
 * Has no constructor or logic. Every field is a String that stays null until the live line JSON is
 * read into it, so any key the JSON lacks leaves its field null. Field names must match the JSON
 * keys exactly, including case, so renaming one breaks the mapping.
 */
package com.pribevex.cricketliveline.Model;

/**
 * One match's live line. Each field is named after the id of the LiveLineFragment view it fills:
 * the flags img_teamA and img_teamB are image URLs, the rest are texts.
 */
public class GetMain_JsonData {
    public String teama, img_teamA, score, overs, teamb, img_teamB, scoreb, oversb;
    public String ccRR, RRR, target, summary;
    public String fav, rate, rate2, sessionover, session, sessionb;
    public String TestTeamA, TestTeamARate1, TestTeamARate2, TestTeamB, TestTeamBRate1, TestTeamBRate2, drawRateA, drawRateB;
    public String strikerbatsman, strikerruns, strikerballs, striker4s, strikerSix, srStriker;
    public String batsman, nonstrikerruns, nonstrikerballs, nonstriker4s, nonstrikerSix, srOther;
    public String bowlerstatus;
    /**
     * One field for each of the six balls of the current over, first to sixth.
     */
    public String textFirstballScore, textSecondballScore, textThirdballScore, textFourthballScore, textFifthballScore, textSixthballScore;
    public String textView99;
}
