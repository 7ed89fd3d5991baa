// Stand-in for RemoteMessage of Firebase messaging (firebase-messaging; served only
// AndroidX-based): a push message, read from the extras "title", "body" and "color" (a colour
// string such as "#ff0000") of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        if (data.getString("title") == null && data.getString("body") == null) {
            return null;
        }
        return new Notification(data.getString("title"), data.getString("body"), data.getString("color"));
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String color;

        Notification(String title, String body, String color) {
            this.title = title;
            this.body = body;
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getColor() {
            return color;
        }
    }
}
