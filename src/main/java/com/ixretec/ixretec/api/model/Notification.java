/*
 * Holds one notification as a Gson-mapped, Serializable bean, with snake_case JSON keys set by
 * SerializedName. It implements ContentComparable with id-only matching in areIdsEqual and a
 * field-by-field check in areContentsEqual. Its toString uses a private indenting helper instead
 * of ModelFormat.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Notification implements Serializable, ContentComparable {
    @SerializedName("id")
    private String id = null;

    @SerializedName("created_at")
    private Date createdAt = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("content_key")
    private String contentKey = null;

    /**
     * Nullable Boolean; areContentsEqual treats null and false as different values.
     */
    @SerializedName("is_read")
    private Boolean isRead = null;

    /**
     * Printed by toString but not compared in areContentsEqual.
     */
    @SerializedName("company")
    private Company company = null;

    /**
     * Also a Company, but left out of both toString and areContentsEqual, so a change here alone
     * does not make two notifications differ in content.
     */
    @SerializedName("community")
    private Company community = null;

    @SerializedName("message_id")
    private String messageId = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Company getCommunity() {
        return community;
    }

    public void setCommunity(Company community) {
        this.community = community;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Prints the content key under its JSON name content_key, while the other labels use field
     * names; community is not printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Notification {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    content: ").append(toIndentedString(content)).append("\n");
        sb.append("    content_key: ").append(toIndentedString(contentKey)).append("\n");
        sb.append("    isRead: ").append(toIndentedString(isRead)).append("\n");
        sb.append("    company: ").append(toIndentedString(company)).append("\n");

        sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Example: an object whose toString is "a\nb" becomes "a\n    b", so nested output lines
        // up under the field label; null gives the text null.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns false at the first differing field among id, createdAt, content, contentKey, isRead
     * and messageId; a field null on both sides counts as equal. Company and community are not
     * compared.
     */
    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof Notification)) return false;

        Notification that = (Notification) other;

        if (this.id != null ? !this.id.equals(that.id) : that.id != null) return false;
        if (this.createdAt != null ? !this.createdAt.equals(that.createdAt) : that.createdAt != null) return false;
        if (this.content != null ? !this.content.equals(that.content) : that.content != null) return false;
        if (this.contentKey != null ? !this.contentKey.equals(that.contentKey) : that.contentKey != null) return false;
        if (this.isRead != null ? !this.isRead.equals(that.isRead) : that.isRead != null) return false;

        if (this.messageId != null ? !this.messageId.equals(that.messageId) : that.messageId != null) return false;
        return true;
    }

    /**
     * Matches on id alone, with two null ids counting as a match, so two notifications are the
     * same item even when their content differs.
     */
    @Override
    public boolean areIdsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof Notification)) return false;

        Notification that = (Notification) other;

        if (this.id != null ? !this.id.equals(that.id) : that.id != null) return false;
        return true;
    }
}
