package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Answer implements Serializable {
    @SerializedName("index")
    private Integer index = null;

    @SerializedName("label")
    private String label = null;

    @SerializedName("vote_count")
    private Integer voteCount = null;

    @SerializedName("my_choice")
    private Boolean myChoice = null;

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Answer))
            return false;
        final Answer answer = (Answer) o;
        if (this.index != null ? !this.index.equals(answer.index) : answer.index != null)
            return false;
        if (this.label != null ? !this.label.equals(answer.label) : answer.label != null)
            return false;
        if (this.voteCount != null ? !this.voteCount.equals(answer.voteCount) : answer.voteCount != null)
            return false;
        //noinspection RedundantIfStatement
        if (this.myChoice != null ? !this.myChoice.equals(answer.myChoice) : answer.myChoice != null)
            return false;
        return true;
    }

    /**
     * Get myChoice
     *
     * @return myChoice
     **/
    public Boolean isMyChoice() {
        return myChoice;
    }

    /**
     * Get index
     *
     * @return index
     **/
    public Integer getIndex() {
        return index;
    }

    /**
     * Get label
     *
     * @return label
     **/
    public String getLabel() {
        return label;
    }

    /**
     * Get voteCount
     *
     * @return voteCount
     **/
    public Integer getVoteCount() {
        return voteCount;
    }

    /**
     * Sets the <code>myChoice</code> property value.
     * @param myChoice
     */
    public void setIsMyChoice(final Boolean myChoice) {
        this.myChoice = myChoice;
    }

    /**
     * Sets the <code>index</code> property value.
     * @param index
     */
    public void setIndex(final Integer index) {
        this.index = index;
    }

    /**
     * Sets the <code>label</code> property value.
     * @param label
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Sets the <code>voteCount</code> property value.
     * @param voteCount
     */
    public void setVoteCount(final Integer voteCount) {
        this.voteCount = voteCount;
    }
}
