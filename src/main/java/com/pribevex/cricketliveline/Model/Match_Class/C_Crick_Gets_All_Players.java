/*
 * Holds the players answer as nested lists: Teams holds teams, and each team holds its Players. An
 * absent list stays null.
 */
package com.pribevex.cricketliveline.Model.Match_Class;

import java.util.ArrayList;

/**
 * One players answer: both teams of the match, first team first, each with its name and players.
 */
public class C_Crick_Gets_All_Players {
    public ArrayList<Team> Teams;

    /**
     * Name labels the team, and Players keeps the order of the data.
     */
    public static class Team {
        public String Name;
        public ArrayList<Player> Players;
    }

    /**
     * Role is null where the data has none.
     */
    public static class Player {
        public String Name, Role;
    }
}
