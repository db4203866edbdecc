/*
 * Implements View with two methods that both return null.
 */
package com.obbedor.component.report.view;

public class EntityView implements View {

	public String showUserView() {
		return null;
	}

	public String showEntityColumnView() {
		return null;
	}

}
