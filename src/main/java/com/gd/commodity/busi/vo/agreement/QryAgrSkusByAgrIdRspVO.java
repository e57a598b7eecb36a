/*
 * Agreement SKU row whose skuId is a String, unlike the Long ids elsewhere.
 */
package com.gd.commodity.busi.vo.agreement;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class QryAgrSkusByAgrIdRspVO {
	private String skuId;
	private BigDecimal markupRate;
	private Long agreementId;
}
