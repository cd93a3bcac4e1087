package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.BaseUpdatesItem;

/**
 * One change in a sports feed.
 */
public class UpdatesItem extends BaseUpdatesItem {
}
