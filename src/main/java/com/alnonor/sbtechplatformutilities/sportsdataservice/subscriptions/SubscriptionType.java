/*
 * Lists the five live feeds a subscription can follow, one for each entity kind.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions;

public enum SubscriptionType {
    Events,
    Sports,
    Leagues,
    Markets,
    Regions
}
