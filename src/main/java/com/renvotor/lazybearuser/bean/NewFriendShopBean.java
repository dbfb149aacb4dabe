package com.renvotor.lazybearuser.bean;

/*邀请好友页面商铺*/
public class NewFriendShopBean {
}
