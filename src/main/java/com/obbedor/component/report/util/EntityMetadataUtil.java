/*
 * Maps each Hibernate named SQL query to the entity it returns and lists that entity's mapped
 * properties as Column objects. The map is filled from the Hibernate configuration whenever an
 * object is constructed and is held in a static field, so every object shares it.
 * queryColumnsByEntityName then finds the matching class mapping and numbers its identifier and
 * properties in mapping order.
 */
package com.obbedor.component.report.util;

import com.obbedor.common.utils.ObjectMetadataUtil;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.component.report.model.Column;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.engine.NamedSQLQueryDefinition;
import org.hibernate.engine.query.sql.NativeSQLQueryRootReturn;
import org.hibernate.mapping.Formula;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;

/**
 * 根据实体类名称获取实体类元数据，如列名等信息
 */
public class EntityMetadataUtil{
	
	private static EntityMetadataUtil instance=null;
	
    //queryName--实体类名称
    private static Map<String, String> allUserViewMap = new HashMap<String, String>();
    
	/**
	 * Construction fills the shared query-to-entity map through load.
	 */
	private EntityMetadataUtil() {
		load();
	}
	
	/**
	 * 加载 queryName 与实体类名称的对应关系
	 */
	private void load() {
		
		// 将config 中 所有单表查询所对应的实体类名称 缓存
		@SuppressWarnings("rawtypes")
		Map mapSQLQuery = ObjectMetadataUtil.getConfiguration().getNamedSQLQueries();
		// Only the first declared return of each query is read and cast to an entity root return,
		// so a query whose first return is of another kind makes the cast fail.
		for (Object key : mapSQLQuery.keySet()) {
			NamedSQLQueryDefinition sqlQuery = (NamedSQLQueryDefinition) mapSQLQuery
					.get(key);
			NativeSQLQueryRootReturn nsrr = (NativeSQLQueryRootReturn) sqlQuery
					.getQueryReturns()[0];
			allUserViewMap.put(key.toString(), nsrr.getReturnEntityName());
		}
	}

    /**
     * Each call made while the static field is null builds a new object, whose constructor reloads
     * the shared map.
     */
    public static EntityMetadataUtil getInstance() {
    	if(ObjectUtils.isNull(instance)){
    		return new EntityMetadataUtil();
    	}
		return instance;
	}

	/**
	 * 根据查询名称对应的实体类获取所有列的英文名、中文名、备注信息
	 * 
	 * @param queryName
	 *            命名SQL查询的名称
	 * @return 列信息，找不到对应实体类时返回空的 Map
	 */
	public Map<Integer, Column> queryColumnsByEntityName(
			String queryName) {
		// An unknown query gives a null entity name; equalsIgnoreCase(null) is false, so no
		// mapping matches and the empty map is returned.
		String entityName = allUserViewMap.get(queryName);

		Map<Integer, Column> columnMap = new LinkedHashMap<Integer, Column>();
		int i = 0;
		for (@SuppressWarnings("unchecked")
		Iterator<PersistentClass> iterator = ObjectMetadataUtil.getConfiguration()
				.getClassMappings(); iterator.hasNext();) {

			PersistentClass persistentClass = iterator.next();

			// Class names are compared without regard to case against the entity name recorded by
			// load.
			if (!persistentClass.getClassName().equalsIgnoreCase(entityName)) {
				continue;
			}

			Property identifierProp = persistentClass.getIdentifierProperty();
			// Keys start at 1 for the identifier, and each later property takes the next number
			// even if it adds no Column, so a skipped formula property leaves a gap, e.g. keys 1,
			// 3, 4.
			i++;
			setPropValue(identifierProp, i, columnMap);

			for (@SuppressWarnings("unchecked")
			Iterator<Property> propIterator = persistentClass.getPropertyIterator(); propIterator
					.hasNext();) {
				i++;
				Property prop = propIterator.next();
				setPropValue(prop, i, columnMap);

			}
			// Returns after the first matching class mapping, so later mappings are never scanned.
			return columnMap;
		}

		return columnMap;
	}


	private void setPropValue(Property prop, int i,
			Map<Integer, Column> columnMap) {
		@SuppressWarnings("rawtypes")
		Iterator itrColumn = prop.getColumnIterator();

		// Only the first column of a property is read, so a property mapped to several columns
		// contributes one entry.
		if (itrColumn.hasNext()) {
			Object obj = itrColumn.next();
			if (obj instanceof org.hibernate.mapping.Column) {

				org.hibernate.mapping.Column mappingColumn = (org.hibernate.mapping.Column) obj;

				Column c = new Column();
				c.setColumnEnName(prop.getName());
				// The column comment serves as both display name and comment, so a column without
				// a comment gets a null display name.
				c.setColumnCnName(mappingColumn.getComment());
				c.setComment(mappingColumn.getComment());
				columnMap.put(i, c);
			} else if (obj instanceof Formula) {
				// 公式列不处理
			}
		}
	}

}
