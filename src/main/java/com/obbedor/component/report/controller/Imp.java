/*
 * Declares an empty class in the report controller package, with no members.
 */
package com.obbedor.component.report.controller;

public class Imp {
}
