/*
 * Holds a user's unread and total message counts, fixed at construction. Nothing checks that
 * unread is at most total or that either count is non-negative.
 */
package com.alnonor.android.entities;

/**
 * Message counts of the user's inbox.
 */
public class Inbox {

    private final int unread;
    private final int total;

    public Inbox(int unread, int total) {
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
