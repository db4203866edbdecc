/*
 * Serializable bean for one data-dictionary code value: its own code, its parent's code, a Chinese
 * display name, a sequence number and the category it belongs to. Codes within a category form a
 * tree through the parent link.
 */
package com.obbedor.common.confManager.domain.hibernate.hbm;

import java.io.Serializable;

/**
 * 数据字典码值，根码值的父码为0000
 */
public class CommonCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String codeNum;

    /**
     * Holds another CommonCode's codeNum, so a flat list of codes can be read back as parent-child
     * links.
     */
    private String parentCodeNum;

    private String chnName;

    private Integer seqNo;

    private CommonType commonType;

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getParentCodeNum() {
        return parentCodeNum;
    }

    public void setParentCodeNum(String parentCodeNum) {
        this.parentCodeNum = parentCodeNum;
    }

    public String getChnName() {
        return chnName;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public CommonType getCommonType() {
        return commonType;
    }

    public void setCommonType(CommonType commonType) {
        this.commonType = commonType;
    }
}
