/*
 * The key and display name of a retail type, read from "key" and "name" and compared by both.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RetailType implements Serializable
{
    @SerializedName( "key" )
    private String key = null;

    @SerializedName( "name" )
    private String name = null;

    @Override
    public boolean equals( Object o )
    {
        if( this == o ) return true;
        if( !(o instanceof RetailType) ) return false;

        RetailType other = (RetailType) o;

        // The check is null-safe: two null keys match, but a null key and a set key do not.
        if( key != null ? !key.equals( other.key ) : other.key != null ) return false;
        return name != null ? name.equals( other.name ) : other.name == null;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields as equals, so equal types always share a hash.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    public void setKey( String key )
    {
        this.key = key;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        // Yields only the name, which is null until it is set or read.
        return name;
    }
}
