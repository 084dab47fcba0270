package com.pribevex.cricketliveline.Model;

public class StatsMatch_Model {
}
