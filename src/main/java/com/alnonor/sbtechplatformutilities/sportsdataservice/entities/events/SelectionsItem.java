package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

/**
 * Part of an event or market; no member of it is read.
 */
public class SelectionsItem {
}
