/*
 * Builds the query part of sports data request URLs. A caller creates a Builder for a QueryType,
 * sets paging, ordering, a time range and a filter, then calls build. build joins the parts that
 * were set into one string, URL-encodes it as a whole and wraps it in an immutable
 * SportsDataQuery. The Get*Operation classes append getQueryString to their request URLs.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SportsDataQuery {
    private static final String TAG = SportsDataQuery.class.getSimpleName();
    /**
     * Build URL-encodes this value before storing it, and all parts such as $top and $orderby
     * travel inside it as one value.
     */
    private final String queryString;

    private SportsDataQuery(String queryString){
        this.queryString = queryString;
    }

    /**
     * Adds the single parameter name in front, so "$top=10&$skip=20" is returned as
     * "query=%24top%3D10%26%24skip%3D20", because the inner = and & signs were already encoded.
     */
    public String getQueryString(){
        return "query="+queryString;
    }

    public static class Builder{
        /**
         * A value of 0 means the part was never set, and build leaves it out of the query.
         */
        private int top, skip;
        private OrderBy order;
        private TimeRange timeRange;
        private Filter filter;
        private QueryType queryType;


        /**
         * A null queryType makes the switch throw NullPointerException before the default branch
         * is reached.
         */
        public Builder(QueryType queryType){
            switch (queryType){
                case TYPE_EVENTS:
                case TYPE_LEAGUES:
                case TYPE_REGIONS:
                case TYPE_MARKETS:
                case TYPE_SPORTS:
                    this.queryType = queryType;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid [queryType], [queryType] must be one of QueryType");
            }
        }

        /**
         * Only values of 1 or more are accepted, because build treats 0 as not set.
         */
        public Builder setTop(int top){
            if (top <= 0){
                throw new IllegalArgumentException("[top] must be positive integer");
            }
            this.top = top;
            return this;
        }

        /**
         * Zero is rejected here as well, so a $skip=0 part can never be produced.
         */
        public Builder setSkip(int skip){
            if (skip <= 0){
                throw new IllegalArgumentException("[skip] must be positive integer");
            }
            this.skip = skip;
            return this;
        }

        /**
         * The scan finds a match only for a real OrderBy constant. A null order matches nothing,
         * so it throws.
         */
        public Builder setOrder(OrderBy order){
            boolean isValid = false;
            for (OrderBy value : OrderBy.values()) {
                if (value.equals(order)){
                    isValid = true;
                    break;
                }
            }
            if (!isValid){
                throw new IllegalArgumentException("invalid [order], please use one of OrderBy's elements");
            }
            this.order = order;
            return this;
        }

        /**
         * Uses the same scan as setOrder. Build also demands an order whenever a time range is
         * set.
         */
        public Builder setTimeRange(TimeRange timeRange){
            boolean isValid = false;
            for (TimeRange value : TimeRange.values()) {
                if (value.equals(timeRange)){
                    isValid = true;
                    break;
                }
            }
            if (!isValid){
                throw new IllegalArgumentException("invalid [order], please use one of OrderBy's elements");
            }
            this.timeRange = timeRange;
            return this;
        }

        /**
         * Replaces any earlier filter instead of combining with it. A filter whose string is null
         * is rejected.
         */
        public Builder addFilter(Filter filter){
            if (filter == null || filter.getFilterString() == null){
                throw new IllegalArgumentException("Invalid [filter] value");
            }
            this.filter = filter;
            return this;
        }

        /**
         * Parts are appended in a fixed order: filter, top, skip, orderby, timeRange. Each part is
         * followed by an & sign.
         */
        public SportsDataQuery build(){
            StringBuilder queryBuilder = new StringBuilder();
            switch (queryType){
                case TYPE_EVENTS:
                case TYPE_LEAGUES:
                case TYPE_REGIONS:
                case TYPE_MARKETS:
                case TYPE_SPORTS:
                    // A filter alone does not pass this check. At least one of top, skip, order or
                    // time range must be set.
                    if (top == 0 && skip == 0 && order == null && timeRange == null){
                        throw new IllegalStateException("SportsDataQuery can not be created if you don't specify at least one of the queries");
                    }

                    if (filter != null){
                        queryBuilder.append("$filter=").append(filter.getFilterString()).append("&");
                    }
                    if (top != 0){
                        queryBuilder.append("$top=").append(top).append("&");
                    }
                    if (skip != 0){
                        queryBuilder.append("$skip=").append(skip).append("&");
                    }
                    if (order != null){
                        queryBuilder.append("$orderby=").append(order.getValue()).append("&");
                    }
                    if (timeRange != null){
                        // The check sits here, not in the setter, so setOrder and setTimeRange may
                        // be called in either order.
                        if (order == null){
                            throw new IllegalArgumentException("Can not specify [timeRange] without specifying [order]");
                        }
                        queryBuilder.append("timeRange=").append(timeRange.getValue()).append("&");
                    }
                    // Removes the & sign left after the last part, so "$top=10&" becomes
                    // "$top=10".
                    int index = queryBuilder.lastIndexOf("&");
                    if (index != -1){
                        queryBuilder.deleteCharAt(index);
                    }
                    SportsDataQuery query = null;
                    try {
                        // Encodes the whole joined string as one form value, so $, = and & become
                        // %24, %3D and %26.
                        query = new SportsDataQuery(URLEncoder.encode(queryBuilder.toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG,e.getMessage());
                    }
                    return query;
                default:
                    throw new IllegalArgumentException("Invalid [queryType], [queryType] must be one of QueryType");
            }
        }
    }
}
