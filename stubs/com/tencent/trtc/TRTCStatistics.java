// Stand-in for TRTC's connection statistics (com.tencent.trtc.TRTCStatistics), with the fields the app shows.
package com.tencent.trtc;

public class TRTCStatistics {
    /** Round trip to the server, in ms. */
    public int rtt;
    /** Round trip to the gateway, in ms. */
    public int gatewayRtt;
    /** Upstream and downstream loss, in percent. */
    public int upLoss;
    public int downLoss;
}
