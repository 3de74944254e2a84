/*
 * Subclass of the push SDK's PushService with no added behaviour.
 */
package com.norvidor.doctor.service;

import com.igexin.sdk.PushService;

public class JbGtPushService extends PushService {

}
