package com.alnonor.android.commonfeedback;

import android.content.Context;

import com.apptentive.android.sdk.Apptentive;

/**
 * The account screen's feedback entry, through the feedback SDK that the flavor registers.
 */
public class FeedbackService {

    public boolean isFeedbackProviderExist() {
        return Apptentive.isApptentiveRegistered();
    }

    public int getUnreadMessagesCount() {
        return Apptentive.getUnreadMessageCount();
    }

    public void openMessageCenter(Context context) {
        Apptentive.showMessageCenter(context);
    }
}
