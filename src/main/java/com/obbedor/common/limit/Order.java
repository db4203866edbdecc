/*
 * One sort key; setOrder returns this so an Order can be built in one expression, and
 * DaoServiceImpl sorts ascending for any direction but desc.
 */
package com.obbedor.common.limit;

/**
 * 功能说明: 按属性排序，方向为 asc 或 desc
 */
public class Order {

    private String property;

    private String direction;

    public Order setOrder(String property, String direction) {
        this.property = property;
        this.direction = direction;
        return this;
    }

    public String getProperty() {
        return property;
    }

    public String getDirection() {
        return direction;
    }
}
