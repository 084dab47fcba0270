/*
 * Holds a list of finished matches, which stays null if the answer has no AllMatch.
 */
package com.pribevex.cricketliveline.Model;

import java.util.ArrayList;

/**
 * One slice of finished matches, as the ResultMatch call answers it.
 */
public class ResultMatch_Model {
    public ArrayList<AllMatch> AllMatch;

    public static class AllMatch {
        public String MatchId, Title, Format, TeamA, TeamB, ScoreA, ScoreB, Result;
    }
}
