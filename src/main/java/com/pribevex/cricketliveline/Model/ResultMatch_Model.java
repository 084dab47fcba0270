package com.pribevex.cricketliveline.Model;

public class ResultMatch_Model {
    public static class AllMatch {
    }
}
