<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>资讯详情</title></head>
<body><h3>资讯详情</h3><p>重卡春季保养指南：检查机油、冷却液和轮胎气压。</p></body></html>
