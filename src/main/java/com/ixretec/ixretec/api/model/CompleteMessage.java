/*
 * Holds one message as the API returns it: a flat bean that Gson fills from JSON, with each field
 * bound to the key named in its @SerializedName. Beside the common keys it carries event keys such
 * as start_date, place and can_register, plus poll, survey and issue keys such as issue_type,
 * location and status. Nothing is derived. Each getter returns its field, and each setter replaces
 * it, so lists pass in and out as the same reference. Identity rests on id alone, shared by equals
 * and hashCode. toString prints a fixed subset of the fields.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable, so Java serialization of an instance succeeds only if every non-transient field's
 * runtime type is serializable too.
 */
public class CompleteMessage implements Serializable {
    /**
     * Stays null until the JSON supplies msg_type or the setter runs, so callers must allow a
     * missing type.
     */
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

    /**
     * Defaults to false rather than null. When Gson builds the object through the no-argument
     * constructor, a missing key leaves false in place. The boxed type still lets the setter store
     * null.
     */
    @SerializedName("in_my_timeline")
    protected Boolean inMyTimeline = false;

    @SerializedName("score")
    protected Integer score = null;

    /**
     * Typed as Date, unlike the event date and time strings further down, so created_at and
     * last_edit are converted by Gson's date handling rather than kept as raw text.
     */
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

    /**
     * Defaults to true, so a message whose JSON omits is_private reads as private.
     */
    @SerializedName("is_private")
    protected Boolean isPrivate = true;

    /**
     * Boxed counts: null means the key was not sent, which is distinct from a real count of 0.
     */
    @SerializedName("reply_count")
    protected Integer replyCount = null;

    @SerializedName("interest_count")
    protected Integer interestCount = null;

    /**
     * Null here means the state is unknown, not false; unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("is_interested")
    protected Boolean isInterested = null;
    @SerializedName("is_following")
    protected Boolean isFollowing = null;

    @SerializedName("has_replied")
    protected Boolean hasReplied = null;

    /**
     * Starts as an empty list, so code iterating a message that lacked the key meets no elements
     * instead of null.
     */
    @SerializedName("attachments")
    protected List<File> attachments = new ArrayList<>();

    @SerializedName("embeds")
    protected List<EmbedItem> embeds = new ArrayList<>();

    @SerializedName("targets")
    protected QuickList targets = null;

    /**
     * The fields from here on are private rather than protected, so subclasses reach them only
     * through the getters and setters.
     */
    @SerializedName("present_count")
    private Integer presentCount = null;

    /**
     * These date and time values are kept exactly as sent, as strings. No parsing or validation
     * happens in this class.
     */
    @SerializedName("date")
    private String date = null;

    @SerializedName("end_date")
    private String endDate = null;

    @SerializedName("start_date")
    private String startDate = null;

    @SerializedName("end_time")
    private String endTime = null;

    @SerializedName("start_time")
    private String startTime = null;

    @SerializedName("is_present")
    private Boolean isPresent = null;

    @SerializedName("calendar_only")
    private Boolean calendarOnly = null;

    @SerializedName("place")
    private String place = null;

    @SerializedName("can_register")
    private Boolean canRegister = null;

    /**
     * Empty by default, like attachments and embeds.
     */
    @SerializedName("tags")
	private List<String> tags = new ArrayList<>();

    @SerializedName("poll")
    private Poll poll = null;

    @SerializedName("survey")
    private Survey survey = null;

    /**
     * The field is called type, but it binds to the key issue_type, and getType and setType expose
     * it.
     */
    @SerializedName("issue_type")
    private IssueType type = null;

    @SerializedName("location_string")
    private String locationString = null;

    @SerializedName("location")
    private Point location = null;

    @SerializedName("issue_time")
    private Date issueTime = null;

    /**
     * Holds the nested enum Status.StatusEnum, not a Status object.
     */
    @SerializedName("status")
    private Status.StatusEnum status = null;

    /**
     * The latest_* lists default to empty, so a message without them still yields a non-null list.
     */
    @SerializedName("latest_replies")
    protected List<Reply> latestReplies = new ArrayList<>();

    @SerializedName("latest_interested")
    protected List<Interest> latestInterested = new ArrayList<>();

    @SerializedName("latest_registered")
    private List<Presence> latestRegistered = new ArrayList<>();

    /**
     * Defaults to false, so replies count as allowed unless is_replies_disabled says otherwise.
     */
    @SerializedName("is_replies_disabled")
    protected Boolean repliesDisabled = false;

    @SerializedName("video_url")
    private String videoUrl = null;

    /**
     * Defaults to PUBLISHED, so JSON without publish_status yields a published message.
     */
    @SerializedName("publish_status")
    protected PublishStatus publishStatus = PublishStatus.PUBLISHED;

    // If publish status is scheduled for publishing
    @SerializedName("scheduled_at")
    protected Date scheduledAt = null;

    /**
     * Unlike the other lists, this one defaults to null, so a missing key gives null rather than
     * an empty list, and callers must check before iterating.
     */
    @SerializedName("permissions")
    protected List<String> permissions = null;

    /**
     * Two messages are equal when their ids match, whatever their other fields hold. For example,
     * two instances both with id "m1" are equal even if their titles differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompleteMessage)) return false;
        CompleteMessage otherMsg = (CompleteMessage) other;
        // If this id is null, the result is true only when the other id is also null, so two
        // messages without ids count as equal in sets and map keys.
        return !(id != null ? !id.equals(otherMsg.id) : otherMsg.id != null);
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Returns the field itself, so adding to or removing from the returned list changes this
     * message.
     */
    public List<File> getAttachments() {
        return attachments;
    }

    public Boolean getCalendarOnly() {
        return calendarOnly;
    }

    public Boolean getCanRegister() {
        return canRegister;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public Company getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    public List<EmbedItem> getEmbeds() {
        return embeds;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Boolean getHasReplied() {
        return hasReplied;
    }

    public String getId() {
        return id;
    }

    public String getInGroupId() {
        return inGroupId;
    }

    public Boolean getInMyTimeline() {
        return inMyTimeline;
    }

    public Integer getInterestCount() {
        return interestCount;
    }

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public Boolean getIsInterested() {
        return isInterested;
    }

    /**
     * Indicates whether you will actually attend this event.
     */
    public Boolean getIsPresent() {
        return isPresent;
    }

    /**
     * Indicates whether this message is private or not.
     */
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Date getIssueTime() {
        return issueTime;
    }

    public Date getLastEdit() {
        return lastEdit;
    }

    public List<Interest> getLatestInterested() {
        return latestInterested;
    }

    public List<Presence> getLatestRegistered() {
        return latestRegistered;
    }

    public List<Reply> getLatestReplies() {
        return latestReplies;
    }

    public Point getLocation() {
        return location;
    }

    public String getLocationString() {
        return locationString;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getPlace() {
        return place;
    }

    public Poll getPoll() {
        return poll;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public PublishStatus getPublishStatus() {
        return publishStatus;
    }

    public Boolean getRepliesDisabled() {
        return repliesDisabled;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public Date getScheduledAt() {
        return scheduledAt;
    }

    public Integer getScore() {
        return score;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public Status.StatusEnum getStatus() {
        return status;
    }

    public Survey getSurvey() {
        return survey;
    }

    public List<String> getTags() {
        return tags;
    }

    public QuickList getTargets() {
        return targets;
    }

    public String getTitle() {
        return title;
    }

    public IssueType getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Uses only id, matching equals. A null id hashes to 0, so all id-less messages share one
     * bucket.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Stores the given reference without copying. Passing null replaces the empty default, and
     * getAttachments then returns null.
     */
    public void setAttachments(List<File> attachments) {
        this.attachments = attachments;
    }

    public void setCalendarOnly(Boolean calendarOnly) {
        this.calendarOnly = calendarOnly;
    }

    public void setCanRegister(Boolean canRegister) {
        this.canRegister = canRegister;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmbeds(List<EmbedItem> embeds) {
        this.embeds = embeds;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasReplied(Boolean hasReplied) {
        this.hasReplied = hasReplied;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInGroupId(String inGroupId) {
        this.inGroupId = inGroupId;
    }

    public void setInMyTimeline(Boolean inMyTimeline) {
        this.inMyTimeline = inMyTimeline;
    }

    public void setInterestCount(Integer interestCount) {
        this.interestCount = interestCount;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsInterested(Boolean isInterested) {
        this.isInterested = isInterested;
    }

    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }

    public void setLastEdit(Date lastEdit) {
        this.lastEdit = lastEdit;
    }

    public void setLatestInterested(List<Interest> latestInterested) {
        this.latestInterested = latestInterested;
    }

    public void setLatestRegistered(List<Presence> latestRegistered) {
        this.latestRegistered = latestRegistered;
    }

    public void setLatestReplies(List<Reply> latestReplies) {
        this.latestReplies = latestReplies;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setPresentCount(Integer presentCount) {
        this.presentCount = presentCount;
    }

    /**
     * Accepts null, which replaces the PUBLISHED default.
     */
    public void setPublishStatus(PublishStatus publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRepliesDisabled(Boolean repliesDisabled) {
        this.repliesDisabled = repliesDisabled;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public void setScheduledAt(Date scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Status.StatusEnum status) {
        this.status = status;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTargets(QuickList targets) {
        this.targets = targets;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(IssueType type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The header reads "class Message". It prints 15 fields, from msgType through targets, each
     * through ModelFormat.toIndentedString. Fields such as channel, poll, survey, the event dates
     * and status are not printed.
     */
    @Override
    public String toString() {
        return "class Message {\n" +
                "    msgType: " + ModelFormat.toIndentedString(msgType) + "\n" +
                "    id: " + ModelFormat.toIndentedString(id) + "\n" +
                "    createdAt: " + ModelFormat.toIndentedString(createdAt) + "\n" +
                "    lastEdit: " + ModelFormat.toIndentedString(lastEdit) + "\n" +
                "    title: " + ModelFormat.toIndentedString(title) + "\n" +
                "    content: " + ModelFormat.toIndentedString(content) + "\n" +
                "    company: " + ModelFormat.toIndentedString(company) + "\n" +
                "    account: " + ModelFormat.toIndentedString(account) + "\n" +
                "    isPrivate: " + ModelFormat.toIndentedString(isPrivate) + "\n" +
                "    replyCount: " + ModelFormat.toIndentedString(replyCount) + "\n" +
                "    interestCount: " + ModelFormat.toIndentedString(interestCount) + "\n" +
                "    isInterested: " + ModelFormat.toIndentedString(isInterested) + "\n" +
                "    hasReplied: " + ModelFormat.toIndentedString(hasReplied) + "\n" +
                "    attachments: " + ModelFormat.toIndentedString(attachments) + "\n" +
                "    targets: " + ModelFormat.toIndentedString(targets) + "\n" +
                "}";
    }
}
