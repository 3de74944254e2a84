/*
 * Payload of the first login step: the public_key string that LoginPresenter hashes into
 * pass_word.
 */
package com.norvidor.doctor.mvp.data.old.respone

data class GetPublicKeyResponse(var public_key: String)
