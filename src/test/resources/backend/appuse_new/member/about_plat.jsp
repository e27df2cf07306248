<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>平台说明</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>平台说明</h3>
<p>本平台提供车辆绑定、服务报修、服务站查询、商城与资讯等功能。</p>
</body></html>
