/*
 * Alert message model that adds an alert type, its text and where/who/what descriptors to an
 * inherited Message, each mapped to a JSON key through Gson's SerializedName. toString renders the
 * parent's text first, then a line per field, including fields inherited from Message.
 * areContentsEqual runs an identity check, a type check and the parent comparison, then compares
 * the five alert-specific fields and stops at the first difference.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Alert extends Message {

    /**
     * A boxed Integer, so an absent value can be told apart from any number; null until set or
     * read from "alert_type".
     */
    @SerializedName("alert_type")
    private Integer alertType = null;
    
    public Integer getAlertType() {
        return alertType;
    }

    @SerializedName("alert_type_text")
    private String alertTypeText = null;

    public String getAlertTypeText() {
        return alertTypeText;
    }
    @SerializedName("where")
    private String where = null;

    @SerializedName("who")
    private String who = null;

    @SerializedName("what")
    private String what = null;

    /**
     * Get where
     *
     * @return where
     **/
    public String getWhere() {
        return where;
    }

    /**
     * Get who
     *
     * @return who
     **/
    public String getWho() {
        return who;
    }

    /**
     * Get what
     *
     * @return what
     **/
    public String getWhat() {
        return what;
    }

    /**
     * Set the alert type
     * @param alertType
     */
    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    /**
     * Set the alert type text
     * @param alertTypeText
     */
    public void setAlertTypeText(String alertTypeText) {
        this.alertTypeText = alertTypeText;
    }

    /**
     * Set the where
     * @param where
     */
    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * Set the who
     * @param who
     */
    public void setWho(String who) {
        this.who = who;
    }

    /**
     * Set the what
     * @param what
     */
    public void setWhat(String what) {
        this.what = what;
    }

    /**
     * Get the string presentation of the object
     *
     * @return string presentation
     **/

    @Override
    public String toString() {
        // Each value passes through ModelFormat.toIndentedString, and the parent's toString output
        // is embedded as the first entry, ahead of the field lines.
        final StringBuilder sb = new StringBuilder();
        sb.append("class Alert {\n");

        sb.append("    ").append(ModelFormat.toIndentedString(super.toString())).append("\n");
        sb.append("    replyCount: ").append(ModelFormat.toIndentedString(this.replyCount)).append("\n");
        sb.append("    lastEdit: ").append(ModelFormat.toIndentedString(this.lastEdit)).append("\n");
        sb.append("    where: ").append(ModelFormat.toIndentedString(this.where)).append("\n");
        sb.append("    who: ").append(ModelFormat.toIndentedString(this.who)).append("\n");
        sb.append("    content: ").append(ModelFormat.toIndentedString(this.content)).append("\n");
        sb.append("    id: ").append(ModelFormat.toIndentedString(this.id)).append("\n");
        sb.append("    title: ").append(ModelFormat.toIndentedString(this.title)).append("\n");
        sb.append("    isInterested: ").append(ModelFormat.toIndentedString(this.isInterested)).append("\n");
        sb.append("    what: ").append(ModelFormat.toIndentedString(this.what)).append("\n");
        sb.append("    interestCount: ").append(ModelFormat.toIndentedString(this.interestCount)).append("\n");
        sb.append("    company: ").append(ModelFormat.toIndentedString(this.company)).append("\n");
        sb.append("    isPrivate: ").append(ModelFormat.toIndentedString(this.isPrivate)).append("\n");
        sb.append("    account: ").append(ModelFormat.toIndentedString(this.account)).append("\n");
        sb.append("    createdAt: ").append(ModelFormat.toIndentedString(this.createdAt)).append("\n");
        sb.append("    alertType: ").append(ModelFormat.toIndentedString(this.alertType)).append("\n");
        sb.append("    attachments: ").append(ModelFormat.toIndentedString(this.attachments)).append("\n");
        sb.append("    targets: ").append(ModelFormat.toIndentedString(this.targets)).append("\n");
        sb.append("    alertTypeText: ").append(ModelFormat.toIndentedString(this.alertTypeText)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean areContentsEqual(ContentComparable c) {
        // The same reference is equal without comparing any field.
        if (this == c)
            return true;

        // This also rejects null, since instanceof is false for null; a plain Message is never
        // content-equal to an Alert here.
        if (!(c instanceof Alert))
            return false;

        // Inherited fields are compared by Message's own logic before the alert fields, so a
        // difference there skips the rest.
        if (!super.areContentsEqual(c))
            return false;

        Alert otherAlert = (Alert) c;

        // Each of these checks treats two nulls as equal and null against a value as different;
        // for example, where null on both sides passes, while "A" against null returns false.
        if (this.where != null ? !this.where.equals(otherAlert.where) : otherAlert.where != null) return false;
        if (this.who != null ? !this.who.equals(otherAlert.who) : otherAlert.who != null) return false;
        if (this.what != null ? !this.what.equals(otherAlert.what) : otherAlert.what != null) return false;
        // alertType uses equals rather than ==, so two distinct Integer objects holding 500 still
        // match.
        if (this.alertType != null ? !this.alertType.equals(otherAlert.alertType) : otherAlert.alertType != null) return false;
        //noinspection RedundantIfStatement
        if (this.alertTypeText != null ? !this.alertTypeText.equals(otherAlert.alertTypeText) : otherAlert.alertTypeText != null) return false;

        // Reached only when every compared field matched.
        return true;
    }
}
