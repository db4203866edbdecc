/*
 * Empty interface with no members, implemented by EntityView.
 */
package com.obbedor.component.report.view;

public interface View {

}
