/*
 * Serializable company model read by Gson, with sector, branche, retail and app users created
 * empty up front and the remaining fields null until set. Identity and content are compared
 * separately: equals and areIdsEqual look at the id alone, while areContentsEqual walks a fixed
 * list of fields and returns false at the first mismatch. toString gives a readable multi-line
 * dump of a subset of the fields. Subclasses reach the protected fields directly, which
 * CompanyEntity uses to copy one company into another.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Company implements Serializable, ContentComparable {
    @SerializedName(value = "id")
    protected String id = null;

    @SerializedName(value = "name")
    protected String name = null;

    /**
     * Created up front so getSector returns an object on a freshly constructed instance; a Gson
     * read that lacks the key keeps this default.
     */
    @SerializedName(value = "sector")
    protected Industry sector = new Industry();

    @SerializedName(value = "branche")
    protected SubIndustry branche = new SubIndustry();

    @SerializedName(value = "retail")
    protected RetailType retail = new RetailType();

    /**
     * Filled from "company_type" through the enum constants' SerializedName values; null when
     * absent.
     */
    @SerializedName(value = "company_type")
    protected CompanyTypeEnum companyType = null;

    @SerializedName(value = "entity_type")
    protected EntityType entityType = null;

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    /**
     * Gets or Sets companyType
     */
    public enum CompanyTypeEnum {

        @SerializedName(value = "other")
        OTHER("other"),

        @SerializedName(value = "entrepeneur")
        ENTREPENEUR("entrepeneur"),

        @SerializedName(value = "franchise")
        FRANCHISE("franchise"),

        @SerializedName(value = "chainstore")
        CHAINSTORE("chainstore");

        private String value;

        /**
         * The wire string is kept so that toString returns it; for example, FRANCHISE prints
         * "franchise".
         */
        CompanyTypeEnum(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName(value = "group")
    protected Boolean group = null;

    /**
     * Boxed so the value can stay null when not supplied, as distinct from false.
     */
    @SerializedName(value = "is_dwelling")
    protected Boolean isDwelling = null;

    @SerializedName(value = "logo_resource")
    protected File logoResource = null;

    @SerializedName(value = "logo_resource_square")
    protected File logoResourceSquare = null;

    /**
     * Starts as a zero-count AppUsers, so getAppUsers().getCount() gives 0 before any data
     * arrives.
     */
    @SerializedName(value = "app_users")
    protected AppUsers appUsers = new AppUsers();

    public Company() {
    }

    /**
     * Starts as an empty mutable list; setCovers replaces the reference rather than copying it.
     */
    @SerializedName(value = "covers")
    protected List<File> covers = new ArrayList<>();

    public List<File> getCovers() {
        return covers;
    }

    public void setCovers(final List<File> covers) {
        this.covers = covers;
    }

    @SerializedName(value = "address_line")
    protected String addressLine = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Industry getSector() {
        return sector;
    }

    public void setSector(final Industry sector) {
        this.sector = sector;
    }

    public SubIndustry getBranche() {
        return branche;
    }

    public void setBranche(final SubIndustry branche) {
        this.branche = branche;
    }

    public RetailType getRetail() {
        return retail;
    }

    public void setRetail(final RetailType retail) {
        this.retail = retail;
    }

    public CompanyTypeEnum getCompanyType() {
        return companyType;
    }

    public void setCompanyType(final CompanyTypeEnum companyType) {
        this.companyType = companyType;
    }

    public Boolean getGroup() {
        return group;
    }

    public void setGroup(final Boolean group) {
        this.group = group;
    }

    public Boolean getDwelling() {
        return isDwelling;
    }

    public void setDwelling(final Boolean dwelling) {
        isDwelling = dwelling;
    }

    public File getLogoResource() {
        return logoResource;
    }

    public void setLogoResource(File logoResource) {
        this.logoResource = logoResource;
    }

    public File getLogoResourceSquare() {
        return logoResourceSquare;
    }

    public void setLogoResourceSquare(File logoResourceSquare) {
        this.logoResourceSquare = logoResourceSquare;
    }

    public Boolean isHousehold() {
        // Requires entityType to be set, since equals is called on it; the result is boxed into a
        // Boolean.
        return getEntityType().equals(EntityType.HOUSEHOLD);
    }

    /**
     * Get application users
     *
     * @return appUsers
     **/
    public AppUsers getAppUsers() {
        return appUsers;
    }

    /**
     * Get address line
     *
     * @return addressLine
     **/
    public String getAddressLine() {
        return addressLine;
    }

    /**
     * Sets the <code>appUsers</code> property value.
     *
     * @param appUsers
     */
    public void setAppUsers(final AppUsers appUsers) {
        this.appUsers = appUsers;
    }

    /**
     * Sets the <code>addressLine</code> property value.
     *
     * @param addressLine
     */
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }


    /**
     * Get the string presentation of the object
     *
     * @return string presentation
     **/
    @Override
    public String toString() {
        // Only id, name, sector, branche, retail, companyType, group and the two logos are
        // printed; entityType, isDwelling, appUsers, covers and addressLine are not.
        final StringBuilder sb = new StringBuilder();
        sb.append("class Company {\n");

        sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(ModelFormat.toIndentedString(name)).append("\n");
        sb.append("    sector: ").append(ModelFormat.toIndentedString(sector)).append("\n");
        sb.append("    branche: ").append(ModelFormat.toIndentedString(branche)).append("\n");
        sb.append("    retail: ").append(ModelFormat.toIndentedString(retail)).append("\n");
        sb.append("    companyType: ").append(ModelFormat.toIndentedString(companyType)).append("\n");
        sb.append("    group: ").append(ModelFormat.toIndentedString(group)).append("\n");
        sb.append("    logo: ").append(ModelFormat.toIndentedString(logoResource)).append("\n");
        sb.append("    logoThumbnail: ").append(ModelFormat.toIndentedString(logoResourceSquare)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id alone, and because instanceof admits subclasses, a Company and a
        // CompanyEntity with id "a" are equal; null or other types give false. This instance's id
        // must be non-null.
        if (o instanceof Company) {
            return getId().equals(((Company) o).getId());
        }
        else {
            return false;
        }
    }

    @Override
    public boolean areContentsEqual(ContentComparable c) {
        if (this == c)
            return true;

        // instanceof also turns null into false.
        if (!(c instanceof Company))
            return false;

        Company otherCompany = (Company) c;
        // Each check treats two nulls as equal and null against a value as different.
        if (this.id != null ? !this.id.equals(otherCompany.id) : otherCompany.id != null) return false;
        if (this.name != null ? !this.name.equals(otherCompany.name) : otherCompany.name != null) return false;
        if (this.sector != null ? !this.sector.equals(otherCompany.sector) : otherCompany.sector != null) return false;
        if (this.branche != null ? !this.branche.equals(otherCompany.branche) : otherCompany.branche != null) return false;
        if (this.retail != null ? !this.retail.equals(otherCompany.retail) : otherCompany.retail != null) return false;
        // Enum constants are singletons, so an identity comparison is enough here.
        if (this.companyType != otherCompany.companyType) return false;
        if (this.group != null ? !this.group.equals(otherCompany.group) : otherCompany.group != null) return false;
        if (this.logoResource != null ? !this.logoResource.equals(otherCompany.logoResource) : otherCompany.logoResource != null) return false;
        if (this.logoResourceSquare != null ? !this.logoResourceSquare.equals(otherCompany.logoResourceSquare) : otherCompany.logoResourceSquare != null) return false;
        // Uses AppUsers.equals, which compares only the count, so otherwise identical companies
        // with counts 3 and 4 differ.
        if (this.appUsers != null ? !this.appUsers.equals(otherCompany.appUsers) : otherCompany.appUsers != null) return false;

        // entityType, isDwelling, covers and addressLine are not compared, so companies that
        // differ only there count as content-equal.
        return true;
    }

    @Override
    public boolean areIdsEqual(ContentComparable c) {
        // The same id-only test as equals, so a non-Company argument returns false.
        return equals(c);
    }
}
