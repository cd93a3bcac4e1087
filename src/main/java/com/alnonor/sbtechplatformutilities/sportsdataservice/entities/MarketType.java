package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

/**
 * The type of a market; no member of it is read.
 */
public class MarketType {
}
