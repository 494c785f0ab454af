/*
 * Extends Message with start and end dates held as Date and a list of tags, all bound from JSON by
 * Gson. areContentsEqual adds checks for endDate and tags after the parent's check. toString wraps
 * the parent's output and then lists inherited and own fields.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class DynamicSupply extends Message {
    /**
     * Declared as Date here, unlike the string start_date in CompleteMessage.
     */
    @SerializedName("start_date")
    private Date startDate = null;

    @SerializedName("end_date")
    private Date endDate = null;

    /**
     * Starts empty, so a missing tags key gives an empty list rather than null.
     */
    @SerializedName("tags")
    private List<String> tags = new ArrayList<>();

    /**
     * Runs the parent's content check first. It then compares endDate and tags, with a pair of
     * nulls counting as a match. startDate is not compared.
     */
    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof DynamicSupply)) return false;
        if (!super.areContentsEqual(other)) return false;

        DynamicSupply otherDS = (DynamicSupply) other;

        if (endDate != null ? !endDate.equals(otherDS.endDate) : otherDS.endDate != null) return false;
        // Tags are compared with List.equals, so order matters: ["a","b"] does not equal
        // ["b","a"].
        return !(tags != null ? !tags.equals(otherDS.tags) : otherDS.tags != null);
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Prints the parent's toString indented under the header. It then prints inherited fields such
     * as replyCount, title and account, plus endDate and tags, each through
     * ModelFormat.toIndentedString. startDate is not printed.
     */
    @Override
    public String toString() {
        return "class DynamicSupply {\n" +
                "    " + ModelFormat.toIndentedString(super.toString()) + "\n" +
                "    replyCount: " + ModelFormat.toIndentedString(replyCount) + "\n" +
                "    lastEdit: " + ModelFormat.toIndentedString(lastEdit) + "\n" +
                "    content: " + ModelFormat.toIndentedString(content) + "\n" +
                "    id: " + ModelFormat.toIndentedString(id) + "\n" +
                "    endDate: " + ModelFormat.toIndentedString(endDate) + "\n" +
                "    title: " + ModelFormat.toIndentedString(title) + "\n" +
                "    isInterested: " + ModelFormat.toIndentedString(isInterested) + "\n" +
                "    interestCount: " + ModelFormat.toIndentedString(interestCount) + "\n" +
                "    company: " + ModelFormat.toIndentedString(company) + "\n" +
                "    isPrivate: " + ModelFormat.toIndentedString(isPrivate) + "\n" +
                "    account: " + ModelFormat.toIndentedString(account) + "\n" +
                "    createdAt: " + ModelFormat.toIndentedString(createdAt) + "\n" +
                "    attachments: " + ModelFormat.toIndentedString(attachments) + "\n" +
                "    targets: " + ModelFormat.toIndentedString(targets) + "\n" +
                "    tags: " + ModelFormat.toIndentedString(tags) + "\n" +
                "}";
    }
}
