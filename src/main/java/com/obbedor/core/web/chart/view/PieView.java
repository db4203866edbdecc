/*
 * Abstract base for pie chart views that holds the style getStyle returns.
 */
package com.obbedor.core.web.chart.view;

/**
 * 此抽象类描述 饼图的 样式
 *
 */

public abstract class PieView implements View {
	
	public Style style;

	@Override
	public Style getStyle() {
		return this.style;
	}

}
