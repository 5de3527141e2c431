package app.loader;

import android.app.Notification;

public final class MessagingStyleMessageFactory {
    public static Notification.MessagingStyle.Message newMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
