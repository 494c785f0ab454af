package com.ixretec.ixretec.api.model;

import k4.b_2;

import od.c_2;

public class FullCompany extends Company
{
    @c_2( "about" )
    private About about = new About();

    @c_2( "contact" )
    private Contact contact = new Contact();

    @c_2( "address" )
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

    public void setAddress( Address address )
    {
        this.address = address;
    }

    public void setContact( Contact contact )
    {
        this.contact = contact;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class FullCompany {\n" );

        sb.append( "    " ).append( b_2.a( super.toString() ) ).append( "\n" );
        sb.append( "    sector: " ).append( b_2.a( sector ) ).append( "\n" );
        sb.append( "    logoThumbnail: " ).append( b_2.a( logoResourceSquare ) ).append( "\n" );
        sb.append( "    logo: " ).append( b_2.a( logoResource ) ).append( "\n" );
        sb.append( "    about: " ).append( b_2.a( about ) ).append( "\n" );
        sb.append( "    branche: " ).append( b_2.a( branche ) ).append( "\n" );
        sb.append( "    contact: " ).append( b_2.a( contact ) ).append( "\n" );
        sb.append( "    id: " ).append( b_2.a( id ) ).append( "\n" );
        sb.append( "    covers: " ).append( b_2.a( covers ) ).append( "\n" );
        sb.append( "    address: " ).append( b_2.a( address ) ).append( "\n" );
        sb.append( "    name: " ).append( b_2.a( name ) ).append( "\n" );
        sb.append( "    group: " ).append( b_2.a( group ) ).append( "\n" );
        sb.append( "    retail: " ).append( b_2.a( retail ) ).append( "\n" );

        sb.append( "}" );

        return sb.toString();
    }
}
