/*
 * Empty marker type: JSBridge.register accepts only classes implementing it.
 */
package com.norvidor.doctor.jsbridge;

public interface IBridge {

}
