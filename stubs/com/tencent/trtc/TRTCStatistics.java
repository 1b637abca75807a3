/* Stand-in for the TRTC real-time video SDK (not served): statistics type, never delivered. */
package com.tencent.trtc;

public class TRTCStatistics {}
