/*
 * Represents a poll with its answers and latest votes as a Gson-mapped, Serializable bean. Its
 * equals compares every field except latestVotes, and toString formats its fields through
 * ModelFormat.toIndentedString.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Poll implements Serializable {
    @SerializedName("id")
    private String id = null;

    @SerializedName("company")
    private Company company = null;

    @SerializedName("account")
    private Account account = null;

    @SerializedName("has_voted")
    private Boolean hasVoted = null;

    /**
     * Starts as an empty list, so a poll built without data still has answers to iterate;
     * setAnswers can replace it with null.
     */
    @SerializedName("answers")
    private List<Answer> answers = new ArrayList<Answer>();

    /**
     * Not part of equals or toString, so two polls that differ only in latest votes are equal.
     */
    @SerializedName("latest_votes")
    private List<Vote> latestVotes = new ArrayList<Vote>();

    public List<Vote> getLatestVotes() {
        return latestVotes;
    }

    public void setLatestVotes(List<Vote> latestVotes) {
        this.latestVotes = latestVotes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }


    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Boolean getHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(Boolean hasVoted) {
        this.hasVoted = hasVoted;
    }


    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }


    /**
     * Compares id, company, account, hasVoted and answers in that order, with null on both sides
     * counting as equal for each; the answers lists must match element by element in order.
     * Question.areContentsEqual relies on this method to detect poll changes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Poll)) return false;

        Poll poll = (Poll) o;

        if (id != null ? !id.equals(poll.id) : poll.id != null) return false;
        if (company != null ? !company.equals(poll.company) : poll.company != null) return false;
        if (account != null ? !account.equals(poll.account) : poll.account != null) return false;
        if (hasVoted != null ? !hasVoted.equals(poll.hasVoted) : poll.hasVoted != null) return false;
        return answers != null ? answers.equals(poll.answers) : poll.answers == null;
    }

    /**
     * Prints id, company, account, hasVoted and answers, each after its own label.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Poll {\n");

        sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
        sb.append("    company: ").append(ModelFormat.toIndentedString(company)).append("\n");
        sb.append("    account: ").append(ModelFormat.toIndentedString(account)).append("\n");
        sb.append("    hasVoted: ").append(ModelFormat.toIndentedString(hasVoted)).append("\n");
        sb.append("    answers: ").append(ModelFormat.toIndentedString(answers)).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
