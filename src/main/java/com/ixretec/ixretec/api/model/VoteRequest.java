/*
 * Carries one nullable Integer choice behind a getter and setter; the class is Serializable.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

public class VoteRequest implements Serializable {
    private Integer choice;

    public Integer getChoice() {
        return choice;
    }

    public void setChoice(Integer choice) {
        this.choice = choice;
    }

}
