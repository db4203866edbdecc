/*
 * Serves list data for the JMesa table with id tableId by running one named SQL query twice: once
 * for the row count and once for the rows. Request parameters are merged with the table's filters,
 * and each filter value is wrapped in %. The table's sorts are passed as an ordered map from
 * property to direction. limitList fetches one 15-row page. allList starts at the same JMesa page
 * offset but fetches through the last row. Both put the rows in the request under object_items,
 * together with the total row count.
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.action.base.BaseAction;
import com.obbedor.core.web.jmesa.res.ResLimitFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jmesa.limit.Filter;
import org.jmesa.limit.FilterSet;
import org.jmesa.limit.Limit;
import org.jmesa.limit.LimitFactory;
import org.jmesa.limit.Sort;
import org.jmesa.limit.SortSet;
import org.jmesa.web.HttpServletRequestWebContext;
import org.jmesa.web.WebContext;

/**
 * ListItemsAction <br/>
 */
public class ListItemsAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private static final String OBJECT_ITEMS = "object_items";

    private static final String TABLE_ID = "tableId";

    /**
     * 分页查询列表
     * @return
     */
    public String limitList() {
    	
        // The first Limit is built before the total is known and is used only to read the filters,
        // so the count uses the same conditions as the row query.
        WebContext hwc = new HttpServletRequestWebContext(getRequest());
        LimitFactory limitFactory = new LimitFactory(TABLE_ID, hwc);
        Map requestParameterMap = getRequestParameterMap();
        // 记录总数也按JMesa过滤条件统计
        requestParameterMap.putAll(getJmesaFilte(limitFactory.createLimit()));

        IDaoService daoService = (IDaoService) AppContextUtils
                .getBean(IDaoService.class.getName());

        String queryName = "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg";
        int totalRows = daoService.getMaxResults(queryName, requestParameterMap);

        //此处设置每页的最大记录条数 
        int maxRows = 15;

        // JMesa turns the requested page and the count into a row range; for example, page 3 with
        // 40 rows in total gives rowStart 30 and rowEnd 40.
        Limit limit = limitFactory.createLimitAndRowSelect(maxRows, totalRows);

        int rowStart = limit.getRowSelect().getRowStart();
        int rowEnd = limit.getRowSelect().getRowEnd();

        Map filteMap = getJmesaFilte(limit);
        Map sortMap = getJmesaSort(limit);
        // A fresh parameter map is fetched and merged with the filters of the final Limit, instead
        // of reusing the map built for the count.
        Map requestMap = getRequestParameterMap();
        requestMap.putAll(filteMap);

        Collection<?> items;
        
        ControlPage ctrolPage=new ControlPage();
        ctrolPage.setStartRow(rowStart);
        // The page size is the length of the range, so a short last page such as 30 to 40 asks for
        // only 10 rows.
        ctrolPage.setPageSize(rowEnd-rowStart);

        //此处设置排序信息时分页查询
        items = daoService.findItemsByNamedSQLQuery(queryName, requestMap,sortMap,ctrolPage);
        getRequest().setAttribute(OBJECT_ITEMS, items);
        // limitList publishes the count under the ResLimitFactory key, while allList uses the
        // plain key totalRows.
        getRequest().setAttribute(ResLimitFactory.RES_ROWSELECT_TOTALROWS, totalRows);
  
        return "limitList";
    }

    
    /**
     * 从起始行查询到最后一条记录
     * @return
     */
    public String allList() {

        WebContext hwc = new HttpServletRequestWebContext(getRequest());
        LimitFactory limitFactory = new LimitFactory(TABLE_ID, hwc);
        Map requestParameterMap = getRequestParameterMap();
        // 记录总数也按JMesa过滤条件统计
        requestParameterMap.putAll(getJmesaFilte(limitFactory.createLimit()));

        IDaoService daoService = (IDaoService) AppContextUtils
                .getBean(IDaoService.class.getName());

        String queryName = "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg";
        int totalRows = daoService.getMaxResults(queryName, requestParameterMap);
        
      //此处设置每页的最大记录条数 
        int maxRows = 100;
        
        // Here maxRows 100 only affects how JMesa works out the starting row; the fetched range
        // always ends at totalRows.
        Limit limit = limitFactory.createLimitAndRowSelect(maxRows, totalRows);

        int rowStart = limit.getRowSelect().getRowStart();
        //使用查询总条数
        int rowEnd = totalRows;
        Map filteMap = getJmesaFilte(limit);
        Map sortMap = getJmesaSort(limit);
        Map requestMap = getRequestParameterMap();
        requestMap.putAll(filteMap);

        Collection<?> items;
        
        ControlPage ctrolPage=new ControlPage();
        ctrolPage.setStartRow(rowStart);
        ctrolPage.setPageSize(rowEnd-rowStart);

        //此处设置排序信息时分页查询
        items = daoService.findItemsByNamedSQLQuery(queryName, requestMap,sortMap,ctrolPage);
        getRequest().setAttribute(OBJECT_ITEMS, items);
        getRequest().setAttribute("totalRows", totalRows);
  
        return "allList";
    }
    /**
     * 根据JMesa中获取Filter参数，值两端加上%
     * 
     * @param limit
     * @return
     */
    public Map getJmesaFilte(Limit limit) {
        Map filterMap = new HashMap();
        FilterSet filterSet = limit.getFilterSet();
        Collection<Filter> filters = filterSet.getFilters();
        for (Filter filter : filters) {
            String property = filter.getProperty();
            String value = filter.getValue();
            // 此处做了简单处理，之后可不做此处理
            filterMap.put(property, "%" + value + "%");
        }
        return filterMap;
    }

    /**
     * 根据JMesa中获取Sort参数，排序
     * @param limit
     * @return
     */
    protected Map getJmesaSort(Limit limit) {
        // The LinkedHashMap keeps the sorts in the order JMesa's SortSet returns them.
        Map sortMap = new LinkedHashMap();
        SortSet sortSet = limit.getSortSet();
        Collection<Sort> sorts = sortSet.getSorts();
        for (Sort sort : sorts) {
            String property = sort.getProperty();
            //此处取得到的是order的英文参数值
            String order = sort.getOrder().toParam();
            sortMap.put(property, order);
        }
        return sortMap;
    }
   
}
