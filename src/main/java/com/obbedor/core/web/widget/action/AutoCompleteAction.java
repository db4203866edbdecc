/*
 * Answers a city autocomplete request. It reads the query parameter, matches it as a substring
 * against a fixed in-memory list of city records, and writes a JavaScript-style object literal
 * holding the query, the matching city names and their codes. When nothing matches, the response
 * carries one placeholder suggestion and an empty data array. Exceptions are printed and
 * swallowed, so on failure the client receives no body.
 */
package com.obbedor.core.web.widget.action;

import com.opensymphony.xwork2.ActionSupport;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class AutoCompleteAction extends ActionSupport{
	
	public void getAutoCity(){
		try{
		    HttpServletResponse response = ServletActionContext.getResponse();
		    HttpServletRequest request = ServletActionContext.getRequest();
		    // A missing parameter becomes the empty string, which indexOf finds in every record,
		    // so every city is returned.
		    String query = (request.getParameter("query")==null)?"":request.getParameter("query").toString();
		    // Reinterprets the parameter's ISO-8859-1 bytes as UTF-8 before matching.
		    query = new String(query.getBytes("iso-8859-1"), "utf-8");
		    StringBuffer responseStr = new StringBuffer();
		    try {
		        /**示例省市数据**/
		        /**格式:城市编码,城市名称,城市全拼,城市简拼**/
		        String[] citys = {"110000,北京,beijing,bj","120000,天津,tianjing,tj","130101,石家庄,shijiazhuang,sjz",
		                "130201,唐山,tangshan,ts","130301,秦皇岛,qinhuangdao,qhd","130401,邯郸,handan,hd",
		                "130501,邢台,xingtai,xt"};
		        StringBuffer csmc = new StringBuffer();
		        StringBuffer csbm = new StringBuffer();
		        String[] t = null;
		        for(Object o : citys){
		            // Matching runs against the whole record, so the code, the name, the full
		            // pinyin or the abbreviation can all hit; for example, the query tj matches
		            // the 120000 record through its last field.
		            if(o.toString().indexOf(query)>=0){
		                t = o.toString().split(",");
		                // Each hit appends a quoted code and a quoted name, each followed by a
		                // comma; the last comma is cut off when the arrays are written.
		                csbm.append("'"+ t[0]+"',");
		                csmc.append("'"+ t[1]+"',");
		            }
		        }
		        // 输入串回写到脚本字符串中，需转义
		        String jsQuery = query.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
		        /**
		         * 返回格式{
		         * 		query:'输入的字符串',suggestions:['模糊查询出的名称'],
		         * 		data:['名称在源数据中的编号']
		         * }
		         */
		        if(csbm.lastIndexOf(",")>0){
		            // This branch runs only when at least one record matched, because every
		            // appended entry ends with a comma, so lastIndexOf is then above 0.
		            responseStr.append("{query:'"+ jsQuery +"',");
		            responseStr.append("suggestions:["+ csmc.substring(0, csmc.lastIndexOf(","))+"],");
		            responseStr.append("data:["+csbm.substring(0, csbm.lastIndexOf(","))+"]}");
		        }else{
		            responseStr.append("{ query:'"+ jsQuery +"',");
		            responseStr.append("suggestions:['无此城市'],");
		            responseStr.append("data:[] }");
		        }
		        response.setContentType("text/html;charset=UTF-8");
		        PrintWriter out = response.getWriter();
		        out.print(responseStr);
		        
		    } catch (Exception e) {
		        System.out.println("autocompleteCity.jsp Error:" + e.toString());
		        e.printStackTrace();
		    }
		}catch(Exception e){
		    e.printStackTrace();
		}
		
	}
}
