package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class AboutHours implements Serializable {
    @SerializedName("date")
    private Date date;

    @SerializedName("label")
    private String label;

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @SerializedName("timeFrom")
    private String timeFrom = null;

    @SerializedName("timeTo")
    private String timeTo = null;

    @SerializedName("is_closed")
    private Boolean isClosed = null;

    /**
     * Get is_closed
     * @return isClosed
     **/
    public Boolean getClosed() {
        return isClosed;
    }

    /**
     * Get timeFrom
     * @return timeFrom
     **/
    public String getTimeFrom() {
        return timeFrom;
    }

    /**
     * Get timeTo
     * @return timeTo
     **/
    public String getTimeTo() {
        return timeTo;
    }

    /**
     * Sets the <code>isClosed</code> property value
     * @param closed
     */
    public void setClosed(final Boolean closed) {
        this.isClosed = closed;
    }

    /**
     * Sets the <code>timeFrom</code> property value
     * @param timeFrom
     */
    public void setTimeFrom(final String timeFrom) {
        this.timeFrom = timeFrom;
    }

    /**
     * Sets the <code>timeTo</code> property value
     * @param timeTo
     */
    public void setTimeTo(final String timeTo) {
        this.timeTo = timeTo;
    }

    /**
     * Get the string presentation of the object
     * @return string presentation
     **/
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class AboutHours {\n");

        sb.append("    timeFrom: ").append(toIndentedString(this.timeFrom)).append("\n");
        sb.append("    timeTo: ").append(toIndentedString(this.timeTo)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
