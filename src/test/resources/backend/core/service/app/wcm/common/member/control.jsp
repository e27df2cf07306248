{"code":200,"msg":"成功","data":"1"}
