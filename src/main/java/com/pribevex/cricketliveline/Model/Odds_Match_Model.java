package com.pribevex.cricketliveline.Model;

public class Odds_Match_Model {
}
