package com.pribevex.cricketliveline.Model.Match_Class;

public class C_Crick_Gets_All_Players {
}
