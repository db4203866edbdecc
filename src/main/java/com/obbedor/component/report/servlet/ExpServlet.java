package com.obbedor.component.report.servlet;

/**
 * <b>导出</b>
 */
public class ExpServlet {
}
