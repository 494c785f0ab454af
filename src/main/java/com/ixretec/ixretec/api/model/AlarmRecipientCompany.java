/*
 * Company record extended with alarm-recipient details: an app-user count, default and personal
 * flags, and its position in a paged search response. The copying constructor reuses
 * CompanyEntity's field copy, then takes the user count from the source.
 */
package com.ixretec.ixretec.api.model;

public class AlarmRecipientCompany extends CompanyEntity implements PagedSearchResult {
    private int appUsersCount;
    private boolean isDefault;
    private boolean isPersonal;
    /**
     * Position of this item in the response, read and written through the PagedSearchResult
     * contract.
     */
    private int indexInResponse;

    public int getAppUsersCount() {
        return appUsersCount;
    }

    @Override
    public int getIndexInResponse() {
        return indexInResponse;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public void setAppUsersCount(final int appUsersCount) {
        this.appUsersCount = appUsersCount;
    }

    public void setDefault(final boolean aDefault) {
        isDefault = aDefault;
    }

    @Override
    public void setIndexInResponse(final int indexInResponse) {
        this.indexInResponse = indexInResponse;
    }

    public void setPersonal(final boolean personal) {
        isPersonal = personal;
    }

    public AlarmRecipientCompany() { }

    public AlarmRecipientCompany(final Company company) {
        super(company);
        appUsersCount = company.getAppUsers().getCount();
    }
}
