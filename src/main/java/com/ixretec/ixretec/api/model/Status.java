/*
 * A wrapper for an issue status that Gson writes as a single "status" field; for example, CLOSED
 * becomes {"status":"closed"}.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The status of an issue, as sent to change it.
 */
public class Status implements Serializable {

    @SerializedName("status")
    private StatusEnum status = null;

    public enum StatusEnum {
        @SerializedName("open")
        OPEN("open"),

        @SerializedName("pending")
        PENDING("pending"),

        @SerializedName("closed")
        CLOSED("closed");

        private final String value;

        StatusEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the lowercase value through StatusEnum.toString, or null when the status is
        // unset.
        return "class Status {\n" +
                "    status: " + status + "\n" +
                "}";
    }
}
