/*
 * Describes one bottom menu entry read by Gson: its title, icon, action type, target endpoint and
 * whether it shows only to logged-in users. There are no setters, so the values come only from the
 * JSON keys named in SerializedName.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BottomMenuItem {

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("type")
    private ButtonActionType type;

    @SerializedName("onlyLoggedIn")
    private boolean onlyLoggedIn;

    @SerializedName("action")
    private Endpoint action;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public ButtonActionType getType() {
        return type;
    }

    public boolean isOnlyLoggedIn() {
        return onlyLoggedIn;
    }

    public Endpoint getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) return false;
        if(o == this) return true;
        if(!(o instanceof BottomMenuItem)) return false;
        final BottomMenuItem other = (BottomMenuItem) o;
        // Compares all five fields, with Objects.equals letting either side be null; hashCode
        // hashes the same five fields, so equal items share a hash.
        return Objects.equals(other.title, this.title) &&
                Objects.equals(other.icon, this.icon) &&
                Objects.equals(other.type, this.type) &&
                Objects.equals(other.action, this.action) &&
                other.onlyLoggedIn == this.onlyLoggedIn;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, icon, type, action, onlyLoggedIn);
    }
}
