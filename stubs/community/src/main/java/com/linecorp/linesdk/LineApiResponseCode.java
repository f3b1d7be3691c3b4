package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's result codes (the LINE SDK is not served by any registry).
 */
public enum LineApiResponseCode {
    SUCCESS, CANCEL, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR, AUTHENTICATION_AGENT_ERROR
}
