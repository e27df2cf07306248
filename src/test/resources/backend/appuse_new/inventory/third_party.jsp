<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>第三方SDK清单</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>第三方SDK清单</h3>
<p>微信开放平台SDK：微信登录与分享。支付宝SDK：支付。</p>
</body></html>
