/*
 * Pairs an id and a creation time with a Company and an Account, mapping each to its JSON key for
 * Gson, with plain accessors and a multi-line toString.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.Date;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Interest implements Serializable
{
    @SerializedName( "id" )
    private String id = null;
    /**
     * Held as java.util.Date, so turning the created_at text into a Date depends on how the Gson
     * instance doing the parsing is configured.
     */
    @SerializedName( "created_at" )
    private java.util.Date createdAt = null;
    @SerializedName( "company" )
    private Company company = null;
    @SerializedName( "account" )
    private Account account = null;

    public Account getAccount()
    {
        return account;
    }

    public Company getCompany()
    {
        return company;
    }

    public Date getCreatedAt()
    {
        return createdAt;
    }

    public String getId()
    {
        return id;
    }

    public void setAccount( Account account )
    {
        this.account = account;
    }

    public void setCompany( Company company )
    {
        this.company = company;
    }

    public void setCreatedAt( Date createdAt )
    {
        this.createdAt = createdAt;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    /**
     * Prints every field on its own labelled line, nesting the company and account text through
     * ModelFormat.toIndentedString. Null fields are passed to it as they are.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Reply {\n" );

        sb.append( "    id: " ).append( ModelFormat.toIndentedString( id ) ).append( "\n" );
        sb.append( "    createdAt: " ).append( ModelFormat.toIndentedString( createdAt ) ).append( "\n" );
        sb.append( "    company: " ).append( ModelFormat.toIndentedString( company ) ).append( "\n" );
        sb.append( "    account: " ).append( ModelFormat.toIndentedString( account ) ).append( "\n" );
        sb.append( "}" );

        return sb.toString();
    }
}
