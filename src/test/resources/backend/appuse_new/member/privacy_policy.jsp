<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>隐私政策</title>
<style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}h1{font-size:20px;text-align:center}
.btns{display:flex;gap:12px;margin-top:24px}.btns button{flex:1;height:44px;border:0;font-size:16px}
#ok{background:#1F6FD1;color:#fff}#no{background:#f5f5f5;color:#666}</style></head>
<body><h1>隐私政策</h1>
<p>我们重视您的个人信息保护。本政策说明我们如何收集、使用、存储和保护您的信息。</p><p>一、收集的信息：手机号、设备标识、位置（用于查找附近服务站）、车辆信息。</p><p>二、使用目的：提供登录、车辆服务和消息推送；改进服务质量。</p><p>三、您的权利：您可以查询、更正、删除您的个人信息，或注销账号。</p>
<div class="btns" id="btns"><button id="no">不同意</button><button id="ok">同意</button></div>
<script>
if (location.search.indexOf('isHide=1') >= 0) document.getElementById('btns').style.display = 'none';
function call(name) { if (window.WebViewJavascriptBridge) WebViewJavascriptBridge.callHandler(name, '', function () {}); }
document.getElementById('ok').onclick = function () { call('returnPrivacy'); };
document.getElementById('no').onclick = function () { call('returnCancelPrivacy'); };
</script></body></html>
