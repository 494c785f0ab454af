package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import k4.Texts;

import od.JsonName;

public class Employee implements Serializable {

    @JsonName("id")
    private String id = null;

    @JsonName("full_name")
    private String fullName = null;

    @JsonName("function")
    private String function = null;

    @JsonName("gender")
    private GenderEnum gender = null;

    @JsonName("contact")
    private Contact contact = null;

    @JsonName("image")
    private String image = null;


    public enum GenderEnum {
        @JsonName("male")
        MALE("male"),

        @JsonName("female")
        FEMALE("female");

        private String value;

        GenderEnum(String value) {
            this.value = value;
        }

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

    @Override
    public String toString() {
        return "class Employee {\n" +
                "    id: " + Texts.describe(id) + "\n" +
                "    fullName: " + Texts.describe(fullName) + "\n" +
                "    function: " + Texts.describe(function) + "\n" +
                "    gender: " + Texts.describe(gender) + "\n" +
                "    contact: " + Texts.describe(contact) + "\n" +
                "    image: " + Texts.describe(image) + "\n" +
                "}";
    }
}
