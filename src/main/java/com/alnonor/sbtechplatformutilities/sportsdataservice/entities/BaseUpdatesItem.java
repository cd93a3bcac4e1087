package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One change in a feed: its type (such as "add", "update" or "remove") and the changed entity's id.
 */
public class BaseUpdatesItem {

	@SerializedName("type")
	private String type;

	@SerializedName("id")
	private String id;

	public String getType(){
		return type;
	}

	public String getId(){
		return id;
	}
}
