/*
 * Holds one presence registration as a Gson-mapped, Serializable bean: free-text name, email,
 * company name and comment, plus a registeredBy Company and an Account. There is no equals or
 * hashCode override, so two instances are equal only when they are the same object. toString
 * prints all seven fields through ModelFormat.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Presence implements Serializable {

    @SerializedName("id")
    private String id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("email")
    private String email = null;

    /**
     * Plain-text company name, separate from the registeredBy Company object; nothing in this
     * class keeps the two in step.
     */
    @SerializedName("company_name")
    private String companyName = null;

    @SerializedName("comment")
    private String comment = null;

    /**
     * Read from the registered_by JSON key; like every other field here it may be null.
     */
    @SerializedName("registered_by")
    private Company registeredBy = null;

    @SerializedName("account")
    private Account account = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Company getRegisteredBy() {
        return registeredBy;
    }

    public void setRegisteredBy(Company registeredBy) {
        this.registeredBy = registeredBy;
    }


    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }


    /**
     * Each value goes through ModelFormat.toIndentedString before being appended after its label,
     * and the output ends with a closing brace line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Presence {\n");

        sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(ModelFormat.toIndentedString(name)).append("\n");
        sb.append("    email: ").append(ModelFormat.toIndentedString(email)).append("\n");
        sb.append("    companyName: ").append(ModelFormat.toIndentedString(companyName)).append("\n");
        sb.append("    comment: ").append(ModelFormat.toIndentedString(comment)).append("\n");
        sb.append("    registeredBy: ").append(ModelFormat.toIndentedString(registeredBy)).append("\n");

        sb.append("    account: ").append(ModelFormat.toIndentedString(account)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
