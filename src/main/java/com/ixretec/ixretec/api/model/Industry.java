/*
 * Represents an industry with a key, a name and a list of subindustries, bound to JSON keys by
 * Gson and Serializable for Java serialization. equals treats two industries as equal by key and
 * name alone, while toString prints all three fields.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Industry implements Serializable
{
    @SerializedName( "key" )
    private String key = null;

    @SerializedName( "name" )
    private String name = null;

    /**
     * Starts empty rather than null, and the getter returns this list itself, not a copy.
     */
    @SerializedName( "subindustries" )
    private List<SubIndustry> subindustries = new ArrayList<SubIndustry>();

    /**
     * instanceof lets subclasses of Industry compare equal to it. The subindustry lists are not
     * consulted, so two industries with the same key and name match even if their subindustries
     * differ.
     */
    @Override
    public boolean equals( Object o )
    {
        if( this == o ) return true;
        if( !(o instanceof Industry) ) return false;

        Industry industry = (Industry) o;

        if( key != null ? !key.equals( industry.key ) : industry.key != null ) return false;
        if( name != null ? !name.equals( industry.name ) : industry.name != null ) return false;

        return true;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    public List<SubIndustry> getSubindustries()
    {
        return subindustries;
    }

    public void setKey( String key )
    {
        this.key = key;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setSubindustries( List<SubIndustry> subindustries )
    {
        this.subindustries = subindustries;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Industry {\n" );

        sb.append( "    key: " ).append( ModelFormat.toIndentedString( key ) ).append( "\n" );
        sb.append( "    name: " ).append( ModelFormat.toIndentedString( name ) ).append( "\n" );
        sb.append( "    subindustries: " ).append( ModelFormat.toIndentedString( subindustries ) ).append( "\n" );
        sb.append( "}" );

        return sb.toString();
    }
}
