/*
 * Serializable bean for a data-dictionary category with a Chinese name and a program code;
 * CommonCode points to it through its commonType field.
 */
package com.obbedor.common.confManager.domain.hibernate.hbm;

import java.io.Serializable;

/**
 * 数据字典类别
 */
public class CommonType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Reached from a CommonCode by the property path commonType.typeCode, which lets codes be
     * filtered by category.
     */
    private String typeCode;

    private String chnName;

    private String programCode;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getChnName() {
        return chnName;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }
}
