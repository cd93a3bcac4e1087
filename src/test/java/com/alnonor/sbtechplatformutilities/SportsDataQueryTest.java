/*
 * Checks SportsDataQuery.Builder from outside: the exact text of a finished query, and which
 * settings are refused. Results are read only through getQueryString and thrown exceptions.
 */
package com.alnonor.sbtechplatformutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Filter;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.OrderBy;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.QueryType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.TimeRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** How a query is written and which queries are refused. */
@RunWith(RobolectricTestRunner.class)
public class SportsDataQueryTest {

    @Test
    public void parametersAreWrittenInFixedOrderAndEncodedAsOneValue() throws Exception {
        // The setters are called in a different order from the expected output, so the test shows
        // that the builder fixes the parameter order and call order does not.
        String query = new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                .setTimeRange(TimeRange.ONE_DAY)
                .setOrder(OrderBy.START_DATE)
                .setSkip(2)
                .setTop(10)
                .addFilter(new Filter("isLive eq true"))
                .build().getQueryString();
        // The first six characters must be the literal query=; everything after them is compared
        // only once URL-decoded, so it is checked as one encoded value.
        assertEquals("query=", query.substring(0, 6));
        assertEquals("$filter=isLive eq true&$top=10&$skip=2&$orderby=startEventDate&timeRange=1d",
                URLDecoder.decode(query.substring(6), "UTF-8"));
    }

    @Test
    public void incompleteQueriesAreRefused() {
        // A filter alone on a sports query is refused when build runs, with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new SportsDataQuery.Builder(QueryType.TYPE_SPORTS).addFilter(new Filter("id eq '1'")).build());
        // A time range alone on a sports query is also refused at build time, but with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new SportsDataQuery.Builder(QueryType.TYPE_SPORTS).setTimeRange(TimeRange.ONE_DAY).build());
        // A top of zero and a null filter string are refused by the setters themselves, before
        // build is ever reached.
        assertThrows(IllegalArgumentException.class, () -> new SportsDataQuery.Builder(QueryType.TYPE_SPORTS).setTop(0));
        assertThrows(IllegalArgumentException.class, () -> new SportsDataQuery.Builder(QueryType.TYPE_SPORTS).addFilter(new Filter(null)));
    }
}
