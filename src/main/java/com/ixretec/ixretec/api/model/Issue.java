/*
 * Extends Message with an issue type, a location given both as text and as a Point, the time of
 * the issue and a status enum, each bound to its JSON key for Gson. areContentsEqual builds on the
 * Message comparison and checks these five fields. toString uses its own indentation helper to
 * nest the Message text and list inherited and issue fields.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * models an issue.
 */

public class Issue extends Message
{
    @SerializedName( "issue_type" )
    private IssueType type = null;
    @SerializedName( "location_string" )
    private String locationString = null;
    @SerializedName( "location" )
    private Point location = null;
    @SerializedName( "issue_time" )
    private Date issueTime = null;
    /**
     * Holds the nested StatusEnum of Status directly, so status values are compared by identity in
     * areContentsEqual.
     */
    @SerializedName( "status" )
    private Status.StatusEnum status = null;

    /**
     * A public no-argument constructor that leaves every field at its null default.
     */
    public Issue()
    {
    }

    /**
     * Returns the text "null" for null and otherwise puts four spaces after every line break, so
     * the later lines of a nested value sit one level deeper. For example, "a\nb" becomes "a\n
     * b".
     */
    private String toIndentedString( Object o )
    {
        if( o == null ) {
            return "null";
        }
        return o.toString().replace( "\n", "\n    " );
    }

    /**
     * Follows the same order as the other models: identity check, type check, the Message
     * comparison, then each issue field, returning false at the first mismatch.
     */
    public boolean areContentsEqual( ContentComparable other )
    {
        if( this == other ) {
            return true;
        }
        if( !(other instanceof Issue) ) {
            return false;
        }
        if( !super.areContentsEqual( other ) ) {
            return false;
        }
        Issue o = (Issue) other;
        // IssueType.equals compares id, category, name, statusEnabled and isAlert, so two types
        // that differ only in targets still match here.
        if( (type != null) ? (!type.equals( o.type )) : (o.type != null) ) {
            return false;
        }
        if( (locationString != null) ? (!locationString.equals( o.locationString )) : (o.locationString != null) ) {
            return false;
        }
        if( (location != null) ? (!location.equals( o.location )) : (o.location != null) ) {
            return false;
        }
        // Date.equals compares the millisecond time, so two dates for the same instant match.
        if( (issueTime != null) ? (!issueTime.equals( o.issueTime )) : (o.issueTime != null) ) {
            return false;
        }
        // Enum constants are singletons, so != is enough, and two null statuses also match.
        if( status != o.status ) {
            return false;
        }

        return true;
    }

    public Date getIssueTime()
    {
        return issueTime;
    }

    public Point getLocation()
    {
        return location;
    }

    public String getLocationString()
    {
        return locationString;
    }

    public Status.StatusEnum getStatus()
    {
        return status;
    }

    public IssueType getType()
    {
        return type;
    }

    public void setIssueTime( Date issueTime )
    {
        this.issueTime = issueTime;
    }

    public void setLocation( Point location )
    {
        this.location = location;
    }

    public void setLocationString( String locationString )
    {
        this.locationString = locationString;
    }

    public void setStatus( Status.StatusEnum status )
    {
        this.status = status;
    }

    public void setType( IssueType type )
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Issue {\n" );

        // Unlike the Event and FullCompany output, this uses the private helper above, so nested
        // values are null-checked and indented by its rules.
        sb.append( "    " ).append( toIndentedString( super.toString() ) ).append( "\n" );
        sb.append( "    isPrivate: " ).append( toIndentedString( isPrivate ) ).append( "\n" );
        sb.append( "    attachments: " ).append( toIndentedString( attachments ) ).append( "\n" );
        sb.append( "    isInterested: " ).append( toIndentedString( isInterested ) ).append( "\n" );
        sb.append( "    createdAt: " ).append( toIndentedString( createdAt ) ).append( "\n" );
        sb.append( "    lastEdit: " ).append( toIndentedString( lastEdit ) ).append( "\n" );
        sb.append( "    title: " ).append( toIndentedString( title ) ).append( "\n" );
        sb.append( "    replyCount: " ).append( toIndentedString( replyCount ) ).append( "\n" );
        sb.append( "    type: " ).append( toIndentedString( type ) ).append( "\n" );
        sb.append( "    targets: " ).append( toIndentedString( targets ) ).append( "\n" );
        sb.append( "    content: " ).append( toIndentedString( content ) ).append( "\n" );
        sb.append( "    hasReplied: " ).append( toIndentedString( hasReplied ) ).append( "\n" );
        sb.append( "    locationString: " ).append( toIndentedString( locationString ) ).append( "\n" );
        sb.append( "    interestCount: " ).append( toIndentedString( interestCount ) ).append( "\n" );
        sb.append( "    company: " ).append( toIndentedString( company ) ).append( "\n" );
        sb.append( "    location: " ).append( toIndentedString( location ) ).append( "\n" );
        sb.append( "    id: " ).append( toIndentedString( id ) ).append( "\n" );
        sb.append( "    issueTime: " ).append( toIndentedString( issueTime ) ).append( "\n" );
        sb.append( "    account: " ).append( toIndentedString( account ) ).append( "\n" );
        sb.append( "    status: " ).append( toIndentedString( status ) ).append( "\n" );
        sb.append( "}" );

        return sb.toString();
    }
}
