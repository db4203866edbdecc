/*
 * Adds row-level JavaScript events to JMesa's HTML output. appEvent reads the item's "id" property
 * and writes an ondblclick attribute that passes that id to twoClick.
 */
package com.obbedor.core.web.jmesa.res;

import org.jmesa.util.ItemUtils;
import org.jmesa.view.html.HtmlBuilder;

@SuppressWarnings({ "unused", "rawtypes" })
public class ResHtmlRowRenderer {
    public final static String TabelPrimaryId = "id";

    //TODO 注释处理相关的event
    public void appEvent(HtmlBuilder html, Object item) {
        Object idValue = ItemUtils.getItemValue(item, TabelPrimaryId);
        appondblclick(html, idValue);
    }

    /**
     * tr 标签添加双击事件處理，參考resource.js
     * @param html
     * @param idValue 
     */
    private void appondblclick(HtmlBuilder html, Object idValue) {
        // For id 7 this writes ondblclick="javascript:twoClick('7');" into the open tr tag.
        html.append(new StringBuilder("ondblclick=\"javascript:twoClick('").append(idValue).append("');\"")
            .toString());
    }

    @SuppressWarnings("unused")
    private void appOnclick(HtmlBuilder html, Object idValue) {
        html.onclick(new StringBuilder("javascript:oneClick('").append(idValue).append("');").toString());
    }
}
