package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import k4.b_2;

import od.c_2;

public class Alert extends Message {

    @c_2("alert_type")
    private Integer alertType = null;
    
    public Integer getAlertType() {
        return alertType;
    }

    @c_2("alert_type_text")
    private String alertTypeText = null;

    public String getAlertTypeText() {
        return alertTypeText;
    }
    @c_2("where")
    private String where = null;

    @c_2("who")
    private String who = null;

    @c_2("what")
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
        final StringBuilder sb = new StringBuilder();
        sb.append("class Alert {\n");

        sb.append("    ").append(b_2.a(super.toString())).append("\n");
        sb.append("    replyCount: ").append(b_2.a(this.replyCount)).append("\n");
        sb.append("    lastEdit: ").append(b_2.a(this.lastEdit)).append("\n");
        sb.append("    where: ").append(b_2.a(this.where)).append("\n");
        sb.append("    who: ").append(b_2.a(this.who)).append("\n");
        sb.append("    content: ").append(b_2.a(this.content)).append("\n");
        sb.append("    id: ").append(b_2.a(this.id)).append("\n");
        sb.append("    title: ").append(b_2.a(this.title)).append("\n");
        sb.append("    isInterested: ").append(b_2.a(this.isInterested)).append("\n");
        sb.append("    what: ").append(b_2.a(this.what)).append("\n");
        sb.append("    interestCount: ").append(b_2.a(this.interestCount)).append("\n");
        sb.append("    company: ").append(b_2.a(this.company)).append("\n");
        sb.append("    isPrivate: ").append(b_2.a(this.isPrivate)).append("\n");
        sb.append("    account: ").append(b_2.a(this.account)).append("\n");
        sb.append("    createdAt: ").append(b_2.a(this.createdAt)).append("\n");
        sb.append("    alertType: ").append(b_2.a(this.alertType)).append("\n");
        sb.append("    attachments: ").append(b_2.a(this.attachments)).append("\n");
        sb.append("    targets: ").append(b_2.a(this.targets)).append("\n");
        sb.append("    alertTypeText: ").append(b_2.a(this.alertTypeText)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean areContentsEqual(ContentComparable c) {
        if (this == c)
            return true;

        if (!(c instanceof Alert))
            return false;

        if (!super.areContentsEqual(c))
            return false;

        Alert otherAlert = (Alert) c;

        if (this.where != null ? !this.where.equals(otherAlert.where) : otherAlert.where != null) return false;
        if (this.who != null ? !this.who.equals(otherAlert.who) : otherAlert.who != null) return false;
        if (this.what != null ? !this.what.equals(otherAlert.what) : otherAlert.what != null) return false;
        if (this.alertType != null ? !this.alertType.equals(otherAlert.alertType) : otherAlert.alertType != null) return false;
        //noinspection RedundantIfStatement
        if (this.alertTypeText != null ? !this.alertTypeText.equals(otherAlert.alertTypeText) : otherAlert.alertTypeText != null) return false;

        return true;
    }
}
