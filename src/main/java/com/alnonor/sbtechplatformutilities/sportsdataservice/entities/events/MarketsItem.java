/*
 * Gson model of one market inside an event. It links the market to its event, sport and league by
 * id strings, and carries its flags, its market type, its selections and several fields of loose
 * JSON shape. Gson fills the fields by reflection, and the accessors only read or replace them.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.MarketType;

import java.util.List;

public class MarketsItem {

	/**
	 * The ids eventId, sportId and leagueId are plain strings from the JSON. Nothing here checks
	 * that they match the EventsItem that holds this market.
	 */
	@SerializedName("eventId")
	private String eventId;

	@SerializedName("metadata")
	private Metadata metadata;

	@SerializedName("isSuspended")
	private boolean isSuspended;

	/**
	 * Typed as Object, so Gson fills these with its generic form: a JSON object becomes a
	 * LinkedTreeMap, an array an ArrayList, and a number a Double. A count such as 3 therefore
	 * reads back as 3.0.
	 */
	@SerializedName("inMarketGroups")
	private List<Object> inMarketGroups;

	@SerializedName("entityType")
	private int entityType;

	@SerializedName("groups")
	private List<Object> groups;

	@SerializedName("title")
	private String title;

	@SerializedName("betslipLine")
	private String betslipLine;

	/**
	 * MarketType comes from the shared entities package, so a change to its shape affects every
	 * model that uses it.
	 */
	@SerializedName("marketType")
	private MarketType marketType;

	/**
	 * Any JSON shape is accepted here. Callers must check the runtime type before casting, because
	 * it can be a map, a list, a primitive wrapper or null.
	 */
	@SerializedName("liveData")
	private Object liveData;

	@SerializedName("tags")
	private List<String> tags;

	@SerializedName("sportId")
	private String sportId;

	/**
	 * Parsed into SelectionsItem objects. Null when the key is absent, and empty when the JSON
	 * sends [].
	 */
	@SerializedName("selections")
	private List<SelectionsItem> selections;

	@SerializedName("isLive")
	private boolean isLive;

	@SerializedName("leagueId")
	private String leagueId;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	/**
	 * Loose JSON like liveData, handed back as Gson's generic map, list or primitive form.
	 */
	@SerializedName("participantMapping")
	private Object participantMapping;

	/**
	 * Kept as the raw date string with no parsing.
	 */
	@SerializedName("startDate")
	private String startDate;

	public void setEventId(String eventId){
		this.eventId = eventId;
	}

	public String getEventId(){
		return eventId;
	}

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}

	public void setIsSuspended(boolean isSuspended){
		this.isSuspended = isSuspended;
	}

	public boolean isIsSuspended(){
		return isSuspended;
	}

	public void setInMarketGroups(List<Object> inMarketGroups){
		this.inMarketGroups = inMarketGroups;
	}

	public List<Object> getInMarketGroups(){
		return inMarketGroups;
	}

	public void setEntityType(int entityType){
		this.entityType = entityType;
	}

	public int getEntityType(){
		return entityType;
	}

	public void setGroups(List<Object> groups){
		this.groups = groups;
	}

	public List<Object> getGroups(){
		return groups;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setBetslipLine(String betslipLine){
		this.betslipLine = betslipLine;
	}

	public String getBetslipLine(){
		return betslipLine;
	}

	public void setMarketType(MarketType marketType){
		this.marketType = marketType;
	}

	public MarketType getMarketType(){
		return marketType;
	}

	public void setLiveData(Object liveData){
		this.liveData = liveData;
	}

	public Object getLiveData(){
		return liveData;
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

	public void setSelections(List<SelectionsItem> selections){
		this.selections = selections;
	}

	public List<SelectionsItem> getSelections(){
		return selections;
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

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setParticipantMapping(Object participantMapping){
		this.participantMapping = participantMapping;
	}

	public Object getParticipantMapping(){
		return participantMapping;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	/**
	 * Object-typed fields print through their runtime toString, so a LinkedTreeMap prints as
	 * {key=value} inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"MarketsItem{" + 
			"eventId = '" + eventId + '\'' + 
			",metadata = '" + metadata + '\'' + 
			",isSuspended = '" + isSuspended + '\'' + 
			",inMarketGroups = '" + inMarketGroups + '\'' + 
			",entityType = '" + entityType + '\'' + 
			",groups = '" + groups + '\'' + 
			",title = '" + title + '\'' + 
			",betslipLine = '" + betslipLine + '\'' + 
			",marketType = '" + marketType + '\'' + 
			",liveData = '" + liveData + '\'' + 
			",tags = '" + tags + '\'' + 
			",sportId = '" + sportId + '\'' + 
			",selections = '" + selections + '\'' + 
			",isLive = '" + isLive + '\'' + 
			",leagueId = '" + leagueId + '\'' + 
			",name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			",participantMapping = '" + participantMapping + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
