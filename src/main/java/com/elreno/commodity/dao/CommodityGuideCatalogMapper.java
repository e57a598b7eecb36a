/*
 * Reads catalog name rows for a batch of commodityTypeIds as untyped column maps.
 */
package com.elreno.commodity.dao;

import java.util.List;
import java.util.Map;

public interface CommodityGuideCatalogMapper {
    List<Map<String, Object>> selectCatalogNameBatByTypeIdAndLocation(List<Long> commodityTypeIds);
}
