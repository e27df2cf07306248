<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>邀请好友</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}button{height:40px;margin:6px 0;width:100%}</style></head>
<body><h3>邀请好友</h3>
<button onclick="ask('appShare','{&quot;title&quot;:&quot;邀请好友&quot;,&quot;link&quot;:&quot;appuse_new/member/invite.jsp&quot;}')">分享</button><pre id="out"></pre>
<script>
function bridge(f){if(window.WebViewJavascriptBridge){f(WebViewJavascriptBridge)}else{document.addEventListener("WebViewJavascriptBridgeReady",function(){f(WebViewJavascriptBridge)})}}
function show(t){document.getElementById("out").textContent+=t+"\n"}
function ask(name,data){bridge(function(b){b.callHandler(name,data||"")})}
bridge(function(b){["returnToken","returnMemberInfo","returnNowLocationInfo","returnDeviceNo"].forEach(function(n){b.registerHandler(n,function(d){show(n+": "+d)})})});
</script>
</body></html>
