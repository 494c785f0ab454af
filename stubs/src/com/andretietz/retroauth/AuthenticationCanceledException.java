/*
 * Stand-in for retroauth's (com.andretietz.retroauth, not served here) AuthenticationCanceledException:
 * thrown when the user cancels the log-in that an authenticated request asked for. An IOException, so
 * that OkHttp hands it to the call's caller (or its callback) like any failed request.
 */
package com.andretietz.retroauth;

import java.io.IOException;

public class AuthenticationCanceledException extends IOException {
    public AuthenticationCanceledException() {
        super();
    }

    public AuthenticationCanceledException(String message) {
        super(message);
    }

    public AuthenticationCanceledException(Throwable cause) {
        super(cause);
    }
}
