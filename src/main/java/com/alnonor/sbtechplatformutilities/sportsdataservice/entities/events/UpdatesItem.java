package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.BaseUpdatesItem;
import com.google.gson.annotations.SerializedName;

/**
 * One change in an events feed, with the event as it now stands.
 */
public class UpdatesItem extends BaseUpdatesItem {

	@SerializedName("event")
	private EventsItem event;

	public EventsItem getEvent(){
		return event;
	}
}
