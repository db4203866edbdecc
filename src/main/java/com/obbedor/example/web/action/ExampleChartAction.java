/*
 * Builds two example charts from the row request parameter. Each row value is split on commas and
 * its first four parts are passed to the chart bean, with the fourth parsed as a double. The bean
 * is then finished and handed, together with a view, to the inherited drawing method.
 */
package com.obbedor.example.web.action;

import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.web.chart.action.BaseChartAction;
import com.obbedor.core.web.chart.model.bean.BarBean;
import com.obbedor.core.web.chart.model.bean.MapBean;
import com.obbedor.core.web.chart.view.DataRange;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.html.Bar1View;
import com.obbedor.core.web.chart.view.html.Map1View;

/**
 * 示例：由请求参数 row（可多个，逗号分隔的 主题id,主题名称,坐标/地区,值）生成柱状图与地图
 */
public class ExampleChartAction extends BaseChartAction {

	private static final long serialVersionUID = 1L;

	public String bar() {
		BarBean bean = new BarBean();
		for (String[] row : rows()) {
			// A row with fewer than four parts throws ArrayIndexOutOfBoundsException, and a
			// non-numeric fourth part throws NumberFormatException; row=t1,Sales,Jan,12.5 works.
			bean.loadData(row[0], row[1], row[2], Double.parseDouble(row[3]));
		}
		bean.finish();
		return drawing(bean, new Bar1View(new Style()));
	}

	public String map() {
		MapBean bean = new MapBean();
		for (String[] row : rows()) {
			// The part order differs from bar: the third part is passed before the second.
			bean.loadData(row[0], row[2], row[1], Double.parseDouble(row[3]));
		}
		bean.finish();
		return drawingMap(bean, new Map1View(new Style(), new DataRange()));
	}

	private String[][] rows() {
		String[] values = getRequest().getParameterValues("row");
		// With no row parameter the array is empty, so the chart is built with no data.
		String[][] rows = new String[values == null ? 0 : values.length][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = StringUtils.split(values[i], ",");
		}
		return rows;
	}
}
