/*
 * Maps a section entity to SectionEntity's header type when isHeader is true, and to its normal
 * type otherwise.
 */
package app.section;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class SectionItemTypes {

    public static int itemType(SectionEntity item) {
        return item.isHeader() ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE;
    }
}
