package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.ArrayList;
import java.util.List;

import k4.b_2;

import od.c_2;

/**
 * Models an event.
 */

public class Event extends Message
{
    @c_2( "present_count" )
    private Integer presentCount = null;
    @c_2( "date" )
    private String date = null;
    @c_2( "end_date" )
    private String endDate = null;
    @c_2( "end_time" )
    private String endTime = null;
    @c_2( "start_time" )
    private String startTime = null;
    @c_2( "is_present" )
    private Boolean isPresent = null;
    @c_2( "calendar_only" )
    private Boolean calendarOnly = null;
    @c_2( "place" )
    private String place = null;
    @c_2( "video_url" )
    private String videoUrl = null;
    @c_2( "can_register" )
    private Boolean canRegister = null;
    @c_2( "latest_registered" )
    private List<Presence> latestRegistered = new ArrayList<Presence>();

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

    public void setIsPresent( Boolean present )
    {
        isPresent = present;
    }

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

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Event {\n" );

        sb.append( "    " ).append( b_2.a( super.toString() ) ).append( "\n" );
        sb.append( "    replyCount: " ).append( b_2.a( replyCount ) ).append( "\n" );
        sb.append( "    presentCount: " ).append( b_2.a( presentCount ) ).append( "\n" );
        sb.append( "    lastEdit: " ).append( b_2.a( lastEdit ) ).append( "\n" );
        sb.append( "    date: " ).append( b_2.a( date ) ).append( "\n" );
        sb.append( "    content: " ).append( b_2.a( content ) ).append( "\n" );
        sb.append( "    id: " ).append( b_2.a( id ) ).append( "\n" );
        sb.append( "    endDate: " ).append( b_2.a( endDate ) ).append( "\n" );
        sb.append( "    title: " ).append( b_2.a( title ) ).append( "\n" );
        sb.append( "    isInterested: " ).append( b_2.a( isInterested ) ).append( "\n" );
        sb.append( "    endTime: " ).append( b_2.a( endTime ) ).append( "\n" );
        sb.append( "    interestCount: " ).append( b_2.a( interestCount ) ).append( "\n" );
        sb.append( "    company: " ).append( b_2.a( company ) ).append( "\n" );
        sb.append( "    startTime: " ).append( b_2.a( startTime ) ).append( "\n" );
        sb.append( "    isPrivate: " ).append( b_2.a( isPrivate ) ).append( "\n" );
        sb.append( "    account: " ).append( b_2.a( account ) ).append( "\n" );
        sb.append( "    createdAt: " ).append( b_2.a( createdAt ) ).append( "\n" );
        sb.append( "    attachments: " ).append( b_2.a( attachments ) ).append( "\n" );
        sb.append( "    isPresent: " ).append( b_2.a( isPresent ) ).append( "\n" );
        sb.append( "    calendarOnly: " ).append( b_2.a( calendarOnly ) ).append( "\n" );
        sb.append( "    place: " ).append( b_2.a( place ) ).append( "\n" );
        sb.append( "    canRegister: " ).append( b_2.a( canRegister ) ).append( "\n" );
        sb.append( "    targets: " ).append( b_2.a( targets ) ).append( "\n" );

        sb.append( "}" );

        return sb.toString();
    }
}
