package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.BaseUpdatesItem;

/**
 * One change in a leagues feed.
 */
public class UpdatesItem extends BaseUpdatesItem {
}
