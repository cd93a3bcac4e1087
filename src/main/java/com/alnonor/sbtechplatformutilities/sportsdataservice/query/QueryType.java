/*
 * Lists the five kinds of sports data query: events, leagues, regions, markets and sports.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

public enum QueryType {
    TYPE_EVENTS,
    TYPE_LEAGUES,
    TYPE_REGIONS,
    TYPE_MARKETS,
    TYPE_SPORTS
}
