/*
 * Immutable holder of an axis alias, set once in the constructor.
 */
package com.obbedor.core.web.chart.model.eye;

/**
 * 坐标轴（别名）
 */
public class Angle {

	private String alias;

	public Angle(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}
}
