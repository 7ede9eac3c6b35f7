/*
 * Contract for sending the cancel-assistant request and dropping pending ones.
 */
package com.Zaltalin.TgApp;

public interface CancelInductionAssistantApi
{
    void cancelRequests();

    void cancelInductionAssistant(CancelInductionAssistantListener listener);
}
