/*
 * Seeds the dictionary code table and the common types and codes once per class. It then checks
 * the autocomplete, array select and tree select actions through the web app, and the widget and
 * DAO services taken from the application context. Each expected string is compared whole, so key
 * order, quoting and row order are part of what is checked.
 */
package com.obbedor.core.web.widget.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode;
import com.obbedor.common.confManager.domain.hibernate.hbm.CommonType;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.widget.IWidgetService;
import com.obbedor.test.WebApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 2, 3, 4, 17 and 22: autocomplete, dictionary select and tree, widget lookups, JSON of codes.
 */
public class WidgetJobsTest {

    @BeforeClass
    public static void rows() throws Exception {
        WebApp.start();
        // TX_DICTIONARY_CODE rows are code, type, parent and name: two bsArea cities under 86, and
        // an anArea tree from 中国 (parent 0) down to 石家庄. The common codes get SEQ_NO values out of
        // insert order, so the ordering test can tell sorting from insertion.
        WebApp.sql("delete from COMMON_CODE", "delete from COMMON_TYPE", "delete from TX_DICTIONARY_CODE",
            "insert into TX_DICTIONARY_CODE values ('110000','bsArea','86','北京'),"
                + " ('120000','bsArea','86','天津'), ('86','anArea','0','中国'), ('130000','anArea','86','河北'),"
                + " ('130100','anArea','130000','石家庄'), ('140000','anArea','86','山西')",
            "insert into COMMON_TYPE values ('SEX','性别','sex'), ('AREA','地区','area')",
            "insert into COMMON_CODE (CODE_NUM, PARENT_CODE_NUM, CHN_NAME, SEQ_NO, TYPE_CODE) values"
                + " ('F','0000','女',2,'SEX'), ('M','0000','男',1,'SEX'), ('BJ','0000','北京',1,'AREA'),"
                + " ('HD','BJ','海淀',2,'AREA'), ('CY','BJ','朝阳',1,'AREA')");
    }

    @Test
    public void autoCompleteMatchesPinyinAndChineseAndAnswersNoMatch() throws Exception {
        // bj matches 北京 by its pinyin, and data holds the matching code.
        assertEquals("{query:'bj',suggestions:['北京'],data:['110000']}",
            WebApp.get("/widget/autoComplete.action?query=bj"));
        // The query is 石 percent-encoded as UTF-8.
        assertEquals("{query:'石',suggestions:['石家庄'],data:['130101']}",
            WebApp.get("/widget/autoComplete.action?query=%E7%9F%B3"));
        // No match gives a fixed placeholder suggestion and empty data, written with spaces inside
        // the braces, unlike a match reply.
        assertEquals("{ query:'xyz',suggestions:['无此城市'],data:[] }",
            WebApp.get("/widget/autoComplete.action?query=xyz"));
    }

    @Test
    public void arraySelectReadsTheTypeOfTheNamedSettingAndDefaultsWhenEmpty() throws Exception {
        String bsArea = "[{\"code\":110000,\"codeName\":\"北京\"},{\"code\":120000,\"codeName\":\"天津\"}]";
        // An empty key falls back to the bsArea type, the same result as naming its setting.
        assertEquals(bsArea, WebApp.get("/widget/treeSelect!getArraySelect.action?dictionaryTypeKey="));
        assertEquals(bsArea,
            WebApp.get("/widget/treeSelect!getArraySelect.action?dictionaryTypeKey=dictionary_bsArea_TypeCode"));
        // Codes are written as bare numbers in this JSON.
        assertTrue(WebApp.get("/widget/treeSelect!getArraySelect.action?dictionaryTypeKey=dictionary_anArea_TypeCode")
            .startsWith("[{\"code\":86,\"codeName\":\"中国\"}"));
    }

    @Test
    public void treeSelectListsTheWholeTypeWithLeavesAgainstParents() throws Exception {
        // Every anArea code is listed with its parent as pid; folder counts up in output order,
        // and isLeaf is true only for codes with no children.
        assertEquals("[{\"folder\":0,\"id\":86,\"isLeaf\":false,\"pid\":0,\"name\":\"中国\"},"
            + "{\"folder\":1,\"id\":130000,\"isLeaf\":false,\"pid\":86,\"name\":\"河北\"},"
            + "{\"folder\":2,\"id\":130100,\"isLeaf\":true,\"pid\":130000,\"name\":\"石家庄\"},"
            + "{\"folder\":3,\"id\":140000,\"isLeaf\":true,\"pid\":86,\"name\":\"山西\"}]",
            WebApp.get("/widget/treeSelect!getTreeSelect.action"));
    }

    @Test
    public void widgetLookupsFilterByTypeAndParentAndOrderBySeqNo() throws Exception {
        IWidgetService service = (IWidgetService) AppContextUtils.getBean(IWidgetService.class.getName());
        // M (SEQ_NO 1) comes before F (SEQ_NO 2), although F was inserted first.
        assertEquals("[M, F]", codes(service.getCodeSelect("SEX")));
        assertEquals("[M, F]", codes(service.getCodeRadio("SEX")));
        // Only BJ has parent 0000 within AREA.
        assertEquals("[BJ]", codes(service.getRootCodeSelect("AREA")));
        // CY has SEQ_NO 1 and HD has 2, so CY comes first.
        assertEquals("[CY, HD]", codes(service.getCurrentTreeCodeList("AREA", "BJ")));
        assertEquals("[]", codes(service.getCodeSelect("NONE")));
        // NONE names no type, so only two types are found.
        List<CommonType> types = service.getTreeTypeList(new String[] { "SEX", "AREA", "NONE" });
        assertEquals(2, types.size());
    }

    @Test
    public void propertyLookupsTakeAnyOfTheValues() throws Exception {
        IDaoService dao = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
        // Any of the listed values matches: two SEX codes plus three AREA codes make 5.
        assertEquals(5, dao.findByPropertyName(CommonCode.class, "commonType.typeCode",
            new String[] { "SEX", "AREA" }).size());
        assertEquals(1, dao.findEntityByKey(CommonType.class, "typeCode", new String[] { "SEX" }).size());
    }

    @Test
    public void list2JsonWritesEveryCode() throws Exception {
        IWidgetService service = (IWidgetService) AppContextUtils.getBean(IWidgetService.class.getName());
        String json = JsonUtil.list2Json(service.getArraySelect("bsArea")).toString();
        assertEquals("[{\"codeName\":\"北京\",\"codeNum\":\"110000\",\"codeParent\":\"86\",\"typeId\":\"bsArea\"},"
            + "{\"codeName\":\"天津\",\"codeNum\":\"120000\",\"codeParent\":\"86\",\"typeId\":\"bsArea\"}]", json);
        // list2Json of null gives null.
        assertEquals(null, JsonUtil.list2Json(null));
    }

    private static String codes(List<CommonCode> list) {
        List<String> codes = new ArrayList<String>();
        for (CommonCode code : list) {
            codes.add(code.getCodeNum());
        }
        return codes.toString();
    }

}
