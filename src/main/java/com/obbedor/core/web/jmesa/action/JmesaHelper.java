/*
 * Converts a JMesa Limit into the map and Clause forms that the query services take. Filters
 * become a property-to-pattern map for LIKE matching. Sorts become an ordered property-to-order
 * map. setPageQueryParam copies request parameters into request attributes after re-decoding them
 * from ISO-8859-1 to UTF-8.
 */
package com.obbedor.core.web.jmesa.action;

import com.obbedor.common.limit.Clause;
import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jmesa.limit.Filter;
import org.jmesa.limit.FilterSet;
import org.jmesa.limit.Limit;
import org.jmesa.limit.Sort;
import org.jmesa.limit.SortSet;

/**
 * 功能说明:该类是实现Jmesa分页改造的关键类，主要用来解析查询条件转化为map结构的查询参数，提供给服务储存实现类使用
 *          TODO 逻辑表达式的查询 (OR AND) NOT ()
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class JmesaHelper {
    /**
     * TODO 轻量级 ： 不需要考虑以下key，直接修改标签中的属性之后进行后台实现
     */
    public static final String MAIN = "main";
    public static final String LIST = "list";
    public static final String SHOW = "show";
    public static final String ADDPAGE = "addPage";
    public static final String ADD = "add";
    public static final String EDITPAGE = "editPage";
    public static final String EDIT = "edit";
    public static final String DELETE = "delete";
    /**
     * 方法说明：返回查询的条件限制，当前条件只是实现and条件的查询，无法实现 OR，或()的查询
     *          
     * @param limit
     * @return
     */
    public Map getJmesaFilte(Limit limit){
        // Each filter value is wrapped in % on both sides for a contains match, for example "abc"
        // becomes "%abc%". The HashMap key is the property, so each property holds one pattern.
        Map filterMap = new HashMap();
        FilterSet filterSet = limit.getFilterSet();
        final Collection<Filter> filters = filterSet.getFilters();
        for(Filter filter:filters){
            String property = filter.getProperty();
            String value = filter.getValue();
            //%Jmesa%是以Jmesa为关键字进行的模糊查询
            filterMap.put(property, new StringBuilder("%").append(value).append("%").toString());
        }
        return filterMap;
    }
    /**
     * 方法说明: 返回排序列表 主要是取得正序逆序，当前只有支持如下形式 order by asc ,desc的逗号分割，
     *              order by asc case when 表达式的不能进行支持,但可以建立一个系统参数否则确实需要这种，将资源文件中的所有
     *              排序放入系统参数中执行，方便查询自定义无需修改，业务逻辑的变更，或存在不同数据库，实现不同的查询语句
     */
    protected Map getJmesaSort(Limit limit){
        // A LinkedHashMap keeps the sorts in the SortSet's iteration order, so the column that
        // comes first in that order stays first in the order by list.
        Map sortMap = new LinkedHashMap();
        SortSet sortSet = limit.getSortSet();
        Collection<Sort> sorts = sortSet.getSorts();
        for(Sort sort : sorts){
            String property = sort.getProperty();
            String order = sort.getOrder().toParam();
            sortMap.put(property, order);
        }
        return sortMap;
    }

    /**
     * 方法说明:根据资源文件拼装查询语句
     * 
     * @param limit
     * @return
     */
    public Clause setClauseFromLimit(Limit limit) {
        // Filters are added only when the set is both filtered and filterable; otherwise the
        // Clause comes back with no conditions. Each value gets only a trailing %, which gives a
        // prefix match, for example "abc" becomes "abc%".
        Clause clause = new Clause();
        FilterSet filterSet = limit.getFilterSet();
        if (filterSet.isFiltered() && filterSet.isFilterable()) {
            String operator = "like";
            Collection<Filter> filters = filterSet.getFilters();
            for (Filter filter : filters) {
                String property = filter.getProperty();
                String value = filter.getValue();
                clause.addCondition(property, operator, new StringBuilder(String.valueOf(value)).append("%").toString());
            }
            return clause;
        }
        return clause;

    }

    /**
     * 方法说明：当前页面原有页面没有简单明了的方式，使用设置当前页与跳转页面相互切换处理配置
     */
    public void setPageQueryParam(HttpServletRequest request) {
        // Every non-null parameter is copied to an attribute with the same name. The attribute
        // "paraName" is overwritten on each pass, so after the loop it holds the last parameter
        // name seen. Re-encoding to ISO-8859-1 and decoding as UTF-8 recovers text whose UTF-8
        // bytes were read as ISO-8859-1.
        Enumeration enu = request.getParameterNames();
        while (enu.hasMoreElements()) {
            String paraName = (String) enu.nextElement();
            Object paraValue = request.getParameter(paraName);
            if (ObjectUtils.isNotNull(paraValue)) {
                request.setAttribute("paraName", paraName);
                if (paraValue instanceof String) {
                    try {
                        request.setAttribute(paraName, new String(paraValue.toString().getBytes("iso-8859-1"), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        // Java requires support for both charsets, but if the conversion does
                        // throw, the raw value is stored instead.
                        LogUtils.error("JmesaHelper 转换异常");
                        request.setAttribute(paraName, paraValue);
                    }
                } else
                    request.setAttribute(paraName, paraValue);
            }
        }
    }

}
