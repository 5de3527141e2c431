package app.loader;

import android.app.Notification;
import android.app.Person;

public final class NotificationPersonMessageFactory {
    public static Notification.MessagingStyle.Message newPersonMessage(CharSequence text, long timestamp, Person person) {
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }
}
