/*
 * Stand-in for retroauth's (com.andretietz.retroauth, not served here) Authenticated annotation:
 * marks a Retrofit method whose request needs the account's token; value holds the string resource
 * ids of the account type and the token type.
 */
package com.andretietz.retroauth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Authenticated {
    int[] value() default {};
}
