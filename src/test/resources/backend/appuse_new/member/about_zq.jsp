<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>关于我们</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>关于我们</h3>
<p>智慧重汽为卡车车主与司机提供车辆、服务、资讯等一站式服务。</p>
</body></html>
