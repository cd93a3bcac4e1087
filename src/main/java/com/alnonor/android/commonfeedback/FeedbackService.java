package com.alnonor.android.commonfeedback;

import android.content.Context;

/**
 * The account screen's feedback entry. No feedback provider is built into this app, so there is
 * nothing to show or open.
 */
public class FeedbackService {

    public boolean isFeedbackProviderExist() {
        return false;
    }

    public int getUnreadMessagesCount() {
        return 0;
    }

    public void openMessageCenter(Context context) {
    }
}
