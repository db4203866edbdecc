/*
 * Line chart view that renders a Bean through JsonConverterUtil.lineToJson and answers the line1
 * forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.LineView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Line1View extends LineView{
	
	public Line1View(Style style) {
		super.style = style;
	}
	
	/**
	 * Returns the same inherited field that LineView.getStyle returns, so the result matches the
	 * base class.
	 */
	@Override
	public Style getStyle() {
		return this.style;
	}
	
	@Override
	public String forward(){
		return View.LINE1_FORWARD;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.lineToJson(bean);
	}
}
