/*
 * Holds eleven values about a user, all final and set once by the constructor; getId is the only
 * accessor.
 */
package com.alnonor.commonanalytic.entities;

/**
 * What analytics learns of a logged-in user.
 */
public class AnalyticUserInfo {

    private final String id;
    private final String firstName;
    private final String email;
    private final double total;
    private final double sportsReal;
    private final double sportsBonus;
    private final double casinoReal;
    private final double casinoBonus;
    private final int freeBets;
    private final boolean selfExcluded;
    private final boolean timeouted;

    /**
     * Five doubles come in a row (total, sportsReal, sportsBonus, casinoReal, casinoBonus) and two
     * booleans close the list. Swapping two arguments of the same type still compiles and stores
     * them in the wrong fields, so keep the argument order exactly.
     */
    public AnalyticUserInfo(String id, String firstName, String email, double total, double sportsReal, double sportsBonus,
                            double casinoReal, double casinoBonus, int freeBets, boolean selfExcluded, boolean timeouted) {
        this.id = id;
        this.firstName = firstName;
        this.email = email;
        this.total = total;
        this.sportsReal = sportsReal;
        this.sportsBonus = sportsBonus;
        this.casinoReal = casinoReal;
        this.casinoBonus = casinoBonus;
        this.freeBets = freeBets;
        this.selfExcluded = selfExcluded;
        this.timeouted = timeouted;
    }

    public String getId() {
        return id;
    }
}
