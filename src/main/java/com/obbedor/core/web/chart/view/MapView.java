/*
 * Abstract base for map chart views, holding a style and a data range that the two getters return
 * as stored.
 */
package com.obbedor.core.web.chart.view;

public abstract class MapView implements View {

	public Style style;
	
	/**
	 * Stays null unless a subclass constructor assigns it.
	 */
	public DataRange dataRange;
	
	@Override
	public Style getStyle() {
		return this.style;
	}
	
	public DataRange getDataRange(){
		return this.dataRange;
	}
}
