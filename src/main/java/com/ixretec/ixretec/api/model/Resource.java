/*
 * The base of drive entries read from JSON, with two kinds of comparison. areIdsEqual and
 * areContentsEqual tell whether an entry is the same item and whether it is unchanged, while
 * equals and hashCode use id, name and type. The nested enum also implements ContentComparable, so
 * its constants can be compared by the same methods as the entries.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * A file or a directory of a company's drive; "resource_type" names the subclass.
 */
public abstract class Resource implements Serializable, ContentComparable {

    @SerializedName("id")
    protected String id = null;

    @SerializedName("name")
    protected String name = null;

    @SerializedName("created_at")
    protected Date createdAt = null;

    @SerializedName("company")
    protected Company company = null;

    @SerializedName("account")
    protected Account account = null;

    /**
     * Read from "resource_type"; it takes part in equals but not in hashCode or areContentsEqual.
     */
    @SerializedName("resource_type")
    protected ResourceTypeEnum resourceType = null;

    /** A resource's kind; in a folder's list also the header above the folders or the files. */
    public enum ResourceTypeEnum implements ContentComparable {
        @SerializedName("File")
        FILE("File"),

        @SerializedName("Directory")
        DIRECTORY("Directory");

        private final String value;

        ResourceTypeEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        @Override
        public boolean areIdsEqual(ContentComparable other) {
            // Constants are singletons, so a header matches only itself, and its content always
            // equals itself.
            return this == other;
        }

        @Override
        public boolean areContentsEqual(ContentComparable other) {
            return this == other;
        }
    }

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

    public Date getCreatedAt() {
        return createdAt;
    }

    public Company getCompany() {
        return company;
    }

    public Account getAccount() {
        return account;
    }

    public ResourceTypeEnum getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceTypeEnum resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public boolean areIdsEqual(ContentComparable other) {
        // A resource without an id never matches anything, not even itself, so each such entry
        // counts as a new item.
        return other instanceof Resource && id != null && id.equals(((Resource) other).id);
    }

    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (!(other instanceof Resource)) return false;
        Resource resource = (Resource) other;
        // Only the name and the creation time count as content; company, account and type are not
        // compared.
        return (name != null ? name.equals(resource.name) : resource.name == null)
                && (createdAt != null ? createdAt.equals(resource.createdAt) : resource.createdAt == null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource resource = (Resource) o;
        // A null-safe match on id and name, plus identity of the type constant; two resources with
        // all three null are equal.
        return (id != null ? id.equals(resource.id) : resource.id == null)
                && (name != null ? name.equals(resource.name) : resource.name == null)
                && resourceType == resource.resourceType;
    }

    @Override
    public int hashCode() {
        // The type is left out, which keeps the hash consistent with equals; an entry with neither
        // id nor name hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Company and account are not printed.
        return "class Resource {\n" +
                "    id: " + id + "\n" +
                "    name: " + name + "\n" +
                "    createdAt: " + createdAt + "\n" +
                "    resourceType: " + resourceType + "\n" +
                "}";
    }
}
