/*
 * Declares an empty class in the report servlet package, without fields or methods.
 */
package com.obbedor.component.report.servlet;

public class ImpServlet {
}
