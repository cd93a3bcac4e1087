/*
 * Holds one regions feed reply as Gson fills it from the "feedId" and "updates" keys. When
 * GetRegionsOperation fails, it holds only the error message set through the base class.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

import java.util.List;

public class RegionsResponse extends BaseResponseObject{

	@SerializedName("feedId")
	private String feedId;

	/**
	 * Gson leaves this null when the reply has no "updates" key, and it stays null in an
	 * error-only response.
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

	@Override
 	public String toString(){
		return 
			"RegionsResponse{" + 
			"feedId = '" + feedId + '\'' + 
			",updates = '" + updates + '\'' + 
			"}";
		}
}
