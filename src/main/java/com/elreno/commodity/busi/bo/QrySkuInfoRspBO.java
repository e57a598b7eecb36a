/*
 * One SKU entry of the lookup map; markupRate can be null, as the test expects for SKU 2.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class QrySkuInfoRspBO {
	private Long skuId;
	private String extSkuId;
	private String skuName;
	private Integer skuState;
	private BigDecimal markupRate;
	private Long agreementId;
}
