<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title><c:out value="${title}"/></title></head>
<body>
<h3 id="title"><c:out value="${title}"/></h3>
<p>url: <span id="url"><c:out value="${url}"/></span>, 列数: <span id="num"><c:out value="${num}"/></span>, 已选: <span id="length"><c:out value="${length}"/></span></p>
<table border="1">
    <tr><th>中文名</th><th>属性</th></tr>
    <c:forEach items="${items}" var="item">
    <tr class="column"><td><c:out value="${item.key}"/></td><td><c:out value="${item.value}"/></td></tr>
    </c:forEach>
</table>
<ul>
    <c:forEach items="${nameList}" var="name"><li class="name"><c:out value="${name}"/></li></c:forEach>
</ul>
</body>
</html>
