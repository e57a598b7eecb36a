/*
 * Request of the SKU lookup, holding extSkuIds as strings and skuIds as longs.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class QryExtSkuIdReqBO {
	private List<String> extSkuIds;
	private List<Long> skuIds;
}
