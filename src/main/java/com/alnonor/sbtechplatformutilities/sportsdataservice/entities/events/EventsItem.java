/*
 * Gson model of one event item from the events feed. It holds the event's sport, region and league
 * identity, its live and suspension flags, its score and participants, and its market groups. All
 * fields are filled by reflection from the JSON keys named in @SerializedName, and the accessors
 * only read or replace them.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsItem {

	/**
	 * Gson sets fields directly and ignores accessors, so getter names such as isIsLive have no
	 * effect on the mapping.
	 */
	@SerializedName("leagueOrder")
	private int leagueOrder;

	/**
	 * Nested objects such as Metadata, LiveGameState and Score stay null when their key is missing
	 * or is JSON null.
	 */
	@SerializedName("metadata")
	private Metadata metadata;

	@SerializedName("regionName")
	private String regionName;

	@SerializedName("type")
	private String type;

	@SerializedName("liveGameState")
	private LiveGameState liveGameState;

	@SerializedName("leagueName")
	private String leagueName;

	@SerializedName("score")
	private Score score;

	@SerializedName("regionCode")
	private String regionCode;

	/**
	 * Primitive boolean and int fields cannot be null, so a missing key reads as false or 0 and
	 * looks the same as an explicit false or 0.
	 */
	@SerializedName("isTopLeague")
	private boolean isTopLeague;

	@SerializedName("isLive")
	private boolean isLive;

	@SerializedName("leagueId")
	private String leagueId;

	/**
	 * Holds parsed MarketGroupsItem objects. The markets field below holds only strings, so full
	 * market data is not embedded there.
	 */
	@SerializedName("marketGroups")
	private List<MarketGroupsItem> marketGroups;

	/**
	 * Taken from the server as sent, not worked out from the lists here. It need not equal the
	 * size of markets or marketGroups.
	 */
	@SerializedName("totalMarketsCount")
	private int totalMarketsCount;

	@SerializedName("isTeamSwap")
	private boolean isTeamSwap;

	@SerializedName("eventName")
	private String eventName;

	@SerializedName("id")
	private String id;

	@SerializedName("participants")
	private List<ParticipantsItem> participants;

	/**
	 * Kept as the raw string from the JSON. Comparing or sorting events by date needs explicit
	 * parsing first.
	 */
	@SerializedName("startEventDate")
	private String startEventDate;

	@SerializedName("isSuspended")
	private boolean isSuspended;

	/**
	 * A bare int with no mapping in this class. The same key also appears on MarketsItem.
	 */
	@SerializedName("entityType")
	private int entityType;

	@SerializedName("isGoingLive")
	private boolean isGoingLive;

	@SerializedName("sportOrder")
	private int sportOrder;

	@SerializedName("betslipLine")
	private String betslipLine;

	/**
	 * List fields are null when the key is absent and empty when the JSON sends [], so callers
	 * must handle both cases.
	 */
	@SerializedName("tags")
	private List<String> tags;

	@SerializedName("sportId")
	private String sportId;

	/**
	 * Strings only. If the JSON sends objects in this array, Gson fails the whole response instead
	 * of skipping the entry.
	 */
	@SerializedName("markets")
	private List<String> markets;

	@SerializedName("regionId")
	private String regionId;

	@SerializedName("sportName")
	private String sportName;

	@SerializedName("status")
	private String status;

	public void setLeagueOrder(int leagueOrder){
		this.leagueOrder = leagueOrder;
	}

	public int getLeagueOrder(){
		return leagueOrder;
	}

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public String getRegionName(){
		return regionName;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setLiveGameState(LiveGameState liveGameState){
		this.liveGameState = liveGameState;
	}

	public LiveGameState getLiveGameState(){
		return liveGameState;
	}

	public void setLeagueName(String leagueName){
		this.leagueName = leagueName;
	}

	public String getLeagueName(){
		return leagueName;
	}

	public void setScore(Score score){
		this.score = score;
	}

	public Score getScore(){
		return score;
	}

	public void setRegionCode(String regionCode){
		this.regionCode = regionCode;
	}

	public String getRegionCode(){
		return regionCode;
	}

	/**
	 * Setters replace the stored reference. List setters keep the caller's list itself, so later
	 * changes to that list show up here.
	 */
	public void setIsTopLeague(boolean isTopLeague){
		this.isTopLeague = isTopLeague;
	}

	public boolean isIsTopLeague(){
		return isTopLeague;
	}

	public void setIsLive(boolean isLive){
		this.isLive = isLive;
	}

	public boolean isIsLive(){
		return isLive;
	}

	public void setLeagueId(String leagueId){
		this.leagueId = leagueId;
	}

	public String getLeagueId(){
		return leagueId;
	}

	public void setMarketGroups(List<MarketGroupsItem> marketGroups){
		this.marketGroups = marketGroups;
	}

	public List<MarketGroupsItem> getMarketGroups(){
		return marketGroups;
	}

	public void setTotalMarketsCount(int totalMarketsCount){
		this.totalMarketsCount = totalMarketsCount;
	}

	public int getTotalMarketsCount(){
		return totalMarketsCount;
	}

	public void setIsTeamSwap(boolean isTeamSwap){
		this.isTeamSwap = isTeamSwap;
	}

	public boolean isIsTeamSwap(){
		return isTeamSwap;
	}

	public void setEventName(String eventName){
		this.eventName = eventName;
	}

	public String getEventName(){
		return eventName;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setParticipants(List<ParticipantsItem> participants){
		this.participants = participants;
	}

	public List<ParticipantsItem> getParticipants(){
		return participants;
	}

	public void setStartEventDate(String startEventDate){
		this.startEventDate = startEventDate;
	}

	public String getStartEventDate(){
		return startEventDate;
	}

	public void setIsSuspended(boolean isSuspended){
		this.isSuspended = isSuspended;
	}

	public boolean isIsSuspended(){
		return isSuspended;
	}

	public void setEntityType(int entityType){
		this.entityType = entityType;
	}

	public int getEntityType(){
		return entityType;
	}

	public void setIsGoingLive(boolean isGoingLive){
		this.isGoingLive = isGoingLive;
	}

	public boolean isIsGoingLive(){
		return isGoingLive;
	}

	public void setSportOrder(int sportOrder){
		this.sportOrder = sportOrder;
	}

	public int getSportOrder(){
		return sportOrder;
	}

	public void setBetslipLine(String betslipLine){
		this.betslipLine = betslipLine;
	}

	public String getBetslipLine(){
		return betslipLine;
	}

	public void setTags(List<String> tags){
		this.tags = tags;
	}

	public List<String> getTags(){
		return tags;
	}

	public void setSportId(String sportId){
		this.sportId = sportId;
	}

	public String getSportId(){
		return sportId;
	}

	public void setMarkets(List<String> markets){
		this.markets = markets;
	}

	public List<String> getMarkets(){
		return markets;
	}

	public void setRegionId(String regionId){
		this.regionId = regionId;
	}

	public String getRegionId(){
		return regionId;
	}

	public void setSportName(String sportName){
		this.sportName = sportName;
	}

	public String getSportName(){
		return sportName;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Builds the text by string concatenation, so nested objects and lists print through their own
	 * toString. A null appears as 'null' inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"EventsItem{" + 
			"leagueOrder = '" + leagueOrder + '\'' + 
			",metadata = '" + metadata + '\'' + 
			",regionName = '" + regionName + '\'' + 
			",type = '" + type + '\'' + 
			",liveGameState = '" + liveGameState + '\'' + 
			",leagueName = '" + leagueName + '\'' + 
			",score = '" + score + '\'' + 
			",regionCode = '" + regionCode + '\'' + 
			",isTopLeague = '" + isTopLeague + '\'' + 
			",isLive = '" + isLive + '\'' + 
			",leagueId = '" + leagueId + '\'' + 
			",marketGroups = '" + marketGroups + '\'' + 
			",totalMarketsCount = '" + totalMarketsCount + '\'' + 
			",isTeamSwap = '" + isTeamSwap + '\'' + 
			",eventName = '" + eventName + '\'' + 
			",id = '" + id + '\'' + 
			",participants = '" + participants + '\'' + 
			",startEventDate = '" + startEventDate + '\'' + 
			",isSuspended = '" + isSuspended + '\'' + 
			",entityType = '" + entityType + '\'' + 
			",isGoingLive = '" + isGoingLive + '\'' + 
			",sportOrder = '" + sportOrder + '\'' + 
			",betslipLine = '" + betslipLine + '\'' + 
			",tags = '" + tags + '\'' + 
			",sportId = '" + sportId + '\'' + 
			",markets = '" + markets + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",sportName = '" + sportName + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
