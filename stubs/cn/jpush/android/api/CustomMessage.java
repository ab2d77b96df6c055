// Stand-in for JPush's in-app custom message (cn.jpush.android.api.CustomMessage): the app's receiver only hands it to super.
package cn.jpush.android.api;

public class CustomMessage {
}
