<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="bi" uri="http://valnetec.com/tags/baseinfo" %>
<!DOCTYPE html>
<html>
<head><title>baseinfo tags</title></head>
<body>
<h1>基础信息标签示例</h1>
<p>ids from the request parameters org, region, user, patrolman, dictype and diccode,
   e.g. <a href="?org=nope&amp;user=nope">?org=nope&amp;user=nope</a></p>
<table border="1">
    <tr><td>机构</td><td id="org"><bi:org id="${empty param.org ? 'O2' : param.org}" displayProperty="organizename" displayBlank="(无)"/></td></tr>
    <tr><td>行政区划</td><td id="region"><bi:region id="${empty param.region ? '110000' : param.region}" displayProperty="regionname" displayBlank="(无)"/></td></tr>
    <tr><td>人员</td><td id="user"><bi:user id="${empty param.user ? 'S1' : param.user}" displayProperty="name" displayBlank="(无)"/></td></tr>
    <tr><td>巡检员</td><td id="patrolman"><bi:patrolman id="${empty param.patrolman ? 'PM1' : param.patrolman}" displayProperty="name" displayBlank="(无)"/></td></tr>
    <tr><td>字典</td><td id="dictionary"><bi:dictionary columntype="${empty param.dictype ? 'sex' : param.dictype}" codevalue="${empty param.diccode ? '1' : param.diccode}" displayProperty="lable" displayBlank="(无)"/></td></tr>
</table>
</body>
</html>
