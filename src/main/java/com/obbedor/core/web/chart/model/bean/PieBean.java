/*
 * Builds a flat list of pie sections in which each entry's sectionAlias records its depth under a
 * named parent, which pieToJson emits as the theme.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.AbstractBean;
import com.obbedor.core.web.chart.model.eye.Info;

public class PieBean extends AbstractBean{
	

	public PieBean(){
		
	}
	
	/** 
	 * 饼图数据需要特别处理
	 * @param themeId 主题id
	 * @param themeName 主题名称
	 * @param value 主题值
	 * @param parentId 父主题id
	 * @param parentName 父主题名称
	 */
	public void loadData(String themeId, String themeName, double value, String parentId,
			String parentName) {
		if(ObjectUtils.isNull(allInfos)){
			Info info = new Info();
			info.setThemeId(themeId);
			info.setThemeName(themeName);
			info.setThemeValue(value);
			info.setThemeParentId(parentId);
			info.setThemeParentName(parentName);
			info.setSectionAlias("0");
			allInfos.add(info);
		}else{
			// Takes the first existing entry whose theme name equals parentName; a match gives the
			// parent's alias plus one, e.g. parent "0" gives "1" and its child then "2".
			boolean parentFound = false;
			for(int i=0;i<allInfos.size();i++){
				Info info = allInfos.get(i);
				if(info.getThemeName().equals(parentName)){
					parentFound = true;
					Info info_new = new Info();
					info_new.setThemeId(themeId);
					info_new.setThemeName(themeName);
					info_new.setThemeValue(value);
					info_new.setThemeParentId(parentId);
					info_new.setThemeParentName(parentName);
					// parseInt needs a decimal integer string, which every alias written by this
					// method is.
					info_new.setSectionAlias((Integer.parseInt(info.getSectionAlias())+1)+"");
					allInfos.add(info_new);
					break;
				}
			}
			// With no matching parent the entry starts at depth "0", so a parent must be loaded
			// before its children to give them deeper aliases.
			if(!parentFound){
				Info info_new = new Info();
				info_new.setThemeId(themeId);
				info_new.setThemeName(themeName);
				info_new.setThemeValue(value);
				info_new.setThemeParentId(parentId);
				info_new.setThemeParentName(parentName);
				info_new.setSectionAlias("0");
				allInfos.add(info_new);
			}
			
		}
		
	}
	
}
