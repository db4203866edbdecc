/*
 * Contract for database reads: named native SQL queries, with counting, sorting and paging, and
 * HQL lookups either by property equality or by a set of allowed values.
 */
package com.obbedor.core.service;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 功能说明: 数据访问服务，命名SQL查询与按属性查询
 */
@SuppressWarnings("rawtypes")
public interface IDaoService {

    /**
     * 执行命名SQL查询；查询声明的参数从map中取值，map中没有的参数按null绑定，其余键忽略
     */
    public List findEntityByNamedSQLQuery(String queryName, Map params);

    /**
     * 命名SQL查询在给定参数下的记录数
     */
    public int getMaxResults(String queryName, Map params);

    /**
     * 带过滤参数、排序（属性-asc/desc）与分页的命名SQL查询
     */
    public Collection findItemsByNamedSQLQuery(String queryName, Map filters, Map sorts, ControlPage page);

    /**
     * Filters whose value is null add no condition; the rest are joined with and.
     */
    public <T> List<T> findByPropertyName(Class<T> entityClass, List<Filter> filters);

    public <T> List<T> findByPropertyName(Class<T> entityClass, List<Filter> filters, Order order);

    /**
     * 属性值为values之一的实体
     */
    public <T> List<T> findByPropertyName(Class<T> entityClass, String property, String[] values);

    /**
     * Returns the same result as the three-argument findByPropertyName.
     */
    public <T> List<T> findEntityByKey(Class<T> entityClass, String property, String[] values);
}
