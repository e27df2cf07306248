<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>开通智能通</title></head>
<body><h3>开通智能通</h3><p>请联系服务站安装智能通终端并完成绑定。</p></body></html>
