package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import od.c_2;

public class CommunityChain implements Serializable{

    @c_2("id")
    private String id = null;
    
    @c_2("chain_type")
    private Chain.ChainTypeEnum chainType = null;
    
    public Chain.ChainTypeEnum getChainType() {
        return chainType;
    }

    @c_2("company")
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
