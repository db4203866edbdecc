/*
 * Declares one method, builing, which ChartBuilder implements.
 */
package com.obbedor.core.web.chart.context;

public interface Builder {

	/**
	 * 创建环境
	 */
	public void builing();
}
