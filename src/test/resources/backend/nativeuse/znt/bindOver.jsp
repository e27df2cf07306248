<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>智能通已开通</title></head>
<body><h3>智能通已开通</h3><p>您的账号已开通智能通，可在智能通查看车辆。</p></body></html>
