/*
 * Subclasses the push SDK's common service without adding or overriding anything, so all its
 * behavior is inherited.
 */
package com.rallarex.todolist.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
