/*
 * Chain view assembled from separate metadata and a member-company list: the type and id come from
 * the ChainMeta, and the representative company is the first member.
 */
package com.ixretec.ixretec.api.model;

import java.util.List;

public class ChainEntity implements ChainInterface {
    private ChainMeta chainMeta;
    private List<MemberCompanyEntity> companies;

    public ChainMeta getChainMeta() {
        return chainMeta;
    }

    @Override
    public Chain.ChainTypeEnum getChainType() {
        return chainMeta.getChainType();
    }

    public List<MemberCompanyEntity> getCompanies() {
        return companies;
    }

    @Override
    public Company getCompany() {
        // An empty list yields null; the list itself must have been set first.
        return companies.size() > 0 ? companies.get(0) : null;
    }

    @Override
    public String getId() {
        return chainMeta.getId();
    }

    public void setChainMeta(final ChainMeta chainMeta) {
        this.chainMeta = chainMeta;
    }

    public void setCompanies(final List<MemberCompanyEntity> companies) {
        this.companies = companies;
    }
}
