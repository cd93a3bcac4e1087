/*
 * Gson model of an events feed response: a feed id plus a list of update items, on top of whatever
 * BaseResponseObject adds.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

import java.util.List;

public class EventsResponse extends BaseResponseObject {

	@SerializedName("feedId")
	private String feedId;

	/**
	 * Null when the key is absent. An empty JSON array gives an empty list instead.
	 */
	@SerializedName("updates")
	private List<UpdatesItem> updates;

	public void setFeedId(String feedId){
		this.feedId = feedId;
	}

	public String getFeedId(){
		return feedId;
	}

	public void setUpdates(List<UpdatesItem> updates){
		this.updates = updates;
	}

	public List<UpdatesItem> getUpdates(){
		return updates;
	}

	/**
	 * Prints only the two fields declared here, not any inherited from BaseResponseObject.
	 */
	@Override
 	public String toString(){
		return 
			"EventsResponse{" +
			"feedId = '" + feedId + '\'' + 
			",updates = '" + updates + '\'' + 
			"}";
		}
}
