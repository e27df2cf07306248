<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>车型详情</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}td{padding:4px 8px;border-bottom:1px solid #eee}</style></head>
<body><h3>车型参数</h3>
<table id="params"><tr><td>驱动形式</td><td>6X4</td></tr><tr><td>发动机</td><td>MC13.54-61</td></tr><tr><td>变速箱</td><td>AMT 12挡</td></tr><tr><td>排放标准</td><td>国六</td></tr></table>
<p id="token"></p>
<script>
document.addEventListener('WebViewJavascriptBridgeReady', function () {
  WebViewJavascriptBridge.registerHandler('returnToken', function (data) { document.getElementById('token').innerText = '已登录'; });
  WebViewJavascriptBridge.callHandler('pageHeight', JSON.stringify({height: String(document.body.scrollHeight)}), function () {});
  WebViewJavascriptBridge.callHandler('askToken', '', function () {});
});
</script>
</body></html>
