/*
 * Models a feed message as a Gson-mapped, Serializable bean whose fields take snake_case JSON keys
 * through SerializedName. Identity is the id alone: equals, hashCode and areIdsEqual all compare
 * or hash only id. areContentsEqual compares a wider set of fields to tell an unchanged item from
 * an edited one. getChangePayload reports UPDATE_ATTACHMENTS whenever the attachments lists
 * differ. Fields are protected, so the Question subclass reads them directly in its own toString
 * and comparison.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;
import com.ixretec.ixretec.api.utils.ContentComparableChanges;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Message implements Serializable, ContentComparableChanges {

    @SerializedName("msg_type")
    protected MsgTypeEnum msgType = null;
    @SerializedName("id")
    protected String id = null;

    @SerializedName("in_group_id")
    protected String inGroupId = null;

    @SerializedName("channel_id")
    protected String channelId = null;

    @SerializedName("channel")
    protected Channel channel = null;

    @SerializedName("score")
    protected Integer score = null;

    @SerializedName("created_at")
    protected Date createdAt = null;
    @SerializedName("last_edit")
    protected Date lastEdit = null;
    @SerializedName("title")
    protected String title = null;
    @SerializedName("content")
    protected String content = null;
    @SerializedName("company")
    protected Company company = null;
    @SerializedName("account")
    protected Account account = null;
    @SerializedName("is_private")
    protected Boolean isPrivate = null;
    @SerializedName("reply_count")
    protected Integer replyCount = null;
    @SerializedName("interest_count")
    protected Integer interestCount = null;
    @SerializedName("is_interested")
    protected Boolean isInterested = null;
    @SerializedName("is_following")
    protected Boolean isFollowing = null;
    @SerializedName("has_replied")
    protected Boolean hasReplied = null;
    /**
     * Starts as an empty list, not null, so callers can iterate or add before any data arrives;
     * setAttachments(null) can still make it null.
     */
    @SerializedName("attachments")
    protected List<File> attachments = new ArrayList<File>();

    @SerializedName("embeds")
    protected List<EmbedItem> embeds = new ArrayList<EmbedItem>();

    /**
     * Only its id is compared in areContentsEqual, so other changes inside the QuickList do not
     * count as a content change.
     */
    @SerializedName("targets")
    protected QuickList targets = null;
    /**
     * Neither latestReplies nor latestInterested is part of areContentsEqual, so a change in them
     * alone leaves two messages content-equal.
     */
    @SerializedName("latest_replies")
    protected List<Reply> latestReplies = new ArrayList<Reply>();
    @SerializedName("latest_interested")
    protected List<Interest> latestInterested = new ArrayList<Interest>();
    /**
     * Defaults to false rather than null, unlike the other Boolean flags, so it reads false when
     * the JSON has no in_my_timeline key.
     */
    @SerializedName("in_my_timeline")
    protected Boolean inMyTimeline = false;

    @SerializedName("is_replies_disabled")
    protected Boolean repliesDisabled = false;

    /**
     * Defaults to PUBLISHED, so a message built locally or received without publish_status reads
     * as published.
     */
    @SerializedName("publish_status")
    protected PublishStatus publishStatus = PublishStatus.PUBLISHED;

    /**
     * These accessors sit above the scheduledAt field they expose; scheduledAt, like
     * publishStatus, is not compared in areContentsEqual.
     */
    public Date getScheduledAt() {
        return scheduledAt;
    }

    public void setScheduledAt(Date scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    @SerializedName("scheduled_at")
    protected Date scheduledAt = null;
    @SerializedName("permissions")
    protected List<String> permissions = null;

    /**
     * Payload value that getChangePayload returns when the attachments lists differ; it is the
     * only payload this class produces.
     */
    public static final int UPDATE_ATTACHMENTS = 0;

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getInGroupId() {
        return inGroupId;
    }

    public void setInGroupId(String inGroupId) {
        this.inGroupId = inGroupId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(Date lastEdit) {
        this.lastEdit = lastEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Boolean getInMyTimeline() {
        return inMyTimeline;
    }

    public void setInMyTimeline(Boolean inMyTimeline) {
        this.inMyTimeline = inMyTimeline;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public Boolean getRepliesDisabled() {
        return repliesDisabled;
    }

    public void setRepliesDisabled(Boolean repliesDisabled) {
        this.repliesDisabled = repliesDisabled;
    }


    public Integer getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(Integer interestCount) {
        this.interestCount = interestCount;
    }

    public Boolean getIsInterested() {
        return isInterested;
    }

    public void setIsInterested(Boolean isInterested) {
        this.isInterested = isInterested;
    }

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public Boolean getHasReplied() {
        return hasReplied;
    }

    public void setHasReplied(Boolean hasReplied) {
        this.hasReplied = hasReplied;
    }

    public List<File> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<File> attachments) {
        this.attachments = attachments;
    }

    public List<EmbedItem> getEmbeds() {
        return embeds;
    }

    public void setEmbeds(List<EmbedItem> embeds) {
        this.embeds = embeds;
    }

    public QuickList getTargets() {
        return targets;
    }

    public void setTargets(QuickList targets) {
        this.targets = targets;
    }


    public List<Reply> getLatestReplies() {
        return latestReplies;
    }

    public void setLatestReplies(List<Reply> latestReplies) {
        this.latestReplies = latestReplies;
    }

    public List<Interest> getLatestInterested() {
        return latestInterested;
    }

    public void setLatestInterested(List<Interest> latestInterested) {
        this.latestInterested = latestInterested;
    }


    public PublishStatus getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(PublishStatus publishStatus) {
        this.publishStatus = publishStatus;
    }


    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }


    /**
     * Equality rests on id alone: two messages with the same id are equal even if every other
     * field differs, and two messages with null ids are equal. The instanceof check lets a
     * Question equal a Message with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;

        Message message = (Message) o;

        return id != null ? id.equals(message.id) : message.id == null;
    }

    /**
     * Matches equals by hashing only id, with 0 for a null id, so equal messages share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Prints a fixed set of fields, each through ModelFormat.toIndentedString; channel, embeds,
     * publishStatus and several others do not appear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Message {\n");

        sb.append("    msgType: ").append(ModelFormat.toIndentedString(msgType)).append("\n");
        sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
        sb.append("    createdAt: ").append(ModelFormat.toIndentedString(createdAt)).append("\n");
        sb.append("    lastEdit: ").append(ModelFormat.toIndentedString(lastEdit)).append("\n");
        sb.append("    title: ").append(ModelFormat.toIndentedString(title)).append("\n");
        sb.append("    content: ").append(ModelFormat.toIndentedString(content)).append("\n");
        sb.append("    company: ").append(ModelFormat.toIndentedString(company)).append("\n");
        sb.append("    account: ").append(ModelFormat.toIndentedString(account)).append("\n");
        sb.append("    isPrivate: ").append(ModelFormat.toIndentedString(isPrivate)).append("\n");
        sb.append("    replyCount: ").append(ModelFormat.toIndentedString(replyCount)).append("\n");
        sb.append("    interestCount: ").append(ModelFormat.toIndentedString(interestCount)).append("\n");
        sb.append("    isInterested: ").append(ModelFormat.toIndentedString(isInterested)).append("\n");
        sb.append("    hasReplied: ").append(ModelFormat.toIndentedString(hasReplied)).append("\n");
        sb.append("    attachments: ").append(ModelFormat.toIndentedString(attachments)).append("\n");
        sb.append("    targets: ").append(ModelFormat.toIndentedString(targets)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Checks fields in order and returns false at the first difference; for each field, null on
     * both sides counts as equal. channelId, channel, score, company, account, isFollowing,
     * latestReplies, latestInterested, inMyTimeline, repliesDisabled, publishStatus and
     * scheduledAt are not compared.
     */
    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof Message)) return false;

        Message message = (Message) other;

        // Reference comparison, so the two msgType values match only when they are the same
        // instance.
        if (this.msgType != message.msgType) return false;
        if (this.id != null ? !this.id.equals(message.id) : message.id != null) return false;
        if (this.inGroupId != null ? !this.inGroupId.equals(message.inGroupId) : message.inGroupId != null)
            return false;
        if (this.createdAt != null ? !this.createdAt.equals(message.createdAt) : message.createdAt != null)
            return false;
        if (this.lastEdit != null ? !this.lastEdit.equals(message.lastEdit) : message.lastEdit != null) return false;
        if (this.title != null ? !this.title.equals(message.title) : message.title != null) return false;
        if (this.content != null ? !this.content.equals(message.content) : message.content != null) return false;
        if (this.isPrivate != null ? !this.isPrivate.equals(message.isPrivate) : message.isPrivate != null)
            return false;
        if (this.replyCount != null ? !this.replyCount.equals(message.replyCount) : message.replyCount != null)
            return false;
        if (this.interestCount != null ? !this.interestCount.equals(message.interestCount) : message.interestCount != null)
            return false;
        if (this.isInterested != null ? !this.isInterested.equals(message.isInterested) : message.isInterested != null)
            return false;
        if (this.hasReplied != null ? !this.hasReplied.equals(message.hasReplied) : message.hasReplied != null)
            return false;
        // List equals compares element by element in order, so the same files in a different order
        // count as a change; the result depends on the elements' own equals.
        if (this.attachments != null ? !this.attachments.equals(message.attachments) : message.attachments != null)
            return false;
        if (this.embeds != null ? !this.embeds.equals(message.embeds) : message.embeds != null)
            return false;
        // When both sides have targets, only their ids are compared; one side null and the other
        // not counts as a difference.
        if (this.targets != null ? (message.targets == null || !this.targets.getId().equals(message.targets.getId())) : message.targets != null)
            return false;
        if (this.permissions != null ? !this.permissions.equals(message.permissions) : message.permissions != null)
            return false;
        return true;
    }

    /**
     * Reuses equals, so two messages are the same item whenever their ids match.
     */
    @Override
    public boolean areIdsEqual(ContentComparable other) {
        return this.equals(other);
    }

    /**
     * Expects other to be a Message, since it casts without checking. It returns
     * UPDATE_ATTACHMENTS when the attachments lists differ by List.equals, and null in every other
     * case, including when only title or content changed.
     */
    @Override
    public Object getChangePayload(ContentComparable other) {
        Message otherMessage = (Message) other;
        if (this.attachments != null ? !this.attachments.equals(otherMessage.attachments) : otherMessage.attachments != null) {
            return UPDATE_ATTACHMENTS;
        }
        return null;
    }
}
