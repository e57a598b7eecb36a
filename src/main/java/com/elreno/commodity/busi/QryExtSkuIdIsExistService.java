/*
 * Declares the SKU lookup that takes extSkuIds or skuIds and answers with a keyed map.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryExtSkuIdReqBO;
import com.elreno.commodity.busi.bo.QryExtSkuIdRspBO;

public interface QryExtSkuIdIsExistService {
	QryExtSkuIdRspBO qryExtSkuId(QryExtSkuIdReqBO qryExtSkuIdReqBO);
}
