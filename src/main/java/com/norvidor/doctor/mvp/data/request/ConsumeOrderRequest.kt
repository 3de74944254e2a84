/*
 * Request body pairing a mutable list of string ids with an integer order value.
 */
package com.norvidor.doctor.mvp.data.request

data class ConsumeOrderRequest(var mc_ids:MutableList<String>, var order:Int)
