/*
 * Holds a check status and the list of rules behind it, both fixed at construction; the list is
 * kept and handed out by reference, not copied.
 */
package com.alnonor.android.services.geocomply;

import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import java.util.ArrayList;

/**
 * The outcome of a location check, with the rules the location broke when it failed.
 */
public class GeoComplyEvent {

    public enum Status {
        SUCCESS,
        LOCATION_ERROR,
        LOCATION_DISABLED,
        NO_PERMISSIONS
    }

    private final Status status;
    /**
     * Holds whatever the creator passed, null included; nothing here checks it.
     */
    private final ArrayList<RulesInformation> rulesInformations;

    public GeoComplyEvent(Status status, ArrayList<RulesInformation> rulesInformations) {
        this.status = status;
        this.rulesInformations = rulesInformations;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<RulesInformation> getRulesInformations() {
        return rulesInformations;
    }
}
