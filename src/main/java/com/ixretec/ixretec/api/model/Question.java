/*
 * Extends Message with survey and poll fields, both null by default, and inherits its id-only
 * equals and hashCode and its attachments change payload. areContentsEqual first requires both
 * sides to be Questions, then runs the Message field checks, and finally compares poll and survey.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Question extends Message {

    @SerializedName("survey")
    private Survey survey = null;

    @SerializedName("poll")
    private Poll poll = null;

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }


    /**
     * Nests the full Message output, indented, then prints several of the same fields again
     * together with poll; survey is not printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Question {\n");
        sb.append("    ").append(ModelFormat.toIndentedString(super.toString())).append("\n");

        sb.append("    replyCount: ").append(ModelFormat.toIndentedString(replyCount)).append("\n");
        sb.append("    lastEdit: ").append(ModelFormat.toIndentedString(lastEdit)).append("\n");
        sb.append("    content: ").append(ModelFormat.toIndentedString(content)).append("\n");
        sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(ModelFormat.toIndentedString(title)).append("\n");
        sb.append("    poll: ").append(ModelFormat.toIndentedString(poll)).append("\n");
        sb.append("    isInterested: ").append(ModelFormat.toIndentedString(isInterested)).append("\n");
        sb.append("    interestCount: ").append(ModelFormat.toIndentedString(interestCount)).append("\n");
        sb.append("    company: ").append(ModelFormat.toIndentedString(company)).append("\n");
        sb.append("    isPrivate: ").append(ModelFormat.toIndentedString(isPrivate)).append("\n");
        sb.append("    account: ").append(ModelFormat.toIndentedString(account)).append("\n");
        sb.append("    createdAt: ").append(ModelFormat.toIndentedString(createdAt)).append("\n");
        sb.append("    attachments: ").append(ModelFormat.toIndentedString(attachments)).append("\n");
        sb.append("    targets: ").append(ModelFormat.toIndentedString(targets)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Rejects any non-Question before the base checks, so from this side a Question never has
     * contents equal to a plain Message.
     */
    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof Question)) return false;
        if (!super.areContentsEqual(other)) return false;

        Question question = (Question) other;

        // Uses Poll.equals, which compares id, company, account, hasVoted and answers but not
        // latestVotes.
        if (this.poll != null ? !this.poll.equals(question.poll) : question.poll != null) return false;

        // Depends on Survey's own equals; null on both sides counts as equal.
        if (this.survey != null ? !this.survey.equals(question.survey) : question.survey != null) return false;
        return true;
    }
}
