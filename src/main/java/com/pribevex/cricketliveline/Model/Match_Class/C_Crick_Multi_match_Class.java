package com.pribevex.cricketliveline.Model.Match_Class;

public class C_Crick_Multi_match_Class {
}
