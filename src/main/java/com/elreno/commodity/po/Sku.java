/*
 * SKU row with ids, name and skuStatus as read by SkuMapper.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class Sku {
	private Long skuId;
	private String extSkuId;
	private String skuName;
	private Integer skuStatus;
}
