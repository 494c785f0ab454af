/*
 * Stand-in for retroauth's (com.andretietz.retroauth, not served here) authenticating part: what the app
 * hands to the CredentialInterceptor. ownerAndType is the value of the method's @Authenticated: the string
 * resource ids of the account type and the token type (empty: the app's default ones).
 */
package com.andretietz.retroauth;

import java.io.IOException;

import okhttp3.Request;

public interface CredentialProvider {
    /** The token to send; throws AuthenticationCanceledException when there is no account (after asking for a log-in). */
    String getCredential(int[] ownerAndType) throws IOException;

    /** A new token after the server refused the given one, or null when there is none. */
    String refreshCredential(int[] ownerAndType, String refused) throws IOException;

    /** The request carrying the token. */
    Request authenticateRequest(Request request, String credential);
}
