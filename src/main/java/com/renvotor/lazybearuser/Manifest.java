package com.renvotor.lazybearuser;

/**
 * Holds the custom permission name used by the push SDK.
 */
public final class Manifest {
  public static final class permission {
    /**
     * 极光推送消息权限
     */
    public static final String JPUSH_MESSAGE = "com.renvotor.lazybearuser.permission.JPUSH_MESSAGE";
  }
}
