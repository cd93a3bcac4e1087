package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A place on the site: a path or URL to open, or else a script to run in the page. Getters give ""
 * for what is not set.
 */
public class Endpoint implements Serializable {

    @SerializedName("href")
    private String href;

    @SerializedName("jsAction")
    private String jsAction;

    public Endpoint() {
    }

    public Endpoint(String href, String jsAction) {
        this.href = href;
        this.jsAction = jsAction;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public String getJsAction() {
        return jsAction == null ? "" : jsAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Endpoint)) return false;
        Endpoint other = (Endpoint) o;
        return getHref().equals(other.getHref()) && getJsAction().equals(other.getJsAction());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getHref(), getJsAction());
    }
}
