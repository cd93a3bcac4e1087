package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Rows of the account screen's menu: an Action opens its endpoint, a List groups further rows.
 */
public class AccountMenu {

    /**
     * Any row. Concrete, so that Gson can build the entries before they are sorted into kinds.
     */
    public static class AbstractItem {

        @SerializedName("title")
        private String title;

        @SerializedName("icon")
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Action extends AbstractItem {

        @SerializedName("action")
        private Endpoint action;

        public Endpoint getAction() {
            return action == null ? new Endpoint() : action;
        }
    }

    public static class List extends AbstractItem {

        @SerializedName("items")
        private java.util.List<AbstractItem> items = new ArrayList<>();

        public java.util.List<AbstractItem> getItems() {
            return items;
        }
    }
}
