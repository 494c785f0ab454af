package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k4.Texts;

import od.JsonName;

public class DynamicSupply extends Message {
    @JsonName("start_date")
    private Date startDate = null;

    @JsonName("end_date")
    private Date endDate = null;

    @JsonName("tags")
    private List<String> tags = new ArrayList<>();

    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof DynamicSupply)) return false;
        if (!super.areContentsEqual(other)) return false;

        DynamicSupply otherDS = (DynamicSupply) other;

        if (endDate != null ? !endDate.equals(otherDS.endDate) : otherDS.endDate != null) return false;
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

    @Override
    public String toString() {
        return "class DynamicSupply {\n" +
                "    " + Texts.describe(super.toString()) + "\n" +
                "    replyCount: " + Texts.describe(replyCount) + "\n" +
                "    lastEdit: " + Texts.describe(lastEdit) + "\n" +
                "    content: " + Texts.describe(content) + "\n" +
                "    id: " + Texts.describe(id) + "\n" +
                "    endDate: " + Texts.describe(endDate) + "\n" +
                "    title: " + Texts.describe(title) + "\n" +
                "    isInterested: " + Texts.describe(isInterested) + "\n" +
                "    interestCount: " + Texts.describe(interestCount) + "\n" +
                "    company: " + Texts.describe(company) + "\n" +
                "    isPrivate: " + Texts.describe(isPrivate) + "\n" +
                "    account: " + Texts.describe(account) + "\n" +
                "    createdAt: " + Texts.describe(createdAt) + "\n" +
                "    attachments: " + Texts.describe(attachments) + "\n" +
                "    targets: " + Texts.describe(targets) + "\n" +
                "    tags: " + Texts.describe(tags) + "\n" +
                "}";
    }
}
