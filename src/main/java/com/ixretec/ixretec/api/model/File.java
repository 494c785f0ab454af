/*
 * Models an attachment as read from JSON by Gson: the annotated fields take the keys for size,
 * MIME type, the original URL and the resized and poster variants, while id, name and createdAt
 * come from the Resource superclass. Getters expose the URLs, and two of them fall back from a
 * large variant to its base URL. The isAudio, isImage and isVideo checks share one lazily filled
 * mimeType, guessed from the name, which getMimeType, equals and toString then also see.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.net.URLConnection;

import com.google.gson.annotations.SerializedName;

/**
 * Resource model for attachments.
 */

public class File extends Resource
{
    /**
     * Kept as Integer so an absent JSON key stays null rather than becoming 0.
     */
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
     * The three poster URLs are read-only here: they have getters but no setters, and equals and
     * toString leave them out.
     */
    @SerializedName( "poster_url" )
    private String poster_url = null;
    @SerializedName( "poster_url_large" )
    private String poster_url_large = null;
    @SerializedName( "poster_url_small" )
    private String poster_url_small = null;

    public File()
    {
    }

    /**
     * Delegates to equals, so the same fields decide; an argument that is not a File gives false.
     */
    public boolean areContentsEqual( ContentComparable other )
    {
        return equals( other );
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o ) {
            return true;
        }
        if( !(o instanceof File) ) {
            return false;
        }
        // Superclass fields must match before any attachment field is checked.
        if( !super.equals( o ) ) {
            return false;
        }
        File that = (File) o;
        // Each field check treats two nulls as equal and null against a value as different; size
        // 10 against null returns false.
        if( size != null ? !size.equals( that.size ) : that.size != null ) {
            return false;
        }
        if( mimeType != null ? !mimeType.equals( that.mimeType ) : that.mimeType != null ) {
            return false;
        }
        if( url != null ? !url.equals( that.url ) : that.url != null ) {
            return false;
        }
        // The resized URLs are the last fields compared, so two files that differ only in poster
        // URLs count as equal.
        if( resized_url != null ? !resized_url.equals( that.resized_url ) : that.resized_url != null ) {
            return false;
        }
        if( resized_url_small != null ? !resized_url_small.equals( that.resized_url_small ) : that.resized_url_small != null ) {
            return false;
        }
        if( resized_url_large != null ? !resized_url_large.equals( that.resized_url_large ) : that.resized_url_large != null ) {
            return false;
        }

        return true;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public String getPosterUrl()
    {
        return poster_url;
    }

    public String getPosterUrlLarge()
    {
        return poster_url_large;
    }

    /**
     * Returns poster_url when no large poster is set, which may itself be null.
     */
    public String getPosterUrlLargeOrOriginal()
    {
        return poster_url_large == null ? poster_url : poster_url_large;
    }

    public String getPosterUrlSmall()
    {
        return poster_url_small;
    }

    public String getResizedUrl()
    {
        return resized_url;
    }

    public String getResizedUrlLarge()
    { return resized_url_large; }

    /**
     * Same fallback for images: with resized_url_large null and url set, the original url is
     * returned.
     */
    public String getResizedUrlLargeOrOriginal()
    { return resized_url_large == null ? url : resized_url_large; }

    public String getResizedUrlSmall()
    { return resized_url_small; }

    public Integer getSize()
    { return size; }

    public String getUrl()
    {
        return url;
    }

    /**
     * When no MIME type was received, guesses one from the name's extension and stores it in
     * mimeType, so later calls, getMimeType, equals and toString see the guessed value. With
     * neither a type nor a name, the result is false.
     */
    public boolean isAudio()
    {
        if( mimeType == null && getName() != null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        // The prefix test matches the top-level type, so "audio/mpeg" passes; a guess that finds
        // nothing leaves mimeType null, returns false and is tried again on the next call.
        return mimeType != null && mimeType.startsWith( "audio" );
    }

    public boolean isImage()
    {
        // Same guess-and-store step as isAudio; a name such as "photo.png" gives "image/png" and
        // returns true.
        if( mimeType == null && getName() != null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        return mimeType != null && mimeType.startsWith( "image" );
    }

    /**
     * Same guess-and-store step, tested against the "video" prefix.
     */
    public boolean isVideo()
    {
        if( mimeType == null && getName() != null ) {
            mimeType = URLConnection.guessContentTypeFromName( getName() );
        }

        return mimeType != null && mimeType.startsWith( "video" );
    }

    public void setMimeType( String mimeType )
    {
        this.mimeType = mimeType;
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
    { this.resized_url_small = resizedUrlSmall; }

    public void setSize( Integer size )
    {
        this.size = size;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    /**
     * Multi-line debug text mixing the inherited id, name and createdAt with the file fields;
     * poster URLs are not printed.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class File {\n" );

        sb.append( "  id: " ).append( id ).append( "\n" );
        sb.append( "  size: " ).append( size ).append( "\n" );
        sb.append( "  mimeType: " ).append( mimeType ).append( "\n" );
        sb.append( "  name: " ).append( name ).append( "\n" );
        sb.append( "  createdAt: " ).append( createdAt ).append( "\n" );
        sb.append( "  url: " ).append( url ).append( "\n" );
        sb.append( "  resized_url: " ).append( resized_url ).append( "\n" );
        sb.append( "  resized_url_small: " ).append( resized_url_small ).append( "\n" );
        sb.append( "  resized_url_large: " ).append( resized_url_large ).append( "\n" );
        sb.append( "}\n" );

        return sb.toString();
    }
}
