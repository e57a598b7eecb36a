/*
 * SKU reads: two lookups that each take the whole QryExtSkuIdReqBO, and the paged approval
 * listing.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.QryExtSkuIdReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.po.Sku;
import com.ohaotian.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuMapper {
    List<Sku> selectByExtSkuId(QryExtSkuIdReqBO reqBO);

    List<Sku> selectBySkuId(QryExtSkuIdReqBO reqBO);

    List<QryOnShelvesApproveRspVO> qryOnShelvesApprove(@Param("page") Page<QryOnShelvesApproveRspVO> page,
            @Param("reqBO") QryOnShelvesApproveReqBO reqBO, @Param("commodityTypeIds") List<Long> commodityTypeIds,
            @Param("skuList") List<Sku> skuList, @Param("supplierId") Long supplierId);
}
