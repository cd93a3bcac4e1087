/*
 * Gson reads unread and total from keys of the same names. Since there is no empty constructor,
 * Gson creates instances without running this one, so missing keys leave zero.
 */
package com.alnonor.sbtechplatformutilities.inboxservice.model;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

/**
 * Unread and total message counts of a user's inbox.
 */
public class InboxResponse extends BaseResponseObject {

    @SerializedName("unread")
    private int unread;

    @SerializedName("total")
    private int total;

    public InboxResponse(int unread, int total) {
        this.unread = unread;
        this.total = total;
    }

    public int getUnread() {
        return unread;
    }

    public int getTotal() {
        return total;
    }
}
