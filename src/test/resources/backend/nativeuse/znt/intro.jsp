<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>智能通介绍</title></head>
<body><h3>智能通介绍</h3><p>智能通终端实时回传车辆位置、油耗与故障，开通后可在智能通查看。</p></body></html>
