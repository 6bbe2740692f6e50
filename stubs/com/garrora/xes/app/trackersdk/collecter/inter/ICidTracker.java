/* Stand-in for the tracking SDK's interface (see TrackAgent): a screen names its page id for the events it sends. */
package com.garrora.xes.app.trackersdk.collecter.inter;

public interface ICidTracker {
    String getCid();
}
