/*
 * Gson model of one price written in six odds formats, each read from the JSON key of the same
 * name. It has plain getters and setters plus a toString for logging.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Every format is kept as a String, so values arrive exactly as the server formatted them, with no
 * numeric parsing or rounding. A key missing from the JSON leaves its field null.
 */
public class DisplayOdds {

	@SerializedName("indo")
	private String indo;

	@SerializedName("hk")
	private String hk;

	@SerializedName("fractional")
	private String fractional;

	@SerializedName("american")
	private String american;

	@SerializedName("decimal")
	private String decimal;

	@SerializedName("malay")
	private String malay;

	public void setIndo(String indo){
		this.indo = indo;
	}

	public String getIndo(){
		return indo;
	}

	public void setHk(String hk){
		this.hk = hk;
	}

	public String getHk(){
		return hk;
	}

	public void setFractional(String fractional){
		this.fractional = fractional;
	}

	public String getFractional(){
		return fractional;
	}

	public void setAmerican(String american){
		this.american = american;
	}

	public String getAmerican(){
		return american;
	}

	public void setDecimal(String decimal){
		this.decimal = decimal;
	}

	public String getDecimal(){
		return decimal;
	}

	public void setMalay(String malay){
		this.malay = malay;
	}

	public String getMalay(){
		return malay;
	}

	/**
	 * Puts each value in single quotes, so a null field shows as 'null' rather than being left
	 * out.
	 */
	@Override
 	public String toString(){
		return 
			"DisplayOdds{" + 
			"indo = '" + indo + '\'' + 
			",hk = '" + hk + '\'' + 
			",fractional = '" + fractional + '\'' + 
			",american = '" + american + '\'' + 
			",decimal = '" + decimal + '\'' + 
			",malay = '" + malay + '\'' + 
			"}";
		}
}
