/*
 * Request body for the public-key call; Gson writes its fields under the keys user_name and
 * user_kind.
 */
package com.norvidor.xingye.network.requests

import com.google.gson.annotations.SerializedName
import com.norvidor.xingye.network.requests.base.XingyeBaseEncryptRequest

class GetPublicKeyRequest : XingyeBaseEncryptRequest() {

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_kind")
    var userKind = 0
}
