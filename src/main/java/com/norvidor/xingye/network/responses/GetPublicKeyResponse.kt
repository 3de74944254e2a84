/*
 * Payload of the public-key call, read from the JSON key public_key.
 */
package com.norvidor.xingye.network.responses

import com.google.gson.annotations.SerializedName

data class GetPublicKeyResponse(@SerializedName("public_key") var publicKey: String)
