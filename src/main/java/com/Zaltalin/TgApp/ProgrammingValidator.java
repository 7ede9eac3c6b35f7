package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Sends a validation body for an assigned id and cancels pending sends.
 */
public interface ProgrammingValidator {
    void validate(ProgrammingValidatorCallback callback, int idAsignada, JSONObject body);

    void cancelRequests();
}
