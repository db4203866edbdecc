/*
 * Serves JMesa list pages as a Struts2 action base class. The constructor reads the current action
 * mapping and uses its namespace and name to look up the named query and the result view in the
 * business properties. execute builds a JMesa limit from the request and merges its filters into
 * the query parameters. It counts the matching rows, selects one page of the configured size, and
 * stores the items and the total in request attributes. allList does the same for every row
 * through the DAO service. executeTag and exportExl load every row of one fixed named query and
 * render a JMesa export when the request asks for one.
 */
package com.obbedor.core.web.jmesa.action;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.IJmesaService;
import com.obbedor.core.web.action.base.BaseAction;
import com.obbedor.core.web.jmesa.res.ResLimitFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.dispatcher.mapper.ActionMapping;
import org.jmesa.limit.Limit;
import org.jmesa.limit.LimitFactory;
import org.jmesa.model.TableModel;
import org.jmesa.model.TableModelUtils;
import org.jmesa.view.component.Table;
import org.jmesa.web.HttpServletRequestWebContext;
import org.jmesa.web.WebContext;

/**
 * 功能说明: struts2 CRUD功能实现基类，查询参数假如不同必须拷贝复制
 */
public abstract class BaseJmesaAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    //jmesaHelper 帮助工具类
    private JmesaHelper jmesaHelper;
    //jmesaService查询操作逻辑接口
    private IJmesaService jmesaService;
    //config系统参数信息,显示行数
    private static final String ini_maxRows = "system_page_initialPagemaxRows";
    //struts2 对象查询集合名称
    private static final String OBJECT_ITEMS = "object_items";
    //tableId
    private static final String TABLE_ID = "tableId";

    /**
     * 方法说明:类似hbm文件中归档namespace
     *          子类hbm文件归档有不同需要变更
     */
    //由于queryName与子类hbm文件归档的namespace有关联，故子类必须进行赋值
    protected String QUERY_NAME;

    //子类successView进行赋值
    protected String successView;

    /**
     * init runs during construction, so the request and its struts.actionMapping entry must
     * already be reachable then; a missing mapping makes init throw a NullPointerException.
     */
    public BaseJmesaAction() {
        //初始化获取QUERY_NAME,successView 
        init();
    }

    /**
     * Counts rows with the JMesa filters applied, then uses that total and the configured page
     * size to get the row window. The window's items and the total are stored under OBJECT_ITEMS
     * and RES_ROWSELECT_TOTALROWS; ResLimitFactory reads that total back when it builds its
     * RowSelect.
     */
    public String execute() {
        // 取得JMESA web上下文
        WebContext webContext = new HttpServletRequestWebContext(getRequest());
        // 创建limitfactory
        LimitFactory limitFactory = new LimitFactory(TABLE_ID, webContext);
        // 取得查询参数表
        Map limitParameterMap = getRequestLimitParameterMap();
        // 记录总数也按JMesa过滤条件统计
        limitParameterMap.putAll(getJmesaHelper().getJmesaFilte(limitFactory.createLimit()));
        // 取得切面查询记录总数目		
        // 取得服务系统默认显示切面数目
        int totalRows = getIJmesaService().getCountWithFilter(QUERY_NAME, limitParameterMap);
        // Integer.parseInt throws NumberFormatException if the system property is absent or not a
        // number, so the page size must be configured.
        int maxRows = getIniMaxRows();
        // 取得Web_TAG,切面行数
        Limit limit = limitFactory.createLimitAndRowSelect(maxRows, totalRows);
        // 取得行读取开始
        int rowStart = limit.getRowSelect().getRowStart();
        // 取得行读取结束
        int rowEnd = limit.getRowSelect().getRowEnd();

        // The filters are read again from the limit that carries the row selection; putAll
        // overwrites entries with the same property keys that were added before counting.
        Map filteMap = getJmesaHelper().getJmesaFilte(limit);
        Map sortMap = getJmesaHelper().getJmesaSort(limit);
        limitParameterMap.putAll(filteMap);
        // 产生切面对象
        ControlPage ctrolPage = new ControlPage();
        // Page size is the width of the window, for example rowStart 30 and rowEnd 45 give a page
        // size of 15.
        ctrolPage.setStartRow(rowStart);
        ctrolPage.setPageSize(rowEnd - rowStart);
        // 进行查询操作
        Collection<?> items = getIJmesaService().getItemsWithFilterAndSort(QUERY_NAME, limitParameterMap, sortMap,
            ctrolPage);
        // 在request中放置查询到的项目
        getRequest().setAttribute(OBJECT_ITEMS, items);
        //在request中放置查询总记录数
        getRequest().setAttribute(ResLimitFactory.RES_ROWSELECT_TOTALROWS, totalRows);
        //保存querystring传递给子类实现类
        getJmesaHelper().setPageQueryParam(getRequest());
        return successView;
    }

    /**
     * 方法说明: 查询所有数据，取消分页
     * 
     */
    public String allList() {
        //获取limit 查询条件
        // 取得JMESA web上下文
        WebContext webContext = new HttpServletRequestWebContext(getRequest());
        // 创建limitfactory
        LimitFactory limitFactory = new LimitFactory(TABLE_ID, webContext);
        // 取得查询参数表
        Map requestParameterMap = getRequestLimitParameterMap();
        // 记录总数也按JMesa过滤条件统计
        requestParameterMap.putAll(getJmesaHelper().getJmesaFilte(limitFactory.createLimit()));
        //获取IDaoService service
        IDaoService daoService = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
        // 取得切面查询记录总数目		
        // 取得服务系统默认显示切面数目
        int totalRows = daoService.getMaxResults(QUERY_NAME, requestParameterMap);
        // With maxRows 0 the limit is used only for its start row, filters and sorts; rowEnd is
        // taken from totalRows below so the query reaches the last row.
        int maxRows = 0;
        // 取得Web_TAG,切面行数
        Limit limit = limitFactory.createLimitAndRowSelect(maxRows, totalRows);
        // 取得行读取开始
        int rowStart = limit.getRowSelect().getRowStart();
        // 取得行读取结束
        int rowEnd = totalRows;

        Map filteMap = getJmesaHelper().getJmesaFilte(limit);
        Map sortMap = getJmesaHelper().getJmesaSort(limit);
        // The item query uses the map from getRequestParameterMap plus the limit's filters, while
        // the count above used requestParameterMap.
        Map requestMap = getRequestParameterMap();
        requestMap.putAll(filteMap);
        // 产生切面对象
        ControlPage ctrolPage = new ControlPage();
        // With rowStart 0 and totalRows 120 the page size is 120, so every counted row is fetched.
        ctrolPage.setStartRow(rowStart);
        ctrolPage.setPageSize(rowEnd - rowStart);
        // 进行查询操作
        Collection<?> items = daoService.findItemsByNamedSQLQuery(QUERY_NAME, requestMap, sortMap, ctrolPage);
        // 在request中放置查询到的项目
        getRequest().setAttribute(OBJECT_ITEMS, items);
        //在request中放置查询总记录数
        getRequest().setAttribute(ResLimitFactory.RES_ROWSELECT_TOTALROWS, totalRows);
        return successView;
    }

    /**
     * Loads every row of a fixed named query: the count becomes the end row and no filters or
     * sorts are passed.
     */
    public String executeTag() {
        ControlPage ctrolPage = new ControlPage();
        ctrolPage.setStartRow(0);
        ctrolPage.setEndRow(getIJmesaService().getCountWithFilter(
            "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg", new HashMap<String, Object>()));
        Collection<?> items = getIJmesaService().getItemsWithFilterAndSort(
            "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg", new HashMap<String, Object>(),
            new HashMap<String, Object>(), ctrolPage);

        // When TableModel reports an export request, the items are rendered straight to the
        // response with the listed columns. Returning null then tells Struts that no view follows.
        // Otherwise the items go to the request for the fixed list view.
        TableModel tableModel = new TableModel(TABLE_ID, getRequest(), getResponse());
        if (tableModel.isExporting()) {
            // don't forget to add this!
            tableModel.setItems(items);
            Table table = TableModelUtils.createTable(new String[] { "name.firstName", "name.lastName", "term",
                "career", "born"});
            tableModel.setTable(table);
            tableModel.render();
            return null;
        }

        getRequest().setAttribute(OBJECT_ITEMS, items);

        return "/view/example/template/List";
    }

    /**
     * Works like executeTag but passes null filter and sort maps and exports organisation columns.
     * Only orgCode, orgName and orgShortName get titles; the other columns keep JMesa's default
     * titles.
     */
    public String exportExl() {
        ControlPage ctrolPage = new ControlPage();
        ctrolPage.setStartRow(0);
        ctrolPage.setEndRow(getIJmesaService().getCountWithFilter(
            "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg", new HashMap<String, Object>()));
        Collection<?> items = getIJmesaService().getItemsWithFilterAndSort(
            "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg", null, null, ctrolPage);

        TableModel tableModel = new TableModel(TABLE_ID, getRequest(), getResponse());
        if (tableModel.isExporting()) {
            // don't forget to add this!
            tableModel.setItems(items);
            Table table = TableModelUtils.createTable(new String[] { "id", "orgCode", "orgName", "orgShortName",
                "orgArea", "orgType"});
            table.getRow().getColumn("orgCode").setTitle("机构编号");
            table.getRow().getColumn("orgName").setTitle("机构名称");
            table.getRow().getColumn("orgShortName").setTitle("机构简称");

            tableModel.setTable(table);
            tableModel.render();
            return null;
        }

        getRequest().setAttribute(OBJECT_ITEMS, items);

        return "/view/example/template/List";
    }

    /**
     * 方法说明: 取得系统配置系统分页默认显示行数
     * 
     * @return
     */
    private int getIniMaxRows() {
        return Integer.parseInt(getSystemPropertyValue(ini_maxRows));
    }

    /**
     * 方法说明:根据namespace获取hibernate xml 归档文件名称进行赋值
     *     例如：databinding/namespace.queryName = com.obbedor.example.domain.hibernate.hbm.queryList
     *          databinding/namespace.successView = view/example/template/List
     *          com.obbedor.example.domain.hibernate.hbm.queryList在struts2中配置了namespace，故queryName: databinding/com.obbedor.example.domain.hibernate.hbm.queryList
     */
    private void init() {
        // Example: namespace "/org" and name "org-list" give the keys "/org/org-list.queryName"
        // and "/org/org-list.successView". With no view configured the result falls back to
        // "list", the text after the first '-'. A name without '-' gives indexOf -1, so
        // substring(0) keeps the whole name.
        ActionMapping am = (ActionMapping) getRequestParamByKey("struts.actionMapping");
        String queryName = am.getNamespace() + "/" + am.getName() + ".queryName";
        String successView = am.getNamespace() + "/" + am.getName() + ".successView";
        QUERY_NAME = getBizPropertyValue(queryName);
        this.successView = getBizPropertyValue(successView);
        if (StringUtils.isNullOrEmpty(this.successView)) {
            this.successView = am.getName().substring(am.getName().indexOf("-") + 1);
        }
    }

    /**
     * Created on first use and kept for the life of this action instance.
     */
    protected JmesaHelper getJmesaHelper() {
        if (jmesaHelper == null)
            jmesaHelper = new JmesaHelper();
        return jmesaHelper;
    }

    /**
     * Looked up from the application context by the interface's class name on first call, then
     * cached in the field.
     */
    protected IJmesaService getIJmesaService() {
        if (jmesaService == null)
            jmesaService = (IJmesaService) AppContextUtils.getBean(IJmesaService.class.getName());
        return jmesaService;
    }

    public String getSuccessView() {
        return successView;
    }

    public void setSuccessView(String successView) {
        this.successView = successView;
    }

}
