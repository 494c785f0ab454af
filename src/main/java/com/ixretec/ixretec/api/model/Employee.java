/*
 * Holds one person record bound by Gson from the keys id, full_name, function, gender, contact and
 * image. Fields are exposed through plain getters and setters. With no equals or hashCode
 * override, instances compare by identity.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Employee implements Serializable {

    @SerializedName("id")
    private String id = null;

    @SerializedName("full_name")
    private String fullName = null;

    @SerializedName("function")
    private String function = null;

    @SerializedName("gender")
    private GenderEnum gender = null;

    @SerializedName("contact")
    private Contact contact = null;

    @SerializedName("image")
    private String image = null;


    public enum GenderEnum {
        @SerializedName("male")
        MALE("male"),

        @SerializedName("female")
        FEMALE("female");

        private String value;

        GenderEnum(String value) {
            this.value = value;
        }

        /**
         * Returns the lowercase wire value, so printing FEMALE gives "female" rather than the
         * constant name.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    public Contact getContact() {
        return contact;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFunction() {
        return function;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Prints every field, each through ModelFormat.toIndentedString. The nested contact appears
     * via its own toString.
     */
    @Override
    public String toString() {
        return "class Employee {\n" +
                "    id: " + ModelFormat.toIndentedString(id) + "\n" +
                "    fullName: " + ModelFormat.toIndentedString(fullName) + "\n" +
                "    function: " + ModelFormat.toIndentedString(function) + "\n" +
                "    gender: " + ModelFormat.toIndentedString(gender) + "\n" +
                "    contact: " + ModelFormat.toIndentedString(contact) + "\n" +
                "    image: " + ModelFormat.toIndentedString(image) + "\n" +
                "}";
    }
}
