package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

/**
 * Sort orders a query can ask for; getValue is the $orderby parameter.
 */
public enum OrderBy {
    START_DATE("startEventDate"),
    START_DATE_DESCENDING("startEventDate desc"),
    SPORT_ORDER("sportOrder"),
    LEAGUE_ORDER("leagueOrder");

    private final String value;

    OrderBy(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
