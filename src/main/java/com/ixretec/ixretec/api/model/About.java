/*
 * A Gson-mapped bean for a company's about data: rich text, mission, founding year, weekly hours
 * keyed by string, special-date hours and an hours comment. Gson fills the fields through the
 * SerializedName keys, or callers use the setters. The getters hand back the stored references
 * themselves, so changing a returned map or list changes this object. toString builds a nested,
 * indented text dump.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class About implements Serializable {
    @SerializedName("about_text_rich")
    private String aboutText = null;

    /**
     * Each constant is written to and read from JSON as its quoted range string, and toString
     * returns that same string. For example, _2_5 round-trips as "2-5".
     */
    public enum CompanySizeEnum {
        @SerializedName("1") _1("1"), @SerializedName("2-5") _2_5("2-5"), @SerializedName("5-15") _5_15("5-15"),
        @SerializedName("16-50") _16_50("16-50"), @SerializedName("51-150") _51_150("51-150"),
        @SerializedName("151-500") _151_500("151-500"), @SerializedName("500+") _500_("500+");

        private String value;

        CompanySizeEnum(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    @SerializedName("mission")
    private String mission = null;

    /**
     * Boxed, so a year that is absent from the JSON stays null instead of becoming 0.
     */
    @SerializedName("founded")
    private Integer founded = null;

    @SerializedName("hours")
    private Map<String, AboutHours> hours = new HashMap<>();

    @SerializedName("special_hours")
    private List<AboutHours> specialHours = new ArrayList<>();

    @SerializedName("hours_comment")
    private String hoursComment = null;

    /**
     * Get aboutText
     *
     * @return aboutText
     **/
    public String getAboutText() {
        return aboutText;
    }

    /**
     * Get founded
     *
     * @return founded
     **/
    public Integer getFounded() {
        return founded;
    }

    /**
     * Get hours
     *
     * @return hours
     **/
    public Map<String, AboutHours> getHours() {
        return hours;
    }

    public String getHoursComment() {
        return hoursComment;
    }

    /**
     * Get mission
     *
     * @return mission
     **/
    public String getMission() {
        return mission;
    }

    public List<AboutHours> getSpecialHours() {
        return specialHours;
    }

    /**
     * Sets the <code>aboutText</code> property value
     *
     * @param aboutText
     */
    public void setAboutText(final String aboutText) {
        this.aboutText = aboutText;
    }

    /**
     * Sets the <code>founded</code> property value
     *
     * @param founded
     */
    public void setFounded(final Integer founded) {
        this.founded = founded;
    }

    /**
     * Sets the <code>hours</code> property value
     *
     * @param hours
     */
    public void setHours(final Map<String, AboutHours> hours) {
        this.hours = hours;
    }

    public void setHoursComment(final String hoursComment) {
        this.hoursComment = hoursComment;
    }

    /**
     * Sets the <code>mission</code> property value
     *
     * @param mission
     */
    public void setMission(final String mission) {
        this.mission = mission;
    }

    public void setSpecialHours(final List<AboutHours> specialHours) {
        this.specialHours = specialHours;
    }

    /**
     * Get the string presentation of the object
     *
     * @return string presentation
     **/
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class About {\n");

        // Only four fields are printed here. specialHours and hoursComment are not part of this
        // text.
        sb.append("    aboutText: ").append(toIndentedString(this.aboutText)).append("\n");
        sb.append("    mission: ").append(toIndentedString(this.mission)).append("\n");
        sb.append("    founded: ").append(toIndentedString(this.founded)).append("\n");
        sb.append("    hours: ").append(toIndentedString(this.hours)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(final Object o) {
        if (o == null) {
            // Null values print as the literal text "null" instead of throwing on the toString
            // call below.
            return "null";
        }
        // Indents every line after the first so nested output lines up under its label. For
        // example, "class X {\n}" becomes "class X {\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
