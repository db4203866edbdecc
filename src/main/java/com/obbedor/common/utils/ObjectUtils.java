/*
 * Static helpers: an emptiness test used when binding query parameters, and in-memory filtering of
 * object lists with JoSQL statements.
 */
package com.obbedor.common.utils;

import java.util.List;

import org.josql.Query;
import org.josql.QueryExecutionException;
import org.josql.QueryParseException;

/**
 * 功能说明: 对象判空，JoSQL集合查询
 */
public class ObjectUtils {

    /**
     * null及空字符串视为空
     */
    public static boolean isNull(Object obj) {
        // Whitespace counts as content here, so " " is not null, unlike StringUtils.isNullOrEmpty
        // which trims.
        return obj == null || (obj instanceof String && ((String) obj).length() == 0);
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    /**
     * 用JoSQL语句查询集合，例如 select * from 类全名 where 属性='值'；没有符合的对象时返回null
     */
    @SuppressWarnings("rawtypes")
    public static List find(List list, String josql) {
        try {
            Query query = new Query();
            query.parse(josql);
            List results = query.execute(list).getResults();
            // Callers must check for null, not for an empty list.
            return results.isEmpty() ? null : results;
        } catch (QueryParseException e) {
            // A parse error means the statement is malformed, so it surfaces as
            // IllegalArgumentException carrying the statement text; execution failures become
            // IllegalStateException.
            throw new IllegalArgumentException(josql, e);
        } catch (QueryExecutionException e) {
            throw new IllegalStateException(josql, e);
        }
    }
}
