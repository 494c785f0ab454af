/*
 * Builds a FullCompany subtype that adds a chainId string, and can be filled from any Company by
 * copying its fields one by one.
 */
package com.ixretec.ixretec.api.model;

public class MemberCompanyEntity extends FullCompany {

    private String chainId;

    public MemberCompanyEntity() {
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /**
     * Copies the base Company fields from the source; chainId is left null and must be set
     * separately.
     */
    public MemberCompanyEntity(Company company) {
        this.id = company.getId();
        this.name = company.getName();
        this.addressLine = company.getAddressLine();
        this.sector = company.getSector();
        this.branche = company.getBranche();
        this.retail = company.getRetail();
        this.companyType = company.getCompanyType();
        this.group = company.getGroup();
        this.logoResource = company.getLogoResource();
        this.logoResourceSquare = company.getLogoResourceSquare();
        this.appUsers = company.getAppUsers();
        this.entityType = company.getEntityType();
        this.isDwelling = company.getDwelling();
        this.setCovers(company.getCovers());

        // About, contact and address exist only on FullCompany, so a plain Company source leaves
        // them at their defaults.
        if (company instanceof FullCompany) {
            FullCompany fullCompany = (FullCompany) company;
            this.setAbout(fullCompany.getAbout());
            this.setContact(fullCompany.getContact());
            this.setAddress(fullCompany.getAddress());
        }
    }
}
