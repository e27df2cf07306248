<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>个人信息收集清单</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>个人信息收集清单</h3>
<p>手机号、昵称、头像：用于账号登录与展示。位置：用于查找附近服务站。</p>
</body></html>
