package com.selratra.base.push.fcm;

/** FcmPushReceiver's log tag is its simple name. */
public class FcmPushBean {
}
