package com.renvotor.lazybearuser.bean;

/*我的余额*/
public class MyBalanceBean {
}
