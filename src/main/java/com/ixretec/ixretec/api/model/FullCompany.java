/*
 * Extends the company model with nested about, contact and address objects that Gson fills from
 * the matching JSON keys, exposed through plain getters and setters. toString wraps the Company
 * text and then lists these objects alongside fields inherited from Company.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class FullCompany extends Company
{
    /**
     * Each nested object starts as a fresh empty instance, so its getter returns a non-null value
     * until a setter or deserialized data replaces it.
     */
    @SerializedName( "about" )
    private About about = new About();

    @SerializedName( "contact" )
    private Contact contact = new Contact();

    @SerializedName( "address" )
    private Address address = new Address();

    public About getAbout()
    {
        return about;
    }

    public Address getAddress()
    {
        return address;
    }

    public Contact getContact()
    {
        return contact;
    }

    public void setAbout( About about )
    {
        this.about = about;
    }

    /**
     * Setters store the given object as is, including null, replacing the default instance.
     */
    public void setAddress( Address address )
    {
        this.address = address;
    }

    public void setContact( Contact contact )
    {
        this.contact = contact;
    }

    /**
     * Output labels do not always match field names: logoResourceSquare is printed as
     * logoThumbnail and logoResource as logo, so searches of log text should use these labels.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class FullCompany {\n" );

        sb.append( "    " ).append( ModelFormat.toIndentedString( super.toString() ) ).append( "\n" );
        sb.append( "    sector: " ).append( ModelFormat.toIndentedString( sector ) ).append( "\n" );
        sb.append( "    logoThumbnail: " ).append( ModelFormat.toIndentedString( logoResourceSquare ) ).append( "\n" );
        sb.append( "    logo: " ).append( ModelFormat.toIndentedString( logoResource ) ).append( "\n" );
        sb.append( "    about: " ).append( ModelFormat.toIndentedString( about ) ).append( "\n" );
        sb.append( "    branche: " ).append( ModelFormat.toIndentedString( branche ) ).append( "\n" );
        sb.append( "    contact: " ).append( ModelFormat.toIndentedString( contact ) ).append( "\n" );
        sb.append( "    id: " ).append( ModelFormat.toIndentedString( id ) ).append( "\n" );
        sb.append( "    covers: " ).append( ModelFormat.toIndentedString( covers ) ).append( "\n" );
        sb.append( "    address: " ).append( ModelFormat.toIndentedString( address ) ).append( "\n" );
        sb.append( "    name: " ).append( ModelFormat.toIndentedString( name ) ).append( "\n" );
        sb.append( "    group: " ).append( ModelFormat.toIndentedString( group ) ).append( "\n" );
        sb.append( "    retail: " ).append( ModelFormat.toIndentedString( retail ) ).append( "\n" );

        sb.append( "}" );

        return sb.toString();
    }
}
