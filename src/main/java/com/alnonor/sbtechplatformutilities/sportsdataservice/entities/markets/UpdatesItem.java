package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.BaseUpdatesItem;

/**
 * One change in a markets feed.
 */
public class UpdatesItem extends BaseUpdatesItem {
}
