/*
 * Postal address with optional coordinates, mapped to JSON by Gson through the SerializedName keys
 * and Serializable as a whole. Equality and hashing cover every field except geohash, and toString
 * renders a one-line form with the street first and the place after it.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Address implements Serializable
{
    @SerializedName( "street" )
    private String street = null;

    @SerializedName( "number" )
    private String number = null;

    @SerializedName( "unit" )
    private String unit = null;

    @SerializedName( "zipcode" )
    private String zipcode = null;

    @SerializedName( "city" )
    private String city = null;

    @SerializedName( "state" )
    private String state = null;

    @SerializedName( "country_code" )
    private String countryCode = null;

    /**
     * Boxed so an absent coordinate stays null instead of reading as 0.0.
     */
    @SerializedName( "latitude" )
    private Double latitude = null;

    @SerializedName( "longitude" )
    private Double longitude = null;

    /**
     * Not part of equals or hashCode: two addresses that differ only here are equal.
     */
    @SerializedName( "geohash" )
    private String geohash = null;

    public String getStreet() { return street; }

    public void setStreet( String street ) { this.street = street; }

    public String getNumber() { return number; }

    public void setNumber( String number ) { this.number = number; }

    public String getUnit() { return unit; }

    public void setUnit( String unit ) { this.unit = unit; }

    public String getZipcode() { return zipcode; }

    public void setZipcode( String zipcode ) { this.zipcode = zipcode; }

    public String getCity() { return city; }

    public void setCity( String city ) { this.city = city; }

    public String getState() { return state; }

    public void setState( String state ) { this.state = state; }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode( String countryCode ) { this.countryCode = countryCode; }

    public Double getLatitude() { return latitude; }

    public void setLatitude( Double latitude ) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude( Double longitude ) { this.longitude = longitude; }

    public String getGeohash() { return geohash; }

    public void setGeohash( String geohash ) { this.geohash = geohash; }

    @Override
    public boolean equals( Object o )
    {
        if( this == o ) return true;
        // instanceof also admits subclasses of Address.
        if( !(o instanceof Address) ) return false;
        Address a = (Address) o;
        return java.util.Objects.equals( street, a.street ) && java.util.Objects.equals( number, a.number )
                && java.util.Objects.equals( unit, a.unit ) && java.util.Objects.equals( zipcode, a.zipcode )
                && java.util.Objects.equals( city, a.city ) && java.util.Objects.equals( state, a.state )
                && java.util.Objects.equals( countryCode, a.countryCode )
                && java.util.Objects.equals( latitude, a.latitude ) && java.util.Objects.equals( longitude, a.longitude );
    }

    @Override
    public int hashCode()
    {
        // Same nine fields as equals, so equal addresses hash alike.
        return java.util.Objects.hash( street, number, unit, zipcode, city, state, countryCode, latitude, longitude );
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Each part is appended only when set; number and unit get a leading space.
        if( street != null ) sb.append( street );
        if( number != null ) sb.append( ' ' ).append( number );
        if( unit != null ) sb.append( ' ' ).append( unit );
        // The separator is written when either part of the place follows. For example, street
        // Main, number 5, zipcode 1234 and city Springfield give "Main 5, 1234 Springfield".
        if( zipcode != null || city != null ) sb.append( ", " );
        // Without a city the space after the zipcode is left trailing, and the final trim removes
        // it, giving "Main 5, 1234".
        if( zipcode != null ) sb.append( zipcode ).append( ' ' );
        if( city != null ) sb.append( city );
        return sb.toString().trim();
    }
}
