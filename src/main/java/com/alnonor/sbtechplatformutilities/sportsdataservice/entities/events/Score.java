/*
 * Gson model of an event's score: home and away values as strings, a list of combined second-tier
 * score strings, and a map of extra named scores. Fields are filled by reflection, and the
 * accessors only read or replace them.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Score {

	/**
	 * Scores are strings, so no arithmetic or numeric comparison happens without parsing. A
	 * missing key gives null, not 0.
	 */
	@SerializedName("homeScore")
	private String homeScore;

	@SerializedName("awayScore")
	private String awayScore;

	@SerializedName("combinedSecondTierScores")
	private List<String> combinedSecondTierScores;

	/**
	 * Each value must parse as an Integer. For example {"a": 3} maps key "a" to 3, but a value of
	 * 1.5 makes Gson fail the whole response.
	 */
	@SerializedName("additionalScores")
	private Map<String, Integer> additionalScores;

	public void setHomeScore(String homeScore){
		this.homeScore = homeScore;
	}

	public String getHomeScore(){
		return homeScore;
	}

	public void setAwayScore(String awayScore){
		this.awayScore = awayScore;
	}

	public String getAwayScore(){
		return awayScore;
	}

	public void setCombinedSecondTierScores(List<String> combinedSecondTierScores){
		this.combinedSecondTierScores = combinedSecondTierScores;
	}

	public List<String> getCombinedSecondTierScores(){
		return combinedSecondTierScores;
	}

	public void setAdditionalScores(Map<String, Integer> additionalScores){
		this.additionalScores = additionalScores;
	}

	public Map<String, Integer> getAdditionalScores(){
		return additionalScores;
	}

	/**
	 * Maps and lists print through their own toString, so an additionalScores of {"a": 3} shows as
	 * '{a=3}'.
	 */
	@Override
 	public String toString(){
		return 
			"Score{" + 
			"homeScore = '" + homeScore + '\'' + 
			",awayScore = '" + awayScore + '\'' + 
			",combinedSecondTierScores = '" + combinedSecondTierScores + '\'' + 
			",additionalScores = '" + additionalScores + '\'' + 
			"}";
		}
}
