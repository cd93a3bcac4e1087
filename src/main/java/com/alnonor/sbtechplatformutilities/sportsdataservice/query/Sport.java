package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

/**
 * Sports whose scores the app shows in their own way, by sportId.
 */
public enum Sport {
    TENNIS(6),
    TABLE_TENNIS(63);

    private final int id;

    Sport(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
