/*
 * Immutable pair that DaoServiceImpl.findByPropertyName turns into one positional equality
 * condition whenever the value is not null.
 */
package com.obbedor.common.limit;

/**
 * 功能说明: 属性相等条件，属性可为路径（如 commonType.typeCode）；值为null时不作限制
 */
public class Filter {

    private String property;

    private String value;

    public Filter(String property, String value) {
        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }
}
