/*
 * Starts and cancels an async video fetch whose result goes to a listener.
 */
package com.Zaltalin.TgApp;

public interface VideosFetcher {
    void fetchVideos(VirtualClassesResponseListener listener);
    void cancelFetch();
}
