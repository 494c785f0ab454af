package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.Date;

import k4.b_2;

import od.c_2;

public class Interest implements Serializable
{
    @c_2( "id" )
    private String id = null;
    @c_2( "created_at" )
    private java.util.Date createdAt = null;
    @c_2( "company" )
    private Company company = null;
    @c_2( "account" )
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

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class Reply {\n" );

        sb.append( "    id: " ).append( b_2.a( id ) ).append( "\n" );
        sb.append( "    createdAt: " ).append( b_2.a( createdAt ) ).append( "\n" );
        sb.append( "    company: " ).append( b_2.a( company ) ).append( "\n" );
        sb.append( "    account: " ).append( b_2.a( account ) ).append( "\n" );
        sb.append( "}" );

        return sb.toString();
    }
}
