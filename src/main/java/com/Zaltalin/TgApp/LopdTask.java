/*
 * Contract for posting the member's LOPD acceptance and for cancelling that post.
 */
package com.Zaltalin.TgApp;

public interface LopdTask
{
    void postAcceptLopd(AcceptLopdCallback callback);
    void cancelRequests();
}
