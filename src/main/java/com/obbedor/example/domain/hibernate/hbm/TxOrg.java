/*
 * Serializable example bean for an organization: a Long id plus code, full name, short name, area
 * and type strings. All fields start null, including the wrapper-typed id.
 */
package com.obbedor.example.domain.hibernate.hbm;

import java.io.Serializable;

/**
 * 示例机构
 */
public class TxOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String orgCode;

    private String orgName;

    private String orgShortName;

    private String orgArea;

    /**
     * orgArea and orgType are plain strings, so nothing in the bean restricts them to any set of
     * codes.
     */
    private String orgType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }
}
