/*
 * Wraps the upcoming match list, which stays null if the answer lacks AllMatch.
 */
package com.pribevex.cricketliveline.Model.Match_Class;

import java.util.ArrayList;

/**
 * The upcoming matches answer.
 */
public class C_Crick_Get_Upcoming_Match {
    public ArrayList<C_Crick_Multi_match_Class> AllMatch;
}
