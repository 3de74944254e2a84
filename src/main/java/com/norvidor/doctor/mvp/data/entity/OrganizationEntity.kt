package com.norvidor.doctor.mvp.data.entity

class OrganizationEntity {
    var id: String? = null
    var orgCode: String? = null
    var orgName: String? = null
    var orgPath: String? = null
    /**
     * orgType defaults to -1 and, unlike the other fields, is never null.
     */
    var orgType = -1
    var parentOrgCode: String? = null
    var remark: String? = null

    // Hashed by id alone, as equals compares ids.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Two organizations are equal when their ids match; anything else, null included, is not equal.
    override fun equals(other: Any?): Boolean {
        return other is OrganizationEntity && id == other.id
    }
}
