/*
 * Covers the chart package in three parts: the example chart action rendered through the web app,
 * each html view's render output for a hand-filled bean, and the statistics that BarBean.finish
 * computes per theme. Beans are filled through loadData overloads whose argument positions differ
 * by bean type. Each view turns its bean into a JSON array of angle, value and theme objects,
 * adding keys such as stack, individual or startPoint where the view needs them. A view given a
 * bean type it does not handle returns null.
 */
package com.obbedor.core.web.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedor.core.web.chart.model.bean.BarBean;
import com.obbedor.core.web.chart.model.bean.ForceBean;
import com.obbedor.core.web.chart.model.bean.GaugeBean;
import com.obbedor.core.web.chart.model.bean.LineBean;
import com.obbedor.core.web.chart.model.bean.MapBean;
import com.obbedor.core.web.chart.model.bean.PieBean;
import com.obbedor.core.web.chart.model.bean.ScatterBean;
import com.obbedor.core.web.chart.model.eye.Angle;
import com.obbedor.core.web.chart.model.eye.Metric;
import com.obbedor.core.web.chart.model.eye.Relation;
import com.obbedor.core.web.chart.model.eye.Theme;
import com.obbedor.core.web.chart.view.DataRange;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.html.*;
import com.obbedor.test.WebApp;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Jobs 18 and 19: the example chart action, every view's JSON, the theme statistics.
 */
public class ChartJobsTest {

    @Test
    public void exampleActionPutsTheChartOnTheRequestAndForwardsToItsView() throws Exception {
        // Each row parameter is one comma-separated data point; the page escapes quotes as &#034;,
        // which is turned back into '"' so the JSON can be matched as plain text.
        String bar = WebApp.get("/example/chart.action?row=t1,income,Jan,3&row=t1,income,Feb,5").replace("&#034;", "\"");
        assertTrue(bar, bar.contains("[{\"angle\":\"Jan\",\"value\":3.0,\"theme\":\"income\"},"
            + "{\"angle\":\"Feb\",\"value\":5.0,\"theme\":\"income\"}]"));
        assertTrue(bar.contains("CHART_STYLE: <span id=\"chartStyle\">com.obbedor.core.web.chart.view.Style@"));
        assertTrue(bar.contains("<span id=\"dataRange\"></span>"));
        String map = WebApp.get("/example/chart!map.action?row=m1,gdp,GD,5").replace("&#034;", "\"");
        // Map values are written as quoted strings, while bar values are bare numbers.
        assertTrue(map, map.contains("[{\"angle\":\"GD\",\"value\":\"5.0\",\"theme\":\"gdp\"}]"));
        // Only the map action puts a DataRange on the request; the bar page leaves that span
        // empty.
        assertTrue(map.contains("<span id=\"dataRange\">com.obbedor.core.web.chart.view.DataRange@"));
    }

    @Test
    public void everyViewRendersItsBean() {
        Style style = new Style();
        BarBean bar = new BarBean();
        // In the five-argument form the second argument becomes the theme and the fourth the
        // angle; the third only appears as stack in Bar3View.
        bar.loadData("t1", "A", "s1", "x", 3);
        bar.loadData("t2", "B", "s2", "y", 5);
        String barJson = "[{\"angle\":\"x\",\"value\":3.0,\"theme\":\"A\"},{\"angle\":\"y\",\"value\":5.0,\"theme\":\"B\"}]";
        assertEquals(barJson, new Bar1View(style).render(bar));
        assertEquals(barJson, new Bar2View(style).render(bar));
        BarBean quoted = new BarBean();
        quoted.loadData("t1", "收\"入\\税", "x\ny", 3);
        // The quote and backslash in the theme and the newline in the angle come out JSON-escaped.
        assertEquals("[{\"angle\":\"x\\ny\",\"value\":3.0,\"theme\":\"收\\\"入\\\\税\"}]", new Bar1View(style).render(quoted));
        assertEquals("[{\"angle\":\"x\",\"value\":3.0,\"stack\":\"s1\",\"theme\":\"A\"},"
            + "{\"angle\":\"y\",\"value\":5.0,\"stack\":\"s2\",\"theme\":\"B\"}]", new Bar3View(style).render(bar));
        LineBean line = new LineBean();
        line.loadData("t1", "A", "x", 3);
        assertEquals("[{\"angle\":\"x\",\"value\":3.0,\"theme\":\"A\"}]", new Line2View(style).render(line));

        PieBean pie = new PieBean();
        // A slice's theme is its depth: a row with no parent id is 0, its child 1 and its
        // grandchild 2; p4 is 0 because its parent id is null, even though a parent name is given.
        pie.loadData("p1", "华北", 10, null, null);
        pie.loadData("p2", "北京", 4, "p1", "华北");
        pie.loadData("p3", "海淀", 1, "p2", "北京");
        pie.loadData("p4", "华南", 6, null, "无");
        assertEquals("[{\"angle\":\"华北\",\"value\":10.0,\"theme\":\"0\"},{\"angle\":\"北京\",\"value\":4.0,\"theme\":\"1\"},"
            + "{\"angle\":\"海淀\",\"value\":1.0,\"theme\":\"2\"},{\"angle\":\"华南\",\"value\":6.0,\"theme\":\"0\"}]",
            new Pie1View(style).render(pie));

        ScatterBean scatter = new ScatterBean(new ArrayList<Angle>(), new ArrayList<Metric>());
        scatter.loadData("s1", "A", 1.5, 2);
        // The five-argument form adds the theme P; the four-argument row leaves theme null, which
        // Scatter2View prints as the text null, while Scatter1View uses the individual as the
        // theme.
        scatter.loadData("s2", "P", "B", 2.5, 3);
        assertEquals("[{\"angle\":\"1.5\",\"value\":2.0,\"theme\":\"A\"},{\"angle\":\"2.5\",\"value\":3.0,\"theme\":\"B\"}]",
            new Scatter1View(style).render(scatter));
        assertEquals("[{\"angle\":\"1.5\",\"value\":2.0,\"individual\":\"A\",\"theme\":\"null\"},"
            + "{\"angle\":\"2.5\",\"value\":3.0,\"individual\":\"B\",\"theme\":\"P\"}]", new Scatter2View(style).render(scatter));

        GaugeBean gauge = new GaugeBean();
        // Only the name, the value and the fifth argument appear in the JSON; the unit and the two
        // numeric thresholds are not rendered.
        gauge.loadData("g1", "CPU", 80, "%", "load", 90, 60, null);
        assertEquals("[{\"angle\":\"CPU\",\"value\":80.0,\"theme\":\"load\"}]", new Gauge3View(style).render(gauge));

        ForceBean force = new ForceBean();
        Relation relation = new Relation();
        relation.setObject("o");
        relation.setSubject("s");
        force.getAllInfos().add(relation);
        // The force view puts the subject in the value slot and the fixed theme 本词.
        assertEquals("[{\"angle\":\"o\",\"value\":\"s\",\"theme\":\"本词\"}]", new Force4View(style).render(force));

        MapBean map = new MapBean();
        map.loadData("m1", "广东", "GDP", 5);
        // Migration rows feed only Map2View, which uses the start point as the theme.
        map.loadMigrationData("1", "广州", "北京", 3);
        String mapJson = "[{\"angle\":\"广东\",\"value\":\"5.0\",\"theme\":\"GDP\"}]";
        assertEquals(mapJson, new Map1View(style, new DataRange()).render(map));
        assertEquals(mapJson, new MapGdView(style).render(map));
        assertEquals("[{\"startPoint\":\"广州\",\"endPoint\":\"北京\",\"value\":\"3.0\",\"theme\":\"广州\"}]",
            new Map2View(style).render(map));

        // A mismatched bean type gives null instead of throwing.
        assertNull(new Bar1View(style).render(pie));
        assertNull(new Force1View(style).render(map));
    }

    @Test
    public void finishGivesEachThemeItsStatisticsAndEachAliasOneAngle() {
        BarBean bean = new BarBean();
        bean.loadData("t1", "A", "x", 3);
        bean.loadData("t1", "A", "y", 5);
        // x and X are counted as one angle, so the four rows give two angles, and the themes A and
        // B give two themes.
        bean.loadData("T2", "B", "X", -3);
        bean.loadData("t2", "B", "y", -5);
        bean.finish();
        assertEquals(2, bean.getAllThemes().size());
        assertEquals(2, bean.getAngles().size());
        Theme t1 = bean.getAllThemes().get(0);
        // Theme A holds 3 and 5: max 5, min 3, total 8, average 8 / 2 = 4, and getPer gives
        // 37.50%, which is 3 out of the total of 8.
        assertEquals("5.0 3.0 8.0 4.0 37.50%", t1.getMax() + " " + t1.getMin() + " " + t1.getTotal() + " "
            + t1.getAverage() + " " + t1.getPer());
        Theme t2 = bean.getAllThemes().get(1);
        // With negative values the max is the one closest to zero: -3 above -5, for a total of -8.
        assertEquals("-3.0 -5.0 -8.0", t2.getMax() + " " + t2.getMin() + " " + t2.getTotal());
    }
}
