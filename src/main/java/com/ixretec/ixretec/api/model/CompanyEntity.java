/*
 * Builds a CompanyEntity from any Company by assigning its protected fields, and also copies
 * about, contact and address when the source is a FullCompany.
 */
package com.ixretec.ixretec.api.model;

public class CompanyEntity extends FullCompany {
    public CompanyEntity(){
    }

    public CompanyEntity(Company c) {
        super();
        // Object fields such as sector, retail and appUsers are assigned by reference, so the new
        // entity shares those objects with the source.
        this.id = c.getId();
        this.name = c.getName();
        this.sector = c.getSector();
        this.branche = c.getBranche();
        this.retail = c.getRetail();
        this.companyType = c.getCompanyType();
        this.group = c.getGroup();
        this.logoResource = c.getLogoResource();
        this.logoResourceSquare = c.getLogoResourceSquare();
        this.appUsers = c.getAppUsers();
        this.addressLine = c.getAddressLine();
        this.isDwelling = c.getDwelling();
        this.entityType = c.getEntityType();

        this.setCovers(c.getCovers());

        if (c instanceof FullCompany) {
            FullCompany fc = (FullCompany) c;
            this.setAbout(fc.getAbout());
            this.setContact(fc.getContact());
            this.setAddress(fc.getAddress());
        }
    }
}
