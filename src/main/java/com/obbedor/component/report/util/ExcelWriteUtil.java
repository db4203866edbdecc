/*
 * Writes list data to an Excel file with JExcelAPI in two calls that share state in one singleton.
 * writeHead creates the workbook and its first sheet at a path and fills row 0; writeContent then
 * fills the following rows and writes and closes the file. writeContent depends on writeHead
 * having run first, because workbook and sheet are only assigned there.
 */
package com.obbedor.component.report.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 导出Excel：先写表头（创建工作簿），再写内容并保存关闭；工作簿保存在唯一实例中
 */
public class ExcelWriteUtil {

	private static final ExcelWriteUtil instance = new ExcelWriteUtil();

	private WritableWorkbook workbook;

	private WritableSheet sheet;

	private ExcelWriteUtil() {
	}

	public static ExcelWriteUtil getInstance() {
		return instance;
	}

	/**
	 * 在path创建工作簿并写入表头行
	 */
	public void writeHead(String[] heads, String path) throws RowsExceededException, WriteException, IOException {
		workbook = Workbook.createWorkbook(new File(path));
		sheet = workbook.createSheet("Sheet1", 0);
		for (int i = 0; i < heads.length; i++) {
			sheet.addCell(new Label(i, 0, heads[i]));
		}
	}

	/**
	 * 每个对象写一行，按属性名读取各列的值，然后保存并关闭工作簿
	 */
	@SuppressWarnings("rawtypes")
	public void writeContent(List items, String[] propertyNames) throws RowsExceededException, WriteException,
			IllegalArgumentException, IllegalAccessException, IOException {
		try {
			for (int row = 0; row < items.size(); row++) {
				Object item = items.get(row);
				for (int col = 0; col < propertyNames.length; col++) {
					// Values are read straight from fields, including private and inherited ones,
					// so property names must match field names rather than getter names.
					Object value = getField(item.getClass(), propertyNames[col]).get(item);
					// Data rows start at 1 because row 0 holds the headers; null values become
					// empty cells and every other value is written as text.
					sheet.addCell(new Label(col, row + 1, value == null ? "" : String.valueOf(value)));
				}
			}
			workbook.write();
		} finally {
			// Closing in finally releases the file even when a field lookup or cell write throws.
			workbook.close();
		}
	}

	public void delFile(String path) {
		new File(path).delete();
	}

	private static Field getField(Class<?> clazz, String name) throws IllegalArgumentException {
		// Walks up the superclasses, so a field declared in a parent class is found; if no class
		// declares it, the exception names the class and the property.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// 查找父类
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " 没有属性 " + name);
	}
}
