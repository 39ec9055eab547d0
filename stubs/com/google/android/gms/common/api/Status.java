/*
 * Stand-in for the Play services Status (play-services-base, which no reachable registry serves):
 * the outcome of a call, as its status code.
 */
package com.google.android.gms.common.api;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
