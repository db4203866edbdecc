/*
 * Scatter chart view that renders through JsonConverterUtil.scatter2ToJson instead of
 * scatterToJson, and answers the scatter2 forward name.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.ScatterView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 二级散点图
 *
 */
public class Scatter2View extends ScatterView {

	@Override
	public String forward() {
		return View.SCATTER2_FORWARD;
	}
	
	/**
	 * Stores the style in the inherited public field as given; a null style makes getStyle return
	 * null.
	 */
	public Scatter2View(Style style) {
		super.style = style;
	}
	
	/**
	 * Returns the same inherited field that ScatterView.getStyle returns, so the result matches
	 * the base class.
	 */
	@Override
	public Style getStyle() {
		return this.style;
	}
	
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.scatter2ToJson(bean);
	}

}
