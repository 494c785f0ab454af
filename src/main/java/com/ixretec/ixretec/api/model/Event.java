/*
 * Holds an event as deserialized by Gson, with each field bound to the JSON key in its
 * @SerializedName and the remaining data, such as the title and the other printed fields,
 * inherited from Message. Plain getters and setters read and replace the fields with no checks or
 * copies. areContentsEqual adds the event's own fields on top of the Message comparison. toString
 * nests the Message text and then lists inherited and event fields one per line, each passed
 * through ModelFormat.toIndentedString.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.ArrayList;
import java.util.List;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

/**
 * Models an event.
 */

public class Event extends Message
{
    /**
     * Each wrapper field starts as null, so an absent JSON key or an unset value stays
     * distinguishable from zero or false.
     */
    @SerializedName( "present_count" )
    private Integer presentCount = null;
    @SerializedName( "date" )
    private String date = null;
    @SerializedName( "end_date" )
    private String endDate = null;
    @SerializedName( "end_time" )
    private String endTime = null;
    @SerializedName( "start_time" )
    private String startTime = null;
    @SerializedName( "is_present" )
    private Boolean isPresent = null;
    @SerializedName( "calendar_only" )
    private Boolean calendarOnly = null;
    @SerializedName( "place" )
    private String place = null;
    @SerializedName( "video_url" )
    private String videoUrl = null;
    @SerializedName( "can_register" )
    private Boolean canRegister = null;
    /**
     * Starts as an empty list rather than null, so getLatestRegistered returns a usable list until
     * a setter or deserialized data replaces it. The getter hands out this same list, so changes
     * made through it change the event.
     */
    @SerializedName( "latest_registered" )
    private List<Presence> latestRegistered = new ArrayList<Presence>();

    /**
     * Returns true for the same instance and false for anything that is not an Event. Otherwise it
     * defers to Message.areContentsEqual before checking the event fields in turn, stopping at the
     * first difference.
     */
    public boolean areContentsEqual( ContentComparable other )
    {
        if( this == other ) {
            return true;
        }
        if( !(other instanceof Event) ) {
            return false;
        }
        if( !super.areContentsEqual( other ) ) {
            return false;
        }
        Event o = (Event) other;
        // Null-safe comparison used for every field below: two nulls match, a null against a value
        // does not, and two values go through equals. So presentCount 3 against 3 matches, while
        // null against 0 is a difference.
        if( (presentCount != null) ? (!presentCount.equals( o.presentCount )) : (o.presentCount != null) ) {
            return false;
        }
        if( (date != null) ? (!date.equals( o.date )) : (o.date != null) ) {
            return false;
        }
        if( (endDate != null) ? (!endDate.equals( o.endDate )) : (o.endDate != null) ) {
            return false;
        }
        if( (endTime != null) ? (!endTime.equals( o.endTime )) : (o.endTime != null) ) {
            return false;
        }
        if( (startTime != null) ? (!startTime.equals( o.startTime )) : (o.startTime != null) ) {
            return false;
        }
        if( (isPresent != null) ? (!isPresent.equals( o.isPresent )) : (o.isPresent != null) ) {
            return false;
        }
        if( (calendarOnly != null) ? (!calendarOnly.equals( o.calendarOnly )) : (o.calendarOnly != null) ) {
            return false;
        }
        if( (place != null) ? (!place.equals( o.place )) : (o.place != null) ) {
            return false;
        }
        if( (canRegister != null) ? (!canRegister.equals( o.canRegister )) : (o.canRegister != null) ) {
            return false;
        }
        if( (videoUrl != null) ? (!videoUrl.equals( o.videoUrl )) : (o.videoUrl != null) ) {
            return false;
        }

        // Reached only when all ten fields matched. latestRegistered is not part of the
        // comparison, so events that differ only in their registration list compare as equal.
        return true;
    }

    public Boolean getCalendarOnly()
    {
        return calendarOnly;
    }

    public Boolean getCanRegister()
    {
        return canRegister;
    }

    public String getDate()
    {
        return date;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public Boolean getIsPresent()
    {
        return isPresent;
    }

    public List<Presence> getLatestRegistered()
    {
        return latestRegistered;
    }

    public String getPlace()
    {
        return place;
    }

    public Integer getPresentCount()
    {
        return presentCount;
    }

    public String getStartTime()
    {
        return startTime;
    }

    /**
     * Reads the title field inherited from Message, and setTitle below writes it, both directly
     * from this class.
     */
    @Override
    public String getTitle()
    {
        return title;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setCalendarOnly( Boolean calendarOnly )
    {
        this.calendarOnly = calendarOnly;
    }

    public void setCanRegister( Boolean canRegister )
    {
        this.canRegister = canRegister;
    }

    public void setDate( String date )
    {
        this.date = date;
    }

    public void setEndDate( String endDate )
    {
        this.endDate = endDate;
    }

    public void setEndTime( String endTime )
    {
        this.endTime = endTime;
    }

    /**
     * The parameter is named present rather than isPresent, so the assignment needs no this
     * qualifier.
     */
    public void setIsPresent( Boolean present )
    {
        isPresent = present;
    }

    /**
     * Accepts null, after which getLatestRegistered returns null instead of the default empty
     * list.
     */
    public void setLatestRegistered( List<Presence> latestRegistered )
    {
        this.latestRegistered = latestRegistered;
    }

    public void setPlace( String place )
    {
        this.place = place;
    }

    public void setPresentCount( Integer presentCount )
    {
        this.presentCount = presentCount;
    }

    public void setStartTime( String startTime )
    {
        this.startTime = startTime;
    }

    @Override
    public void setTitle( String title )
    {
        this.title = title;
    }

    public void setVideoUrl( String videoUrl )
    {
        this.videoUrl = videoUrl;
    }

    /**
     * Builds a block headed by class Event. It first embeds the whole Message toString on an
     * indented line, then adds one labelled line per field. These lines mix inherited fields such
     * as replyCount and content, read directly from Message, with the event's own fields.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Event {\n" );

        sb.append( "    " ).append( ModelFormat.toIndentedString( super.toString() ) ).append( "\n" );
        sb.append( "    replyCount: " ).append( ModelFormat.toIndentedString( replyCount ) ).append( "\n" );
        sb.append( "    presentCount: " ).append( ModelFormat.toIndentedString( presentCount ) ).append( "\n" );
        sb.append( "    lastEdit: " ).append( ModelFormat.toIndentedString( lastEdit ) ).append( "\n" );
        sb.append( "    date: " ).append( ModelFormat.toIndentedString( date ) ).append( "\n" );
        sb.append( "    content: " ).append( ModelFormat.toIndentedString( content ) ).append( "\n" );
        sb.append( "    id: " ).append( ModelFormat.toIndentedString( id ) ).append( "\n" );
        sb.append( "    endDate: " ).append( ModelFormat.toIndentedString( endDate ) ).append( "\n" );
        sb.append( "    title: " ).append( ModelFormat.toIndentedString( title ) ).append( "\n" );
        sb.append( "    isInterested: " ).append( ModelFormat.toIndentedString( isInterested ) ).append( "\n" );
        sb.append( "    endTime: " ).append( ModelFormat.toIndentedString( endTime ) ).append( "\n" );
        sb.append( "    interestCount: " ).append( ModelFormat.toIndentedString( interestCount ) ).append( "\n" );
        sb.append( "    company: " ).append( ModelFormat.toIndentedString( company ) ).append( "\n" );
        sb.append( "    startTime: " ).append( ModelFormat.toIndentedString( startTime ) ).append( "\n" );
        sb.append( "    isPrivate: " ).append( ModelFormat.toIndentedString( isPrivate ) ).append( "\n" );
        sb.append( "    account: " ).append( ModelFormat.toIndentedString( account ) ).append( "\n" );
        sb.append( "    createdAt: " ).append( ModelFormat.toIndentedString( createdAt ) ).append( "\n" );
        sb.append( "    attachments: " ).append( ModelFormat.toIndentedString( attachments ) ).append( "\n" );
        sb.append( "    isPresent: " ).append( ModelFormat.toIndentedString( isPresent ) ).append( "\n" );
        sb.append( "    calendarOnly: " ).append( ModelFormat.toIndentedString( calendarOnly ) ).append( "\n" );
        sb.append( "    place: " ).append( ModelFormat.toIndentedString( place ) ).append( "\n" );
        sb.append( "    canRegister: " ).append( ModelFormat.toIndentedString( canRegister ) ).append( "\n" );
        sb.append( "    targets: " ).append( ModelFormat.toIndentedString( targets ) ).append( "\n" );

        sb.append( "}" );

        return sb.toString();
    }
}
