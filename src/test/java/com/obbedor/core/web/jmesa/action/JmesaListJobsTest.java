/*
 * Exercises the JMesa list actions, the DAO named-query methods and small JMesa helpers against 22
 * TX_ORG rows seeded once per class. The HTML tests read row ids and the total back out of
 * rendered pages with the ids and total regex helpers. They therefore depend on each row starting
 * with its id cell and on a totalRows element. The DAO tests call IDaoService from the application
 * context with the named query in QUERY. The helper tests build a Limit, a proxied WebContext and
 * an HtmlBuilder directly, with no request.
 */
package com.obbedor.core.web.jmesa.action;

import static org.junit.Assert.assertEquals;

import com.obbedor.common.limit.Clause;
import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.jmesa.res.ResHtmlRowRenderer;
import com.obbedor.core.web.jmesa.res.ResLimitFactory;
import com.obbedor.core.web.jmesa.view.QXTOnclickChange;
import com.obbedor.core.web.jmesa.view.QXTOnmouseout;
import com.obbedor.core.web.jmesa.view.QXTOnmouseover;
import com.obbedor.example.domain.hibernate.hbm.TxOrg;
import com.obbedor.test.WebApp;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

import org.jmesa.limit.FilterSet;
import org.jmesa.limit.Limit;
import org.jmesa.limit.LimitImpl;
import org.jmesa.view.html.HtmlBuilder;
import org.jmesa.web.WebContext;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 5 to 9 and 21: the org list paged and whole, the configured list, JMesa's Excel export.
 */
public class JmesaListJobsTest {

    /**
     * Named SQL query over TX_ORG shared by the DAO tests; passing orgType 1 narrows it to 11
     * rows.
     */
    private static final String QUERY = "com.obbedor.example.domain.hibernate.hbm.queryListForAllOrg";

    @BeforeClass
    public static void rows() throws Exception {
        WebApp.start();
        StringBuilder sql = new StringBuilder("insert into TX_ORG values ");
        // Builds ids 1 to 22 with codes ORG01 to ORG22 and area 110000; orgType is i % 2, so odd
        // ids get type 1 and even ids type 0, 11 of each.
        for (int i = 1; i <= 22; i++) {
            String n = String.format("%02d", i);
            sql.append(i > 1 ? "," : "").append("(").append(i).append(",'ORG").append(n).append("','北京机构").append(n)
                .append("','机构").append(n).append("','110000','").append(i % 2).append("')");
        }
        WebApp.sql("delete from TX_ORG", sql.toString());
    }

    @Test
    public void limitListPagesFiltersAndSorts() throws Exception {
        // Page 2 starts at id 16, so listItems shows 15 rows a page and 22 rows make two pages.
        String page2 = WebApp.get("/widget/listItems.action?tableId_p_=2");
        assertEquals("[16, 17, 18, 19, 20, 21, 22]", ids(page2));
        assertEquals("22", total(page2));
        // The orgCode filter matches codes containing 1 (ORG01, ORG10 to ORG19, ORG21); type 1
        // keeps only the odd ids, leaving seven rows sorted by code descending.
        String filtered = WebApp.get("/widget/listItems.action?tableId_f_orgCode=1&tableId_s_0_orgCode=desc&tableId_f_orgType=1");
        assertEquals("[21, 19, 17, 15, 13, 11, 1]", ids(filtered));
        assertEquals("7", total(filtered));
        // A page number past the end, 9, shows the last page, the same rows as page 2.
        assertEquals(ids(page2), ids(WebApp.get("/widget/listItems.action?tableId_p_=9")));
    }

    @Test
    public void allListGivesEveryRow() throws Exception {
        // allList ignores paging and returns all 22 rows, here sorted by id descending.
        String all = WebApp.get("/widget/listItems!allList.action?tableId_s_0_id=desc");
        assertEquals(22, ids(all).split(",").length);
        assertEquals("22", total(all));
        assertEquals("[22,", ids(all).substring(0, 4));
        assertEquals("11", total(WebApp.get("/widget/listItems!allList.action?tableId_f_orgType=1")));
    }

    @Test
    public void configuredListUsesItsQueryAndPageSize() throws Exception {
        // alertSelect pages by 10, so page 3 holds the last two rows.
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", ids(WebApp.get("/widget/alertSelect.action")));
        assertEquals("[21, 22]", ids(WebApp.get("/widget/alertSelect.action?tableId_p_=3")));
        // Filter 2 matches the codes containing 2: ORG02, ORG12, ORG20, ORG21 and ORG22; the paged
        // action reports the same count.
        String filtered = WebApp.get("/widget/alertSelect!allList.action?tableId_f_orgCode=2");
        assertEquals("[2, 12, 20, 21, 22]", ids(filtered));
        assertEquals("5", total(filtered));
        assertEquals("5", total(WebApp.get("/widget/alertSelect.action?tableId_f_orgCode=2")));
    }

    @Test
    public void rowsKeepTheSearchParametersAnEmptyFieldRestrictsNothingSortsKeepTheirOrder() throws Exception {
        String typeOne = WebApp.get("/widget/listItems.action?orgType=1");
        // A plain orgType request parameter also restricts the rows, here to the 11 odd ids.
        assertEquals("[1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21]", ids(typeOne));
        assertEquals("11", total(typeOne));
        assertEquals(ids(typeOne), ids(WebApp.get("/widget/alertSelect!allList.action?orgType=1")));
        // Empty search values add no restriction, so the count stays 22 while the page still shows
        // only 10 rows.
        String empty = WebApp.get("/widget/alertSelect.action?orgType=&orgName=");
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", ids(empty));
        assertEquals("22", total(empty));
        assertEquals("22", total(WebApp.get("/widget/listItems.action?orgType=")));
        // Sort index 0 on orgCode is applied before index 1 on orgType, so the ids run down from
        // 22 instead of being grouped by type.
        assertEquals("[22, 21, 20,",
            ids(WebApp.get("/widget/listItems.action?tableId_s_0_orgCode=desc&tableId_s_1_orgType=asc")).substring(0, 12));
    }

    @Test
    public void exportExlDownloadsTheOrgRowsWithTheirTitles() throws Exception {
        // tableId_e_=excel requests JMesa's export, and the reply is the workbook bytes, with the
        // titles starting at column 1.
        byte[] xls = WebApp.bytes("/widget/alertSelect!exportExl.action?tableId_e_=excel");
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
        assertEquals("机构编号", sheet.getCell(1, 0).getContents());
        assertEquals("机构名称", sheet.getCell(2, 0).getContents());
        assertEquals("机构简称", sheet.getCell(3, 0).getContents());
        // 23 rows are one title row followed by 22 data rows, so row 22 holds the last org.
        assertEquals(23, sheet.getRows());
        assertEquals("北京机构22", sheet.getCell(2, 22).getContents());
        // executeTag lists all 22 rows on one page.
        assertEquals(22, ids(WebApp.get("/widget/alertSelect!executeTag.action")).split(",").length);
    }

    @Test
    public void namedQueryBindsDeclaredParametersAndDefaultsTheRestToNull() {
        IDaoService dao = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgType", "1");
        // An undeclared key is ignored rather than failing the query; with an empty map orgType is
        // left null, which counts all 22 rows.
        params.put("notDeclared", "x");
        assertEquals(11, dao.findEntityByNamedSQLQuery(QUERY, params).size());
        assertEquals(11, dao.getMaxResults(QUERY, params));
        assertEquals(22, dao.getMaxResults(QUERY, new HashMap<String, Object>()));
    }

    @Test
    public void itemsPageByPageSizeOrEndRowAndSort() {
        IDaoService dao = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
        ControlPage byEndRow = new ControlPage();
        // startRow 19 with endRow 22 and no page size gives ids 20 to 22, so startRow counts the
        // rows skipped.
        byEndRow.setStartRow(19);
        byEndRow.setEndRow(22);
        assertEquals("[20, 21, 22]", orgIds(dao.findItemsByNamedSQLQuery(QUERY, null, null, byEndRow)));
        ControlPage bySize = new ControlPage();
        bySize.setStartRow(1);
        // With page size 2 the page size wins over endRow; sorting orgName descending puts id 22
        // first, and startRow 1 skips it, giving 21 and 20.
        bySize.setPageSize(2);
        bySize.setEndRow(22);
        Map<String, Object> sorts = new HashMap<String, Object>();
        sorts.put("orgName", "desc");
        assertEquals("[21, 20]", orgIds(dao.findItemsByNamedSQLQuery(QUERY, null, sorts, bySize)));
    }

    @Test
    public void clauseFromAFilteredLimitHasOneLikeConditionPerFilter() {
        Limit limit = new LimitImpl("tableId");
        FilterSet filterSet = new FilterSet();
        filterSet.addFilter("orgName", "北京");
        limit.setFilterSet(filterSet);
        // One filter gives one condition of name, like and the value followed by %; an empty
        // filter set gives no conditions.
        Clause clause = new JmesaHelper().setClauseFromLimit(limit);
        assertEquals(1, clause.getConditions().size());
        assertEquals("[orgName, like, 北京%]", java.util.Arrays.toString(clause.getConditions().get(0)));
        limit.setFilterSet(new FilterSet());
        assertEquals(0, new JmesaHelper().setClauseFromLimit(limit).getConditions().size());
    }

    @Test
    public void rowHelpersTakeTheTotalFromTheRequestAndWriteTheRowEvents() {
        // The proxy answers every WebContext call with whatever total[0] holds, so changing the
        // array switches the total seen on the request.
        final Object[] total = { "40" };
        WebContext context = (WebContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { WebContext.class }, (proxy, method, args) -> total[0]);
        // A total of "40" on the request becomes the total rows; with none, the last argument, 3,
        // is used instead.
        assertEquals(40, ResLimitFactory.resCreateRowSelect(2, 15, 3, context).getTotalRows());
        total[0] = null;
        assertEquals(3, ResLimitFactory.resCreateRowSelect(1, 15, 3, context).getTotalRows());
        TxOrg org = new TxOrg();
        org.setId(5L);
        HtmlBuilder html = new HtmlBuilder();
        // appEvent appends a double-click handler that passes the entity's id to twoClick.
        new ResHtmlRowRenderer().appEvent(html, org);
        assertEquals("ondblclick=\"javascript:twoClick('5');\"", html.toString());
        assertEquals("javascript:change(this)", new QXTOnclickChange().execute(org, 0));
        assertEquals("javascript:over(this)", new QXTOnmouseover().execute(org, 0));
        assertEquals("javascript:out(this)", new QXTOnmouseout().execute(org, 0));
    }

    private static String ids(String html) {
        List<String> ids = new ArrayList<String>();
        // Each data row is expected to open with a td holding the id; the result is a list string
        // such as [1, 2].
        Matcher matcher = Pattern.compile("<tr class=\"row\"><td>(\\d+)</td>").matcher(html);
        while (matcher.find()) {
            ids.add(matcher.group(1));
        }
        return ids.toString();
    }

    private static String total(String html) {
        // Gives null when the page has no totalRows element and the empty string when that element
        // is empty.
        Matcher matcher = Pattern.compile("id=\"totalRows\">(\\d*)<").matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String orgIds(Collection<?> orgs) {
        List<Long> ids = new ArrayList<Long>();
        for (Object org : orgs) {
            // Each item the DAO returns is expected to be a TxOrg.
            ids.add(((TxOrg) org).getId());
        }
        return ids.toString();
    }
}
