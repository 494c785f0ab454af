/*
 * Stand-in for retroauth's (com.andretietz.retroauth, not served here) AuthenticationCanceledException:
 * thrown when the user cancels the log-in that an authenticated request asked for.
 */
package com.andretietz.retroauth;

public class AuthenticationCanceledException extends Exception {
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
