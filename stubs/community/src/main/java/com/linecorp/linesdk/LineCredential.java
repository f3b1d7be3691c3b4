package com.linecorp.linesdk;

/**
 * Stand-in for the credential of a LINE login: its access token.
 */
public class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
