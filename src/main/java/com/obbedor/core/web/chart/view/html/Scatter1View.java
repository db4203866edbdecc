/*
 * Scatter chart view that renders a Bean through JsonConverterUtil.scatterToJson and answers the
 * scatter1 forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.ScatterView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 简单散点图
 *
 */
public class Scatter1View extends ScatterView {

	@Override
	public String forward() {
		return View.SCATTER1_FORWARD;
	}
	
	public Scatter1View(Style style) {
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
	
	/**
	 * Uses scatterToJson, while Scatter2View uses scatter2ToJson.
	 */
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.scatterToJson(bean);
	}

}
