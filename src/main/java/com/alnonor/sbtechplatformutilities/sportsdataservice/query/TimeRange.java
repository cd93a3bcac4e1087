package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

/**
 * How far ahead of now the ordered date may lie; getValue is the timeRange parameter.
 */
public enum TimeRange {
    ONE_HOUR("1h"),
    ONE_DAY("1d"),
    ONE_WEEK("7d");

    private final String value;

    TimeRange(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
