/*
 * Serializable example bean for a dictionary code: codeNum identifies it, typeId names its
 * category, codeParent holds the parent's code so codes form a tree, and codeName is the display
 * name. Unlike CommonCode, the category is a plain string id, not an object reference.
 */
package com.obbedor.example.domain.hibernate.hbm;

import java.io.Serializable;

/**
 * 示例字典码值
 */
public class TxDictionaryCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String codeNum;

    private String typeId;

    private String codeParent;

    private String codeName;

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCodeParent() {
        return codeParent;
    }

    public void setCodeParent(String codeParent) {
        this.codeParent = codeParent;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }
}
