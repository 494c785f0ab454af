/*
 * Serializable chain record read from the JSON keys "id", "chain_type" and "company", where the
 * company is a CommunityEntity rather than a plain Company; all fields start null and are set
 * through the setters or deserialization.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommunityChain implements Serializable{

    @SerializedName("id")
    private String id = null;
    
    @SerializedName("chain_type")
    private Chain.ChainTypeEnum chainType = null;
    
    public Chain.ChainTypeEnum getChainType() {
        return chainType;
    }

    /**
     * Protected, so subclasses can read and assign it directly.
     */
    @SerializedName("company")
    protected CommunityEntity company = null;

    public CommunityEntity getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }
    public void setChainType(final Chain.ChainTypeEnum chainType) {
        this.chainType = chainType;
    }
    public void setCompany(final CommunityEntity company) {
        this.company = company;
    }
    public void setId(String id) {
        this.id = id;
    }
}
