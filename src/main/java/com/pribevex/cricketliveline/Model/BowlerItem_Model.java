/*
 * Holds one bowling line as six strings, given to the constructor in field order; nothing here
 * converts them to numbers.
 */
package com.pribevex.cricketliveline.Model;

/**
 * One bowling row of a scorecard.
 */
public class BowlerItem_Model {
    public String name, overs, maidens, runs, wickets, economy;

    public BowlerItem_Model(String name, String overs, String maidens, String runs, String wickets, String economy) {
        this.name = name;
        this.overs = overs;
        this.maidens = maidens;
        this.runs = runs;
        this.wickets = wickets;
        this.economy = economy;
    }
}
