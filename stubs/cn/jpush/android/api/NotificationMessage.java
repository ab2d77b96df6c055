// Stand-in for JPush's notification (cn.jpush.android.api.NotificationMessage), with the extras JSON the app's receiver reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
