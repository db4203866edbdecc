/*
 * Serializable bean for one picture row: its row id, file extension and content. fcontent is a
 * java.sql.Blob, so the content is read through its stream or getBytes methods rather than held as
 * an array.
 */
package com.obbedor.example.domain.hibernate.dv;

import java.io.Serializable;
import java.sql.Blob;

/**
 * 图片视图，按ROW_ID取图片扩展名与内容
 */
public class TilingPictureView implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rowId;

    private String picExt;

    private Blob fcontent;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getPicExt() {
        return picExt;
    }

    public void setPicExt(String picExt) {
        this.picExt = picExt;
    }

    public Blob getFcontent() {
        return fcontent;
    }

    public void setFcontent(Blob fcontent) {
        this.fcontent = fcontent;
    }
}
