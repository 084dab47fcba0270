package com.pribevex.cricketliveline.Model.Match_Class;

public class C_Crick_Get_Upcoming_Match {
}
