/*
 * Builds the JMesa RowSelect for a page. The total is taken from the request attribute that
 * BaseJmesaAction sets, and the number of loaded items is the fallback.
 */
package com.obbedor.core.web.jmesa.res;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.StringUtils;

import org.jmesa.limit.RowSelect;
import org.jmesa.web.WebContext;

public class ResLimitFactory {

    public static final String RES_ROWSELECT_TOTALROWS = "UAP0001_RES_ROWSELECT_TOTALROWS";

    public static RowSelect resCreateRowSelect(int page, int maxRows, int itemSize, WebContext webContext) {
        Object obj = webContext.getRequestAttribute(RES_ROWSELECT_TOTALROWS);
        int totalRows = 0;
        // Example: attribute 250 and itemSize 15 give totalRows 250, so the row select spans all
        // rows although only one page was loaded. A non-numeric attribute makes parseInt throw.
        if (ObjectUtils.isNotNull(obj) && !StringUtils.isNullOrEmpty(obj.toString())) {
            totalRows = Integer.parseInt(obj.toString());
        } else {
            totalRows = itemSize;
        }
        return new RowSelect(page, maxRows, totalRows);
    }
}
