/*
 * Implements IDaoService on Spring's HibernateTemplate. Named native SQL queries are looked up in
 * the session factory; for counts and pages their SQL text is wrapped as a subquery aliased q, so
 * the original parameters still apply while count, order by and paging are added around it. bind
 * gives every parameter the query declares a value, taken from the map or bound as a null string.
 * Property lookups build HQL over the entity class name.
 */
package com.obbedor.core.service.impl;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.service.IDaoService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.engine.NamedSQLQueryDefinition;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.engine.query.sql.NativeSQLQueryRootReturn;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * 功能说明: IDaoService 的 Hibernate 实现，所有值均作为参数绑定
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DaoServiceImpl extends HibernateDaoSupport implements IDaoService {

    @Override
    public List findEntityByNamedSQLQuery(final String queryName, final Map params) {
        // Runs the named query as declared, so its own result mapping decides what the list holds.
        return getHibernateTemplate().execute(session -> bind(session.getNamedQuery(queryName), params).list());
    }

    @Override
    public int getMaxResults(final String queryName, final Map params) {
        // Wrapping makes the count follow whatever the query selects, e.g. select a from t where b
        // = :b becomes select count(*) from (select a from t where b = :b) q, with :b still bound.
        final String sql = "select count(*) from (" + getDefinition(queryName).getQueryString() + ") q";
        Number count = getHibernateTemplate().execute(
            session -> (Number) bind(session.createSQLQuery(sql), params).uniqueResult());
        // Taken as Number so that whatever numeric type the driver returns can be turned into an
        // int.
        return count.intValue();
    }

    @Override
    public Collection findItemsByNamedSQLQuery(String queryName, final Map filters, Map sorts,
        final ControlPage page) {
        NamedSQLQueryDefinition definition = getDefinition(queryName);
        // Requires the named query's first return to be a root entity; that entity name maps rows
        // back to objects and resolves sort columns.
        final String entityName = ((NativeSQLQueryRootReturn) definition.getQueryReturns()[0]).getReturnEntityName();
        StringBuilder sql = new StringBuilder("select * from (").append(definition.getQueryString()).append(") q");
        if (sorts != null && !sorts.isEmpty()) {
            AbstractEntityPersister persister = (AbstractEntityPersister) getSessionFactory().getClassMetadata(entityName);
            String joiner = " order by ";
            for (Object property : sorts.keySet()) {
                // Sort keys are entity property names; the persister turns each into its first
                // mapped column, and keys are appended in the map's iteration order.
                sql.append(joiner).append(persister.getPropertyColumnNames(property.toString())[0]);
                sql.append(direction(sorts.get(property)));
                joiner = ", ";
            }
        }
        final String orderedSql = sql.toString();
        return getHibernateTemplate().execute(session -> {
            SQLQuery query = session.createSQLQuery(orderedSql).addEntity(entityName);
            // Every declared parameter gets a value, so a filter missing from the map is bound as
            // null.
            bind(query, filters);
            if (page != null) {
                // A positive pageSize wins; otherwise the size is endRow - startRow, e.g. startRow
                // 20 and endRow 30 give 10 rows from offset 20.
                int size = page.getPageSize() > 0 ? page.getPageSize() : page.getEndRow() - page.getStartRow();
                query.setFirstResult(page.getStartRow());
                // A size of zero or less sets no maximum, so every row from startRow on is
                // returned.
                if (size > 0) {
                    query.setMaxResults(size);
                }
            }
            return query.list();
        });
    }

    @Override
    public <T> List<T> findByPropertyName(Class<T> entityClass, List<Filter> filters) {
        return findByPropertyName(entityClass, filters, null);
    }

    @Override
    public <T> List<T> findByPropertyName(Class<T> entityClass, List<Filter> filters, Order order) {
        StringBuilder hql = new StringBuilder("from ").append(entityClass.getName()).append(" e");
        List<Object> values = new ArrayList<Object>();
        String joiner = " where ";
        // The filter list is iterated directly, so it must not be null; an empty list gives an
        // unconditional query over the entity.
        for (Filter filter : filters) {
            // 值为null的条件不作限制
            if (filter.getValue() != null) {
                // Values become positional ? parameters in append order, e.g. filters orgArea=A
                // and orgType=null give "from <class> e where e.orgArea = ?" with values [A].
                hql.append(joiner).append("e.").append(filter.getProperty()).append(" = ?");
                values.add(filter.getValue());
                joiner = " and ";
            }
        }
        if (order != null) {
            // The property name is appended as written, and its direction comes from direction().
            hql.append(" order by e.").append(order.getProperty());
            hql.append(direction(order.getDirection()));
        }
        return (List<T>) getHibernateTemplate().find(hql.toString(), values.toArray());
    }

    @Override
    public <T> List<T> findByPropertyName(Class<T> entityClass, String property, String[] values) {
        // The array is bound as a collection parameter, so it expands into the in list, e.g. [a,
        // b] matches rows whose property is a or b.
        return (List<T>) getHibernateTemplate().findByNamedParam(
            "from " + entityClass.getName() + " e where e." + property + " in (:values)", "values", values);
    }

    @Override
    public <T> List<T> findEntityByKey(Class<T> entityClass, String property, String[] values) {
        return findByPropertyName(entityClass, property, values);
    }

    private NamedSQLQueryDefinition getDefinition(String queryName) {
        // Reads the definition from the session factory's registry of named SQL queries; it
        // supplies the query text and return mapping used by the count and page methods.
        return ((SessionFactoryImplementor) getSessionFactory()).getNamedSQLQuery(queryName);
    }

    /**
     * 排序方向：desc 为降序，其余为升序
     */
    private static String direction(Object direction) {
        // String.valueOf turns a null direction into the text null, which sorts ascending; desc in
        // any letter case sorts descending.
        return "desc".equalsIgnoreCase(String.valueOf(direction)) ? " desc" : " asc";
    }

    /**
     * 查询声明的每个参数从map取值，没有的或空串按null绑定
     */
    private static Query bind(Query query, Map params) {
        // Loops over the parameters the query declares, not over the map, so extra map keys are
        // ignored and absent ones still get bound.
        for (String name : query.getNamedParameters()) {
            Object value = params == null ? null : params.get(name);
            if (ObjectUtils.isNull(value)) {
                // Null is bound with an explicit string type because there is no value from which
                // to infer one.
                query.setParameter(name, null, StandardBasicTypes.STRING);
            } else {
                query.setParameter(name, value);
            }
        }
        return query;
    }
}
