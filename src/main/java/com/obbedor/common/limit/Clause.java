/*
 * Conditions stay in the order they were added, and getConditions returns the list itself, so
 * callers see later additions and can change it.
 */
package com.obbedor.common.limit;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 查询条件集合，每个条件为 {属性, 运算符, 值}
 */
public class Clause {

    private List<String[]> conditions = new ArrayList<String[]>();

    public void addCondition(String property, String operator, String value) {
        conditions.add(new String[] { property, operator, value });
    }

    public List<String[]> getConditions() {
        return conditions;
    }
}
