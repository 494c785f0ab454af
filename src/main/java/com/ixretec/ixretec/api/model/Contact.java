/*
 * Holds contact details that Gson binds from JSON keys such as phone, website, is_webshop, email,
 * remark and social_media. equals and hashCode compare by value over the same five fields, phone,
 * website, isWebshop, email and remark. socialMedia takes no part in either.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Contact implements Serializable {
    @SerializedName("phone")
    private String phone = null;

    @SerializedName("website")
    private String website = null;

    @SerializedName("is_webshop")
    private Boolean isWebshop = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("remark")
    private String remark = null;

    /**
     * Nested object read from social_media. It is left out of equals and hashCode, so two contacts
     * differing only here compare equal.
     */
    @SerializedName("social_media")
    private SocialMediaProfiles socialMedia = null;


    /**
     * Checks each of the five fields in turn and returns false at the first mismatch. A pair of
     * nulls counts as a match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Contact)) return false;

        Contact otherContact = (Contact) other;

        // The ternary compares with equals when this value is non-null. Otherwise it requires the
        // other value to be null as well.
        if (phone != null ? !phone.equals(otherContact.phone) : otherContact.phone != null) return false;
        if (website != null ? !website.equals(otherContact.website) : otherContact.website != null) return false;
        if (isWebshop != null ? !isWebshop.equals(otherContact.isWebshop) : otherContact.isWebshop != null)
            return false;
        if (email != null ? !email.equals(otherContact.email) : otherContact.email != null) return false;
        return !(remark != null ? !remark.equals(otherContact.remark) : otherContact.remark != null);
    }

    public String getEmail() {
        return email;
    }

    public Boolean getIsWebshop() {
        return isWebshop;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public SocialMediaProfiles getSocialMedia() {
        return socialMedia;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Folds the same five fields with the multiplier 31, treating null as 0. With every field
     * null, the result is 0. With only remark set, the result is remark's hash, since each earlier
     * step stays 0.
     */
    @Override
    public int hashCode() {
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (website != null ? website.hashCode() : 0);
        result = 31 * result + (isWebshop != null ? isWebshop.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        return result;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsWebshop(Boolean isWebshop) {
        this.isWebshop = isWebshop;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSocialMedia(SocialMediaProfiles socialMedia) {
        this.socialMedia = socialMedia;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        return "class Contact {\n" +
                "    phone: " + ModelFormat.toIndentedString(phone) + "\n" +
                "    website: " + ModelFormat.toIndentedString(website) + "\n" +
                "    isWebshop: " + ModelFormat.toIndentedString(isWebshop) + "\n" +
                "    email: " + ModelFormat.toIndentedString(email) + "\n" +
                "    remark: " + ModelFormat.toIndentedString(remark) + "\n" +
                "    socialMedia: " + ModelFormat.toIndentedString(socialMedia) + "\n" +
                "}";
    }
}
