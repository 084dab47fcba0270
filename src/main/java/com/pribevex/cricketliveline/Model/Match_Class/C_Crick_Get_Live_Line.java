/*
 * Wraps one live line record, whose only field holds JSON text that still needs a second parse.
 */
package com.pribevex.cricketliveline.Model.Match_Class;

/**
 * One live line answer: jsonData is the live line as JSON text, read into GetMain_JsonData.
 */
public class C_Crick_Get_Live_Line {
    public String jsonData;
}
