/*
 * Mutable bean with no behaviour of its own; each of its three string fields starts null and is
 * filled through its setter.
 */
package com.obbedor.component.report.model;

/**
 * 实体列信息：属性名、中文名（列注释）、备注
 */
public class Column {

    private String columnEnName;

    private String columnCnName;

    private String comment;

    public String getColumnEnName() {
        return columnEnName;
    }

    public void setColumnEnName(String columnEnName) {
        this.columnEnName = columnEnName;
    }

    public String getColumnCnName() {
        return columnCnName;
    }

    public void setColumnCnName(String columnCnName) {
        this.columnCnName = columnCnName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
