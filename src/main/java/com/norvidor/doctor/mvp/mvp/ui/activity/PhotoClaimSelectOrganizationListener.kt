/*
 * Applies an organization chosen in the search dialog to the photo claim activity. A name alone
 * updates the basic info row, and the presenter is told only when both id and name are present.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import com.norvidor.doctor.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity

class PhotoClaimSelectOrganizationListener(private val dialog: OrganizationSearchDialog, private val activity: PhotoClaimActivity) : OrganizationSearchDialog.OnSelectOrganizationListener {
    override fun onSelect(organizationEntity: OrganizationEntity) {
        organizationEntity.orgName?.let { orgName -> activity.mBasicInfoAdapter.updateValue(PhotoClaimConstant.NETWORK_ORGANIZATION, orgName) }
        organizationEntity.id?.let { orgId ->
            organizationEntity.orgName?.let { orgName ->
                activity.mPresenter.setOrganization(orgId, orgName)
            }
        }
        // The dialog closes even when id or name is null.
        dialog.dismiss()
    }
}
