/*
 * The field initializers give each list an empty ArrayList, so reading code can call size without
 * a null check unless something assigns null.
 */
package com.pribevex.cricketliveline.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A match's odds: TeamOdds for the first odds page, SessionOdds for the second; an answer without
 * one keeps it empty.
 */
public class Odds_Match_Model {
    public List<Odds> TeamOdds = new ArrayList<>(), SessionOdds = new ArrayList<>();

    /**
     * One over: the score after it and its two rates.
     */
    public static class Odds {
        public String Over, Score, RateA, RateB;
    }
}
