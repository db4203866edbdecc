/*
 * Paging contract for JMesa tables: count the rows of a named query for given filter values, then
 * fetch one sorted page of those rows.
 */
package com.obbedor.core.service;

import com.obbedor.common.limit.ControlPage;

import java.util.Collection;
import java.util.Map;

/**
 * 功能说明: JMesa列表查询服务
 */
@SuppressWarnings("rawtypes")
public interface IJmesaService {

    public int getCountWithFilter(String queryName, Map params);

    public Collection<?> getItemsWithFilterAndSort(String queryName, Map params, Map sorts, ControlPage page);
}
