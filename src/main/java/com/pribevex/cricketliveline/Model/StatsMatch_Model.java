/*
 * Holds five plain String fields with no behaviour.
 */
package com.pribevex.cricketliveline.Model;

/**
 * A match's details for the stats tab; those the data lacks stay null.
 */
public class StatsMatch_Model {
    public String Series, Venue, Toss, Date, Umpires;
}
