package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.BaseUpdatesItem;

/**
 * One change in a regions feed.
 */
public class UpdatesItem extends BaseUpdatesItem {
}
