<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>车辆信息</title></head>
<body><h3>车辆信息</h3><p>车辆的基本信息与终端信息。</p></body></html>
