<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>服务协议</title>
<style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}h1{font-size:20px;text-align:center}
.btns{display:flex;gap:12px;margin-top:24px}.btns button{flex:1;height:44px;border:0;font-size:16px}
#ok{background:#1F6FD1;color:#fff}#no{background:#f5f5f5;color:#666}</style></head>
<body><h1>服务协议</h1>
<p>欢迎使用本应用。本协议是您与本平台之间关于使用本应用各项服务的约定。您注册、登录或使用本应用，即表示您已阅读并同意本协议的全部内容。</p><p>一、账号：您应使用本人手机号注册并妥善保管账号和密码。</p><p>二、服务：本平台为您提供车辆绑定、报修、服务站查询、资讯等服务。</p><p>三、责任：您应遵守法律法规，不得利用本应用从事违法活动。</p>
</body></html>
