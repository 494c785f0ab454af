/*
 * Describes an issue type with an id, a category, a name, status and alert flags and a target
 * list, read from JSON by Gson. equals and hashCode agree on the same five fields and leave
 * targets out, so equal instances hash alike. toString returns only the name.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class IssueType implements Serializable
{
    @SerializedName( "id" )
    private String id = null;
    @SerializedName( "category" )
    private String category = null;
    @SerializedName( "name" )
    private String name = null;
    /**
     * statusEnabled defaults to true and isAlert to false. Gson can build this class through its
     * no-argument constructor, so these defaults stay when the JSON omits the keys.
     */
    @SerializedName( "status_enabled" )
    private Boolean statusEnabled = true;
    @SerializedName( "is_alert" )
    private Boolean isAlert = false;
    @SerializedName( "targets" )
    private QuickList targets = null;

    public IssueType()
    {
    }

    private String toIndentedString( Object o )
    {
        if( o == null ) {
            return "null";
        }
        return o.toString().replace( "\n", "\n    " );
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o ) return true;
        // Using getClass rather than instanceof means a subclass instance never equals an
        // IssueType.
        if( o == null || getClass() != o.getClass() ) return false;

        IssueType issueType = (IssueType) o;

        if( id != null ? !id.equals( issueType.id ) : issueType.id != null ) return false;
        if( category != null ? !category.equals( issueType.category ) : issueType.category != null ) return false;
        if( name != null ? !name.equals( issueType.name ) : issueType.name != null ) return false;
        if( statusEnabled != null ? !statusEnabled.equals( issueType.statusEnabled ) : issueType.statusEnabled != null )
            return false;
        if( isAlert != null ? !isAlert.equals( issueType.isAlert ) : issueType.isAlert != null ) return false;

        return true;
    }

    public String getCategory()
    {
        return category;
    }

    public String getId()
    {
        return id;
    }

    public Boolean getIsAlert()
    {
        return isAlert;
    }

    public String getName()
    {
        return name;
    }

    public Boolean getStatusEnabled()
    {
        return statusEnabled;
    }

    public QuickList getTargets()
    {
        return targets;
    }

    /**
     * Folds the five equality fields with the multiplier 31, using 0 for nulls. A freshly
     * constructed type has only the two flags set, giving 31 * 1231 + 1237 = 39398 from
     * Boolean.TRUE and Boolean.FALSE.
     */
    @Override
    public int hashCode()
    {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (statusEnabled != null ? statusEnabled.hashCode() : 0);
        result = 31 * result + (isAlert != null ? isAlert.hashCode() : 0);
        return result;
    }

    public void setCategory( String category )
    {
        this.category = category;
    }

    public void setIsAlert( Boolean isAlert )
    {
        this.isAlert = isAlert;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setStatusEnabled( Boolean statusEnabled )
    {
        this.statusEnabled = statusEnabled;
    }

    public void setTargets( QuickList targets )
    {
        this.targets = targets;
    }

    /**
     * Returns just the name, which is null until one is set or parsed, so callers get null rather
     * than a placeholder text.
     */
    @Override
    public String toString()
    {
        return name;
    }
}
