package com.obbedor.common.utils;

import java.util.Collection;
import java.util.List;

import org.josql.Query;
import org.josql.QueryExecutionException;
import org.josql.QueryParseException;

/**
 * 功能说明: 对象判空，JoSQL集合查询
 */
public class ObjectUtils {

    /**
     * null、空字符串及空集合均视为空
     */
    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        return false;
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    /**
     * 用JoSQL语句查询集合，例如 select * from 类全名 where 属性='值'
     */
    @SuppressWarnings("rawtypes")
    public static List find(List list, String josql) {
        try {
            Query query = new Query();
            query.parse(josql);
            return query.execute(list).getResults();
        } catch (QueryParseException e) {
            throw new IllegalArgumentException(josql, e);
        } catch (QueryExecutionException e) {
            throw new IllegalStateException(josql, e);
        }
    }
}
