/*
 * Line chart view sharing lineToJson with Line1View and Line3View, so it differs from them only in
 * forward name, here line2.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.LineView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Line2View extends LineView{
	
	public Line2View(Style style) {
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
		return View.LINE2_FORWARD;
	}
	
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.lineToJson(bean);
	}

}
