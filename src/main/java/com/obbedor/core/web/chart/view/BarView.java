/*
 * Abstract base for bar chart views that holds the style getStyle returns.
 */
package com.obbedor.core.web.chart.view;

public abstract class BarView implements View{
	
	public Style style;

	@Override
	public Style getStyle() {
		return this.style;
	}
	
}
