{"code":200,"msg":"成功","onemap":[{"lisnomd5":"5f3a9c1e"}]}
