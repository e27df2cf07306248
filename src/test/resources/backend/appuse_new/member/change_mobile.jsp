<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>更换手机号</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>更换手机号</h3>
<input id="m" placeholder="新手机号"><button onclick="ask('returnMemberMobile',JSON.stringify({mobile:document.getElementById('m').value}));ask('goBack')">确认更换</button><pre id="out"></pre>
<script>
function bridge(f){if(window.WebViewJavascriptBridge){f(WebViewJavascriptBridge)}else{document.addEventListener("WebViewJavascriptBridgeReady",function(){f(WebViewJavascriptBridge)})}}
function show(t){document.getElementById("out").textContent+=t+"\n"}
function ask(name,data){bridge(function(b){b.callHandler(name,data||"")})}
bridge(function(b){["returnToken","returnMemberInfo","returnNowLocationInfo","returnDeviceNo"].forEach(function(n){b.registerHandler(n,function(d){show(n+": "+d)})})});
</script>
</body></html>
