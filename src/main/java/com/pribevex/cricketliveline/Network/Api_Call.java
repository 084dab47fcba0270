/*
 * A Retrofit interface. Each method returns a Call that does nothing until it is run with execute
 * or enqueue, and each Call can run only once. The paths are relative and are resolved against the
 * base URL the Retrofit instance was built with. GET calls take no parameters. POST calls are
 * form-encoded, and each entry of the given map becomes one form field.
 */
package com.pribevex.cricketliveline.Network;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Live_Line;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Upcoming_Match;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Gets_All_Players;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Multi_match_Class;
import com.pribevex.cricketliveline.Model.Odds_Match_Model;
import com.pribevex.cricketliveline.Model.ResultMatch_Model;
import com.pribevex.cricketliveline.Model.StatsMatch_Model;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The score API under BaseFragment's base URL. Calls that name a match or a range post their
 * parameters as a form.
 */
public interface Api_Call {
    @GET("MultiMatch")
    Call<ArrayList<C_Crick_Multi_match_Class>> getMultiMatches();

    @GET("UpcomingMatch")
    Call<C_Crick_Get_Upcoming_Match> getUpcomingMatches();

    @FormUrlEncoded
    @POST("ResultMatch")
    Call<ResultMatch_Model> getResultMatches(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("LiveLine")
    Call<ArrayList<C_Crick_Get_Live_Line>> fetchLiveLine(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MatchOdds")
    Call<Odds_Match_Model> fetchOdds(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MatchStats")
    Call<StatsMatch_Model> getMatchStats(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("AllPlayers")
    Call<C_Crick_Gets_All_Players> getAllPlayers(@FieldMap Map<String, String> params);
}
