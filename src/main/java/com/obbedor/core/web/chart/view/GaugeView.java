/*
 * Abstract base for gauge chart views that holds the style getStyle returns.
 */
package com.obbedor.core.web.chart.view;

public abstract class GaugeView implements View {

	public Style style;
	
	@Override
	public Style getStyle() {
		return this.style;
	}

}
