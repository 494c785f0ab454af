/*
 * Names four kinds of counters: replies, likes, votes and registered.
 */
package com.ixretec.ixretec.util;

enum CountersUtil$CounterType {
    REPLIES,
    LIKES,
    VOTES,
    REGISTERED
}
