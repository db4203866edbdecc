/*
 * Bean with no data of its own and only a no-argument constructor.
 */
package com.obbedor.core.web.chart.model;

public class AbstractGaugeBean implements Bean{

	public AbstractGaugeBean() {
		super();
	}

}
