<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>升级指南</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>升级指南</h3>
<p>在“设置 › 检查更新”中可升级到最新版本。</p>
</body></html>
