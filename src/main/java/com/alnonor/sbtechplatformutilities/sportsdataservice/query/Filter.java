package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

/**
 * A $filter expression, such as "sportId eq '1' and isLive eq true".
 */
public class Filter {

    private final String filterString;

    public Filter(String filterString) {
        this.filterString = filterString;
    }

    public String getFilterString() {
        return filterString;
    }
}
