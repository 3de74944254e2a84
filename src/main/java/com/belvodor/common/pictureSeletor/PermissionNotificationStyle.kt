/*
 * Holds optional colours for background, title and description text.
 */
package com.belvodor.common.pictureSeletor

class PermissionNotificationStyle(
    var backgroundColor: Int?=null,
    var titleColor: Int?=null,
    var descColor: Int?=null
)
