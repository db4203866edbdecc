<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>列表</title></head>
<body>
<p>共 <span id="totalRows"><c:out value="${empty UAP0001_RES_ROWSELECT_TOTALROWS ? totalRows : UAP0001_RES_ROWSELECT_TOTALROWS}"/></span> 条</p>
<table border="1">
    <tr><th>序号</th><th>机构编号</th><th>机构名称</th><th>机构简称</th><th>所属地区</th><th>机构类型</th></tr>
    <c:forEach items="${object_items}" var="item">
    <tr class="row"><td><c:out value="${item.id}"/></td><td><c:out value="${item.orgCode}"/></td><td><c:out value="${item.orgName}"/></td><td><c:out value="${item.orgShortName}"/></td><td><c:out value="${item.orgArea}"/></td><td><c:out value="${item.orgType}"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
