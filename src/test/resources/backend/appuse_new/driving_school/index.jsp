<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>驾驶学院</title></head>
<body>
<h3>驾驶学院</h3>
<p id="token">登录中…</p>
<button onclick="call('askMemberInfo')">会员信息</button>
<button onclick="call('downPdf','{&quot;url&quot;:&quot;files/user_manual.pdf&quot;}')">下载手册</button>
<button onclick="call('appShare','{&quot;title&quot;:&quot;示例商城&quot;}')">分享</button>
<button onclick="call('askCall','4000000000')">咨询电话</button>
<script>
function show(text) { document.getElementById('token').innerText = text; }
function call(name, data) { WebViewJavascriptBridge.callHandler(name, data || '', function () {}); }
document.addEventListener('WebViewJavascriptBridgeReady', function () {
  ['returnToken', 'returnMemberInfo', 'returnNowLocationInfo'].forEach(function (n) {
    WebViewJavascriptBridge.registerHandler(n, function (data) { show(n + ': ' + data); });
  });
  call('askToken');
});
</script>
</body></html>
