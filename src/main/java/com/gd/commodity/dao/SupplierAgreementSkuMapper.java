/*
 * Reads agreement SKU rows, with markupRate and agreementId, for a list of skuIds.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.vo.agreement.QryAgrSkusByAgrIdRspVO;

import java.util.List;

public interface SupplierAgreementSkuMapper {
    List<QryAgrSkusByAgrIdRspVO> selectAgrSkuId(List<Long> skuIds);
}
