// Stand-in for the Apptentive feedback SDK, which no registry here serves: its feedback service is
// not rebuilt. Once registered it holds the messages that the host gives it (receiveMessage, as a
// reply from the service would arrive), counts the unread ones, and its message center is a screen
// that lists them; opening it marks them read.
package com.apptentive.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Apptentive {

    private static boolean registered;
    private static final List<String> messages = new ArrayList<>();
    private static int unreadMessages;

    public static void register(Application application) {
        registered = true;
    }

    public static boolean isApptentiveRegistered() {
        return registered;
    }

    public static int getUnreadMessageCount() {
        return unreadMessages;
    }

    public static boolean showMessageCenter(Context context) {
        if (!registered) {
            return false;
        }
        unreadMessages = 0;
        context.startActivity(new Intent(context, MessageCenterActivity.class));
        return true;
    }

    /** The host: a message from the service arrives, unread. */
    public static void receiveMessage(String text) {
        messages.add(text);
        unreadMessages++;
    }

    public static class MessageCenterActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView list = new TextView(this);
            list.setPadding(32, 32, 32, 32);
            list.setText("Message Center\n\n" + TextUtils.join("\n\n", messages));
            setContentView(list);
        }
    }
}
