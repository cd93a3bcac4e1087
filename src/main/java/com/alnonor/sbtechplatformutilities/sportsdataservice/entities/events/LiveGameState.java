package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

/**
 * Where a live game stands: a named part (such as "Half time"), or else the clock in seconds.
 */
public class LiveGameState {

	@SerializedName("gamePart")
	private String gamePart;

	@SerializedName("gameTime")
	private int gameTime;

	public String getGamePart(){
		return gamePart;
	}

	public int getGameTime(){
		return gameTime;
	}
}
