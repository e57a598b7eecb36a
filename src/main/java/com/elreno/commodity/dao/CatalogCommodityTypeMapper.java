/*
 * Reads the catalog-to-commodity-type link rows stored for one catalogId.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CatalogCommodityType;

import java.util.List;

public interface CatalogCommodityTypeMapper {
    List<CatalogCommodityType> selectByCatalogId(Long catalogId);
}
