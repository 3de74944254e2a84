/*
 * Declares one accessor through which an implementer supplies a FamilyExtra.
 */
package com.norvidor.doctor.activity.provider;

import com.norvidor.doctor.data.extra.FamilyExtra;

public interface IFamilyExtraProvider {
    FamilyExtra getFamilyExtra();
}
