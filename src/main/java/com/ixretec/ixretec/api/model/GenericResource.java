/*
 * Flat Gson model holding the union of fields that different resource kinds may carry: identity
 * and ownership (id, name, creation date, company, account), hierarchy (parent, child count,
 * children, targets), file attributes (size, MIME type, URLs) and a resource_type tag. Nearly all
 * members are plain accessors. The exception is the media checks, which guess a MIME type from the
 * name and store it in the object.
 */
package com.ixretec.ixretec.api.model;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GenericResource
{
    @SerializedName( "id" )
    protected String id = null;
    @SerializedName( "name" )
    protected String name = null;
    @SerializedName( "created_at" )
    protected Date createdAt = null;
    @SerializedName( "company" )
    protected Company company = null;
    @SerializedName( "account" )
    protected Account account = null;

    protected String parent = null;

    /**
     * Stored apart from children; nothing here keeps it equal to the list's size.
     */
    @SerializedName( "child_count" )
    private Integer childCount = null;

    /**
     * Starts as an empty list, so getChildren returns a non-null list unless setChildren or the
     * JSON sets it to null; getter and setter share the list itself rather than a copy.
     */
    @SerializedName( "children" )
    private List<Resource> children = new ArrayList<Resource>();

    @SerializedName( "targets" )
    protected QuickList targets = null;

    @SerializedName( "size" )
    private Integer size = null;
    @SerializedName( "mime_type" )
    private String mimeType = null;
    @SerializedName( "url" )
    private String url = null;

    @SerializedName( "resized_url" )
    private String resized_url = null;
    @SerializedName( "resized_url_small" )
    private String resized_url_small = null;
    @SerializedName( "resized_url_large" )
    private String resized_url_large = null;

    /**
     * Uses the Resource class's enum for the resource_type key.
     */
    @SerializedName( "resource_type" )
    private Resource.ResourceTypeEnum resourceType = null;

    public Account getAccount()
    {
        return account;
    }

    public Integer getChildCount()
    {
        return childCount;
    }

    public List<Resource> getChildren()
    {
        return children;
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

    public String getMimeType()
    {
        return mimeType;
    }

    public String getName()
    {
        return name;
    }

    public String getParent()
    {
        return parent;
    }

    public String getResizedUrl()
    {
        return resized_url;
    }

    public String getResizedUrlLarge()
    {
        return resized_url_large;
    }

    public String getResizedUrlSmall()
    {
        return resized_url_small;
    }

    public Resource.ResourceTypeEnum getResourceType()
    {
        return resourceType;
    }

    public Integer getSize()
    {
        return size;
    }

    public QuickList getTargets()
    {
        return targets;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Whenever mimeType is null, passes the name as it is to the guess and stores the result in
     * mimeType, so later reads of getMimeType return the guessed value.
     */
    public boolean isAudio()
    {
        if( mimeType == null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        // "audio/x-wav" passes the prefix test; a null guess returns false and is tried again on
        // the next call.
        return mimeType != null && mimeType.startsWith( "audio" );
    }

    public boolean isImage()
    {
        // Same guess-and-store step as isAudio, tested against the "image" prefix.
        if( mimeType == null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        return mimeType != null && mimeType.startsWith( "image" );
    }

    public boolean isVideo()
    {
        // Same guess-and-store step, tested against the "video" prefix.
        if( mimeType == null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        return mimeType != null && mimeType.startsWith( "video" );
    }

    public void setAccount( Account account )
    {
        this.account = account;
    }

    public void setChildCount( Integer childCount )
    {
        this.childCount = childCount;
    }

    /**
     * Replaces the list reference; passing null makes getChildren return null.
     */
    public void setChildren( List<Resource> children )
    {
        this.children = children;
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
     * A set value overrides any earlier guess, and setting null lets the media checks guess again.
     */
    public void setMimeType( String mimeType )
    {
        this.mimeType = mimeType;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setParent( String parent )
    {
        this.parent = parent;
    }

    public void setResizedUrl( String resizedUrl )
    {
        this.resized_url = resizedUrl;
    }

    public void setResizedUrlLarge( String largeUrl )
    {
        this.resized_url_large = largeUrl;
    }

    public void setResizedUrlSmall( String resizedUrlSmall )
    {
        this.resized_url_small = resizedUrlSmall;
    }

    public void setResourceType( Resource.ResourceTypeEnum resourceType )
    {
        this.resourceType = resourceType;
    }

    public void setSize( Integer size )
    {
        this.size = size;
    }

    public void setTargets( QuickList targets )
    {
        this.targets = targets;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }
}
