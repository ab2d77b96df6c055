// Stand-in for JPush's alias/tag operation result (cn.jpush.android.api.JPushMessage), with the field the app's receiver reads.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
}
