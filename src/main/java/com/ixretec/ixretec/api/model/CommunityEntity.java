/*
 * Company entity carrying community metadata, which it uses to test brand membership and to decide
 * whether a prelaunch state should be shown.
 */
package com.ixretec.ixretec.api.model;

import com.google.gson.annotations.SerializedName;

public class CommunityEntity extends CompanyEntity {
    @SerializedName("community_meta_data")
    private CommunityMetaData communityMetaData;

    public CommunityEntity() {
    }

    public CommunityMetaData getCommunityMetaData() {
        return communityMetaData;
    }

    public boolean isMultiCommunity(final String brandId) {
        return communityMetaData.getBrand().getId().equals(brandId);

    }

    public void setCommunityMetaData(final CommunityMetaData communityMetaData) {
        this.communityMetaData = communityMetaData;
    }

    public boolean shouldShowPrelaunch(final Account account) {
        // True only for inactive metadata, and then unless the account's active company is this
        // one; for example, an inactive community with a null account returns true.
        return communityMetaData.isInActive() && (account == null || !this.id.equals(account.getActiveCompany()));
    }

    public CommunityEntity(final Company company) {
        super(company);
    }
}
