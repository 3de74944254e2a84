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

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so unset fields hash without throwing.
        var result = id.hashCode()
        result = 31 * result + orgCode.hashCode()
        result = 31 * result + orgName.hashCode()
        result = 31 * result + orgPath.hashCode()
        result = 31 * result + orgType
        result = 31 * result + parentOrgCode.hashCode()
        result = 31 * result + remark.hashCode()
        return result
    }

    // Two organizations are equal when their ids match.
    override fun equals(other: Any?): Boolean {
        return id == (other as OrganizationEntity).id
    }
}
