/*
 * Holds one match list entry. Every field is a String, including scores, overs and rates, so no
 * arithmetic happens here.
 */
package com.pribevex.cricketliveline.Model.Match_Class;

/**
 * One match of the match lists: what its row shows and what opening it needs. MatchType is "Live",
 * "Upcoming" or "Result", Format "Test", "ODI" or "T20".
 */
public class C_Crick_Multi_match_Class {
    public String MatchId, Title, MatchTime, MatchType, Format, Result;
    public String TeamA, TeamB, TeamAImage, TeamBImage, ScoreA, ScoreB, OversA, OversB, RateA, RateB;
}
