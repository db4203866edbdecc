/*
 * Turns chart beans into JSON array strings built by string concatenation. Each public method
 * first checks the bean's runtime type and returns null for any other type, including a null bean,
 * since instanceof is false for null. Otherwise it walks the bean's list in order and writes one
 * object per entry, with a comma after every object but the last, so an empty list yields "[]".
 * Text goes through escape, while doubles are appended via Double.toString, e.g. 3 becomes 3.0.
 */
package com.obbedor.core.web.chart.util;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.model.bean.BarBean;
import com.obbedor.core.web.chart.model.bean.ForceBean;
import com.obbedor.core.web.chart.model.bean.GaugeBean;
import com.obbedor.core.web.chart.model.bean.LineBean;
import com.obbedor.core.web.chart.model.bean.MapBean;
import com.obbedor.core.web.chart.model.bean.PieBean;
import com.obbedor.core.web.chart.model.bean.ScatterBean;
import com.obbedor.core.web.chart.model.eye.Info;
import com.obbedor.core.web.chart.model.eye.MapInfo;
import com.obbedor.core.web.chart.model.eye.Relation;

public class JsonConverterUtil {

	 /**
	  * 文本放入JSON字符串前转义反斜杠、引号与换行等字符
	  */
	 private static String escape(Object text){
		 // String.valueOf turns null into the text null. Backslashes must be doubled first; done
		 // later, the backslashes added before quotes and control characters would be doubled
		 // again, e.g. a"b must become a\"b, not a\\"b. Only these five characters are replaced.
		 return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")
				 .replace("\r", "\\r").replace("\t", "\\t");
	 }

	 /** 
	  * 1.柱状图json转换
	  * @param bean
	  * @return
	  */
	 public static String barToJson(Bean bean){
		 // Emits angle from sectionAlias, value from themeValue as a bare number, and theme from
		 // themeName, e.g. {"angle":"0","value":12.5,"theme":"A"}.
		 if(bean instanceof BarBean){
			 BarBean bb = (BarBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getSectionAlias())).append("\",");
				 sb.append("\"value\":").append(info.getThemeValue()).append(",");
				 // The two branches differ only in the trailing comma, which the last object must
				 // not carry for the array to stay valid JSON.
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 /**
	  * 2.堆栈图转换
	  * @param bean
	  * @return
	  */
	 public static String barStackToJson(Bean bean){
		 // Same mapping as barToJson plus stack from themeParentName, so entries loaded with the
		 // same parent name share a stack value.
		 if(bean instanceof BarBean){
			 BarBean bb = (BarBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getSectionAlias())).append("\",");
				 sb.append("\"value\":").append(info.getThemeValue()).append(",");
				 sb.append("\"stack\":\"").append(escape(info.getThemeParentName())).append("\",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * 3.饼图数据转换
	  * @param bean
	  * @return
	  */
	 public static String pieToJson(Bean bean){
		 // Swaps the roles: angle carries themeName and theme carries the depth alias from
		 // PieBean.loadData. For example, a top entry A and a child B loaded under A give themes
		 // "0" and "1".
		 if(bean instanceof PieBean){
			 PieBean bb = (PieBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getThemeName())).append("\",");
				 sb.append("\"value\":").append(info.getThemeValue()).append(",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getSectionAlias())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getSectionAlias())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 /**
	  * 4.折线图数据
	  * @param bean
	  * @return
	  */
	 public static String lineToJson(Bean bean){
		 // Same field mapping as barToJson, applied to a LineBean.
		 if(bean instanceof LineBean){
			 LineBean bb = (LineBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getSectionAlias())).append("\",");
				 sb.append("\"value\":").append(info.getThemeValue()).append(",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * 5.仪表盘数据
	  * @param bean
	  * @return
	  */
	 public static String gaugeToJson(Bean bean){
		 // Reads the child GaugeBeans appended by loadData, writing title as angle, value
		 // unquoted, and indicatorName as theme; unit, thresholds, id and remark are not written.
		 if(bean instanceof GaugeBean){
			 GaugeBean bb = (GaugeBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 GaugeBean gb = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(gb.getTitle())).append("\",");
				 sb.append("\"value\":").append(gb.getValue()).append(",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(gb.getIndicatorName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(gb.getIndicatorName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * 6.  散点图：转换
	  * @param bean
	  * @return
	  */ 
	 public static String scatterToJson(Bean bean){
		 // angle holds the numeric themeAngleValue inside quotes, so it arrives as a string such
		 // as "1.5", while value holds themeMetricValue as a bare number.
		 if(bean instanceof ScatterBean){
			 ScatterBean bb = (ScatterBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(info.getThemeAngleValue()).append("\",");
				 sb.append("\"value\":").append(info.getThemeMetricValue()).append(",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * 7.  关系图：转换
	  * @param bean
	  * @return
	  */ 
	 public static String forceToJson(Bean bean){
		 // Writes object as angle and subject as value, both quoted; a null relation type falls
		 // back to the literal 本词 as theme. That fallback appears in both branches, so a change
		 // must touch both.
		 if(bean instanceof ForceBean){
			 ForceBean bb = (ForceBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Relation info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getObject())).append("\",");
				 sb.append("\"value\":\"").append(escape(info.getSubject())).append("\",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getRelationType()==null?"本词":info.getRelationType())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getRelationType()==null?"本词":info.getRelationType())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * 8.  地图：转换
	  * @param bean
	  * @return
	  */
	 public static String MapToJson(Bean bean){
		 // Reads the inherited getAllInfos list rather than allMapInfos; value is wrapped in
		 // quotes, so it arrives as a string such as "3.0".
		 if(bean instanceof MapBean){
			 MapBean bb = (MapBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(escape(info.getSectionAlias())).append("\",");
				 sb.append("\"value\":\"").append(info.getThemeValue()).append("\",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 /**
	  * 9.  迁徙地图：转换
	  * @param bean
	  * @return
	  */
	 public static String MigrationMapToJson(Bean bean){
		 // Walks allMapInfos as filled by loadMigrationData; start is written twice, as startPoint
		 // and again as theme, and value is quoted.
		 if(bean instanceof MapBean){
			 MapBean bb = (MapBean)bean;

			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllMapInfos().size();i++){
				MapInfo info = bb.getAllMapInfos().get(i);
				sb.append("{\"startPoint\":\"").append(escape(info.getStart())).append("\",");
				sb.append("\"endPoint\":\"").append(escape(info.getEnd())).append("\",");
				sb.append("\"value\":\"").append(info.getValue()).append("\",");
				if(i!=bb.getAllMapInfos().size()-1){
					sb.append("\"theme\":\"").append(escape(info.getStart())).append("\"},");
				}else{
					sb.append("\"theme\":\"").append(escape(info.getStart())).append("\"}");
				}
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
	 /**
	  * 10.  散点多主题图：转换
	  * @param bean
	  * @return
	  */ 
	 public static String scatter2ToJson(Bean bean){
		 // Suits entries from ScatterBean's five-argument loadData: individual carries themeName
		 // and theme carries themeParentName, so every point loaded with the same parent name
		 // shares a theme.
		 if(bean instanceof ScatterBean){
			 ScatterBean bb = (ScatterBean)bean;
			 StringBuilder sb = new StringBuilder("[");
			 for(int i=0;i<bb.getAllInfos().size();i++){
				 Info info = bb.getAllInfos().get(i);
				 sb.append("{\"angle\":\"").append(info.getThemeAngleValue()).append("\",");
				 sb.append("\"value\":").append(info.getThemeMetricValue()).append(",");
				 sb.append("\"individual\":\"").append(escape(info.getThemeName())).append("\",");
				 if(i!=bb.getAllInfos().size()-1){
					 sb.append("\"theme\":\"").append(escape(info.getThemeParentName())).append("\"},");
				 }else{
					 sb.append("\"theme\":\"").append(escape(info.getThemeParentName())).append("\"}");
				 }
			}
			sb.append("]");
			return sb.toString();
		 }else{
			 return null;
		 }
	 }
}
