/*
 * Holds one batting line as six strings, given to the constructor in field order; nothing here
 * parses them as numbers.
 */
package com.pribevex.cricketliveline.Model;

/**
 * One batting row of a scorecard.
 */
public class BatmenItems_Model {
    public String name, runs, balls, fours, sixes, strikeRate;

    public BatmenItems_Model(String name, String runs, String balls, String fours, String sixes, String strikeRate) {
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
    }
}
