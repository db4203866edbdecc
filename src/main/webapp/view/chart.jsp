<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>图表</title></head>
<body>
<pre id="chartDatas"><c:out value="${CHART_DATAS}"/></pre>
<p>CHART_STYLE: <span id="chartStyle"><c:out value="${CHART_STYLE}"/></span></p>
<p>DATA_RANGE: <span id="dataRange"><c:out value="${DATA_RANGE}"/></span></p>
</body>
</html>
