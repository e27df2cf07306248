<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<title>用户注册协议</title>
<style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333}h1{font-size:20px;text-align:center}
.btns{display:flex;gap:12px;margin-top:24px}.btns button{flex:1;height:44px;border:0;font-size:16px}
#ok{background:#1F6FD1;color:#fff}#no{background:#f5f5f5;color:#666}</style></head>
<body><h1>用户注册协议</h1>
<p>在注册成为用户前，请您仔细阅读本协议。您点击“同意”即表示您已充分理解并同意接受本协议的全部条款。</p><p>一、注册信息须真实、准确。</p><p>二、您的账号仅限本人使用，不得转让或出借。</p><p>三、如违反本协议，平台有权暂停或终止向您提供服务。</p>
<div class="btns" id="btns"><button id="no">不同意</button><button id="ok">同意</button></div>
<script>
if (location.search.indexOf('isHide=1') >= 0) document.getElementById('btns').style.display = 'none';
function call(name) { if (window.WebViewJavascriptBridge) WebViewJavascriptBridge.callHandler(name, '', function () {}); }
document.getElementById('ok').onclick = function () { call('returnRegister'); };
document.getElementById('no').onclick = function () { call('returnCancelRegister'); };
</script></body></html>
