package com.pribevex.cricketliveline.Model;

public class GetMain_JsonData {
}
