/*
 * Adds a string path and an isAdd flag to the picker's LocalMedia.
 */
package com.norvidor.doctor.mvp.data.entity

import com.luck.picture.lib.entity.LocalMedia

class PhotoLocalMedia : LocalMedia() {

    var stringPath: String? = null

    var isAdd = false


}
